/*
 * Starts SplashActivity with different intents against a StubServer and checks where the launch
 * goes. When the server is up, the splash finishes and starts LaunchActivity. It carries link or
 * notification data as extras and stores status values in SharedConfig. A maintenance status, or a
 * version value of 46, shows a dialog instead of launching. With the server stopped, it still
 * opens LaunchActivity offline, and Reconnect there starts the splash again. Each test starts its
 * own server and stops it afterwards.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.syrevex.app.ui.LoginActivity;
import in.syrevex.app.utils.SharedConfig;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup runs create, start and resume, so the splash starts its status request here.
     */
    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * The splash finishes once it has chosen the next screen. That screen's intent is read from
     * the shadow and must target LaunchActivity.
     */
    private Intent waitForLaunch(SplashActivity activity) {
        Ui.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void serverUpOpensLaunchActivityAndKeepsLinks() {
        Intent next = waitForLaunch(launch(new Intent()));
        assertNull(next.getStringExtra("fragment"));
        assertEquals(server.status().get("java_link"), SharedConfig.get("java_link"));
        assertEquals("true", SharedConfig.get("is_online"));
        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // No account is saved in this test, so LoginActivity is the top fragment.
        assertEquals(LoginActivity.class, launchActivity.getActionBarLayout().getLastFragment().getClass());
    }

    @Test
    public void maintenanceAndUpdateStopTheLaunch() {
        server.status().put("server_status", "false");
        SplashActivity activity = launch(new Intent());
        // The maintenance dialog shows maintenance_message, and no activity is started.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.findText(dialog.getWindow().getDecorView(), server.status().get("maintenance_message")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        server.status().put("server_status", "true");
        server.status().put("version", "46");
        activity = launch(new Intent());
        // Waits for a dialog other than the maintenance one, the update dialog. Its UPDATE button
        // opens update_link.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "UPDATE");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(server.status().get("update_link")), view.getData());
    }

    @Test
    public void noServerOpensOfflineViewWhoseReconnectStartsOver() {
        // Stopping the server before launch makes the status request fail.
        server.stop();
        Intent next = waitForLaunch(launch(new Intent()));
        assertEquals("false", SharedConfig.get("is_online"));
        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        Ui.click(launchActivity.getWindow().getDecorView(), "Reconnect");
        // Reconnect goes back to SplashActivity to run the check again.
        assertEquals(SplashActivity.class.getName(), shadowOf(launchActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksAndNotificationsBecomeExtras() {
        // A project.syrevex link with an id query opens the view fragment for that project id.
        Bundle extras = waitForLaunch(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("project.syrevex://open?id=12")))).getExtras();
        assertEquals("view", extras.getString("fragment"));
        assertEquals(12, extras.getInt("project_id"));

        // A web link ending in /p/57 yields project id 57. The fragment extra is not checked here.
        extras = waitForLaunch(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.app.example/p/57")))).getExtras();
        assertEquals(57, extras.getInt("project_id"));

        // Notification extras arrive as strings. The launch turns them into int extras and maps
        // comment_activity to the comments fragment.
        Intent notification = new Intent().putExtra("target_activity", "comment_activity")
                .putExtra("project_id", "3").putExtra("target_id", "4");
        extras = waitForLaunch(launch(notification)).getExtras();
        assertEquals("comments", extras.getString("fragment"));
        assertEquals(3, extras.getInt("project_id"));
        assertEquals(4, extras.getInt("target_id"));
    }
}
