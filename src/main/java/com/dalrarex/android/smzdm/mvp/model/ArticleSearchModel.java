/*
 * Runs an article search through RxCache: the Retrofit request is sent only when the entry for
 * this keyword and offset is missing or evicted. map unwraps the Reply into the response that
 * holds the result rows.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.ArticleSearchContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleSearch;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Articles whose title holds a keyword, 20 a page, kept per keyword and offset by the cache.
 */
public class ArticleSearchModel implements ArticleSearchContract.ArticleSearchModelApi {
    private final IRepositoryManager repositoryManager;

    public ArticleSearchModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<Response<ArticleSearch<ArticleData>>> searchArticles(String searchContent, int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The key joins keyword and offset with a slash, so keyword "tv" at offset 20 gives
        // "tv/20". The same offset under another keyword is a different entry, and update true
        // evicts only this key.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadArticleSearch(service.searchArticles(searchContent, page, 20),
                        new DynamicKey(searchContent + "/" + page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
