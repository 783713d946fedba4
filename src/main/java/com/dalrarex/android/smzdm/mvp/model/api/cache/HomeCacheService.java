/*
 * Declares RxCache providers for the home API data. Each method takes the network Observable, a
 * DynamicKey and an EvictDynamicKey, and returns the value wrapped in a Reply that also reports
 * whether it came from the cache or from the Observable. All ten entries carry a two-minute
 * lifetime, after which the stored value is dropped and the Observable is used again. The data
 * types match the return types of HomeService, so a HomeService call can be passed straight in as
 * the first argument.
 */
package com.dalrarex.android.smzdm.mvp.model.api.cache;

import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleData;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleSearch;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Data;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainBanner;
import com.dalrarex.android.smzdm.mvp.model.entity.main.MainList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.NewsInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceInfo;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Response;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.concurrent.TimeUnit;

public interface HomeCacheService {

    /**
     * The DynamicKey splits this provider into separate entries, so two different key values, such
     * as two page numbers, are cached apart. An EvictDynamicKey built with true discards the entry
     * for that key before loading, which forces a fresh result from the Observable.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<MainList>> loadMainList(Observable<MainList> data, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<Data<MainBanner>>>> loadMainBanner(Observable<Response<Data<MainBanner>>> data, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<PriceList>> loadPriceList(Observable<PriceList> data, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<ArticleList>> loadArticleList(Observable<ArticleList> data, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<PriceInfo>>> loadPriceInfo(Observable<Response<PriceInfo>> priceInfo, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<ArticleInfo>>> loadArticleInfo(Observable<Response<ArticleInfo>> articleInfo, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<NewsInfo>>> loadNewsInfo(Observable<Response<NewsInfo>> newsInfo, DynamicKey useCache, EvictDynamicKey evictProviders);

    /**
     * This uses the same data type as loadPriceList, but RxCache keys entries by provider method,
     * so this list keeps a cache separate from that one.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<PriceList>> loadGoodPriceList(Observable<PriceList> priceList, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<ArticleSearch<ArticleData>>>> loadArticleSearch(Observable<Response<ArticleSearch<ArticleData>>> data, DynamicKey useCache, EvictDynamicKey evictProviders);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Response<Data<InfoComment>>>> loadInfoComments(Observable<Response<Data<InfoComment>>> data, DynamicKey useCache, EvictDynamicKey evictProviders);
}
