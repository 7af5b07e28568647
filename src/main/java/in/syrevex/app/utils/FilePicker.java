package in.syrevex.app.utils;

import android.content.Intent;

import in.syrevex.app.ui.actionbar.BaseFragment;

/**
 * Opens the system's file picker; the picked Uri comes back through the activity's result to
 * the fragment's onActivityResultFragment with the same request code.
 */
public class FilePicker {

    public static void pickSingleFile(BaseFragment fragment, String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.getParentActivity().startActivityForResult(intent, requestCode);
    }
}
