/*
 * Declares the model and view for one news item; as interface members, both are implicitly public.
 * getNews emits a Response wrapping NewsInfo, the same type the view displays through showNews.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;

public interface NewsInfoContract {
    interface NewsInfoModelApi extends IModel {

        Observable<Response<NewsInfo>> getNews(String channelId, boolean is_dingyue);


    }

    interface NewsInfoView extends IView {
        void showLoading();

        void hideLoading();

        Activity getActivity();

        void showNews(NewsInfo newsInfo);
    }
}
