package in.syrevex.app;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;

import stubs.server.StubServer;

/**
 * The server stand-in for each test, and the app's screens ended after it.
 */
public abstract class ServerFixture {

    protected StubServer server;
    protected LaunchActivity activity;

    @Before
    public void startServer() {
        server = Ui.startServer();
    }

    @After
    public void stopServer() {
        if (activity != null && activity.getActionBarLayout() != null) {
            activity.getActionBarLayout().removeAllFragments();
        }
        Glide.tearDown();
        server.stop();
    }
}
