/*
 * Carries one project from the server's JSON to the screens and across Parcels. All 24 fields
 * travel as one String array in writeToParcel, and the Parcel constructor reads them back by
 * index, so both must keep the same order. A new field has to go at the same position in both. The
 * getters turn the string fields into what callers use: an int id, booleans from the flags and a
 * list of the screenshots that are set.
 */
package in.syrevex.app.ui.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import in.syrevex.app.utils.Utilities;

import java.util.ArrayList;

/**
 * A project as the server sends it; Gson fills the fields by the reply's keys, all strings. The
 * flags are "1" for yes.
 */
public class Project implements Parcelable {
    public String id;
    public String uid;
    public String user_name;
    public String title;
    public String icon;
    public String description;
    public String whatsnew;
    public String category;
    public String project_type;
    public String is_public;
    public String verified;
    public String editor_choice;
    public String likes;
    public String downloads;
    public String comments;
    public String screenshot1;
    public String screenshot2;
    public String screenshot3;
    public String screenshot4;
    public String screenshot5;
    public String published_timestamp;
    public String updated_timestamp;
    public String file;
    public String size;

    /**
     * Used by Gson and by code that builds a project by hand; every field stays null until set.
     */
    public Project() {
    }

    protected Project(Parcel in) {
        // Index 0 is id and index 23 is size, matching the order of the array in writeToParcel.
        String[] values = in.createStringArray();
        id = values[0];
        uid = values[1];
        user_name = values[2];
        title = values[3];
        icon = values[4];
        description = values[5];
        whatsnew = values[6];
        category = values[7];
        project_type = values[8];
        is_public = values[9];
        verified = values[10];
        editor_choice = values[11];
        likes = values[12];
        downloads = values[13];
        comments = values[14];
        screenshot1 = values[15];
        screenshot2 = values[16];
        screenshot3 = values[17];
        screenshot4 = values[18];
        screenshot5 = values[19];
        published_timestamp = values[20];
        updated_timestamp = values[21];
        file = values[22];
        size = values[23];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null entries and are read back as null.
        dest.writeStringArray(new String[]{id, uid, user_name, title, icon, description, whatsnew, category, project_type,
                is_public, verified, editor_choice, likes, downloads, comments, screenshot1, screenshot2, screenshot3,
                screenshot4, screenshot5, published_timestamp, updated_timestamp, file, size});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a Project from a Parcel, for example when one is passed in a
     * Bundle.
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

    public int getId() {
        // The id is kept as the string the server sent and is parsed again on each call.
        return Utilities.parseInt(id);
    }

    public String getIconUrl() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getWhatsNew() {
        return whatsnew;
    }

    public String getCategory() {
        return category;
    }

    public String getProjectType() {
        return project_type;
    }

    public boolean isPublic() {
        // Only the exact string "1" counts as yes, so null, "0" or "true" all give false. Calling
        // equals on the literal keeps a null field from throwing.
        return "1".equals(is_public);
    }

    public boolean isVerified() {
        return "1".equals(verified);
    }

    public boolean isEditorChoice() {
        return "1".equals(editor_choice);
    }

    /**
     * The screenshots in their order, without the empty slots.
     */
    public ArrayList<String> getScreenshots() {
        ArrayList<String> screenshots = new ArrayList<>();
        for (String screenshot : new String[]{screenshot1, screenshot2, screenshot3, screenshot4, screenshot5}) {
            // TextUtils.isEmpty skips both null and "" slots, so screenshots set only in slots 1
            // and 3 give a list of two, in that order.
            if (!TextUtils.isEmpty(screenshot)) {
                screenshots.add(screenshot);
            }
        }
        return screenshots;
    }
}
