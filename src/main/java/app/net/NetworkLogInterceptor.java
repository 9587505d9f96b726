/*
 * Logs every API call into two stores. intercept times the call and writes one timing row through
 * recordApiTime, including for calls that throw, which are then rethrown. For completed calls,
 * saveJournal builds text copies of the request parameters and the JSON response. It saves a
 * journal entry only when the status is not 200 or the round trip took over 5 seconds. URLs
 * containing a fixed literal also feed NetworkRecorder.finishRecord.
 */
package app.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.JournalBean;
import com.ww.databaselibrary.entity.ApiTimeBean;
import com.ww.databaselibrary.utils.DataBaseUtils;

import device.DeviceInfo;
import app.geo.MapConfig;
import util.PreferenceHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * API请求 保存数据 的拦截器
 */

public class NetworkLogInterceptor implements Interceptor {

    public ExecutorService executor = Executors.newCachedThreadPool();

    public List<ApiTimeBean> apiTimes = new ArrayList<>();

    /**
     * 把所有的List路径进行合并拼接，生成最终的路径
     */
    public final String joinPathSegments(Request request) {
        List<String> pathSegs = request.url().pathSegments();
        StringBuilder sb = new StringBuilder();
        for (String seg : pathSegs) {
            sb.append(seg).append("/");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 保存数据
     */
    public final void saveJournal(Request request, Response response) throws IOException {
        //先用UTF-8
        Charset charset = Charset.forName("UTF-8");
         //请求出入参数字符串
        StringBuilder paramSb = new StringBuilder();
        //请求的方式
        String method = request.method();
        // GET parameters come from the URL query: each name with its first value, joined as
        // key=value&, so ?a=1&b=2 gives "a=1&b=2&".
        if (TextUtils.equals(method, "GET")) {
            HttpUrl httpUrl = request.url();
            Set<String> queryParStrSet = httpUrl.queryParameterNames();
            for (String key : queryParStrSet) {
                String value = httpUrl.queryParameter(key);
                paramSb.append(key).append("=").append(value).append("&");

            }
        } else {
            // Other methods read the body. Bodies whose contentLength is under 5000, which
            // includes an unknown length of -1, are copied into a separate Buffer so that the
            // request that is actually sent is left alone.
            RequestBody requestBody = request.body();
            if (requestBody.contentLength() < 5000) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    if (TextUtils.equals(mediaType.type(), "text")) {
                        charset = mediaType.charset(charset);
                        paramSb.append(buffer.readString(charset));
                    } else if (TextUtils.equals(mediaType.type(), "application")) {
                        charset = mediaType.charset(charset);
                        paramSb.append(buffer.readString(charset));
                    }
                }else{
                    paramSb.append("非文本参数或者无参数");
                }
            }else{
                paramSb.append("参数太长不打印");
            }
        }


        // Only JSON subtypes are captured. source.request buffers the whole body, and clone reads
        // a copy, so the caller can still consume the body afterwards.
        ResponseBody responseBody = response.body();
        String string="";
        MediaType mediaType = responseBody.contentType();
        if (mediaType!=null&&TextUtils.equals(mediaType.subtype(), "json")){
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            if (mediaType != null) {
                charset = mediaType.charset(charset);
            }
            if (charset != null) {
                string=buffer.clone().readString(charset);
                // Responses longer than 5000 characters are replaced with a placeholder rather
                // than stored.
                if (string.length()>5000){
                    string = "文本太长不写入缓存";
                }
            }else{
                string = "非文本类型";
            }

        }else{
            string = "非文本类型或者没有数据";
        }

        // These are OkHttp's send and receive timestamps. For example, sent at 1000 and received
        // at 6500 gives 5500 ms, which is over 5000, so even a 200 response is journalled.
        long requestStartTime=response.sentRequestAtMillis();
        long responseTime=response.receivedResponseAtMillis();

        String res = string;
        //请求时间毫秒值
        long timeMills=responseTime - requestStartTime;
        //响应码
        int code = response.code();
        String params=paramSb.toString();
        String urlstr= request.url().toString();
        // A call is journalled only when it failed or was slow; a fast 200 produces no entry here.
        // The entry is stored as Gson JSON.
        if (200!=code||timeMills>5000){
            JournalBean journalBean=new JournalBean();
            journalBean.setUrlStr(urlstr);
            journalBean.setParamStr(params);
            journalBean.setResponseTime(timeMills);
            journalBean.setJsonStr(res);
            journalBean.setMethod(method);
            journalBean.setHttpCode(code);
            journalBean.setStartTime(requestStartTime);
            journalBean.setEndTime(responseTime);
            DataBaseUtils.saveApiLog(new Gson().toJson(journalBean));

        }
    }

    /**
     * Writes one timing row per call. Status 0 with an error message marks a call that threw. Any
     * status other than 200 forces the cost to -1, so only successful calls carry a duration.
     * Language and IP come from PreferenceHelper, and errors are printed and swallowed.
     */
    public final void recordApiTime(Request request, String str, int i, long j, long j2) {
        try {

            String lang = PreferenceHelper.getInstance().getString("language");

            String string = PreferenceHelper.getInstance().getString("DEVICE_IP_ADDRESS");
            ApiTimeBean apiTimeBean = new ApiTimeBean();
            apiTimeBean.setUrl(joinPathSegments(request));
            apiTimeBean.setStatusCode(i);
            apiTimeBean.setMethod(request.method());
            if (i != 200) {
                j2 = -1;
            }
            apiTimeBean.setCostMillis(j2);
            apiTimeBean.setRequestStartTime(j);
            apiTimeBean.setErrorMsg(str);
            apiTimeBean.setAppType(MapConfig.NO_VALUE);
            apiTimeBean.setAppVersion(AppUtils.getAppVersionName());
            apiTimeBean.setDeviceModel(DeviceInfo.getDeviceModel());
            apiTimeBean.setLang(lang);
            apiTimeBean.setIp(string);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // The SDK version is stored as a string by appending it to an empty builder.
            sb.append(DeviceInfo.getSdkVersion());
            apiTimeBean.setSdk(sb.toString());
            DataBaseUtils.saveApiTimeLog(apiTimeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The clock is read before proceeding, so the cost covers everything further down the
        // chain. This differs from the send and receive timestamps that saveJournal uses.
        long startTime = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(chain.request());
            recordApiTime(request, (String) null, response.code(), startTime, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            // A call that throws is recorded with status 0 and cost -1, and the same exception is
            // rethrown so the subscriber still sees it.
            recordApiTime(request, e.getMessage(), 0, startTime, -1);
            e.printStackTrace();
            throw e;
        }

        // Journal failures are swallowed here so the response is still returned.
        try {
            saveJournal(request, response);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Only URLs containing this fixed literal are reported to NetworkRecorder, and the
            // empty catch ignores any error the recorder raises.
            if (request.url().toString().contains("894758493847409")) {
                long sentRequestAtMillis=response.sentRequestAtMillis();
                long responseTime=response.receivedResponseAtMillis();
                NetworkRecorder.finishRecord(response.code(),responseTime - sentRequestAtMillis,sentRequestAtMillis,responseTime);
            }
        }catch (Exception e){}

        return response;
    }

}
