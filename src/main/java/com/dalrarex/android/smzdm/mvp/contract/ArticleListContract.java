/*
 * Declares the article list model, which pages through ArticleList results with an update flag,
 * and its view. The view takes no list data itself; it hides loading, reports refresh completion
 * and exposes an Activity through getActivity2.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleList;

import io.reactivex.Observable;

public final class ArticleListContract {
    public interface ArticleListView extends IView {


        void hideLoading();

        Activity getActivity2();

        void onRefreshComplete();

    }

    public interface ArticleListModelApi extends IModel {

        Observable<ArticleList> getArticleList(int page,boolean update);


    }
}
