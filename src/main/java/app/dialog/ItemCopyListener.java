/*
 * Handles a tap on a result row by copying that row's IMEI to the clipboard and showing the copied
 * toast; only the bean is read.
 */
package app.dialog;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.SuccessErrorImeiBean;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;
import com.ww.tracknew.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * 点击条目时复制其 IMEI
 */
class ItemCopyListener implements Function4 {

    public void onItemClick(View view, int position, SuccessErrorImeiBean bean, AppCommonAdapter<SuccessErrorImeiBean> adapter) {
        ClipboardUtils.copyText(bean.getImei());
        ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.copied));
    }

    @Override
    public Object invoke(Object view, Object position, Object bean, Object adapter) {
        // This untyped Function4 entry casts each argument and unboxes the position through
        // Number, so any numeric box is accepted.
        onItemClick((View) view, ((Number) position).intValue(), (SuccessErrorImeiBean) bean, (AppCommonAdapter) adapter);
        return Unit.INSTANCE;
    }
}
