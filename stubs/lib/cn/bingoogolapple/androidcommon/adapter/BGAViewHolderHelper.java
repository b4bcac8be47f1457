// Stand-in for BGA adapter's BGAViewHolderHelper: the row holder that sets views by id.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView mParent;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView parent, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mParent = parent;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    /**
     * This stub returns nothing, so calls can't be chained; the BGA helper's setters return the
     * helper itself.
     */
    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
    }

    public void setTextSizeSp(int viewId, float textSizeSp) {
        TextView view = getView(viewId);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    // 点击该子控件时交给适配器的子控件点击监听,带上当前行位置
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (mAdapter.mOnItemChildClickListener != null) {
                mAdapter.mOnItemChildClickListener.onItemChildClick(mParent, v, getAdapterPosition());
            }
        });
    }
}
