package in.syrevex.app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaSize;
import com.hcaptcha.sdk.HCaptchaTokenResponse;
import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import in.syrevex.app.R;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.utils.AndroidUtilities;

/**
 * Fragment that runs an invisible hCaptcha check. It hands the token to the listener only when it
 * is destroyed after a success.
 */
public class CaptchaActivity extends BaseFragment {

    private boolean mSuccess = false;
    private String mToken;
    private OnCaptchaSolvedListener mListener;

    public void setOnCaptchaSolvedListener(OnCaptchaSolvedListener listener) {
        mListener = listener;
    }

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
            public void onItemClick(int i) {
                if (i == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        fragmentView = new LinearLayout(context);
        LinearLayout layout = (LinearLayout) fragmentView;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.captcha_robot);
            // A weight of 1 lets the image take the leftover height, which pushes the texts and
            // the button toward the bottom.
            layout.addView(imageView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_HORIZONTAL));
        }
        {
            TextView textView = new TextView(context);
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/opensans_bold.ttf"));
            textView.setText(R.string.captcha_robot);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            layout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        {
            TextView textView = new TextView(context);
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/opensans_medium.ttf"));
            textView.setText(R.string.captcha_question);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
            layout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        {
            MaterialButton button = new MaterialButton(context);
            button.setText(R.string.captcha_verify);
            button.setBackgroundTintList(ColorStateList.valueOf(Theme.getColor("buttonPrimary")));
            button.setOnClickListener(v -> verifyCaptcha());
            layout.addView(button, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 16));
        }
        return fragmentView;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // The token is delivered on destroy, so the listener runs after the screen closes. Leaving
        // without solving gives no callback.
        if (mSuccess && mListener != null) {
            mListener.onCaptchaSolved(mToken);
        }
    }

    private void verifyCaptcha() {
        // The config is built anew on every press of the verify button.
        HCaptchaConfig hCaptchaConfig = HCaptchaConfig.builder().siteKey("YOUR_HCAPTCHA_SITE_KEY").
                apiEndpoint("https://js.hcaptcha.com/1/api.js").size(HCaptchaSize.INVISIBLE).
                loading(Boolean.TRUE).build();
        HCaptcha.getClient(getParentActivity()).verifyWithHCaptcha(hCaptchaConfig)
                .addOnSuccessListener(new OnSuccessListener<HCaptchaTokenResponse>() {
                    @Override
                    public void onSuccess(HCaptchaTokenResponse hCaptchaTokenResponse) {
                        // The flag and token are set before finishFragment(), because
                        // onFragmentDestroy() reads them.
                        mSuccess = true;
                        mToken = hCaptchaTokenResponse.getTokenResult();
                        finishFragment();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(HCaptchaException e) {
                        // Status code 30 shows no alert; every other failure shows the exception
                        // message.
                        if (e.getStatusCode() != 30) {
                            AlertsCreator.showSimpleAlert(CaptchaActivity.this, "Error", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Receives the string from getTokenResult() of a successful check.
     */
    public interface OnCaptchaSolvedListener { void onCaptchaSolved(String token); }
}
