/*
 * Gives Dagger the search screen's RxPermissions by forwarding each get() to ArticleSearchModule's
 * createRxPermissions, holding no state besides the module.
 */
package com.dalrarex.android.smzdm.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleSearchRxPermissionsFactory implements Factory<RxPermissions> {
    private final ArticleSearchModule module;

    public ArticleSearchRxPermissionsFactory(ArticleSearchModule module) {
        this.module = module;
    }

    public static ArticleSearchRxPermissionsFactory create(ArticleSearchModule module) {
        return new ArticleSearchRxPermissionsFactory(module);
    }

    @Override
    public RxPermissions get() {
        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
