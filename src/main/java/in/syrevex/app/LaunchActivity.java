package in.syrevex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import in.syrevex.app.databinding.OfflineViewBinding;
import in.syrevex.app.ui.HomeActivity;
import in.syrevex.app.ui.LoginActivity;
import in.syrevex.app.ui.actionbar.ActionBarLayout;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.UserConfig;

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
        actionBarLayout.presentFragment(new HomeActivity(), false);
        if (savedInstanceState != null) {
            restoreLastFragment(savedInstanceState);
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
        UserConfig.getInstance().clear();
        actionBarLayout.removeAllFragments();
        actionBarLayout.presentFragment(new LoginActivity(), false);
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
        if (actionBarLayout != null && isFinishing()) {
            actionBarLayout.removeAllFragments();
        }
    }
}
