/*
 * Declares the price search model and view. searchPrices emits the same bare PriceList type as the
 * price list contract, keyed by search text and page. The view toggles refresh and loading, shows
 * an empty state and handles load-more.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;

import io.reactivex.Observable;

public final class PriceSearchContract {
    public interface PriceSearchModelApi extends IModel {


        Observable<PriceList> searchPrices(String searchContent, int page, boolean update);


    }

    public interface PriceSearchView extends IView {

        void setRefreshEnabled(boolean is);

        void hideLoading();

        Activity getActivity();

        void showLoading();

        void showEmpty();

        void onLoadMore();

    }
}
