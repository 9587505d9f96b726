/*
 * Builds preset ToolBarConfig.Builder objects for common screen styles. The styles are: no back
 * button on a transparent bar; a back button with a black title; status-bar settings only; and a
 * back button with a white title over a fully transparent bar. Each call returns a fresh builder,
 * so a caller can chain more setters on it without changing what other screens get.
 */
package com.ww.tracknew.utils

import com.ww.baselibrary.widget.toolbar.ToolBarConfig
import com.ww.track.R

class AppToolbarUtils {
    companion object {

        /**
         * 无返回键--透明背景
         */
        @JvmStatic
        fun getBuildBlank(): ToolBarConfig.Builder {
            // Empty title and hidden finish button. The toolbar background is the app's
            // transparent colour, while the status bar is white with both its colour and
            // text-colour change flags on.
            return ToolBarConfig.Builder()
                .setFinishVisiable(false)
                .setStatusBarColor(R.color.bg_white)
                .setTitle("")
                .setToolbarBg(R.color.bg_transparent)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }

        /**
         * 简易版---- 一般情况下使用
         */
        @JvmStatic
        fun getCurrentBuild(title: String): ToolBarConfig.Builder {
            // Same white status bar and change flags as getBuildBlank, but with the finish button
            // shown, the given title in platform black, and the platform transparent colour for
            // the toolbar background. fitsSystemWindows is set false here, whereas
            // getStatusBarColor sets it true.
            return ToolBarConfig.Builder()
                .setFinishVisiable(true)
                .setStatusBarColor(R.color.bg_white)
                .setTitle(title)
                .setToolbarBg(android.R.color.transparent)
                .setTitleTxtColor(android.R.color.black)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
                .setFitsSystemWindows(false)
        }

        /**
         * Sets only the white status bar, its two change flags and fitsSystemWindows true. Finish
         * button, title and toolbar background are left at whatever the builder holds by default.
         */
        @JvmStatic
        fun getStatusBarColor() : ToolBarConfig.Builder{
            return ToolBarConfig.Builder()
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
                .setFitsSystemWindows(true)
        }

        /**
         * 简易版--无背景--一般情况下使用
         */
        @JvmStatic
        fun getBlankBuild(title: String): ToolBarConfig.Builder {
            // Status bar and toolbar are both the platform transparent colour, and both change
            // flags are off. The title is white and the back icon is the app_back_black mipmap.
            return ToolBarConfig.Builder()
                .setFinishVisiable(true)
                .setStatusBarColor(android.R.color.transparent)
                .setTitle(title)
                .setToolbarBg(android.R.color.transparent)
                .setTitleTxtColor(android.R.color.white)
                .setFitsSystemWindows(false)
                .setFinishIcon(R.mipmap.app_back_black)
                .setStatusBarColor(android.R.color.transparent)
                .setStatusBarColorChange(false)
                .setStatusBarWordColorChange(false)
        }

    }
}
