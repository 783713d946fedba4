package com.dalrarex.android.smzdm.mvp.ui.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.dalrarex.android.smzdm.R;
import com.dalrarex.android.smzdm.TestServer;
import com.dalrarex.android.smzdm.app.base.IntentKeys;
import com.dalrarex.android.smzdm.mvp.ui.activity.PriceInfoActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share dialog opened from deal 1001's screen, one test per action.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private static final String TITLE = "无线蓝牙耳机 降噪款";
    private PriceInfoActivity activity;
    private String server;

    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    @Before
    public void openDialogFromDeal() throws Exception {
        server = System.getProperty("smzdm.api.url");
        Intent intent = new Intent().putExtra(IntentKeys.AppConfig.articleIdKey(), "1001");
        activity = Robolectric.buildActivity(PriceInfoActivity.class, intent).setup().get();
        View price = activity.findViewById(R.id.infoPrice);
        TestServer.idleUntil(() -> price.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.infoShare).performClick();
        TestServer.idleUntil(() -> dialog() != null && dialog().getDialog().isShowing());
    }

    @Test
    public void cancelClosesDialog() throws Exception {
        click(R.id.shareCancel);
        TestServer.idleUntil(() -> dialog() == null);
    }

    @Test
    public void moreSendsTitleAndLink() throws Exception {
        click(R.id.moreShareText);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(TITLE + " " + server + "page/1001.html", sent.getStringExtra(Intent.EXTRA_TEXT));
        TestServer.idleUntil(() -> dialog() == null);
    }

    @Test
    public void copyPutsLinkOnClipboard() throws Exception {
        click(R.id.copyShareImg);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server + "page/1001.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clip_tip), ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> dialog() == null);
    }

    @Test
    public void qqGetsParamsAndItsResultClosesDialog() throws Exception {
        click(R.id.qqShareImg);
        IntentForResult toQq = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10103, toQq.requestCode);
        Bundle params = toQq.intent.getExtras();
        assertEquals(server + "page/1001.html", params.getString("targetUrl"));
        assertEquals(server + "img/1001.png", params.getString("imageUrl"));
        assertEquals(TITLE, params.getString("title"));
        assertEquals(((TextView) activity.findViewById(R.id.infoContent)).getText().toString(), params.getString("summary"));
        shadowOf(activity).receiveResult(toQq.intent, Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> dialog() == null);
    }

    @Test
    public void qqCancelClosesDialogWithoutMessage() throws Exception {
        click(R.id.qqShareText);
        IntentForResult toQq = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(toQq.intent, Activity.RESULT_CANCELED, null);
        TestServer.idleUntil(() -> dialog() == null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void weChatFetchesImageThenSdkFindsNoWeChat() throws Exception {
        ShareDialog.Companion.setCallback(null);
        click(R.id.wxShareImg);
        // The callback is set right before sendReq, once the image is fetched.
        TestServer.idleUntil(() -> ShareDialog.Companion.getCallback() != null);
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.equals("sendReq failed for wechat app signature check failed")));
    }

    @Test
    public void weChatClosedBeforeImageArrivesSendsNothing() throws Exception {
        ShareDialog.Companion.setCallback(null);
        click(R.id.wxShareText);
        click(R.id.shareCancel);
        // the dialog goes before the image comes
        activity.getSupportFragmentManager().executePendingTransactions();
        long until = System.currentTimeMillis() + 2000;
        TestServer.idleUntil(() -> dialog() == null && System.currentTimeMillis() > until);
        assertNull(ShareDialog.Companion.getCallback());
    }

    private ShareDialog dialog() {
        return (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("share");
    }

    private void click(int id) {
        dialog().getView().findViewById(id).performClick();
    }
}
