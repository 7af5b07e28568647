/*
 * Every row is built in code. onCreateViewHolder makes a header TextView plus a content
 * LinearLayout shaped by the view type, and onBindViewHolder empties that content and refills it
 * with one child per project. The categories list is held by reference, so the fragment changes it
 * and must notify the adapter. Tapping a project pushes a ViewActivity screen onto the fragment's
 * stack.
 */
package in.syrevex.app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.syrevex.app.ui.ViewActivity;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.models.Category;
import in.syrevex.app.ui.models.Project;
import in.syrevex.app.utils.AndroidUtilities;

import java.util.ArrayList;

/**
 * One row per category of the list it shares with the fragment, by content_type: 5 the most liked
 * project, 6 a horizontal strip of projects, 7 an ad banner, 8 the full list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    private final BaseFragment fragment;
    /**
     * The same list object the fragment owns, read at each count and bind.
     */
    private final ArrayList<Category> categories;

    public CategoryAdapter(BaseFragment fragment, ArrayList<Category> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout content;

        Holder(View itemView, TextView name, LinearLayout content) {
            super(itemView);
            this.name = name;
            this.content = content;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // content_type doubles as the view type, so a holder is only reused for categories of the
        // same type.
        return categories.get(position).content_type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView name = new TextView(context);
        name.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        name.setTypeface(AndroidUtilities.getTypeface("fonts/opensans_bold.ttf"));
        name.setTextSize(16);
        layout.addView(name, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 16, 12, 16, 4));

        LinearLayout content = new LinearLayout(context);
        // Type 7 adds the banner directly to the row under the header.
        if (viewType == 7) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            layout.addView(adView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        } else if (viewType == 6) {
            // Type 6 lays projects side by side in a scroller with its scrollbar hidden.
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            content.setOrientation(LinearLayout.HORIZONTAL);
            scrollView.addView(content, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            layout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 8, 0, 8, 0));
        } else {
            // Every other type, including 5, 8 and any unknown value, gets a vertical list.
            content.setOrientation(LinearLayout.VERTICAL);
            layout.addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }
        return new Holder(layout, name, content);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        // A recycled holder still has the previous binding's children, so they are cleared before
        // refilling.
        holder.content.removeAllViews();
        // A category with no content shows only its header.
        if (category.content == null) {
            return;
        }
        for (Project project : category.content) {
            View view;
            if (category.content_type == 6) {
                view = createStripItem(holder.content.getContext(), project);
                // Strip items have a fixed width of 104, so the title ellipsizes inside that
                // width.
                holder.content.addView(view, LayoutHelper.createLinear(104, LayoutHelper.WRAP_CONTENT));
            } else {
                // Type 5 gets a 72 icon and other list types 48, so a type 8 row with three
                // projects shows three 48-icon lines.
                view = createListItem(holder.content.getContext(), project, category.content_type == 5 ? 72 : 48);
                holder.content.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            }
            view.setBackground(Theme.getSelectorDrawable(Theme.currentTheme.isDark));
            // The lambda captures this iteration's project, so each view opens its own project.
            view.setOnClickListener(v -> openProject(project));
        }
    }

    private void openProject(Project project) {
        fragment.presentFragment(ViewActivity.newInstance(project, null));
    }

    private View createStripItem(Context context, Project project) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        item.addView(createIcon(context, project), LayoutHelper.createLinear(72, 72));
        TextView title = createText(context, project.title, "windowBackgroundWhiteBlackText", 14);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        item.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 0));
        // Builds text such as "12 likes" from the count.
        item.addView(createText(context, project.likes + " likes", "windowBackgroundWhiteGrayText2", 12), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return item;
    }

    private View createListItem(Context context, Project project, int iconSize) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        item.addView(createIcon(context, project), LayoutHelper.createLinear(iconSize, iconSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(AndroidUtilities.dp(12), 0, 0, 0);
        texts.addView(createText(context, project.title, "windowBackgroundWhiteBlackText", 16), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        texts.addView(createText(context, project.likes + " likes", "windowBackgroundWhiteGrayText2", 13), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Width 0 with weight 1 gives the text column the width left after the icon, so long
        // titles ellipsize instead of pushing the row wider.
        item.addView(texts, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
        return item;
    }

    private ImageView createIcon(Context context, Project project) {
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder colour shows until Glide finishes loading the icon.
        Glide.with(context).load(project.icon).placeholder(new ColorDrawable(Theme.getColor("windowBackgroundWhitePlaceholder"))).into(icon);
        return icon;
    }

    private TextView createText(Context context, String text, String colorKey, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Theme.getColor(colorKey));
        textView.setTextSize(size);
        // One line with an end ellipsis keeps every row a fixed height whatever the title length.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
