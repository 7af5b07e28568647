package in.syrevex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import in.syrevex.app.databinding.OfflineViewBinding;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.CommentsActivity;
import in.syrevex.app.ui.HomeActivity;
import in.syrevex.app.ui.LoginActivity;
import in.syrevex.app.ui.ProfileActivity2;
import in.syrevex.app.ui.ViewActivity;
import in.syrevex.app.ui.actionbar.ActionBarLayout;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.utils.FileLog;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.UserConfig;

import java.util.HashMap;

/**
 * Hosts the stack of screens. Opens the home, or the offline view when SplashActivity found no
 * connection, and the screen that a link or notification named in the extras.
 */
public class LaunchActivity extends AppCompatActivity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_TMessages);
        super.onCreate(savedInstanceState);
        if ("false".equals(SharedConfig.get("is_online"))) {
            showOfflineView();
            return;
        }
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        if (!UserConfig.getInstance().isLoggedIn()) {
            actionBarLayout.presentFragment(new LoginActivity(), false);
            return;
        }
        onSignedIn(savedInstanceState);
    }

    /**
     * Opens the home, fetches the server's lists and opens the screen that the intent names (or the
     * saved one): at a signed-in start, and once a sign-in succeeds.
     */
    public void onSignedIn(Bundle savedInstanceState) {
        actionBarLayout.removeAllFragments();
        actionBarLayout.presentFragment(new HomeActivity(), false);
        updateServerList("https://app.example/api/v2/get_categories.php", "category_list", "category_version");
        updateServerList("https://app.example/api/v2/get_project_types.php", "project_sources", "project_type_version");
        if (savedInstanceState != null) {
            restoreLastFragment(savedInstanceState);
        } else {
            handleIntent(getIntent());
        }
    }

    /**
     * Opens the screen that SplashActivity named in the extras ("fragment") of a link or
     * notification.
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getString("fragment") == null) {
            return;
        }
        switch (extras.getString("fragment")) {
            case "profile":
                actionBarLayout.presentFragment(ProfileActivity2.newInstance(extras.getInt("uid")), false);
                break;
            case "view":
                actionBarLayout.presentFragment(ViewActivity.newInstance(extras.getInt("project_id")), false);
                break;
            case "comments":
                actionBarLayout.presentFragment(CommentsActivity.newInstance(extras.getInt("project_id"), extras.getInt("target_id")), false);
                break;
        }
    }

    private void showOfflineView() {
        OfflineViewBinding binding = OfflineViewBinding.inflate(getLayoutInflater());
        binding.reconnectButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
        setContentView(binding.getRoot());
    }

    /**
     * Forgets the account and shows sign-in again, with nothing of the old stack left.
     */
    public void signout() {
        // The screens end first, while they still know the account they unregister for.
        actionBarLayout.removeAllFragments();
        UserConfig.getInstance().clear();
        actionBarLayout.presentFragment(new LoginActivity(), false);
    }

    /**
     * Fetches a list (a JSON string) into "server_data" when the server's version of it, kept by
     * SplashActivity under versionKey, differs from the one kept with the list, or no list is kept.
     */
    private void updateServerList(String url, String key, String versionKey) {
        if (SharedConfig.get(key) != null && TextUtils.equals(SharedConfig.get(versionKey), SharedConfig.get(key + "_version"))) {
            return;
        }
        SyrevexNet.getInstance(this).post(url, new HashMap<>(), response -> {
            try {
                JSONObject reply = new JSONObject(String.valueOf(response));
                if ("success".equals(reply.getString("status"))) {
                    SharedConfig.put(key, reply.getString(key));
                    SharedConfig.put(key + "_version", reply.getString("version"));
                }
            } catch (JSONException e) {
                FileLog.e(e);
            }
        }, "LaunchActivity");
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBarLayout;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BaseFragment lastFragment = actionBarLayout != null ? actionBarLayout.getLastFragment() : null;
        if (lastFragment != null && lastFragment.getArguments() != null) {
            Bundle state = new Bundle();
            lastFragment.saveSelfArgs(state);
            outState.putString("fragment_class", lastFragment.getClass().getName());
            outState.putBundle("fragment_args", lastFragment.getArguments());
            outState.putBundle("fragment_state", state);
        }
    }

    /**
     * Screens made from arguments come back after the activity was recreated, with their own saved
     * values.
     */
    private void restoreLastFragment(Bundle savedInstanceState) {
        String className = savedInstanceState.getString("fragment_class");
        if (className == null) {
            return;
        }
        try {
            BaseFragment fragment = (BaseFragment) Class.forName(className).getConstructor(Bundle.class)
                    .newInstance(savedInstanceState.getBundle("fragment_args"));
            if (actionBarLayout.presentFragment(fragment, false)) {
                fragment.restoreSelfArgs(savedInstanceState.getBundle("fragment_state"));
            }
        } catch (ReflectiveOperationException e) {
            // A screen without a Bundle constructor starts over from the home.
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment lastFragment = actionBarLayout != null ? actionBarLayout.getLastFragment() : null;
        if (lastFragment == null || actionBarLayout.fragmentsStack.size() == 1) {
            super.onBackPressed();
        } else if (lastFragment.onBackPressed()) {
            lastFragment.finishFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragment lastFragment = actionBarLayout != null ? actionBarLayout.getLastFragment() : null;
        if (lastFragment != null) {
            lastFragment.onActivityResultFragment(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        BaseFragment lastFragment = actionBarLayout != null ? actionBarLayout.getLastFragment() : null;
        if (lastFragment != null) {
            lastFragment.extendActionMode(mode.getMenu());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screens end with the activity; a recreated one restores the last from saved state.
        if (actionBarLayout != null) {
            actionBarLayout.removeAllFragments();
        }
    }
}
