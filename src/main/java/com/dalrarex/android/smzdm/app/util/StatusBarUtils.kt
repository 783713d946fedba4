/*
 * Switches an activity's status bar to dark icons and measures the status bar's height. Two vendor
 * routes work through reflection, and a third uses the platform's system UI flags.
 * applyTranslucentStatusBar calls both vendor setters, whose failures are swallowed and reported
 * as false, and then sets the platform flags itself. setMiuiStatusBarDark reads a system property
 * through getMiuiUiVersion; for one version string it goes through setStatusBarMode, which can in
 * turn call the vendor setters.
 */
package com.dalrarex.android.smzdm.app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field

class StatusBarUtils {
    companion object {
        fun applyTranslucentStatusBar(activity: Activity): Int {
            setMiuiStatusBarDark(activity, activity.window, true)
            setMeizuStatusBarDark(activity.window, true)
            val window = activity.window
            // The flag assignment below replaces any systemUiVisibility flags set earlier rather
            // than adding to them. The method returns 0 in every case.
            val decorView = window.decorView
            // Lay out behind the status bar and draw dark status bar icons
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            return 0
        }

        fun getStatusBarHeight(context: Context): Int {
            // getIdentifier returns 0 when the framework has no such dimen, and
            // getDimensionPixelSize then throws Resources.NotFoundException.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return context.resources.getDimensionPixelSize(resourceId)
        }


        fun getMiuiUiVersion(): String? {
            val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
            val line: String
            var reader: BufferedReader? = null

            try {
                // Runs getprop for the property and takes the first line of its output. An
                // IOException from starting or reading the process makes the method return null.
                val p = Runtime.getRuntime().exec("getprop $KEY_MIUI_VERSION_NAME")
                val `is` = p.inputStream
                val ir = InputStreamReader(`is`)
                reader = BufferedReader(ir, 1024)
                line = reader.readLine()
                reader!!.close()
            } catch (ex: IOException) {
                return null
            } finally {
                if (reader != null) {
                    try {
                        reader!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            return line
        }

        /**
         * @param activity
         * @param mode     1: miuiv6  ；2:flymev4  ；3:6.0
         */
        fun setStatusBarMode(activity: Activity, mode: Int) {
            // Mode 1 reaches setMiuiStatusBarDark, which may call back here with mode 3. Mode 3
            // calls nothing further, so the recursion stops there. Any other mode does nothing.
            if (mode == 1) {
                setMiuiStatusBarDark(activity, activity.window, true)
            } else if (mode == 2) {
                setMeizuStatusBarDark(activity.window, true)
            } else if (mode == 3) {
                val window = activity.window
                val decorView = window.decorView
                // Lay out behind the status bar and draw dark status bar icons
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        /**
         * 设置状态栏图标为深色和魅族特定的文字风格
         * 可以用来判断是否为Flyme用户
         *
         * @param window 需要设置的窗口
         * @param dark   是否把状态栏字体及图标颜色设置为深色
         * @return boolean 成功执行返回true
         */
        fun setMeizuStatusBarDark(window: Window?, dark: Boolean): Boolean {
            var result = false
            if (window != null) {
                try {
                    val lp = window.attributes
                    // The bit comes from a static field, so getInt takes null, while the flags
                    // live on this window's LayoutParams instance. For example, flags 4 and bit 1
                    // give 5 when dark is true and 4 when it is false.
                    val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)
                    if (dark) {
                        value = value or bit
                    } else {
                        value = value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    // Assigning the changed attributes back is what makes the window apply them.
                    // Any reflection failure skips this step, and the method returns false.
                    window.attributes = lp
                    result = true
                } catch (e: Exception) {

                }

            }
            return result
        }

        /**
         * @param window        需要设置的窗口
         * @param darkStatusBar 是否把状态栏文字及图标颜色设置为深色
         * @return boolean 成功执行返回true
         */
        fun setMiuiStatusBarDark(activity: Activity, window: Window?, darkStatusBar: Boolean): Boolean {
            if (Build.MANUFACTURER == "Xiaomi") {
                val miuiVersion = getMiuiUiVersion()
                // For that manufacturer, a version string of exactly "V9" uses the platform flags
                // instead and reports success without trying reflection.
                if (!TextUtils.isEmpty(miuiVersion) && "V9" == miuiVersion) {
                    setStatusBarMode(activity, 3)
                    return true
                }
            }
            var result = false
            if (window != null) {
                val clazz: Class<*>? = window.javaClass


                try {
                    val clazzMiuiLayoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")

                    val field: Field
                    field = clazzMiuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(clazzMiuiLayoutParams)
                    val extraFlagField = clazz?.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE)
                    // setExtraFlags takes a value and a mask. Passing the flag as the mask changes
                    // only that bit, which is set when darkStatusBar is true and cleared
                    // otherwise.
                    extraFlagField?.invoke(window, if (darkStatusBar) darkModeFlag else 0, darkModeFlag)

                    result = true

                } catch (e: Exception) {

                }

            }
            return result

        }
    }


}
