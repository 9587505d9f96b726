/*
 * Builds a form for sending one device instruction: it reads the instruction bean and the device
 * imei from the launching intent, turns the instruction's rule list into RecyclerView rows, and on
 * the toolbar send button packs the entered values into a request sent through the configured
 * InstructInterface. Type 1 instructions get one row per rule, drawn by a delegate chosen from the
 * rule type, and the fixed input box is hidden; other types show that box instead. The row
 * delegates write user input into shared maps keyed by rule index (textValues, timeValues,
 * checkedStates) and into selectedValue, and submitInstruction reads them back by the same index,
 * so readIntentExtras must seed the maps and run before setupRecyclerView builds the rows.
 */
package com.ww.instructlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.bean.InstructRuleBean;
import com.ww.instructlibrary.bean.InstructionParameterBean;
import com.ww.appcore.bean.InstructionSelectItem;
import com.ww.instructlibrary.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapter.ItemAdapter;
import app.datepick.dialog.DatePickDialogs;
import ui.recycler.delegate.ItemViewDelegate;
import ui.recycler.delegate.ViewHolder;
import widget.loop.OnItemSelectedListener;
import com.ww.instructlibrary.interfaces.InstructInterface;
import com.ww.instructlibrary.utils.InstructConstUtils;
import com.ww.instructlibrary.interfaces.OnResultInterface;
import ui.LoadingDialogHelper;
import app.ui.adapter.DelegateAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.BarUtils;
import app.common.ToolbarHelper;
import app.common.Md5Util;

public class InstructionOptActivity extends AppCompatActivity {

    /**
     * Rules of the current instruction, replaced in readIntentExtras by the parameter bean's list;
     * each index is at once the row's adapter position and the key into textValues, timeValues and
     * checkedStates.
     */
    public List<InstructRuleBean> ruleBeans = new ArrayList<>();

    public InstructBean instructBean;
    public String imei;

    /**
     * protocolHelper parses the send response and instructionApi sends the request; onCreate
     * assigns both from the same InstructConstUtils call.
     */
    public InstructInterface protocolHelper;
    public InstructInterface instructionApi;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView tipsText;
    public LinearLayout controlLayout;
    public ClearEditText inputEdit;
    public ToolbarHelper toolbarHelper;
    /**
     * 1 means rule-driven rows, 2 means one free-text value sent as its MD5 hash, and any other
     * value sends an empty beanList.
     */
    public int instructType;
    public LoadingDialogHelper loadingDialog;
    /**
     * Typed text per rule index, seeded with empty strings for mobile, int and string rules so
     * that submit adds one entry for each of them even when the user never types.
     */
    public Map<Integer, String> textValues = new HashMap<>();
    /**
     * Picked time in epoch milliseconds per rule index; 0 means nothing was picked and is sent as
     * an empty time string.
     */
    public Map<Integer, Long> timeValues = new HashMap<>();
    public boolean hasTimeField = false;
    public String timeType = "hourAndMin";
    /**
     * Index of the time row whose picker dialog is open; the picker callback writes to this index
     * instead of capturing the row position.
     */
    public int timeFieldIndex = 0;
    /**
     * Seeded with false for every rule index, not only for checkbox rules.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Value of the chosen option; it is one field, so every select rule shares it and submit sends
     * it once for each select rule.
     */
    public String selectedValue;

    public Context appContext = null;

    public final int getColorRes(int resId) {
        return getResources().getColor(resId);
    }

