/*
 * Pairs a model and a view for showing one article. The model returns an RxJava Observable of a
 * Response wrapping ArticleInfo, and the view accepts that same ArticleInfo through showArticle,
 * alongside loading toggles and its host Activity.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;

public final class ArticleInfoContract {
    public interface ArticleInfoModelApi extends IModel {

        Observable<Response<ArticleInfo>> getArticle(String articleId,boolean is_dingyue);

    }

    public interface ArticleInfoView extends IView {

        void showLoading();

        void hideLoading();

        Activity getActivity();

        void showArticle(ArticleInfo articleInfo);
    }
}
