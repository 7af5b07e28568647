package in.syrevex.app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.syrevex.app.ui.cells.ProjectListCell;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.models.Project;

import java.util.ArrayList;

/**
 * One ProjectListCell per project of the list it shares with the caller, who changes the list and
 * calls notifyDataSetChanged.
 */
public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<Project> projects;

    /**
     * @param type the kind of row; 1, the only kind, is a ProjectListCell.
     */
    public ProjectAdapter(Context context, ArrayList<Project> projects, int type) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProjectListCell cell = new ProjectListCell(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ProjectListCell) holder.itemView).setProject(projects.get(position));
    }
}
