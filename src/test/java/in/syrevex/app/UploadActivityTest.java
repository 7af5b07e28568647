/*
 * Tests the upload screen as a signed-in user against a StubServer. A new upload walks through
 * every validation message and the slot purchase, and an edit of an existing project sends only
 * the files that changed. Further tests cover a recreated activity, a rejected upload token,
 * dark-theme card elevation, picking a project from a granted document folder, and the
 * description's text-style action mode. Helpers find views by id, type or text, answer the picker
 * intents the screen starts with files written to the activity's files folder, and read the
 * snackbar or dialog that each done tap produces.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.syrevex.app.ui.ExhaustedSlotsActivity;
import in.syrevex.app.ui.UploadActivity;
import in.syrevex.app.ui.actionbar.ActionBarMenuItem;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.components.TextStyleSpan;
import in.syrevex.app.ui.components.TypefaceSpan;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.utils.ProjectManager;
import in.syrevex.app.utils.SharedConfig;
import stubs.billing.BillingStandIn;
import stubs.device.DeviceStandIns;
import stubs.device.StorageDocumentsProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest extends ServerFixture {

    /**
     * One test replaces the static billing instance with one that always pays. Resetting it after
     * each test keeps that from reaching the next test.
     */
    @After
    public void resetBilling() {
        BillingStandIn.instance = new BillingStandIn();
    }

    /** Signed in as the user, the home shown and the server's lists kept; then the home's upload button. */
    private void start(String uid, boolean upload) {
        activity = Ui.signedIn(server, uid, null);
        // Waits until the home screen has stored both server lists in SharedConfig before the
        // upload button is pressed.
        waitFor(() -> SharedConfig.get("category_list") != null && SharedConfig.get("project_sources") != null);
        if (upload) {
            Ui.click(root(), "Upload project");
        }
    }

    private BaseFragment top() {
        return activity.getActionBarLayout().getLastFragment();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /**
     * This is the latest dialog ever shown, which may already be dismissed. Callers that need it
     * open check isShowing.
     */
    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Ui.waitFor, with the main looper's clock moving on (delayed posts, animations). */
    private void waitFor(BooleanSupplier condition) {
        // Each poll advances the looper clock another 20 ms on top of Ui.waitFor's own 10 ms.
        Ui.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private void waitDialogText(String text) {
        // The dialog must also be showing, so a dismissed dialog with the same text does not
        // count.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && Ui.findText(dialog(), text) != null);
    }

    private TextInputLayout til(int id) {
        return root().findViewById(id);
    }

    private void set(int id, String text) {
        til(id).getEditText().setText(text);
    }

    private String text(int id) {
        return ((TextView) root().findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type in child order, the view
        // itself included. The loop is skipped when the view already matches or is not a
        // ViewGroup.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** Taps the done item; returns the snackbar's text then. */
    private String done() {
        // The first ActionBarMenuItem in the window is taken as the done item.
        find(root(), ActionBarMenuItem.class).performClick();
        return snackbar();
    }

    private String snackbar() {
        // One second of looper time lets the snackbar appear. The result is null when no snackbar
        // text view is in the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = root().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private File file(String name, String content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        // Null content writes a 400 by 200 PNG. Text content writes those bytes.
        if (content != null) {
            Files.write(file.toPath(), content.getBytes());
        } else {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        }
        return file;
    }

    /** Answers the picker that the screen opened, with its request code, and waits for the copy. */
    private void pick(int requestCode, File file) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Action and request code are compared as one string, so a mismatch shows both values.
        assertEquals(Intent.ACTION_GET_CONTENT + " " + requestCode, request.intent.getAction() + " " + request.requestCode);
        // A file: URI answers the request as a successful pick. The screen copies the file while a
        // dialog shows, and the wait ends when that dialog is no longer showing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = find(root(), RecyclerView.class);
        // Waits until the list has laid out a holder for that position.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private int screenshots() {
        // The last adapter item is the add tile that addScreenshot clicks, so it is subtracted
        // from the count.
        return find(root(), RecyclerView.class).getAdapter().getItemCount() - 1;
    }

    private void addScreenshot(String name) throws Exception {
        int count = screenshots();
        // Position count is the add tile, which sits after the existing screenshots.
        row(count).itemView.performClick();
        pick(UploadActivity.PICK_IMG, file(name, null));
        assertEquals(count + 1, screenshots());
    }

    private void choose(int id, String item) {
        root().findViewById(id).performClick();
        Ui.click(dialog(), item);
    }

    private void pickFile(String name) throws Exception {
        root().findViewById(R.id.linear_choose2).performClick();
        pick(UploadActivity.PICK_APK, file(name, "bytes of " + name));
    }

    private static BitmapFactory.Options bounds(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        return options;
    }

    @Test
    public void eachFieldIsCheckedAndAFullAccountUploadsAfterAPaidPurchase() throws Exception {
        start("4", true);
        // The first missing field reported is the icon.
        assertEquals("Select an icon", done());

        ImageView icon = root().findViewById(R.id.icon);
        Drawable addIcon = icon.getDrawable();
        icon.performClick();
        pick(UploadActivity.PICK_ICON, file("icon.png", null));
        // The picked 400 by 200 icon is saved 1080 wide under Temp in external files.
        assertEquals(1080, bounds(new File(activity.getExternalFilesDir("Temp"), "compressed_iconicon.jpg")).outWidth);
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && icon.getDrawable() != addIcon);

        done();
        assertEquals("Field must not be empty", til(R.id.textinputlayout_title).getError());
        set(R.id.textinputlayout_title, "My App");
        done();
        assertEquals("Field must not be empty", til(R.id.textinputlayout_description).getError());
        set(R.id.textinputlayout_description, "It does things.");
        set(R.id.textinputlayout_whatsnew, new String(new char[256]).replace('\0', 'w'));
        done();
        assertEquals("Field must not exceed max length", til(R.id.textinputlayout_whatsnew).getError());
        set(R.id.textinputlayout_whatsnew, "First");
        assertEquals("Upload at least two screenshots", done());

        addScreenshot("s1.png");
        addScreenshot("s2.png");
        addScreenshot("s3.png");
        // Screenshots are saved under lowercase temp. The product 583200 equals 1080 by 540, which
        // is the 2:1 source scaled to 1080 wide.
        BitmapFactory.Options shot = bounds(new File(activity.getExternalFilesDir("temp"), "compresseds2.jpg"));
        assertEquals(1080 * 540, shot.outWidth * shot.outHeight);
        waitFor(() -> ((ImageView) ((ViewGroup) row(1).itemView).getChildAt(0)).getDrawable() != null);
        // Clicking the first screenshot row removes it, which leaves two of the three.
        row(0).itemView.performClick();
        assertEquals(2, screenshots());

        assertEquals("Select a category", done());
        choose(R.id.linear_category, "Games");
        assertEquals("Games", text(R.id.textview_category));
        assertEquals("Select a project type", done());
        root().findViewById(R.id.linear_choose1).performClick();
        // The type dialog offers no plain APK item.
        assertNull(Ui.findText(dialog(), "APK"));
        Ui.click(dialog(), "Sketchware APK");
        assertEquals("Select a file to upload", done());
        pickFile("notes.txt");
        // A file without the .apk ending is refused with a snackbar.
        assertEquals("Please select a valid file. (.apk)", snackbar());
        pickFile("app.apk");
        assertTrue(text(R.id.textview_pick).endsWith("app.apk"));

        done();
        // The first attempt pushes ExhaustedSlotsActivity. The default billing object leaves the
        // purchase unfinished, so that screen stays on top.
        waitFor(() -> top() instanceof ExhaustedSlotsActivity);
        Ui.click(root(), "Subscribe to VIP");
        waitDialogText("The purchase was not completed.");
        assertTrue(top() instanceof ExhaustedSlotsActivity);
        // A paid purchase (answered here, by the test) runs the delegate: the screen closes and the upload retries.
        BillingStandIn.instance = new BillingStandIn() {
            @Override
            public void purchase(Activity activity, String productId, PurchaseListener listener) {
                listener.onPurchaseFinished(true);
            }
        };
        // Slots are raised on the server before the paid tap, so the retried upload finds one
        // free.
        server.user("4").put("slots", "2");
        Ui.click(root(), "Subscribe to VIP");
        assertTrue(top() instanceof UploadActivity);
        waitDialogText("Project has been uploaded successfully");
        // The newest project on the server is the one just uploaded.
        Map<String, String> project = server.projects().get(server.projects().size() - 1);
        assertEquals("4 My App Games sketchware_apk", project.get("uid") + " " + project.get("title") + " "
                + project.get("category") + " " + project.get("project_type"));
        assertEquals("bytes of app.apk", new String(server.files().get(project.get("file"))));
        assertNotNull(server.files().get(project.get("icon")));
        assertNotNull(server.files().get(project.get("screenshot2")));
        // Only two screenshots remain, so the third is sent as an empty string.
        assertEquals("", project.get("screenshot3"));
    }

    /** Signed in as user 1, the edit screen of their project 4, published an hour ago; updates go to updated[0]. */
    private UploadActivity editProject4(Project[] updated) {
        start("1", false);
        // The server's project is round-tripped through Gson, with its /storage/ paths made
        // absolute against the server URL.
        Project project = new Gson().fromJson(new Gson().toJson(server.project("4")).replace("/storage/", server.baseUrl() + "/storage/"), Project.class);
        // Set to 3600 seconds before now, in seconds since the epoch. This makes the screen show
        // the wait warning that the edit test checks.
        project.published_timestamp = String.valueOf(System.currentTimeMillis() / 1000 - 3600);
        UploadActivity upload = UploadActivity.newInstance(project);
        // The delegate receives the saved project after a successful update.
        upload.setDelegate(p -> updated[0] = p);
        top().presentFragment(upload);
        return upload;
    }

    @Test
    public void editModeShowsTheProjectWarnsAndSendsOnlyNewFiles() throws Exception {
        Project[] updated = new Project[1];
        editProject4(updated);
        Map<String, String> stored = server.project("4");

        assertEquals("Todo List", til(R.id.textinputlayout_title).getEditText().getText().toString());
        assertEquals("Things to do.", til(R.id.textinputlayout_description).getEditText().getText().toString());
        assertEquals("Productivity", text(R.id.textview_category));
        assertEquals(2, screenshots());
        // A project published an hour ago shows when it can be uploaded again, and the notif view
        // is visible.
        assertTrue(text(R.id.upload_limit_warning).startsWith("You can upload or update this project again after "));
        assertTrue(root().findViewById(R.id.notif).isShown());

        // Counted before the edit, so the test can check that exactly one new file, the added
        // screenshot, reaches the server.
        int seededFiles = server.files().size();
        set(R.id.textinputlayout_title, "Todo List 2");
        addScreenshot("s3.png");
        done();
        // An edit asks for confirmation in a Warning dialog before sending.
        waitDialogText("Warning");
        Ui.click(dialog(), "CONTINUE");
        waitDialogText("Project has been uploaded successfully");
        assertEquals("Todo List 2", stored.get("title"));
        // The project file and the icon were not picked again, so their stored paths stay the
        // same.
        assertEquals("/storage/projects/4/project.swb /storage/projects/4/icon.png", stored.get("file") + " " + stored.get("icon"));
        assertEquals(seededFiles + 1, server.files().size());
        assertNotNull(server.files().get(stored.get("screenshot3")));
        // The delegate's project carries the icon as a full URL.
        assertEquals(server.baseUrl() + "/storage/projects/4/icon.png", updated[0].icon);
    }

    @Test
    public void recreatedEditScreenKeepsThePickedScreenshotAndStillAsksToKeepTheFile() throws Exception {
        editProject4(new Project[1]);
        addScreenshot("s3.png");
        Bundle state = new Bundle();
        // onSaveInstanceState is invoked through reflection to fill the bundle. The fragments are
        // then removed, and a new LaunchActivity is set up from that state, as after recreation.
        ReflectionHelpers.callInstanceMethod(activity, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, state));
        activity.getActionBarLayout().removeAllFragments();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup(state).get();

        assertTrue(top() instanceof UploadActivity);
        assertEquals(3, screenshots());
        done();
        waitDialogText("Warning");
        Ui.click(dialog(), "CONTINUE");
        waitDialogText("Project has been uploaded successfully");
        // After the restore, the existing project file path is kept and the added screenshot still
        // uploads.
        assertEquals("/storage/projects/4/project.swb", server.project("4").get("file"));
        assertNotNull(server.files().get(server.project("4").get("screenshot3")));
    }

    @Test
    public void rejectedFilesShowTheServersErrorAndTheScreenStays() {
        Project[] updated = new Project[1];
        UploadActivity upload = editProject4(updated);
        // A token the server no longer knows, as when it expired between the two steps.
        upload.uploadFiles("expired");
        waitDialogText("Invalid or expired upload token");
        // On this error the delegate never runs, and the upload screen stays on top.
        assertNull(updated[0]);
        assertTrue(top() instanceof UploadActivity);
    }

    @Test
    @Config(qualifiers = "night-xhdpi")
    public void darkThemeRaisesTheScreenshotsCardLikeTheOthers() {
        start("1", true);
        MaterialCardView screenshots = root().findViewById(R.id.cardview_screenshots);
        // The screenshots card must have the same elevation as the icon card in night mode. A
        // delta of 0 requires exact equality.
        assertEquals(((MaterialCardView) root().findViewById(R.id.cardview_icon)).getCardElevation(), screenshots.getCardElevation(), 0);
    }

    @Test
    public void sketchwareProjectIsPickedFromTheGrantedFolderAndExported() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        DeviceStandIns.register(storage);
        // Download is the wrong folder to grant. The .sketchware folder holds one encrypted
        // project, 601, with a one-byte icon.
        for (String folder : new String[]{"Download", ".sketchware/mysc/list/601", ".sketchware/resources/icons/601"}) {
            new File(storage, folder).mkdirs();
        }
        ProjectManager.encryptProject("{\"sc_id\":\"601\",\"my_app_name\":\"Alpha\"}", storage + "/.sketchware/mysc/list/601/project");
        Files.write(new File(storage, ".sketchware/resources/icons/601/icon.png").toPath(), new byte[]{1});
        start("1", true);
        choose(R.id.linear_choose1, "Sketchware project");
        root().findViewById(R.id.linear_choose2).performClick();
        Ui.click(dialog(), "GRANT");
        // A wrong folder first: its dialog's TRY AGAIN asks again, with the code that is handled.
        for (String folder : new String[]{"Download", ".sketchware"}) {
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            // Both requests, including the one TRY AGAIN starts, use ACTION_OPEN_DOCUMENT_TREE
            // with request code 132.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE + " 132", request.intent.getAction() + " " + request.requestCode);
            Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, "primary:" + folder);
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
            // Granting Download opens an error dialog. Its TRY AGAIN starts the second request,
            // which the loop answers with .sketchware.
            if (folder.equals("Download")) {
                Ui.click(dialog(), "TRY AGAIN");
            }
        }
        waitDialogText("Select a project");
        Ui.click(dialog(), "Alpha");
        // Choosing the project exports it. Once Alpha.zip appears in textview_pick, that file must
        // be non-empty.
        waitFor(() -> text(R.id.textview_pick).endsWith("Alpha.zip"));
        assertTrue(new File(text(R.id.textview_pick)).length() > 0);
    }

    @Test
    public void selectionActionModeStylesTheDescription() {
        start("1", true);
        EditText description = til(R.id.textinputlayout_description).getEditText();
        description.setText("Bold strike link");
        // The callback is taken before the mode starts, so the test can call it directly for each
        // item.
        ActionMode.Callback callback = description.getCustomSelectionActionModeCallback();
        description.setSelection(0, 4);
        // LaunchActivity hands the started mode's menu to the screen, which adds the style items.
        ActionMode mode = description.startActionMode(callback, ActionMode.TYPE_FLOATING);
        Menu menu = mode.getMenu();
        assertEquals("Bold", menu.findItem(R.id.menu_bold).getTitle().toString());
        // Bold over 0 to 4 puts one TypefaceSpan on "Bold".
        assertTrue(callback.onActionItemClicked(mode, menu.findItem(R.id.menu_bold)));
        Editable text = description.getText();
        assertEquals(1, text.getSpans(0, 4, TypefaceSpan.class).length);

        // 5 to 11 is "strike". The TextStyleSpan placed there draws with strike-through.
        description.setSelection(5, 11);
        callback.onActionItemClicked(mode, menu.findItem(R.id.menu_strike));
        TextPaint paint = new TextPaint();
        text.getSpans(5, 11, TextStyleSpan.class)[0].updateDrawState(paint);
        assertTrue(paint.isStrikeThruText());

        // 12 to 16 is "link". menu_link opens a dialog whose EditText takes the URL, and OK adds a
        // URLSpan.
        description.setSelection(12, 16);
        callback.onActionItemClicked(mode, menu.findItem(R.id.menu_link));
        find(dialog(), EditText.class).setText("https://example.com");
        Ui.click(dialog(), "OK");
        assertEquals("https://example.com", text.getSpans(12, 16, URLSpan.class)[0].getURL());

        description.setSelection(0, 16);
        // Regular over the whole text, 0 to 16, removes every span of the three kinds.
        callback.onActionItemClicked(mode, menu.findItem(R.id.menu_regular));
        assertEquals(0, text.getSpans(0, 16, TypefaceSpan.class).length + text.getSpans(0, 16, TextStyleSpan.class).length
                + text.getSpans(0, 16, URLSpan.class).length);
    }
}
