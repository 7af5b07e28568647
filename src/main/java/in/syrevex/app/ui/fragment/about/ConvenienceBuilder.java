/*
 * Static helpers that build about-screen items from a Context. The title item reads the app's
 * label and icon from the package manager. The version item reads the package's version, the email
 * item opens a mailto address, and the website items open a Uri. Each action item is built through
 * MaterialAboutActionItem.Builder.
 */
package in.syrevex.app.ui.fragment.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.pm.PackageInfoCompat;

import in.syrevex.app.ui.fragment.about.items.MaterialAboutActionItem;
import in.syrevex.app.ui.fragment.about.items.MaterialAboutItem;
import in.syrevex.app.ui.fragment.about.items.MaterialAboutTitleItem;
import in.syrevex.app.utils.FileLog;

/**
 * Ready-made about items: the app's title, a plain text, its version, and items that open a mail
 * or a web address from the given context.
 */
public class ConvenienceBuilder {

    public static MaterialAboutItem createAppTitleItem(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Label and icon come from the application info of the given context, so they are those of
        // the running app.
        return new MaterialAboutTitleItem(packageManager.getApplicationLabel(context.getApplicationInfo()),
                packageManager.getApplicationIcon(context.getApplicationInfo()));
    }

    public static MaterialAboutItem createSimpleDimText(CharSequence text) {
        // A sub-text line only, with no title, icon or click action.
        return new MaterialAboutActionItem.Builder()
                .subText(text)
                .build();
    }

    /**
     * The sub-text is the versionName, followed by " (versionCode)" when includeVersionCode is set.
     */
    public static MaterialAboutActionItem createVersionActionItem(Context context, Drawable icon, CharSequence text, boolean includeVersionCode) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A versionName of "1.2" and a version code of 5 give "1.2 (5)" when
            // includeVersionCode is set, otherwise "1.2".
            version = packageInfo.versionName + (includeVersionCode ? " (" + PackageInfoCompat.getLongVersionCode(packageInfo) + ")" : "");
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is logged and the sub-text stays the empty string.
            FileLog.e(e);
        }
        return new MaterialAboutActionItem.Builder()
                .icon(icon)
                .text(text)
                .subText(version)
                .build();
    }

    public static MaterialAboutItem createEmailItem(Context context, Drawable icon, CharSequence text, boolean showEmailAsSubtext, String email, String emailSubject) {
        return new MaterialAboutActionItem.Builder()
                .icon(icon)
                .text(text)
                .subText(showEmailAsSubtext ? email : null)
                .setOnClickAction(() -> {
                    // ACTION_SENDTO with a mailto address is offered to mail apps, with the
                    // address already filled in.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                    // The subject is handed to the mail app as EXTRA_SUBJECT.
                    intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    context.startActivity(intent);
                })
                .build();
    }

    public static MaterialAboutItem createWebsiteActionItem(Context context, Drawable icon, CharSequence text, boolean showAddress, Uri uri) {
        // Both website overloads share websiteBuilder and differ only in where the icon comes
        // from.
        return websiteBuilder(context, text, showAddress, uri).icon(icon).build();
    }

    public static MaterialAboutItem createWebsiteActionItem(Context context, String iconUrl, CharSequence text, boolean showAddress, Uri uri) {
        return websiteBuilder(context, text, showAddress, uri).iconUrl(iconUrl).build();
    }

    private static MaterialAboutActionItem.Builder websiteBuilder(Context context, CharSequence text, boolean showAddress, Uri uri) {
        // When showAddress is set, the sub-text shows the whole Uri string; a tap opens the Uri
        // with ACTION_VIEW from the given context.
        return new MaterialAboutActionItem.Builder()
                .text(text)
                .subText(showAddress ? uri.toString() : null)
                .setOnClickAction(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, uri)));
    }
}
