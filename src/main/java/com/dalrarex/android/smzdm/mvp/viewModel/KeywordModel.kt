/*
 * A ViewModel that holds the current keyword as LiveData. Observers get it through the read-only
 * getter, and setKeyword must be called on the main thread.
 */
package com.dalrarex.android.smzdm.mvp.viewModel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

class KeywordModel :ViewModel(){
    private var keyword = MutableLiveData<String>()

    fun getKeyword(): LiveData<String> {
        return keyword
    }

    fun setKeyword(key: String) {
        keyword.value = key
    }
}
