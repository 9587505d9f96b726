/*
 * Fetches home-screen statistics from the enterprise REST endpoints and hands them to an
 * OnHttpResultListener, and caches long-alarm flags from the alarm type list. Each public method
 * builds a request through RetrofitUtil, composes it with RxHelper.observableIO2Main and handles
 * the outcome in a ProgDiagObserver. Alarm summary results pass through getAlarmHandleData. That
 * method uses the name/id pairs from getIdToTypeConfigData to build one entry per configured alarm
 * type, then merges several type pairs into combined entries at fixed list positions. Both
 * alarm-statistics requests use the same seven-day window, which ends at the next local midnight.
 */
package com.ww.track.model;

import android.content.Context;

import util.PreferenceHelper;
import com.welrodor.utils.common.LogUtils;
import com.ww.appcore.bean.AlarmSummaryBean;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.HomeDevTjBean;
import com.ww.appcore.bean.OrgUserHomeStatistics;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.appcore.net.utils.ProgDiagObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.appcore.net.utils.RxHelper;
import com.ww.track.R;
import com.ww.track.utils.LanguageUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HomeModel extends BaseModel {

    public HomeModel(Context context){
        super(context);
    }

    /**
     * 获取首页设备统计数据
     *
     */
    public void getDeviceStatistics(OnHttpResultListener onHttpResultListener) {
       // Delivers the statistics only for a non-null body whose device count is not -1. Otherwise,
       // and on failure, the listener is never called, so callers cannot count on a result
       // arriving.
       RetrofitUtil.getNetSrvice().getOrgUserHomeInfo("rest/app/enterprise/home/statistics")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new ProgDiagObserver<OrgUserHomeStatistics>(context, true) {

                    @Override
                    public void onSuccess(OrgUserHomeStatistics info) {
                        try {
                            if(info!=null && info.getDeviceCount()!=-1) {
                                if(onHttpResultListener!=null){
                                    onHttpResultListener.onResult(info);
                                }
                            }
                        }catch (Exception e){
                            // Exceptions thrown by the listener are caught and printed here rather
                            // than propagating out of onSuccess.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * 获取设备告警统计数据
     *
     */
    public void getAlarmStatistics(OnHttpResultListener onHttpResultListener) {

       // Shifts the current time by the raw zone offset, rounds it down to a day boundary and adds
       // one day. For example, in UTC, 1,700,000,000,000 ms gives day 19675 and an end of
       // 19676 * 86,400,000 = 1,699,977,600,000 + 86,400,000.
       long todayEndTime =  (((System.currentTimeMillis()+TimeZone.getDefault().getRawOffset())/(1000*60*60*24))*1000*60*60*24)+1000*60*60*24;
       // Start is seven days (604,800,000 ms) before the end. Both subtract the zone offset again,
       // so they are UTC instants of local midnights. With a zero offset and todayEndTime
       // 1,700,006,400,000, this gives end 1,700,006,400,000 and start 1,699,401,600,000.
       long startTime = todayEndTime- TimeZone.getDefault().getRawOffset() - (7*24*60*60*1000);
       long endTime = todayEndTime- TimeZone.getDefault().getRawOffset();

        // Both times are sent in whole seconds (ms / 1000), so the example above becomes
        // startTime=1699401600&endTime=1700006400.
        String  url = "rest/app/enterprise/home/alarm/statistic/v3"+"?startTime="+(startTime/1000)+"&endTime="+(endTime/1000);
        RetrofitUtil.getNetSrvice().getOrgUserHomeAlarmSummary(url)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AlarmSummaryBean>(context, false) {

                    @Override
                    public void onSuccess(AlarmSummaryBean data) {
                        if (data != null) {
                            // The result is passed on only for result code 0 with at least one
                            // entry, so getAlarmHandleData never sees an empty list, for which its
                            // matching loop would add nothing.
                            if(data.getResultBean().getCode()==0 && data.getBeanList().size()>0) {
                               List<HomeDevTjBean>  alarmHandleData = getAlarmHandleData(data.getBeanList());
                               if(alarmHandleData!=null){
                                   if(onHttpResultListener!=null){
                                       onHttpResultListener.onResult(alarmHandleData);
                                   }
                               }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * 获取设备告警统计数据
     *
     */
    public void getAlarmStatisticsAll(OnHttpResultListener onHttpResultListener) {

        // Uses the same seven-day window as getAlarmStatistics plus the API language code, but
        // hands back the OrgUserHomeStatisticsAll body without any merging.
        String lang = LanguageUtils.getLanguageToApi();
        long todayEndTime =  (((System.currentTimeMillis()+TimeZone.getDefault().getRawOffset())/(1000*60*60*24))*1000*60*60*24)+1000*60*60*24;
        long startTime = todayEndTime- TimeZone.getDefault().getRawOffset() - (7*24*60*60*1000);
        long endTime = todayEndTime- TimeZone.getDefault().getRawOffset();

        String  url = "rest/app/enterprise/home/statistics/v3"+"?lang="+lang+"&startTime="+(startTime/1000)+"&endTime="+(endTime/1000);

        RetrofitUtil.getNetSrvice().getOrgUserHomeAlarmSummaryAll(url)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new ProgDiagObserver<OrgUserHomeStatisticsAll>(context, false) {

                    @Override
                    public void onSuccess(OrgUserHomeStatisticsAll data) {
                        // Every outcome calls the listener, so it must be non-null. It receives
                        // the body on result code 0. It receives null for a missing body, a
                        // missing result bean or any other code, and null again on failure.
                        if (data != null && data.getResultBean()!=null && data.getResultBean().getCode()==0) {
                           onHttpResultListener.onResult(data);
                        }else{
                            onHttpResultListener.onResult(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        onHttpResultListener.onResult(null);
                    }
                });
    }



    /**
     * Caches, per alarm type, whether long alarms are needed. Nothing is returned to the caller,
     * and on failure the cache keeps its earlier values.
     */
    public void getLongAlarmSetting(){
        RetrofitUtil.getNetSrvice().getLongAlarmType(LanguageUtils.getLanguageToApi())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new ProgDiagObserver<AlarmTypeBean>(context, false) {

                    @Override
                    public void onSuccess(AlarmTypeBean data) {
                        // 告警类型
                        if (data != null) {
                            List<AlarmTypeBean.AlarmType> alarmTypes = data.getBeanList();
                            if(alarmTypes!=null && !alarmTypes.isEmpty()){
                                for(int i=0;i<alarmTypes.size();i++){
                                    AlarmTypeBean.AlarmType  bean = alarmTypes.get(i);
                                    // Key is LongAlarm followed by the type id; for example, type
                                    // 5 writes LongAlarm5.
                                    PreferenceHelper.get().setCache("LongAlarm"+bean.getAlarmTypeId(),Boolean.valueOf(bean.isNeedAlarm()));
                                // Type 36's flag is also written to LongAlarm37 and LongAlarm38.
                                // If the list also holds types 37 or 38, whichever entry comes
                                // later in the list decides their stored value.
                                if(bean.getAlarmTypeId()==36){
                                    PreferenceHelper.get().setCache("LongAlarm37",Boolean.valueOf(bean.isNeedAlarm()));
                                    PreferenceHelper.get().setCache("LongAlarm38",Boolean.valueOf(bean.isNeedAlarm()));
                                }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("getAlarmTypes ==>"+msg);
                    }
                });
    }





   /**
    * Builds the home alarm list in two steps. First it makes one entry per configured type, in
    * resource order, with the server count or 0. Then it folds types 16/17, 18/19 and 22/23 into
    * combined entries. Every bean must carry an alarm type bean.
    */
   private List<HomeDevTjBean> getAlarmHandleData(List<AlarmSummaryBean.BeanListBean> beans) {

        String[][] config = getIdToTypeConfigData();
        if(config==null){
            return null;
        }
        String[] alarmNameRes = config[0];
        String[] alarmIds = config[1];
        List<HomeDevTjBean> alarmList = new ArrayList<>();
        List<HomeDevTjBean> allAlarmList = new ArrayList<>();

        //根据告警id给每一个告警分类赋值
        for (int j = 0; j < alarmIds.length; j++) {
            // Each configured id must parse as an integer, or parseInt throws
            // NumberFormatException.
            int alarmId = Integer.parseInt(alarmIds[j]);
            for (int i = 0; i < beans.size(); i++) {
                // The first bean with a matching id supplies the count; later beans with the same
                // id are ignored.
                if (alarmId == beans.get(i).getAlarmTypeBean().getAlarmTypeId()) {
                    HomeDevTjBean proBean = new HomeDevTjBean(alarmNameRes[j], beans.get(i).getAlarmCount(), alarmId, true);
                    allAlarmList.add(proBean);
                    break;
                }
                // Reaching the last bean without a match adds a zero-count entry. A match on the
                // last bean has already broken out of the loop, so each configured id yields
                // exactly one entry.
                if (i == beans.size() - 1) {
                    HomeDevTjBean proBean = new HomeDevTjBean(alarmNameRes[j], 0, alarmId, true);
                    allAlarmList.add(proBean);
                }
            }
        }

        String lang = Locale.getDefault().getLanguage();

        // Counts of the types merged below. A type absent from the config stays 0, and if an id is
        // configured twice, the later entry's count wins.
        int alarm_16 =0;
        int alarm_17 =0;
        int alarm_18 =0;
        int alarm_19 =0;
        int alarm_22 =0;
        int alarm_23 =0;


        Iterator<HomeDevTjBean> it = allAlarmList.iterator();
        while (it.hasNext()) {
            HomeDevTjBean x = it.next();
            switch (x.alarmId){
                case 21:
                    // Type 21 is kept only when LanguageUtils.isInnerAppChina() is true; otherwise
                    // it is removed.
                    if(!LanguageUtils.isInnerAppChina())
                    it.remove();
                    break;
                // Cases 16 to 23 remove the entry and keep its count for the combined entries.
                // Removing through the iterator avoids a ConcurrentModificationException.
                case 16:
                    alarm_16 =x.alarmCount;
                    it.remove();
                    break;
                case 17:
                    alarm_17 =x.alarmCount;
                    it.remove();
                    break;
                case 18:
                    alarm_18 =x.alarmCount;
                    it.remove();
                    break;
                case 19:
                    alarm_19 =x.alarmCount;
                    it.remove();
                    break;
                case 22:
                    alarm_22 =x.alarmCount;
                    it.remove();
                    break;
                case 23:
                    alarm_23 =x.alarmCount;
                    it.remove();
                    break;
            }
        }

        // The 16+17 entry goes to index 1, so at least one entry must remain after the removals,
        // or add throws IndexOutOfBoundsException. It takes the R.string.wl_alarm label and id 16
        // rather than a config name.
        allAlarmList.add(1,new HomeDevTjBean(getStringRes(R.string.wl_alarm), alarm_16+alarm_17, 16, true));

        // Both combined entries are always built but only inserted under the condition below.
        // Without it, the counts of types 18, 19, 22 and 23 do not appear in the list at all.
        HomeDevTjBean alanm_q_y = new HomeDevTjBean(getStringRes(R.string.czd_alarm), alarm_22+alarm_23, 22, true);
        HomeDevTjBean alanm_yslc = new HomeDevTjBean(getStringRes(R.string.qy_alarm), alarm_18+alarm_19, 18, true);

        // Insert indexes count on the list as already changed. With n remaining entries, index 5
        // needs n+1 ≥ 5 and index 7 needs n+2 ≥ 7, so at least five entries must remain. For
        // example, with n = 5, the 22+23 entry lands sixth and the 18+19 entry lands eighth, last
        // of eight.
        if(LanguageUtils.isInnerAppChina()){
            allAlarmList.add(5, alanm_q_y);
            allAlarmList.add(7, alanm_yslc);
        }


        //合并后的告警分类插入到固定位置，确定告警列表的顺序。
        return allAlarmList;
    }


    /**
     * Splits each R.array.alarmType item at commas into a display name (first field) and an id
     * (second field). For example, "Name,5" gives name Name and id 5. An item without a comma
     * throws ArrayIndexOutOfBoundsException, and fields after the second are ignored.
     */
    private String[][] getIdToTypeConfigData(){
        //告警分类id数据。第一组是id 对应的文字,用于显示,第二组是告警分类id
        String[] config = getResources().getStringArray(R.array.alarmType);
        String[] alarmNameRes = new String[config.length];
        String[] alarmIds = new String[config.length];
        for(int i=0;i<config.length;i++){
            String[] temp = config[i].split(",");
            alarmNameRes[i] = temp[0];
            alarmIds[i] = temp[1];
        }
        // Array.newInstance gives a 2 × n String array whose rows are then replaced. Row 0 holds
        // the names and row 1 the ids, aligned by position.
        String[][] result =(String[][])Array.newInstance(String.class,2,config.length);
        result[0] = alarmNameRes;
        result[1] = alarmIds;
        return result;
    }




}
