/*
 * Supplies preset ToolBarConfig.Builder chains for common screens. The getBuild variants return
 * the Builder so a caller can override fields before calling build. The get…DefaultToolbar methods
 * build at once. All three presets set a white status bar and turn on both status bar change
 * flags.
 */
package com.ww.baselibrary.widget.toolbar

import com.ww.baselibrary.R

class ToolbarUtils {

    companion object{
        fun getTramDefaultToolbar(title: String?) : ToolBarConfig?{
            return getBuild(title).build()
        }

        fun getDdcDefaultToolbar(title: String?) : ToolBarConfig?{
            return getBuildDdc(title).build()
        }

        fun getBuild(title: String?): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishIcon(R.mipmap.app_back_black)
                .setFinishVisiable(true)
                .setStatusBarColor(R.color.bg_white)
                .setTitle(title)
                .setTitleTxtColor(R.color.bg_black)
                .setToolbarBg(R.color.bg_white)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)

        }


        /**
         * Differs from getBuild only in the title color, font_black instead of bg_black.
         */
        fun getBuildDdc(title: String?): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishIcon(R.mipmap.app_back_black)
                .setFinishVisiable(true)
                .setTitle(title)
                .setTitleTxtColor(R.color.font_black)
                .setToolbarBg(R.color.bg_white)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }

        /**
         * Hides the back button and sets an empty title over a transparent toolbar. finishIcon
         * keeps the config default.
         */
        fun getBuildBlank(): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishVisiable(false)
                .setTitle("")
                .setToolbarBg(R.color.bg_transparent)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }
    }
}
