/*
 * Helpers that read RecyclerView rows by creating and binding holders through the list's adapter,
 * with no layout pass.
 */
package liveline.ipl2021.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads a screen's list the way it is shown: each row built and bound by the list's own adapter. */
final class ScreenRows {
    private ScreenRows() {
    }

    /** The rows' views, bound in the given order of positions (all positions when none are given). */
    static List<View> rows(RecyclerView list, int... order) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // With no positions given, every position is bound in order, 0 to count - 1.
        if (order.length == 0) {
            order = new int[adapter.getItemCount()];
            for (int i = 0; i < order.length; i++) order[i] = i;
        }
        // Rows are stored by position, not by bind order; a position left out stays null in the
        // result, and one bound twice keeps its last view.
        View[] rows = new View[adapter.getItemCount()];
        for (int position : order) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            rows[position] = holder.itemView;
        }
        List<View> out = new ArrayList<>();
        for (View row : rows) out.add(row);
        return out;
    }

    /** The text of one view of every row. */
    static List<String> texts(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(((TextView) row.findViewById(viewId)).getText().toString());
        return out;
    }

    /** One holder bound to row first and then, as when the list reuses it, to row second. */
    static View rebound(RecyclerView list, int first, int second) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made for the first row's view type; binding the second row into it shows
        // whether the adapter resets what the first row set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, second);
        return holder.itemView;
    }
}
