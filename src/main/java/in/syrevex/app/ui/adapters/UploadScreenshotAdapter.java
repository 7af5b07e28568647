/*
 * Shows a list of screenshot sources followed by one fixed add slot at the end. getItemViewType
 * and getItemCount both measure against the caller's list at call time, so the add slot always
 * sits just past the last screenshot. onCreateViewHolder builds a 180 dp image frame for
 * screenshots and a 56 dp icon row for the add slot. onBindViewHolder loads only screenshot rows,
 * through Glide.
 */
package in.syrevex.app.ui.adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.syrevex.app.R;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.utils.AndroidUtilities;

import java.util.ArrayList;

/**
 * The screenshots of an upload (local paths or URLs), then one add slot of view type 1. It shows
 * the caller's list itself, so the caller's changes show after its notify calls.
 */
public class UploadScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<String> screenshots;

    public UploadScreenshotAdapter(ArrayList<String> screenshots) {
        this.screenshots = screenshots;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last screenshot is the add slot. With 3 screenshots,
        // positions 0 to 2 return 0 and position 3 returns 1; with an empty list, position 0 is
        // the add slot.
        return position == screenshots.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra row is the add slot, so even an empty list shows one row.
        return screenshots.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
        ImageView imageView = new ImageView(parent.getContext());
        // The add slot is a 32 dp icon centred in a 56 dp row; screenshot rows are 180 dp high
        // with the image inset 8 dp on each side.
        if (viewType == 1) {
            imageView.setImageResource(R.drawable.gmd_add_circle);
            imageView.setColorFilter(Theme.getColor("imageColor"));
            frameLayout.addView(imageView, LayoutHelper.createFrame(32, 32, Gravity.CENTER));
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, AndroidUtilities.dp(56)));
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER, 8, 8, 8, 8));
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, AndroidUtilities.dp(180)));
        }
        return new RecyclerView.ViewHolder(frameLayout) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add slot's content is fixed when it is created, so binding has nothing to change
        // there.
        if (holder.getItemViewType() == 0) {
            // Child 0 is the ImageView that onCreateViewHolder added as the frame's only child.
            ImageView imageView = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
            // Glide takes the string as a local path or a URL. Loading into a recycled view
            // replaces that view's earlier request, so a scrolled row does not show an old image.
            Glide.with(imageView).load(screenshots.get(position)).into(imageView);
        }
    }
}
