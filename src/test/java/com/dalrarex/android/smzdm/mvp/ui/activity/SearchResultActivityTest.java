/*
 * Exercises the search screen and its two result tabs, deals and articles. Both tab fragments act
 * on the same keyword field, so one search refreshes both lists. The helpers type a keyword, fire
 * the keyboard's search action and wait for the page's refresh to end. searchAndOpen takes one tab
 * through a blank keyword, two keywords without results, a short result, a pulled refresh and a
 * tap on the first row. The paging test loads 21 matches as 20, then 1, then nothing.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ArticleSearchFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.PriceSearchFragment;
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's search entry, a keyword heard by both result tabs, paging to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void priceSearchFindsDealsOrShowsEmptyViewAndOpensDeal() throws Exception {
        SearchResultActivity search = openFromMain();
        TabLayout tabs = search.findViewById(R.id.searchTabs);
        // Tab 0's label followed by tab 1's, joined without a separator.
        assertEquals("好价好文", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText());
        PriceSearchFragment prices = page(search, PriceSearchFragment.class);
        searchAndOpen(search, prices, prices::getHasMore, "蓝牙", 2, PriceInfoActivity.class, "1001");
    }

    @Test
    public void articleSearchFindsArticlesOrShowsEmptyViewAndOpensArticle() throws Exception {
        SearchResultActivity search = openFromMain();
        ArticleSearchFragment articles = page(search, ArticleSearchFragment.class);
        searchAndOpen(search, articles, articles::getHasMore, "咖啡", 2, ArticleInfoActivity.class, "1006");
    }

    /**
     * A full first page lets scrolling load the next; an empty page ends the list with a message.
     */
    @Test
    public void bothListsPageUntilNoMoreData() throws Exception {
        // Built without an intent from the main screen; the screen still creates both tab
        // fragments.
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        PriceSearchFragment prices = page(search, PriceSearchFragment.class);
        ArticleSearchFragment articles = page(search, ArticleSearchFragment.class);
        // The keyword is in 21 deal and 21 article titles: a page of 20, then 1, then none.
        DalraRexRecyclerView priceList = list(prices);
        DalraRexRecyclerView articleList = list(articles);
        search(search, prices, "秋冬");
        // After the full first page of 20, getHasMore is false on both tabs; it turns true only
        // once paging reaches the end.
        assertFalse(prices.getHasMore() || articles.getHasMore());
        // Each try scrolls both lists to their current last row, so every new last row asks for
        // the next page until both tabs report the end.
        TestServer.idleUntil(() -> {
            priceList.scrollToPosition(priceList.getAdapter().getItemCount() - 1);
            articleList.scrollToPosition(articleList.getAdapter().getItemCount() - 1);
            return prices.getHasMore() && articles.getHasMore();
        });
        assertEquals(21, priceList.getAdapter().getItemCount());
        assertEquals(21, articleList.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Robolectric counts toasts per test, so two means one per tab, shown when its empty page
        // arrived.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static void searchAndOpen(SearchResultActivity search, Fragment page, BooleanSupplier allLoaded,
                                      String keyword, int found, Class<?> detail, String id) throws Exception {
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.mainSwipe);
        DalraRexRecyclerView list = list(page);
        // the stand-in would answer an empty keyword with every item: none is asked
        type(search, "  ");
        // A blank keyword starts no refresh, so no request is sent.
        assertFalse(swipe.isRefreshing());
        search(search, page, "没有这个词");
        assertEquals(View.VISIBLE, list.getTheEmptyView().getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // an empty first page is the whole result too
        assertTrue(allLoaded.getAsBoolean());
        // Two empty searches before a real one let the child count below show that the empty view
        // was added only once.
        search(search, page, "也没有这个词");
        search(search, page, keyword);
        assertEquals(found, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        // one empty view beside the list, hidden
        assertEquals(2, ((ViewGroup) list.getParent()).getChildCount());
        assertEquals(View.GONE, list.getTheEmptyView().getVisibility());
        // a first page under 10 rows is the whole result: paging stops
        assertTrue(allLoaded.getAsBoolean());

        // The private refresh listener is reached by reflection as in the comments test; here the
        // listener itself turns refreshing on.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        TestServer.idleUntil(() -> !swipe.isRefreshing());
        // A refresh replaces the rows instead of appending, so the count stays at found.
        assertEquals(found, list.getAdapter().getItemCount());

        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 opens its detail screen with that item's id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(IntentKeys.AppConfig.articleIdKey()));
    }

    private static SearchResultActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainSearch).performClick();
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <F extends Fragment> F page(SearchResultActivity search, Class<F> kind) throws Exception {
        // The tab fragments appear only after the looper has run, so this waits until both exist.
        TestServer.idleUntil(() -> search.getSupportFragmentManager().getFragments().size() == 2);
        return kind.cast(search.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get());
    }

    private static DalraRexRecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.mainViewRv);
    }

    private static void type(SearchResultActivity search, String keyword) {
        EditText field = search.findViewById(R.id.searchKeyword);
        field.setText(keyword);
        // onEditorAction runs the field's action listener as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void search(SearchResultActivity search, Fragment page, String keyword) throws Exception {
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.mainSwipe);
        type(search, keyword);
        // The refresh has to start at once on the action; a keyword that sends no request fails
        // here.
        assertTrue(swipe.isRefreshing());
        TestServer.idleUntil(() -> !swipe.isRefreshing());
    }
}
