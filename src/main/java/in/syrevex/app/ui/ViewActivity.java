/*
 * Builds a scrolling page (header, download button, chips, screenshots and texts) that bindProject
 * fills from the project field. That field comes either from the "project" argument at creation
 * or, when only "project_id" was given, from loadProject's server reply, which then calls
 * bindProject; the edit flow reuses both. Delete and download requests go out tagged with TAG, and
 * their callbacks either report through AlertsCreator or post a notification and close.
 * Downloading needs a granted .sketchware folder; without one, the folder picker's reply comes
 * back in onActivityResultFragment, which saves the grant and then starts the download.
 */
package in.syrevex.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.R;
import in.syrevex.app.databinding.IncludeViewScreenshotsBinding;
import in.syrevex.app.databinding.IncludeViewTopBinding;
import in.syrevex.app.databinding.IncludeViewactivityMidBinding;
import in.syrevex.app.databinding.ViewMoreBinding;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.ActionBarMenuItem;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.ProjectManager;
import in.syrevex.app.utils.SketchwareUtil;
import in.syrevex.app.utils.UserConfig;
import in.syrevex.app.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The page of one project: from a Project (a list row), or from an id fetched from the server
 * (links and notifications). Its owner can edit and delete it; a Sketchware project can be
 * downloaded and imported into the .sketchware folder.
 */
public class ViewActivity extends BaseFragment {
    /**
     * Tags every request this screen makes, so onFragmentDestroy can cancel them together.
     */
    private static final String TAG = "ViewActivity";
    /**
     * Request code of the folder picker started through SketchwareUtil; onActivityResultFragment
     * ignores any other code.
     */
    private static final int REQUEST_PERMISSION = 132;

    /**
     * Null until a Project argument or loadProject supplies one; every binding and action reads
     * from it.
     */
    private Project project;
    private IncludeViewTopBinding top;
    private IncludeViewactivityMidBinding mid;
    private TextView textview_title, textview_author, textview_category;
    /**
     * Set once the owner's edit and delete items have been added, so that later rebinds do not add
     * them again.
     */
    private ActionBarMenuItem editItem;

    public ViewActivity(Bundle args) {
        super(args);
    }

    /**
     * The tapped row (view) is not needed: the stack shows screens without transitions.
     */
    public static ViewActivity newInstance(Project project, View view) {
        Bundle args = new Bundle();
        args.putParcelable("project", project);
        return new ViewActivity(args);
    }

