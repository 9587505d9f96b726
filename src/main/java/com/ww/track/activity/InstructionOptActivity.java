/*
 * Lets the user fill in and send one device instruction, which arrives as a sticky EventBus event
 * carrying the instruction bean and the IMEI. For a parameter instruction (type 1), the parameter
 * list drives a RecyclerView whose row delegates are chosen by parameter type: select, text input,
 * checkbox or time. Their edits are kept in activity-level maps keyed by row position. For any
 * other type, a single control field is shown instead. On Send, submitInstruction turns those maps
 * or that field into a JSON body and posts it. The result is then shown in a dialog, shown as a
 * toast, or the screen is closed.
 */
package com.ww.track.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DarkModeUtils;
import util.Logger;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.InstructionResultBean;
import com.ww.appcore.bean.InstructionSelectItem;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.appcore.bean.InstructionsBean.BeanListBean.InstructionParameterBean.BeanListBean2;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.instructlibrary.view.ClearEditText;
import com.ww.tracknew.utils.InstructDialogManager;

import ui.recycler.delegate.ItemViewDelegate;
import ui.recycler.delegate.ViewHolder;
import app.common.DateUtil;
import app.common.Md5Util;
import app.common.ToolbarHelper;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.ui.adapter.DelegateAdapter;
import app.ui.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指令操作
 */
