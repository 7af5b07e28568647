/*
 * Shows one user's profile: the header details, a grouped list of that user's projects, and admin
 * or owner actions in the action bar. onFragmentCreate reads the target id into currentAccount and
 * registers observers. createView builds the views and, unless a project list was restored,
 * schedules refresh. refresh posts the profile request, fills the header from the reply and passes
 * the projects to setupCategories, which rebuilds the categories list that CategoryAdapter shares.
 * Notifications remove deleted projects or reload the avatar, and saveSelfArgs and restoreSelfArgs
 * carry the loaded state across recreation.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stfalcon.imageviewer.StfalconImageViewer;

import in.syrevex.app.LaunchActivity;
import in.syrevex.app.R;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.ActionBarMenu;
import in.syrevex.app.ui.actionbar.ActionBarMenuItem;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.adapters.CategoryAdapter;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.EmptyTextProgressView;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.components.RecyclerListView;
import in.syrevex.app.ui.models.Category;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.FileLog;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.UserConfig;
import in.syrevex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Throughout this class the inherited currentAccount field holds the id of the profile being
 * viewed, not the signed-in user. A value of -1 means the screen was opened by username and the id
 * is not yet known.
 */
public class ProfileActivity2 extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Every request is tagged with this value, so onFragmentDestroy can cancel all of them at once
     * through cancelAll(TAG).
     */
    private static final String TAG = "ProfileActivity2";
    private ImageView imageview_profile, badge;
    private TextView textview_name, textview_bio, textview_likes, textview_downloads, textview_projects;
    private ActionBarMenu menu;
    private EmptyTextProgressView progressView;
    private RecyclerListView listView;
    private EmptyView emptyView;

    private CategoryAdapter adapter;
    /**
     * This is the same list instance that createView hands to CategoryAdapter, so setupCategories
     * edits it in place and then notifies the adapter. It stays null until createView runs.
     */
    private ArrayList<Category> categories;
    /**
     * Holds the last loaded or restored projects. A null value means nothing has been loaded yet,
     * and createView uses that to decide whether to call refresh. The list is written to the saved
     * state.
     */
    private ArrayList<Project> data_projects;
    private ActionBarMenuItem editItem;
    private ActionBarMenuItem signoutItem;
    /**
     * Holds the viewed profile's badge as parsed from the server. It is kept only so saveSelfArgs
     * can persist it and restoreSelfArgs can redraw the badge.
     */
    private int badgeNumber;
    /**
     * Holds the viewed profile's avatar URL. It is persisted so the header image and the zoom
     * viewer can be rebuilt after a restore without a new request.
     */
    private String profile_url;

    /**
     * The arguments carry either an int "user_id" or a String "username". onFragmentCreate reads
     * the first and refresh reads the second.
     */
    public ProfileActivity2(Bundle args) {
        super(args);
    }

    /**
     * Opens a profile by numeric id, which onFragmentCreate copies into currentAccount.
     */
    public static ProfileActivity2 newInstance(int uid) {
        Bundle args = new Bundle();
        args.putInt("user_id", uid);
        return new ProfileActivity2(args);
    }

    /**
     * Opens a profile by name. No "user_id" is stored, so currentAccount starts at -1 until
     * refresh reads the id from the reply.
     */
    public static ProfileActivity2 newInstance(String username) {
        Bundle args = new Bundle();
        args.putString("username", username);
        return new ProfileActivity2(args);
    }

    /**
     * Rebuilds the category list from scratch. For example, take seven projects: two private, one
     * public that is both editor's choice and verified, and one public that is only verified. The
     * result is Most liked, Private (2), Verified (1), Editor's choice (1), All projects (7). For
     * a badge below 15, the ad is then inserted at index 3, between Verified and Editor's choice.
     */
    public void setupCategories(final ArrayList<Project> projects) {
        // This needs createView to have run, because categories, emptyView and adapter are all
        // created there.
        this.categories.clear();
        // An empty list still continues below and produces a single, empty "All projects" category
        // behind the empty view.
        if(projects.isEmpty()){
            emptyView.toggle(true);
        }
        // The highlight appears only for six or more projects. With five or fewer, no "Most liked
        // project" row is added.
        if (projects.size() > 5) {
            Category category = new Category();
            category.name = "Most liked project";
            category.content_type = 5;
            Project project = projects.get(0);

            for (Project project1 : projects) {
                // Likes are stored as strings and compared through Utilities.parseInt. Because the
                // comparison is strictly greater, a tie keeps the earlier project: with likes "3",
                // "7", "7" the second project wins.
                if (Utilities.parseInt(project1.likes) > Utilities.parseInt(project.likes)) {
                    project = project1;
                }
            }
            category.content = new ArrayList<>();
            category.content.add(project);
            category.hideSeeMore = true;
            categories.add(category);
        }
        ArrayList<Project> editor_choice = new ArrayList<>();
        ArrayList<Project> verified_projects = new ArrayList<>();
        ArrayList<Project> private_projects = new ArrayList<>();
        // Private projects are kept out of both badge groups. A public project that is both
        // editor's choice and verified goes only into Editor's choice, because the verified test
        // excludes editor's choice.
        for (Project project : projects) {
            if (!project.isPublic()) {
                private_projects.add(project);
            } else {
                if (project.isEditorChoice()) {
                    editor_choice.add(project);
                }
                if (project.isVerified() && !project.isEditorChoice()) {
                    verified_projects.add(project);
                }
            }
        }
        if (!private_projects.isEmpty()) {
            Category category = new Category();
            category.name = "Private projects";
            category.hideSeeMore = true;
            category.content_type = 6;
            category.content = private_projects;
            categories.add(category);
        }
        if (!verified_projects.isEmpty()) {
            Category category = new Category();
            category.name = "Verified";
            category.hideSeeMore = true;
            category.content_type = 6;
            category.content = verified_projects;
            categories.add(category);
        }
        if (!editor_choice.isEmpty()) {
            Category category = new Category();
            category.name = "Editor's choice";
            category.content_type = 6;
            category.hideSeeMore = true;
            category.content = editor_choice;
            categories.add(category);
        }
        // This category is added on every call and includes private projects, so categories always
        // has at least one entry after this point.
        Category featured = new Category();
        featured.content = new ArrayList<>();
        featured.content.addAll(projects);
        featured.hideSeeMore = true;
        featured.name = "All projects";
        featured.content_type = 8;
        this.categories.add(featured);

        // Low-badge users get an ad placed before the last two categories
        if (getUserConfig().getBadge() < 15 && this.categories.size() >= 4) {
            Category ad = new Category();
            ad.content = null;
            ad.name = "Advertisement";
            ad.content_type = 7;
            // Inserting at size minus 2 places the ad just before the final two entries. The size
            // of at least 4 means at least two categories already come before that position.
            categories.add(categories.size() - 2, ad);
        }
        // A full reset is signalled, because the list was cleared and rebuilt rather than edited
        // row by row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // args[0] carries the id of the deleted project. The code does nothing until projects have
        // been loaded.
        if (id == NotificationCenter.needDeleteProject) {
            if (data_projects == null) {
                return;
            }
            // Removing from a copy while looping over the original avoids modifying the list being
            // iterated. Every project with a matching id is removed, not only the first one.
            ArrayList<Project> post_list = new ArrayList<>(data_projects);
            boolean found = false;
            Integer projectId = (Integer) args[0];
            for (Project post : data_projects) {
                if (post.getId() == projectId) {
                    post_list.remove(post);
                    found = true;
                }
            }
            // The categories are rebuilt only when something was actually removed. data_projects
            // is replaced by the copy, which is no longer the list object that refresh filled.
            if (found)
                setupCategories(data_projects = post_list);
        } else if (id == NotificationCenter.didUpdateProfile) {
            UserConfig userConfig = getUserConfig();
            Glide.with(getParentActivity()).load(userConfig.getProfileUrl()).signature(new ObjectKey(SharedConfig.profileSignature)).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
        }
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
        actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setOccupyStatusBar(true);
        actionBar.setCastShadows(true);
        // On tablets the bar does not reserve space for the status bar, which undoes the setting
        // made a few lines above.
        if (AndroidUtilities.isTablet())
            actionBar.setOccupyStatusBar(false);
        return actionBar;
    }

    private void setupActionBar() {
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Menu ids map to actions: -1 is back, 2 is sign out, 1 is edit profile, 0 is ban,
                // and 5 is set badge. Id 0 is both the admin icon and its "Ban user" sub-item.
                switch (id) {
                    case -1:
                        finishFragment();
                        break;
                    case 2:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                        builder.setTitle("Confirm action");
                        builder.setMessage("Do you want to sign out?");

                        builder.setPositiveButton("SIGN OUT", (dialogInterface, i) -> {
                            ((LaunchActivity) getParentActivity()).signout();
                        });
                        builder.setNegativeButton("CANCEL", null);
                        showDialog(builder.create());
                        break;
                    case 1:
                        // The edit screen is prefilled from the signed-in user's stored config,
                        // except for the bio, which is taken from the text currently shown.
                        // show_country is "true" only when a country is stored.
                        HashMap<String, String> parameters = new HashMap<>();

                        parameters.put("profile", getUserConfig().getProfileUrl());
                        parameters.put("name", getUserConfig().getName());
                        parameters.put("bio", textview_bio.getText().toString());
                        parameters.put("show_country", TextUtils.isEmpty(UserConfig.getInstance().getCountry()) ? "false" : "true");
                        parameters.put("country", getUserConfig().getCountry());
                        parameters.put("country_code", getUserConfig().getCountryCode());

                        ProfileCreateActivity activity = ProfileCreateActivity.newInstance(parameters);
                        // When editing finishes, the shown name and bio are updated, but only the
                        // name is written back to UserConfig.
                        activity.setDelegate((name, about) -> {
                            textview_name.setText(name);
                            textview_bio.setText(about);

                            getUserConfig().setName(name);
                        });
                        presentFragment(activity);
                        break;
                    case 0:
                        builder = new AlertDialog.Builder(getParentActivity());
                        builder.setTitle("Ban user");
                        builder.setMessage("Indicate below the reason for banning");

                        LinearLayout linearLayout = new LinearLayout(getParentActivity());
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        // Each input is inflated from the same layout with linearLayout as the
                        // parent for layout parameters but without attaching it. The views are
                        // added explicitly with 16dp side margins.
                        TextInputLayout reasonLayout = (TextInputLayout) LayoutInflater.from(getParentActivity()).inflate(R.layout.textinput_workaround, linearLayout, false);
                        TextInputEditText reasonEditText = reasonLayout.findViewById(R.id.workaround_edittext);

                        reasonLayout.setHint("Reason");

                        linearLayout.addView(reasonLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 16, 0, 16, 0));

                        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), reasonLayout);
                        AndroidUtilities.setDefaultOutlineColor(reasonLayout);

                        reasonEditText.setTextColor(Theme.getColor("dialogTextBlack"));
                        reasonEditText.setHintTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
                        reasonLayout.setDefaultHintTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));

                        TextInputLayout timerLayout = (TextInputLayout) LayoutInflater.from(getParentActivity()).inflate(R.layout.textinput_workaround, linearLayout, false);
                        TextInputEditText timerEditText = timerLayout.findViewById(R.id.workaround_edittext);

                        timerLayout.setHint("Timer in days");
                        // The keyboard allows signed decimal numbers, but the text is sent exactly
                        // as typed, with no parsing on this side.
                        timerEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

                        linearLayout.addView(timerLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 16, 0, 16, 0));

                        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), timerLayout);
                        AndroidUtilities.setDefaultOutlineColor(timerLayout);

                        timerEditText.setTextColor(Theme.getColor("dialogTextBlack"));
                        timerEditText.setHintTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
                        timerLayout.setDefaultHintTextColor(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteGrayText2")));

                        builder.setView(linearLayout);

                        builder.setNegativeButton("CANCEL", null);
                        builder.setPositiveButton("BAN", (dialogInterface, i) -> {
                            UserConfig userConfig = UserConfig.getInstance();
                            // The request combines the signed-in user's credentials with ban_uid,
                            // which is the viewed profile's id from currentAccount.
                            HashMap<String, String> map = new HashMap<>();

                            map.put("sha256", Utilities.sha256());
                            map.put("email", userConfig.getEmail());
                            map.put("password", userConfig.getPassword());
                            map.put("uid", String.valueOf(userConfig.getId()));
                            map.put("reason", reasonEditText.getText().toString());
                            map.put("ban_time", timerEditText.getText().toString());
                            map.put("ban_uid", String.valueOf(currentAccount));

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getParentActivity(), 3);
                            // The input dialog is dismissed and a new dialog from builder1 is
                            // shown in its place while the request runs.
                            dismissCurrentDialog();
                            showDialog(builder1.create());

                            AndroidUtilities.hideKeyboard(reasonEditText);

                            SyrevexNet syrevexNet = SyrevexNet.getInstance(getParentActivity());
                            // The request is tagged with TAG, so it is cancelled if the fragment
                            // is destroyed before the reply arrives.
                            syrevexNet.post("https://app.example/api/v2/admin/ban_user.php", map, new SyrevexNet.RequestListener() {
                                @Override
                                public void onResponse(Object response) {
                                    try {
                                        HashMap<String, String> resp = new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
                                        }.getType());
                                        // A reply with status "failed" goes to processError, and
                                        // any other status shows the server's message. A missing
                                        // status or a reply that is not a flat JSON map throws,
                                        // and the catch shows the raw response instead.
                                        if (resp.get("status").equals("failed")) {
                                            AlertsCreator.processError(resp, ProfileActivity2.this);
                                        } else {
                                            AlertsCreator.showSimpleAlert(ProfileActivity2.this, "Server message", resp.get("message"));
                                        }
                                    } catch (Exception e) {
                                        FileLog.e(e);
                                        AlertsCreator.showSimpleAlert(ProfileActivity2.this, "Unknown error", String.valueOf(response));
                                    }
                                }
                            }, TAG);

                        });
                        showDialog(builder.create());
                        break;
                    case 5:
                        builder = new AlertDialog.Builder(getParentActivity());
                        builder.setTitle("Set user badge");
                        CharSequence[] badges = new CharSequence[]{"USER", "VERIFIED", "BETA TESTER", "PREMIUM", "VIP", "MODERATOR", "ADMIN", "DEVELOPER"};
                        // The chosen label itself, picked by the which index, is sent as
                        // badge_name. The server returns the numeric badge.
                        builder.setItems(badges, (dialogInterface, which) -> {
                            AlertDialog alertDialog = new AlertDialog(getParentActivity(), 3);

                            showDialog(alertDialog);

                            HashMap<String, String> data = new HashMap<>();

                            data.put("uid", String.valueOf(getUserConfig().getId()));
                            data.put("email", getUserConfig().getEmail());
                            data.put("password", getUserConfig().getPassword());
                            data.put("profile_uid", String.valueOf(currentAccount));
                            data.put("badge_name", String.valueOf(badges[which]));
                            data.put("sha256", Utilities.sha256());

                            getConnectionsManager().post("https://app.example/api/v2/admin/assign_badge.php", data, new SyrevexNet.RequestListener() {
                                @Override
                                public void onResponse(Object response) {
                                    // The dialog opened when the badge was chosen is dismissed
                                    // before the reply is examined, on both the success path and
                                    // the error path.
                                    dismissCurrentDialog();
                                    try {
                                        HashMap<String, String> data = new Gson().fromJson(String.valueOf(response), new TypeToken<HashMap<String, String>>() {
                                        }.getType());
                                        if (data.get("status").equals("success")) {
                                            // The badge icon is updated only when the server
                                            // includes a "badge" value. Success without that key
                                            // still shows the confirmation but leaves the icon
                                            // unchanged.
                                            if (data.containsKey("badge")) {
                                                UserConfig.User.updateBadge(Utilities.parseInt(data.get("badge")), badge, getParentActivity());
                                            }
                                            AlertsCreator.showSimpleAlert(ProfileActivity2.this, "Success", "Badge has been changed.");
                                        } else {
                                            AlertsCreator.processError(data, ProfileActivity2.this);
                                        }
                                    } catch (Exception e) {
                                        AlertsCreator.showSimpleAlert(ProfileActivity2.this, "Server sent an unknown response", "" + response);
                                    }
                                }
                            }, TAG);
                        });
                        showDialog(builder.create());

                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();
        // The admin icon and its ban and badge sub-items are shown only to signed-in users with a
        // badge of 40 or higher.
        if (getUserConfig().getBadge() >= 40) {
            ActionBarMenuItem item = menu.addItem(0, R.drawable.actions_addadmin);
            if (getUserConfig().getBadge() >= 40) {
                item.addSubItem(0, "Ban user");
                item.addSubItem(5, "Set badge");
            }
        }
        // This compares against the id taken from the arguments. setupActionBar runs before
        // refresh, so an id learned later from the server never adds the sign-out item.
        if (getUserConfig().getId() == currentAccount)
            signoutItem = menu.addItem(2, R.drawable.ic_signout_white);
        actionBar.createMenu();
    }

    @Override
    public View createView(Context context) {
        setupActionBar();

        // The whole screen scrolls as one unit. fillViewport stretches the frame to the screen
        // height, and the inner list has nested scrolling turned off so the outer view drives
        // scrolling.
        fragmentView = new NestedScrollView(context);
        NestedScrollView scrollView = (NestedScrollView) fragmentView;
        scrollView.setFillViewport(true);

        FrameLayout frameLayout = new FrameLayout(context);
        scrollView.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Passing frameLayout as the root attaches the inflated layout to it, and the returned
        // view is frameLayout itself, which all the findViewById calls search.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_new, frameLayout);
        imageview_profile = view.findViewById(R.id.img_profile);
        textview_name = view.findViewById(R.id.textview_name);
        textview_bio = view.findViewById(R.id.textview_bio);
        textview_likes = view.findViewById(R.id.txt_likes);
        textview_projects = view.findViewById(R.id.txt_projects);
        textview_downloads = view.findViewById(R.id.txt_downloads);
        badge = view.findViewById(R.id.profile_badge);
        badge.setBackground(Theme.createSimpleSelectorCircleDrawable(AndroidUtilities.dp(24), Theme.getColor("badge_background"), Color.WHITE));
        badge.setOnClickListener((v) -> {
            AboutBadgesBottomdialogFragment dialogFragment = new AboutBadgesBottomdialogFragment();
            // This cast requires the context passed to createView to be an AppCompatActivity,
            // because the bottom sheet needs its support fragment manager.
            AppCompatActivity activity = (AppCompatActivity) context;
            dialogFragment.show(activity.getSupportFragmentManager(), "badges");
        });

        // The list is created before the adapter so that both share the same instance, which
        // setupCategories later fills.
        this.categories = new ArrayList<>();

        FrameLayout listView_container = view.findViewById(R.id.listview_container);
        listView = new RecyclerListView(context);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter = new CategoryAdapter(this, categories));

        listView_container.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        progressView = new EmptyTextProgressView(context);
        progressView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        progressView.setShowAtCenter(true);

        // The progress view covers the whole content frame, including the header, while the empty
        // view covers only the list area.
        frameLayout.addView(progressView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        listView_container.addView(emptyView = new EmptyView(context), LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        emptyView.toggle(false);
        // A load is started only when no project list was restored. It is posted 50 ms later on
        // the UI thread instead of running inside createView.
        if (data_projects == null) {
            AndroidUtilities.runOnUIThread(() -> {
                refresh();
            }, 50);
        }
        return fragmentView;
    }

    private void setLoading(boolean loading) {
        // Visibility changes are animated across the whole fragment view, so this method may be
        // called only after createView.
        TransitionManager.beginDelayedTransition((ViewGroup) fragmentView);
        if (loading) {
            listView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            progressView.showProgress();
        } else {
            listView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // The id defaults to -1 when the fragment was created through the username factory.
        currentAccount = getArguments().getInt("user_id", -1);

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.needDeleteProject);
        // Avatar updates matter only for the signed-in user's own profile. onFragmentDestroy
        // repeats the same comparison when it removes the observer.
        if (currentAccount == getUserConfig().getId()) {
            NotificationCenter.getInstance().addObserver(this, NotificationCenter.didUpdateProfile);
        }
        return true;
    }

    @Override
    public void saveSelfArgs(Bundle outState) {
        // Each view may still be null if the view was never created, so each text is saved only
        // when its view exists. The project list is saved as a parcelable list.
        outState.putParcelableArrayList("data_projects", data_projects);
        if (textview_name != null) {
            outState.putString("name", textview_name.getText().toString());
        }
        if (textview_bio != null) {
            outState.putString("bio", textview_bio.getText().toString());
        }
        outState.putInt("badge", badgeNumber);
        if (textview_likes != null) {
            outState.putString("likes", textview_likes.getText().toString());
        }
        if (textview_downloads != null) {
            outState.putString("downloads", textview_downloads.getText().toString());
        }
        if (textview_projects != null) {
            outState.putString("projects", textview_projects.getText().toString());
        }
        outState.putString("profile_url", profile_url);
    }

    @Override
    public void restoreSelfArgs(Bundle args) {
        // The list and progress views are switched only when the view hierarchy already exists.
        // Otherwise the restored projects wait in data_projects, and createView skips refresh
        // because the list is not null.
        data_projects = args.getParcelableArrayList("data_projects");
        if (listView != null && adapter != null) {
            listView.show();
            listView.setVisibility(View.VISIBLE);
            if(progressView!=null)
                progressView.setVisibility(View.GONE);
            setupCategories(data_projects);
        }
        // The owner's edit action is added the same way as after a successful refresh.
        if (getUserConfig().getId() == currentAccount)
            editItem = actionBar.createMenu().addItem(1, R.drawable.ic_baseline_edit_24);
        // The defaults apply when a key is missing from the saved bundle.
        if (textview_name != null)
            textview_name.setText(args.getString("name", "Unknown"));
        if (textview_bio != null) {
            textview_bio.setText(args.getString("bio", "unknown"));
        }
        badgeNumber = args.getInt("badge");
        if (badge != null)
            UserConfig.User.updateBadge(badgeNumber, badge, getParentActivity());
        if (textview_likes != null) {
            textview_likes.setText(args.getString("likes", "0"));
        }
        if (textview_downloads != null) {
            textview_downloads.setText(args.getString("downloads", "0"));
        }
        if (textview_projects != null) {
            textview_projects.setText(args.getString("projects", "0"));
        }
        profile_url = args.getString("profile_url", "");
        if (imageview_profile != null) {
            // The cache signature is used only when this is the signed-in user's own avatar URL,
            // matching the rule used in refresh and in the update notification.
            if (getUserConfig().getProfileUrl().equals(profile_url)) {
                Glide.with(getParentActivity()).load(profile_url).signature(new ObjectKey(SharedConfig.profileSignature)).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
            } else {
                Glide.with(getParentActivity()).load(profile_url).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
            }
            imageview_profile.setOnClickListener((v) -> {
                // The viewer's lambda parameter hides the field of the same name, so Glide loads
                // into the viewer's own image view, not the header avatar.
                new StfalconImageViewer.Builder<String>(getParentActivity(), Arrays.asList(profile_url), (imageview_profile, image) -> Glide.with(imageview_profile).load(image).into(imageview_profile)).allowZooming(true).allowSwipeToDismiss(true).withTransitionFrom(imageview_profile).show();
            });
        }
    }

    @Override
    protected void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
    }

    @Override
    public void onFragmentDestroy() {
        // Both observers are removed and every request tagged with TAG is cancelled, so no reply
        // can touch the views after destruction.
        super.onFragmentDestroy();
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.needDeleteProject);
        if (currentAccount == getUserConfig().getId()) {
            NotificationCenter.getInstance().removeObserver(this, NotificationCenter.didUpdateProfile);
        }
        getConnectionsManager().cancelAll(TAG);
    }

    /**
     * Loads the profile. The progress view shows until the reply arrives, and success or any
     * failure turns it off again.
     */
    private void refresh() {
        setLoading(true);
        HashMap<String, String> map = new HashMap<>();
        UserConfig userConfig = UserConfig.getInstance();

        map.put("email", userConfig.getEmail());
        map.put("password", userConfig.getPassword());
        map.put("sha256", Utilities.sha256());
        map.put("uid", "" + userConfig.getId());
        // The profile is identified by profile_uid when the id is known and by user_name when the
        // screen was opened by name. Both can be sent together.
        if (currentAccount != -1)
            map.put("profile_uid", "" + currentAccount);
        if (getArguments().getString("username", null) != null) {
            map.put("user_name", getArguments().getString("username"));
        }

        getConnectionsManager().post("https://app.example/api/v2/view_profile.php", map, new SyrevexNet.RequestListener() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The reply is a flat map whose "user_details" and "user_projects" values are
                    // themselves JSON strings, so each is parsed a second time.
                    HashMap<String, String> resp = new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (resp != null && resp.get("status") != null && resp.get("status").equals("success")) {
                        HashMap<String, String> user_details = new Gson().fromJson(resp.get("user_details"), new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        // A profile opened by name learns its user id here, for the admin actions.
                        if (currentAccount == -1)
                            currentAccount = Utilities.parseInt(user_details.get("id"));

                        textview_name.setText(user_details.get("name"));
                        textview_bio.setText(user_details.get("about"));

                        badgeNumber = Utilities.parseInt(user_details.get("badge"));
                        UserConfig.User.updateBadge(badgeNumber, badge, getParentActivity());

                        // The counts are shown exactly as the server's strings, with no number
                        // formatting.
                        textview_likes.setText(user_details.get("likes_count"));
                        textview_projects.setText(user_details.get("projects_count"));
                        textview_downloads.setText(user_details.get("downloads_count"));
                        profile_url = user_details.get("profilepic");
                        // As elsewhere in this class, the cache signature is applied only when the
                        // avatar URL equals the signed-in user's own URL.
                        if (getUserConfig().getProfileUrl().equals(user_details.get("profilepic"))) {
                            Glide.with(getParentActivity()).load(user_details.get("profilepic")).signature(new ObjectKey(SharedConfig.profileSignature)).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
                        } else {
                            Glide.with(getParentActivity()).load(user_details.get("profilepic")).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
                        }
                        imageview_profile.setOnClickListener((v) -> {
                            new StfalconImageViewer.Builder<String>(getParentActivity(), Arrays.asList(user_details.get("profilepic")), (imageview_profile, image) -> {
                                if (getUserConfig().getProfileUrl().equals(image)) {
                                    Glide.with(imageview_profile).load(image).signature(new ObjectKey(SharedConfig.profileSignature)).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
                                } else {
                                    Glide.with(imageview_profile).load(image).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(imageview_profile);
                                }
                            }).allowZooming(true).allowSwipeToDismiss(true).withTransitionFrom(imageview_profile).show();
                        });
                        // A missing "user_projects" value parses to null and leaves the previous
                        // list untouched. Otherwise the same list object is cleared and refilled.
                        ArrayList<Project> projects = new Gson().fromJson(resp.get("user_projects"), new TypeToken<ArrayList<Project>>() {
                        }.getType());
                        if (data_projects == null)
                            data_projects = new ArrayList<>();
                        if (projects != null) {
                            data_projects.clear();
                            data_projects.addAll(projects);
                        }
                        setupCategories(data_projects);
                        // Only the owner of the profile gets the edit action, and this check uses
                        // the id that may have just been learned above.
                        if (getUserConfig().getId() == currentAccount)
                            editItem = actionBar.createMenu().addItem(1, R.drawable.ic_baseline_edit_24);
                        setLoading(false);
                    } else {
                        // A reply that parses but does not report success goes to processError
                        // with the parsed map.
                        setLoading(false);
                        AlertsCreator.processError(resp, ProfileActivity2.this);
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the reply, including parse errors and
                    // missing fields, ends the loading state and shows the raw response.
                    setLoading(false);
                    AlertsCreator.showSimpleAlert(ProfileActivity2.this, "Unknown error", String.valueOf(response));
                }
            }
        }, TAG);
    }

    /**
     * Placeholder shown over the list area when the user has no projects. setupCategories shows
     * it, and createView hides it at startup.
     */
    private class EmptyView extends LinearLayout {
        private final TextView text;
        private final ImageView icon;

        public EmptyView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
            this.icon = new ImageView(context);
            addView(icon, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            this.text = new TextView(context);
            text.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            // The typeface is loaded from this font asset path.
            text.setTypeface(AndroidUtilities.getTypeface("fonts/opensans_bold.ttf"));
            text.setTextSize(18);
            text.setText("The user has no projects, yet.");
            addView(text, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        }

        public void toggle(boolean show) {
            // The change is animated across the whole fragment view, so toggle must not be called
            // before createView has set fragmentView.
            TransitionManager.beginDelayedTransition((ViewGroup) fragmentView);
            if (show) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }
}
