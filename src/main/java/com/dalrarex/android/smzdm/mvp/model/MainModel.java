/*
 * Supplies the home screen's two data sets, the list rows and the banners, each from its own
 * RxCache provider. In both methods the Retrofit observable is built on every call but is
 * subscribed only when the entry for the key is missing or evicted. map unwraps the Reply before
 * the presenter gets it.
 */
package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.MainContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Home page data: the rows of the home list and the banners, each kept by its cache provider.
 */
public class MainModel implements MainContract.MainModelApi {
    private final IRepositoryManager repositoryManager;

    public MainModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * The page is the offset of the first row; a page of 20 rows is cached per offset.
     */
    @Override
    public Observable<MainList> getMainList(int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // update true evicts only this offset's entry, so refreshing offset 0 leaves offset 20 as
        // cached.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadMainList(service.loadHomeArticles(page, 20), new DynamicKey(page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }

    @Override
    public Observable<Response<Data<MainBanner>>> getBanners(int page, boolean update) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // loadBanner takes no page, yet page is the key, so the same banner request is cached once
        // per page value, for example separately under 0 and under 20.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadMainBanner(service.loadBanner(), new DynamicKey(page), new EvictDynamicKey(update))
                .map(Reply::getData);
    }
}
