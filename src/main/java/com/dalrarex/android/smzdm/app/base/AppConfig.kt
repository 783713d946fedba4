package com.dalrarex.android.smzdm.app.base

/**
 * The share dialog's argument key, the share targets' app ids (placeholders) and the app's name.
 */
object AppConfig {
    @JvmStatic
    fun shareKey(): String = "share"

    @JvmStatic
    fun wxAppId(): String = "wx0000000000000000"

    @JvmStatic
    fun qqAppId(): String = "1000000000"

    @JvmStatic
    fun appName(): String = "smzdm"
}
