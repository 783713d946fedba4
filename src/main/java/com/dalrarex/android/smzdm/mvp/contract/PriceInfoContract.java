/*
 * Declares the model and view for one price entry. getPriceInfo takes an id and an update flag and
 * emits a Response wrapping PriceInfo, the same type showPrice accepts; the view also has loading
 * toggles and exposes its Activity.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;

public final class PriceInfoContract {

    public interface PriceInfoModelApi extends IModel {

        Observable<Response<PriceInfo>> getPriceInfo(String id, boolean update);
    }

    public interface PriceInfoView extends IView {

        void showLoading();

        void hideLoading();

        Activity getActivity();

        void showPrice(PriceInfo priceInfo);
    }
}
