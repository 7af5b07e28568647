package in.syrevex.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.net.RequestNetwork;
import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.Utilities;

import java.util.HashMap;
import java.util.Objects;

/**
 * Launcher screen. It builds the logo view in code and stores any deep-link or notification target
 * in extras. It then fetches the server status and either forwards to LaunchActivity or shows a
 * dialog.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    public static final String TAG = SplashActivity.class.getSimpleName();

    private RequestNetwork requestLaunch;
    private RequestNetwork.RequestListener launchRequestListener;
    private final Bundle extras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme, window background and title feature are set before super.onCreate and
        // setContentView; requestWindowFeature throws once content has been added.
        setTheme(R.style.Theme_TMessages);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        AndroidUtilities.setLightNavigationBar(getWindow(), !Theme.currentTheme.isDark);
        AndroidUtilities.setLightStatusBar(getWindow(), !Theme.currentTheme.isDark);
        AndroidUtilities.fillStatusBarHeight(this);

        getWindow().setNavigationBarColor(Theme.getColor("navigationBarColor"));
        getWindow().setStatusBarColor(Theme.getColor("windowBackgroundWhite"));

        setContentView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.logo);
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.drawable.syrevex_word);
        imageView2.setPadding(0, AndroidUtilities.dp(16), 0, 0);
        linearLayout.addView(imageView2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs before the request starts, so extras are filled before any response can reach
        // startActivity().
        handleIntent(getIntent());

        requestLaunch = new RequestNetwork(this);
        // Must run before checkStatus(), which passes the launchRequestListener field; in the
        // reverse order a null listener would be passed.
        serverListener();
        checkStatus();

    }

    private void serverListener() {
        launchRequestListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> map) {
                try {
                    Gson gson = new Gson();
                    HashMap<String, String> data = gson.fromJson(response, new TypeToken<HashMap<String, String>>() {}.getType());

                    // Only the exact string "true" counts as up; a missing key or any other value
                    // leads to the maintenance dialog.
                    boolean status = Objects.equals(data.get("server_status"), "true");
                    final int version = Utilities.parseInt(data.get("version"));

                    // These links and versions are stored on every parsed response, even when a
                    // maintenance or update dialog follows.
                    SharedConfig.put("java_link", data.get("java_link"));
                    SharedConfig.put("project_share_link", data.get("project_share_link"));
                    SharedConfig.put("user_share_link", data.get("user_share_link"));
                    SharedConfig.put("category_version", data.get("category_version"));
                    SharedConfig.put("project_type_version", data.get("project_type_version"));
                    SharedConfig.put("is_online", "true");

                    if (!status) {
                        AlertsCreator.createMaintenanceDialog(SplashActivity.this, data);
                    } else {
                        // A server version above 45 shows the update dialog and stops here; 45 or
                        // below stores the raw response and continues.
                        if (version > 45) {
                            AlertsCreator.createUpdateDialog(SplashActivity.this, data);
                        } else {
                            SharedConfig.put("server_response", response);
                            startActivity();
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a null result from Gson, ends here with only a log line.
                    Log.e(TAG, "Failed to parse response: " + e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                // A network error still continues into the app, marked offline.
                SharedConfig.put("current_status", "no_internet");
                SharedConfig.put("is_online", "false");
                startActivity();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under this class's TAG.
        SyrevexNet.getInstance(this).cancelAll(TAG);
    }

    private void checkStatus() {
        requestLaunch.startRequestNetwork("GET",
                "https://raw.githubusercontent.com/example-org/server_data/master/server.json", "", launchRequestListener);
    }

    private void startActivity() {
        // Reached from network callbacks, so the navigation and finish() are posted to the UI
        // thread.
        AndroidUtilities.runOnUIThread(() -> {
            Intent intent = new Intent(SplashActivity.this, LaunchActivity.class);
            if (extras != null)
                intent.putExtras(extras);
            startActivity(intent);
            // Must follow startActivity() to apply to that transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });

    }

    /**
     * Checked in this order: the custom scheme, the web link prefix, then notification extras. The
     * custom scheme always returns. Another scheme falls through to the extras only when its data
     * does not match the prefix.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getScheme() != null && intent.getScheme().equals("project.syrevex")) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // Taken from the query, e.g. id=12 gives project_id 12; an empty or missing id adds
            // nothing.
            String id = data.getQueryParameter("id");
            if (id != null && !id.isEmpty()) {
                extras.putString("fragment", "view");
                extras.putInt("project_id", Utilities.parseInt(id));
            }
            return;
        }
        if (intent.getScheme() != null) {
            Uri data = intent.getData();
            if (data != null && data.toString().startsWith("https://web.app.example/p/")) {
                // For a path ending in /p/57 the id is "57".
                String id = data.getLastPathSegment();
                if (id != null && !id.isEmpty()) {
                    extras.putString("fragment", "view");
                    extras.putInt("project_id", Utilities.parseInt(id));
                }
                return;
            }
        }
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String targetActivity = bundle.getString("target_activity");
            if (targetActivity != null) {
                // Values arrive as strings and are parsed to ints; an unknown target_activity adds
                // nothing.
                switch (targetActivity) {
                    case "profile_activity":
                        extras.putString("fragment", "profile");
                        extras.putInt("uid", Utilities.parseInt(bundle.getString("uid")));
                        break;
                    case "view_activity":
                        extras.putString("fragment", "view");
                        extras.putInt("project_id", Utilities.parseInt(bundle.getString("project_id")));
                        break;
                    case "comment_activity":
                        extras.putString("fragment", "comments");
                        extras.putInt("project_id", Utilities.parseInt(bundle.getString("project_id")));
                        extras.putInt("target_id", Utilities.parseInt(bundle.getString("target_id")));
                        break;
                }
            }
        }
    }

}
