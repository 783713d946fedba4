// Stand-in for Paginate: asks for the next page when a RecyclerView is scrolled near its end, and
// shows a loading row after the items while there is more to load.
package com.paginate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.paginate.recycler.LoadingListItemCreator;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Paginate {
    private static final int LOADING_VIEW_TYPE = Integer.MAX_VALUE;

    private final RecyclerView recyclerView;
    private final Callbacks callbacks;
    private final int loadingTriggerThreshold;
    private final WrapperAdapter wrapper;

    public interface Callbacks {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    public static Builder with(RecyclerView recyclerView, Callbacks callbacks) {
        return new Builder(recyclerView, callbacks);
    }

    private Paginate(RecyclerView recyclerView, Callbacks callbacks, int loadingTriggerThreshold,
                     LoadingListItemCreator creator) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.loadingTriggerThreshold = loadingTriggerThreshold;
        this.wrapper = new WrapperAdapter(recyclerView.getAdapter(), creator, !callbacks.hasLoadedAllItems());
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkEnd();
            }
        });
        checkEnd();
    }

    public void setHasMoreDataToLoad(boolean hasMoreDataToLoad) {
        wrapper.setShowLoading(hasMoreDataToLoad);
    }

    /**
     * Asks for more when the last shown item is within the threshold of the last item.
     */
    private void checkEnd() {
        // Only a LinearLayoutManager or a subclass works here, and any other manager throws
        // ClassCastException; Paginate also handles StaggeredGridLayoutManager.
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION
                && last >= wrapper.inner.getItemCount() - 1 - loadingTriggerThreshold
                && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
            callbacks.onLoadMore();
        }
    }

    public static final class Builder {
        private final RecyclerView recyclerView;
        private final Callbacks callbacks;
        /**
         * Starts at 0 in this stub, so without the setter the next page is asked for only once the
         * very last item shows; Paginate's own builder starts it at 5.
         */
        private int loadingTriggerThreshold;
        /**
         * Stays null when the setter is never called, and this stub sets no default, so making the
         * loading row throws NullPointerException; Paginate falls back to its default creator.
         */
        private LoadingListItemCreator loadingListItemCreator;

        private Builder(RecyclerView recyclerView, Callbacks callbacks) {
            this.recyclerView = recyclerView;
            this.callbacks = callbacks;
        }

        public Builder setLoadingTriggerThreshold(int threshold) {
            this.loadingTriggerThreshold = threshold;
            return this;
        }

        public Builder setLoadingListItemCreator(LoadingListItemCreator creator) {
            this.loadingListItemCreator = creator;
            return this;
        }

        public Paginate build() {
            return new Paginate(recyclerView, callbacks, loadingTriggerThreshold, loadingListItemCreator);
        }
    }

    /**
     * The RecyclerView's adapter plus, while showLoading, one loading row at the end.
     */
    private static final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final RecyclerView.Adapter inner;
        private final LoadingListItemCreator creator;
        private boolean showLoading;

        WrapperAdapter(RecyclerView.Adapter inner, LoadingListItemCreator creator, boolean showLoading) {
            this.inner = inner;
            this.creator = creator;
            this.showLoading = showLoading;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        void setShowLoading(boolean show) {
            if (showLoading == show) return;
            showLoading = show;
            if (show) {
                notifyItemInserted(inner.getItemCount());
            } else {
                notifyItemRemoved(inner.getItemCount());
            }
        }

        private boolean isLoadingRow(int position) {
            return showLoading && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (showLoading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isLoadingRow(position) ? LOADING_VIEW_TYPE : inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == LOADING_VIEW_TYPE
                    ? creator.onCreateViewHolder(parent, viewType)
                    : inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isLoadingRow(position)) {
                creator.onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
