package in.syrevex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import in.syrevex.app.MyApplication;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.models.SketchwareProject;

import java.util.ArrayList;

/**
 * Access to the .sketchware folder that the user grants, and loading its projects.
 */
public class SketchwareUtil {

    private static volatile SketchwareUtil Instance;

    public static SketchwareUtil getInstance(Context context) {
        SketchwareUtil localInstance = Instance;
        if (localInstance == null) {
            synchronized (SketchwareUtil.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new SketchwareUtil();
                }
            }
        }
        return localInstance;
    }

    public boolean permissionGranted() {
        return ProjectManager.permissionGranted();
    }

    /**
     * Opens the folder picker; the fragment gets the chosen tree in onActivityResultFragment.
     */
    public void requestPermission(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        fragment.getParentActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the granted tree where ProjectManager reads it. The folder URIs that ProjectManager
     * found under an earlier tree are dropped with it.
     */
    public void savePermission(Uri treeUri) {
        Context context = MyApplication.applicationContext;
        context.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.getSharedPreferences("mainconfig", Context.MODE_PRIVATE).edit().clear().putString("sketchwareUri", treeUri.toString()).apply();
    }

    /**
     * Loads the projects in the background and posts them with projectFilesDidLoad; the callback,
     * when given, runs on the main thread after that.
     */
    public void refresh(Context context, EndCallback callback) {
        Utilities.globalQueue.postRunnable(() -> {
            ArrayList<SketchwareProject> projects = new ArrayList<>(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ProjectManager.getProjectsR() : ProjectManager.getProjects());
            NotificationCenter.getInstance().postNotificationName(NotificationCenter.projectFilesDidLoad, projects);
            if (callback != null) {
                AndroidUtilities.runOnUIThread(() -> callback.onPostExecute(null));
            }
        });
    }

    public interface EndCallback {
        void onPostExecute(String path);
    }
}
