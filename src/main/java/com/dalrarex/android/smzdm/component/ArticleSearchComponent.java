/*
 * Declares one method that supplies an ArticleSearchFragment with its dependencies.
 */
package com.dalrarex.android.smzdm.component;

import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleSearchFragment;

public interface ArticleSearchComponent {
    void inject(ArticleSearchFragment fragment);
}
