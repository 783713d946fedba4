package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import apiserver.ApiStandInServer;
import com.dalrarex.android.ppbannerview.PPBannerView;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;
import com.dalrarex.android.smzdm.mvp.ui.activity.ArticleInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.MainActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.NewsInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity;
import com.dalrarex.android.smzdm.mvp.ui.activity.WebActivity;
import com.dalrarex.android.smzdm.mvp.ui.adapter2.MainListAdapter;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home feed (banners, rows, paging, refresh, to top) and opening its rows and banners.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Set by the first test from the home fragment and read by all helpers below.
     */
    private RecyclerView rv;

    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void homeShowsBannersAndRowsPagesRefreshesAndOpensRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // At start only the home page sits in mainContainer.
            if (f.getId() == R.id.mainContainer) rv = ((MainFragment) f).getRecyclerView();
        }
        // 21 is the banner row plus a first page of 20.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 21);
        PPBannerView banner = (PPBannerView) item(0);
        assertEquals(4, banner.getMData().size());
        // Child 0 holds the pages, child 1 the dots.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        TestServer.idleUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        assertStarted(WebActivity.class, IntentKeys.AppConfig.urlExtraKey(), server() + "/page/1001.html", null);
        // Auto play: one page per interval (3 s), the dots follow, a tap opens the banner shown.
        Drawable selected = ((ImageView) dots.getChildAt(0)).getDrawable();
        // 3.5 s is more than one 3 s interval but less than two, so the banner moves exactly one
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(selected, ((ImageView) dots.getChildAt(1)).getDrawable());
        assertNotEquals(selected, ((ImageView) dots.getChildAt(0)).getDrawable());
        pages.getChildAt(0).performClick();
        assertStarted(WebActivity.class, IntentKeys.AppConfig.urlExtraKey(), server() + "/page/1006.html", null);
        // Auto play turned off: hiding the banner stops the pages.
        banner.setAutoPlay(false);
        // Hiding the window, as leaving the screen would; with auto play off, nothing must move
        // afterwards.
        banner.dispatchWindowVisibilityChanged(View.GONE);
        int shown = banner.getMCurrentIndex();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(shown, banner.getMCurrentIndex());

        assertEquals("无线蓝牙耳机 降噪款", text(1, R.id.mainProductTitle));
        assertEquals("96%", text(1, R.id.mainProductWorth));
        // Row 4 is a news row and shows a count rather than a share.
        assertEquals("64", text(4, R.id.mainProductWorth));
        item(1).performClick();
        assertStarted(PriceInfoActivity.class, IntentKeys.AppConfig.articleIdKey(), "1001", null);
        item(2).performClick();
        // Articles and news hand on a count; deals hand on none, so it is null.
        assertStarted(ArticleInfoActivity.class, IntentKeys.AppConfig.articleIdKey(), "1002", "275");
        item(4).performClick();
        assertStarted(NewsInfoActivity.class, IntentKeys.AppConfig.articleIdKey(), "1004", "64");

        // Pages at offsets 0, 20, 40; a refresh starts again at 0.
        scrollToEndUntil(41);
        assertEquals("1021", idAt(21));
        scrollToEndUntil(61);
        assertEquals("1041", idAt(41));
        main.findViewById(R.id.mainToTop).performClick();
        TestServer.idleUntil(() -> ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        // Counted so the refresh below can be shown to load the banners exactly once more.
        int banners = ApiStandInServer.hits("/v2/util/banner");
        SwipeRefreshLayout swipe = main.findViewById(R.id.mainSwipe);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        boolean[] refreshingAtRows = {false};
        // Records the spinner state when the rows are replaced; the last change wins.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshingAtRows[0] = swipe.isRefreshing();
            }
        });
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 21 && !swipe.isRefreshing());
        // The rows must arrive while the spinner is still on, and it turns off only afterwards.
        assertTrue(refreshingAtRows[0]);
        assertEquals(banners + 1, ApiStandInServer.hits("/v2/util/banner"));
        assertEquals("1001", idAt(1));
        scrollToEndUntil(41);
        assertEquals("1021", idAt(21));
    }

    @Test
    public void bannerWithoutIndicatorColoursShowsVisibleDots() {
        // No attributes, so no indicator colours are set and the defaults must be visible and
        // differ.
        PPBannerView banner = new PPBannerView(RuntimeEnvironment.getApplication(), null);
        banner.setBannerData(new ArrayList<>(Arrays.asList("a", "b")));
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        int selected = ((GradientDrawable) ((ImageView) dots.getChildAt(0)).getDrawable()).getColor().getDefaultColor();
        int unselected = ((GradientDrawable) ((ImageView) dots.getChildAt(1)).getDrawable()).getColor().getDefaultColor();
        assertTrue(Color.alpha(selected) > 0 && Color.alpha(unselected) > 0);
        assertNotEquals(selected, unselected);
    }

    @Test
    public void rowTypeAndWorthyShare() {
        MainListAdapter adapter = new MainListAdapter(Arrays.asList(
                row("{article_first_channel_name:'好文',article_channel_name:'优惠'}"),
                row("{article_channel_name:'海淘',article_worthy:'2',article_unworthy:'1'}"),
                row("{article_channel_name:'优惠',article_worthy:'0',article_unworthy:'0'}"),
                row("{article_channel_name:'资讯',article_channel_id:'6',article_love_count:'9'}"),
                row("{article_channel_name:'优惠',article_worthy:'3',article_unworthy:'1'}")));
        // Row 0 is type 0 although its channel is that of the deal rows, so the first channel name
        // wins; the row with channel id 6 is type 2.
        assertEquals(Arrays.asList(0, 1, 1, 2, 1), Arrays.asList(adapter.getItemViewType(0),
                adapter.getItemViewType(1), adapter.getItemViewType(2), adapter.getItemViewType(3), adapter.getItemViewType(4)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Share of worthy votes, rounded: 2/(2+1) is 67%, 0 votes give 0%, 3/(3+1) is 75%; the
        // news row shows its love count 9.
        String[] shown = {"67%", "0%", "9", "75%"};
        // Row 0 is not bound here; only its view type is checked.
        for (int i = 1; i < 5; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            assertEquals(shown[i - 1], ((TextView) holder.itemView.findViewById(R.id.mainProductWorth)).getText().toString());
            // Only the news row shows the thumbnail.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.mainThumbImg).getVisibility());
        }
    }

    private void scrollToEndUntil(int count) throws Exception {
        // Showing the last row asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == count);
    }

    /** The view of the row at a position, scrolled into sight. */
    private View item(int position) throws Exception {
        rv.scrollToPosition(position);
        TestServer.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) throws Exception {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }

    /** The id that a tap on the row hands on. */
    private String idAt(int position) throws Exception {
        item(position).performClick();
        return next().getStringExtra(IntentKeys.AppConfig.articleIdKey());
    }

    private Intent next() {
        // The list's context is the MainActivity that holds it.
        return shadowOf((Activity) rv.getContext()).getNextStartedActivity();
    }

    private void assertStarted(Class<?> screen, String key, String value, String count) {
        Intent next = next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
        assertEquals(count, next.getStringExtra(IntentKeys.AppConfig.articleCountKey()));
    }

    private static String server() {
        // A trailing slash is dropped so that joined paths don't contain "//".
        return System.getProperty("smzdm.api.url").replaceAll("/$", "");
    }

    private static Row row(String json) {
        // Gson parses leniently, so the unquoted names and single quotes in these literals are
        // accepted.
        return new Gson().fromJson(json, Row.class);
    }
}
