/*
 * Runs the app once against a StubServer, shaped by system properties, then prints what is on
 * screen and saves a picture of it. If asked, it first signs in on a separate LaunchActivity. It
 * then launches SplashActivity with the built intent and follows on to LaunchActivity if the
 * splash finished. After letting late replies arrive, it prints the activity, the top fragment and
 * whether a dialog shows, and draws the visible window into a PNG.
 */
package in.syrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import in.syrevex.app.databinding.LoginBinding;
import in.syrevex.app.ui.LoginActivity;
import in.syrevex.app.ui.actionbar.BaseFragment;
import stubs.device.DeviceStandIns;
import stubs.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (not a test): runs the app under Robolectric against the server stand-in, as
 * the README tells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Ui.startServer();
        // Device storage is rooted at start.storage, or target/storage by default.
        DeviceStandIns.register(new File(System.getProperty("start.storage", "target/storage")));
        // start.server=none stops the server so the offline path runs.
        if ("none".equals(System.getProperty("start.server"))) {
            server.stop();
        }
        // start.status holds key=value pairs separated by semicolons, written into the server's
        // status map. The value is everything after the first '=', and pairs without one are
        // skipped. For example, a=1;b=x=y sets a to 1 and b to x=y.
        for (String pair : System.getProperty("start.status", "").split(";")) {
            if (pair.contains("=")) {
                server.status().put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String link = System.getProperty("start.link");
        Intent intent = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)) : new Intent(Intent.ACTION_MAIN);
        // start.extras uses commas between pairs and adds each one as a string extra, split at the
        // first '=' in the same way.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // start.signin is email:password, split at the first colon.
        String signin = System.getProperty("start.signin");
        if (signin != null) {
            // Sign-in runs on its own LaunchActivity, which is finished afterwards. The splash
            // launch below then finds the saved account.
            signIn(Robolectric.buildActivity(LaunchActivity.class).setup().get(), signin);
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Activity splash = activity;
        // Either the splash finishes and starts the next activity, or it stops at a dialog such as
        // maintenance or update.
        Ui.waitFor(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        if (splash.isFinishing()) {
            // The intent the splash started is replayed into a new LaunchActivity, because
            // Robolectric only records it.
            activity = Robolectric.buildActivity(LaunchActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        }
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is still showing is drawn instead of the activity window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        BaseFragment fragment = activity instanceof LaunchActivity && ((LaunchActivity) activity).getActionBarLayout() != null
                ? ((LaunchActivity) activity).getActionBarLayout().getLastFragment() : null;
        System.out.println("activity: " + activity.getClass().getSimpleName());
        System.out.println("screen: " + (fragment != null ? fragment.getClass().getSimpleName() : "-"));
        System.out.println("dialog: " + (root != activity.getWindow().getDecorView()));
        String png = System.getProperty("start.png", "target/screen.png");
        // The bitmap takes the root view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
        server.stop();
    }

    /**
     * Signs in through the sign-in screen and the captcha, as a user did before this start.
     */
    private static void signIn(LaunchActivity activity, String account) {
        LoginBinding binding = LoginBinding.bind(activity.findViewById(R.id.linear_layout));
        binding.etEmail.setText(account.substring(0, account.indexOf(':')));
        binding.etPassword.setText(account.substring(account.indexOf(':') + 1));
        // Tapping Go and then Verify signs in. The wait ends once the login fragment is no longer
        // on top.
        binding.linearGo.performClick();
        Ui.click(activity.getActionBarLayout(), "Verify");
        Ui.waitFor(() -> !(activity.getActionBarLayout().getLastFragment() instanceof LoginActivity));
        activity.finish();
    }

    /**
     * Lets replies that are on their way arrive.
     */
    private static void settle() {
        // Ui.waitFor keeps running the looper until two seconds of wall-clock time have passed.
        long end = System.currentTimeMillis() + 2000;
        Ui.waitFor(() -> System.currentTimeMillis() > end);
    }
}
