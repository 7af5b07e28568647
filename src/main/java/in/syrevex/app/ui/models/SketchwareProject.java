package in.syrevex.app.ui.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * A project of the Sketchware folder: the decrypted project file's JSON, with the icon document
 * that the listing finds for it.
 */
public class SketchwareProject {

    @SerializedName("sc_id")
    private int id;

    @SerializedName("my_app_name")
    private String appName;

    private transient Uri iconUri;

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The icon's URI as a string, empty when no icon was set.
     */
    public String getIcon() {
        return iconUri != null ? iconUri.toString() : "";
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }
}
