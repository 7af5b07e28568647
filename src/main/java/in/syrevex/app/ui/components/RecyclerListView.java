/*
 * A RecyclerView that gives row taps to one OnItemClickListener. It also keeps an optional empty
 * view, and optionally itself, shown or hidden by whether the adapter has items. A data observer
 * on the current adapter re-runs checkIfEmpty when items change. setAdapter moves that observer
 * from the old adapter to the new one. Each row gets a click listener when it is attached.
 */
package in.syrevex.app.ui.components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports taps on its rows, and shows an empty view while its adapter has
 * no items (hiding itself then, when asked to).
 */
public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;
    private View emptyView;
    private boolean hideIfEmpty;

    /**
     * Full changes, insertions and removals each re-run the empty check.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerListView(Context context) {
        super(context);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Replaces any click listener the row set itself. The position is looked up at tap
                // time, so it matches the adapter as it is then.
                view.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    // Rows that are leaving the list report NO_POSITION and are not passed on.
                    if (onItemClickListener != null && position != NO_POSITION) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops the old adapter's changes from toggling this view's empty
            // state.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs even for a null adapter, which counts as empty.
        checkIfEmpty();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    public void setHideIfEmpty(boolean value) {
        // Takes effect at the next empty check; it does not show or hide the view now.
        hideIfEmpty = value;
    }

    public void show() {
        // A later empty check can hide the view again if hideIfEmpty is set.
        setVisibility(VISIBLE);
    }

    private void checkIfEmpty() {
        Adapter adapter = getAdapter();
        // A null adapter counts as empty, like one with 0 items.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        if (hideIfEmpty) {
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
