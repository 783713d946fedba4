/*
 * Fetches one news item's detail through RxCache, which subscribes to the Retrofit call only when
 * the entry for the id is missing or evicted. map unwraps the Reply so the presenter gets the
 * response holding the NewsInfo.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.NewsInfoContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * One news item by id, kept per id by the cache; is_dingyue true loads it anew.
 */
public class NewsInfoModel implements NewsInfoContract.NewsInfoModelApi {
    private final IRepositoryManager repositoryManager;

    public NewsInfoModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<Response<NewsInfo>> getNews(String channelId, boolean is_dingyue) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // channelId is both the value sent to loadNewsDetail and the whole cache key, so
        // is_dingyue true evicts just that item's entry.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadNewsInfo(service.loadNewsDetail(channelId), new DynamicKey(channelId), new EvictDynamicKey(is_dingyue))
                .map(Reply::getData);
    }
}