    public static ViewActivity newInstance(int projectId) {
        Bundle args = new Bundle();
        args.putInt("project_id", projectId);
        return new ViewActivity(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Null when the screen was created from an id; createView then loads the project instead.
        project = getArguments().getParcelable("project");
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Cancels whatever was posted under TAG when the screen goes away.
        getConnectionsManager().cancelAll(TAG);
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
        actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    // Id 1 exists only for the project's owner, because bindProject adds it under
                    // that condition.
                    UploadActivity activity = UploadActivity.newInstance(project);
                    // Only the listed fields are copied into the shown project before it is
                    // rebound.
                    activity.setDelegate(updated -> {
                        project.icon = updated.icon;
                        project.screenshot1 = updated.screenshot1;
                        project.screenshot2 = updated.screenshot2;
                        project.screenshot3 = updated.screenshot3;
                        project.screenshot4 = updated.screenshot4;
                        project.screenshot5 = updated.screenshot5;
                        project.description = updated.description;
                        project.whatsnew = updated.whatsnew;
                        project.category = updated.category;
                        project.project_type = updated.project_type;
                        project.is_public = updated.is_public;
                        bindProject();
                        // The title and the file's details are not in the delegate's project.
                        loadProject(project.getId());
                    });
                    presentFragment(activity);
                } else if (id == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.setTitle("Delete project");
                    builder.setMessage("Do you want to delete this project?");
                    builder.setPositiveButton("DELETE", (dialog, which) -> deleteProject());
                    builder.setNegativeButton("CANCEL", null);
                    showDialog(builder.create());
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        top = IncludeViewTopBinding.inflate(inflater, layout, false);
        layout.addView(top.getRoot());
        // The header texts are created in code in this order under linear1: the title at 20 sp,
        // then author and category at 14 sp.
        textview_title = addText(top.linear1, 20, "windowBackgroundWhiteBlackText");
        textview_author = addText(top.linear1, 14, "windowBackgroundWhiteBlueHeader");
        textview_category = addText(top.linear1, 14, "windowBackgroundWhiteGrayText2");

        MaterialButton download = new MaterialButton(context);
        download.setText("Download");
        download.setOnClickListener(v -> {
            if (project == null) {
                // Still loading: there is no file to fetch yet.
                return;
            }
            // Without a stored grant for the folder, the user is asked first; GRANT starts the
            // picker, whose result reaches onActivityResultFragment.
            if (!SketchwareUtil.getInstance(getParentActivity()).permissionGranted()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setTitle("No permission");
                builder.setMessage("In order to import Sketchware projects, the app needs access to your .sketchware project directory");
                builder.setNegativeButton("CANCEL", null);
                builder.setPositiveButton("GRANT", (dialog, which) -> SketchwareUtil.getInstance(getParentActivity()).requestPermission(this, REQUEST_PERMISSION));
                showDialog(builder.create());
            } else {
                downloadProject();
            }
        });
        top.linearDownload.addView(download, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        mid = IncludeViewactivityMidBinding.inflate(inflater, layout, false);
        layout.addView(mid.getRoot());
        mid.description.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        // The page shows four lines; showMore shows the whole description.
        mid.description.setMaxLines(4);
        mid.whatsnew.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        mid.textviewMore.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        mid.textviewComments.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        mid.linear3.setOnClickListener(v -> showMore());

        fragmentView = scrollView;
        // A known project is bound at once; otherwise the page stays empty until loadProject's
        // reply binds it, and getInt gives 0 if "project_id" is missing.
        if (project != null) {
            bindProject();
        } else {
            loadProject(getArguments().getInt("project_id"));
        }
        return fragmentView;
    }

    /**
     * Creates a text of the given sp size and theme colour, adds it full-width to parent, and
     * returns it so bindProject can set its text later.
     */
    private TextView addText(LinearLayout parent, int size, String colorKey) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(size);
        textView.setTextColor(Theme.getColor(colorKey));
        parent.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return textView;
    }

    private void bindProject() {
        // A restored screen shows the project as last seen.
        getArguments().putParcelable("project", project);
        Context context = getParentActivity();
        actionBar.setTitle(project.title);
        Glide.with(context).load(project.icon).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(top.icon);
        textview_title.setText(project.title);
        textview_author.setText(project.user_name);
        textview_category.setText(project.category);

        // Cleared first because bindProject runs again after an edit and a reload, and the chips
        // would otherwise be added twice.
        top.linearChips.removeAllViews();
        // Four chips: for example, likes "3" gives "3 likes" and downloads "1" gives "1 download",
        // while size is shown exactly as given.
        for (String chip : new String[]{count(project.likes, "like"), count(project.downloads, "download"), count(project.comments, "comment"), project.size}) {
            TextView textView = new TextView(context);
            textView.setText(chip);
            textView.setTextSize(12);
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
            textView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(4), AndroidUtilities.dp(10), AndroidUtilities.dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(AndroidUtilities.dp(14));
            background.setStroke(AndroidUtilities.dp(1), Theme.getColor("outlineColor"));
            textView.setBackground(background);
            top.linearChips.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 8, 0));
        }
        // The download row is visible only for the type "sketchware_project", and hidden for any
        // other type, including null.
        top.linearDownload.setVisibility("sketchware_project".equals(project.project_type) ? View.VISIBLE : View.GONE);

        // Cleared for the same reason as the chips; then one inflated item is added per URL from
        // getScreenshots.
        mid.linearScreenshots.removeAllViews();
        for (String screenshot : project.getScreenshots()) {
            IncludeViewScreenshotsBinding item = IncludeViewScreenshotsBinding.inflate(LayoutInflater.from(context), mid.linearScreenshots, false);
            Glide.with(context).load(screenshot).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(item.imageview);
            mid.linearScreenshots.addView(item.getRoot());
        }
        mid.description.setText(project.description);
        mid.whatsnew.setText(project.whatsnew);
        // isEmpty is true for both null and "", and either one hides the what's new block.
        mid.linear4.setVisibility(TextUtils.isEmpty(project.whatsnew) ? View.GONE : View.VISIBLE);
        // Opens the comments of this project's id, with 0 passed as the second argument.
        mid.linearComments.setOnClickListener(v -> presentFragment(CommentsActivity.newInstance(project.getId(), 0)));

