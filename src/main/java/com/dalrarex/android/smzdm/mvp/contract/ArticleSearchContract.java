/*
 * Declares the article search model and view. The model takes the search text, a page number and
 * an update flag, and emits a Response wrapping ArticleSearch of ArticleData. The view can toggle
 * pull-to-refresh, show loading or an empty state, and handle load-more.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleSearch;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;

public final class ArticleSearchContract {
    public interface ArticleSearchView extends IView {

        void setRefreshEnabled(boolean is);

        void hideLoading();

        Activity getActivity();

        void showLoading();

        void showEmpty();

        void onLoadMore();

    }

    public interface ArticleSearchModelApi extends IModel {

        Observable<Response<ArticleSearch<ArticleData>>> searchArticles(String searchContent, int page, boolean update);

    }
}
