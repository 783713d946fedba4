package com.dalrarex.android.smzdm.mvp.model;

import com.dalrarex.android.smzdm.mvp.contract.InfoCommentContract;
import com.dalrarex.android.smzdm.mvp.model.api.cache.HomeCacheService;
import com.dalrarex.android.smzdm.mvp.model.api.service.HomeService;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * The comments of one item (id and type), 20 a page, kept per id, type and offset by the cache.
 */
public class InfoCommentModel implements InfoCommentContract.InfoCommentModelApi {
    private final IRepositoryManager repositoryManager;

    public InfoCommentModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Nothing asks for fresh comments, so a page is answered from the cache while it lasts.
     */
    @Override
    public Observable<Response<Data<InfoComment>>> getComments(String id, String type, int page) {
        HomeService service = repositoryManager.obtainRetrofitService(HomeService.class);
        // The key joins id, type and page, e.g. id "123", type "yuanchuang" and page 2 give
        // "123/yuanchuang/2". EvictDynamicKey(false) never evicts, so a cached page is reused
        // until the provider lets it go.
        return repositoryManager.obtainCacheService(HomeCacheService.class)
                .loadInfoComments(HomeService.HomeServiceKt.infoCommentWithDefaults(service, id, type, page, 0, 8, null),
                        new DynamicKey(id + "/" + type + "/" + page), new EvictDynamicKey(false))
                .map(Reply::getData);
    }
}
