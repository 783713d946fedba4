// Stand-in for MVPArms' BaseHolder: a ViewHolder that DefaultAdapter binds with setData.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position);

    /**
     * Called by DefaultAdapter.releaseAllHolder when the list goes away.
     */
    protected void onRelease() {
    }
}
