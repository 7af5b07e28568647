/*
 * Builder writes straight into the fields of a single AlertDialog, and onCreate reads them once to
 * build the views. Builder setters must therefore be called before the dialog is first shown; only
 * setMessage updates a dialog that is already built. Content is stacked as title, message row,
 * custom view, item list and buttons in a vertical container inside a ScrollView. A click on an
 * item row or a button calls its listener with this dialog and an index or button constant, then
 * dismisses.
 */
package in.syrevex.app.ui.actionbar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.utils.AndroidUtilities;

/**
 * The app's dialog: title, message, a custom view or a list of items (with optional icons) and
 * buttons. Progress style 1 shows a spinner beside the message, style 3 a spinner alone.
 */
public class AlertDialog extends Dialog {

    /**
     * 0 comes from the one-argument Builder; onCreate only checks for 1 and 3.
     */
    private final int progressViewStyle;
    private CharSequence title;
    private CharSequence message;
    private View customView;
    private CharSequence[] items;
    private Uri[] itemIcons;
    private DialogInterface.OnClickListener onClickListener;
    private CharSequence positiveButtonText;
    private DialogInterface.OnClickListener positiveButtonListener;
    private CharSequence negativeButtonText;
    private DialogInterface.OnClickListener negativeButtonListener;
    private TextView messageTextView;

    public AlertDialog(Context context, int progressStyle) {
        super(context);
        progressViewStyle = progressStyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        getWindow().setBackgroundDrawable(new ColorDrawable(Theme.getColor("windowBackgroundWhite")));
        LinearLayout containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(20), AndroidUtilities.dp(24), AndroidUtilities.dp(8));

        // Style 3 returns before the title, message, items or buttons are built, so anything set
        // on the Builder for those is ignored.
        if (progressViewStyle == 3) {
            // The back key and outside taps cannot close this spinner; the caller has to dismiss
            // it.
            setCancelable(false);
            containerView.addView(new ProgressBar(context), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
            setContentView(containerView);
            return;
        }
        if (title != null) {
            TextView titleTextView = createText(context, title, 20);
            containerView.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 0, 12));
        }
        // The message row is always built, and the text view is only hidden when message is null,
        // so a later setMessage has a view to fill.
        LinearLayout messageLayout = new LinearLayout(context);
        messageLayout.setGravity(Gravity.CENTER_VERTICAL);
        if (progressViewStyle == 1) {
            messageLayout.addView(new ProgressBar(context), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 16, 0));
        }
        messageTextView = createText(context, message, 16);
        messageTextView.setVisibility(message != null ? View.VISIBLE : View.GONE);
        messageLayout.addView(messageTextView);
        containerView.addView(messageLayout);

        if (customView != null) {
            // The custom view may still sit in an earlier parent, for example from a previous
            // onCreate, and has to be detached before it is added.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            containerView.addView(customView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }
        if (items != null) {
            LinearLayout itemsLayout = new LinearLayout(context);
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.length; i++) {
                // Copied into a final local so each row's listener reports its own index. The
                // third row reports 2.
                final int which = i;
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinimumHeight(AndroidUtilities.dp(48));
                row.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
                // Icons are optional per row: a null array or a null entry gives a text-only row.
                if (itemIcons != null && itemIcons[i] != null) {
                    ImageView imageView = new ImageView(context);
                    // Glide loads the icon asynchronously and fills the view when the image
                    // arrives.
                    Glide.with(context).load(itemIcons[i]).into(imageView);
                    row.addView(imageView, LayoutHelper.createLinear(24, 24, 0, 0, 0, 16, 0));
                }
                row.addView(createText(context, items[i], 16));
                row.setOnClickListener(v -> {
                    onClickListener.onClick(this, which);
                    dismiss();
                });
                itemsLayout.addView(row, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(itemsLayout);
            containerView.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }

        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setGravity(Gravity.END);
        // Negative is added before positive, so with END gravity the positive button sits
        // rightmost.
        addButton(buttonsLayout, negativeButtonText, negativeButtonListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttonsLayout, positiveButtonText, positiveButtonListener, DialogInterface.BUTTON_POSITIVE);
        containerView.addView(buttonsLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 8, 0, 0));

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(containerView);
        setContentView(scrollView);
    }

    private TextView createText(Context context, CharSequence text, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        return textView;
    }

    private void addButton(LinearLayout layout, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        // A null text means that button is not shown at all.
        if (text == null) {
            return;
        }
        TextView button = createText(layout.getContext(), text, 14);
        button.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        button.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        button.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
        button.setOnClickListener(v -> {
            // The listener is optional, but the dialog dismisses on every button tap.
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        layout.addView(button);
    }

    public void setMessage(CharSequence text) {
        message = text;
        // Before onCreate this only stores the text for the build. Afterwards it updates the view
        // and makes it visible, because it may have been built GONE.
        if (messageTextView != null) {
            messageTextView.setText(text);
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the single dialog being configured. create returns that same instance each time rather
     * than a new one.
     */
    public static class Builder {

        private final AlertDialog alertDialog;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int progressViewStyle) {
            alertDialog = new AlertDialog(context, progressViewStyle);
        }

        public Builder setTitle(CharSequence title) {
            alertDialog.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertDialog.message = message;
            return this;
        }

        public Builder setView(View view) {
            alertDialog.customView = view;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
            return setItems(items, null, onClickListener);
        }

        /**
         * icons pair with items by index, and the click listener receives the tapped row's index.
         */
        public Builder setItems(CharSequence[] items, Uri[] icons, DialogInterface.OnClickListener onClickListener) {
            alertDialog.items = items;
            alertDialog.itemIcons = icons;
            alertDialog.onClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.positiveButtonText = text;
            alertDialog.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.negativeButtonText = text;
            alertDialog.negativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            return alertDialog;
        }
    }
}
