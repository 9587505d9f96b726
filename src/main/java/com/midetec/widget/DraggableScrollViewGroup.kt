/*
 * Lets the user drag the first child vertically and, when the finger lifts, snaps it to one of
 * four preset top positions. onInterceptTouchEvent records the press and claims the gesture once a
 * grabbed child moves more than 10 pixels. onTouchEvent then shifts the child by each move and, on
 * release, calls snapToStep with the direction; setCurrentStepOffset animates the snap. One
 * listener receives the child's top, the grab height, a state code, the group height and the four
 * step tops after every drag move, animation frame and animation end.
 */
package com.midetec.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import kotlin.math.abs

class DraggableScrollViewGroup : ViewGroup {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getFirstChild(): View? {
        if (childCount > 0) {
            return getChildAt(0) as View
        } else return null
    }

    /**
     * Returns the first child whose horizontal span holds x and whose top is at or above y. When
     * canDragViewHeight is non-zero only a band of that height counts, e.g. a top of 400 and a
     * height of 120 accept y from 400 to 520; otherwise the whole child height counts.
     */
    fun findChildAt(x: Int, y: Int): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (x >= child.left && x <= child.right && y >= child.top) {
                if (canDragViewHeight == 0) {
                    if (y <= child.bottom) return child
                } else {
                    if (y <= child.top + canDragViewHeight) return child
                }
            }
        }
        return null
    }

    /**
     * Drag distances use rawY in screen space, while hit testing uses the local x and y. prevY is
     * not updated here, so the 10-pixel threshold is measured from the press point.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                prevY = ev.rawY
                downY = ev.rawY
                currentDraggedView = findChildAt(ev.x.toInt(), ev.y.toInt())
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - prevY

                // 检查是否有可移动子视图
                if (currentDraggedView != null && abs(deltaY) > 10) return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentDraggedView = null
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Children keep their current top, so drag offsets survive a relayout. Each one is placed at
     * left 0 with its measured width and height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount - 1
        for (i in 0..childCount) {
            val child: View = getChildAt(i)
            child.layout(0, child.top, child.measuredWidth, child.top + child.measuredHeight)
        }
    }

    /**
     * Each child is measured with the parent's own specs, and the group takes the spec sizes as
     * its size whatever its content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount - 1
        for (i in 0..childCount) {
            val child: View = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                currentDraggedView?.let {
                    // Once the child's top is 0 or less, further moves are ignored, downward ones
                    // included, because the check looks only at the current top.
                    if (canDrag) { // 检查是否可以拖动
                        if (it.top > 0) { // 检查顶部
                            val deltaY = event.rawY - prevY
                            // Moves by the change since the last applied event; prevY advances
                            // only when a move is applied.
                            it.offsetTopAndBottom(deltaY.toInt())
                            prevY = event.rawY
                            isOffset = true

                            topOffsetCallback?.invoke(
                                it.top,
                                canDragViewHeight,
                                STATE_END,
                                this.measuredHeight,
                                arrayOf(
                                    firstStepOffsetHeight,
                                    secondStepOffsetHeight,
                                    thirdStepOffsetHeight,
                                    fourStepOffsetHeight
                                )
                            )
                            return false
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 滑动到固定位置
                if (isOffset) {
                    // Direction comes from the whole gesture: more than 5 pixels down passes 1,
                    // more than 5 up passes 0, and a smaller movement passes -1, for which
                    // snapToStep has no branch.
                    val slipDistance = event.rawY - downY

                    // 向下滑动
                    if (slipDistance > 5) {
                        snapToStep(1)
                    } else if (slipDistance < -5) {
                        snapToStep(0)
                    } else {
                        snapToStep(-1)
                    }
                }

                // isOffset stays false for a gesture in which no move was applied, so such a
                // release never snaps.
                downY = 0f
                isOffset = false
                currentDraggedView = null
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 以动画方式把第一个子视图移动到指定档位的高度
     */
    fun setCurrentStepOffset(position: Int) {
        // Clamps the index into the step array, e.g. -1 becomes 0 and 7 becomes 3, and stores it
        // as the current position.
        currentPosition = if (position < 0) {
            0
        } else if (position > stepOffsetHeightArray.size - 1) {
            stepOffsetHeightArray.size - 1
        } else {
            position
        }

        val targetTop = stepOffsetHeightArray[currentPosition]
        // 获取ViewGroup的第一个子视图
        val view = getFirstChild()
        if (view != null) {
            // Goes from the child's present top to the step top in 200 ms at constant speed. Each
            // frame moves the child and reports STATE_MIDDLE, and the end reports STATE_START.
            val animator = ValueAnimator.ofInt(view.top, targetTop)
            animator.duration = 200 // 动画持续时间
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { animation: ValueAnimator ->
                onStepAnimationUpdate(
                    view,
                    this,
                    animation
                )
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    topOffsetCallback?.invoke(
                        view.top,
                        canDragViewHeight,
                        getStartState(),
                        this@DraggableScrollViewGroup.measuredHeight,
                        arrayOf(
                            firstStepOffsetHeight,
                            secondStepOffsetHeight,
                            thirdStepOffsetHeight,
                            fourStepOffsetHeight
                        )
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // 启动动画
            animator.start()
        }
    }

    /**
     * Index 0 means the finger went up and 1 means down; any other value changes nothing. With
     * step tops [700, 500, 300, 100] and a child top of 450, up picks index 2 (top 300) and down
     * picks index 1 (top 500).
     */
    fun snapToStep(index: Int) {
        // Assume child at index 0 is the one we need to snap.
        val view = this.getFirstChild() ?: return // Exit if there are no children.
        when (index) {
            0 -> { // UP 方向（手指向上）
                // Ends at the index of the first step top smaller than the child's top; if none is
                // smaller, it ends on the last index.
                var targetStep = -1

                for (step in stepOffsetHeightArray) {
                    if (view.top > step) {
                        targetStep++
                        break
                    }
                    targetStep++
                }

                setCurrentStepOffset(if (targetStep == -1) stepOffsetHeightArray.size - 1 else targetStep)
            }

            1 -> { // DOWN
                // Picks the step just before the first top smaller than the child's. When that top
                // is at index 0, the -1 is clamped to 0, and when no top is smaller nothing moves.
                // indexOf returns the first equal value, so repeated tops resolve to their
                // earliest index.
                for (step in stepOffsetHeightArray) {
                    if (view.top > step) {
                        setCurrentStepOffset(stepOffsetHeightArray.indexOf(step) - 1)
                        break
                    }
                }
            }
        }
    }

    /**
     * 前进第一步的拖动高度
     * @param offsetHeight 第一步的拖动高度
     */
    fun setFirstStepOffset(offsetHeight: Int) {
        // Stores a top position, not a height: a measured height of 1000 and an offset of 300 give
        // a step top of 700, which is 300 pixels above the group's bottom. Before the first
        // measure the height is 0, so the stored value is negative.
        firstStepOffsetHeight = measuredHeight - offsetHeight
        stepOffsetHeightArray[0] = firstStepOffsetHeight
    }

    /**
     * 前进第二步的拖动高度
     * @param offsetHeight 第二步的拖动高度
     */
    fun setSecondStepOffset(offsetHeight: Int) {
        // Same conversion as setFirstStepOffset; the other step setters fill slots 1, 2 and 3 of
        // the array in the same way.
        secondStepOffsetHeight = measuredHeight - offsetHeight
        stepOffsetHeightArray[1] = secondStepOffsetHeight
    }

    /**
     * 前进第三步的拖动高度
     * @param offsetHeight 第三步的拖动高度
     */
    fun setThirdStepOffset(offsetHeight: Int) {
        thirdStepOffsetHeight = measuredHeight - offsetHeight
        stepOffsetHeightArray[2] = thirdStepOffsetHeight
    }

    /**
     * 前进第四步的拖动高度
     * @param offsetHeight 第四步的拖动高度
     */
    fun setFourStepOffset(offsetHeight: Int) {
        fourStepOffsetHeight = measuredHeight - offsetHeight
        stepOffsetHeightArray[3] = fourStepOffsetHeight
    }

    /**
     * Only one listener is kept, and a later call replaces it. The params array is built anew for
     * each report, with the four step tops in slot order.
     */
    fun setTopOffsetListener(listener: (top: Int, canDragViewHeight: Int, state: Int, rootViewHeight: Int, params: Array<Int>) -> Unit) {
        this.topOffsetCallback = listener
    }

    /**
     * Disabling this stops moves from being applied, but a release after an earlier applied move
     * in the same gesture still snaps.
     */
    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    /**
     * 0 lets the whole child height start a drag; any other value limits the grab area to that
     * many pixels below the child's top.
     */
    fun setCanDragViewHeight(height: Int) {
        this.canDragViewHeight = height
    }

    /**
     * Sets the first child's top edge directly, with no animation, no listener report and no
     * change to currentPosition. The bottom edge stays where it was, so the child's height
     * changes.
     */
    fun setTopOffset(topOffset: Int) {
        getFirstChild()?.let {
            it.setTop(topOffset)
        }
    }

    /**
     * 动画过度效果
     */
    private fun onStepAnimationUpdate(
        view: View, viewGroup: DraggableScrollViewGroup, animation: ValueAnimator
    ) {
        // offsetTopAndBottom takes a delta, so the frame value is turned into a distance: a value
        // of 620 with a top of 650 moves the child by -30.
        val currentPosition = animation.animatedValue as Int
        view.offsetTopAndBottom(
            currentPosition - view.top
        )

        viewGroup.topOffsetCallback?.invoke(
            view.top,
            viewGroup.canDragViewHeight,
            STATE_MIDDLE,
            viewGroup.measuredHeight,
            arrayOf(
                viewGroup.firstStepOffsetHeight,
                viewGroup.secondStepOffsetHeight,
                viewGroup.thirdStepOffsetHeight,
                viewGroup.fourStepOffsetHeight
            )
        )
    }

    /**
     * Raw screen Y of the press or of the last applied move.
     */
    private var prevY = 0f
    /**
     * Child grabbed on the press; null when none was hit or after the gesture ends.
     */
    private var currentDraggedView: View? = null
    private var canDrag = true // 控制是否可以拖动
    /**
     * Raw Y of the press, used on release to judge the drag direction.
     */
    private var downY = 0f
    /**
     * Index into stepOffsetHeightArray of the last requested step; only setCurrentStepOffset
     * assigns it.
     */
    private var currentPosition = 0 // 当前位置索引
    /**
     * True once a move in the current gesture has shifted the child; only then does the release
     * snap.
     */
    private var isOffset = false // 偏移标志
    private var topOffsetCallback: ((
        top: Int,
        canDragViewHeight: Int,
        state: Int,
        rootViewHeight: Int,
        params: Array<Int>
    ) -> Unit)? = null

    private var canDragViewHeight = 0

    // region 定义几个高度
    private var firstStepOffsetHeight = 0
    private var secondStepOffsetHeight = 0
    private var thirdStepOffsetHeight = 0
    private var fourStepOffsetHeight = 0

    /**
     * Step tops in slots 0 to 3, filled by the four step setters and kept equal to the matching
     * fields.
     */
    private var stepOffsetHeightArray = intArrayOf(
        0,
        0,
        0,
        0
    ) // endregion

    companion object {
        // Only the start code is exposed. Listeners receive 0 at animation end, 1 during animation
        // and 2 during a finger drag.
        fun getStartState(): Int {
            return STATE_START
        }

        // region 几个状态，开始状态，中间状态, 结束状态
        private const val STATE_START = 0

        private const val STATE_MIDDLE = 1

        private const val STATE_END = 2 // endregion
    }

    val TAG = "DraggableScr"
}
