/*
 * Holds the helpers the tests share. startServer points the app at a fresh StubServer through the
 * syrevex.server property. signedIn saves a user's account before LaunchActivity starts. waitFor
 * polls a condition while moving the main looper on. findText and click find a shown view by its
 * exact text, and click taps it or its nearest clickable ancestor.
 */
package in.syrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import in.syrevex.app.utils.UserConfig;
import stubs.server.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the server stand-in pointed at by syrevex.server, waiting for replies, and finding
 * views by their text.
 */
public class Ui {

    public static StubServer startServer() {
        StubServer server = StubServer.start();
        // A later call replaces this URL, so the property always names the most recently started
        // server.
        System.setProperty("syrevex.server", server.baseUrl());
        return server;
    }

    /**
     * Starts the app with the server's user signed in, as after an earlier sign-in.
     */
    public static LaunchActivity signedIn(StubServer server, String uid, Intent intent) {
        // A copy of the server's user map is saved, with its password field as the password.
        HashMap<String, String> user = new HashMap<>(server.user(uid));
        UserConfig.getInstance().saveAccount(user, user.get("password"));
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds, while replies arrive
     * on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of wall-clock time at most. Each round advances the looper clock by
        // 10 ms, checks the condition, then sleeps 10 ms so other threads can deliver replies.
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
        // findViewsWithText matches substrings regardless of case. The isShown and exact-equals
        // checks narrow the result to a visible view with exactly this text, and the cast expects
        // each match to be a TextView.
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
        // Stops at the topmost view even if nothing on the way up is clickable.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        // Runs the tasks the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
