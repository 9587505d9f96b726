package app.accounts.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import app.util.display.DensityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutListener(private val hideSheet:Boolean, private val fragment: VehicleMapFragment): ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // When hiding is requested, a hidden or invisible sheet is shown collapsed and can no
        // longer be swiped away.
        if(hideSheet){
            val collapsed=fragment.bottomSheet?.state== BottomSheetBehavior.STATE_HIDDEN
            val hidden=fragment.getBinding()?.sheetLayout?.visibility== View.INVISIBLE
            if(collapsed || hidden){
                fragment.getBinding()?.sheetLayout?.visibility=View.VISIBLE
                fragment.bottomSheet?.state=BottomSheetBehavior.STATE_COLLAPSED
                fragment.bottomSheet?.setHideable(false)
            }
        }
        val detailHeight=fragment.getBinding()?.detailBinding?.rootLayout?.measuredHeight
        // If the sheet layout or detail height is null, the !! throws and the whole margin update
        // is skipped silently.
        try {
            fragment.expandedMargin= fragment.getBinding()?.sheetLayout?.measuredHeight!!
            // The peek height is the sheet height minus the detail section, for example 600 - 400
            // = 200 px.
            fragment.baseMargin= fragment.expandedMargin - detailHeight!!
            fragment.bottomSheet?.setPeekHeight(fragment.baseMargin,true)
            // An invisible sheet only gets a fixed 10dp content margin; otherwise the current
            // slide offset is reapplied.
            if(fragment.getBinding()?.sheetLayout?.visibility== View.INVISIBLE){
                fragment.onSheetMarginChanged(fragment.getBinding()?.contentLayout,DensityUtils.dp2px(10f))
            }else{
                fragment.onSheetSlide(fragment.slideOffset)
            }
        }catch (_:Exception){
        }
        // The listener removes itself after one pass, but only from the info layout's observer, so
        // it must have been registered there.
        fragment.getBinding()?.infoBinding?.rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}

class RefreshAction(private val fragment:VehicleMapFragment,private val button: ImageButton):Function0<Unit>{
    override fun invoke() {
        fragment.onBubbleToggle(button)
    }
}

class UploadCallback(private val fragment: VehicleMapFragment, private val deviceId:String):
    (String) -> Unit {
    override fun invoke(mileage: String) {
        submit(mileage)
    }

    fun submit(mileage:String){
        fragment.dismissProgressCallback()
        fragment.presenter?.uploadMileage(deviceId,mileage){ code, status, message ->
            if (code!=0) {
                ToastUtils.v("$message ")
            }
            // A nonzero code shows the message in a toast, a zero code refreshes the location, and
            // loading is hidden in both cases.
            if (code==0) {
                fragment.sendLocationMessage(true)
            }
            fragment.hideLoading()
        }
    }
}

class SaveResultCallback(private val fragment: VehicleMapFragment):
    (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        onSaveResult(save)
    }

    fun onSaveResult(save:Boolean){
        fragment.hideLoading()
        if (save) {
            // A successful save sends the location message twice: first with true, then with the
            // default argument.
            fragment.sendLocationMessage(true)
            fragment.sendLocationMessage()
        }
    }
}
