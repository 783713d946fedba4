package com.dalrarex.android.smzdm.mvp.model.entity.main;

/**
 * A news item's detail: the same fields as an article's.
 */
public class NewsInfo extends ArticleInfo {
}
