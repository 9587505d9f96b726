package contract;

import android.view.View;

/**
 * [DialogHost] 对话框宿主接口
 */
public interface DialogHost {
    /**
     * @param title 标题
     * @param message 内容
     * @param callback 点击回调
     */
    void showAlert(String title, String message, View.OnClickListener callback);
}
