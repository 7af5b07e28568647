package in.syrevex.app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;

import in.syrevex.app.R;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.cells.LoadingCell;
import in.syrevex.app.ui.fragment.about.ConvenienceBuilder;
import in.syrevex.app.ui.fragment.about.MaterialAboutFragment;
import in.syrevex.app.ui.fragment.about.items.MaterialAboutActionItem;
import in.syrevex.app.ui.fragment.about.items.MaterialAboutItemOnClickAction;
import in.syrevex.app.ui.fragment.about.model.MaterialAboutCard;
import in.syrevex.app.ui.fragment.about.model.MaterialAboutList;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.Utilities;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment whose list starts empty; cards are added only after the metadata request returns status
 * "success".
 */
public class AboutActivity extends MaterialAboutFragment {

    public static final String TAG = AboutActivity.class.getSimpleName();
    private boolean shrugPending;
    private LoadingCell loadingCell;

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setCastShadows(false);
        actionBar.setOccupyStatusBar(true);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
        actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    protected MaterialAboutList getMaterialAboutList(Context context) {
        MaterialAboutList.Builder builder = new MaterialAboutList.Builder();
        // Starts empty; load() adds the cards once the reply arrives.
        return builder.build();
    }

    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Loads only after a forward opening transition, so a backward transition does not add the
        // cards a second time.
        if (isOpen && !backward) {
            start();
            load();
        }
    }

    @Override
    public View createView(Context context) {
        fragmentView = super.createView(context);
        // The cast relies on the superclass view being a CoordinatorLayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) fragmentView;

        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        loadingCell = new LoadingCell(context);
        coordinatorLayout.addView(loadingCell, params);
        // Hidden until load() shows it.
        loadingCell.toggle(false);

        return fragmentView;
    }

    private void load() {
        loadingCell.toggle(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("sha256", Utilities.sha256());

        getConnectionsManager().post("https://api.app.example/api/v3/get_meta_data.php", params, new SyrevexNet.RequestListener() {
            @Override
            public void onResponse(Object response) {
                // The loader is hidden on every reply. Any status other than "success" leaves the
                // list empty.
                loadingCell.toggle(false);
                AboutResponse aboutResponse = new Gson().fromJson(String.valueOf(response), AboutResponse.class);

                if (aboutResponse.status.equals("success")) {
                    Activity activity = getParentActivity();

                    // Each icon is tinted with imageColor using MULTIPLY so it follows the current
                    // theme.
                    Drawable icon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_outline_info_24, activity.getTheme());
                    icon.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));
                    Drawable globeIcon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_globe, activity.getTheme());
                    globeIcon.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));
                    Drawable mailIcon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_email, activity.getTheme());
                    mailIcon.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));
                    Drawable changelogIcon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_history, activity.getTheme());
                    changelogIcon.setColorFilter(new PorterDuffColorFilter(Theme.getColor("imageColor"), PorterDuff.Mode.MULTIPLY));

                    MaterialAboutCard.Builder builder = new MaterialAboutCard.Builder()
                            .cardColor(Theme.getColor("windowBackgroundWhite"))
                            .title("About the app")
                            .titleColor(Theme.getColor("windowBackgroundWhiteBlackText"))
                            .addItem(ConvenienceBuilder.createAppTitleItem(activity))
                            .addItem(ConvenienceBuilder.createSimpleDimText(aboutResponse.app_description))
                            .addItem(
                                    ConvenienceBuilder.createVersionActionItem(activity, icon,
                                            "Version", true)
                                            .setOnLongClickAction(() -> {
                                                // The first long press on Version only shows a toast
                                                // and sets shrugPending; long presses after that
                                                // open ShrugFragment.
                                                if (shrugPending) {
                                                    presentFragment(new ShrugFragment());
                                                } else {
                                                    shrugPending = true;
                                                    AndroidUtilities.showToast("¯\\_(ツ)_/¯");
                                                }
                                            })
                            )
                            .addItem(new MaterialAboutActionItem.Builder()
                                    .icon(changelogIcon)
                                    .text("Change log")
                                    .subText("View change log")
                                    .setOnClickAction(() -> {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                        alertDialog.setTitle("Change log");
                                        // The change log text is built each time the dialog opens,
                                        // from android_changelog.
                                        alertDialog.setMessage(aboutResponse.getAndroidChangelog());
                                        alertDialog.setPositiveButton("OK", null);
                                        showDialog(alertDialog.create());
                                    })
                                    .build()
                            )
                            .addItem(
                                    ConvenienceBuilder.createEmailItem(activity, mailIcon, "Contact",
                                            true, aboutResponse.email_address, "")
                            )
                            .addItem(
                                    ConvenienceBuilder.createWebsiteActionItem(activity, globeIcon, "Website",
                                            true, Uri.parse(aboutResponse.app_website))
                            )
                            .addItem(
                                    ConvenienceBuilder.createWebsiteActionItem(activity, globeIcon, "Terms & Conditions",
                                            false, Uri.parse(aboutResponse.app_tac)
                                    )
                            )
                            .addItem(
                                    ConvenienceBuilder.createWebsiteActionItem(activity, globeIcon, "Privacy Policy",
                                            false, Uri.parse(aboutResponse.app_privacy)
                                    )
                            )
                            .addItem(
                                    ConvenienceBuilder.createWebsiteActionItem(activity, globeIcon, "User Policy",
                                            false, Uri.parse(aboutResponse.app_user_policy)
                                    )
                            );
                    // social_links is optional. Each entry is read by the keys img_url, name and
                    // link.
                    if (aboutResponse.social_links != null) {
                        for (HashMap<String, String> socialLink : aboutResponse.social_links) {
                            builder.addItem(
                                    ConvenienceBuilder.createWebsiteActionItem(activity, socialLink.get("img_url"), socialLink.get("name"),
                                            false, Uri.parse(socialLink.get("link")))
                            );
                        }
                    }
                    MaterialAboutCard aboutCard = builder.build();

                    // Cards appear in this order: about, team members, beta testers.
                    // refreshMaterialAboutList() runs before displayList().
                    getList().addCard(aboutCard)
                            .addCard(addMembers(aboutResponse.team_members, "Team members"))
                            .addCard(addMembers(aboutResponse.beta_testers, "Beta testers"));
                    refreshMaterialAboutList();
                    displayList();

                }
            }
        }, TAG);
    }

    /**
     * Builds one item per member from the keys name, role_name and profilepic; a click opens the
     * profile for the parsed id. members must not be null, since the for-each loop would throw.
     */
    private MaterialAboutCard addMembers(List<HashMap<String, String>> members, String title)  {
        MaterialAboutCard.Builder builder = new MaterialAboutCard.Builder();
        builder.cardColor(Theme.getColor("windowBackgroundWhite"))
                .title(title);
        for (HashMap<String, String> member : members) {
            builder.addItem(new MaterialAboutActionItem.Builder()
                    .text(member.get("name"))
                    .subText(member.get("role_name"))
                    .iconUrl(member.get("profilepic"))
                    .setOnClickAction(new MaterialAboutItemOnClickAction() {
                        @Override
                        public void onClick() {
                            ProfileActivity2 fragment = ProfileActivity2.newInstance(Utilities.parseInt(member.get("id")));
                            presentFragment(fragment);
                        }
                    })
                    .build()
            );
        }
        return builder.build();
    }

    @Override
    public void onFragmentDestroy() {
        // Cancels the TAG request before the superclass teardown, so its callback does not run
        // against a destroyed fragment.
        getConnectionsManager().cancelAll(TAG);
        super.onFragmentDestroy();
    }

    /**
     * Gson fills these fields by matching JSON keys to field names; absent keys stay null.
     */
    private static class AboutResponse {

        public String status;
        public String app_name;
        public String email_address;
        public String app_website;
        public String app_description;
        public String app_tac;
        public String app_privacy;
        public String app_user_policy;

        public List<HashMap<String, String>> team_members;
        public List<HashMap<String, String>> beta_testers;
        public List<HashMap<String, String>> social_links;

        public List<HashMap<String, String>> android_changelog;

        public String getAndroidChangelog() {
            // Example: entries {version 1.0, description Fix} and {version 1.1, description Add}
            // give "Version 1.0\nFix\n\nVersion 1.1\nAdd". An empty list gives "".
            StringBuilder builder = new StringBuilder();
            for (HashMap<String, String> hashMap : android_changelog) {
                builder.append("Version "+hashMap.get("version")+"\n");
                builder.append(hashMap.get("description") + "\n\n");
            }
            // Drop the trailing blank line after the last entry
            if (builder.length() >= 2) {
                builder.delete(builder.length() - 2, builder.length());
            }
            return builder.toString();
        }
    }
}
