/*
 * Supplies the ArticleInfoView that ArticleInfoModule holds, so Dagger can inject it; get()
 * delegates to the module's getView on each call.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppViewFactory implements Factory<ArticleInfoContract.ArticleInfoView> {
    private final ArticleInfoModule module;

    public AppViewFactory(ArticleInfoModule module) {
        this.module = module;
    }

    public static AppViewFactory create(ArticleInfoModule module) {
        return new AppViewFactory(module);
    }

    @Override
    public ArticleInfoContract.ArticleInfoView get() {
        // Fails with a NullPointerException if getView returns null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
