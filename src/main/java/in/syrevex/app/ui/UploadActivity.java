/*
 * Builds a form for publishing a new project or editing an already published one: icon, title,
 * description, what's-new text, screenshots, category, project type, project file, visibility and
 * comments. createView builds the views and fills them from the arguments, where the "edit_mode"
 * flag decides which fields are required and which endpoints are called. File pickers return
 * through onActivityResultFragment, which copies the chosen file to a local path, compresses
 * images, and stores the result in iconPath, data_screenshots or projectPath. The check button
 * runs checkFields, then upload posts the text fields, and on success uploadFiles sends the files
 * with the token from that reply and hands a Project to the delegate. Picking a project from the
 * external project folder goes through the notification centre, with the pickProject flag linking
 * the request to didReceivedNotification.
 */
package in.syrevex.app.ui;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.documentfile.provider.DocumentFile;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.FileUtil;
import in.syrevex.app.R;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.net.UploadFileAsync;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.ActionBarMenuItem;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.actionbar.ThemeDescription;
import in.syrevex.app.ui.adapters.UploadScreenshotAdapter;
import in.syrevex.app.ui.cells.TextCheckCell;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.EditTextBoldCursor;
import in.syrevex.app.ui.components.EditTextCaption;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.components.RecyclerListView;
import in.syrevex.app.ui.components.TextStyleSpan;
import in.syrevex.app.ui.components.TypefaceSpan;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.ui.models.SketchwareProject;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.CallBackTask;
import in.syrevex.app.utils.FilePicker;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.ProjectManager;
import in.syrevex.app.utils.SingleCopyAsyncTask;
import in.syrevex.app.utils.SketchwareUtil;
import in.syrevex.app.utils.UserConfig;
import in.syrevex.app.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.echodev.resizer.Resizer;

/**
 * Registers itself for projectFilesDidLoad in onFragmentCreate and unregisters in
 * onFragmentDestroy, so didReceivedNotification can only fire between those two calls.
 */
