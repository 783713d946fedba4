/*
 * Writes the given presenter straight into the activity's presenter field; nothing is checked, so
 * passing null just clears it.
 */
package com.dalrarex.android.smzdm.app.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Assigns the presenter to a {@link BaseActivity}.
 */
public final class ArticleSearchPresenterBinder<P extends IPresenter> {
    public ArticleSearchPresenterBinder() {
    }

    public static <P extends IPresenter> void bindPresenter(BaseActivity<P> baseActivity, P p) {
        baseActivity.presenter = p;
    }


}
