/*
 * Runs a deal search through RxCache: the Retrofit request is sent only when the entry for this
 * keyword and offset is missing or evicted. map unwraps the Reply into a PriceList.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.PriceSearchContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Deals whose title holds a keyword, 20 a page, kept per keyword and offset by the cache.
 */
public class PriceSearchModel implements PriceSearchContract.PriceSearchModelApi {
    private final IRepositoryManager repositoryManager;

    public PriceSearchModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<PriceList> searchPrices(String searchContent, int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The key joins keyword and offset with a slash, so "tv" at offset 40 gives "tv/40".
        // Results go through the loadGoodPriceList provider, and update true evicts only this key.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadGoodPriceList(service.searchPriceList(searchContent, page, 20),
                        new DynamicKey(searchContent + "/" + page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
