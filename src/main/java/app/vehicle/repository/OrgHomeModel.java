/*
 * Loads organisation home statistics and alarm-type switches through the Retrofit service, with
 * schedulers applied by RxTransformers and the stored language sent with each request.
 * fetchHomeStatistics asks for a window of seven local days and always reports to the consumer,
 * giving null on failure. Its observer is kept in request so that cancelRequests can dispose it.
 * fetchAlarmTypes stores each type's flag in PreferenceHelper under "LongAlarm" followed by the
 * type id.
 */
package app.vehicle.repository;

import android.content.Context;

import app.callback.ValueConsumer;
import util.Logger;
import util.PreferenceHelper;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.track.utils.LanguageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class OrgHomeModel extends BaseRepository{
    public OrgHomeModel(Context context) {
        super(context);
    }


    /** The statistics request in flight; cancelRequests disposes it. */
    public NetworkObserver<OrgUserHomeStatisticsAll> request;

    /**
     * Does nothing before the first statistics request; only the latest statistics observer is
     * held here, and alarm-type requests are not tracked.
     */
    public void cancelRequests() {
        if (request != null && request.disposable != null) {
            request.disposable.dispose();
        }
    }

    public void fetchHomeStatistics(ValueConsumer<OrgUserHomeStatisticsAll> consumer) {
        String lang = LanguageUtils.getStoredLanguage();
        long now = System.currentTimeMillis();
        // 86,400,000 ms.
        long millisInDay = 1000L * 60 * 60 * 24;
        // Floors now to a local day boundary using the zone's current offset, giving local
        // midnight of today expressed in UTC millis.
        long today = ((now + TimeZone.getDefault().getOffset(now)) / millisInDay * millisInDay) - TimeZone.getDefault().getOffset(now);
        // Next local midnight, the end of the window.
        long todayLast = today + millisInDay;


        // The window runs from six days before today's midnight up to tomorrow's, sent in seconds.
        // For example, with today = 864,000,000 ms, startTime is (864,000,000 − 518,400,000)/1000
        // = 345,600 and endTime is 950,400,000/1000 = 950,400.
        String url = "rest/app/enterprise/home/statistics/v3?lang=" + lang + "&startTime=" + (today - 6 * millisInDay) / 1000L + "&endTime=" + todayLast / 1000L;
        RetrofitProvider.getService()
                .getOrgHomeStatisticsByUrl(url)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(request = new NetworkObserver<OrgUserHomeStatisticsAll>(context, false) {
                    @Override
                    public void onSuccess(OrgUserHomeStatisticsAll info) {
                        // Only a result bean with code 0 counts as success; a missing body, a
                        // missing bean or any other code gives the consumer null.
                        if (info != null && info.getResultBean() != null && info.getResultBean().getCode() == 0)
                            consumer.accept(info);
                        else
                            consumer.accept(null);
                    }

                    @Override
                    public void onFailure(String erroMsg) {
                        Logger.log(erroMsg);
                        // Failure also reaches the consumer as null, so callers handle one null
                        // path for every failure case.
                        consumer.accept(null);
                    }
                });
    }


    //获取报警开关
    public void fetchAlarmTypes(){
        String lang = LanguageUtils.getStoredLanguage();
        // Empty map, so no query parameters beyond the language are sent.
        HashMap<String, String> params = new HashMap<>();
        RetrofitProvider.getService()
                .getLongAlarmTypes(lang, params)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new NetworkObserver<AlarmTypeBean>(context, false) {
                    @Override
                    public void onSuccess(AlarmTypeBean response) {
                        if (response == null) {
                            return;
                        }

                        List<AlarmTypeBean.AlarmType> beanList = response.getBeanList();
                        // A null or empty list leaves every stored switch unchanged.
                        if (beanList == null || beanList.isEmpty()) {
                            return;
                        }

                        for (int i = 0; i < beanList.size(); i++) {
                            AlarmTypeBean.AlarmType bean = beanList.get(i);
                            // For example, type id 12 is stored under "LongAlarm12".
                            PreferenceHelper.getInstance().putBoolean("LongAlarm" + bean.getAlarmTypeId(), bean.isNeedAlarm());
                            // type 36 also drives the switches for types 37 and 38
                            if (bean.getAlarmTypeId() == 36) {
                               PreferenceHelper.getInstance().putBoolean("LongAlarm37", bean.isNeedAlarm());
                               PreferenceHelper.getInstance().putBoolean("LongAlarm38", bean.isNeedAlarm());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String erroMsg) {
                        // Failures are only logged, and the stored switches keep their previous
                        // values.
                        Logger.log("getAlarmTypes ==>" + erroMsg);
                    }
                });
    }
}
