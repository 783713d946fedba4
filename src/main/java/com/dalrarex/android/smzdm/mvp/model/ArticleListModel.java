/*
 * Fetches a page of the good-article list through RxCache, which subscribes to the Retrofit call
 * only when that page's entry is missing or evicted. map unwraps the Reply so the presenter gets
 * the ArticleList.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleList;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * The good-article list, 20 articles a page, kept per offset by the cache.
 */
public class ArticleListModel implements ArticleListContract.ArticleListModelApi {
    private final IRepositoryManager repositoryManager;

    public ArticleListModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<ArticleList> getArticleList(int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The 20 passed to loadGoodArticles is the page size, while page is the key. Offsets 0 and
        // 20 are separate entries, and update true evicts only the one asked for.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadArticleList(service.loadGoodArticles(page, 20), new DynamicKey(page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
