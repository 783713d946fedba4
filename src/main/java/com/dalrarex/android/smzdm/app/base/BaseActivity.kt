/*
 * Gives the app's activities a shared startup and teardown. onCreate asks the subclass for a
 * layout id and, when the id is non-zero, makes the status bar translucent, inflates the layout,
 * pads the toolbar and binds views. It then always calls initData. The cache is built lazily, once
 * per activity, and onDestroy releases the view bindings and, if one was assigned, the presenter.
 */
package com.dalrarex.android.smzdm.app.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.jess.arms.integration.cache.Cache
import com.jess.arms.widget.autolayout.AutoToolbar
import com.dalrarex.android.smzdm.R
import com.dalrarex.android.smzdm.app.util.StatusBarUtils
import com.dalrarex.android.smzdm.mvp.ui.activity.WebActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import com.zhy.autolayout.AutoLayoutActivity
import com.zhy.autolayout.AutoRelativeLayout
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Base for activities bound to a presenter; onCreate builds the view from getLayout() and then calls initData().
 */
abstract class BaseActivity<P : com.jess.arms.mvp.IPresenter> :AutoLayoutActivity(),com.jess.arms.integration.lifecycle.ActivityLifecycleable, com.jess.arms.base.delegate.IActivity {
    private  val className : String = javaClass.simpleName
    lateinit var presenter: P
    private  var cache: Cache<Any, Any>? = null

    /**
     * As a BehaviorSubject, it gives each new subscriber the latest lifecycle event it holds,
     * followed by later ones.
     */
    private  val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    private var unbinder :Unbinder? = null
    /**
     * Synchronized so that concurrent first calls build a single cache, which every later call
     * then returns.
     */
    @Synchronized override fun provideCache(): Cache<String,Any> {
        if (cache == null){
            cache= com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(com.jess.arms.integration.cache.CacheType.ACTIVITY_CACHE)
        }
        return cache as Cache<String,Any>
    }
    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return lifecycleSubject
    }
    override   fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 1.Set translucent status bar
         * 2.Pad toolbar below the status bar
         */
        val layoutId = getLayout(savedInstanceState)
        // A layout id of 0 skips all four view steps but not initData. The padding and binding
        // steps look up views, so they must follow setContentView.
        if (layoutId != 0){
            StatusBarUtils.applyTranslucentStatusBar(this)
            setContentView(layoutId)
            applyStatusBarPadding()
            unbinder= ButterKnife.bind(this)
        }
        initData(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
         // ButterKnife returns Unbinder.EMPTY when nothing was bound, so only a real unbinder is
         // released. Setting the field to null drops its references to the views.
         if (unbinder != null && unbinder != Unbinder.EMPTY){
             unbinder?.unbind()
         }
        this.unbinder = null
        // Activities without a presenter of their own never assign one.
        if (this::presenter.isInitialized) presenter.onDestroy()
    }

    fun openWebPage(url: String) {
        val intent: Intent?= Intent(this, WebActivity::class.java)
        intent?.putExtra(IntentKeys.AppConfig.urlExtraKey(), url)
        startActivity(intent!!)
    }

    fun hideToolBack() {
        val layout: AutoRelativeLayout? = findViewById(R.id.toolBack)
        if (layout != null) {

            layout.visibility = View.GONE
        }
    }

    /**
     * The fullscreen layout flag draws content under the status bar, so the toolbar's top padding
     * is set to the status bar's height, e.g. 72 px of padding for a 72 px status bar. Layouts
     * without R.id.toolbar are left unchanged.
     */
    fun applyStatusBarPadding() {
        val toolbar: AutoToolbar? = findViewById(R.id.toolbar)
        if (toolbar != null) {
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

}
