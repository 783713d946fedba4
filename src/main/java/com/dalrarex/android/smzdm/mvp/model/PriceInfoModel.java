/*
 * Fetches one deal's detail through RxCache, which subscribes to the Retrofit call only when the
 * entry for the id is missing or evicted. map unwraps the Reply into the response holding the
 * PriceInfo.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.PriceInfoContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * One deal by id, kept per id by the cache.
 */
public class PriceInfoModel implements PriceInfoContract.PriceInfoModelApi {
    private final IRepositoryManager repositoryManager;

    public PriceInfoModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<Response<PriceInfo>> getPriceInfo(String id, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The id is the whole key, so update true evicts only this deal's entry and other deals
        // stay cached.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadPriceInfo(service.loadPriceDetail(id), new DynamicKey(id), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
