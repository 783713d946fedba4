/*
 * Exercises the data models directly. Each factory gets a Provider returning the running
 * Application's repository manager, so requests go through the app's own setup to the server whose
 * URL TestServer set. The tests block on each Observable's first emission. They cover paging,
 * keyword filtering, lookup by id including a 404, and parent comments. They also check whether
 * the boolean flag skips a cached answer, counted with ApiStandInServer.hits.
 */
package com.dalrarex.android.smzdm.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import apiserver.ApiStandInServer;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceRow;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import java.util.List;
import javax.inject.Provider;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

/**
 * The models, built by their factories from the app's own AppComponent, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    /**
     * The manager is fetched once and captured, so every get() of the Provider yields that same
     * instance.
     */
    private Provider<IRepositoryManager> repository() {
        IRepositoryManager manager = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        return () -> manager;
    }

    @Test
    public void pageAndNextPage() {
        MainModel model = new MainModelFactory(repository()).get();
        // Asking at 0 and at 20 must give different first rows, which shows the number moves the
        // window instead of being ignored.
        List<Row> first = model.getMainList(0, true).blockingFirst().getData().getRows();
        List<Row> next = model.getMainList(20, true).blockingFirst().getData().getRows();
        assertEquals(20, first.size());
        assertTrue(next.size() > 0);
        assertNotEquals(first.get(0).getArticleId(), next.get(0).getArticleId());
    }

    @Test
    public void searchWithAndWithoutResults() {
        List<PriceRow> prices = new PriceSearchModelFactory(repository()).get()
                .searchPrices("蓝牙", 0, true).blockingFirst().getData().getRows();
        // Fewer than 20 rows shows the keyword narrowed the list to one short page.
        assertTrue(prices.size() > 0 && prices.size() < 20);
        for (PriceRow row : prices) {
            assertTrue(row.getArticleTitle().contains("蓝牙"));
        }
        ArticleSearchModel articles = new ArticleSearchModelFactory(repository()).get();
        assertTrue(articles.searchArticles("咖啡", 0, true).blockingFirst().getData().getRows().size() > 0);
        // A keyword that matches nothing gives an empty rows list, not an error.
        assertEquals(0, articles.searchArticles("没有这个词", 0, true).blockingFirst().getData().getRows().size());
    }

    @Test
    public void detailByIdAndUnknownId() {
        ArticleInfoModel model = new ArticleInfoModelFactory(repository()).get();
        assertEquals("1002", model.getArticle("1002", true).blockingFirst().getData().getArticleId());
        assertEquals("1001", new PriceInfoModelFactory(repository()).get().getPriceInfo("1001", true)
                .blockingFirst().getData().getArticleId());
        // The failed HTTP answer reaches blockingFirst as an HttpException that carries the status
        // code.
        HttpException error = assertThrows(HttpException.class, () -> model.getArticle("99999", true).blockingFirst());
        assertEquals(404, error.code());
    }

    @Test
    public void commentsWithParent() {
        List<InfoComment> comments = new InfoCommentModelFactory(repository()).get()
                .getComments("1001", "youhui", 0).blockingFirst().getData().getRows();
        assertEquals(20, comments.size());
        // At least one comment on this first page must carry a parent that has an author.
        assertTrue(comments.stream().anyMatch(c -> !c.getParentData().isEmpty()
                && c.getParentData().get(0).getCommentAuthor() != null));
    }

    @Test
    public void cacheAnswersRepeatUntilUpdate() {
        PriceListModel model = new PriceListModelFactory(repository()).get();
        // The count is read first instead of assumed zero, since the server is shared by every
        // test in the JVM.
        int before = ApiStandInServer.hits("/v1/home/articles_new");
        model.getPriceList(0, true).blockingFirst();
        // With false, this second call is answered without a new request, so the count rises only
        // by one.
        model.getPriceList(0, false).blockingFirst();
        assertEquals(before + 1, ApiStandInServer.hits("/v1/home/articles_new"));
        // True again sends a fresh request even though an answer for offset 0 was just cached.
        model.getPriceList(0, true).blockingFirst();
        assertEquals(before + 2, ApiStandInServer.hits("/v1/home/articles_new"));
    }
}
