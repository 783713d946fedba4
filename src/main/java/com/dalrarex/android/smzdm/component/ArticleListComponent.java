/*
 * Declares one method that supplies an ArticleListFragment with its dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleListFragment;

public interface ArticleListComponent {
    void inject(ArticleListFragment fragment);
}
