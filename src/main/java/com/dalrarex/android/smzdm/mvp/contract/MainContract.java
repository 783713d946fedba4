/*
 * Declares the home screen's model and view as members of an interface, so both nested types are
 * implicitly public and static. The model fetches a paged list and paged banners, each with an
 * update flag, and the view receives banners and rows separately.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface MainContract {
    interface MainModelApi extends IModel {

        Observable<MainList> getMainList(int page, boolean update);

        Observable<Response<Data<MainBanner>>> getBanners(int page, boolean update);
    }


    interface MainView extends IView {
        /**
         * Requires an ArrayList rather than any List, so a caller holding another List type must
         * copy it first.
         */
        void showBanners(ArrayList<MainBanner> bannerBeans);

        void showRows(boolean update, List<Row> rows);

        void hideLoading();

        Activity getActivity();

        void onLoadMore();

    }
}
