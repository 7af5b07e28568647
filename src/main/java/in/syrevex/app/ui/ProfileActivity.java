/*
 * Shows one user's profile, chosen by the "user_id" argument, and loads it from the server.
 * createView builds the action bar menu, the inflated profile layout and a skeleton copy of it,
 * then posts a profile request. While the request runs, setLoading swaps the real layout for the
 * skeleton. The response fills the texts, the picture and the shared project list, and adds an
 * edit button when the profile is the signed-in user's own. A ban dialog, offered by badge level,
 * posts a report with the typed reason.
 */
package in.syrevex.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.R;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.ActionBarMenu;
import in.syrevex.app.ui.actionbar.ActionBarMenuItem;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.actionbar.ThemeDescription;
import in.syrevex.app.ui.adapters.ProjectAdapter;
import in.syrevex.app.ui.cells.ProjectListCell;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.EditTextBoldCursor;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.components.RecyclerListView;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.FileLog;
import in.syrevex.app.utils.UserConfig;
import in.syrevex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProfileActivity extends BaseFragment {

	public final static String TAG = "ProfileActivity";

	/**
	 * The id of the profile being shown, read from the arguments; compared with the signed-in
	 * user's id to decide whether the edit button appears.
	 */
	private int currentAccount;
	private ImageView imageview_profile;
	private BackDrawable backDrawable;

	/**
	 * Skeleton of five project rows, used as the list's empty view.
	 */
	private ShimmerLayout shimmerLayout;
	/**
	 * Skeleton of the whole profile, visible only while setLoading(true) is in effect.
	 */
	private ShimmerLayout2 shimmerLayout2;
	private ProjectAdapter adapter;
	/**
	 * Shared with the adapter and filled in place by the profile response; restoreSelfArgs may
	 * replace it.
	 */
	private ArrayList<Project> data_projects = new ArrayList<>();

	private TextView txt5, txt7, txt9, textview_name, textview_role, textview_bio, txt_likes, txt_projects, txt_downloads, textview_projects_title;
	private LinearLayout linear_projects, linear_status;
	private RecyclerListView listView;
	private ActionBarMenuItem editItem;
	/**
	 * Set from inflate with frameLayout as parent, so it is frameLayout itself, and hiding it
	 * hides the whole real profile.
	 */
	private View root;

	public ProfileActivity(Bundle args) {
		super(args);
	}

	/**
	 * The id is stored under "user_id", the key onFragmentCreate reads back.
	 */
	public static ProfileActivity newInstance(int user_id) {
		Bundle args = new Bundle();
		args.putInt("user_id", user_id);
		return new ProfileActivity(args);
	}

	@Override
	public ActionBar createActionBar(Context context) {
		ActionBar actionBar = new ActionBar(context);
		actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
		actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);

		actionBar.setBackButtonDrawable(backDrawable = new BackDrawable(false));
		actionBar.setCastShadows(true);

		// On tablets the bar does not reserve room for the status bar.
		if (AndroidUtilities.isTablet()) {
			actionBar.setOccupyStatusBar(false);
		}

		return actionBar;
	}

	@Override
	public boolean onFragmentCreate() {
		// Falls back to 0 when the argument is absent.
		currentAccount = getArguments().getInt("user_id", 0);
		return true;
	}

	@Override
	public void saveSelfArgs(Bundle args) {
		args.putParcelableArrayList("data_projects", data_projects);
	}

	@Override
	public void restoreSelfArgs(Bundle args) {
		// Gives null when no list was saved; the profile response creates a new list in that case.
		data_projects = args.getParcelableArrayList("data_projects");
	}

	@Override
	public View createView(Context context) {

		// Ids handled here: -1 is the back button, 0 the "Ban user" sub-item, 1 the edit item
		// added after the profile loads.
		actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
			@Override
			public void onItemClick(int id) {
				if (id == -1) {
					finishFragment();
					return;
				}

				if (id == 0) {

					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Ban user");
					builder.setMessage("Indicate below the reason for banning");

					TextInputLayout root = new TextInputLayout(context);
					EditTextBoldCursor editText = new EditTextBoldCursor(context);
					root.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 24, 0, 24, 0));
					root.setHint("Reason");
					root.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_FILLED);
					editText.setBackground(null);
					builder.setView(root);

					// The report carries the caller's stored credentials, the typed reason and the
					// shown profile's id as "ban_uid".
					builder.setPositiveButton("REPORT", (dialog, which) -> {

						UserConfig uc = UserConfig.getInstance();
						HashMap<String, String> apiParams = new HashMap<>();
						apiParams.put("sha256", Utilities.sha256());
						apiParams.put("email", uc.getEmail());
						apiParams.put("password", uc.getPassword());
						apiParams.put("uid", String.valueOf(uc.getId()));
						apiParams.put("reason", editText.getText().toString());
						apiParams.put("ban_uid", String.valueOf(currentAccount));

						// A second dialog, built with style 3, replaces the ban dialog while the
						// request runs; onResponse dismisses it.
						AlertDialog.Builder builder2 = new AlertDialog.Builder(context, 3);
						dismissCurrentDialog();
						showDialog(builder2.create());

						AndroidUtilities.hideKeyboard(editText);

						SyrevexNet.getInstance(context).post("https://projects.example/api/v2/report.php", apiParams, new SyrevexNet.RequestListener() {
							@Override
							public void onResponse(Object response) {
								// Dismissed first so that an error dialog from processError can
								// take its place.
								dismissCurrentDialog();
								try {
									HashMap snap;
									// The reply is parsed as a flat map of strings. Only "failed"
									// shows an error; other statuses end quietly, and a parse
									// error or a missing status (a NullPointerException on equals)
									// is caught and logged.
									snap = new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
									}.getType());

									String status = (String) snap.get("status");
									if (status.equals("failed")) {
										AlertsCreator.processError(snap, ProfileActivity.this);
									}
								} catch (Exception e) {
									FileLog.e(e);
								}
							}
						}, ProfileActivity.TAG);
					});

					showDialog(builder.create());
				}

				if (id == 1) {
					// Prefills the edit screen: name and profile URL from the stored user, the bio
					// from what is on screen. For example, a stored country of "" gives
					// show_country "false", while any non-empty country gives "true".
					HashMap<String, String> dt = new HashMap<>();
					dt.put("profile", getUserConfig().getProfileUrl());
					dt.put("name", getUserConfig().getName());
					dt.put("bio", textview_bio.getText().toString());
					dt.put("show_country", TextUtils.isEmpty(UserConfig.getInstance().getCountry()) ? "false" : "true");
					dt.put("country", getUserConfig().getCountry());
					dt.put("country_code", getUserConfig().getCountryCode());

					presentFragment(ProfileCreateActivity.newInstance(dt));
				}

			}
		});

		ActionBarMenu menu = actionBar.createMenu();
		// With badge 45 the admin button appears with no sub-items; with badge 55 it also gets
		// "Ban user" with id 0. Below 40 there is no button.
		if (getUserConfig().getBadge() >= 40) {
			// The button has an id of its own: without the sub-item below, a tap runs no action.
			ActionBarMenuItem item = menu.addItem(10, R.drawable.actions_addadmin);
			if (getUserConfig().getBadge() >= 50) {
				item.addSubItem(0, "Ban user");
			}
		}

		// The outer frame holds the real profile container and, on top, the skeleton; setLoading
		// switches which one is visible.
		fragmentView = new FrameLayout(context);
		FrameLayout frameLayout = new FrameLayout(context);
		((ViewGroup) fragmentView).addView(frameLayout);

		shimmerLayout2 = new ShimmerLayout2(context);
		Shimmer shimmer1 = new Shimmer.AlphaHighlightBuilder().setHighlightAlpha(0.4f).build();
		shimmerLayout2.setShimmer(shimmer1);

		((ViewGroup) fragmentView).addView(shimmerLayout2);
		shimmerLayout2.setVisibility(View.GONE);

		// The layout is attached to frameLayout, and the returned view is that frame.
		root = LayoutInflater.from(context).inflate(R.layout.profile, frameLayout);
		textview_name = root.findViewById(R.id.textview_name);
		textview_role = root.findViewById(R.id.textview_role);
		textview_bio = root.findViewById(R.id.textview_bio);
		txt_likes = root.findViewById(R.id.txt_likes);
		txt_projects = root.findViewById(R.id.txt_projects);
		txt_downloads = root.findViewById(R.id.txt_downloads);
		imageview_profile = root.findViewById(R.id.imageview_profile);
		textview_projects_title = root.findViewById(R.id.textview_projects_title);
		linear_projects = root.findViewById(R.id.linear_projects);
		linear_status = root.findViewById(R.id.linear_status);

		txt5 = root.findViewById(R.id.textview5);
		txt7 = root.findViewById(R.id.textview7);
		txt9 = root.findViewById(R.id.textview9);

		// Colours are applied once here; getThemeDescriptions recolours the same views when the
		// theme changes.
		int primaryColor = Theme.getColor("windowBackgroundWhiteBlackText");
		int secondaryColor = Theme.getColor("windowBackgroundWhiteGrayText2");
		txt5.setTextColor(secondaryColor);
		txt7.setTextColor(secondaryColor);
		txt9.setTextColor(secondaryColor);
		textview_name.setTextColor(primaryColor);
		textview_role.setTextColor(secondaryColor);
		textview_bio.setTextColor(primaryColor);
		txt_likes.setTextColor(primaryColor);
		txt_downloads.setTextColor(primaryColor);
		txt_projects.setTextColor(primaryColor);
		textview_projects_title.setTextColor(primaryColor);

		linear_status.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		// The adapter is handed data_projects, so later in-place changes to that list show up
		// after notifyDataSetChanged.
		adapter = new ProjectAdapter(context, data_projects, 1);
		listView = new RecyclerListView(context);
		listView.setEmptyView(shimmerLayout);
		// The list is hidden while the adapter is empty, and it takes no part in nested scrolling
		// with its parent.
		listView.setHideIfEmpty(true);
		listView.setNestedScrollingEnabled(false);
		listView.setLayoutManager(layoutManager);
		listView.setAdapter(adapter);
		linear_projects.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

		// Shimmer Layout
		shimmerLayout = new ShimmerLayout(context);

		// API REQUEST
		HashMap<String, String> params = new HashMap<>();
		UserConfig uc = UserConfig.getInstance();
		params.put("email", uc.getEmail());
		params.put("password", uc.getPassword());
		params.put("sha256", Utilities.sha256());
		params.put("uid", "" + uc.getId());
		params.put("profile_uid", "" + currentAccount);
		// Shows the skeleton before posting; onResponse turns it off at its end in both the
		// success and the error branch.
		setLoading(true);
		SyrevexNet.getInstance(context).post("https://projects.example/api/v2/view_profile.php", params, new SyrevexNet.RequestListener() {
			@Override
			public void onResponse(Object response) {

				dismissCurrentDialog();

				HashMap snap;
				snap = new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
				}.getType());

				// Every top-level key and value of the reply is logged under TAG.
				Iterator hmIterator = snap.entrySet().iterator();

				while (hmIterator.hasNext()) {
					Map.Entry mapElement = (Map.Entry) hmIterator.next();
					Log.d(TAG, "Profile response " + mapElement.getKey() + " : " + mapElement.getValue());
				}

				// The null check comes first, so a reply without "status" goes to processError
				// rather than failing on equals.
				if (snap.get("status") != null && snap.get("status").equals("success")) {
					Object userDetailsObject = snap.get("user_details");

					HashMap userDetails;
					// "user_details" arrives as a JSON string inside the outer map, so it is
					// parsed a second time into its own string map.
					userDetails = new Gson().fromJson((String) userDetailsObject, new TypeToken<HashMap<String, String>>() {
					}.getType());

					textview_name.setText((String) userDetails.get("name"));
					textview_bio.setText((String) userDetails.get("about"));
					// The badge string is parsed to an int and turned into a role name by
					// UserConfig.User.getName.
					textview_role.setText(UserConfig.User.getName(Utilities.parseInt((String) userDetails.get("badge"))));

					// Counters
					txt_likes.setText((String) userDetails.get("likes_count"));
					txt_projects.setText((String) userDetails.get("projects_count"));
					txt_downloads.setText((String) userDetails.get("downloads_count"));

					Glide.with(context).load((String) userDetails.get("profilepic")).into(imageview_profile);

					// Project List
					Object object_projects = snap.get("user_projects");
					// "user_projects" is likewise a nested JSON string, parsed here into Project
					// objects.
					ArrayList<Project> arrayList = new Gson().fromJson((String) object_projects, new TypeToken<ArrayList<Project>>() {
					}.getType());

					// The list is refilled in place instead of being reassigned. When the parsed
					// array is null, the previous rows stay.
					if (data_projects == null) data_projects = new ArrayList<>();
					if (arrayList != null) {
						data_projects.clear();
						data_projects.addAll(arrayList);
						adapter.notifyDataSetChanged();
					}

					// Set Edit Button in ActionBar
					if (getUserConfig().getId() == currentAccount) {
						editItem = menu.addItem(1, R.drawable.ic_baseline_edit_24);
					}

				} else {
					AlertsCreator.processError(snap, ProfileActivity.this);
				}
				setLoading(false);
			}
		}, TAG);

		// The position indexes data_projects, the same list the adapter shows.
		listView.setOnItemClickListener((view, position) -> {
			presentFragment(ViewActivity.newInstance(data_projects.get(position), view));
		});

		return fragmentView;
	}

	@Override
	public ArrayList<ThemeDescription> getThemeDescriptions() {
		// Each entry pairs a view, and a flag for which property to recolour, with a colour key;
		// the keys match those applied in createView.
		ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "actionBarDefaultTitle"));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, "actionBarDefaultSelector"));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "actionBarDefault"));
		themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "windowBackgroundWhite"));
		themeDescriptions.add(new ThemeDescription(textview_name, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(textview_bio, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(textview_role, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteGrayText2"));
		// For ProjectListCell rows, the cells' "title" field is recoloured.
		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{ProjectListCell.class}, new String[]{"title"}, null, null, null,
			"windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(txt_projects, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(txt_likes, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(txt_downloads, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		themeDescriptions.add(new ThemeDescription(linear_status, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "windowBackgroundWhite"));
		themeDescriptions.add(new ThemeDescription(textview_projects_title, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, "windowBackgroundWhiteBlackText"));
		// The "author" and "size" fields of project cells get the secondary grey.
		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{ProjectListCell.class}, new String[]{"author", "size"}, null, null, null,
			"windowBackgroundWhiteGrayText2"));

		return themeDescriptions;
	}

	/**
	 * Does nothing before createView has built the view tree; otherwise the visibility swap below
	 * is animated as a transition.
	 */
	private void setLoading(boolean loading) {
		if (fragmentView == null) return;

		TransitionManager.beginDelayedTransition((ViewGroup) fragmentView);

		if (loading) {
			root.setVisibility(View.GONE);
			shimmerLayout2.setVisibility(View.VISIBLE);
			shimmerLayout2.startShimmer();
		} else {
			root.setVisibility(View.VISIBLE);
			shimmerLayout2.setVisibility(View.GONE);
			shimmerLayout2.stopShimmer();
		}

	}

	/**
	 * Five project-row layouts stacked vertically, with each text made transparent over a grey
	 * block and the icon cleared. The shimmer starts as soon as the view is built.
	 */
	private static class ShimmerLayout extends ShimmerFrameLayout {

		public ShimmerLayout(Context context) {
			super(context);
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);

			for (int i = 0; i < 5; i++) {
				View root = LayoutInflater.from(context).inflate(R.layout.project_list, linearLayout, false);
				linearLayout.addView(root, new LinearLayout.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

				TextView txt1 = root.findViewById(R.id.title);
				txt1.setTextColor(Color.TRANSPARENT);
				root.findViewById(R.id.title).setBackgroundColor(0xffdddddd);

				TextView txt2 = root.findViewById(R.id.category);
				txt2.setTextColor(Color.TRANSPARENT);
				root.findViewById(R.id.category).setBackgroundColor(0xffdddddd);

				TextView txt3 = root.findViewById(R.id.textview_size);
				txt3.setTextColor(Color.TRANSPARENT);
				root.findViewById(R.id.textview_size).setBackgroundColor(0xffdddddd);

				ImageView imageView = root.findViewById(R.id.icon);
				imageView.setImageDrawable(null);
				root.findViewById(R.id.icon).setBackgroundColor(0xffdddddd);
			}

			addView(linearLayout);
			startShimmer();
		}
	}

	/**
	 * Inflates the same profile layout into itself, so the skeleton has the same shape as the real
	 * profile; its texts become grey blocks.
	 */
	private static class ShimmerLayout2 extends ShimmerFrameLayout {

		@SuppressLint("SetTextI18n")
		public ShimmerLayout2(Context context) {
			super(context);

			View layout = LayoutInflater.from(context).inflate(R.layout.profile, this);
			TextView textview_name = layout.findViewById(R.id.textview_name);
			TextView textview_role = layout.findViewById(R.id.textview_role);
			TextView textview_bio = layout.findViewById(R.id.textview_bio);
			TextView txt_likes = layout.findViewById(R.id.txt_likes);
			TextView txt_projects = layout.findViewById(R.id.txt_projects);
			TextView txt_downloads = layout.findViewById(R.id.txt_downloads);
			TextView textview_projects_title = layout.findViewById(R.id.textview_projects_title);
			ImageView imageview_profile = layout.findViewById(R.id.imageview_profile);
			TextView txt5 = layout.findViewById(R.id.textview5);
			TextView txt7 = layout.findViewById(R.id.textview7);
			TextView txt9 = layout.findViewById(R.id.textview9);

			imageview_profile.setImageDrawable(null);
			imageview_profile.setBackgroundColor(0xffdddddd);

			int primaryColor = Theme.getColor("windowBackgroundWhiteBlackText");
			int secondaryColor = Theme.getColor("windowBackgroundWhiteGrayText2");

			txt5.setTextColor(secondaryColor);
			txt7.setTextColor(secondaryColor);
			txt9.setTextColor(secondaryColor);
			textview_name.setTextColor(primaryColor);
			textview_bio.setTextColor(primaryColor);
			txt_likes.setTextColor(primaryColor);
			txt_downloads.setTextColor(primaryColor);
			txt_projects.setTextColor(primaryColor);
			textview_projects_title.setTextColor(primaryColor);

			// Hide the text behind grey placeholder blocks for the shimmer effect
			textview_name.setTextColor(Color.TRANSPARENT);
			textview_name.setBackgroundColor(0xffdddddd);
			textview_bio.setTextColor(Color.TRANSPARENT);
			textview_bio.setBackgroundColor(0xffdddddd);

			textview_projects_title.setTextColor(Color.TRANSPARENT);
			textview_projects_title.setBackgroundColor(0xffdddddd);

			txt_likes.setTextColor(Color.TRANSPARENT);
			// Non-empty text gives each counter a width, so its grey block shows even though the
			// text is transparent.
			txt_likes.setText("sadasd");
			txt_downloads.setTextColor(Color.TRANSPARENT);
			txt_downloads.setText("asdasd");
			txt_projects.setTextColor(Color.TRANSPARENT);
			txt_projects.setText("asdasd");

			txt_likes.setBackgroundColor(0xffdddddd);
			txt_downloads.setBackgroundColor(0xffdddddd);
			txt_projects.setBackgroundColor(0xffdddddd);

			textview_role.setTextColor(Color.TRANSPARENT);
			textview_role.setBackgroundColor(0xffdddddd);

			// This cast needs the bio view's parent to give it margin-capable layout params; the
			// top margin is then set to 4dp.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textview_bio.getLayoutParams();
			layoutParams.topMargin = AndroidUtilities.dp(4);

			// INVISIBLE keeps the title's space in the layout, unlike GONE.
			textview_projects_title.setVisibility(View.INVISIBLE);
		}

	}

}
