/*
 * Backs a RecyclerView with a caller-supplied list and, while a load is in progress, adds one
 * footer row after the last item. Subclasses supply the data rows through onCreateDataViewHolder
 * and onBindDataViewHolder, and this class routes the footer position to a LoadingViewHolder
 * itself. getItemCount, getItemViewType and the footer binding all read the same loading flag.
 * setLoading posts a full refresh whenever that flag flips.
 */
package com.calnovo.baseapplication.c.b.a;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.baseapplication.base.presentation.view.LoadingViewHolder;
import com.pastel.journal.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataLoadingAdapter<T, H extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. Subclasses should not use LOADING_ITEM for their own
     * view types, because onCreateViewHolder sends that value to the footer.
     */
    protected static final int DATA_ITEM = 1000;
    protected static final int LOADING_ITEM = 1001;

    private List<T> data;
    private Context context;
    private AtomicBoolean isLoading = new AtomicBoolean();
    private final Handler handler = new Handler();

    public DataLoadingAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The footer is hidden when not loading or when the list is empty, so a holder that is rebound
     * after loading stops shows nothing.
     */
    private void bindLoadingView(LoadingViewHolder viewHolder) {
        if (isLoading.get()) {
            viewHolder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the list object this adapter holds, which is the same list passed to the constructor
     * or to setDataSet.
     */
    public void clearDataSet() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    protected Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The extra row is counted only while loading and only when there is data. Five items while
     * loading gives 6, and an empty or null list gives 0 even while loading.
     */
    @Override
    public int getItemCount() {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return data.size() + (isLoading.get() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list reports the data type here, but getItemCount is 0 in that case.
        if (data == null) {
            return DATA_ITEM;
        }

        return position >= data.size() ? LOADING_ITEM : DATA_ITEM;
    }

    /**
     * The cast to H is unchecked, so every holder that onCreateDataViewHolder returns must be an
     * H.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING_ITEM) {
            bindLoadingView((LoadingViewHolder) holder);
        } else {
            onBindDataViewHolder((H) holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_recycler_item, parent, false);
            return new LoadingViewHolder(view);
        } else {
            return onCreateDataViewHolder(parent, viewType);
        }
    }

    public void setDataSet(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * compareAndSet flips the flag only when it holds the opposite value. Asking for the state
     * that is already set leaves it unchanged and posts no refresh.
     */
    public void setLoading(boolean loading) {
        boolean initialLoadingState = isLoading.get();
        isLoading.compareAndSet(!loading, loading);
        boolean finalLoadingState = isLoading.get();

        if (finalLoadingState != initialLoadingState) {
            // This runs on the looper of the thread that built the adapter. getItemCount() already
            // counts the footer, and a frame may lay the list out before this runs, so the whole
            // list is refreshed rather than one position.
            handler.post(this::notifyDataSetChanged);
        }
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == LOADING_ITEM;
    }

    public abstract H onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(H holder, int position);

    /**
     * Returns -1 when the item is absent. Both the check and the lookup use the item's equals.
     */
    public int getIndexOf(T item) {
        if (data.contains(item)) {
            return data.indexOf(item);
        } else {
            return -1;
        }
    }

}