    public final String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the support action bar when there is one; with no bar requireNonNull throws, and
        // the exception is swallowed so onCreate carries on.
        try { Objects.requireNonNull(getSupportActionBar()).hide(); } catch (Exception e) {}
        appContext = this;

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getColorRes(android.R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        loadingDialog = new LoadingDialogHelper(this);

        setContentView(R.layout.activity_instruction_opt);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tipsText = (TextView) findViewById(R.id.msg_tips_tv);
        controlLayout = (LinearLayout) findViewById(R.id.control_ll);
        inputEdit = (ClearEditText) findViewById(R.id.control_et);

        toolbarHelper = new ToolbarHelper(this,toolbar);
        toolbarHelper.showBackButton(true);

        // The toolbar's right text serves as the send button.
        toolbarHelper.getRightText().setVisibility(View.VISIBLE);
        toolbarHelper.getRightText().setText(getStringRes(R.string.instruct_send));
        toolbarHelper.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInstruction();
            }
        });

        // Must run before setupRecyclerView: it replaces ruleBeans, and the adapter keeps whatever
        // list ruleBeans refers to when it is built.
        readIntentExtras();

        setupRecyclerView();

        InstructConstUtils.Companion config = InstructConstUtils.Companion;
        instructionApi = config.getInstructInterface();
        protocolHelper = config.getInstructInterface();
    }


    /**
     * Reads the instruction bean under "data" and the imei under "imei", titles the toolbar with
     * the instruction name and, for type 1, sets the tips text and seeds per-rule state. With no
     * intent or no bean nothing is set, so instructType stays 0 and the input box keeps its layout
     * visibility.
     */
    public final void readIntentExtras(){
        Intent intent = getIntent();
        if(null != intent){
            instructBean = intent.getParcelableExtra("data");
            imei = intent.getStringExtra("imei");
            if(null != instructBean){
                toolbarHelper.setTitle(instructBean.getName());

                instructType = instructBean.getType();
                if(1 == instructType){
                    InstructionParameterBean parameterBean = instructBean.getInstructionParameterBeans();
                    if(null != parameterBean){
                        ruleBeans = parameterBean.getBeanList();

                        String key = instructBean.getName();
                        String showTips = "";
                        // The tip is picked from the instruction name: a name containing SOS gets
                        // the SOS tip, one containing the other marker text gets the center phone
                        // tip, and any other name clears the tips text.
                        if(!TextUtils.isEmpty(key)){
                            if(key.contains("SOS")) {
                                showTips = getStringRes(R.string.instruct_tips_sos);
                            }else if(key.contains("中心")){
                                showTips = getStringRes(R.string.instruct_tips_center_phone_setting);
                            }
                        }
                        tipsText.setText(showTips);

                        // A non-empty desc on the first rule replaces the name-based tip.
                        InstructRuleBean ruleBean = ruleBeans.get(0);
                        if(null != ruleBean){
                            String tips = ruleBean.getDesc();
                            if(!TextUtils.isEmpty(tips)){
                                tipsText.setText(tips);
                            }
                        }

                        // Seeds state for each rule index: false in checkedStates for all, an
                        // empty string for each text-like rule and 0 for each time rule, whose
                        // type is kept in timeType so the last time rule's type wins.
                        for(int i=0;i<ruleBeans.size();i++){
                            checkedStates.put(i,false);
                            String type = ruleBeans.get(i).getType();
                            if("mobile".equals(type) || "int".equals(type) || "string".equals(type)){
                                textValues.put(i,"");
                            }
                            if("hourAndMin".equals(type) || "hour:min".equals(type)){
                                timeValues.put(i,0L);
                                hasTimeField = true;
                                timeType = type;
                            }
                        }
                        if(hasTimeField){
                            //如果有时间选择范围
                            refreshTimeFields();
                        }
                    }
                    // Type 1 hides the free-text box even when the parameter bean is null.
                    controlLayout.setVisibility(View.GONE);
                }else{
                    controlLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * RuleAdapter chooses each row's delegate from the rule's type.
     */
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RuleAdapter ruleAdapter = new RuleAdapter(this,ruleBeans);
        recyclerView.setAdapter(ruleAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds beanList with entries in rule order and sends it with the instruction id and imei.
     * Example: rules [select, string, checkbox] with option "a" chosen, "7" typed and the box
     * ticked give [{value:a}, {value:007}, {value:3}] for ids other than 24 and 39.
     */
    public final void submitInstruction(){
        int instructionId = 0;
        List<Object> beanList = new ArrayList<>();
        String checkboxValue = "";
        String timeValue = "";
        if(1 == instructType){
            if(null != instructBean){
                instructionId = instructBean.getInstructionId();
                if(null != instructBean.getInstructionParameterBeans()){
                    // Rules are read again from the parameter bean, and each rule's position i is
                    // used as the key into the state maps.
                    List<InstructRuleBean> ruleBeanList = instructBean.getInstructionParameterBeans().getBeanList();
                    for(int i = 0; i< ruleBeanList.size(); i++){
                        InstructRuleBean ruleBean = ruleBeanList.get(i);
                        String type = ruleBean.getType();
                        if("select".equals(type)){
                            Map<String,String> typeMap = new HashMap<>();
                            typeMap.put("value",selectedValue);
                            beanList.add(typeMap);
                        }else if("mobile".equals(type) || "int".equals(type) || "string".equals(type)){
                            // Scans the whole map for the entry whose key equals this rule index;
                            // an empty value still adds an empty map, so the rule keeps its slot
                            // in beanList.
                            Iterator<Map.Entry<Integer, String>> iterator = textValues.entrySet().iterator();
                            while(iterator.hasNext()) {
                                Map.Entry<Integer, String> entry = iterator.next();
                                String value = entry.getValue();
                                int key = entry.getKey();
                                if(key == i){
                                    Map<String,String> typeMap = new HashMap<>();
                                    if(!TextUtils.isEmpty(value)){
                                        LogUtils.d("key = "+key+"---------value = "+value);
                                        // For string rules, "5" becomes "005" and "42" becomes
                                        // "042"; longer values pass unchanged, and
                                        // InputItemDelegate caps input at three characters.
                                        if("string".equals(type)){
                                            // pad to three digits
                                            if(value.length() == 1){
                                                value = "00"+value;
                                            }else if(value.length() == 2){
                                                value = "0"+value;
                                            }
                                        }
                                        typeMap.put("value",value);
                                    }
                                    beanList.add(typeMap);
                                }
                            }
                        }else if("checkbox".equals(type)){
                            // For ids 24 and 39 ticked boxes are not sent per rule but joined into
                            // checkboxValue as 1-based indexes, so ticks at indexes 0 and 2 give
                            // "13"; the joined value is added after the loop.
                            if(instructionId == 24 || instructionId == 39){
                                Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator();
                                while(iterator.hasNext()) {
                                    Map.Entry<Integer, Boolean> entry = iterator.next();
                                    int key = entry.getKey();
                                    boolean value = entry.getValue();
                                    if(key == i){
                                        if(value){
                                            checkboxValue += (i+1)+"";//位置从1开始
                                        }
                                    }
                                }
                            }else{
                                // Other instructions get one map per checkbox rule: empty when
                                // unticked, holding the 1-based index when ticked.
                                Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator();
                                while(iterator.hasNext()) {
                                    Map.Entry<Integer, Boolean> entry = iterator.next();
                                    int key = entry.getKey();
                                    boolean value = entry.getValue();
                                    if(key == i){
                                        //提交所有选中框状态

                                        Map<String,Object> typeMap = new HashMap<>();
                                        if(value){
                                            //注意：所有项索引位置从1开始
                                            typeMap.put("value",i+1);
                                        }
                                        beanList.add(typeMap);
                                    }
                                }
                            }
                        }else if("hourAndMin".equals(type) || "hour:min".equals(type)){
                            //hour:min,hourAndMin
                            Iterator<Map.Entry<Integer, Long>> iterator = timeValues.entrySet().iterator();
                            while(iterator.hasNext()) {
                                Map.Entry<Integer, Long> entry = iterator.next();
                                int key = entry.getKey();
                                long value = entry.getValue();
                                String time = "";
                                // Each entry is formatted before its key is checked: hourAndMin
                                // gives four digits such as 0830, hour:min gives 08:30, and an
                                // unpicked 0 gives an empty string.
                                if(value > 0){
                                    if("hourAndMin".equals(type)){
                                        //HHmm时间格式
                                        time = TimeUtils.millis2String(value, "HHmm");
                                    }else{
                                        time = TimeUtils.millis2String(value, "HH:mm");
                                    }
                                }
                                LogUtils.d("time  = "+time);

                                if(key == i){
                                    // Ids 24 and 39 keep the time for the combined payload; other
                                    // ids add a map with the rule's key, type and formatted time.
                                    if(instructionId == 24 || instructionId == 39){
                                        timeValue = time;
                                    }else{
                                        Map<String,String> typeMap = new HashMap<>();
                                        typeMap.put("key",ruleBean.getKey());
                                        typeMap.put("type",ruleBean.getType());
                                        typeMap.put("value",time);
                                        beanList.add(typeMap);
                                    }
                                }
                            }
                        }
                    }
                }

                // Ids 24 and 39 need at least one ticked box and a picked time, or a toast is
                // shown and nothing is sent; the joined checkbox string and the time then go last
                // as two value maps, after any select or text entries added in the loop.
                if(instructionId == 24 ||instructionId == 39){
                    if(TextUtils.isEmpty(checkboxValue)){
                        ToastUtils.showShort(getStringRes(R.string.instruct_rs10101));
                        return;
                    }else {
                        if(TextUtils.isEmpty(timeValue)){
                            ToastUtils.showShort(getStringRes(R.string.instruct_rs10052));
                            return;
                        }else{
                            Map<String,String> typeMap0 = new HashMap<>();
                            typeMap0.put("value",checkboxValue);
                            beanList.add(typeMap0);

                            Map<String,String> typeMap1 = new HashMap<>();
                            typeMap1.put("value",timeValue);
                            beanList.add(typeMap1);
                        }
                    }
                }
            }
        }else if(2 == instructType){
            // The trimmed text is required and goes into the request only as its MD5 hash, not as
            // the plain text.
            String value = inputEdit.getText().toString().trim();
            if(TextUtils.isEmpty(value)){
                ToastUtils.showShort(getStringRes(R.string.instruct_rs10021)+"！");
                return;
            }else{
                Map<String,String> typeMap;
                typeMap = new HashMap<>();
                typeMap.put("value", Md5Util.md5(value));
                beanList.add(typeMap);
            }
        }

        // beanList is wrapped under instructionParameterBeans; instructionId and platformType are
        // sent as strings.
        Map<String,Object> sendBeanMap = new HashMap<>();
        sendBeanMap.put("beanList",beanList);

        HashMap<String,Object> params = new HashMap<>();
        params.put("instructionId",""+instructBean.getInstructionId());
        params.put("imei",imei);
        params.put("instructionParameterBeans",sendBeanMap);
        params.put("platformType", "2");
        InstructConstUtils.Companion config = InstructConstUtils.Companion;
        String url = config.getApiSendInstructList();
        String cookie = config.getCookie();
        loadingDialog.dismissDialogNow();
        instructionApi.netForSendInstruct(cookie, url, params, new OnResultInterface() {
            @Override
            public void result(boolean isSuccess, String protocol, String message, int code) {
                // A failed request shows nothing.
                if (!isSuccess) return;
                // Only a successful request whose response parses to code 0 shows the success
                // toast; a parse exception is logged and any other code shows nothing.
                int status = -1;
                try{
                    status = protocolHelper.instructSendResult(protocol).getCode();
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
                if(status == 0){
                    ToastUtils.showShort(getStringRes(R.string.instruct_rs10054));
                }
            }
        },this);
    }

    /**
     * Registers the row delegates; each rule row is drawn by the delegate whose isForViewType
     * accepts the rule's type.
     */
    public class RuleAdapter extends DelegateAdapter<InstructRuleBean> {

        public RuleAdapter(Context context, List<InstructRuleBean> data) {
            super(context, data);
            addItemViewDelegate(new SelectItemDelegate());
            addItemViewDelegate(new InputItemDelegate());
            addItemViewDelegate(new CheckboxItemDelegate());
            addItemViewDelegate(new TimeItemDelegate());
        }
    }

    /**
     * Draws a select rule as a nested list of options parsed from the rule's JSON value, with a
     * check icon on the selected option.
     */
    public class SelectItemDelegate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_choice_item;
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean ruleBean, int position) {
            // Binding marks the option matching selectedValue as selected, or the first option
            // when none matches, and sets selectedValue to it. Rebinding this row, for example
            // after another row's notifyDataSetChanged, keeps the user's earlier choice.
            holder.setText2(R.id.title_tv,ruleBean.getKey()+":");
            RecyclerView rv = holder.getView(R.id.select_rv);
            String value = ruleBean.getValue();
            // Options are parsed afresh on each bind, so their selected flags live only in these
            // objects until the next bind rebuilds them from selectedValue.
            List<InstructionSelectItem> items = parseSelectItems(value);
            if(!items.isEmpty()){
                InstructionSelectItem chosen = items.get(0);
                for(InstructionSelectItem si : items){
                    if(TextUtils.equals(si.getValue(), selectedValue)){
                        chosen = si;
                        break;
                    }
                }
                chosen.setSelect(true);
                selectedValue = chosen.getValue();
            }
            rv.setLayoutManager(new LinearLayoutManager(InstructionOptActivity.this));
            // The nested adapter closes over items and rv, so a click can reset every option's
            // flag and redraw just this option list.
            ItemAdapter<InstructionSelectItem> itemAdapter = new ItemAdapter<InstructionSelectItem>(InstructionOptActivity.this, R.layout.layout_instruction_select_item, items) {
                @Override
                public void initItemView(ViewHolder holder,View view) {
                    super.initItemView(holder,view);
                }
                @Override
                public void convert(ViewHolder holder, InstructionSelectItem item, int position) {
                    holder.setText2(R.id.title_tv,item.getKey());
                    TextView tipsText = holder.getView(R.id.title_tv);
                    boolean selected = item.isSelect();
                    if(selected) {
                        setDrawableEnd(tipsText,R.mipmap.ic_checkbox);
                    }else{
                        tipsText.setCompoundDrawables(null,null,null,null);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selected is captured at bind time; every click redraws the nested
                            // list, so the captured value matches the icon shown. Tapping an
                            // unselected option clears all flags and selects it; tapping the
                            // selected one clears its mark but still sets selectedValue to it.
                            boolean check = selected;
                            if(!check){
                                //设置为选中状态
                                for(InstructionSelectItem si : items) {
                                   si.setSelect(false);
                                }
                            }
                            item.setSelect(!check);
                            selectedValue = item.getValue();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    });
                }
            };
            rv.setAdapter(itemAdapter);
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return "select".equals(item.getType());
        }
    }

    /**
     * Shows a time rule's picked time as HH:mm; a tap opens the date picker, and a positive picked
     * time is stored for this row and the whole list is redrawn.
     */
    public class TimeItemDelegate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_time_item;
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean ruleBean, int position) {
            holder.setText2(R.id.title_tv,ruleBean.getKey());
            TextView timeTv = holder.getView(R.id.choice_tv);
            // Relies on readIntentExtras having put an entry for this index; a 0 leaves the time
            // text as the layout draws it.
            long timeValue = timeValues.get(position);

            if(timeValue > 0){
                timeTv.setText(TimeUtils.millis2String(timeValue, "HH:mm"));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target index is kept in the activity field before the dialog opens and
                    // read back when the user picks.
                    timeFieldIndex = position;
                    DatePickDialogs.factory.createDatePickDialogNow(appContext, true, true,  true, true, true, true, new OnItemSelectedListener() {
                        @Override
                        public void onSelected(long time) {
                            if(time > 0){
                                timeValues.put(timeFieldIndex,time);
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return "hourAndMin".equals(item.getType()) || "hour:min".equals(item.getType());
        }
    }

    /**
     * A tap flips this rule's entry in checkedStates and redraws the whole list, so each row's
     * icon is rebuilt from the map.
     */
    public class CheckboxItemDelegate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_checkbox_item;
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean ruleBean, int position) {
            holder.setText2(R.id.title_tv,ruleBean.getKey());

            TextView tipsText = holder.getView(R.id.title_tv);

            // checked is captured at bind time, and since every tap redraws the list, the next tap
            // sees the stored value.
            boolean checked = checkedStates.get(position);
            if(checked){
                //已选中
                setDrawableEnd(tipsText,R.mipmap.ic_checkbox);
            }else{
                tipsText.setCompoundDrawables(null,null,null,null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedStates.put(position,!checked);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return "checkbox".equals(item.getType());
        }
    }


    /**
     * Edits a mobile, int or string rule; string rules get a number keyboard and a three-character
     * limit, which matches the zero-padding done on submit.
     */
    public class InputItemDelegate implements ItemViewDelegate<InstructRuleBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_instruction_input_item;
        }

        @Override
        public void convert(ViewHolder holder, InstructRuleBean ruleBean, int position) {
            holder.setText2(R.id.title_tv,ruleBean.getKey());
            ClearEditText input = holder.getView(R.id.input_editText);
            if("string".equals(ruleBean.getType())){
                //数字键盘且限制长度3位
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filter = { new InputFilter.LengthFilter(3) };
                input.setFilters(filter);
            }
            // The divider is hidden only under the last rule row.
            if(position == ruleBeans.size() - 1){
                holder.setVisible(R.id.line, false);
            }else{
                holder.setVisible(R.id.line, true);
            }
            // Each text change stores the trimmed text under this row's position, which submit
            // later reads by rule index.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String inputValue = input.getText().toString().trim();
                    LogUtils.d(">>>>>"+inputValue);
                    textValues.put(position,inputValue);
                }
            });
        }

        @Override
        public boolean isForViewType(InstructRuleBean item, int position) {
            return "mobile".equals(item.getType()) || "int".equals(item.getType()) || "string".equals(item.getType());
        }
    }

    /**
     * Turns a JSON array of objects with string key and value fields into option items; empty or
     * null input gives an empty list, and on a JSONException the items parsed before it are kept.
     * Example: [{"key":"On","value":"1"}] gives one item with key On and value 1.
     */
    public final List<InstructionSelectItem> parseSelectItems(String value){
        List<InstructionSelectItem> list = new ArrayList<>();
        if(!TextUtils.isEmpty(value)){
            try {
                JSONArray jsonArray = new JSONArray(value);
                for(int i=0;i<jsonArray.length();i++){
                    InstructionSelectItem bean = new InstructionSelectItem();//用实体类接收
                    JSONObject eachVal = jsonArray.getJSONObject(i);
                    String key = (String) eachVal.get("key");
                    String val = (String) eachVal.get("value");

                    bean.setKey(key);
                    bean.setValue(val);

                    list.add(bean);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public final void setDrawableEnd(TextView textView, int resId){
        Drawable iconDrawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the icon is given its minimum size
        // first; it then sits at the end of the text.
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, iconDrawable, null);
    }

    public final void refreshTimeFields(){
    }
}
