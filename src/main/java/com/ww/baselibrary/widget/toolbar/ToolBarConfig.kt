/*
 * Holds the settings a toolbar and its status bar are set up from. Callers fill these settings in
 * through the nested Builder's chained setters. The Builder creates one ToolBarConfig up front,
 * and each setter writes straight into it and returns the Builder. build hands back that same
 * object rather than a copy. Any field that is never set keeps the default declared here.
 */
package com.ww.baselibrary.widget.toolbar

import android.view.View

import com.ww.baselibrary.R

class ToolBarConfig {

    var barRightClickListener: View.OnClickListener? = null;
    var titleTxt : String? = "";
    /**
     * The color fields hold resource ids from R.color, not ARGB values, so whatever reads them
     * must resolve them against a Context.
     */
    var titleTxtColor : Int =  R.color.bg_white;
    var finishIcon : Int = R.mipmap.app_back_black;
    var finishVisiable = true       //是否显示返回键
    var setFitsSystemWindows =  true;   //设置为和状态栏分开
    // 状态栏
    var statusBarColorChange = false
    var statusBarWordColorChange = false;
    var toolbarBg: Int = R.color.bg_white;
    var statusBarColor: Int = R.color.bg_transparent;
    //头部右侧按钮
    var barRightText: String = ""
    var barRightTextSize: Float = 13f
    /**
     * Holds a View visibility constant. The default is GONE, so the right-side text stays hidden,
     * even when barRightText is set, until a caller passes View.VISIBLE.
     */
    var barRightTextVisiable : Int = View.GONE
    var barRightTextColor: Int = R.color.bg_black


    class Builder{

        /**
         * Created together with the Builder, so every setter call on this Builder changes the same
         * config object.
         */
        private var toolBarConfig : ToolBarConfig? = ToolBarConfig();

        fun setTitle(title: String?) : Builder{
            toolBarConfig?.titleTxt = title;
            return this;
        }

        fun setBarRightText(barRightText: String): Builder{
            toolBarConfig?.barRightText = barRightText ;
            return this;
        }

        fun setBarRightClickListener(barRightClickListener: View.OnClickListener?): Builder {
            toolBarConfig?.barRightClickListener = barRightClickListener
            return this
        }

        fun setBarRightTextVisiable(barRightTextVisiable: Int): Builder {
            toolBarConfig?.barRightTextVisiable = barRightTextVisiable ;
            return this;
        }
        fun setBarRightTextColor(color: Int): Builder {
            toolBarConfig?.barRightTextColor = color ;
            return this;
        }
        fun setFinishIcon(icon: Int): Builder {
            toolBarConfig?.finishIcon = icon ;
            return this;
        }
        fun setToolbarBg(color: Int): Builder {
            toolBarConfig?.toolbarBg = color ;
            return this;
        }

        fun setTitleTxtColor(color: Int): Builder {
            toolBarConfig?.titleTxtColor = color ;
            return this;
        }
        fun setBarRightTextSize(px: Float) : Builder{
            toolBarConfig?.barRightTextSize = px;
            return this;
        }

        fun setStatusBarColor(color: Int) : Builder{
            toolBarConfig?.statusBarColor = color;
            return this;
        }

        fun setFinishVisiable(visiable: Boolean) : Builder{
            toolBarConfig?.finishVisiable = visiable;
            return this;
        }

        fun setFitsSystemWindows(setFitsSystemWindows: Boolean) : Builder{
            toolBarConfig?.setFitsSystemWindows = setFitsSystemWindows;
            return this;
        }

        fun setStatusBarColorChange(statusBarColorChange: Boolean): Builder {
            toolBarConfig?.statusBarColorChange = statusBarColorChange ;
            return this;
        }
        fun setStatusBarWordColorChange(change: Boolean): Builder{
            toolBarConfig?.statusBarWordColorChange = change ;
            return this;
        }

        /**
         * Returns the live instance. Setters called on this Builder after build still change the
         * config that was already returned, so reusing one Builder for two toolbars makes them
         * share a single config.
         */
        fun build() : ToolBarConfig? {
            return this.toolBarConfig;
        }

    }
}
