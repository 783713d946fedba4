/*
 * Hands Dagger the RxPermissions instance for the article info screen by calling
 * ArticleInfoModule's createRxPermissions on every get(), with no caching of its own.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleInfoRxPermissionsFactory implements Factory<RxPermissions> {
    private final ArticleInfoModule module;

    public ArticleInfoRxPermissionsFactory(ArticleInfoModule module) {
        this.module = module;
    }

    public static ArticleInfoRxPermissionsFactory create(ArticleInfoModule module) {
        return new ArticleInfoRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // A null from createRxPermissions stops injection with a NullPointerException.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
