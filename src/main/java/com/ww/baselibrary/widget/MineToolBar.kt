/*
 * Builds a common navigation bar by inflating base_toolbar_normal into a framework Toolbar and
 * exposing setters for its left icon, center area, title and right text. Each setter finds its
 * child by id and returns the bar so calls can be chained; a missing id throws because of the
 * non-null assertion. adjustTopMargin pushes the bar below the status bar using
 * getStatusBarHeight.
 */
package com.ww.baselibrary.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.ww.baselibrary.R

/**
 * des : 通用导航头
 */

class MineToolBar : Toolbar {
    /**
     * Read only when setLeftClickListener runs, so changing it later has no effect until that
     * method is called again.
     */
    @JvmField
    var defaultBackEnabled = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here, so the layout is inflated into this view whichever one is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.base_toolbar_normal, this)
        // Zero insets let the inflated layout span the whole bar instead of leaving the Toolbar's
        // default start gap.
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0, 0)
        // Runs while defaultBackEnabled is still true, so the handler that finishes the Activity
        // is installed by default.
        setLeftClickListener(null)

    }

    /**
     * 添加中间自定义view
     */
    fun addCenterView(customView: View):MineToolBar {
       findViewById<FrameLayout>(R.id.bar_center_layout)!!.addView(customView)
        return this
    }

    fun setRightText(@ColorRes textColor: Int, text: String, visibility: Int): MineToolBar {
        val right = findViewById<TextView>(R.id.bar_right)!!
        right.setTextColor(context.resources.getColor(textColor))
        right.visibility = visibility
        right.text = text
        return this
    }

    fun setRightTextSize(textSize: Float): MineToolBar {
        val right = findViewById<TextView>(R.id.bar_right)!!
        right.textSize = textSize
        return this
    }

    fun setTitleText(@ColorRes textColor: Int, text: String?): MineToolBar {
        setTitleTextWithVisibility(textColor, text, View.VISIBLE)
        return this
    }

    fun setTitleTextWithVisibility(
        @ColorRes textColor: Int,
        text: String?,
        visibility: Int
    ): MineToolBar {
        val title = findViewById<TextView>(R.id.bar_title)!!
        title.setTextColor(context.resources.getColor(textColor))
        title.visibility = visibility
        title.text = text
        return this
    }

    fun setLeftClickListener(listener: View.OnClickListener?): MineToolBar {
        val left = findViewById<ImageView>(R.id.bar_left)!!
        // While the default is on, the passed listener is ignored; a caller's listener takes
        // effect only after setting defaultBackEnabled to false and calling this again.
        if (defaultBackEnabled) {
            // 默认返回：关闭所在的 Activity
            left.setOnClickListener {
                // Clicks do nothing when the view's context is not an Activity.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        } else {
            left.setOnClickListener(listener)
        }
        return this
    }

    fun getStatusBarHeight(): Float {
        // Looks up the platform's status_bar_height dimension; an id of 0 means it was not found,
        // so the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0f
        if (resourceId > 0) {
            // getDimension returns pixels as a float; adjustTopMargin truncates it with toInt.
            height = resources.getDimension(resourceId)
        }
        return height
    }

    fun setLeftIcon(@DrawableRes resId: Int): MineToolBar {
        findViewById<ImageView>(R.id.bar_left)!!.setImageResource(resId)
        return this
    }


    fun setLeftVisibility(visibility: Int): MineToolBar {
        findViewById<ImageView>(R.id.bar_left)!!.visibility = visibility
        return this
    }

    fun setRightClickListener(listener: View.OnClickListener?): MineToolBar {
        findViewById<View>(R.id.bar_right)!!.setOnClickListener(listener)
        return this
    }

    //非全屏时以状态栏高度作为顶部边距
    fun adjustTopMargin(full: Boolean): MineToolBar {
        if (!full) {
            // Only RelativeLayout, LinearLayout and ConstraintLayout params receive the margin;
            // other parent types are left unchanged.
            if (layoutParams is RelativeLayout.LayoutParams) {
                (layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            } else if (layoutParams is LinearLayout.LayoutParams) {
                (layoutParams as LinearLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            }else if (layoutParams is ConstraintLayout.LayoutParams) {
                (layoutParams as ConstraintLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            }
            // Assigning the params back makes the view apply the changed margin through a new
            // layout pass.
            layoutParams = layoutParams
        }
        return this
    }
}
