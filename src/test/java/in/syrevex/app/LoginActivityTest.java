/*
 * End-to-end sign-in tests that drive a real LaunchActivity against a StubServer started before
 * and stopped after each test. A fresh launch shows LoginActivity; signIn fills the form through
 * its view binding and presses go, and solveCaptcha passes the captcha screen that each submitted
 * sign-in here goes through. The tests cover refused empty fields, the server's error for a wrong
 * password, the saved account surviving a restart, lists fetched after sign-in, and a deep link
 * opened while signed out.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.syrevex.app.databinding.LoginBinding;
import in.syrevex.app.ui.CaptchaActivity;
import in.syrevex.app.ui.HomeActivity;
import in.syrevex.app.ui.LoginActivity;
import in.syrevex.app.ui.UploadActivity;
import in.syrevex.app.ui.ViewActivity;
import in.syrevex.app.ui.actionbar.ActionBarLayout;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.UserConfig;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;
    private ActionBarLayout layout;

    @Before
    public void setUp() {
        server = Ui.startServer();
        layout = Robolectric.buildActivity(LaunchActivity.class).setup().get().getActionBarLayout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String email, String password) {
        // Binds to the login layout already inflated on screen, so the fields set here are the
        // ones the fragment reads.
        LoginBinding binding = LoginBinding.bind(layout.findViewById(R.id.linear_layout));
        binding.etEmail.setText(email);
        binding.etPassword.setText(password);
        binding.linearGo.performClick();
    }

    private void solveCaptcha() {
        assertTrue(layout.getLastFragment() instanceof CaptchaActivity);
        Ui.click(layout, "Verify");
        // Waiting for the captcha to leave the top gives the sign-in that follows it time to act.
        Ui.waitFor(() -> !(layout.getLastFragment() instanceof CaptchaActivity));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        assertTrue(layout.getLastFragment() instanceof LoginActivity);
        // With either field empty the login stays on top and no captcha is pushed over it.
        signIn("plain@example.com", "");
        assertTrue(layout.getLastFragment() instanceof LoginActivity);
        signIn("", "secret1");
        assertTrue(layout.getLastFragment() instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("plain@example.com", "wrong");
        solveCaptcha();
        // Waits until the latest dialog is showing with its OK button, then reads the server's
        // message from that same dialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.findText(dialog.getWindow().getDecorView(), "Invalid email or password"));
        assertTrue(layout.getLastFragment() instanceof LoginActivity);
    }

    @Test
    public void rightPasswordOpensHomeAndTheAccountStays() {
        signIn("plain@example.com", "secret1");
        solveCaptcha();
        Ui.waitFor(() -> layout.getLastFragment() instanceof HomeActivity);
        // A single fragment means home replaced the login and captcha screens rather than stacking
        // on them.
        assertEquals(1, layout.fragmentsStack.size());
        assertEquals(1, UserConfig.getInstance().getId());
        assertEquals("Plain User", UserConfig.getInstance().getName());

        // A new activity goes straight to home, because saveAccount committed the account to
        // preferences.
        ActionBarLayout restarted = Robolectric.buildActivity(LaunchActivity.class).setup().get().getActionBarLayout();
        assertTrue(restarted.getLastFragment() instanceof HomeActivity);
    }

    @Test
    public void afterSignInTheUploadHasTheServersLists() {
        signIn("plain@example.com", "secret1");
        solveCaptcha();
        // Both lists arrive in the background after sign-in; once they are stored, the upload
        // form's category picker must offer "Games".
        Ui.waitFor(() -> SharedConfig.get("category_list") != null && SharedConfig.get("project_sources") != null);
        Ui.click(layout, "Upload project");
        assertTrue(layout.getLastFragment() instanceof UploadActivity);
        layout.findViewById(R.id.linear_category).performClick();
        assertNotNull(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Games"));
    }

    @Test
    public void linkOpenedSignedOutShowsItsProjectAfterSignIn() {
        // The splash receives a deep link to project 3 and finishes; the intent it started is
        // replayed into a new LaunchActivity, so the link survives the sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("project.syrevex://open?id=3"))).setup().get();
        Ui.waitFor(splash::isFinishing);
        layout = Robolectric.buildActivity(LaunchActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get().getActionBarLayout();
        signIn("plain@example.com", "secret1");
        solveCaptcha();
        Ui.waitFor(() -> Ui.findText(layout, "Weather forecast.") != null);
        assertTrue(layout.getLastFragment() instanceof ViewActivity);
        // After sign-in the linked project is shown on top of one other fragment.
        assertEquals(2, layout.fragmentsStack.size());
    }
}
