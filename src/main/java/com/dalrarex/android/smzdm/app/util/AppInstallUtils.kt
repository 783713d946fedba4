/*
 * Returns true when a file or directory exists at the relative path data/data/<packageName>.
 */
package com.dalrarex.android.smzdm.app.util

import java.io.File

class AppInstallUtils {
    companion object {
        fun isAppInstalled(packageName: String): Boolean {
            val file = File("data/data/$packageName")
            return file.exists()
        }
    }
}
