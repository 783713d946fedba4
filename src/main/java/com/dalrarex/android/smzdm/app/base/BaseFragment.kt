/*
 * Gives the app's fragments a shared base. onCreateView hands inflation to initView, provideCache
 * lazily builds a cache from the hosting activity's app component, and onDestroy passes
 * destruction on to the presenter. hideSoftInput closes the keyboard for whichever view holds
 * focus in the given activity.
 */
package com.dalrarex.android.smzdm.app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.jess.arms.integration.cache.Cache
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class BaseFragment<P : com.jess.arms.mvp.IPresenter> : Fragment(), com.jess.arms.integration.lifecycle.FragmentLifecycleable, com.jess.arms.base.delegate.IFragment {
    private val className: String= javaClass.simpleName
    lateinit var presenter: P

    private var cache: Cache<Any,Any>? = null
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return  initView(inflater,container,savedInstanceState)
    }

    override fun provideCache(): Cache<String, Any> {
        // Needs an attached activity, because the app component is read from it. The first call
        // builds the cache and later calls reuse it.
        if (cache == null){
           cache= com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).cacheFactory().build(com.jess.arms.integration.cache.CacheType.ACTIVITY_CACHE)
        }
        return cache as Cache<String,Any>

    }



    override fun  provideLifecycleSubject(): Subject<FragmentEvent>{
        return lifecycleSubject
    }

    override  fun useEventBus(): Boolean {
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit, so it must be assigned before the fragment is destroyed, or this
        // read throws.
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    protected fun hideSoftInput(context: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm!!.isActive && context.currentFocus != null) {
            if (context.currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


}