        // Adds edit and delete only when uid, parsed as an int, equals the signed-in user's id,
        // and only once per screen, because editItem stays set afterwards.
        if (editItem == null && Utilities.parseInt(project.uid) == getUserConfig().getId()) {
            editItem = actionBar.createMenu().addItem(1, R.drawable.ic_baseline_edit_24);
            actionBar.createMenu().addItem(2, android.R.drawable.ic_menu_delete);
        }
    }

    /**
     * Adds "s" to the name unless the value is exactly "1": "1" gives "1 like" and "0" gives "0
     * likes".
     */
    private static String count(String value, String name) {
        return value + " " + name + ("1".equals(value) ? "" : "s");
    }

    /**
     * The full description, what's new and the dates.
     */
    private void showMore() {
        // Reads project directly, so it relies on the page having been bound.
        ViewMoreBinding more = ViewMoreBinding.inflate(LayoutInflater.from(getParentActivity()));
        more.textviewAboutContent.setText(project.description);
        more.textviewWhatsnewContent.setText(project.whatsnew);
        more.textviewUploadedContent.setText(project.user_name);
        more.textviewReleasedContent.setText(formatDate(project.published_timestamp));
        more.textviewUpdatedOn.setText(formatDate(project.updated_timestamp));
        more.textviewDownloadsCount.setText(project.downloads);
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setView(more.getRoot());
        builder.setPositiveButton("CLOSE", null);
        showDialog(builder.create());
    }

    private static String formatDate(String seconds) {
        // The 1000L makes the product a long, so a seconds value such as 2000000000 becomes
        // 2000000000000 ms without overflowing int.
        return new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date(Utilities.parseInt(seconds) * 1000L));
    }

    /**
     * The reply as a map, or null when it is not one.
     */
    private static HashMap<String, String> parseReply(Object response) {
        // Any failure, including a response that is not a String, returns null, and callers pass
        // that on to processError.
        try {
            return new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Posts the id and, on a success reply, replaces project with the server's copy and rebinds;
     * any other reply goes to processError.
     */
    private void loadProject(int projectId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", String.valueOf(projectId));
        getConnectionsManager().post("https://app.example/api/v2/view_project.php", params, new SyrevexNet.RequestListener() {
            @Override
            public void onResponse(Object response) {
                HashMap<String, String> resp = parseReply(response);
                if (resp != null && "success".equals(resp.get("status"))) {
                    // The project arrives as a JSON string inside the reply map, so it is parsed a
                    // second time into a Project.
                    project = new Gson().fromJson(resp.get("project"), Project.class);
                    bindProject();
                } else {
                    AlertsCreator.processError(resp, ViewActivity.this);
                }
            }
        }, TAG);
    }

    private void deleteProject() {
        // Dismissed first thing in the reply listener, whatever the outcome.
        showDialog(new AlertDialog(getParentActivity(), 3));
        HashMap<String, String> params = new HashMap<>();
        UserConfig userConfig = getUserConfig();
        params.put("email", userConfig.getEmail());
        params.put("password", userConfig.getPassword());
        params.put("sha256", Utilities.sha256());
        params.put("uid", String.valueOf(userConfig.getId()));
        // The raw id string is sent here, while the notification below uses getId().
        params.put("project_id", project.id);
        getConnectionsManager().post("https://app.example/api/v2/delete_project.php", params, new SyrevexNet.RequestListener() {
            @Override
            public void onResponse(Object response) {
                dismissCurrentDialog();
                HashMap<String, String> resp = parseReply(response);
                if (resp != null && "success".equals(resp.get("status"))) {
                    // Other screens receive the deleted project's id through this notification;
                    // then the page closes.
                    NotificationCenter.getInstance().postNotificationName(NotificationCenter.needDeleteProject, project.getId());
                    finishFragment();
                } else {
                    AlertsCreator.processError(resp, ViewActivity.this);
                }
            }
        }, TAG);
    }

    /**
     * Fetches the project file into the cache and imports it; the extracted files go to a "temp"
     * folder beside it.
     */
    private void downloadProject() {
        // The dialog cannot be cancelled while the download runs; showResult dismisses it on every
        // outcome.
        AlertDialog progress = new AlertDialog(getParentActivity(), 1);
        progress.setMessage("Downloading project");
        showDialog(progress);
        progress.setCancelable(false);
        // A fixed cache path, so each download overwrites the previous file.
        File file = new File(getParentActivity().getCacheDir(), "download/project.swb");
        // resolve turns the stored file value into the request URL, and the call is tagged with
        // TAG like the other requests.
        Request request = new Request.Builder().url(SyrevexNet.resolve(project.file)).tag(TAG).build();
        getConnectionsManager().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult("Error", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Creates the download folder first, because FileOutputStream fails when the
                // parent directory does not exist yet.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams before importProject runs, so the import
                // reads a fully written file.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx reply ends here; for example, a 404 shows "Download failed: 404".
                    if (!response.isSuccessful()) {
                        showResult("Error", "Download failed: " + response.code());
                        return;
                    }
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream; each pass writes exactly the n
                    // bytes just read.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    showResult("Error", e.getMessage());
                    return;
                }
                // Called on the OkHttp thread; both outcomes are reported through showResult.
                ProjectManager.importProject(file.getPath(), new ProjectManager.ResultListener() {
                    @Override
                    public void onSuccess() {
                        showResult("Success", "Project has been imported");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showResult("Error", errorMessage);
                    }
                });
            }
        });
    }

    private void showResult(String title, String message) {
        // Moves to the UI thread, then closes the open dialog before showing the alert.
        AndroidUtilities.runOnUIThread(() -> {
            dismissCurrentDialog();
            AlertsCreator.showSimpleAlert(this, title, message);
        });
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PERMISSION || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // The picked tree must be named exactly ".sketchware"; any other folder is rejected and no
        // grant is saved.
        DocumentFile df = DocumentFile.fromTreeUri(getParentActivity(), uri);
        if (df == null || !".sketchware".equals(df.getName())) {
            AlertsCreator.showSimpleAlert(this, "Wrong folder", "Please select the correct .sketchware directory");
            return;
        }
        // Once the grant is stored, the download that was waiting for it starts.
        SketchwareUtil.getInstance(getParentActivity()).savePermission(uri);
        downloadProject();
    }
}
