/*
 * Retrofit interface for the home, list, detail, banner and comment endpoints. Each method issues
 * one GET whose path already carries fixed query pairs, and Retrofit appends the @Query arguments
 * after them. The request runs when the returned Observable is subscribed. The nested helper adds
 * a default page size on top of infoComment.
 */
package com.dalrarex.android.smzdm.mvp.model.api.service;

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

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeService {
    /**
     * Example: loadNewArticles(0, 20) requests
     * /v1/home/articles_new?f=wxapp&wxapp=zdmapp&offset=0&limit=20. Because the path starts with a
     * slash, Retrofit resolves it from the host root and does not place it under the base URL's
     * path.
     */
    @GET("/v1/home/articles_new?f=wxapp&wxapp=zdmapp")
    Observable<PriceList> loadNewArticles(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/v1/home/articles?f=wxapp&wxapp=zdmapp")
    Observable<MainList> loadHomeArticles(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Retrofit URL-encodes keyword, and a null keyword drops that parameter from the query
     * entirely.
     */
    @GET("/v1/list?f=wxapp&wxapp=zdmapp&order=score&type=good_price")
    Observable<PriceList> searchPriceList(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/v1/list?f=wxapp&wxapp=zdmapp&type=yuanchuang")
    Observable<Response<ArticleSearch<ArticleData>>> searchArticles(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/v2/util/banner?type=zdmapp&weixin=1&f=wxapp&wxapp=zdmapp")
    Observable<Response<Data<MainBanner>>> loadBanner();

    @GET("/v1/wxapp/zdmapp/post_detail?f=wxapp&wxapp=zdmapp")
    Observable<Response<ArticleInfo>> loadArticleDetail(@Query("id") String id);

    @GET("/v1/wxapp/zdmapp/youhui_detail?f=wxapp&wxapp=zdmapp")
    Observable<Response<PriceInfo>> loadPriceDetail(@Query("id") String id);

    @GET("/v1/wxapp/zdmapp/news_detail?f=wxapp&wxapp=zdmapp")
    Observable<Response<NewsInfo>> loadNewsDetail(@Query("id") String articleId);

    @GET("/v1/wxapp/zdmapp/good_articles_list?f=wxapp&wxapp=zdmapp")
    Observable<ArticleList> loadGoodArticles(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/v1/comments?f=wxapp&wxapp=zdmapp")
    Observable<Response<Data<InfoComment>>> infoComment(@Query("article_id") String articleId, @Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Holds a static wrapper so that infoComment can be called with a default page size and
     * without an instance of this class.
     */
    final class HomeServiceKt {
        // Default-argument bridge: bit 8 of the mask means the limit falls back to 20.
        @GET("/v1/comments?f=wxapp&wxapp=zdmapp")
        public static Observable<Response<Data<InfoComment>>> infoCommentWithDefaults(HomeService instance, String articleId, String type, int offset, int limit, int mask, Object defaultLimits) {
            // Any non-null last argument aborts with UnsupportedOperationException before a
            // request is built.
            if (defaultLimits != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: infoComment");
            }
            // Only the 8 bit of mask matters here. With limit 5, a mask of 8 or 9 sends limit=20,
            // while a mask of 0 or 7 sends limit=5.
            return instance.infoComment(articleId, type, offset, (mask & 8) != 0 ? 20 : limit);
        }
    }
}