@Deprecated
public class InstructionOptActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * Used only when type is 2: its trimmed text is sent as an MD5 hash.
     */
    @BindView(R.id.control_et)
    public ClearEditText controlEt;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.msg_tips_tv)
    public TextView mTipsTv;

    /**
     * Hidden for parameter instructions (type 1) and shown for every other type; onEvent sets
     * this.
     */
    @BindView(R.id.control_ll)
    public LinearLayout controlLL;

    /**
     * Copied from the instruction bean in onEvent. A value of 1 builds the parameter list, 2 uses
     * the control field, and any other value sends an empty parameter list.
     */
    public int type;

    /**
     * Device IMEI taken from the sticky event and sent with the instruction.
     */
    public String imei;
    public ToolbarHelper toolbarHelper;

    /**
     * Set by onEvent. submitInstruction reads its id and parameter list, and the response dialog
     * uses its name.
     */
    public InstructionsBean.BeanListBean instructionBean;
    /**
     * Row data for the adapter. onEvent replaces it with the bean's own list.
     */
    public List<BeanListBean2> parameterBeans = new ArrayList<>();
    /**
     * Text typed into input rows, keyed by row position. onEvent seeds an empty string for every
     * input-type row, and each row's TextWatcher keeps it current.
     */
    public Map<Integer, String> inputValues = new HashMap<>();
    /**
     * Picked times in milliseconds, keyed by row position. onEvent seeds 0 for every time row, and
     * 0 means nothing has been picked yet.
     */
    public Map<Integer, Long> timeValues = new HashMap<>();
    /**
     * Becomes true once onEvent finds a time-type parameter. Only then is the picker built.
     */
    public boolean hasTimeParam = false;
    public String timeType = "hourAndMin";
    public TimePickerDialog timePickerDialog;
    /**
     * Position of the time row that last opened the picker, so that onDateSet knows which entry to
     * update.
     */
    public int timePickIndex = 0;

    /**
     * One value shared by every select row. It is written on each bind and on each option tap, and
     * submitInstruction sends it for each select parameter.
     */
    public String selectedValue;
    /**
     * Checkbox state keyed by row position. onEvent seeds false for every position, not only for
     * checkbox rows, so the unboxing in CheckboxItemDelegate finds a value.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();

    /**
     * Shows the device's reply after a successful send.
     */
    public InstructDialogManager loadingDialog;

    @Override
    public void initViews() {

        loadingDialog = new InstructDialogManager(activity);

        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        // The helper must exist before the EventBus registration below, because onEvent sets the
        // toolbar title through it.
        toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.getRightText().setVisibility(View.VISIBLE);
        toolbarHelper.getRightText().setText(getStringValue(R.string.send));

        // The right-hand toolbar text acts as the Send button.
        toolbarHelper.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInstruction();
            }
        });

        // EventBus delivers a stored sticky event to a sticky subscriber during register().
        // onEvent therefore runs here and replaces parameterBeans before initRecyclerView hands
        // that list to the adapter. Moving this call after initRecyclerView would leave the
        // adapter holding the old empty list.
        EventBus.getDefault().register(this);

        initRecyclerView();
    }

    /**
     * Parses a JSON array of objects that each have string "key" and "value" fields into select
     * options. For example, a two-element array yields two items in array order. A null or empty
     * input gives an empty list.
     */
    public final List<InstructionSelectItem> parseSelectItems(String value) {
        List<InstructionSelectItem> selectItems = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {

            try {
                //将字符串转为JSON数组
                JSONArray jsonArray = new JSONArray(value);
                //遍历JSON
                for (int i = 0; i < jsonArray.length(); i++) {
                    InstructionSelectItem selectItem = new InstructionSelectItem();
                    //获取JSON中的某一个对象
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String key = (String) jsonObj.get("key");
                    String value1 = (String) jsonObj.get("value");
                    selectItem.setKey(key);
                    selectItem.setValue(value1);
                    selectItems.add(selectItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return selectItems;
    }

    /**
     * The adapter keeps the list object it receives here. Assigning a new list to parameterBeans
     * later would not reach it.
     */
    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(InstructionOptActivity.this));
        InstructionAdapter infoWindowAdapter = new InstructionAdapter(InstructionOptActivity.this, parameterBeans);
        mRecyclerView.setAdapter(infoWindowAdapter);
    }

    /**
     * Builds an hour-and-minute picker with non-cyclic wheels that starts at the current time. Its
     * result is delivered to this activity's onDateSet.
     */
    public final void initTimePicker() {
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getStringValue(R.string.cancle))
                .setSureStringId(getStringValue(R.string.confirm))
                .setTitleStringId(getStringValue(R.string.rs10052))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.HOURS_MINS)
                .setHourText(getResources().getString(R.string.picker_hour))
                .setMinuteText(getResources().getString(R.string.picker_minute))
                .setWheelItemTextNormalColor(getColorValue(R.color.black))
                .setWheelItemTextSelectorColor(getColorValue(R.color.search_text))
                .setWheelItemTextSize(14).build();
    }

    /**
     * Collects one map per parameter into paramList, in parameter-list order, then wraps the list
     * as instructionParameterBeans.beanList in the request. Validation failures show a toast and
     * return before anything is sent.
     */
    public final void submitInstruction() {

        List<Map> paramList = new ArrayList<>();
        // Parameter rows are matched to the state maps by their index i in the bean's list. This
        // index equals the adapter position, because the adapter shows the same list.
        if (type == 1) {
            if (instructionBean != null) {

                String isOptValue = "";//选中的多选项序号
                String timeValue = "";//选择的时间
                int currentInstructionId = instructionBean.getInstructionId();

                if (instructionBean.getInstructionParameterBeans() != null) {
                    List<BeanListBean2> beanList = instructionBean.getInstructionParameterBeans().getBeanList();
                    for (int i = 0; i < beanList.size(); i++) {

                        BeanListBean2 beanListBean2 = beanList.get(i);

                        String type = beanListBean2.getType();

                        // Every select parameter gets the same shared selectedValue.
                        if ("select".equals(type)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("value", selectedValue);
                            paramList.add(map);
                        } else if ("mobile".equals(type) || "int".equals(type) || "string".equals(type)) {
                            // Only the inputValues entry whose key equals i contributes, so each
                            // input row adds exactly one map.
                            for (Map.Entry<Integer, String> entry : inputValues.entrySet()) {
                                String inputValue = entry.getValue();
                                if (entry.getKey() == i) {
                                    Map<String, String> map = new HashMap<>();
                                    if (!TextUtils.isEmpty(inputValue)) {
                                        // The "string" type is zero-padded to three digits, the
                                        // same length its input filter allows: "7" becomes "007"
                                        // and "42" becomes "042".
                                        if ("string".equals(type)) {
                                            if (inputValue.length() == 1) {
                                                inputValue = "00" + inputValue;
                                            } else if (inputValue.length() == 2) {
                                                inputValue = "0" + inputValue;
                                            }
                                        }
                                        map.put("value", inputValue);
                                    }

                                    // An empty input still adds a map, but with no "value" key, so
                                    // the list keeps one entry per input row.
                                    paramList.add(map);
                                }

                            }
                        } else if ("checkbox".equals(type)) {
                            // Instructions 24 and 39 merge the checked boxes into one string of
                            // 1-based positions. For example, with rows 0 and 2 checked,
                            // isOptValue becomes "13".
                            if (currentInstructionId == 24 || currentInstructionId == 39) {
                                for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                                    if (entry.getKey() == i && entry.getValue()) {
                                        isOptValue = isOptValue + (i+1) + "";
                                    }
                                }
                            } else {
                                for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                                    if (entry.getKey() == i) {
                                        Map<String, Object> map = new HashMap<>();
                                        if (entry.getValue()) {
                                            map.put("value", (i+1));
                                        }

                                        // For other instructions, every checkbox row adds a map:
                                        // with value i+1 when checked, or an empty map when
                                        // unchecked.
                                        paramList.add(map);
                                    }
                                }
                            }

                        } else if ("hourAndMin".equals(type) || "hour:min".equals(type)) {

                            // Every stored time is formatted on each pass, but only the entry
                            // whose key matches row i is used. An unpicked time (0) gives an empty
                            // string.
                            for (Map.Entry<Integer, Long> entry : timeValues.entrySet()) {
                                int key = entry.getKey();
                                long timeInMillisecond = entry.getValue();//获取时间

                                String timeStr = "";
                                if (timeInMillisecond > 0) {
                                    if ("hourAndMin".equals(type)) {
                                        timeStr = DateUtil.formatDate("HHmm", timeInMillisecond);
                                    } else {
                                        timeStr = DateUtil.formatDate("HH:mm", timeInMillisecond);
                                    }
                                }
                                Logger.log("time  = " + timeStr);

                                if (key == i) {
                                    // For instructions 24 and 39, the time is held back and
                                    // appended after the loop rather than added at its row.
                                    if (currentInstructionId == 24 || currentInstructionId == 39) {
                                        timeValue = timeStr;
                                    } else {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("key", beanListBean2.getKey());
                                        map.put("type", beanListBean2.getType());
                                        map.put("value", timeStr);
                                        paramList.add(map);
                                    }
                                }
                            }


                        }
                    }
                }

                //第24/39号指令处理
                if (currentInstructionId == 24 || currentInstructionId == 39) {
                    // Both a checked option and a time are required for instructions 24 and 39.
                    // The checks run in that order, so a missing option is reported first.
                    if (TextUtils.isEmpty(isOptValue)) {
                        showToast(getStringValue(R.string.rs10101));
                        return;
                    }

                    if (TextUtils.isEmpty(timeValue)) {
                        showToast(getStringValue(R.string.rs10052));
                        return;
                    }

                    // These two maps always come last, after any select or input maps, with
                    // options first and then time.
                    Map<String, String> map = new HashMap<>();
                    map.put("value", isOptValue);
                    paramList.add(map);

                    Map<String, String> map2 = new HashMap<>();
                    map2.put("value", timeValue);
                    paramList.add(map2);
                }


            }


        } else if (type == 2) {
            // Control instructions send one map holding the MD5 hash of the trimmed field text.
            // Empty text stops the send.
            String controlValue = controlEt.getText().toString().trim();
            if (TextUtils.isEmpty(controlValue)) {
                showToast(getStringValue(R.string.rs10021) + "！");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("value", Md5Util.md5(controlValue));
            paramList.add(map);
        }

        // The final body has the form {instructionId, imei, instructionParameterBeans: {beanList:
        // [...]}, platformType: "2"}, serialised with Gson.
        Map<String, Object> beanListMap = new HashMap<>();
        beanListMap.put("beanList", paramList);
        Logger.log("instructionParameterBeans = " + new Gson().toJson(beanListMap));

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("instructionId", instructionBean.getInstructionId() + "");
        paramMap.put("imei", imei);
        paramMap.put("instructionParameterBeans", beanListMap);
        paramMap.put("platformType", "2");

        String language = LanguageUtils.getStoredLanguage();


        RequestBody paramBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(paramMap));

        showLoading();
        // "en" is used when no language has been stored. The subscription is bound to this
        // activity's lifecycle.
        RetrofitProvider.getService()
                .sendInstructionWithResponse(TextUtils.isEmpty(language) ? "en" : language, paramBody)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<InstructionResultBean>(this, false) {

                    // A network failure only hides the loading indicator and logs the error, and
                    // the screen stays open.
                    @Override
                    public void onFailure(String errorMsg) {
                        InstructionOptActivity.this.dismissLoading();
                        Logger.log("setInstruction ==>" + errorMsg);
                    }

                    @Override
                    public void onSuccess(InstructionResultBean dataBean) {
                        InstructionOptActivity.this.dismissLoading();
                        if (dataBean != null) {
                            InstructionResultBean.ResultBeanBean resultBean = dataBean.getResultBean();
                            if (resultBean != null) {
                                // Success requires both the outer result code and the data code to
                                // be 0. Then the device reply is shown in a dialog.
                                if (resultBean.getCode() == 0) {
                                    if (dataBean.getData() != null) {
                                        String value = dataBean.getData().getValue();
                                        if (dataBean.getData().getCode() == 0) {
                                            InstructionOptActivity.this.loadingDialog.showResponseDialog(instructionBean.getName(), imei, value, true);
                                        } else {
                                            ToastUtils.showShort(value);
                                            finish();
                                        }
                                    } else {
                                        ToastUtils.showShort(getStringValue(R.string.rs10029) + "！");
                                        finish();
                                    }
                                } else {
                                    // An outer error shows the server's result text and keeps the
                                    // screen open so the user can retry. A null response or result
                                    // bean does nothing beyond hiding the loading indicator.
                                    ToastUtils.showShort(resultBean.getResult());
                                }
                            }
                        }
                    }
                });


    }

    /**
     * A DelegateAdapter that picks each row's layout and binding from whichever delegate's
     * isForViewType accepts the parameter's type.
     */
    public class InstructionAdapter extends DelegateAdapter<BeanListBean2> {

        public InstructionAdapter(Context context, List<BeanListBean2> mList) {
            super(context, mList);
            addItemViewDelegate(new SelectItemDelegate());
            addItemViewDelegate(new InputItemDelegate());
            addItemViewDelegate(new CheckboxItemDelegate());
            addItemViewDelegate(new TimeItemDelegate());
        }
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws with the
     * drawable's existing bounds. The icon goes at the end of the text.
     */
    public final void setCheckedDrawable(TextView titleTv, int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 选择框
     */
    public class SelectItemDelegate implements ItemViewDelegate<BeanListBean2> {

        /**
         * Each bind parses the option JSON again and builds a fresh nested list, so the option
         * marks come from selectedValue rather than from earlier item objects.
         */
        @Override
        public void convert(ViewHolder holder, BeanListBean2 beanListBean1, final int position) {

            holder.setText2(R.id.title_tv, beanListBean1.getKey() + ":");

            RecyclerView selectRV = (RecyclerView) holder.getView(R.id.select_rv);

            String value = beanListBean1.getValue();

            List<InstructionSelectItem> items = parseSelectItems(value);

            // Every bind marks the option matching the recorded value as selected, or the first
            // option if none matches, and records its value. This assumes the parsed list is not
            // empty, because get(0) fails on an empty list.
            int selectIndex = 0;
            for (int j = 0; j < items.size(); j++) {
                if (TextUtils.equals(items.get(j).getValue(), selectedValue)) {
                    selectIndex = j;
                    break;
                }
            }
            items.get(selectIndex).setSelect(true);
            selectedValue = items.get(selectIndex).getValue();

            selectRV.setLayoutManager(new LinearLayoutManager(InstructionOptActivity.this));
            // The nested list draws a check icon on the marked option and clears the icon on the
            // others, because recycled views may still carry it.
            selectRV.setAdapter(new ItemAdapter<InstructionSelectItem>(InstructionOptActivity.this, R.layout.layout_instruction_select_item, items) {

                @Override
                public void initItemView(ViewHolder holder, View view) {
                    super.initItemView(holder, view);
                }

                @Override
                public void convert(final ViewHolder holder, final InstructionSelectItem instructionSelectItem, final int position) {
                    holder.setText2(R.id.title_tv, instructionSelectItem.getKey());
                    TextView titleTv = (TextView) holder.getView(R.id.title_tv);
                    final boolean select = instructionSelectItem.isSelect();
                    if (select) {
                        setCheckedDrawable(titleTv, R.drawable.ic_checkbox);
                    } else {
                        titleTv.setCompoundDrawables(null, null, null, null);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Tapping an unmarked option clears every mark before marking it.
                            // Tapping the marked option unmarks it. In both cases selectedValue
                            // takes the tapped option's value.
                            if (!select) {
                                for (InstructionSelectItem selectItem2 : items) {
                                    selectItem2.setSelect(false);
                                }
                            }
                            instructionSelectItem.setSelect(!select);
                            selectedValue = instructionSelectItem.getValue();
                            // Only the nested option list is refreshed, not the outer parameter
                            // list.
                            selectRV.getAdapter().notifyDataSetChanged();

                        }
                    });

                }
            });


        }

        /**
         * The select, input, checkbox and time delegates each accept different type strings, so
         * every parameter type maps to at most one row view.
         */
        @Override
        public boolean isForViewType(BeanListBean2 item, int position) {
            return "select".equals(item.getType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_choice_item;
        }

    }

    /**
     * 输入框
     */
    public class InputItemDelegate implements ItemViewDelegate<BeanListBean2> {

        /**
         * Edit texts are recycled between rows of different types, so each bind restores the input
         * settings and listener before it loads the row's stored text.
         */
        @Override
        public void convert(ViewHolder holder, BeanListBean2 beanListBean2, final int position) {

            holder.setText2(R.id.title_tv, beanListBean2.getKey());

            final ClearEditText inputEditText = (ClearEditText) holder.getView(R.id.input_editText);
            // The field's original input type and filters are saved in a tag on the first bind.
            // Rows of type "mobile" or "int" can then undo the "string" settings left by a
            // recycled view.
            if (inputEditText.getTag(R.id.input_editText) == null) {
                inputEditText.setTag(R.id.input_editText, new Object[]{inputEditText.getInputType(), inputEditText.getFilters()});
            }

            // "string" rows accept digits only, at most three of them, which fits the three-digit
            // padding applied on submit.
            if ("string".equals(beanListBean2.getType())) {
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(3);
                inputEditText.setFilters(filters);
            } else {
                Object[] defaults = (Object[]) inputEditText.getTag(R.id.input_editText);
                inputEditText.setInputType((Integer) defaults[0]);
                inputEditText.setFilters((InputFilter[]) defaults[1]);
            }

            // The divider is hidden under the last row of the parameter list.
            if (position == parameterBeans.size() - 1) {
                holder.setVisible(R.id.line, false);
            } else {
                holder.setVisible(R.id.line, true);
            }

            // The previous watcher is taken off before setText. Otherwise it would copy this row's
            // stored text into the map entry of the position the view was last bound to.
            Object oldWatcher = inputEditText.getTag(R.id.line);
            if (oldWatcher != null) {
                inputEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            inputEditText.setText(inputValues.get(position));

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String mobileTxt = inputEditText.getText().toString().trim();
                    Logger.log(">>>>>" + mobileTxt);

                    // The trimmed text is stored under this row's position. submitInstruction
                    // reads it from there.
                    inputValues.put(position, mobileTxt);
                }
            };
            inputEditText.addTextChangedListener(watcher);
            inputEditText.setTag(R.id.line, watcher);


        }

        @Override
        public boolean isForViewType(BeanListBean2 item, int position) {
            return "mobile".equals(item.getType()) || "int".equals(item.getType()) || "string".equals(item.getType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_input_item;
        }

    }

    /**
     * 多选框
     */
    public class CheckboxItemDelegate implements ItemViewDelegate<BeanListBean2> {

        /**
         * The check icon reflects checkedStates for this position, and a tap toggles that entry.
         */
        @Override
        public void convert(ViewHolder holder, BeanListBean2 beanListBean2, final int position) {

            holder.setText2(R.id.title_tv, beanListBean2.getKey());
            TextView titleTv = (TextView) holder.getView(R.id.title_tv);

            final boolean checked = checkedStates.get(position);
            if (checked) {
                setCheckedDrawable(titleTv, R.drawable.ic_checkbox);
            } else {
                titleTv.setCompoundDrawables(null, null, null, null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedStates.put(position, !checked);
                    // The whole outer list is redrawn so that the tapped row binds again with its
                    // new icon.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        @Override
        public boolean isForViewType(BeanListBean2 item, int position) {
            return "checkbox".equals(item.getType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_checkbox_item;
        }

    }

    /**
     * 时间选择
     */
    public class TimeItemDelegate implements ItemViewDelegate<BeanListBean2> {

        /**
         * Shows the picked time for this row, and opens the shared picker on tap.
         */
        @Override
        public void convert(ViewHolder holder, BeanListBean2 beanListBean2, final int position) {

            holder.setText2(R.id.title_tv, beanListBean2.getKey());

            final TextView choiceTv = (TextView) holder.getView(R.id.choice_tv);
            // The unboxing relies on onEvent having seeded 0 for every time row.
            long timeInMillisecond = timeValues.get(position);//获取时间

            if (timeInMillisecond > 0) {
                // The display always uses "HH:mm", even for "hourAndMin" rows, which are sent as
                // "HHmm". An unpicked time leaves the text unchanged.
                choiceTv.setText(DateUtil.formatDate("HH:mm", timeInMillisecond));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is stored before showing the picker, because onDateSet has
                    // only the dialog and the milliseconds to work with. The picker exists
                    // whenever a time row exists, because such a row sets hasTimeParam.
                    timePickIndex = position;
                    timePickerDialog.show(getSupportFragmentManager(), "start");
                }
            });


        }

        @Override
        public boolean isForViewType(BeanListBean2 item, int position) {
            return "hourAndMin".equals(item.getType()) || "hour:min".equals(item.getType());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_time_item;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initViews so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only events of type 0. It reads the instruction bean under "data" and the IMEI under
     * "imei", and then sets up the screen state that the row delegates and submitInstruction
     * depend on.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null && event.getType() == 0) {
            Map map = event.getMap();
            instructionBean = event.getObject("data", InstructionsBean.BeanListBean.class);
            imei = event.getString("imei");
            Logger.log(new Gson().toJson(instructionBean));
            if (instructionBean != null) {
                toolbarHelper.setTitle(instructionBean.getName());

                type = instructionBean.getType();
                if (type == 1) {//参数指令

                    InstructionsBean.BeanListBean.InstructionParameterBean instructionParameterBeans = instructionBean.getInstructionParameterBeans();

                    if (instructionParameterBeans != null) {

                        parameterBeans = instructionParameterBeans.getBeanList();

                        String name = instructionBean.getName();

                        // The tip depends on the instruction name: one containing "SOS" gets the
                        // SOS tip, and one containing "中心" gets the center-phone tip. Any other
                        // name gets an empty tip.
                        String tipsStr = "";
                        if (!TextUtils.isEmpty(name)) {
                            if (name.indexOf("SOS") != -1) {
                                tipsStr = getStringValue(R.string.tips_sos);
                            } else if (name.indexOf("中心") != -1) {
                                tipsStr = getStringValue(R.string.tips_center_phone_setting);
                            }

                        }

                        mTipsTv.setText(tipsStr);

                        // A non-empty description on the first parameter replaces the name-based
                        // tip. This read assumes the parameter list has at least one entry.
                        BeanListBean2 beanListBean2 = parameterBeans.get(0);
                        if (beanListBean2 != null) {
                            String desc = beanListBean2.getDesc();
                            if (!TextUtils.isEmpty(desc)) {
                                mTipsTv.setText(desc);
                            }
                        }

                        // Seeds every per-row map before the rows are bound, so the unboxing reads
                        // in the checkbox and time delegates find values. Input and time maps get
                        // entries only for rows of their own types.
                        for (int i = 0; i < parameterBeans.size(); i++) {
                            checkedStates.put(i, false);

                            String type = parameterBeans.get(i).getType();
                            if ("mobile".equals(type) || "int".equals(type) || "string".equals(type)) {
                                inputValues.put(i, "");
                            }

                            if ("hourAndMin".equals(type) || "hour:min".equals(type)) {
                                hasTimeParam = true;
                                timeType = type;
                                timeValues.put(i, 0l);
                            }

                        }
                        // The picker is built only when at least one time row exists.
                        if (hasTimeParam) {
                            initTimePicker();
                        }


                    }

                    // Parameter instructions hide the control field. Every other type shows it
                    // instead.
                    controlLL.setVisibility(View.GONE);
                } else {
                    controlLL.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    /**
     * A non-positive result is ignored. Otherwise the time is stored for the row that opened the
     * picker, and the list is redrawn so that row shows it.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (millseconds > 0) {
            timeValues.put(timePickIndex, millseconds);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_instruction_opt;
    }

}
