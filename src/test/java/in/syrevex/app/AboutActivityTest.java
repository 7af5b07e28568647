/*
 * Robolectric tests for the About screen, run against ServerFixture's server while signed in as
 * user "1". Each test opens the screen from the home layout, waits for the server's reply to show,
 * then checks cards, dialogs, toasts, started intents or pushed fragments. Expected texts are read
 * from the server's meta and user records, so the tests follow the fixture's data. The last test
 * makes the reply fail and checks that the list stays empty.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.syrevex.app.ui.AboutActivity;
import in.syrevex.app.ui.ProfileActivity2;
import in.syrevex.app.ui.ShrugFragment;
import in.syrevex.app.ui.actionbar.ActionBarLayout;
import in.syrevex.app.ui.cells.LoadingCell;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AboutActivityTest extends ServerFixture {

    private ActionBarLayout layout;

    @Before
    public void setUp() {
        activity = Ui.signedIn(server, "1", null);
        layout = activity.getActionBarLayout();
    }

    private AboutActivity openAbout() {
        Ui.click(layout, "About");
        assertTrue(layout.getLastFragment() instanceof AboutActivity);
        return (AboutActivity) layout.getLastFragment();
    }

    private AboutActivity openLoaded() {
        AboutActivity about = openAbout();
        // "Beta testers" appears only once the reply has been drawn, so finding it marks a loaded
        // screen.
        Ui.waitFor(() -> Ui.findText(layout, "Beta testers") != null);
        return about;
    }

    private void longClick(String text) {
        View view = Ui.findText(layout, text);
        // The text view itself may not take long clicks, so this climbs to the nearest ancestor
        // that does, the row holding the handler.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    private Intent clicked(String text) {
        Ui.click(layout, text);
        // Robolectric records the intent instead of launching it; this returns that intent, or
        // null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first LoadingCell under the view, or null.
     */
    private static LoadingCell loadingCell(View view) {
        if (view instanceof LoadingCell) {
            return (LoadingCell) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoadingCell cell = loadingCell(((ViewGroup) view).getChildAt(i));
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void loadsCardsAndChangeLog() {
        AboutActivity about = openLoaded();
        assertEquals(3, about.getList().getCards().size());
        for (String text : new String[]{"About the app", "Team members", (String) server.meta().get("app_description"),
                "1.0 (45)", "support@app.example", "https://app.example", "Community",
                server.user("2").get("name"), server.user("3").get("name"), server.user("1").get("name")}) {
            assertNotNull(text, Ui.findText(layout, text));
        }
        Ui.click(layout, "Change log");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The change log dialog joins each version with its notes and puts a blank line between
        // versions.
        assertNotNull(Ui.findText(dialog, "Version 1.0\nFirst release\n\nVersion 1.1\nProject editing"));
    }

    @Test
    public void secondLongPressOnVersionOpensShrug() {
        AboutActivity about = openLoaded();
        // The first long press only shows the shrug toast and leaves About on top; the second
        // opens ShrugFragment.
        longClick("Version");
        assertEquals("¯\\_(ツ)_/¯", ShadowToast.getTextOfLatestToast());
        assertTrue(layout.getLastFragment() == about);
        longClick("Version");
        assertTrue(layout.getLastFragment() instanceof ShrugFragment);
        assertNotNull(Ui.findText(layout, "¯\\_(ツ)_/¯"));
        ArrayList<View> back = new ArrayList<>();
        layout.findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(layout.getLastFragment() == about);
        // Going back shows the same three cards, so returning from the shrug screen keeps the
        // loaded list.
        assertEquals(3, about.getList().getCards().size());
    }

    @Test
    public void mailAndWebItemsStartTheirIntents() {
        openLoaded();
        Intent mail = clicked("Contact");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@app.example"), mail.getData());
        Intent web = clicked("Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://app.example/privacy"), web.getData());
        assertEquals(Uri.parse("https://community.app.example"), clicked("Community").getData());
    }

    @Test
    public void teamMemberOpensTheirProfile() {
        openLoaded();
        Ui.click(layout, server.user("3").get("name"));
        assertTrue(layout.getLastFragment() instanceof ProfileActivity2);
        // The profile receives the member's numeric id as its "user_id" argument.
        assertEquals(3, layout.getLastFragment().getArguments().getInt("user_id"));
    }

    @Test
    public void failedReplyLeavesTheListEmpty() {
        // Set before opening, so the very first request already gets the failed status.
        server.meta().put("status", "failed");
        AboutActivity about = openAbout();
        LoadingCell cell = loadingCell(layout);
        // With no text to wait for, the loading row turning GONE marks the end of the request.
        Ui.waitFor(() -> cell.getVisibility() == View.GONE);
        assertTrue(about.getList().getCards().isEmpty());
        assertNull(Ui.findText(layout, "About the app"));
    }
}
