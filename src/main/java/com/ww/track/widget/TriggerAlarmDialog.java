/*
 * A bottom dialog that collects an alarm type, a switch value and a name, then hands them to an
 * AlarmSetListener. The constructor inflates the layout and binds fields with ButterKnife. It then
 * attaches the radio and switch listeners that keep selectedType and switchState current, and
 * builds the dialog window. A confirm click checks the name and the type before dismissing and
 * reporting; cancel just dismisses.
 */
package com.ww.track.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ww.iopgps.R;

public class TriggerAlarmDialog {

    public Context context;
    public Dialog dialog;
    @BindView(R.id.alarm_type_group)
    public RadioGroup alarmTypeGroup;
    @BindView(R.id.alarm_type_1)
    public RadioButton alarmType1;
    @BindView(R.id.alarm_type_2)
    public RadioButton alarmType2;
    @BindView(R.id.alarm_type_3)
    public RadioButton alarmType3;
    @BindView(R.id.switch_btn)
    public SwitchButton switchButton;
    @BindView(R.id.fence_name_et)
    public EditText fenceNameEt;

    public AlarmSetListener listener;

    /**
     * Defaults to 1; the switch handler sets 0 while the switch is on and 1 while it is off.
     * 1 means alarm once, which the layout's switch shows on.
     */
    public int switchState = 1;
    /**
     * 0 means no type picked yet; the radio listener maps the buttons to 2, 1 and 3, and the
     * confirm handler refuses 0.
     */
    public int selectedType = 0;

    public TriggerAlarmDialog(Context context){
        initDialog(context);
    }

    public final void initDialog(Context context){
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_trigger_alarm_dialog, null);
        // Binding must come before setListeners, which dereferences the bound radio group and
        // switch.
        ButterKnife.bind(this, contentView);

        setListeners();

        //setup dialog
        dialog = new Dialog(context, R.style.by_notice_dialog_dark);
        dialog.setContentView(contentView);
        //set dialog animation and position
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.replay_bottom_dialog_anim);
        win.setGravity(Gravity.BOTTOM);
        //set width/height
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //set bg dim amount
        params.dimAmount = 0.5f;
        win.setAttributes(params);
    }

    public final void setListeners(){
        alarmTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                // Codes are mapped by id, not by position: the first button gives 2 and the second
                // gives 1, so reordering the buttons in the layout does not change the codes sent.
                switch (checkedId) {
                    case R.id.alarm_type_1:
                        selectedType = 2;
                        break;
                    case R.id.alarm_type_2:
                        selectedType = 1;
                        break;
                    case R.id.alarm_type_3:
                        selectedType = 3;
                        break;
                }
            }
        });

        switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton btn, boolean isON) {
                // switchState is set from the isON value passed to the callback, before toggle is
                // called on the button.
                switchState = isON?0:1;
                btn.toggle();
            }
        });
    }

    public void setAlarmSetListener(AlarmSetListener listener){
        this.listener = listener;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @OnClick({ R.id.cancle_btn, R.id.sure_btn})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // A name made only of whitespace is rejected as well as an empty one, yet the
                // untrimmed text is what reaches the listener.
                String alarmName = fenceNameEt.getText().toString();
                if(TextUtils.isEmpty(alarmName)||TextUtils.isEmpty(alarmName.trim())){
                    ToastUtil.show(context, context.getResources().getString(R.string.rs10143));
                    return;
                }
                if (selectedType != 0){
                    // Dismisses before notifying, and only when a type has been chosen; the
                    // listener gets selectedType, switchState and the name, in that order, as
                    // boundary, inOutAlarm and alarmName.
                    dismiss();
                    if (listener != null) {
                        listener.onAlarmSet(selectedType, switchState, alarmName);
                    }
                } else {
                    ToastUtil.show(context, context.getResources().getString(R.string.rs10067));
                }
                break;
            case R.id.cancle_btn:
            // Any other id falls through to dismiss, the same as cancel.
            default:
                dismiss();
                break;
        }
    }

    public interface AlarmSetListener{
        void onAlarmSet(int boundary , int inOutAlarm, String alarmName);
    }
}
