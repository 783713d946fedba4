package com.dalrarex.android.smzdm.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.text.HtmlCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.BaseActivity
import com.dalrarex.android.smzdm.app.base.AppConfig
import com.dalrarex.android.smzdm.app.base.IntentKeys
import com.dalrarex.android.smzdm.mvp.model.entity.Share
import com.dalrarex.android.smzdm.mvp.model.entity.main.ArticleInfo
import com.dalrarex.android.smzdm.mvp.ui.activity.fragment.ShareDialog

/*
 * What the three detail screens (article, news, deal) do alike.
 */

private const val SHARE_TAG = "share"

/**
 * The id of the item the list opened.
 */
fun Activity.infoId(): String = intent.getStringExtra(IntentKeys.AppConfig.articleIdKey()) ?: ""

/**
 * Toolbar title and back area (finishes the screen).
 */
fun Activity.bindToolbar(titleRes: Int) {
    findViewById<TextView>(R.id.toolTitle).setText(titleRes)
    // finish() ends only this screen.
    findViewById<View>(R.id.toolBack).setOnClickListener { finish() }
}

/**
 * Toolbar, the comments action (comments of this item, of the given type) and the counts the list
 * passed, if it passed any.
 */
fun Activity.bindInfoScreen(titleRes: Int, countsRes: Int, type: String) {
    bindToolbar(titleRes)
    findViewById<View>(R.id.infoComments).setOnClickListener {
        val intent = Intent(this, PriceCommentActivity::class.java)
        // The comment screen reads the id and type back under these keys. The id comes from this
        // screen's intent at click time.
        intent.putExtra(IntentKeys.AppConfig.articleIdKey(), infoId())
        intent.putExtra(PriceCommentActivity.TYPE_KEY, type)
        startActivity(intent)
    }
    val count = intent.getStringExtra(IntentKeys.AppConfig.articleCountKey())
    val comment = intent.getStringExtra(IntentKeys.AppConfig.articleCommentKey())
    // The counts show if either extra was passed, and a missing one reads "0". For example, count
    // "12" with no comment formats with "12" and "0". With neither extra, the view keeps its
    // layout visibility.
    if (count != null || comment != null) {
        val counts = findViewById<TextView>(R.id.infoCounts)
        counts.text = getString(countsRes, count ?: "0", comment ?: "0")
        counts.visibility = View.VISIBLE
    }
}

/**
 * Shows the item's title, picture, date and HTML content as text, and lets the share action share
 * them with the item's page.
 */
fun AppCompatActivity.showInfo(info: ArticleInfo) {
    findViewById<TextView>(R.id.infoTitle).text = info.articleTitle
    findViewById<TextView>(R.id.infoDate).text = info.articleFormatDate
    // A null content becomes "", so fromHtml never gets null. The HTML is flattened to styled
    // text, and its plain string becomes the share content.
    val text = HtmlCompat.fromHtml(info.articleContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    findViewById<TextView>(R.id.infoContent).text = text
    // A null articlePic is passed to the loader as is.
    ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
            ImageConfigImpl.builder().url(info.articlePic).imageView(findViewById(R.id.infoImage)).build())
    // Each call builds a new Share from this item, so the latest item shown is what gets shared.
    bindShare(Share(info.articleTitle, text.toString(), info.articlePic, info.articleUrl))
}

/**
 * The share action shows the ShareDialog for this share (set once the item is shown).
 */
private fun AppCompatActivity.bindShare(share: Share) {
    // setOnClickListener replaces any earlier listener, so only the most recent share is offered.
    findViewById<View>(R.id.infoShare).setOnClickListener {
        // A new dialog per click. The share goes in the arguments bundle, so it is still there if
        // the fragment is recreated.
        val dialog = ShareDialog()
        val args = Bundle()
        args.putParcelable(AppConfig.shareKey(), share)
        dialog.arguments = args
        // Shown under SHARE_TAG, which onActivityResult uses to find this dialog again.
        dialog.show(supportFragmentManager, SHARE_TAG)
    }
}

/**
 * What the detail screens answer alike as views: the activity itself, no loading indicator of
 * their own, messages shown to the user, and QQ's answer to a share handed to the shown ShareDialog.
 */
abstract class InfoActivity<P : IPresenter> : BaseActivity<P>(), IView {
    /**
     * Returns this activity, for modules that build RxPermissions and layout managers from the
     * view.
     */
    fun getActivity(): Activity {
        return this
    }

    /**
     * No-op: loading calls from the presenter show nothing on these screens.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first so the base handling still happens. The result is then handed to the
        // share dialog.
        super.onActivityResult(requestCode, resultCode, data)
        // as? gives null when no fragment has the tag or it is not a ShareDialog. The result is
        // then dropped.
        val dialog = supportFragmentManager.findFragmentByTag(SHARE_TAG) as? ShareDialog
        dialog?.onShareActivityResult(requestCode, resultCode, data)
    }
}
