/*
 * Stores and reads back the signed-in account in one private preferences file, through a lazily
 * created shared instance. A sign-in reply goes in whole through saveAccount, the profile editor
 * changes single fields with the setters, and clear wipes everything at sign-out. Whether anyone
 * is signed in depends only on the "id" key being present. Every read goes straight to the
 * preferences, so it sees earlier writes at once. The nested User class maps a numeric badge to
 * its title and its coloured mark.
 */
package in.syrevex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import in.syrevex.app.MyApplication;

import java.util.HashMap;

/**
 * The signed-in account, kept in the "userconfig" preferences.
 */
public class UserConfig {

    /**
     * Volatile, so a thread that sees a non-null Instance also sees a fully built object;
     * getInstance copies it to a local so the usual path reads the volatile field only once.
     */
    private static volatile UserConfig Instance;

    public static UserConfig getInstance() {
        UserConfig localInstance = Instance;
        if (localInstance == null) {
            // The second check under the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (UserConfig.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new UserConfig();
                }
            }
        }
        return localInstance;
    }

    /**
     * Looked up on every call, so MyApplication.applicationContext must be set before any method
     * here runs.
     */
    private SharedPreferences getPreferences() {
        return MyApplication.applicationContext.getSharedPreferences("userconfig", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null.
     */
    private String get(String key) {
        return getPreferences().getString(key, "");
    }

    public boolean isLoggedIn() {
        return getPreferences().contains("id");
    }

    /**
     * Keeps the account of a sign-in reply.
     */
    public void saveAccount(HashMap<String, String> user, String password) {
        // commit writes to disk before returning, so an activity started right afterwards, such as
        // the restart in the sign-in test, finds the account; the setters below use apply, which
        // updates memory at once and writes later.
        getPreferences().edit()
                .putString("id", user.get("id"))
                .putString("email", user.get("email"))
                .putString("password", password)
                .putString("name", user.get("name"))
                .putString("badge", user.get("badge"))
                .putString("profilepic", user.get("profilepic"))
                .putString("about", user.get("about"))
                .putString("country", user.get("country"))
                .putString("country_code", user.get("country_code"))
                .commit();
    }

    public void clear() {
        getPreferences().edit().clear().commit();
    }

    public int getId() {
        // The "-1" default makes a missing id give -1 rather than 0, while a stored non-numeric
        // value still parses to 0.
        return Utilities.parseInt(getPreferences().getString("id", "-1"));
    }

    public String getEmail() {
        return get("email");
    }

    public String getPassword() {
        return get("password");
    }

    public String getName() {
        return get("name");
    }

    public void setName(String name) {
        getPreferences().edit().putString("name", name).apply();
    }

    public void setBio(String bio) {
        getPreferences().edit().putString("about", bio).apply();
    }

    public int getBadge() {
        // A missing badge reads as "" and parses to 0, the plain user.
        return Utilities.parseInt(get("badge"));
    }

    public String getProfileUrl() {
        return get("profilepic");
    }

    public void setProfileUrl(String url) {
        getPreferences().edit().putString("profilepic", url).apply();
    }

    public String getCountry() {
        return get("country");
    }

    public String getCountryCode() {
        return get("country_code");
    }

    public static class User {

        // Lowest badge number of each title, in rising order.
        private static final int[] BADGES = {0, 10, 15, 20, 30, 40, 50, 60};
        private static final String[] NAMES = {"USER", "VERIFIED", "BETA TESTER", "PREMIUM", "VIP", "MODERATOR", "ADMIN", "DEVELOPER"};
        private static final int[] COLORS = {0, 0xff2196f3, 0xff9c27b0, 0xffffb300, 0xffe91e63, 0xff4caf50, 0xfff44336, 0xff212121};

        /**
         * Keeps the last threshold the badge reaches, which relies on BADGES rising; 35 passes 0,
         * 10, 15, 20 and 30 but not 40, giving index 4, "VIP". Anything below 0 gives 0. NAMES and
         * COLORS must keep the same order and length as BADGES.
         */
        private static int indexOf(int badge) {
            int index = 0;
            for (int i = 0; i < BADGES.length; i++) {
                if (badge >= BADGES[i]) {
                    index = i;
                }
            }
            return index;
        }

        public static String getName(int badge) {
            return NAMES[indexOf(badge)];
        }

        /**
         * Shows the badge's mark, a dot in the badge's colour; a plain user has none.
         */
        public static void updateBadge(int badge, ImageView imageView, Context context) {
            int index = indexOf(badge);
            // Index 0 hides the view and returns, so COLORS[0] is never drawn.
            if (index == 0) {
                imageView.setVisibility(View.GONE);
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(COLORS[index]);
            // The 16dp size gives the oval an intrinsic size, which the ImageView needs in order
            // to show it.
            drawable.setSize(AndroidUtilities.dp(16), AndroidUtilities.dp(16));
            imageView.setImageDrawable(drawable);
            imageView.setContentDescription(NAMES[index]);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
