/*
 * Tests the profile screen against a StubServer. present signs a user in, pushes the profile of a
 * given user id onto the action bar layout and waits until that user's name shows. The tests then
 * click views and check which fragment ends on top, or what the server stored. report fills in and
 * sends the dialog that the ban item opens, then checks the single stored report. The server and
 * activity fields come from ServerFixture, which removes the fragments after each test.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import in.syrevex.app.ui.ProfileActivity;
import in.syrevex.app.ui.ProfileCreateActivity;
import in.syrevex.app.ui.ViewActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends ServerFixture {

    /**
     * The name to wait for is read from the server's record for userId, so the screen must show it
     * exactly as stored. The decor view is returned so callers can search the whole activity
     * window by text.
     */
    private View present(String uid, int userId) {
        activity = Ui.signedIn(server, uid, null);
        activity.getActionBarLayout().presentFragment(ProfileActivity.newInstance(userId), false);
        View root = activity.getWindow().getDecorView();
        Ui.waitFor(() -> Ui.findText(root, server.user(String.valueOf(userId)).get("name")) != null);
        return root;
    }

    /**
     * Fills the reason into the open report dialog and sends it.
     */
    private void report(String reason) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Ui.findText(dialog, "Indicate below the reason for banning"));
        editText(dialog).setText(reason);
        Ui.click(dialog, "REPORT");
        // The send is asynchronous. Because the wait requires exactly one stored report, a second
        // report in the same test would make it time out.
        Ui.waitFor(() -> server.reports().size() == 1);
        assertEquals(reason, server.reports().get(0).get("reason"));
        // ban_uid is "1" because the one caller presents the profile of user 1.
        assertEquals("1", server.reports().get(0).get("ban_uid"));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none. The loop condition ends at once for a view that is not a ViewGroup.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ownProfileListsProjectsOpensOneAndTheEditor() {
        View root = present("1", 1);
        assertNotNull(Ui.findText(root, "I make small apps."));
        // The projects counter as the screen shows it for user 1.
        assertEquals("6", ((TextView) activity.findViewById(R.id.txt_projects)).getText().toString());
        Ui.waitFor(() -> Ui.findText(root, "Secret Notes") != null);
        // No view with id 10 exists when the owner views their own profile. The other two tests
        // click that id when signed in as users 3 and 2.
        assertNull(activity.findViewById(10));
        // View id 1 pushes ProfileCreateActivity. Finishing it returns to the profile so the
        // project list can be clicked next.
        activity.findViewById(1).performClick();
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof ProfileCreateActivity);
        activity.getActionBarLayout().getLastFragment().finishFragment();

        View row = Ui.findText(root, "Weather Now");
        // The matched text view is not itself clickable, so this climbs to the first clickable
        // ancestor, the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof ViewActivity);
    }

    @Test
    public void moderatorsAdminItemOpensNoBanDialog() {
        present("3", 1);
        activity.findViewById(10).performClick();
        // For user 3 this item opens neither a popup menu nor a dialog.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adminReportsThroughBanUser() {
        present("2", 1);
        activity.findViewById(10).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 0 is the ban item. performIdentifierAction runs it as a tap would, which
        // opens the report dialog that report then fills.
        assertEquals("Ban user", popup.getMenu().findItem(0).getTitle().toString());
        popup.getMenu().performIdentifierAction(0, 0);
        report("Fake projects");
    }
}
