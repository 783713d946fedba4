/*
 * Declares the paged price list model and its view. The model emits PriceList directly, with no
 * Response wrapper. The view takes no list data itself; it only hides loading, exposes an Activity
 * and handles load-more.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;

import io.reactivex.Observable;

public final class PriceListContract {
    public interface PriceListModelApi extends IModel {

        Observable<PriceList> getPriceList(int page, boolean update);

    }

    public interface PriceListView extends IView {


        void hideLoading();

        Activity getActivity();

        void onLoadMore();
    }
}
