/*
 * Fills the name and bio fields and the picture from the string arguments, and lets a tap on the
 * picture start a system picker whose result is copied into the cache before it is shown. The done
 * item runs save, which posts the account fields, both texts and any picked file in one upload
 * behind a dialog. onSaved then parses the JSON reply, stores the new values in UserConfig and
 * closes the screen. pictureFile is the state shared between picking and saving, and saveTask is
 * kept so that destroying the screen can cancel the upload.
 */
package in.syrevex.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.R;
import in.syrevex.app.databinding.ProfileDetailsBinding;
import in.syrevex.app.net.UploadFileAsync;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.AlertDialog;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.utils.AndroidUtilities;
import in.syrevex.app.utils.CallBackTask;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.SharedConfig;
import in.syrevex.app.utils.SingleCopyAsyncTask;
import in.syrevex.app.utils.UserConfig;
import in.syrevex.app.utils.Utilities;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the own profile: picture, name and bio. The done item sends them to the server; then the
 * delegate gets the new name and bio, and a new picture is announced with didUpdateProfile.
 */
public class ProfileCreateActivity extends BaseFragment {
    /**
     * Request code that onActivityResultFragment matches, so results of other requests are
     * ignored.
     */
    private static final int PICK_PICTURE = 21;

    /**
     * Implemented by the opener and called only after the server reports success, before
     * UserConfig is updated and the screen closes.
     */
    public interface ProfileCreateDelegate {
        void didUpdateProfile(String name, String about);
    }

    private ProfileDetailsBinding binding;
    private ProfileCreateDelegate delegate;
    /**
     * Null until a pick has been copied; once set, every later save uploads it under the "profile"
     * key.
     */
    private File pictureFile;
    /**
     * Kept so that onFragmentDestroy can cancel an upload still in flight.
     */
    private UploadFileAsync saveTask;

    public ProfileCreateActivity(Bundle args) {
        super(args);
    }

    /**
     * The keys of data (profile, name, bio, show_country, country, country_code) become the
     * arguments.
     */
    public static ProfileCreateActivity newInstance(HashMap<String, String> data) {
        Bundle args = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            args.putString(entry.getKey(), entry.getValue());
        }
        return new ProfileCreateActivity(args);
    }

    public void setDelegate(ProfileCreateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = super.createActionBar(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setOccupyStatusBar(!AndroidUtilities.isTablet());
        actionBar.setTitle("Edit profile");
        // Id 1 is what onItemClick treats as done; the back button reports -1.
        actionBar.createMenu().addItem(1, R.drawable.checkbig);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    save();
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        binding = ProfileDetailsBinding.inflate(LayoutInflater.from(context));
        // A missing "name" or "bio" argument gives null, which leaves the field empty.
        binding.edittextName.setText(getArguments().getString("name"));
        binding.edittextBio.setText(getArguments().getString("bio"));
        binding.edittextName.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        binding.edittextBio.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), binding.tilName);
        AndroidUtilities.setUpperHintColor(Theme.getColor("windowBackgroundWhiteBlueHeader"), binding.tilBio);
        AndroidUtilities.setDefaultOutlineColor(binding.tilName);
        AndroidUtilities.setDefaultOutlineColor(binding.tilBio);
        // The signature is part of Glide's cache key, so once onSaved changes profileSignature,
        // the old cached picture is not reused and the new one is fetched.
        Glide.with(context).load(getArguments().getString("profile")).signature(new ObjectKey(SharedConfig.profileSignature)).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(binding.profile);
        binding.profile.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The picked content comes back through onActivityResultFragment under PICK_PICTURE.
            getParentActivity().startActivityForResult(intent, PICK_PICTURE);
        });

        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        scrollView.addView(binding.getRoot());
        fragmentView = scrollView;
        return fragmentView;
    }

    /**
     * The picked picture is copied into the cache, from where it is shown and later uploaded.
     */
    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and results without a URI are dropped, and any
        // earlier pick stays in place.
        if (requestCode != PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        new SingleCopyAsyncTask(data.getData(), getParentActivity(), new CallBackTask() {
            @Override
            public void onCopyPreExecute() {
            }

            @Override
            public void onCopyProgressUpdate(int progress) {
            }

            @Override
            public void onCopyPostExecute(String path, boolean success, String reason) {
                if (!success) {
                    AndroidUtilities.showToast("Could not read the picture");
                    return;
                }
                pictureFile = new File(path);
                // binding is null until createView has run, so a copy that finishes before that
                // only records the file.
                if (binding != null) {
                    // Keying the cache on lastModified makes a newer copy at a path Glide has
                    // already cached load fresh instead of showing the old image.
                    Glide.with(binding.profile).load(pictureFile).signature(new ObjectKey(pictureFile.lastModified())).into(binding.profile);
                }
            }
        }).execute();
    }

    private void save() {
        String name = binding.edittextName.getText().toString();
        String bio = binding.edittextBio.getText().toString();
        UserConfig userConfig = getUserConfig();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", userConfig.getEmail());
        params.put("password", userConfig.getPassword());
        params.put("sha256", Utilities.sha256());
        params.put("uid", String.valueOf(userConfig.getId()));
        params.put("name", name);
        params.put("bio", bio);
        HashMap<String, String> files = new HashMap<>();
        // Captured once, so the reply is judged against the file actually sent even if a new pick
        // replaces pictureFile while the upload runs.
        File picture = pictureFile;
        if (picture != null) {
            files.put("profile", picture.getPath());
        }
        // onSaved dismisses this dialog whichever way the reply goes.
        showDialog(new AlertDialog(getParentActivity(), 3));
        saveTask = new UploadFileAsync(getParentActivity(), "https://app.example/api/v2/edit_profile.php", params, files) {
            @Override
            protected void onPostExecute(String reply) {
                // name and bio are the values read when save started, not the fields' contents at
                // reply time.
                onSaved(reply, name, bio, picture != null);
            }
        };
        saveTask.execute();
    }

    private void onSaved(String reply, String name, String bio, boolean pictureChanged) {
        dismissCurrentDialog();
        HashMap<String, String> resp;
        try {
            // When the reply is not a JSON string map, the raw reply text is shown as the alert
            // instead.
            resp = new Gson().fromJson(reply, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            AlertsCreator.showSimpleAlert(this, "Unknown error", reply);
            return;
        }
        // A reply that parsed to null or has a status other than "success" goes to processError,
        // and the screen stays open so the user can try again.
        if (resp == null || !"success".equals(resp.get("status"))) {
            AlertsCreator.processError(resp, this);
            return;
        }
        if (delegate != null) {
            delegate.didUpdateProfile(name, bio);
        }
        getUserConfig().setName(name);
        getUserConfig().setBio(bio);
        if (pictureChanged) {
            // A new signature value makes every Glide load keyed on profileSignature, such as the
            // picture in createView, miss its cache and fetch the new picture.
            SharedConfig.profileSignature = String.valueOf(System.currentTimeMillis());
            // The server's "profilepic" value becomes the stored URL; the broadcast then lets
            // other screens reload the picture.
            getUserConfig().setProfileUrl(resp.get("profilepic"));
            NotificationCenter.getInstance().postNotificationName(NotificationCenter.didUpdateProfile);
        }
        finishFragment();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        if (saveTask != null) {
            // Cancelled so the upload is not left running after the screen has gone.
            saveTask.cancel(true);
        }
    }
}
