/*
 * Tests the comments screen opened the way a notification opens it: LaunchActivity with
 * "comments", a project id and a target comment id as extras. User "1" is signed in before each
 * test. One test checks that the list scrolls to the target comment, and the other that an unknown
 * project shows the server's error in a dialog.
 */
package in.syrevex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import in.syrevex.app.ui.CommentsActivity;
import in.syrevex.app.utils.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends ServerFixture {

    @Before
    public void signIn() {
        UserConfig.getInstance().saveAccount(new HashMap<>(server.user("1")), "secret1");
    }

    private void open(int projectId, int targetId) {
        // These extras alone choose the first fragment; the assert below checks the launch landed
        // on CommentsActivity.
        Intent intent = new Intent().putExtra("fragment", "comments").putExtra("project_id", projectId).putExtra("target_id", targetId);
        activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof CommentsActivity);
    }

    @Test
    public void notificationOpensCommentsAtTheTarget() {
        // Twenty earlier comments put the target below the first screen.
        for (int i = 0; i < 20; i++) {
            HashMap<String, String> c = new HashMap<>(server.comments().get(0));
            c.put("id", String.valueOf(100 + i));
            c.put("comment", "Earlier " + i);
            // Inserting each copy at the front leaves "Earlier 19" as the very first comment,
            // above all the others and the target.
            server.comments().add(0, c);
        }
        open(1, 3);
        View root = activity.getWindow().getDecorView();
        Ui.waitFor(() -> Ui.findText(root, "It follows the system theme.") != null);
        View row = Ui.findText(root, "It follows the system theme.");
        // Climbs to the RecyclerView's direct child, the whole row, so its bounds can be compared
        // with the list's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // The target row lies fully inside the list and the first comment is not found, so the
        // list has scrolled down to the target.
        assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight());
        assertNotNull(Ui.findText(row, "Plain User"));
        assertNull(Ui.findText(root, "Earlier 19"));
    }

    @Test
    public void unknownProjectShowsTheServersError() {
        // Project 999 is expected to be unknown, and the server's "Project not found" must appear
        // in a dialog.
        open(999, 1);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Project not found") != null);
    }
}
