/*
 * A row that shows one project through the project_list layout binding. The constructor inflates
 * the layout into this frame, colours the three text views from the theme and hides the likes row.
 * setProject then fills the texts and starts loading the icon with Glide; it can be called again
 * on the same cell when a list reuses it.
 */
package in.syrevex.app.ui.cells;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.syrevex.app.databinding.ProjectListBinding;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.models.Project;

/**
 * A project row on the project_list layout: icon, title, author and size. The text fields keep
 * the names ThemeDescription looks up.
 */
public class ProjectListCell extends FrameLayout {

    private final ProjectListBinding binding;
    private final TextView title;
    private final TextView author;
    private final TextView size;

    public ProjectListCell(Context context) {
        super(context);
        // Passing true attaches the inflated layout to this frame, so its views become this cell's
        // children.
        binding = ProjectListBinding.inflate(LayoutInflater.from(context), this, true);
        title = binding.title;
        // The author name goes into the layout's category view.
        author = binding.category;
        size = binding.textviewSize;
        title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        author.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        size.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        // The likes row is hidden for every project this cell shows.
        binding.linearLikes.setVisibility(GONE);
    }

    public void setProject(Project project) {
        title.setText(project.title);
        author.setText(project.user_name);
        size.setText(project.size);
        // The theme's placeholder colour fills the icon until Glide has loaded project.icon.
        Glide.with(getContext()).load(project.icon).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(binding.icon);
    }
}
