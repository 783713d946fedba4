/*
 * Drives the detail screens end to end. openFromHome builds MainActivity and finds its
 * MainFragment. It then waits for the home list, taps a row, checks which activity the tap started
 * and builds it. checkShown waits for the loaded title and picture, then checks the date, content,
 * comments intent and share dialog arguments. The other tests cover deal-only fields and the web
 * link, an unknown id, and WebActivity alone.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.AppConfig;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.model.entity.Share;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.MainFragment;
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ShareDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A home row opens its detail screen, which shows the item and starts its comments,
 * its share dialog and (a deal) its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoActivitiesTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Test
    public void articleRowOpensArticleWithCountsCommentsAndShare() throws Exception {
        // Home list: banners, then 1001 (deal), 1002 (article), 1003, 1004 (news).
        AppCompatActivity info = openFromHome(2, ArticleInfoActivity.class);
        // The article screen's counts label differs from the news screen's below; both join two
        // labelled numbers with a full-width space.
        assertEquals("收藏 275　评论 4", text(info, R.id.infoCounts));
        checkShown(info, "周末露营装备清单", "10-28 16:07", "1002", "yuanchuang");
    }

    @Test
    public void newsRowOpensNewsWithLikes() throws Exception {
        // Position 4 is the news row 1004 in the home order noted in the first test.
        AppCompatActivity info = openFromHome(4, NewsInfoActivity.class);
        assertEquals("点赞 64　评论 4", text(info, R.id.infoCounts));
        checkShown(info, "秋季新品发布会回顾", "10-27 20:21", "1004", "news");
    }

    @Test
    public void dealRowOpensDealWithPriceShopAndLink() throws Exception {
        // Position 1 is the first row after the banners, the deal 1001.
        AppCompatActivity info = openFromHome(1, PriceInfoActivity.class);
        checkShown(info, "无线蓝牙耳机 降噪款", "10-28 20:00", "1001", "youhui");
        // Only deal screens fill the price and mall views, which checkShown does not look at.
        assertEquals("350元", text(info, R.id.infoPrice));
        assertEquals("乙商城", text(info, R.id.infoMall));
        info.findViewById(R.id.infoLink).performClick();
        // The link starts WebActivity with the item's page URL, which ends in /page/ and the id.
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(IntentKeys.AppConfig.urlExtraKey()).endsWith("/page/1001.html"));
    }

    @Test
    public void unknownIdShowsErrorMessage() throws Exception {
        // The request for this id answers 404, so the toast shows the HTTP error text, the screen
        // stays open and the title stays empty.
        Intent intent = new Intent().putExtra(IntentKeys.AppConfig.articleIdKey(), "9999");
        PriceInfoActivity info = Robolectric.buildActivity(PriceInfoActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertEquals("", text(info, R.id.infoTitle));
    }

    @Test
    public void webActivityLoadsUrlAndBackFinishes() {
        // TestServer stores the base URL with a trailing slash, so the page path is appended
        // directly.
        String url = System.getProperty("smzdm.api.url") + "page/1002.html";
        Intent intent = new Intent().putExtra(IntentKeys.AppConfig.urlExtraKey(), url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The toolbar's back button finishes the activity.
        web.findViewById(R.id.toolBack).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Starts the main screen, taps the home row at the position and opens the screen it starts.
     */
    private static <T extends AppCompatActivity> T openFromHome(int position, Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If no MainFragment were among the fragments, home would stay null and the next line
        // would throw.
        MainFragment home = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MainFragment) {
                home = (MainFragment) page;
            }
        }
        RecyclerView rows = home.getRecyclerView();
        // Waits until the adapter holds more items than the position, so the row exists before it
        // is scrolled to.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() > position);
        rows.scrollToPosition(position);
        // The scroll takes effect on a later layout pass, so the holder appears only after the
        // looper has run.
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The detail screen is built from the started intent, so it gets the extras the row put on
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The item's title, date, HTML content and picture; the comments action opens its comments and
     * the share action shows the share dialog for it.
     */
    private static void checkShown(AppCompatActivity info, String title, String date, String id, String type) throws Exception {
        // The title is filled only after the request answers, so this wait also holds the
        // remaining checks until the item has loaded.
        TestServer.idleUntil(() -> title.equals(text(info, R.id.infoTitle)));
        assertEquals(date, text(info, R.id.infoDate));
        // The content view holds the parsed HTML, whose plain text begins with the title and then
        // fixed sample text from the server data.
        assertTrue(text(info, R.id.infoContent).startsWith(title + "。这是一段虚构的示例内容。"));
        TestServer.idleUntil(() -> ((ImageView) info.findViewById(R.id.infoImage)).getDrawable() != null);

        info.findViewById(R.id.infoComments).performClick();
        Intent comments = shadowOf(info).getNextStartedActivity();
        assertEquals(PriceCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(id, comments.getStringExtra(IntentKeys.AppConfig.articleIdKey()));
        // The type passed on differs per screen: yuanchuang, news or youhui in the calls above.
        assertEquals(type, comments.getStringExtra(PriceCommentActivity.TYPE_KEY));

        info.findViewById(R.id.infoShare).performClick();
        // The dialog is added under the tag share by a fragment transaction that runs later, hence
        // the wait.
        TestServer.idleUntil(() -> info.getSupportFragmentManager().findFragmentByTag("share") != null);
        ShareDialog dialog = (ShareDialog) info.getSupportFragmentManager().findFragmentByTag("share");
        Share share = dialog.getArguments().getParcelable(AppConfig.shareKey());
        assertEquals(title, share.getTitle());
        // The shared text equals the plain content the screen shows, not the HTML source.
        assertEquals(text(info, R.id.infoContent), share.getContent());
        // URLs are compared by suffix only, because their prefix is the base URL with a port
        // chosen at start.
        assertTrue(share.getImageUrl().endsWith("/img/" + id + ".png"));
        assertTrue(share.getTargetUrl().endsWith("/page/" + id + ".html"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
