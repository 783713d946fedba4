/*
 * Checks the comments screen against the server's comment data. open builds the activity from an
 * intent carrying the item id and type. The helpers act as a user would: they pull to refresh
 * through SwipeRefreshLayout's private listener and scroll with short waits so paging requests can
 * reach the server. The tests cover the first deal page with nested parents and inline images,
 * paging to an end toast with no further requests, refresh, a short first page, an item with no
 * comments, and an unknown item.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import apiserver.ApiStandInServer;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.model.entity.main.CommentParent;
import com.dalrarex.android.smzdm.mvp.model.entity.main.InfoComment;
import com.dalrarex.android.smzdm.mvp.ui.widget.DalraRexRecyclerView;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The comments of an item, as a detail screen opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceCommentActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    private static PriceCommentActivity open(String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceCommentActivity.class)
                .putExtra(IntentKeys.AppConfig.articleIdKey(), id).putExtra(PriceCommentActivity.TYPE_KEY, type);
        return Robolectric.buildActivity(PriceCommentActivity.class, intent).setup().get();
    }

    /** Pulls to refresh as the user does, and waits for the answer. */
    private static void pullToRefresh(PriceCommentActivity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.mainSwipe);
        // The listener field is private in the support library, so reflection is the way to call
        // onRefresh as a pull would; if the field were renamed, getDeclaredField would throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) does not call the listener, so the spinner is turned on by hand, and
        // the wait ends when the screen turns it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.idleUntil(() -> !swipe.isRefreshing());
    }

    /** Scrolls, and gives a request the scroll may start the time to reach the server. */
    private static void scroll(RecyclerView list, int position, int dy) throws Exception {
        // A non-negative position jumps straight to that row; otherwise dy scrolls by pixels,
        // passing rows one by one as a finger would.
        if (position >= 0) list.scrollToPosition(position); else list.scrollBy(0, dy);
        TestServer.idleUntil(() -> true);
        // The pause lets a request started on a background thread reach the server and post its
        // answer before the final idle.
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each shown comment has its own parents nested under it. */
    private static void assertParentsNested(RecyclerView list, List<InfoComment> comments) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched to data by adapter position, because recycled views no longer sit
            // in the order they were first bound.
            List<CommentParent> parents = comments.get(list.getChildAdapterPosition(row)).getParentData();
            RecyclerView nested = row.findViewById(R.id.commentParentRV);
            // A row without parents may have no nested adapter at all, which counts as zero rows.
            assertEquals(parents.size(), nested.getAdapter() == null ? 0 : nested.getAdapter().getItemCount());
            if (!parents.isEmpty()) {
                assertEquals(parents.get(0).getCommentAuthor(), text(nested.getChildAt(0), R.id.commentParentName));
            }
        }
    }

    @Test
    public void dealCommentsNestTheirParentsPageOnAndEndWithAMessage() throws Exception {
        PriceCommentActivity activity = open("1001", "youhui");
        DalraRexRecyclerView list = activity.findViewById(R.id.mainViewRv);
        List<InfoComment> comments = activity.adapter.getInfos();
        // More than two laid-out rows are needed because row 2 is read below.
        TestServer.idleUntil(() -> comments.size() == 20 && list.getChildCount() > 2);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阿杰 1楼 10-28 08:07 第1条评论：感谢分享", text(first, R.id.commentUserName) + " "
                + text(first, R.id.commentInfoFloor) + " " + text(first, R.id.commentInfoTime) + " "
                + text(first, R.id.commentUserContent));
        ImageView avatar = first.findViewById(R.id.commentUserImg);
        // The avatar counts as loaded once its drawable is as wide as the view, not merely when
        // some drawable is set.
        TestServer.idleUntil(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() == avatar.getWidth());
        Spanned html = (Spanned) ((TextView) list.getLayoutManager().findViewByPosition(2)
                .findViewById(R.id.commentUserContent)).getText();
        ImageSpan[] images = html.getSpans(0, html.length(), ImageSpan.class);
        // Comment 2's HTML holds one image, parsed into a single ImageSpan.
        assertEquals(1, images.length);
        // Once the image has loaded, its placeholder has the image's size.
        TestServer.idleUntil(() -> !images[0].getDrawable().getBounds().isEmpty());

        // Walking down recycles rows; the last one asks for the next page.
        for (int step = 0; step < 30 && comments.size() < 22; step++) {
            scroll(list, -1, 400);
            assertParentsNested(list, comments);
        }
        assertEquals(22, comments.size());
        scroll(list, 21, 0);
        // Reaching the last row again asks for a third page, which is empty and ends the list with
        // this toast.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // After the end, scrolling up and back down must send no further comment request.
        int hits = ApiStandInServer.hits("/v1/comments");
        scroll(list, 0, 0);
        scroll(list, 21, 0);
        assertEquals(hits, ApiStandInServer.hits("/v1/comments"));

        scroll(list, 0, 0);
        // A refresh drops the loaded pages and starts again from one page of 20, which lets paging
        // resume.
        pullToRefresh(activity);
        assertEquals(20, comments.size());
        list.scrollToPosition(19);
        // Reaching row 19, the last of the first page, is enough to load the second page again.
        TestServer.idleUntil(() -> comments.size() == 22);
    }

    @Test
    public void shortFirstPageIsTheWholeListAndAnItemWithoutCommentsShowsTheEmptyView() throws Exception {
        PriceCommentActivity article = open("1002", "yuanchuang");
        // This item has 4 comments, less than a page, so that page is the whole list and reaching
        // its last row requests nothing.
        TestServer.idleUntil(() -> article.adapter.getItemCount() == 4);
        int hits = ApiStandInServer.hits("/v1/comments");
        scroll(article.findViewById(R.id.mainViewRv), 3, 0);
        assertEquals(hits, ApiStandInServer.hits("/v1/comments"));

        PriceCommentActivity deal = open("1003", "youhui");
        DalraRexRecyclerView empty = deal.findViewById(R.id.mainViewRv);
        // The empty view exists only once the empty answer has arrived.
        TestServer.idleUntil(() -> empty.getTheEmptyView() != null);
        ViewGroup parent = (ViewGroup) empty.getParent();
        int children = parent.getChildCount();
        pullToRefresh(deal);
        // The refresh must reuse the empty view, not add another beside the list.
        assertEquals(children, parent.getChildCount());
        assertEquals(View.VISIBLE, empty.getTheEmptyView().getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void anUnknownItemTellsTheErrorAndStopsRefreshing() throws Exception {
        // The request for this id fails, so the toast shows the error, refreshing must still stop
        // and the list stays empty.
        PriceCommentActivity activity = open("999999", "news");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.mainSwipe);
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(swipe.isRefreshing());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
