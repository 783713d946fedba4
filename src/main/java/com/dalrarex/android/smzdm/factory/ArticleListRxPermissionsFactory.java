/*
 * Gives Dagger the article list screen's RxPermissions by calling ArticleListModule's
 * createRxPermissions whenever get() runs; this factory stores nothing beyond the module.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleListRxPermissionsFactory implements Factory<RxPermissions> {
    private final ArticleListModule module;

    public ArticleListRxPermissionsFactory(ArticleListModule module) {
        this.module = module;
    }

    public static ArticleListRxPermissionsFactory create(ArticleListModule module) {
        return new ArticleListRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // Null is not an accepted result: checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
