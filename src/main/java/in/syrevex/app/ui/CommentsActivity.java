/*
 * Shows a project's comments read-only in a list that scrolls to one named comment. createView
 * builds the list inside the bound layout and starts loadComments, which posts the project id,
 * replaces the shared comments list with the reply and has the adapter redraw from it. The request
 * carries TAG, and onFragmentDestroy cancels by that tag. newInstance packs the two ids into the
 * arguments that both loading and scrolling read.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.syrevex.app.databinding.CommentsBinding;
import in.syrevex.app.databinding.CommentsItemsBinding;
import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.AlertsCreator;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.ui.components.RecyclerListView;
import in.syrevex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * A project's comments as the server lists them, scrolled to the one a notification named
 * (arguments project_id and target_id).
 */
public class CommentsActivity extends BaseFragment {

    public static final String TAG = "CommentsActivity";

    private final ArrayList<HashMap<String, String>> comments = new ArrayList<>();
    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;

    /**
     * This Bundle constructor is the one LaunchActivity's restore looks up by reflection to
     * rebuild the screen from its saved arguments.
     */
    public CommentsActivity(Bundle args) {
        super(args);
    }

    public static CommentsActivity newInstance(int projectId, int targetId) {
        Bundle args = new Bundle();
        args.putInt("project_id", projectId);
        args.putInt("target_id", targetId);
        return new CommentsActivity(args);
    }

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = super.createActionBar(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle("Comments");
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // An item id of -1 closes the screen; no other id does anything here.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        CommentsBinding binding = CommentsBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        // The comments are only read here; the box for writing one stays hidden.
        binding.linearShadow.setVisibility(View.GONE);
        binding.linearComment.setVisibility(View.GONE);

        // Kept in a field because the reply handler scrolls with it.
        layoutManager = new LinearLayoutManager(context);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(new CommentsAdapter());
        binding.linearContent.addView(listView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        fragmentView = binding.getRoot();
        loadComments();
        return fragmentView;
    }

    private void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", String.valueOf(getArguments().getInt("project_id")));
        getConnectionsManager().post("https://app.example/api/v2/get_comments.php", params, response -> {
            // The reply is read as a flat map of strings, so the server sends the comment list as
            // a JSON string under "comments", which is parsed a second time below.
            HashMap<String, String> reply = new Gson().fromJson((String) response, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (!"success".equals(reply.get("status"))) {
                // A transport failure also lands here, as SyrevexNet's failed reply with its
                // message.
                AlertsCreator.processError(reply, this);
                return;
            }
            ArrayList<HashMap<String, String>> list = new Gson().fromJson(reply.get("comments"), new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType());
            // Cleared first, so a second load replaces the list instead of adding to it.
            comments.clear();
            comments.addAll(list);
            listView.getAdapter().notifyDataSetChanged();

            // A missing target_id reads as 0. With target_id 42, the first comment whose id is
            // "42" is brought to the top of the list at offset 0; with no match the list stays
            // where it was.
            String targetId = String.valueOf(getArguments().getInt("target_id"));
            for (int i = 0; i < comments.size(); i++) {
                if (targetId.equals(comments.get(i).get("id"))) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }, TAG);
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        getConnectionsManager().cancelAll(TAG);
    }

    /**
     * Keeps the row's binding so that binding a row reaches its views without looking them up.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final CommentsItemsBinding binding;

        Holder(CommentsItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class CommentsAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CommentsItemsBinding binding = CommentsItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The colors depend on the theme, not on the row, so they are set once per created row
            // rather than on every bind.
            binding.textviewName.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            binding.textviewComment.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            binding.textviewTime.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
            return new Holder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HashMap<String, String> comment = comments.get(position);
            Context context = holder.itemView.getContext();
            holder.binding.textviewName.setText(comment.get("user_name"));
            holder.binding.textviewComment.setText(comment.get("comment"));
            // The timestamp is taken as seconds and turned into milliseconds for formatting, so 90
            // becomes 90000.
            holder.binding.textviewTime.setText(DateUtils.formatDateTime(context,
                    TimeUnit.SECONDS.toMillis(Utilities.parseInt(comment.get("timestamp"))),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            // The profile picture is loaded from its URL into the reused image view on every bind.
            Glide.with(context).load(comment.get("profilepic")).into(holder.binding.imageviewProfile);
        }
    }
}
