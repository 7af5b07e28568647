/*
 * An EditTextCaption turns text-selection menu clicks into spans on the selected text. The custom
 * action mode callback keeps the menu and sends each clicked item id to applyStyle. applyStyle
 * adds a typeface, strike or underline span, asks for a link, or removes these spans. Handled
 * items close the menu; other ids go on to the default handling.
 */
package in.syrevex.app.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import in.syrevex.app.R;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.utils.AndroidUtilities;

/**
 * A caption editor whose text-selection action mode styles the selection. The screen adds the
 * items (BaseFragment.extendActionMode); their clicks come to this view's callback.
 */
public class EditTextCaption extends EditTextBoldCursor {

    /**
     * When set, its context builds the link dialog in createLink.
     */
    private View windowView;

    public EditTextCaption(Context context) {
        super(context);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Ids that applyStyle does not know return false, so the default selection actions
                // still handle them.
                if (!applyStyle(item.getItemId())) {
                    return false;
                }
                // Closes the selection menu once a style has been handled; for a link this happens
                // before the dialog is answered.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setWindowView(View view) {
        windowView = view;
    }

    private boolean applyStyle(int id) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // A selection dragged backwards has start after end, e.g. 10 and 4; swapping gives the
        // range 4 to 10.
        if (start > end) {
            int temp = start;
            start = end;
            end = temp;
        }
        if (id == R.id.menu_bold) {
            setSpan(new TypefaceSpan(AndroidUtilities.getTypeface("fonts/opensans_bold.ttf")), start, end);
        } else if (id == R.id.menu_italic) {
            setSpan(new TypefaceSpan(AndroidUtilities.getTypeface("fonts/ritalic.ttf")), start, end);
        } else if (id == R.id.menu_mono) {
            setSpan(new TypefaceSpan(Typeface.MONOSPACE), start, end);
        } else if (id == R.id.menu_strike || id == R.id.menu_underline) {
            TextStyleSpan.TextStyleRun run = new TextStyleSpan.TextStyleRun();
            // 8 and 0x10 are the flags TextStyleSpan reads for strike-through and underline.
            run.flags = id == R.id.menu_strike ? 8 : 0x10;
            setSpan(new TextStyleSpan(run), start, end);
        } else if (id == R.id.menu_link) {
            createLink(start, end);
        } else if (id == R.id.menu_regular) {
            Editable text = getText();
            // Every span that overlaps the range is removed whole. A bold span over 0 to 20 is
            // gone entirely after "regular" on 5 to 8, not only on 5 to 8.
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (span instanceof TypefaceSpan || span instanceof TextStyleSpan || span instanceof URLSpan) {
                    text.removeSpan(span);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    private void setSpan(Object span, int start, int end) {
        // An empty selection gets no span.
        if (start != end) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range out of the style.
            getText().setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void createLink(int start, int end) {
        // The window view's context is used when one was set, otherwise this field's own context.
        Context context = windowView != null ? windowView.getContext() : getContext();
        EditText editText = new EditText(context);
        editText.setHint("https://");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Create link");
        builder.setView(editText);
        builder.setPositiveButton("OK", (dialog, which) -> {
            // start and end were captured when the menu item was clicked, so the link covers that
            // range. An empty entry adds no link.
            if (!TextUtils.isEmpty(editText.getText())) {
                setSpan(new URLSpan(editText.getText().toString()), start, end);
            }
        });
        builder.setNegativeButton("CANCEL", null);
        builder.create().show();
    }
}
