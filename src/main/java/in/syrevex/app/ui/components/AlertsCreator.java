/*
 * Builds the app's dialogs. The maintenance and update dialogs take the server's key-value data,
 * cannot be cancelled and finish the activity from their button. processError and showSimpleAlert
 * show a plain OK alert through a fragment.
 */
package in.syrevex.app.ui.components;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BaseFragment;

import java.util.HashMap;

/**
 * Holds static helpers only.
 */
public class AlertsCreator {

    /**
     * The server is down: its message is shown and closing the dialog ends the app.
     */
    public static void createMaintenanceDialog(Activity activity, HashMap<String, String> serverData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Under maintenance");
        builder.setMessage(serverData.get("maintenance_message"));
        builder.setPositiveButton("CLOSE", (dialog, which) -> activity.finish());
        AlertDialog dialog = builder.create();
        // Back presses and outside taps cannot dismiss it, so the CLOSE button, which finishes the
        // activity, is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A newer version is out: its text is shown and the button opens the server's link.
     */
    public static void createUpdateDialog(Activity activity, HashMap<String, String> serverData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update available");
        builder.setMessage(serverData.get("update_message"));
        builder.setPositiveButton("UPDATE", (dialog, which) -> {
            // Opens update_link in an app that can view it, then finishes the current activity.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serverData.get("update_link"))));
            activity.finish();
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void processError(HashMap<String, String> response, BaseFragment fragment) {
        String message = response != null ? response.get("message") : null;
        // A null response or a response without a message both show "Unknown error".
        showSimpleAlert(fragment, "Error", message != null ? message : "Unknown error");
    }

    public static void showSimpleAlert(BaseFragment fragment, String title, String message) {
        // A fragment no longer attached to an activity gets no alert; the call just returns.
        if (fragment.getParentActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        fragment.showDialog(builder.create());
    }
}
