// Stand-in for BGA adapter's BGARecyclerViewAdapter: a RecyclerView adapter over a list of models.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {
    protected Context mContext;
    private List<M> mData = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public BGAViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BGAViewHolderHelper(this, mRecyclerView,
                LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BGAViewHolderHelper holder, int position) {
        fillData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public List<M> getData() {
        return mData;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /**
     * This stub replaces the model without notifying the adapter, so a row already shown keeps its
     * old views until it is rebound; the BGA adapter notifies that item as changed.
     */
    public void setItem(int position, M model) {
        mData.set(position, model);
    }

    public void setData(List<M> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
