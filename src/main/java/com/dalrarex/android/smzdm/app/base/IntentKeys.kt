package com.dalrarex.android.smzdm.app.base

/**
 * Keys of the extras the screens pass to each other.
 */
object IntentKeys {
    /**
     * This nested object shares its name with the top-level AppConfig, so Java callers write
     * IntentKeys.AppConfig.
     */
    object AppConfig {
        @JvmStatic
        fun articleIdKey(): String = "articleId"

        @JvmStatic
        fun articleCountKey(): String = "articleCount"

        @JvmStatic
        fun articleCommentKey(): String = "articleComment"

        @JvmStatic
        fun urlExtraKey(): String = "url"
    }
}
