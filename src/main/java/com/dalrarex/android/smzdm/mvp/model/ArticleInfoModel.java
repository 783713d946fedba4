/*
 * Fetches one article's detail through RxCache. The Retrofit observable is built on every call,
 * but RxCache subscribes to it only when the entry for the key is missing or was evicted, and map
 * unwraps the Reply for the presenter.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.ArticleInfoContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * One article by id, kept per id by the cache; is_dingyue true loads it anew.
 */
public class ArticleInfoModel implements ArticleInfoContract.ArticleInfoModelApi {
    private final IRepositoryManager repositoryManager;

    public ArticleInfoModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<Response<ArticleInfo>> getArticle(String articleId, boolean is_dingyue) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The id alone is the key, so "123" and "124" are separate entries. is_dingyue true evicts
        // only the entry that was asked for.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadArticleInfo(service.loadArticleDetail(articleId), new DynamicKey(articleId), new EvictDynamicKey(is_dingyue))
                .map(Reply::getData);
    }
}
