/*
 * Shared helpers: a lenient integer parse used for stored and received numbers, and a hex
 * fingerprint of the app's signing certificates. Both return a fallback value instead of throwing.
 */
package in.syrevex.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import in.syrevex.app.MyApplication;

import java.security.MessageDigest;

public class Utilities {

    public static volatile DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    /**
     * Returns 0 for null, empty or non-numeric input.
     */
    public static Integer parseInt(CharSequence value) {
        if (value == null) {
            return 0;
        }
        try {
            // Trims first, so " 42 " gives 42; "4.2", "abc" or a value beyond int range throws
            // NumberFormatException and gives 0.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The hex SHA-256 of the app's signing certificates, sent with every request.
     */
    @SuppressWarnings("deprecation")
    public static String sha256() {
        try {
            Context context = MyApplication.applicationContext;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Every signature feeds the same digest in order, so several certificates give one
            // combined hash; a null array leaves a digest over no input.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    digest.update(signature.toByteArray());
                }
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two lowercase hex digits, negative bytes included, so the
                // 32-byte hash becomes 64 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            // Any failure, such as the package lookup, is logged and gives "".
            FileLog.e(e);
            return "";
        }
    }
}
