/*
 * Custom Android view that draws a weekly grid of 7 day columns and 48 half-hour rows, with labels
 * above and at the left, and lets the user toggle cells by touch. On the first draw, onDraw builds
 * the cell and label rectangles. Each draw then syncs checked flags from timeData and paints the
 * headers, the committed cells and a pending overlay. Touching a cell selects a rectangle;
 * touching a label selects whole columns or row blocks. Both paths stage changes in each cell's
 * checkedTemp and copy them into checked on finger up. getData turns checked cells back into
 * merged ranges per weekday.
 */
package com.ww.track.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.text.ViewUtils2;

import com.google.gson.Gson;
import com.ww.appcore.bean.TimeBean;
import com.ww.iopgps.R;
import com.ww.track.bean.TimeAreaBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class DragTimeSelectView extends View implements View.OnTouchListener {
    public final String tag = DragTimeSelectView.class.getName();
    /**
     * Fills each of the three region backgrounds before their cells are drawn over it.
     */
    public Paint fillPaint = new Paint();
    public Paint cellTextPaint = new Paint();
    public Paint headerTextPaint = new Paint();
    /**
     * Shared and recolored for every label and cell, so each draw step sets its color before using
     * it.
     */
    public Paint cellPaint = new Paint();
    /**
     * Full-cell base fill; its color shows as the 2 px border around each cell's inset fill.
     */
    public Paint cellBackgroundPaint = new Paint();

    /**
     * Loaded from resources in refreshColors and reloaded on configuration change.
     */
    public int topGrayColor;
    public int topWhiteColor;
    public int selectColor;
    public int unselectColor;
    public int blackColor;
    public int bgColor;
    /**
     * Width in pixels of the left time-label column; the grid and the week labels start at this x.
     */
    public int timeColumnWidth = 120;

    /**
     * True when every cell in the pressed header's axis was already checked, so a header drag
     * unchecks; false makes it check. Starts true and is set back to true by resetSelection.
     */
    public boolean allSelect = true;


    public int topHeight = 100;// 顶部周标签高度

    /**
     * When true, drawCells and drawTempCells print each cell's start time from formatTime inside
     * it; defaults to false.
     */
    public boolean showTime;

    /**
     * Length of one row in seconds. 48 rows times 1800 is 86400, one day. updateChecked and
     * getData compare TimeBean bounds directly with cell times on this scale.
     */
    public final long slotDuration = 30 * 60;// 默认30分钟



    /**
     * Right and bottom edges of the drawing area in pixels, 20 px inside the view, set by onDraw
     * and onSizeChanged before any area is built.
     */
    public int gridRight;

    public int gridBottom;

    /**
     * When false, onTouch ignores events and returns false.
     */
    public boolean editable = true;

    public DragTimeSelectView(Context context) {
        super(context);
        initPaints();
    }

    public DragTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DragTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Column keys; each string becomes a cell's week and the map key in timeData and getData.
     */
    public final ArrayList<String> weekDays = CollectionsKt.arrayListOf("1", "2", "3", "4", "5", "6", "7");// 1-7天
    /**
     * Eight left labels, each spanning six rows or three hours, with the text marking the end of
     * its block: "03:00" covers rows 0-5, the slots from 00:00 to 02:30.
     */
    public final ArrayList<String> timeLabels = CollectionsKt.arrayListOf("03:00", "06:00", "09:00", "12:00", "15:00", "18:00", "21:00", "24:00");// 时间轴标签

    /**
     * Read by updateChecked only while needsRefresh is set.
     */
    public HashMap<String, ArrayList<TimeBean>> timeData = new HashMap<>();//数据源 用于绘制选择框
    public boolean needsRefresh = true;//是否更新数据

    /**
     * Filled by createAreas row by row, 7 cells per row, so index is y*7+x and each weekday's
     * cells come in rising time, which getData relies on.
     */
    public ArrayList<TimeAreaBean> gridAreas = new ArrayList<>();
    /**
     * Time labels hold their label index 0-7 in y, not a grid row; week labels hold their grid
     * column in x.
     */
    public ArrayList<TimeAreaBean> timeLabelAreas = new ArrayList<>();
    public ArrayList<TimeAreaBean> weekLabelAreas = new ArrayList<>();


    // 状态变量
    public TimeAreaBean startArea;// 按下既是 起始格
    public TimeAreaBean endArea;// 抬起 即是停留格
    public TimeAreaBean lastEndArea;// 上一次停留格 用于对比是否变化,不变化则不需要执行后续逻辑,防止重复绘制
    public TimeAreaBean currentArea;// 移动中的值实时变化
    public TimeAreaBean lastTouchedArea;// 上一次触摸格 作用同上,但是用于拖拽模式时候防止重复执行
    public TimeAreaBean pressedArea;// 按下时获取的标签格

    // 拖拽
    public boolean dragFromHeader;// 是否从标签开始拖拽(周标签或时间标签)
    public int selectMode = -1; // 1=按列(周), 2=按行(时间),-1无
    public boolean isTap;// 用于判断是否是点击事件


    /**
     * Position of ACTION_DOWN; a move of more than 8 px on either axis from it clears isTap.
     */
    public float downX, downY;









    // 获取选择范围
    private Pair<Integer, Integer> getAxle() {
        // Returns the inclusive range a header gesture covers: column indices in mode 1, grid row
        // indices in mode 2, or null with no mode. The ends come from pressedArea and currentArea,
        // swapped when dragged backwards; callers make sure both are set.
        switch (selectMode) {
            case 1: {
                int _minX = pressedArea.getX();
                int _maxX = currentArea.getX();
                if (_minX > _maxX) {
                    int _temp = _minX;
                    _minX = _maxX;
                    _maxX = _temp;
                }
                return new Pair<>(_minX, _maxX);
            }
            case 2: {
                int _minY = pressedArea.getY();
                int _maxY = currentArea.getY();
                if (_minY > _maxY) {
                    int _temp = _minY;
                    _minY = _maxY;
                    _maxY = _temp;
                }
                // Each time label spans six rows, so dragging from label 1 to label 3 gives rows 6
                // to 23, the slots from 03:00 to 11:30.
                return new Pair<>(_minY * 6, (_maxY + 1) * 6 - 1);
            }
        }
        return null;
    }

    // 计算顶部周标签区域
    private Rect getTopReact() {
        return new Rect(timeColumnWidth, 0, gridRight, topHeight);
    }
    // 计算左侧时间标签区域
    private Rect getLeftReact() {
        return new Rect(0, topHeight, timeColumnWidth, gridBottom);
    }
    // 计算中间表格区域
    private Rect getMiddleReact() {
        // All three rectangles read gridRight and gridBottom, so they only make sense after onDraw
        // or onSizeChanged has set them.
        return new Rect(timeColumnWidth, topHeight, gridRight, gridBottom);
    }


    /**
     * Finishes a gesture on ACTION_UP or ACTION_CANCEL. The final position updates the selection
     * once more, the pending checkedTemp values are written into checked, and then the gesture
     * state is cleared and the view redrawn. A cancelled gesture is committed the same way as a
     * lifted finger.
     */
    public void handleActionUp(MotionEvent event) {
        Log.e(tag, "actionUp: ");
        float x = event.getX();
        float y = event.getY();
        // updateDragSelection must run before updateTempSelection so the pending marks exist. For
        // a tap on a week label with no move, this is where they are first created.
        if (this.dragFromHeader) {// 如果拖拽标签,修改currentArea
            TimeAreaBean area = getHeaderAt(x, y);
            if (area != null) {
                this.currentArea = area;
            }
            this.updateDragSelection();
            this.updateTempSelection();
        } else {
            // If the finger lifts outside the grid, endArea keeps the last cell reached while
            // moving. For a plain tap on a cell, endArea equals startArea, so that one cell flips.
            TimeAreaBean area = this.getCellAt(x, y);// 记录结束位置格子
            if (area != null) {
                this.endArea = area;
            }
            this.updateRangeTemp();// 更新选区高亮(先静默修改)
            this.commitTempChecks();// 提交选区选中状态
        }

        resetSelection();// 重置选择状态
        invalidate();// 重绘
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewUtils2.isDarkMode(this, getContext());
        initPaints();
    }

    // 全选 内部写法
    public void selectAlongAxle() {
        // Without a pressed header there is no axis to test, so the unchecking default is kept.
        if (this.pressedArea == null) {
            this.allSelect = true;
            return;
        }
        Pair<Integer, Integer> axleRange = getAxle();// 判断可用轴
        if (axleRange != null) {
            for (TimeAreaBean e : this.gridAreas) {
                // This covers the pressed column, or every cell for a time label; runIfInAxle
                // then keeps only the cells inside the axis range.
                if (this.selectMode == 2 || e.getX() == this.pressedArea.getX() || e.getY() == this.pressedArea.getY()) {
                    this.runIfInAxle(e, axleRange, new ClearAllAction(e, this));
                }
            }
        }
    }

    // 判断是否在轴范围内
    public void runIfInAxle(TimeAreaBean e, Pair<Integer, Integer> axleRange, Function0<Unit> block) {
        int val = -1;
        if (this.selectMode == 1) {
            val = e.getX();
        } else if (this.selectMode == 2) {
            val = e.getY();
        }

        if ((val <= axleRange.getSecond() && axleRange.getFirst() <= val)) {
            block.invoke();
        }
    }

    // 绘制时间标签(左侧)
    public void drawTimeLabels(Canvas canvas) {
        // Paints the left column background, then each label as a stripe that alternates gray and
        // white by position, with its text centered.
        Rect treact = this.getLeftReact();
        if (canvas != null) {
            canvas.drawRect(treact, this.fillPaint);
        }

        int xxx = 0;
        for (TimeAreaBean timeLabel : this.timeLabelAreas) {
            int index = xxx;
            xxx++;
            String time =timeLabel.getTime();
            if (index % 2 == 0) {
                cellPaint.setColor(topGrayColor);
            } else {
                cellPaint.setColor(topWhiteColor);
            }

            Rect react = timeLabel.getReact();
            if (canvas != null) {
                canvas.drawRect(react, this.cellPaint);
            }
            int x = (react.left + react.right) / 2;
            // A baseline at the rectangle's middle plus half the text size roughly centers the
            // text vertically; with CENTER alignment, x is the horizontal middle.
            float y = (((react.top + react.bottom) + this.headerTextPaint.getTextSize()) / 2);
            if (canvas != null) {
                canvas.drawText(time, (float)(x * 1), y, this.headerTextPaint);
            }
        }
    }

    // 绘制表格
    public void drawCells(Canvas canvas) {
        // Draws every cell's committed state; drawTempCells later paints over the cells that have
        // a pending state.
        Rect treact = this.getMiddleReact();
        if (canvas != null) {
            canvas.drawRect(treact, this.fillPaint);
        }

        for (TimeAreaBean e : this.gridAreas) {
            Rect react = e.getReact();

            // 先填底色
            this.cellBackgroundPaint.setColor(topWhiteColor);
            if (canvas != null) {
                canvas.drawRect(react, this.cellBackgroundPaint);
            }

            // 再填未选中/已选中颜色
            this.cellPaint.setColor(unselectColor);
            // Checked cells get selectColor, with their text in topWhiteColor so it stays readable
            // on the fill.
            if (e.isChecked() == 1) {
                this.cellTextPaint.setColor(topWhiteColor);
                this.cellPaint.setColor(selectColor);
            } else {
                this.cellTextPaint.setColor( -16777216);
            }


            // The 2 px inset lets the topWhiteColor base show through as grid lines between cells.
            Rect treact2 = new Rect(react.left + 2, react.top + 2, react.right - 2, react.bottom - 2);
            if (canvas != null) {
                canvas.drawRect(treact2, this.cellPaint);
            }


            if (this.showTime) {
                int x = (react.left + react.right) / 2;
                // Subtracting 3 lifts the time text slightly above the center of the cell.
                float y = (((react.top + react.bottom) + this.cellTextPaint.getTextSize()) / 2) - 3;
                if (canvas != null) {
                    canvas.drawText(this.formatTime(e.getTimeMills()), (float)(x * 1), y, this.cellTextPaint);
                }
            }
        }
    }

    // 绘制临时表格,选择过程
    public void drawTempCells(Canvas canvas) {
        // Overlay for the gesture in progress. It repaints only cells whose checkedTemp is not -1,
        // and uses the pending value instead of checked, so the user sees the result before it is
        // committed.
        int index = 0;
        for (TimeAreaBean e : this.gridAreas) {
            int xx = index;
            index++;
            // -1 marks a cell with no pending change.
            if (e.isCheckedTemp() == -1) {
                continue;
            }
            if (xx % 2 == 0) {
                cellPaint.setColor(topGrayColor);
            } else {
                cellPaint.setColor(topWhiteColor);
            }

            Rect react = e.getReact();

            // 先填底色
            this.cellBackgroundPaint.setColor(topWhiteColor);
            if (canvas != null) {
                canvas.drawRect(react, this.cellBackgroundPaint);
            }

            // 再填未选中/已选中颜色
            this.cellPaint.setColor(unselectColor);
            if (e.isCheckedTemp() == 1) {
                this.cellTextPaint.setColor(topWhiteColor);
                this.cellPaint.setColor(selectColor);
            } else {
                this.cellTextPaint.setColor(-16777216);
            }

            Rect treact = new Rect(react.left + 2, react.top + 2, react.right - 2, react.bottom - 2);
            if (canvas != null) {
                canvas.drawRect(treact, this.cellPaint);
            }

            if (this.showTime) {
                int x = (react.left + react.right) / 2;
                float y = (((react.top + react.bottom) + this.cellTextPaint.getTextSize()) / 2) - 3;
                if (canvas != null) {
                    canvas.drawText(this.formatTime(e.getTimeMills()), (float)(x * 1), y, this.cellTextPaint);
                }
            }
        }
    }

    // 绘制周标签(顶部)
    public void drawWeekLabels(Canvas canvas) {
        // Same stripe and centered-text layout as drawTimeLabels, applied to the top strip.
        Rect treact = this.getTopReact();
        if (canvas != null) {
            canvas.drawRect(treact, this.fillPaint);
        }
        int nnn = 0;

        for (TimeAreaBean weekLabel : this.weekLabelAreas) {
            int index = nnn;
            nnn++;
            String day = weekLabel.getWeek();
            if (index % 2 == 0) {
                cellPaint.setColor(topGrayColor);
            } else {
                cellPaint.setColor(topWhiteColor);
            }

            Rect react = weekLabel.getReact();
            if (canvas != null) {
                canvas.drawRect(react, this.cellPaint);
            }

            int x = (react.left + react.right) / 2;
            float y = (((react.top + react.bottom) + this.headerTextPaint.getTextSize()) / 2);
            if (canvas != null) {
                canvas.drawText(day, (float)(x * 1), y, this.headerTextPaint);
            }
        }
    }

    // 重置核心
    public void resetSelection() {
        // Clears all gesture state after each finished gesture and after a resize. The cells'
        // checked and checkedTemp flags are left untouched.
        this.pressedArea = null;
        this.startArea = null;
        this.endArea = null;
        this.lastEndArea = null;
        this.currentArea = null;
        this.dragFromHeader = false;
        this.selectMode = -1;
        this.lastTouchedArea = null;
        this.allSelect = true;
    }

    // 根据选中格子生成数据
    public HashMap<String, ArrayList<TimeBean>> getData() {
        // Builds one list per weekday, with an empty list for a day with nothing checked, and
        // merges runs of adjacent checked slots. Because gridAreas is ordered by row, each day's
        // cells arrive in time order. With rows 2 and 3 checked in column "1", row 2 adds {3600,
        // 5400}, and row 3, which starts at that end, stretches it to {3600, 7200}.
        HashMap<String, ArrayList<TimeBean>> result = new HashMap();
        for (TimeAreaBean e : this.gridAreas) {
            String weekday = e.getWeek();
            ArrayList<TimeBean> list = result.get(weekday);
            if (list == null) {
                list = new ArrayList();
                result.put(weekday, list);
            }

            if (e.isChecked() == 1) {
                TimeBean last = CollectionsKt.lastOrNull(list);
                // A gap, such as an unchecked row in between, leaves last.end below this cell's
                // start, so a new range is opened.
                if (last != null && last.getEnd() == e.getTimeMills()) {
                    last.setEnd(e.getTimeMills() + this.slotDuration);
                } else {
                    TimeBean newObj = new TimeBean();
                    newObj.setStart(e.getTimeMills());
                    newObj.setEnd(e.getTimeMills() + this.slotDuration);
                    list.add(newObj);
                }
            }
        }
        Log.e(tag, String.valueOf(new Gson().toJson(result)));
        return result;
    }


    public String getTAG() {
        return this.tag;
    }

    // 获取指定位置格子
    public TimeAreaBean getCellAt(float x, float y) {
        // Linear scan with inclusive edges. Neighbouring cells share their rounded border, so a
        // point on it resolves to the earlier cell in the list. Returns null outside the grid, for
        // example on a header or in the margin.
        for (TimeAreaBean e : this.gridAreas) {
            if (e.getLeft() <= x && e.getRight() >= x && e.getBottom() >= y && e.getTop() <= y) {
                Log.e(tag, "getAreaInfo: " + e);
                return e;
            }
        }
        Log.e(tag, "getAreaInfo: ");
        return null;
    }

    // 获取指定位置标签格子(顶部周标签或左侧时间标签)
    public TimeAreaBean getHeaderAt(float x, float y) {
        // Tests week labels before time labels and, as a side effect, sets selectMode to 1 or 2
        // for the label found. A miss leaves selectMode unchanged, and callers then keep their
        // previous currentArea.
        for (TimeAreaBean weekLabel : this.weekLabelAreas) {
            if (weekLabel.getLeft() <= x && weekLabel.getRight() >= x && weekLabel.getBottom() >= y && weekLabel.getTop() <= y) {
                this.selectMode = 1;
                return weekLabel;
            }
        }

        for (TimeAreaBean timeLabel : this.timeLabelAreas) {
            if (timeLabel.getLeft() <= x && timeLabel.getRight() >= x && timeLabel.getBottom() >= y && timeLabel.getTop() <= y) {
                this.selectMode = 2;
                return timeLabel;
            }
        }
        return null;
    }

    // 初始化画笔
    public void initPaints() {
        // Colors must be loaded before the paints and the background use them. Every constructor
        // calls this, and so does onConfigurationChanged.
        refreshColors();
        setBackgroundColor(bgColor);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-65536);
        fillPaint.setStrokeWidth(9);
        fillPaint.setAntiAlias(true);

        this.cellTextPaint.setColor(blackColor);
        this.cellTextPaint.setAntiAlias(true);
        // Text sizes are raw pixels, not scaled by screen density.
        this.cellTextPaint.setTextSize(30);
        this.cellTextPaint.setTextAlign(Paint.Align.CENTER);

        this.headerTextPaint.setColor(blackColor);
        this.headerTextPaint.setAntiAlias(true);
        this.headerTextPaint.setTextSize(35);
        this.headerTextPaint.setTextAlign(Paint.Align.CENTER);
        this.headerTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        this.cellPaint.setStyle(Paint.Style.FILL);
        this.cellPaint.setColor(topWhiteColor);

        this.cellBackgroundPaint.setStyle(Paint.Style.FILL);
        this.cellBackgroundPaint.setColor(topWhiteColor);

        // The view is its own touch listener, so every event for it reaches onTouch.
        setOnTouchListener(this);
    }

    // 创建图表区域数据
    public void createAreas() {
        // Needs gridRight and gridBottom set and all three lists empty, which onDraw and
        // onSizeChanged arrange. Calling it again without clearing the lists would append a second
        // set of areas.
        Rect top = getTopReact();
        Rect left = getLeftReact();
        Rect grid = getMiddleReact();
        // 8 labels times 6 gives 48 rows of slotDuration each, one day in total.
        int rows = timeLabels.size() * 6;// 每个时间标签划分6个格子
        // Example: a view 1060 px wide gives gridRight 1040 and a grid 920 px wide, so cellWidth
        // is 920/7, about 131.43. Each edge is rounded from its own float position, so neighbours
        // share edges and rounding error does not build up.
        float cellHeight = (float)grid.height() * 1 / (float)rows;
        float cellWidth = (float)top.width() * 1 / (float)this.weekDays.size();
        int idx = 0;

        for (int y = 0; y < rows; y++) {
            // Start of the row in seconds: row 3 starts at 5400, shown as 01:30.
            long time = this.slotDuration * (long)y;

            int column = 0;
            for (String week : this.weekDays) {
                int nextColumn = column + 1;
                TimeAreaBean area = new TimeAreaBean();
                area.setLeft(MathKt.roundToInt(top.left + (cellWidth * column)));
                area.setRight(MathKt.roundToInt(top.left + (cellWidth * nextColumn)));
                area.setTop(MathKt.roundToInt(left.top + (cellHeight * y)));
                area.setBottom(MathKt.roundToInt(left.top + (cellHeight * (y + 1))));
                area.setTimeMills(time);
                area.setX(column);
                area.setY(y);
                area.setWeek(week);
                // The index runs on through all three lists: cells 0-335, week labels 336-342,
                // time labels 343-350.
                area.setIndex(idx);
                this.gridAreas.add(area);
                idx++;
                column = nextColumn;
            }
        }

        int iiii = 0;
        for (String s : this.weekDays) {
            int index = iiii;
            iiii++;
            String week = s;
            TimeAreaBean area = new TimeAreaBean();
            area.setLeft(MathKt.roundToInt(top.left + (cellWidth * index)));
            area.setRight(MathKt.roundToInt(top.left + (cellWidth * iiii)));
            area.setTop(top.top);
            area.setBottom(top.bottom);
            area.setX(index);
            // Week labels use y 0 and keep the grid column in x, which getAxle compares in mode 1.
            area.setY(0);
            area.setWeek(week);
            area.setIndex(idx);
            this.weekLabelAreas.add(area);
            idx++;
        }

        // The left column and the grid share the same top and bottom, so each label lines up with
        // six cell rows, up to rounding.
        float cellHeightForTime = (float)left.height() * 1 / (float)this.timeLabels.size();
        int nextRow = 0;
        for (String s : this.timeLabels) {
            int row = nextRow;
            nextRow++;
            String time = s;
            TimeAreaBean area = new TimeAreaBean();
            area.setLeft(left.left);
            area.setRight(left.right);
            area.setTop(MathKt.roundToInt(left.top + (cellHeightForTime * row)));
            area.setBottom(MathKt.roundToInt(left.top + (cellHeightForTime * nextRow)));
            area.setX(0);
            // y is the label index, not a grid row; getAxle multiplies it by 6.
            area.setY(row);
            area.setTime(time);
            area.setIndex(idx);
            this.timeLabelAreas.add(area);
            idx++;
        }
    }

    // 更新选中状态
    public void updateChecked() {
        // onDraw calls this on every frame, but needsRefresh is cleared here, so it runs once per
        // setData. Later touch edits are therefore kept until new data arrives, and new data
        // overwrites every cell's checked flag.
        if (this.needsRefresh) {
            this.needsRefresh = false;

            Iterator iterator = this.gridAreas.iterator();
            while (iterator.hasNext()) {
                TimeAreaBean area = (TimeAreaBean) iterator.next();
                // Days missing from timeData leave their cells unchecked.
                ArrayList<TimeBean> list = this.timeData.get(area.getWeek());
                boolean checked = false;
                if (list != null) {
                    Iterator timeIterator = list.iterator();
                    while (timeIterator.hasNext()) {
                        TimeBean time = (TimeBean) timeIterator.next();
                        long start = area.getTimeMills();
                        long end = area.getTimeMills() + this.slotDuration;
                        // A cell is checked only if its whole slot lies within one range, ends
                        // inclusive. For {3600, 7200}, rows 2 (3600-5400) and 3 (5400-7200) match;
                        // row 4 (7200-9000) ends past 7200 and does not.
                        if (start >= time.getStart() && start <= time.getEnd() && end >= time.getStart() && end <= time.getEnd()) {
                            checked = true;
                            break;
                        }
                    }
                }
                if (checked) {
                    area.setChecked(1);
                } else {
                    area.setChecked(0);
                }
            }

        }
    }
    // 所有选中状态
    public boolean isAllSelect() {
        return this.allSelect;
    }
    // 按轴提交选区选中状态
    public void updateTempSelection() {
        // Commits a header gesture. Inside the axis, ApplyCheckAction turns checkedTemp 1 into
        // checked 1 and any other value into 0. Every cell's pending state is then cleared.
        if (this.pressedArea != null && this.currentArea != null) {
            Pair<Integer, Integer> axleRange = getAxle();
            if (axleRange != null) {
                for (TimeAreaBean e : this.gridAreas) {
                    // The action must run before checkedTemp is reset below, because it reads that
                    // value.
                    this.runIfInAxle(e, axleRange, new ApplyCheckAction(e));

                    e.setCheckedTemp(-1);
                }

            }
        }
    }

    // 更新选区选择状态
    public void updateRangeTemp() {
        // Skips the work while the end cell has not changed. areEqual is a null-safe equals, so it
        // also returns when there is no end cell yet and lastEndArea is still null.
        if (Intrinsics.areEqual(this.lastEndArea, this.endArea)) {
            return;
        }else {
            for (TimeAreaBean e : this.gridAreas) {
                // Without both corner cells there is no rectangle, and the loop stops before any
                // cell is changed.
                if (this.startArea == null || this.endArea == null) {
                    break;
                }
                this.lastEndArea = this.endArea;
                // The start cell's committed state picks the direction: starting on a checked cell
                // unchecks the rectangle, starting on an unchecked one checks it. Cells outside
                // get -1, so shrinking the drag drops their pending change.
                int isStart = this.startArea.isChecked();
                int minX = this.startArea.getX();
                int minY = this.startArea.getY();
                int maxX = this.endArea.getX();
                int maxY = this.endArea.getY();
                if (minX > maxX) {
                    int temp = minX;
                    minX = maxX;
                    maxX = temp;
                }
                if (minY > maxY) {
                    int temp2 = minY;
                    minY = maxY;
                    maxY = temp2;
                }
                if (e.getX() >= minX && e.getX() <= maxX && e.getY() >= minY &&
                        e.getY() <= maxY) {
                    if (isStart == 1) {
                        e.setCheckedTemp(0);
                    } else {
                        e.setCheckedTemp(1);
                    }
                } else {
                    e.setCheckedTemp(-1);
                }
            }
        }
    }


    // 提交临时选中状态
    public void commitTempChecks() {
        // Writes pending values into checked only inside the rectangle from startArea to endArea,
        // then clears checkedTemp on every cell. If a corner is missing, nothing is written but
        // the pending marks are still cleared.
        for (TimeAreaBean e : this.gridAreas) {
            if (this.startArea != null && this.endArea != null) {
                int minX = this.startArea.getX();
                int minY = this.startArea.getY();
                int maxX = this.endArea.getX();
                int maxY = this.endArea.getY();
                // The corners may come in any order: start (3,10) and end (1,4) give columns 1-3
                // and rows 4-10.
                if (minX > maxX) {
                   int temp=minX ;
                   minX = maxX;
                   maxX = temp;
                }
                if (minY > maxY) {
                   int temp2 =minY;
                   minY = maxY;
                   maxY = temp2;
                }
                if (e.getX() >= minX && e.getX() <= maxX && e.getY() >= minY && e.getY() <= maxY) {
                    if (e.isCheckedTemp() == 1) {
                        e.setChecked(1);
                    } else {
                        e.setChecked(0);
                    }
                }
            }
            e.setCheckedTemp(-1);
        }
    }

    // 更新选区选择状态
    public void updateDragSelection() {
        // Recomputes the pending marks for a header drag. It clears every cell, then marks the
        // cells in the current axis 0 when allSelect is true (uncheck) or 1 otherwise.
        // lastTouchedArea skips repeated MOVE events over the same label.
        if (this.pressedArea == null) {
            return;
        }
        if (this.currentArea == null) {
            return;
        }
        if (Intrinsics.areEqual(this.lastTouchedArea, this.currentArea)) {
            return;
        }
        Pair<Integer, Integer> axleRange = getAxle();
        if (axleRange != null) {
            this.lastTouchedArea = this.currentArea;
            Iterator iterator = this.gridAreas.iterator();

            while (iterator.hasNext()) {
                final TimeAreaBean area = (TimeAreaBean) iterator.next();
                    // Clearing every cell first means that dragging back drops the cells the axis
                    // no longer covers.
                    area.setCheckedTemp(-1);
                // Captures this cell and reads allSelect only when runIfInAxle invokes it.
                final class TempToggleAction extends Lambda implements Function0 {
                    TempToggleAction() {
                        super(0);
                    }

                    public final void invoke_2() {
                        if (isAllSelect()) {
                            area.setCheckedTemp(0);
                        } else {
                            area.setCheckedTemp(1);
                        }
                    }

                    @Override
                    public Object invoke() {
                        this.invoke_2();
                        return Unit.INSTANCE;
                    }
                }

                this.runIfInAxle(area, axleRange, new TempToggleAction());
            }

        }
    }

    /**
     * Turns seconds from midnight into hh:mm, wrapping at 24 hours. Example: 5400 gives hh 1 and
     * mm 90 % 60 = 30, so "01:30".
     */
    public String formatTime(long seconds) {
        long hh = seconds / 3600L % 24L;
        long mm = seconds / 60L % 60L;
        long ss = seconds % 60L;
        Locale locale = Locale.ENGLISH;
        String hhStr = String.format("%02d", Arrays.copyOf(new Object[]{hh, Locale.ENGLISH}, 2));
        String mmStr = String.format("%02d", Arrays.copyOf(new Object[]{mm, locale}, 2));
        return hhStr + ":" + mmStr;
    }
    /**
     * Reads the six colors from the app's resources; initPaints then applies them to the paints
     * and the background.
     */
    public void refreshColors() {
        this.topGrayColor = this.getContext().getResources().getColor(R.color.drag_top_gry);
        this.topWhiteColor = this.getContext().getResources().getColor(R.color.drag_top_white);
        this.selectColor = this.getContext().getResources().getColor(R.color.drag_select);
        this.unselectColor = this.getContext().getResources().getColor(R.color.drag_unselect);
        this.blackColor = this.getContext().getResources().getColor(R.color.drag_black);
        this.bgColor = this.getContext().getResources().getColor(R.color.drag_bg);
    }

    // 全选还是反选
    public final void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    // 设置数据
    public final void setData(HashMap<String, ArrayList<TimeBean>> data) {
        // The map passed in is kept by reference, while null empties the current map in place.
        // needsRefresh makes the next onDraw rebuild every cell's checked flag from it.
        if (data == null) {
             this.timeData.clear();
        } else {
            this.timeData = data;
        }
        this.needsRefresh = true;
        this.invalidate();
    }

    // 设置是否可编辑
    public final void setEdit(boolean edit) {
        // onTouch reads this on every event, so a change applies from the next touch.
        this.editable = edit;
        this.invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first draw the areas do not exist yet and onDraw builds them; after that, the
        // grid is rebuilt here for the new size.
        if (this.gridAreas.isEmpty()) {
            return;
        }
        ArrayList<TimeAreaBean> old = new ArrayList<>(this.gridAreas);
        this.gridAreas.clear();
        this.weekLabelAreas.clear();
        this.timeLabelAreas.clear();
        gridBottom = h - 20;
        gridRight = w - 20;
        createAreas();
        // createAreas builds the cells in the same order, so index i is the same column and row
        // before and after, and selections carry over.
        for (int i = 0; i < old.size() && i < this.gridAreas.size(); i++) {
            this.gridAreas.get(i).setChecked(old.get(i).isChecked());
            this.gridAreas.get(i).setCheckedTemp(old.get(i).isCheckedTemp());
        }
        // Any gesture in progress is dropped, because its stored cells belong to the old layout.
        resetSelection();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int textPaddingBottom = 20;
        // The grid bounds are recomputed on every draw, but the areas are built only once, on the
        // first draw. A later size change rebuilds them in onSizeChanged.
        gridBottom = getHeight() - textPaddingBottom;

        int textPaddingRight = 20;
        gridRight = getWidth() - textPaddingRight;

        if (this.gridAreas.isEmpty()) {
            createAreas();
        }
        // Fresh data is applied before drawing. The overlay is drawn last so pending states cover
        // the committed colors.
        this.updateChecked();
        this.drawWeekLabels(canvas);
        this.drawTimeLabels(canvas);
        this.drawCells(canvas);
        this.drawTempCells(canvas);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false when not editable leaves the event unconsumed. The true at the end
        // consumes the gesture, so MOVE and UP keep arriving.
        if (!this.editable) {
            return false;
        }
        // A null event leaves action null and falls through to return true with no change.
        Integer action = event != null ? event.getAction() : null;
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action != null && action == MotionEvent.ACTION_MOVE) {// 移动
                float x = event.getX();
                float y = event.getY();
                // More than 8 px in either direction from the press means the gesture is no longer
                // a tap.
                if (Math.abs(downX - x) > 8 || Math.abs(downY - y) > 8) {
                    isTap = false;
                }
                // Over a label, the end of the axis moves. getHeaderAt may also switch selectMode
                // if the finger crosses onto the other header.
                if (this.dragFromHeader) {
                    TimeAreaBean area = getHeaderAt(x, y);
                    Log.e(tag, "onTouch: " + area + "     " + this.allSelect);
                    if (area != null) {
                        this.currentArea = area;
                    }

                    this.updateDragSelection();
                } else {
                    TimeAreaBean area = this.getCellAt(x, y);
                    if (area != null) {
                        // If the press landed outside the grid, the first cell reached becomes the
                        // start; later cells move the end.
                        if (this.startArea == null) {
                            this.startArea = area;
                        } else {
                            this.endArea = area;
                        }
                        this.updateRangeTemp();
                    }
                }
                // Redraws so the overlay follows the finger.
                this.invalidate();

            } else if (action != null && action == MotionEvent.ACTION_UP || action != null && action == MotionEvent.ACTION_CANCEL) {// 抬起或取消

                this.handleActionUp(event);
            }
        } else {// 按下
            downX =  event.getX();
            downY = event.getY();
            // For a header press, getHeaderAt also sets selectMode here.
            pressedArea = getHeaderAt(downX, downY);
            isTap = true;
            if (this.pressedArea == null) {// 点击单元格
                // May be null when pressing the margin; MOVE then fills it in.
                this.startArea = getCellAt(downX, downY);
                this.dragFromHeader = false;
            }else {// 点击头部
                // currentArea starts at the pressed label, so getAxle covers just that column or
                // block, which selectAlongAxle tests before any movement.
                this.currentArea = this.pressedArea;
                this.selectAlongAxle();
                this.dragFromHeader = true;
            }
        }

        return true;
    }


}
