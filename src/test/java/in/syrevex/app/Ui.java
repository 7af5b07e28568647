package in.syrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test helpers: the server stand-in pointed at by syrevex.server, waiting for replies, and finding
 * views by their text.
 */
public class Ui {

    public static StubServer startServer() {
        StubServer server = StubServer.start();
        System.setProperty("syrevex.server", server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds, while replies arrive
     * on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static View findText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
