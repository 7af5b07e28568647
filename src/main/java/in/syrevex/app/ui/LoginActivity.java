/*
 * Runs sign-in in three steps. signIn checks the fields and pushes a CaptchaActivity, whose solved
 * token calls request, and request posts the credentials while a progress dialog is up. On success
 * the reply and the password go to UserConfig and LaunchActivity.onSignedIn rebuilds the stack
 * from the home; any other reply goes to AlertsCreator. The post carries TAG, the tag that
 * onFragmentDestroy cancels by.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.LaunchActivity;
import in.syrevex.app.databinding.LoginBinding;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.utils.Utilities;

import java.util.HashMap;

/**
 * Sign-in with e-mail and password. The captcha's token goes with them to the server, and the
 * account of a successful reply is kept in UserConfig.
 */
public class LoginActivity extends BaseFragment {

    public static final String TAG = LoginActivity.class.getSimpleName();
    private LoginBinding binding;

    @Override
    public ActionBar createActionBar(Context context) {
        // This screen asks for no action bar.
        return null;
    }

    @Override
    public View createView(Context context) {
        binding = LoginBinding.inflate(LayoutInflater.from(context));
        binding.linearGo.setOnClickListener(v -> signIn());
        fragmentView = binding.getRoot();
        return fragmentView;
    }

    private void signIn() {
        // The e-mail is trimmed but the password is taken as typed, so its spaces count.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        // Both errors are set before the early return, so two empty fields are flagged together
        // and a filled one loses its old error.
        binding.tilEmail.setError(email.isEmpty() ? "Enter your e-mail" : null);
        binding.tilPassword.setError(password.isEmpty() ? "Enter your password" : null);
        if (email.isEmpty() || password.isEmpty()) {
            return;
        }
        CaptchaActivity captchaActivity = new CaptchaActivity();
        captchaActivity.setOnCaptchaSolvedListener(token -> request(email, password, token));
        presentFragment(captchaActivity);
    }

    private void request(String email, String password, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("captcha_token", token);
        params.put("sha256", Utilities.sha256());
        showDialog(new AlertDialog(getParentActivity(), 3));
        getConnectionsManager().post("https://app.example/api/v2/login.php", params, response -> {
            // Dismissed first, so the dialog closes whatever the reply holds.
            dismissCurrentDialog();
            try {
                HashMap<String, String> resp = new Gson().fromJson(String.valueOf(response), new TypeToken<HashMap<String, String>>() {
                }.getType());
                if ("success".equals(resp.get("status"))) {
                    // onSignedIn with a null Bundle clears the stack, this screen included, then
                    // opens the home and any screen that the launch intent named.
                    getUserConfig().saveAccount(resp, password);
                    ((LaunchActivity) getParentActivity()).onSignedIn(null);
                } else {
                    AlertsCreator.processError(resp, this);
                }
            } catch (Exception e) {
                AlertsCreator.showSimpleAlert(this, "Unknown error", String.valueOf(response));
            }
        }, TAG);
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        getConnectionsManager().cancelAll(TAG);
    }
}
