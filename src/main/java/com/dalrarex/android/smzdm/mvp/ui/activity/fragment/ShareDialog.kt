/*
 * Shows a bottom sheet that shares one Share item, read from the fragment arguments under
 * AppConfig.shareKey(), to WeChat, QQ, the system share sheet or the clipboard. onCreateView
 * inflates the layout and bindClicks wires each icon and its text label to the same action, all
 * using the single Share value read at binding time. WeChat sharing first downloads the image
 * through Glide, encodes it as PNG thumbnail bytes and sends a chat request, parking a success
 * callback in the companion object. QQ sharing keeps its listener in a field so the QQ result can
 * be routed back through onShareActivityResult.
 */
package com.dalrarex.android.smzdm.mvp.ui.activity.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.base.AppConfig
import com.dalrarex.android.smzdm.mvp.model.entity.Share
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File

class ShareDialog : BottomSheetDialogFragment() {
    lateinit var rootView: View
    /**
     * Holds the listener of the latest QQ share; it stays null until shareQq runs, and
     * onShareActivityResult forwards nothing while it is null.
     */
    private var qqListener: com.tencent.tauth.IUiListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.share_ui, container, false)
        bindClicks(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog has attached rootView to the sheet container, so its parent
        // exists; making that container transparent lets the rounded outline of the inflated view
        // show instead of the container's square background.
        val parent = rootView.parent as View
        parent.setBackgroundColor(ContextCompat.getColor(rootView.context, android.R.color.transparent))
    }

    private fun bindClicks(view: View?) {
        // ViewOutlineProvider exists only from API 21, matching the @RequiresApi(21) on
        // RoundOutline, so older devices keep square corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view?.outlineProvider = RoundOutline()
        }
        // Read once here; every listener below closes over this same value, which is null when the
        // arguments lack the key, and then each action passes nulls through.
        val share: Share? = arguments?.getParcelable(AppConfig.shareKey())
        view?.findViewById<ImageView>(R.id.moreShareImg)?.setOnClickListener {
            shareMore(share)
        }
        view?.findViewById<TextView>(R.id.moreShareText)?.setOnClickListener {
            shareMore(share)
        }
        view?.findViewById<ImageView>(R.id.copyShareImg)?.setOnClickListener {
            copyLink(share)
        }
        view?.findViewById<TextView>(R.id.copyShareText)?.setOnClickListener {
            copyLink(share)
        }
        view?.findViewById<Button>(R.id.shareCancel)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<ImageView>(R.id.qqShareImg)?.setOnClickListener {
            shareQq(share)

        }
        view?.findViewById<TextView>(R.id.qqShareText)?.setOnClickListener {
            shareQq(share)
        }
        view?.findViewById<ImageView>(R.id.wxShareImg)?.setOnClickListener {
            shareWeChat(share)
        }
        view?.findViewById<TextView>(R.id.wxShareText)?.setOnClickListener {
            shareWeChat(share)
        }
    }

    private fun shareWeChat(share: Share?) {
        // The WeChat request is built only after the image has been downloaded to a file; the
        // download is tied to this dialog, so a dialog closed before then sends nothing.
        com.bumptech.glide.Glide.with(this)
                .asFile()
                .load(share?.imageUrl)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // Runs only after Glide has delivered the image file, so a slow download
                        // delays the whole WeChat request.
                        val iwxApi = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId())
                        val webpageObject = WXWebpageObject()
                        webpageObject.webpageUrl = share?.targetUrl
                        val msg = WXMediaMessage(webpageObject)
                        msg.title = share?.title
                        msg.description = share?.content
                        val bitmap = BitmapFactory.decodeFile(resource.absolutePath)

                        // Passing true recycles the decoded bitmap right after encoding, since
                        // only the bytes are kept in the message.
                        msg.thumbData = bitmapToBytes(bitmap, true)
                        val req = SendMessageToWX.Req()
                        // The current time in milliseconds gives each request its own transaction
                        // string.
                        req.transaction = System.currentTimeMillis().toString()
                        req.message = msg
                        // WXSceneSession sends the page to a WeChat chat.
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        // Nothing in this class calls onSuccess; the toast and dismissal happen
                        // only if other code fetches this object through getCallback.
                        // dismissAllowingStateLoss avoids failing if that happens after the
                        // dialog's state was saved.
                        setCallback(object : ShareCallback {
                            override fun onSuccess() {
                                Toast.makeText(context, this@ShareDialog.getString(R.string.share_success), Toast.LENGTH_SHORT)
                                        .show()
                                dismissAllowingStateLoss()
                            }

                        })
                        iwxApi.sendReq(req)
                    }

                })
    }

    private fun shareQq(share: Share?) {
        Log.i("debug=", share?.imageUrl)
        val mTencent = com.tencent.tauth.Tencent.createInstance(AppConfig.qqAppId(), context)
        val params = Bundle()
        params.putString("targetUrl", share?.targetUrl) //这条分享消息被好友点击后的跳转URL
        params.putString("imageUrl", share?.imageUrl)
        params.putString("title", share?.title) //分享的标题
        params.putString("summary", share?.content) //分享的消息摘要
        params.putInt("cflag", 2)
        params.putInt("req_type", 1)
        // Every outcome closes the dialog, and only onComplete also shows the success snackbar.
        qqListener = object : com.tencent.tauth.IUiListener {
            override fun onCancel() {
                dismiss()
            }

            override fun onError(error: com.tencent.tauth.UiError?) {
                dismiss()
            }

            override fun onComplete(o: Any?) {
                dismiss()
                com.jess.arms.utils.ArmsUtils.snackbarText(getString(R.string.share_success))
            }

        }
        // The result comes back through the host's activity result, which must reach
        // onShareActivityResult for this listener to fire.
        mTencent.shareToQQ(context as Activity?, params, qqListener)
    }

    private fun shareMore(share: Share?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Kotlin string concatenation turns nulls into text, so a null share yields "null null".
        intent.putExtra(Intent.EXTRA_TEXT, share?.title + " " + share?.targetUrl)
        intent.type = "text/plain"
        // The dialog is dismissed only after the send intent has been launched.
        startActivity(intent)
        dismiss()

    }

    private fun copyLink(share: Share?) {
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The app name is used as the clip label; the clip text is the target URL.
        val clipData = ClipData.newPlainText(AppConfig.appName(), share?.targetUrl)
        clipboardManager.primaryClip = clipData
        com.jess.arms.utils.ArmsUtils.snackbarText(getString(R.string.clip_tip))
        dismiss()
    }


    // Forwards the result of the QQ share screen to the QQ listener
    fun onShareActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is ignored.
        when (requestCode) {
            10103 -> {
                if (qqListener != null) {
                    com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
                }
            }
        }
    }

    /**
     * Compresses the whole bitmap to PNG, which is lossless, so the quality 100 argument has no
     * effect on the output. Recycling happens after compress has written every byte, so the result
     * stays valid, but the caller's bitmap can no longer be drawn.
     */
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        val result = output.toByteArray();
        try {
            output.close();
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 切圆角背景
     */
    @RequiresApi(21)
    class RoundOutline : ViewOutlineProvider() {
        @android.support.annotation.RequiresApi(21)
        override fun getOutline(view: View, outline: Outline) {
            // Covers the view's full current size with 30-pixel corners, so the shape follows the
            // sheet's measured width and height.
            outline.setRoundRect(0, 0, view.width, view.height, 30f)
        }

    }

    /**
     * Single hook for a successful share, used only by the WeChat flow.
     */
    interface ShareCallback {
        fun onSuccess()
    }

    companion object {
        /**
         * One slot shared by every ShareDialog instance; each WeChat share replaces the previous
         * callback, and the stored object outlives the dialog that created it.
         */
        private var callback: ShareCallback? = null
        fun getCallback(): ShareCallback? {
            return callback
        }

        fun setCallback(shareCallback: ShareCallback?) {
            callback = shareCallback
        }
    }

}
