/*
 * Declares one method that supplies an ArticleInfoActivity with its dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity;

public interface ArticleInfoComponent {
    void inject(ArticleInfoActivity activity);
}
