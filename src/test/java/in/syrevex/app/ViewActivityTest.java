package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import in.syrevex.app.ui.CommentsActivity;
import in.syrevex.app.ui.UploadActivity;
import in.syrevex.app.ui.ViewActivity;
import in.syrevex.app.ui.models.SketchwareProject;
import in.syrevex.app.utils.ProjectManager;
import stubs.device.DeviceStandIns;
import stubs.device.StorageDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest extends ServerFixture {

    private void start(String uid, Intent intent) {
        activity = Ui.signedIn(server, uid, intent);
    }

    /** The link goes through SplashActivity, whose extras open LaunchActivity. */
    private void startFromLink(String uid, String link) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Ui.waitFor(splash::isFinishing);
        start(uid, shadowOf(splash).getNextStartedActivity());
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Delayed posts (the profile loads after 50 ms) need the paused clock moved on. */
    private void waitText(String text) {
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Ui.findText(root(), text) != null;
        });
    }

    private static String date(String seconds) {
        return new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(seconds) * 1000));
    }

    @Test
    public void profileRowShowsDetailsAndMore() {
        start("1", new Intent());
        Ui.click(root(), "My profile");
        waitText("Weather Now");
        Ui.click(root(), "Weather Now");
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof ViewActivity);
        for (String text : new String[]{"Plain User", "Tools", "30 likes", "120 downloads", "1 comment", "3.4 MB", "Weather forecast.", "New icons"}) {
            assertNotNull(text, Ui.findText(root(), text));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.linear_download).getVisibility());
        Ui.click(root(), "Read more");
        for (String text : new String[]{date("1700200000"), date("1700300000"), "120"}) {
            assertNotNull(text, Ui.findText(dialogRoot(), text));
        }
    }

    @Test
    public void linksOpenTheProjectAndUnknownIdShowsError() {
        startFromLink("2", "project.syrevex://open?id=4");
        waitText("Todo List");
        assertNotNull(Ui.findText(root(), "Things to do."));
        assertNull(activity.findViewById(1));
        assertNull(activity.findViewById(2));

        startFromLink("2", "https://web.app.example/p/6");
        waitText("Quiz Game");
        assertNotNull(Ui.findText(root(), "Answer questions."));

        startFromLink("2", "https://web.app.example/p/99");
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && Ui.findText(dialogRoot(), "Project not found") != null);
    }

    @Test
    public void commentsRowListsTheProjectsComments() {
        start("2", new Intent().putExtra("fragment", "view").putExtra("project_id", 1));
        waitText("A calculator.");
        activity.findViewById(R.id.linear_comments).performClick();
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof CommentsActivity);
        waitText("It follows the system theme.");
    }

    @Test
    public void ownerEditsTitle() {
        start("1", new Intent().putExtra("fragment", "view").putExtra("project_id", 3));
        waitText("Weather forecast.");
        activity.findViewById(1).performClick();
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof UploadActivity);
        EditText title = findEditText(root(), "Weather Now");
        title.setText("Weather Later");
        activity.findViewById(0).performClick();
        Ui.click(dialogRoot(), "CONTINUE");
        Ui.waitFor(() -> Ui.findText(dialogRoot(), "EXIT") != null);
        Ui.click(dialogRoot(), "EXIT");
        assertTrue(activity.getActionBarLayout().getLastFragment() instanceof ViewActivity);
        waitText("Weather Later");
        assertEquals("Weather Later", server.project("3").get("title"));
    }

    @Test
    public void ownerDeletesFromProfile() {
        start("1", new Intent());
        Ui.click(root(), "My profile");
        waitText("Quiz Game");
        Ui.click(root(), "Quiz Game");
        activity.findViewById(2).performClick();
        Ui.click(dialogRoot(), "DELETE");
        Ui.waitFor(() -> !(activity.getActionBarLayout().getLastFragment() instanceof ViewActivity));
        Ui.waitFor(() -> Ui.findText(root(), "Quiz Game") == null);
        assertNotNull(Ui.findText(root(), "Todo List"));
        assertNull(server.project("6"));
    }

    @Test
    public void seededSketchwareProjectImportsIntoTheFolder() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        DeviceStandIns.register(storage);
        for (String dir : new String[]{"mysc/list", "data", "resources"}) {
            new File(storage, ".sketchware/" + dir).mkdirs();
        }
        startFromLink("2", "project.syrevex://open?id=4");
        // The button shows at once; the project it downloads arrives with its title.
        waitText("Todo List");
        Ui.click(root(), "Download");
        Ui.click(dialogRoot(), "GRANT");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, "primary:.sketchware");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        Ui.waitFor(() -> Ui.findText(dialogRoot(), "Project has been imported") != null);
        List<SketchwareProject> projects = ProjectManager.getProjectsR();
        assertEquals(601, projects.get(0).getId());
        assertEquals("Sample App", projects.get(0).getAppName());
        assertTrue(new File(storage, ".sketchware/resources/icons/601/icon.png").exists());
    }

    private static EditText findEditText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        return null;
    }
}
