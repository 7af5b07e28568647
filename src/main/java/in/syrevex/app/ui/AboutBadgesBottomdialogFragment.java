/*
 * Builds the view of a bottom sheet from a bound layout and paints its background in the theme's
 * windowBackgroundWhite color each time the view is made.
 */
package in.syrevex.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.syrevex.app.databinding.AboutBadgesBottomdialogFragmentBinding;
import in.syrevex.app.ui.actionbar.Theme;

/**
 * The bottom sheet that tells what each badge means.
 */
public class AboutBadgesBottomdialogFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached, since the dialog fragment adds the returned root itself.
        AboutBadgesBottomdialogFragmentBinding binding = AboutBadgesBottomdialogFragmentBinding.inflate(inflater, container, false);
        binding.linearBackground.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        return binding.getRoot();
    }
}
