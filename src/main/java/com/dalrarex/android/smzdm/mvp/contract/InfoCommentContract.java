/*
 * Declares how comments are fetched and shown. The model pages comments by an id and a type
 * string, emitting a Response wrapping Data of InfoComment. The view toggles refresh and loading,
 * shows an empty state and exposes its Activity.
 */
package com.dalrarex.android.smzdm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;

public final class InfoCommentContract {
    public interface InfoCommentModelApi extends IModel {

        Observable<Response<Data<InfoComment>>> getComments(String id, String type, int page);
    }

    public interface InfoCommentView extends IView {

        void setRefreshEnabled(boolean enabled);

        void showLoading();

        void hideLoading();

        Activity getActivity();

        void showEmpty();

    }
}
