/*
 * Writes the given presenter straight into the fragment's presenter field; nothing is checked, so
 * passing null just clears it.
 */
package com.dalrarex.android.smzdm.app.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Assigns the presenter to a {@link BaseFragment}.
 */
public final class ArticleInfoPresenterBinder<P extends IPresenter> {
    public ArticleInfoPresenterBinder() {
    }

    public static <P extends IPresenter> void bindPresenter(BaseFragment<P> baseFragment, P p) {
        baseFragment.presenter = p;
    }
}
