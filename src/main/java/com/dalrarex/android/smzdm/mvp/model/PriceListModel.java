/*
 * Fetches a page of the good-price list through RxCache, which subscribes to the Retrofit call
 * only when the page's entry is missing or evicted. map unwraps the Reply so the presenter gets
 * the PriceList.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * The good-price list, 20 deals a page, kept per offset by the cache.
 */
public class PriceListModel implements PriceListContract.PriceListModelApi {
    private final IRepositoryManager repositoryManager;

    public PriceListModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<PriceList> getPriceList(int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The loadNewArticles endpoint feeds the loadPriceList provider. 20 is the page size and
        // page is the key, so update true evicts only one offset's entry.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadPriceList(service.loadNewArticles(page, 20), new DynamicKey(page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
