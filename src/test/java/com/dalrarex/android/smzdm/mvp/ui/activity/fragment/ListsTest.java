package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.contract.ArticleListContract;
import com.dalrarex.android.smzdm.mvp.contract.PriceListContract;
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleList;
import com.dalrarex.android.smzdm.mvp.model.entity.main.PriceList;
import com.dalrarex.android.smzdm.mvp.presenter.ArticleListPresenter;
import com.dalrarex.android.smzdm.mvp.presenter.PriceListPresenter;
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.MainActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.adapter.ArticleAdapter;
import com.dalrarex.android.smzdm.mvp.ui.adapter.PriceRowAdapter;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.Observable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The good-price and good-article lists of the main screen (26 deals and 26 articles on the
 * API stand-in, 20 a page), and the paging rules of their presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void priceListShowsPagesRefreshesAndOpensADeal() throws Exception {
        // Pairs of view id and the text expected in row 0.
        Intent open = useList(R.id.navPrice, PriceListFragment.class, R.id.priceRowTitle, "无线蓝牙耳机 降噪款", R.id.priceRowPrice, "350元",
                R.id.priceRowMall, "乙商城", R.id.priceRowTime, "10-28 20:00");
        assertEquals(PriceInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra(IntentKeys.AppConfig.articleIdKey()));
    }

    @Test
    public void articleListShowsPagesRefreshesAndOpensAnArticle() throws Exception {
        Intent open = useList(R.id.navArticle, ArticleListFragment.class, R.id.mainArticleTitle, "周末露营装备清单", R.id.mainAuthor, "阿杰",
                R.id.mainArticleTime, "10-28 16:07");
        assertEquals(ArticleInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra(IntentKeys.AppConfig.articleIdKey()));
    }

    /**
     * Opens the list from the bottom bar, checks its first row, taps it, pages to the end, goes to the
     * top, pulls to refresh and pages again; returns the intent the tap started.
     */
    private static Intent useList(int navId, Class<? extends Fragment> page, Object... idsAndTexts) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mainNav)).setSelectedItemId(navId);
        View root = page(main, page).getView();
        RecyclerView list = root.findViewById(R.id.mainViewRv);
        // 20 is one full page; row 0 must also be laid out before it is read and tapped.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 20 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], ((TextView) row.findViewById((int) idsAndTexts[i])).getText().toString());
        }
        // Nothing else starts an activity afterwards, so the intent read at the end is the one
        // this tap started.
        row.performClick();

        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Row 19 is the last of the first page; showing it loads the remaining 6 of the 26.
        list.scrollToPosition(19);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 26);
        // The list must have moved, or the to-top check below would pass without the button doing
        // anything.
        assertNotEquals(0, layout.findFirstVisibleItemPosition());
        root.findViewById(R.id.mainToTop).performClick();
        TestServer.idleUntil(() -> layout.findFirstVisibleItemPosition() == 0);

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.mainSwipe))).onRefresh();
        // Back to 20, not 26: a refresh replaces the rows with the first page.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        // Paging works again after the refresh and asks for offset 20 again.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 26);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aFailedPageIsAskedForAgainAndRefreshStartsFromPageOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.mainNav);
        nav.setSelectedItemId(R.id.navPrice);
        // Selecting both tabs adds both fragments before page() looks them up.
        nav.setSelectedItemId(R.id.navArticle);
        Pages prices = new Pages();
        Pages articles = new Pages();
        // Presenters built by hand around the Pages model, with the real fragments as their views
        // and the injected fields set directly.
        PriceListPresenter price = new PriceListPresenter(prices, page(main, PriceListFragment.class));
        price.errorHandler = ArmsUtils.obtainAppComponentFromContext(main).rxErrorHandler();
        price.rows = new ArrayList<>();
        price.adapter = new PriceRowAdapter(price.rows);
        ArticleListPresenter article = new ArticleListPresenter(articles, page(main, ArticleListFragment.class));
        article.mErrorHandler = price.errorHandler;
        article.mArticles = new ArrayList<>();
        article.mAdapter = new ArticleAdapter(article.mArticles);

        price.loadList(true);
        article.loadArticles(true);
        TestServer.idleUntil(() -> price.rows.size() == 1 && article.mArticles.size() == 1);
        // The next page fails; each list shows its error as a toast, so two toasts.
        prices.fail = articles.fail = true;
        price.loadList(false);
        article.loadArticles(false);
        int toasts = ShadowToast.shownToastCount();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        prices.fail = articles.fail = false;
        // The failed page was not counted, so the retry asks for offset 20 again.
        price.loadList(false);
        article.loadArticles(false);
        TestServer.idleUntil(() -> price.rows.size() == 2 && article.mArticles.size() == 2);
        // Refresh starts again at offset 0 and replaces the rows: from 2 back to 1.
        price.loadList(true);
        article.loadArticles(true);
        TestServer.idleUntil(() -> price.rows.size() == 1 && article.mArticles.size() == 1);
        // Offsets grow by the page size of 20, not by the single row received: 0, 20 failed, 20
        // retried, 0 refreshed.
        assertEquals(Arrays.asList(0, 20, 20, 0), prices.asked);
        assertEquals(Arrays.asList(0, 20, 20, 0), articles.asked);
    }

    private static <F extends Fragment> F page(MainActivity main, Class<F> page) {
        // Tab selection only queues the transactions, so they are run before the fragments are
        // listed.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment added : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(added)) {
                return page.cast(added);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** A model of one-row pages that records the offsets asked for and fails while told to. */
    private static class Pages implements PriceListContract.PriceListModelApi, ArticleListContract.ArticleListModelApi {
        final List<Integer> asked = new ArrayList<>();
        boolean fail;

        @Override
        public Observable<PriceList> getPriceList(int page, boolean update) {
            // One row with every field left at Gson's defaults.
            return answer(page, "{\"data\":{\"rows\":[{}]}}", PriceList.class);
        }

        @Override
        public Observable<ArticleList> getArticleList(int page, boolean update) {
            return answer(page, "{\"data\":[{}]}", ArticleList.class);
        }

        private <T> Observable<T> answer(int page, String json, Class<T> type) {
            asked.add(page);
            // The error is emitted to the subscriber instead of thrown.
            return fail ? Observable.error(new IOException("down")) : Observable.just(new Gson().fromJson(json, type));
        }
    }
}
