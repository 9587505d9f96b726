/*
 * Fetches a JSON document from a fixed address when created and logs two values from it:
 * page.count and the "1" field of the first entry in data. The aspect advice is run around
 * onCreate.
 */
package com.ww.track.activity;

import android.app.Activity;
import android.os.Bundle;

import app.track.aspect.ActivityAspect;

import util.Logger;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

// 测试
public class TestActivity extends Activity {
    /**
     * Static join point for onCreate(Bundle), built once by initJoinPoints from the static
     * initializer.
     */
    public static JoinPoint.StaticPart onCreateJoinPoint;

    public int pageSize = 20;
    public int pageNumber = 1;
    public int pageLimit = 10;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TestActivity.java", TestActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.ww.track.activity.TestActivity", "android.os.Bundle", "savedInstanceState",
                        "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point carries savedInstanceState as its argument; the advice in finally
            // runs once subscribe returns, not when the response arrives.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            try {
                super.onCreate(savedInstanceState);

                String urlString = "http://203.0.113.145:8080/test/test.json";

                RetrofitProvider.getService()
                        .getUrlContent(urlString)
                        .compose(RxTransformers.applySchedulers(getApplicationContext()))
                        .subscribe(new NetworkObserver<ResponseBody>(getApplicationContext()){
                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                // Expects a body shaped like
                                // {"page":{"count":N},"data":[{"1":...}]}. A missing key, wrong
                                // type, empty data array or read error lands in the catch and is
                                // only printed, so nothing after the failing step is logged.
                                try {
                                    String content = responseBody.string();

                                    JSONObject root = new JSONObject(content);
                                    JSONObject page = root.getJSONObject("page");
                                    int count = page.getInt("count");
                                    Logger.log("count:" + count);

                                    JSONArray data = root.getJSONArray("data");
                                    JSONObject object = data.getJSONObject(0);
                                    String value = object.getString("1");
                                    Logger.log("first:" + value);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