public class UploadActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    public static final int TYPE_SKETCHWARE_PROJECT = 293;

    public static final int TYPE_SKETCHWARE_APK = 294;

    public static final int TYPE_ANDROID_APK = 295;

    /**
     * Also the tag for every post this screen makes, so cancelAll(TAG) in onFragmentDestroy drops
     * requests still pending when the screen goes away.
     */
    public static final String TAG = "UploadActivity";

    /**
     * Used twice: as the counter maximum on the title layout and as the hard limit in checkFields.
     * The counter only displays the count, so typing past 50 characters is possible and only
     * checkFields rejects it.
     */
    private final int TITLE_LIMIT = 50;

    /**
     * Counter maximum and checkFields limit for the description; a 1501-character description
     * shows "must not exceed max length" on til_description.
     */
    private final int DESCRIPTION_LIMIT = 1500;

    /**
     * Counter maximum and checkFields limit for the what's-new text, which, unlike title and
     * description, may be empty.
     */
    private final int WHATSNEW_LIMIT = 255;

    private final View anchor;

    /**
     * Local path of the file sent as "attachment". Null means no file is chosen yet. In edit mode
     * null means the published file is kept, which triggers the warning dialog in checkFields. It
     * is reset to null whenever a new project type is chosen.
     */
    private String projectPath;

    /**
     * The "value" of the chosen project source, sent as project_type. It starts from the
     * "project_type" argument in onFragmentCreate, so edit mode already has one.
     */
    private String currentType;

    private Context context;

    /**
     * Either a local path of a compressed icon or, in edit mode, the URL from the arguments.
     * checkFields requires it to be non-null, and uploadFiles skips it in edit mode when it starts
     * with "http".
     */
    private String iconPath;

    /**
     * Null until a category is chosen or given by the arguments; checkFields refuses to upload
     * while it is null.
     */
    private String categoryName;

    private FrameLayout reveal;

    private MaterialCardView cardview_icon, cardview_description, cardview_choose, cardview_category;

    private RecyclerListView recycler_screenshots;

    private LinearLayoutManager layoutManager;

    public interface EditProjectDelegate {
        void onProjectUpdated(Project project);
    }

    private TextView textview_choose, textview_pick, textview_category;

    private EditTextBoldCursor edittext_title;

    private EditTextCaption edittext_description, edittext_whatsnew;

    private TextInputLayout textinputlayout, til_description, til_whatsnew;

    private ImageView icon;

    private TextCheckCell public_cell, allow_comment_cell;

    private View inflatedView;

    /**
     * The full map of the chosen source. The file row reads its "value" and "extensions" keys.
     * That row stays hidden until a type is chosen, so this map is set before it is read.
     */
    private HashMap<String, String> selectedType;

    /**
     * Parsed from the "project_sources" JSON in the "server_data" preferences. Each entry needs
     * "name", "icon" and "value", and optionally "extensions".
     */
    private ArrayList<HashMap<String, String>> project_sources;

    private UploadScreenshotAdapter adapter;

    private FrameLayout background;

    private ActionBarMenuItem doneItem;

    private static final int REQUEST_CODE = 30;

    private EditProjectDelegate delegate;

    /**
     * The same list instance is given to the adapter, so every add or remove here must be followed
     * by a notify call. Entries are local paths or, in edit mode, remote URLs. Their order fixes
     * the screenshot1, screenshot2… keys in uploadFiles.
     */
    private ArrayList<String> data_screenshots;

    /**
     * Set when the screenshot picker is launched and cleared on any result that gets past the data
     * check, so a second tap before the picker returns does not open another one.
     */
    private boolean ignoreScreenshot;

    /**
     * Packs an existing Project into the arguments that createView and onFragmentCreate read. No
     * "projectPath" key is set, so projectPath starts null and checkFields asks for confirmation
     * unless a new file is picked. "published_timestamp" drives the edit cooldown warning.
     */
    public static UploadActivity newInstance(Project project) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("edit_mode", true);
        bundle.putString("icon", project.getIconUrl());
        bundle.putString("title", project.getTitle());
        bundle.putString("description", project.getDescription());
        bundle.putString("whatsnew", project.getWhatsNew());
        bundle.putStringArrayList("screenshots", project.getScreenshots());
        bundle.putString("category", project.getCategory());
        bundle.putString("project_id", String.valueOf(project.getId()));
        bundle.putString("project_type", project.getProjectType());
        bundle.putString("published_timestamp", project.published_timestamp);
        bundle.putBoolean("public", project.isPublic());
        return new UploadActivity(bundle);
    }


    /**
     * Used by newInstance for edit mode; there is no anchor view in that case.
     */
    public UploadActivity(Bundle args) {
        super(args);
        this.anchor = null;
    }

    /**
     * Constructor for a new upload. Only "edit_mode" is set, so every other argument read falls
     * back to its default; "public" defaults to true, so the visibility switch starts on.
     */
    public UploadActivity(View anchor) {
        arguments = new Bundle();
        arguments.putBoolean("edit_mode", false);
        this.anchor = anchor;
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
        actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);
        return actionBar;
    }

    @Override
    public void saveSelfArgs(Bundle args) {
        args.putString("icon", iconPath);
        EditText view = edittext_title;
        if (view != null) {
            args.putString("saved_title", String.valueOf(view.getText()));
        }
        view = edittext_description;
        if (view != null) {
            args.putString("saved_description", String.valueOf(view.getText()));
        }
        view = edittext_whatsnew;
        if (view != null) {
            args.putString("saved_whatsnew", String.valueOf(view.getText()));
        }
        args.putStringArrayList("saved_screenshots", data_screenshots);
        args.putString("saved_category", categoryName);
        args.putString("saved_project_type", currentType);
        args.putString("saved_project_path", projectPath);
    }

    @SuppressLint("CheckResult")
    @Override
    public void restoreSelfArgs(Bundle args) {
        iconPath = args.getString("icon");
        EditText view = edittext_title;
        if (view != null) {
            view.setText(args.getString("saved_title",""));
        }
        view = edittext_description;
        if (view != null) {
            view.setText(args.getString("saved_description", ""));
        }
        view = edittext_whatsnew;
        if (view != null) {
            view.setText(args.getString("saved_whatsnew", ""));
        }
        ArrayList<String> screenshots = args.getStringArrayList("saved_screenshots");
        if (adapter != null && screenshots != null) {
            // The adapter shows the list that createView made, so the saved entries go into it.
            data_screenshots.clear();
            data_screenshots.addAll(screenshots);
            adapter.notifyDataSetChanged();
        } else {
            data_screenshots = screenshots;
        }
        if (icon != null && iconPath != null) {
            Glide.with(icon).load(iconPath).into(icon);
        }
        // A value that was not chosen stays null, so checkFields still asks for it.
        categoryName = args.getString("saved_category");
        if (textview_category != null) {
            textview_category.setText(categoryName);
        }
        currentType = args.getString("saved_project_type");
        if (textview_choose != null) {
            // The type row shows the raw source value, the same text the type dialog sets.
            textview_choose.setText(currentType);
        }
        projectPath = args.getString("saved_project_path");
        if (textview_pick != null) {
            textview_pick.setText(projectPath);
        }

    }

    /**
     * The delegate receives a Project built from the form after the file upload reports success;
     * with no delegate that step is skipped.
     */
    public void setDelegate(EditProjectDelegate delegate) {
        this.delegate = delegate;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public View createView(Context context) {
        this.context = context;
        // The bar is added to background at the end of createView instead, so it lies on top of
        // the inflated form.
        actionBar.setAddToContainer(false);

        // Id 0 is the check item that starts validation in the click handler below.
        doneItem = actionBar.createMenu().addItem(0, R.drawable.checkbig);

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 closes the screen; id 0 is the check item created above, and any other id
                // is ignored.
                if (id == -1) {
                    finishFragment(true);
                } else if (id == 0) {
                    checkFields();
                }
            }
        });

        fragmentView = new FrameLayout(context);

        background = new FrameLayout(context);
        background.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        ((ViewGroup) fragmentView).addView(background, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Inflated without attaching, so it can be added with LayoutHelper parameters on the next
        // line.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.upload, background, false);

        background.addView(inflatedView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                LayoutHelper.MATCH_PARENT));

        // Top padding equal to the bar height keeps the form's first row from sitting under the
        // action bar drawn over it.
        inflatedView.setPadding(0, ActionBar.getCurrentActionBarHeight(), 0, 0);

        cardview_icon = inflatedView.findViewById(R.id.cardview_icon);
        cardview_icon.setCardBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        cardview_icon.setStrokeWidth(AndroidUtilities.dp(1));
        cardview_icon.setStrokeColor(Theme.getColor("outlineColor"));

        // In the dark theme the card gets elevation tinted with the background colour as well as
        // the stroke; the same is done for the other cards.
        if (Theme.currentTheme.isDark) {
            ThemeDescription.setElevation(cardview_icon, 1, Theme.getColor("windowBackgroundWhite"),
                    "windowBackgroundWhite");
        }

        icon = inflatedView.findViewById(R.id.icon);
        // Grey background and add symbol act as the placeholder until an icon is loaded.
        icon.setBackgroundColor(0xff616161);
        icon.setImageResource(R.drawable.gmd_add_circle);
        // The result comes back in onActivityResultFragment under PICK_ICON, where the image is
        // compressed and stored in iconPath.
        icon.setOnClickListener(v -> FilePicker.pickSingleFile(UploadActivity.this, "image/*", PICK_ICON));

        // In edit mode, or after saveSelfArgs, this shows the existing icon. A URL or a local path
        // both go to Glide as given.
        if (getArguments().getString("icon") != null) Glide.with(context).load(getArguments().getString("icon")).into(icon);

        TextView textview_icon = inflatedView.findViewById(R.id.textview_icon);
        textview_icon.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));

        TextView textview_app_title = inflatedView.findViewById(R.id.textview_app_title);
        textview_app_title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        /* Edit texts */
        edittext_title = new EditTextBoldCursor(context);
        edittext_title.setBackground(null);
        edittext_title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        edittext_title.setTextSize(20);
        edittext_title.setTransformHintToHeader(true);
        edittext_title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        edittext_title.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8),
                AndroidUtilities.dp(8));
        edittext_title.setHeaderHintColor(0xfffe6262);

        if (getArguments().get("title") != null) edittext_title.setText(getArguments().getString("title"));

        textinputlayout = inflatedView.findViewById(R.id.textinputlayout_title);
        // ColorStateList picks the first entry whose states match. Focused, hovered and any
        // enabled box get the blue header colour, and the empty set catches the rest, such as a
        // disabled box, with the outline colour.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{android.R.attr.state_enabled},
                new int[0]
        };
        int[] colors = new int[]{
                Theme.getColor("windowBackgroundWhiteBlueHeader"),
                Theme.getColor("windowBackgroundWhiteBlueHeader"),
                Theme.getColor("windowBackgroundWhiteBlueHeader"),
                Theme.getColor("outlineColor")
        };
        ColorStateList boxStrokeColors = new ColorStateList(states, colors);
        textinputlayout.setBoxStrokeColorStateList(boxStrokeColors);
        textinputlayout.setDefaultHintTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        textinputlayout.setCounterTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        // The layout must receive its child before the hint and counter are set, which is why
        // addView comes first.
        textinputlayout.addView(edittext_title);
        textinputlayout.setHint("Title");
        textinputlayout.setCounterEnabled(true);
        textinputlayout.setCounterMaxLength(TITLE_LIMIT);
        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), textinputlayout);

        til_whatsnew = inflatedView.findViewById(R.id.textinputlayout_whatsnew);
        til_whatsnew.setHint("What's new");
        til_whatsnew.setBoxStrokeColorStateList(boxStrokeColors);
        til_whatsnew.setDefaultHintTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        til_whatsnew.setCounterTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        til_whatsnew.setCounterEnabled(true);
        til_whatsnew.setCounterMaxLength(WHATSNEW_LIMIT);
        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), til_whatsnew);

        edittext_whatsnew = new EditTextCaption(context);
        edittext_whatsnew.setBackground(null);
        edittext_whatsnew.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        edittext_whatsnew.setTextSize(15);
        edittext_whatsnew.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8),
                AndroidUtilities.dp(8));
        edittext_whatsnew.setWindowView(getParentActivity().getWindow().getDecorView());

        // The what's-new text is only filled when the argument exists, which happens in edit mode.
        if (getArguments().getString("whatsnew") != null) edittext_whatsnew.setText(getArguments().getString("whatsnew"));

        til_whatsnew.addView(edittext_whatsnew);

        til_description = inflatedView.findViewById(R.id.textinputlayout_description);
        til_description.setBoxStrokeColorStateList(boxStrokeColors);
        til_description.setDefaultHintTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        til_description.setCounterTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));
        til_description.setCounterEnabled(true);
        til_description.setCounterMaxLength(DESCRIPTION_LIMIT);
        til_description.setHint("Project description");
        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), til_description);

        edittext_description = new EditTextCaption(context);
        edittext_description.setHintTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        edittext_description.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        edittext_description.setTextSize(15);
        edittext_description.setBackground(null);
        // Text starts at the top of the 100 dp minimum height.
        edittext_description.setGravity(Gravity.TOP);
        // The 100 dp minimum height keeps an empty description box large enough to tap.
        edittext_description.setMinimumHeight(AndroidUtilities.dp(100));
        edittext_description.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8),
                AndroidUtilities.dp(8));

        // Defaults to an empty string, so a new upload starts with no description.
        edittext_description.setText(getArguments().getString("description", ""));

        til_description.addView(edittext_description);

        MaterialCardView cardview_screenshots = inflatedView.findViewById(R.id.cardview_screenshots);
        cardview_screenshots.setCardBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        cardview_screenshots.setStrokeWidth(AndroidUtilities.dp(1));
        cardview_screenshots.setStrokeColor(Theme.getColor("outlineColor"));

        if (Theme.currentTheme.isDark) {
            ThemeDescription.setElevation(cardview_screenshots, 1, Theme.getColor("windowBackgroundWhite"),
                    "windowBackgroundWhite");
        }

        // A vertical list inside the screenshot card. The adapter shares data_screenshots and also
        // supplies the item that starts a new pick.
        recycler_screenshots = new RecyclerListView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // A fresh list each time the view is built; in edit mode the screenshot URLs from the
        // arguments are copied in.
        data_screenshots = new ArrayList<>();

        if (getArguments().getStringArrayList("screenshots") != null) {
            data_screenshots.addAll(getArguments().getStringArrayList("screenshots"));
        }

        adapter = new UploadScreenshotAdapter(data_screenshots);
        recycler_screenshots.setLayoutManager(layoutManager);
        recycler_screenshots.setAdapter(adapter);
        cardview_screenshots.addView(recycler_screenshots, LayoutHelper.createCard(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Items of view type 1 start a pick; a tap on any other item deletes that screenshot,
        // using the tap position directly as the list index.
        recycler_screenshots.setOnItemClickListener((view, position) -> {
            if (adapter.getItemViewType(position) == 1) {
                if (ignoreScreenshot) return;
                // Once the adapter reports six or more items, further taps on the add item do
                // nothing.
                if (adapter.getItemCount() >= 6) return;
                FilePicker.pickSingleFile(UploadActivity.this, "image/*", PICK_IMG);
                // Set after launching so that repeated taps are ignored until
                // onActivityResultFragment clears the flag.
                ignoreScreenshot = true;
            } else {
                data_screenshots.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        cardview_choose = inflatedView.findViewById(R.id.cardview_choose);
        cardview_choose.setCardBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        cardview_choose.setStrokeWidth(AndroidUtilities.dp(1));
        cardview_choose.setStrokeColor(Theme.getColor("outlineColor"));

        cardview_category = inflatedView.findViewById(R.id.cardview_category);
        cardview_category.setCardBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        cardview_category.setStrokeWidth(AndroidUtilities.dp(1));
        cardview_category.setStrokeColor(Theme.getColor("outlineColor"));

        if (Theme.currentTheme.isDark) {
            ThemeDescription.setElevation(cardview_choose, 1, Theme.getColor("windowBackgroundWhite"),
                    "windowBackgroundWhite");
            ThemeDescription.setElevation(cardview_category, 1, Theme.getColor("windowBackgroundWhite"),
                    "windowBackgroundWhite");
        }


        TextView textview1 = inflatedView.findViewById(R.id.textview1);
        textview1.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        TextView txt_header_category = inflatedView.findViewById(R.id.txt_header_category);
        txt_header_category.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        TextView txt_header_project_files = inflatedView.findViewById(R.id.txt_header_project_files);
        txt_header_project_files.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        textview_pick = inflatedView.findViewById(R.id.textview_pick);
        textview_pick.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        textview_category = inflatedView.findViewById(R.id.textview_category);
        textview_category.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        if (getArguments().getString("category") != null) {
            categoryName = getArguments().getString("category");
            textview_category.setText(categoryName);
        }

        LinearLayout linear_category = inflatedView.findViewById(R.id.linear_category);
        LinearLayout linear_choose = inflatedView.findViewById(R.id.linear_choose);
        LinearLayout linear_choose1 = inflatedView.findViewById(R.id.linear_choose1);
        LinearLayout linear_choose2 = inflatedView.findViewById(R.id.linear_choose2);

        linear_category.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
        linear_choose1.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
        linear_choose2.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));

        // The file row stays hidden until a type is chosen in the type dialog, because its click
        // handler reads selectedType.
        linear_choose2.setVisibility(View.GONE);

        ImageView img_category = inflatedView.findViewById(R.id.img_category);
        img_category.setImageResource(R.drawable.ic_file);
        img_category.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

        ImageView img_category_choose = inflatedView.findViewById(R.id.img_category_choose);
        img_category_choose.setImageResource(R.drawable.ic_outline_drop_down_24);
        img_category_choose.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

        ImageView imageview_choose = inflatedView.findViewById(R.id.imageview_choose);
        imageview_choose.setImageResource(R.drawable.ic_file);
        imageview_choose.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

        ImageView imageview_pick = inflatedView.findViewById(R.id.imageview_pick);
        imageview_pick.setImageResource(R.drawable.ic_file);
        imageview_pick.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

        textview_choose = inflatedView.findViewById(R.id.textview_choose);
        textview_choose.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));

        ImageView imageview_choose_add = inflatedView.findViewById(R.id.imageview_choose_add);
        imageview_choose_add.setImageResource(R.drawable.gmd_add_circle);
        imageview_choose_add.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

        // Both lists come from JSON stored in the "server_data" preferences and are parsed by Gson
        // into lists of string maps.
        SharedPreferences sh_server = context.getSharedPreferences("server_data", Context.MODE_PRIVATE);
        project_sources = new Gson().fromJson(sh_server.getString("project_sources", ""),
                new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType());

        /* The plain apk source is not offered here */
        for (HashMap<String,String> map : project_sources) {
            // The loop stops right after the removal because continuing a for-each over a list
            // that has just changed would make its iterator throw ConcurrentModificationException.
            // Only the first "apk" entry is removed.
            if (map.get("value").equals("apk")) {
                project_sources.remove(map);
                break;
            }
        }

        // Captured by the click handler below. Each entry must carry "category_name" and
        // "category_icon", which fill the dialog's parallel name and icon arrays.
        ArrayList<HashMap<String, String>> categoryList = new Gson().fromJson(sh_server.getString("category_list", ""),
                new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType());

        /* SELECT CATEGORY LINEAR */
        linear_category.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select project category");

            // The arrays are rebuilt on each tap and share indexes with categoryList, so the
            // dialog's "which" maps straight back to the entry.
            CharSequence[] category_names = new CharSequence[categoryList.size()];
            Uri[] category_images = new Uri[categoryList.size()];

            for (int i = 0; i < categoryList.size(); i++) {
                category_names[i] = categoryList.get(i).get("category_name");
                category_images[i] = Uri.parse(categoryList.get(i).get("category_icon"));
            }

            // The tapped name becomes categoryName and is shown in the row; checkFields then stops
            // asking for a category.
            builder.setItems(category_names, category_images, (DialogInterface dialog, int which) -> {
                categoryName = (String) category_names[which];
                textview_category.setText(categoryName);
            });

            showDialog(builder.create());
        });


        /* PICK TYPE LINEAR */
        linear_choose1.setOnClickListener(v -> {
            // Same parallel-array pattern as the category dialog, indexed like project_sources.
            CharSequence[] project_source_name = new CharSequence[project_sources.size()];
            Uri[] project_source_icon = new Uri[project_sources.size()];

            for (int i = 0; i < project_sources.size(); i++) {
                project_source_name[i] = project_sources.get(i).get("name");
                project_source_icon[i] = Uri.parse(project_sources.get(i).get("icon"));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Choose project type");

            // Choosing a type clears projectPath, since a file picked for the previous type may
            // not fit the new one. For example, switching sources after picking a file sets the
            // row back to "Select a file" and makes checkFields ask again.
            builder.setItems(project_source_name, project_source_icon, (DialogInterface dialog, int which) -> {
                currentType = project_sources.get(which).get("value");
                selectedType = project_sources.get(which);
                projectPath = null;
                textview_pick.setText("Select a file");

                // Animates the card's bounds so that the file row opening below the type row grows
                // smoothly.
                Transition transition = new ChangeBounds();
                transition.setInterpolator(new FastOutSlowInInterpolator());
                TransitionManager.beginDelayedTransition(cardview_choose, new TransitionSet().addTransition(transition));

                linear_choose2.setVisibility(View.VISIBLE);
                textview_choose.setText(currentType);
            });

            showDialog(builder.create());
        });

        /* PICK FILE LINEAR */
        linear_choose2.setOnClickListener(v -> {
            // One source value opens the project list from the external folder. Every other source
            // opens the system file picker and stores its "extensions" string, which
            // onActivityResultFragment then matches as a file-name suffix.
            if (selectedType.get("value").equals("sketchware_project")) {
                pickProject();
            } else {
                expectedType = selectedType.get("extensions");
                pickFile();
            }
        });

        LinearLayout content = inflatedView.findViewById(R.id.content);

        // Checked means the project is public. It starts checked, and uploadFiles sends
        // "is-public" as 1 or 0 from this state.
        public_cell = new TextCheckCell(context, 8, false);
        public_cell.setDrawCheckRipple(true);
        public_cell.setTextAndValueAndCheck("Visibility", "This project is visible to public.", true, false, false);
        public_cell.setPaddingRelative(0, 0, AndroidUtilities.dp(8), 0);
        content.addView(public_cell);
        public_cell.setOnClickListener(v -> {

            // The message shown is the one for the state after the toggle. If the switch is
            // checked, it shows "only visible to you" and then unchecks on the line below; if not,
            // the reverse.
            if (public_cell.isChecked()) {
                public_cell.setTextAndValueAndCheck("Visibility", "This project is only visible to you.", true, false, false);
            } else {
                public_cell.setTextAndValueAndCheck("Visibility", "This project is visible to public.", false, false, false);
            }
            public_cell.setChecked(!public_cell.isChecked());
        });

        // In edit mode with a private project, one simulated click runs the handler above, leaving
        // the switch off with the private message. New uploads get the default true and stay
        // public.
        if (!getArguments().getBoolean("public", true)) {
            public_cell.performClick();
        }

        allow_comment_cell = new TextCheckCell(context, 8, false);
        allow_comment_cell.setDrawCheckRipple(true);
        allow_comment_cell.setPaddingRelative(0, 0, AndroidUtilities.dp(8), 0);
        allow_comment_cell.setTextAndValueAndCheck("Comments", "People are allowed to comment", true, false, false);
        // Same toggle pattern as the visibility switch. Its state is sent as "allow_comments" in
        // upload.
        allow_comment_cell.setOnClickListener(v -> {

            if (allow_comment_cell.isChecked()) {
                allow_comment_cell.setTextAndValueAndCheck("Comments", "People are not allowed to comment", true, false, false);
            } else {
                allow_comment_cell.setTextAndValueAndCheck("Comments", "People are allowed to comment", false, false, false);
            }
            allow_comment_cell.setChecked(!allow_comment_cell.isChecked());
        });

        content.addView(allow_comment_cell);

        // Added last so the action bar is drawn above the padded form.
        background.addView(actionBar);

        /* WARNING TEXT */
        LinearLayout notif = inflatedView.findViewById(R.id.notif);
        notif.setVisibility(View.GONE);

        if (getArguments().getBoolean("edit_mode", false)) {
            // The stored timestamp is read as seconds since the epoch, as the SECONDS.toMillis
            // conversions below show.
            long published = Utilities.parseInt(getArguments().getString("published_timestamp", "")).intValue();
            long currentTime = System.currentTimeMillis();
            // This counts whole days elapsed since publishing, so the warning hides once 72 hours
            // have passed. The date shown in the warning is always published plus 72 hours.
            int diffInDays = (int) TimeUnit.MILLISECONDS.toDays(currentTime - TimeUnit.SECONDS.toMillis(published));

            // Three days is 259,200,000 ms, added to the publish time to get the date shown in the
            // warning.
            long cooldown = TimeUnit.DAYS.toMillis(3);

            if (diffInDays >= 3) {
                notif.setVisibility(View.GONE);
            } else {
                notif.setVisibility(View.VISIBLE);
                AppCompatImageView warning_icon = notif.findViewById(R.id.warning_icon);
                warning_icon.setImageTintList(ColorStateList.valueOf(Theme.getColor("imageColorSurface")));

                TextView upload_limit_warning = notif.findViewById(R.id.upload_limit_warning);
                // The resource string takes one placeholder, filled with the date and time when
                // the cooldown ends.
                upload_limit_warning.setText(String.format(context.getString(R.string.upload_limit_warning),
                        DateUtils.formatDateTime(context, TimeUnit.SECONDS.toMillis(published) + cooldown,
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
            }
        } else {
            notif.setVisibility(View.GONE);
        }

        return fragmentView;
    }

    /**
     * The three request codes are distinct, so onActivityResultFragment can tell an icon, a
     * screenshot and a project file apart. Code 132 is used separately for the folder permission.
     */
    public static final int PICK_APK = 255;

    public static final int PICK_ICON = 254;

    public static final int PICK_IMG = 253;

    /**
     * The suffix the picked file's name must end with. It is set from the chosen source just
     * before pickFile.
     */
    String expectedType;

    /**
     * The picker accepts any type; the suffix check on expectedType after copying decides whether
     * the file is kept.
     */
    private void pickFile() {
        FilePicker.pickSingleFile(UploadActivity.this, "*/*", PICK_APK);
    }

    /* Check fields */
    private void checkFields() {
        textinputlayout.setErrorEnabled(false);
        til_description.setErrorEnabled(false);
        til_whatsnew.setErrorEnabled(false);

        AndroidUtilities.hideKeyboard(textinputlayout);

        // The icon is checked before the text fields, so a missing icon hides every other error.
        if (iconPath == null) {
            AndroidUtilities.showSnackbar(fragmentView, "Select an icon");
        } else if (TextUtils.isEmpty(edittext_title.getText())) {
            textinputlayout.setError("Field must not be empty");
        } else if (TextUtils.isEmpty(edittext_description.getText())) {
            til_description.setError("Field must not be empty");
        } else if (edittext_title.getText().length() > TITLE_LIMIT) {
            textinputlayout.setError("Field must not exceed max length");
        } else if (edittext_description.getText().length() > DESCRIPTION_LIMIT) {
            til_description.setError("Field must not exceed max length");
        } else if (edittext_whatsnew.getText().length() > WHATSNEW_LIMIT) {
            til_whatsnew.setError("Field must not exceed max length");
        } else if (data_screenshots.size() < 2) {
            AndroidUtilities.showSnackbar(fragmentView, "Upload at least two screenshots");
        } else if (categoryName == null) {
            AndroidUtilities.showSnackbar(fragmentView, "Select a category");
        } else if (!getArguments().getBoolean("edit_mode", false) && currentType == null) {
            AndroidUtilities.showSnackbar(fragmentView, "Select a project type");
        } else if (!getArguments().getBoolean("edit_mode", false) && (projectPath == null || TextUtils.isEmpty(projectPath))) {
            AndroidUtilities.showSnackbar(fragmentView, "Select a file to upload");
        } else {
            // In edit mode an unchanged file leads to a confirmation dialog, and only CONTINUE
            // calls upload; CANCEL leaves the form as it is.
            if (getArguments().getBoolean("edit_mode", false) && projectPath == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Warning");
                builder.setMessage("You haven't changed the project file. Your project will still be uploaded, but it will not show at the top of the list. Continue?");
                builder.setPositiveButton("CONTINUE", (dialog, which) -> upload());
                builder.setNegativeButton("CANCEL", null);
                showDialog(builder.create());
            } else {
                upload();
            }
        }
    }

    /**
     * First of two requests. This one posts the account and text fields, and a successful reply's
     * "message" is the token that uploadFiles sends with the files. The non-cancelable loading
     * dialog stays up until a later step dismisses it or shows an alert in its place.
     */
    public void upload() {
        Dialog dialog = new AlertDialog(getParentActivity(), 3);
        showDialog(dialog);
        dialog.setCancelable(false);

        HashMap<String, String> params = new HashMap<>();
        UserConfig userConfig = UserConfig.getInstance();
        params.put("email", userConfig.getEmail());
        params.put("password", userConfig.getPassword());
        params.put("sha256", Utilities.sha256());
        params.put("uid", String.valueOf(userConfig.getId()));
        params.put("title", edittext_title.getText().toString());
        params.put("description", edittext_description.getText().toString());
        params.put("whatsnew", edittext_whatsnew.getText().toString());
        params.put("demo_link", "");
        params.put("video_url", "");
        params.put("category", categoryName);
        params.put("data_version", "37");
        params.put("project_type", currentType);
        params.put("allow_comments", allow_comment_cell.isChecked() ? "1" : "0");
        params.put("allow_html", "1");

        String url;
        // Edit mode adds the project id and uses the edit endpoint; the rest of the parameters are
        // the same for both modes.
        if (getArguments().getBoolean("edit_mode", false)) {
            params.put("project_id", getArguments().getString("project_id"));
            url = "https://hub.example/api/v2/edit_project.php";
        } else {
            url = "https://hub.example/api/v2/upload_project.php";
        }

        getConnectionsManager().post(url, params, new SyrevexNet.RequestListener() {
            @Override
            public void onResponse(Object response) {
                // The reply must be a JSON object of strings. A parse error, a non-string response
                // or a missing "status" key all end in the catch block, which shows the raw
                // response.
                try {
                    HashMap<String, String> responseMap = new Gson().fromJson((String) response,
                            new TypeToken<HashMap<String, String>>() {}.getType());

                    if (responseMap.get("status").equals("success")) {
                        String token = responseMap.get("message");
                        uploadFiles(token);
                    } else {

                        /* Show exhausted slots activity */
                        if (responseMap.get("status_code").equals("ERR_PROJECT_SLOTS_EXCEEDED")) {
                            ExhaustedSlotsActivity slotActivity = new ExhaustedSlotsActivity();
                            slotActivity.setDelegate(() -> {
                                dismissCurrentDialog();
                                AndroidUtilities.runOnUIThread(() -> upload(), 200);
                            });
                            presentFragment(slotActivity);
                            dismissCurrentDialog();
                        } else {
                            // Every other failure status is handed to the shared error handler
                            // with the whole reply map.
                            AlertsCreator.processError(responseMap, UploadActivity.this);
                        }
                    }
                } catch (Exception e) {
                    AlertsCreator.showSimpleAlert(UploadActivity.this,
                            "Error on server response", "" + response);
                }
            }
        }, TAG);
    }

    /* Upload multiple files */
    @SuppressLint("StaticFieldLeak")
    public void uploadFiles(String token) {

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> files = new HashMap<>();

        params.put("jwt-token", token);
        params.put("is-public", public_cell.isChecked() ? "1" : "0");

        if (getArguments().getBoolean("edit_mode", false)) {
            // A new upload always has projectPath, since checkFields demanded it; in edit mode it
            // may be null or a URL, and then no attachment key is sent.
            if (projectPath != null && !projectPath.startsWith("http")) {
                files.put("attachment", projectPath);
            }
        } else {
            files.put("attachment", projectPath);
        }


        if (getArguments().getBoolean("edit_mode", false)) {
            // iconPath is non-null here because checkFields checked it.
            if (!iconPath.startsWith("http")) {
                files.put("icon", iconPath);
            }
        } else {
            files.put("icon", iconPath);
        }

        // Keys follow the list position from 1. For example, with [remote URL, /local/a.jpg] in
        // edit mode only "screenshot2" is sent, so the server slot matches the shown order.
        for (int i = 0; i < data_screenshots.size(); i++) {
            if (getArguments().getBoolean("edit_mode", false)) {
                if (!data_screenshots.get(i).startsWith("http")) {
                    files.put("screenshot" + (i + 1), data_screenshots.get(i));
                }
            } else {
                files.put("screenshot" + (i + 1), data_screenshots.get(i));
            }
        }

        String url;
        if (getArguments().getBoolean("edit_mode", false)) {
            url = "https://hub.example/api/v2/edit_project_files.php";
        } else {
            url = "https://hub.example/api/v2/upload_project_files.php";
        }

        // The async upload reports its raw reply string to onPostExecute.
        new UploadFileAsync(getParentActivity(), url, params, files) {
            @Override
            public void onPostExecute(String s) {

                // A null parent layout means the screen has already been closed, so the reply is
                // ignored and no dialog is shown.
                if (getParentLayout() != null) {

                    // A failed or unreadable reply shows its error in place of the loading dialog,
                    // and the screen stays open as it was.
                    try {
                        HashMap<String, String> responseMap = new Gson().fromJson(s,
                                new TypeToken<HashMap<String, String>>() {}.getType());
                        if (!responseMap.get("status").equals("success")) {
                            AlertsCreator.processError(responseMap, UploadActivity.this);
                            return;
                        }
                    } catch (Exception e) {
                        AlertsCreator.showSimpleAlert(UploadActivity.this,
                                "Error on server response", "" + s);
                        return;
                    }

                    // The Project passed to the delegate holds the form's current values, with the
                    // same local paths or URLs the form shows.
                    if (delegate != null) {
                        Project project = new Project();
                        project.icon = iconPath;

                        // Only the first five list entries have screenshot fields; any later
                        // entries are not copied.
                        for (int i = 0; i < data_screenshots.size(); i++) {
                            if (i == 0) {
                                project.screenshot1 = data_screenshots.get(i);
                            } else if (i == 1) {
                                project.screenshot2 = data_screenshots.get(i);
                            } else if (i == 2) {
                                project.screenshot3 = data_screenshots.get(i);
                            } else if (i == 3) {
                                project.screenshot4 = data_screenshots.get(i);
                            } else if (i == 4) {
                                project.screenshot5 = data_screenshots.get(i);
                            }
                        }

                        project.description = edittext_description.getText().toString();
                        project.whatsnew = edittext_whatsnew.getText().toString();
                        project.category = categoryName;
                        project.project_type = currentType;
                        project.is_public = public_cell.isChecked() ? "1" : "0";

                        delegate.onProjectUpdated(project);
                    }

                    // The loading dialog is closed before the success dialog, whose EXIT button
                    // closes this screen.
                    dismissCurrentDialog();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.setTitle("Success");
                    builder.setMessage("Project has been uploaded successfully");
                    builder.setPositiveButton("EXIT", (dialog, which) -> finishFragment());
                    showDialog(builder.create());
                }
            }
        }.execute();
    }


    /* Load Sketchware projects to pick one for export */
    public void pickProject() {
        if (!checkPermissions()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(getParentActivity(), 1);
        dialog.setMessage("Loading Sketchware projects");
        showDialog(dialog);
        dialog.setCancelable(false);

        SketchwareUtil.getInstance(context).refresh(context, null);
        pickProject = true;
    }

    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            ignoreScreenshot = false;
            return;
        }

        if (data == null) return;

        /* Check SAF permission */
        if (requestCode == 132) {
            Uri lastUri = data.getData();
            DocumentFile df = DocumentFile.fromTreeUri(context, lastUri);

            if (df == null || df.getName() == null || !df.getName().equals(".sketchware")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Wrong folder");
                builder.setMessage("Please select the correct .sketchware directory" + "\n\n" + "Need help? See this tutorial: https://youtu.be/V8QKYbxmqO4");
                builder.setPositiveButton("TRY AGAIN", (dialogInterface, i) -> SketchwareUtil.getInstance(context).requestPermission(this, 132));
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            } else {
                getParentActivity().getContentResolver().takePersistableUriPermission(lastUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                SketchwareUtil.getInstance(context).savePermission(lastUri);
                pickProject();
            }
        }

        // A size check on the picked document before copying, so a file over 100,000,000 bytes is
        // not copied at all.
        if (requestCode == PICK_APK) {
            Uri uri = data.getData();
            DocumentFile documentFile = DocumentFile.fromSingleUri(getParentActivity(), uri);

            if (documentFile.length() > 100000000) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setTitle("Too large");
                builder.setMessage("The file you are uploading is too large. Syrevex only supports files less than 100 MB.");
                showDialog(builder.create());
                return;
            }
        }

        // All three picks are first copied from the content URI to a local file, whose path
        // arrives in onCopyPostExecute, because the later steps need a real file path.
        if (requestCode == PICK_IMG || requestCode == PICK_ICON || requestCode == PICK_APK) {
            Uri uri = data.getData();

            // Cleared here as well as on failure, so after a successful screenshot pick the add
            // item responds again.
            ignoreScreenshot = false;

            AlertDialog loadingDialog = new AlertDialog(getParentActivity(), 3);
            showDialog(loadingDialog);

            new SingleCopyAsyncTask(uri, getParentActivity(), new CallBackTask() {

                @Override
                public void onCopyPreExecute() {
                }

                @Override
                public void onCopyProgressUpdate(int progress) {
                }

                @Override
                public void onCopyPostExecute(String path, boolean success, String reason) {
                    loadingDialog.dismiss();

                    if (success) {
                        if (requestCode == PICK_IMG) {
                            // Removes only the last extension, so "shot.final.png" becomes
                            // "shot.final", which then follows the "compressed" prefix in the
                            // output name.
                            String imgname = new File(path).getName();
                            if (imgname.contains(".")) {
                                imgname = imgname.substring(0, imgname.lastIndexOf("."));
                            }

                            File compressedImage;
                            try {
                                // Compresses to JPEG at quality 80 with a target length of 1080
                                // into the app's "temp" external files folder. On failure a toast
                                // shows the message and no screenshot is added.
                                compressedImage = new Resizer(getParentActivity())
                                        .setTargetLength(1080)
                                        .setQuality(80)
                                        .setOutputFormat("JPEG")
                                        .setOutputFilename("compressed" + imgname)
                                        .setOutputDirPath(getParentActivity().getExternalFilesDir("temp").getAbsolutePath())
                                        .setSourceImage(new File(path))
                                        .getResizedFile();
                            } catch (Exception e) {
                                AndroidUtilities.showToast("Error: " + e.getMessage());
                                return;
                            }

                            // The compressed file's path, not the copy's, is stored and later
                            // uploaded as a screenshot.
                            data_screenshots.add(compressedImage.getAbsolutePath());
                            adapter.notifyItemInserted(data_screenshots.size());
                            adapter.notifyItemRangeChanged(0, data_screenshots.size());

                            // The uncompressed copy is deleted because only the compressed file is
                            // kept.
                            new File(path).delete();
                        } else if (requestCode == PICK_ICON) {
                            String imgname = new File(path).getName();
                            if (imgname.contains(".")) {
                                imgname = imgname.substring(0, imgname.lastIndexOf("."));
                            }

                            File compressedImage;
                            try {
                                // Same compression as for screenshots, with its own name prefix
                                // and folder. On failure the method just returns, and the previous
                                // icon stays.
                                compressedImage = new Resizer(getParentActivity())
                                        .setTargetLength(1080)
                                        .setQuality(80)
                                        .setOutputFormat("JPEG")
                                        .setOutputFilename("compressed_icon" + imgname)
                                        .setOutputDirPath(getParentActivity().getExternalFilesDir("Temp").getAbsolutePath())
                                        .setSourceImage(new File(path))
                                        .getResizedFile();
                            } catch (Exception e) {
                                return;
                            }

                            iconPath = compressedImage.getAbsolutePath();

                            // Center-cropped to fill the square icon view.
                            Glide.with(getParentActivity()).load(iconPath).centerCrop().into(icon);
                        } else if (requestCode == PICK_APK) {
                            File file = new File(path);

                            // Checked again on the local copy, the file that is actually uploaded.
                            if (file.length() > 100000000) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                                builder.setTitle("Too large");
                                builder.setMessage("The file you are uploading is too large. Syrevex only supports files less than 100 MB.");
                                showDialog(builder.create());
                                return;
                            }

                            // The copy is kept only if its name ends with the chosen source's
                            // suffix. Otherwise it is deleted and projectPath keeps its previous
                            // value.
                            if (file.getName().endsWith(expectedType)) {
                                textview_pick.setText(path);
                                projectPath = path;
                            } else {
                                AndroidUtilities.showSnackbar(fragmentView, "Please select a valid file. (" + expectedType + ")");
                                FileUtil.deleteFile(path);
                            }
                        }

                    } else {
                        AndroidUtilities.showSnackbar(fragmentView, "An error has occurred: " + reason);
                    }
                }
            }).execute();
        }
    }

    /**
     * True between a pickProject call and the next projectFilesDidLoad, so a notification from a
     * refresh this screen did not start is ignored.
     */
    private boolean pickProject;

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.projectFilesDidLoad);
        projectPath = getArguments().getString("projectPath", null);
        iconPath = getArguments().getString("icon");
        currentType = getArguments().getString("project_type");
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.projectFilesDidLoad);
        getConnectionsManager().cancelAll(TAG);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.projectFilesDidLoad) {

            if (pickProject) {
                dismissCurrentDialog();

                /* Init list */
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setTitle("Select a project");

                List<SketchwareProject> projects = new ArrayList<>((ArrayList<SketchwareProject>) args[0]);

                CharSequence[] project_names = new CharSequence[projects.size()];
                Uri[] project_icons = new Uri[projects.size()];

                for (int i = 0; i < projects.size(); i++) {
                    project_names[i] = projects.get(i).getAppName();
                    String icon = projects.get(i).getIcon();

                    DocumentFile documentFile = DocumentFile.fromSingleUri(getParentActivity(), Uri.parse(icon));
                    // DocumentFile.length returns 0 for a missing or empty document, so such a
                    // project shows the fallback icon instead.
                    if (documentFile != null && documentFile.length() == 0) {
                        project_icons[i] = Uri.parse("https://hub.example/storage/source_icons/apk.png");
                    } else {
                        project_icons[i] = Uri.parse(icon);
                    }
                }

                builder.setItems(project_names, project_icons, (dialog, which) -> {

                    // A loading dialog covers the export. The exported file's path becomes
                    // projectPath in the callback, which also dismisses the dialog.
                    showDialog(new AlertDialog(getParentActivity(), 3));

                    ProjectManager.exportProject(projects.get(which).getId(), new SketchwareUtil.EndCallback() {

                        @Override
                        public void onPostExecute(String path) {
                            projectPath = path;
                            textview_pick.setText(projectPath);
                            dismissCurrentDialog();
                        }
                    });
                });

                showDialog(builder.create());
                // Cleared after the dialog opens, so later notifications from other refreshes do
                // not open it again.
                pickProject = false;
            }
        }
    }

    @Override
    public boolean extendActionMode(Menu menu) {
        fillActionModeMenu(menu);
        return true;
    }

    private void fillActionModeMenu(Menu menu) {
        // android.R.id.shareText exists from API 23, so it is only removed from there on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) menu.removeItem(android.R.id.shareText);

        // Each title is styled with the effect it applies, for a preview in the menu. The order
        // values 6 to 12 place the items in this sequence.
        SpannableStringBuilder ssb = new SpannableStringBuilder("Bold");
        ssb.setSpan(new TypefaceSpan(AndroidUtilities.getTypeface("fonts/opensans_bold.ttf")), 0, ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.add(R.id.menu_groupbolditalic, R.id.menu_bold, 6, ssb);

        ssb = new SpannableStringBuilder("Italic");
        ssb.setSpan(new TypefaceSpan(AndroidUtilities.getTypeface("fonts/ritalic.ttf")), 0, ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.add(R.id.menu_groupbolditalic, R.id.menu_italic, 7, ssb);

        ssb = new SpannableStringBuilder("Mono");
        ssb.setSpan(new TypefaceSpan(Typeface.MONOSPACE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.add(R.id.menu_groupbolditalic, R.id.menu_mono, 8, ssb);

        ssb = new SpannableStringBuilder("Strikethrough");
        TextStyleSpan.TextStyleRun run = new TextStyleSpan.TextStyleRun();
        run.flags |= 8; // strikethrough flag
        ssb.setSpan(new TextStyleSpan(run), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.add(R.id.menu_groupbolditalic, R.id.menu_strike, 9, ssb);

        ssb = new SpannableStringBuilder("Underline");
        run = new TextStyleSpan.TextStyleRun();
        run.flags |= 0x10; // underline flag
        ssb.setSpan(new TextStyleSpan(run), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.add(R.id.menu_groupbolditalic, R.id.menu_underline, 10, ssb);

        menu.add(R.id.menu_groupbolditalic, R.id.menu_link, 11, "Create link");
        menu.add(R.id.menu_groupbolditalic, R.id.menu_regular, 12, "Regular");
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {

        ThemeDescription.ThemeDescriptionDelegate updateColors = () -> {
            int[][] states = new int[][]{
                    new int[]{ android.R.attr.state_focused},
                    new int[]{ android.R.attr.state_hovered},
                    new int[]{ android.R.attr.state_enabled},
                    new int[]{ }
            };

            int[] colors = new int[]{
                    Theme.getColor("windowBackgroundWhiteBlueHeader"),
                    Theme.getColor("windowBackgroundWhiteBlueHeader"),
                    Theme.getColor("windowBackgroundWhiteBlueHeader"),
                    Theme.getColor("outlineColor")
            };
            ColorStateList boxStrokeColors = new ColorStateList(states, colors);

            textinputlayout.setBoxStrokeColorStateList(boxStrokeColors);
            til_description.setBoxStrokeColorStateList(boxStrokeColors);
            til_whatsnew.setBoxStrokeColorStateList(boxStrokeColors);

            AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), textinputlayout);
            AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), til_description);
            AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), til_whatsnew);

            cardview_choose.setStrokeColor(Theme.getColor("outlineColor"));
            cardview_icon.setStrokeColor(Theme.getColor("outlineColor"));
        };

        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null,
                updateColors, "outlineColor"));

        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null,
                updateColors, "windowBackgroundWhiteBlueHeader"));

        return themeDescriptions;
    }

    @Override
    public boolean needDelayOpenAnimation() {
        return true;
    }

    @Override
    protected AnimatorSet onCustomTransitionAnimation(boolean isOpen, final Runnable callback) {
        return null;
    }

    /* Check for Sketchware directory permission */
    public boolean checkPermissions() {
        if (!SketchwareUtil.getInstance(getParentActivity()).permissionGranted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setTitle("No permission");
            builder.setMessage("In order to upload your Sketchware projects, the app needs access to your .sketchware project directory");
            builder.setNegativeButton("CANCEL", null);
            builder.setPositiveButton("GRANT", (dialog, which) -> {
                SketchwareUtil.getInstance(getParentActivity()).requestPermission(this, 132);
            });
            showDialog(builder.create());
            return false;
        } else {
            return true;
        }
    }
}
