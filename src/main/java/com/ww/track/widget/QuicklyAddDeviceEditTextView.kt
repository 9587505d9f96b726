/*
 * Wraps an inflated layout holding a multi-line box of device codes, an add button and a scan
 * button, and keeps selectedDevices in step with the box. The typed text is the source: before
 * each read or edit, getNewListReversed splits it back into the ordered, duplicate-free set. When
 * the device picker or scanner returns, the set is passed to deviceSelectCallback and written back
 * one code per line. The result launchers are registered while the view is built, and only when
 * its context is an AppCompatActivity, so the view must be created before that activity is
 * started.
 */
package com.ww.track.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.common.StringSplitter
import app.listener.SelectionCallback
import app.text.ViewUtils
import app.track.aspect.PermissionTipsHelper
import permission.PermissionOptions
import com.blankj.utilcode.util.ToastUtils
import com.ww.iopgps.R
import com.ww.track.activity.ScanCaptureActivity
import com.ww.tracknew.wkactivity.CommandDeviceSelectActivity

class QuicklyAddDeviceEditTextView : FrameLayout {
    private var attributes: AttributeSet? = null
    private var backgroundDrawable: Drawable? = null
    /**
     * When true, applyAttributes removes the inflated content after wiring it, while inputEditText
     * and the launchers stay set.
     */
    var clearViewsAfterInit = false
    var addDeviceText: String? = ""
    var hintColor = 0
    var textColor = 0
    private var inputHint: String? = ""
    /**
     * Both constructors call applyAttributes, which replaces these 4s with the attribute value or
     * 1.
     */
    var maxLines = 4
    var minLines = 4
    var textSize = 14f
    var hideAddLayout = false
    private var deviceSelectCallback : ((LinkedHashSet<String>) -> Unit)? = null
    private var textChangedListener : ((String) -> Unit)? = null
    var inputEditText: MineEditText? = null
    /**
     * Insertion order is kept and a repeated code is held once; the box text overwrites it on each
     * sync.
     */
    var selectedDevices = LinkedHashSet<String>()
    var scanLauncher: ActivityResultLauncher<Intent>? = null
    var deviceSelectLauncher: ActivityResultLauncher<Intent>? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(attrs)
    }
    fun setTextChangedListener(listener: ((String) -> Unit)?) {
        this.textChangedListener = listener
    }
    /**
     * Rebuilds the set from the trimmed text in the order StringSplitter.split yields, so a
     * repeated code keeps its first position and anything held only in the set is lost.
     */
    private fun getNewListReversed() {
        val text = inputEditText?.text?.toString()?.trim()
        val newList = StringSplitter.split(text).toList()
        selectedDevices.clear()
        selectedDevices.addAll(newList)
    }
    fun openDeviceSelect() {
        // Syncs from the box first so codes typed by hand reach the picker.
        this.getNewListReversed()
        val newList = ArrayList<String>()
        // Copied into an ArrayList because putStringArrayList takes only that type.
        newList.addAll(selectedDevices)
        ViewUtils.launchActivity(this.context, CommandDeviceSelectActivity::class.java, Bundle().also {
            it.putStringArrayList("data", newList)
            it.putBoolean("isSingleSelect", false)
        }, deviceSelectLauncher)
    }
    /**
     * Counts raw split results, so a code that appears twice counts twice here but once in
     * getResponseList.
     */
    fun getDeviceCount(): Int {
        val text = inputEditText?.text?.toString()?.trim()
        val newList = StringSplitter.split(text)
        return newList.size
    }
    fun getEditText(): MineEditText {
        return findViewById(R.id.custom_input)
    }
    /**
     * Returns the live set, not a copy; the next sync or picker result overwrites whatever a
     * caller changed in it.
     */
    fun getResponseList(): LinkedHashSet<String> {
       this.getNewListReversed()
        return selectedDevices
    }
    fun getResponseStr(): String? {
        val text = inputEditText?.text?.toString()?.trim()
        return text
    }
    private fun applyAttributes(attrs: AttributeSet?) {
        attributes = attrs
        // Inflating with a null root drops the layout's own layout_ attributes, so the child takes
        // FrameLayout's default match_parent size.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        addView(inflater.inflate(R.layout.customer_quickly_add_device_edittextview, null))
        // Both constructors pass non-null attrs, so from them the null branch here and the
        // null-safe reads below are never taken.
        val t = if (attrs != null) {
            context.obtainStyledAttributes(attributes, com.ww.track.R.styleable.QuicklyAddDeviceEditTextView)
        } else {
            null
        }
        // Indices are positions in the QuicklyAddDeviceEditTextView styleable array, so they must
        // follow the order its attributes are declared in.
        clearViewsAfterInit = getBooleanAttr(t, 3, false)
        addDeviceText = getStringAttr(t, 1, "")
        inputHint = getStringAttr(t, 5, "")
        hideAddLayout = getBooleanAttr(t, 2, false)
        maxLines = getIntAttr(t, 7, 1)
        minLines = getIntAttr(t, 8, 1)
        textSize = (getIntAttr(t, 9, 14)).toFloat()
        backgroundDrawable = t?.getDrawable(0)
        // Without a background attribute the view falls back to a bg_white colour drawable, so
        // applyStyle always has one to set.
        backgroundDrawable = backgroundDrawable ?: ColorDrawable(ContextCompat.getColor(context, R.color.bg_white))
        textColor = getColorAttr(t, 10, context.resources.getColor(R.color.color_font_black_1))
        hintColor = getColorAttr(t, 6, context.resources.getColor(R.color.color_font_gray_2))
        // Recycled only after the last read; the get*Attr helpers do not recycle it, which their
        // Recycle suppression covers.
        t?.recycle()
        // Order matters: inputEditText must be bound before applyStyle writes to it, and listeners
        // need the inflated buttons before any removal below.
        bindInputView()
        applyStyle()
        setupListeners()
        if (clearViewsAfterInit) {
            removeAllViews()
        }
    }
    fun setupListeners() {
        val acti = this.context
        if (acti is AppCompatActivity) {
            scanLauncher = acti.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult->
                val data = result.data
                val scanResult = data?.getStringExtra("codedContent")
                if (!TextUtils.isEmpty(scanResult)) {
                    // Scan results of 6 characters or fewer are dropped with no message; a
                    // 7-character code is accepted.
                    if (scanResult!!.length > 6) {
                        // The set ignores a device code already present; a new one is appended
                        // after the existing ones, which are read from the box first.
                        this.getNewListReversed()
                        this.selectedDevices.add(scanResult)
                        this.deviceSelectCallback?.invoke(selectedDevices)
                        refreshText()
                    }
                }
            }
            deviceSelectLauncher = acti.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult->
                try {
                    val data = result.data
                    // An extra that is not a List throws here and lands in the catch, skipping the
                    // callback and refresh.
                    @Suppress("UNCHECKED_CAST")
                    val newList = data?.getSerializableExtra("data") as List<String>?
                    if (newList != null) {
                        this.selectedDevices.clear()
                        val mapList = newList.map {
                            it.toString()
                        }
                        this.selectedDevices.addAll(mapList)
                    }
                    // When no list comes back, the set stays as synced before the picker opened,
                    // yet the callback and refresh still run, so the box is rewritten trimmed,
                    // de-duplicated and one code per line.
                    this.deviceSelectCallback?.invoke(selectedDevices)
                    this.refreshText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        this.findViewById<View>(R.id.custom_add_device).setOnClickListener(View.OnClickListener {
           this.openDeviceSelect()
        })
        this.findViewById<View>(R.id.custom_scan).setOnClickListener(View.OnClickListener {
            this.requestCameraAndScan()
        })
        // Fires on every text change, including those made by refreshText and setData.
        ViewUtils.addTextChangeCallback(this, this.findViewById<TextView>(R.id.custom_input)) {
            textChangedListener?.invoke(it)
        }
    }
    private fun bindInputView() {
        inputEditText = findViewById<MineEditText>(R.id.custom_input)
        if (hideAddLayout) {
            // INVISIBLE keeps the add row's space in the layout, unlike GONE.
            findViewById<View>(R.id.custom_layout_add).visibility = View.INVISIBLE
        }
    }
    fun requestCameraAndScan() {
        val ays = arrayListOf<String>(Manifest.permission.CAMERA)
        // Only onRefresh opens the scanner; onItemsLoaded and onReset both show the rs10098 toast.
        PermissionTipsHelper.requestPermissionTips(context, ays, PermissionOptions.defaultScanPermission(), object :
            SelectionCallback() {
            override fun onItemsLoaded(sts: Int, items: List<String>) {
                ToastUtils.showShort(context.getString(R.string.rs10098))
            }
            override fun onReset() {
                ToastUtils.showShort(context.getString(R.string.rs10098))
            }
            override fun onRefresh() {
                ViewUtils.launchActivity(context, ScanCaptureActivity::class.java, null, scanLauncher)
            }
        })
    }
    @SuppressLint("Recycle")
    private fun getBooleanAttr(t: TypedArray?, styleableId: Int, defaultValue: Boolean): Boolean {
        return if (t == null) defaultValue else t.getBoolean(styleableId, defaultValue)
    }
    @SuppressLint("Recycle")
    private fun getColorAttr(t: TypedArray?, styleableId: Int, defaultValue: Int): Int {
        return if (t == null) defaultValue else t.getColor(styleableId, defaultValue)
    }
    @SuppressLint("Recycle")
    private fun getIntAttr(t: TypedArray?, styleableId: Int, defaultValue: Int): Int {
        return if (t == null) defaultValue else t.getInt(styleableId, defaultValue)
    }
    @SuppressLint("Recycle")
    private fun  getStringAttr(t: TypedArray?, styleableId: Int, defaultValue: String): String{
        // A missing attribute and a null string both fall back to defaultValue.
        return if (t == null) defaultValue else t.getString(styleableId) ?: defaultValue
    }
    fun setAddDeviceTxt(text: String?) {
        this.addDeviceText = text
        this.findViewById<TextView>(R.id.custom_add_device).text = text
    }
    fun setData(text: String?) {
        this.inputEditText?.setText(text)
    }
    fun setDeviceSelectCallback(deviceSelectCallback: ((LinkedHashSet<String>) -> Unit)?) {
        this.deviceSelectCallback = deviceSelectCallback
    }
    fun setInputHint(inputHint: String?) {
        this.inputHint = inputHint
        inputEditText?.hint = inputHint
    }
    fun setInputMaxLine(maxLines: Int) {
        this.maxLines = maxLines
        inputEditText?.maxLines = maxLines
    }
    fun setInputMinLine(maxLines: Int) {
        this.minLines = maxLines
        inputEditText?.minLines = maxLines
    }
    fun setInputTextSize(size: Float) {
        this.textSize = size
        this.inputEditText?.setTextSize(size)
    }
    /**
     * Writes the set back one code per line in set order; because it goes through setData,
     * textChangedListener fires too.
     */
    fun refreshText() {
        this.setData(selectedDevices.toList().joinToString("\n"))
    }
    /**
     * Can be called again after changing the public fields to push them to the current views.
     */
    fun applyStyle() {
        inputEditText?.setTextColor(this.textColor)
        inputEditText?.setHintTextColor(this.hintColor)
        backgroundDrawable?.let {
            setBackground(it)
        }
        setAddDeviceTxt(addDeviceText)
        setInputHint(inputHint)
        setInputMaxLine(maxLines)
        setInputMinLine(minLines)
        setInputTextSize(textSize)
    }
}
