// Stand-in for vlayout's DelegateAdapter: shows its sub-adapters one after another in one list.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<SubObserver> observers = new ArrayList<>();
    /**
     * Index = view type given to the RecyclerView; value = sub-adapter index (high half) and the
     * sub-adapter's own view type (low half), so equal types of two sub-adapters stay apart.
     */
    private final List<Long> viewTypes = new ArrayList<>();

    // The layout manager is ignored in this stub, unlike vlayout, which keeps it and hands it each
    // sub-adapter's LayoutHelper from onCreateLayoutHelper when setAdapters runs; here
    // onCreateLayoutHelper is never called, so every section is laid out as one plain vertical
    // list.
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    public void setAdapters(List<Adapter> newAdapters) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
        for (Adapter adapter : newAdapters) {
            SubObserver observer = new SubObserver(adapter);
            adapter.registerAdapterDataObserver(observer);
            adapters.add(adapter);
            observers.add(observer);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        long at = locate(position);
        int index = (int) (at >>> 32);
        long key = ((long) index << 32) | (adapters.get(index).getItemViewType((int) at) & 0xffffffffL);
        int type = viewTypes.indexOf(key);
        if (type < 0) {
            viewTypes.add(key);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        long key = viewTypes.get(viewType);
        return adapters.get((int) (key >>> 32)).onCreateViewHolder(parent, (int) key);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        long at = locate(position);
        adapters.get((int) (at >>> 32)).onBindViewHolder(holder, (int) at);
    }

    /**
     * The sub-adapter index (high half) and the position inside it (low half).
     */
    private long locate(int position) {
        int index = 0;
        while (position >= adapters.get(index).getItemCount()) {
            position -= adapters.get(index).getItemCount();
            index++;
        }
        return ((long) index << 32) | position;
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) break;
            offset += a.getItemCount();
        }
        return offset;
    }

    /**
     * Passes a sub-adapter's changes on, moved by the items of the sub-adapters before it.
     */
    private final class SubObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SubObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(adapter);
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
