/*
 * Declares the app's HTTP endpoints for Retrofit, one abstract method per request, each returning
 * an RxJava 2 Observable that runs the call on subscription and emits the response converted to
 * the declared type. Callers pass parameters as query maps, form fields, path segments or prebuilt
 * RequestBody objects, and the Retrofit instance that creates the proxy supplies the base URL,
 * HTTP client and converters. No state is shared between methods. Several pairs target the same
 * endpoint with different parameter shapes or result types, so a change to one path may need the
 * same change in its twin.
 */
package app.network;

import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountLoginBean;
import com.ww.appcore.bean.AlarmDetailBean;
import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.AlarmSettingBean;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.AppVersionBean;
import com.ww.appcore.bean.AssociationAddBean;
import com.ww.appcore.bean.AssociationFenceRouteBean;
import com.ww.appcore.bean.AssociationLogBean;
import com.ww.appcore.bean.AssociationTypeBean;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.BlueToothPermission;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardRechargeJournal;
import com.ww.appcore.bean.CardRechargeJournalDetail;
import com.ww.appcore.bean.CardStaticBean;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.appcore.bean.CardSubmitInfo;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.ChannelInfo;
import com.ww.appcore.bean.City;
import com.ww.appcore.bean.CommonAdBean;
import com.ww.appcore.bean.CommonAlarmType;
import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.appcore.bean.DailyBean;
import com.ww.appcore.bean.DevListCount;
import com.ww.appcore.bean.DevTypeBean;
import com.ww.appcore.bean.DeviceBaseInfo;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.DeviceMileageBean;
import com.ww.appcore.bean.DeviceModelOfInstructBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.EmailTaskBean;
import com.ww.appcore.bean.FeedbackBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.HistoryInstructions;
import com.ww.appcore.bean.HistoryInstructionsV2;
import com.ww.appcore.bean.ImeiCheckResultBean;
import com.ww.appcore.bean.InformationSettingBean;
import com.ww.appcore.bean.InstructionResultBean;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.appcore.bean.InstructionsBeanV2;
import com.ww.appcore.bean.IpBean;
import com.ww.appcore.bean.LoginBean;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.MilesBean;
import com.ww.appcore.bean.OilBean;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.appcore.bean.PoiBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayLastTimeBean;
import com.ww.appcore.bean.ReportFormRecordBean;
import com.ww.appcore.bean.SearchDeviceBean;
import com.ww.appcore.bean.TaskDeviceHistoryBean;
import com.ww.appcore.bean.TaskInfoBean;
import com.ww.appcore.bean.TreeNumBean;
import com.ww.appcore.bean.UserInfo;
import com.ww.appcore.bean.homelist.DeviceAddressInfoBean;
import com.ww.appcore.bean.homelist.DeviceMileageInfoBean;
import com.ww.appcore.bean.homelist.ServerHomeListBean;
import com.ww.appcore.bean.paycustomer.PayAccountInfo;
import com.ww.appcore.bean.tempregister.RegisterVersion;
import com.ww.appcore.bean.travel.TravelDataStatusBean;
import com.ww.appcore.bean.travel.TravelInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Observable;

/**
 * Retrofit.create builds a proxy from these annotations. Because every method here returns
 * io.reactivex.Observable, that Retrofit needs an RxJava 2 call adapter, or invoking a method
 * throws IllegalArgumentException. A path that starts with a slash resolves from the host root and
 * drops any path in the base URL, while one without a slash is appended under it.
 */
public interface ApiService {

    /**
     * Each map entry is form-encoded into the POST body, and the Accept header asks for a JSON
     * reply that is parsed into LoginBean. A null map, key or value makes Retrofit throw
     * IllegalArgumentException before anything is sent.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);

    @Streaming
    @GET()
    Observable<ResponseBody> downloadStream(@Url String url);

    /**
     * Takes no parameters, and the BaseBean wrapper carries the UserInfo as its payload.
     */
    @GET("/rest/user/info")
    Observable<BaseBean<UserInfo>> getUserInfo();

    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<DevListCount> getDevListCountByUrl(@Url String url);

    /**
     * Same by-URL pattern as getDevListCountByUrl, but the whole reply is parsed as
     * AccountInfoBean.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<AccountInfoBean> getAccountInfoByUrl(@Url String url);

    /*--------------------------应用程序数据接口------------------------------*/

    /**
     * 获取更新的APP版本
     */
    @GET("/rest/app/version/new/appears")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<AppVersionBean>> getNewAppVersion(@QueryMap Map<String, String> params);

    /**
     * The payload inside BaseBean is a plain String, so any structure in it is left for the caller
     * to interpret.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<String>> getStringByUrl(@Url String url);

    /**
     * The payload is a list, which may be empty when the server has no settings to return.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<InformationSettingBean>>> getInformationSettingsByUrl(@Url String url);

    @GET("/rest/app/check/register/latest/system/version")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<RegisterVersion> getLatestRegisterVersion(@QueryMap HashMap<String, String> params);

    /**
     * By-URL fetch whose BaseBean payload is a list of CommonAlarmType.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<CommonAlarmType>>> getCommonAlarmTypesByUrl(@Url String url);

    /**
     * Each map entry becomes a query parameter. A null key or value throws
     * IllegalArgumentException rather than being skipped.
     */
    @GET("/rest/user")
    Observable<BaseBean<List<AccountLoginBean>>> getUserList(@QueryMap Map<String, String> params);
    /**
     * 修改子用户密码
     */
    @PUT("/rest/user/password/sub")
    Observable<BaseBean<String>> updateSubPassword(@Body RequestBody info, @Query("lang") String lang);

    /**
     * 同步语言
     */
    @POST("lang/sync/v2")
    Observable<ResponseBody> syncLanguage(@Body RequestBody body);


    /*---------------------无服务端数据接口------------------------------*/

    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ResponseBody> getRawByUrl(@Url String url);

    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ResponseBody> getUrlPayload(@Url String url);

    /**
     * Identical in request and result to getUrlPayload, and the buffered ResponseBody is left for
     * the caller to parse.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ResponseBody> getUrlContent(@Url String url);

    /**
     * Only the caller-supplied URL decides the source, and the reply is parsed directly into
     * IpBean.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<IpBean> getIpInfo(@Url String url);

    /**
     * A DELETE with no body: all identifying data travels in the query map, and the outcome comes
     * back as MessageResult.
     */
    @DELETE("/rest/account/cancellation")
    Observable<MessageResult> cancelAccount(@QueryMap Map<String, String> params);

    /**
     * Values in the map are Objects that Retrofit turns into strings with toString, so an Integer
     * 20 is sent as "20".
     */
    @GET("/rest/app/device/list/setting")
    Observable<BaseBean<ServerHomeListBean>> getDeviceListSetting(@QueryMap HashMap<String, Object> params);

    /**
     * Uses the same path as getDeviceListSetting but with POST, taking a body the caller has
     * already serialized. The server answers with the resulting ServerHomeListBean.
     */
    @POST("/rest/app/device/list/setting")
    Observable<BaseBean<ServerHomeListBean>> saveDeviceListSetting(@Body RequestBody params);

    /**
     * 获取省列表
     */
    @GET("/rest/common/city/province")
    Observable<City> getProvinceList();

    /**
     * 获取城市围栏
     */
    @GET("/rest/common/city/fence/{id}")
    Observable<City> getCityFence(@Path("id") String provinceCode);

    /**
     * 密码重置
     */
    @PUT("/rest/user/password/reset")
    Observable<BaseBean<String>> resetPassword(@QueryMap Map<String, String> params, @Query("lang") String lang);

    /**
     * The lang query parameter is left out of the URL when lang is null, while a null body throws
     * IllegalArgumentException.
     */
    @PUT("/rest/account/password")
    Observable<MessageResult> updatePassword(@Body RequestBody info, @Query("lang") String lang);

    /**
     * The caller builds the whole feedback RequestBody, and the reply is parsed as FeedbackBean.
     */
    @POST("/rest/app/feedback")
    Observable<FeedbackBean> submitFeedback(@Body RequestBody info);

    /*--------------------------公司系统数据接口------------------------------*/
    /**
     * 账号建档
     */
    @POST("/rest/account/client")
    Observable<AccountInfoBean> createClientAccount(@Query("lang") String lang, @Body RequestBody info);

    /**
     * 获取账户信息
     */
    @GET("/rest/account/client")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<Map<String, Object>>> getClientAccount(@QueryMap HashMap<String, String> params, @Query("lang") String lang);

    /**
     * 修改账户信息
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @PUT("/rest/account/client")
    Observable<BaseBean<String>> updateClientAccount(@Body RequestBody params, @Query("lang") String lang);

    /**
     * 获取账号角色权限
     */
    @GET("/rest/account/roles")
    Observable<DevicePermission> getAccountRoles(@Query("accountId") String accountId);

    /**
     * 获取账号开通信息
     */
    @GET("/rest/account/plan/info")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<PayAccountInfo>> getAccountPlanInfo(@QueryMap HashMap<String, String> params);

    /**
     * 账户信息开通
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("/rest/account/plan/create")
    Observable<BaseBean<String>> createAccountPlan(@Body RequestBody params);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @PUT("/rest/account/plan/edit")
    Observable<BaseBean<String>> editAccountPlan(@Body RequestBody params);

    /**
     * By-URL fetch for replay data, parsed straight into ReplayBean.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<ReplayBean> getReplayByUrl(@Url String url);


    /**
     * Both values are optional at the HTTP level. A null mapType or accountId simply drops that
     * parameter from the query string.
     */
    @GET("/rest/customize/poi/app")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<PoiBean>>> getPoiList(@Query("mapType") String mapType,
                                            @Query("accountId") String accountId);

    /**
     * 设置报警语音
     */
    @PUT("/rest/app/company/alarmtypes")
    Observable<MessageResult> updateAlarmTypes(@Body RequestBody info, @QueryMap Map<String, String> params);

    /**
     * 获取报警语音
     */
    @GET("/rest/app/alarm/list")
    Observable<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> params);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. With a base path of
     * /api/ the request goes to /api/rest/device/alarm/setting, while the slash-prefixed fence
     * paths below skip /api/.
     */
    @PUT("rest/device/alarm/setting")
    Observable<MessageResult> updateDeviceAlarmSetting(@Body RequestBody requestBody);
    /**
     * 删除围栏
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteFenceWithImei(@Path("fenceId") String id, @Query("imei") String imei);

    /**
     * 删除围栏
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteFence(@Path("fenceId") String id);
    /**
     * 获取围栏列表
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getFenceList(@QueryMap Map<String, String> params);
    /**
     * Same endpoint, verb and parameter shape as getFenceList, and it also returns FenceList.
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getDeviceFences(@QueryMap Map<String, String> params);
    /**
     * 创建一个围栏
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> createDeviceFence(@Body RequestBody info);

    /**
     * Identical request to createDeviceFence: POST of a caller-built body to the fence endpoint.
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> saveDeviceFence(@Body RequestBody info);

    /**
     * PUSH信息获取详细广告
     */
    @GET("/rest/app/push/detail")
    Observable<BaseBean<List<CommonAdBean>>> getPushDetailAds(@QueryMap Map<String, String> params);

    /**
     * The explicit lang is sent alongside the map entries. If the map also holds a "lang" key,
     * both copies appear in the query string, because Retrofit appends without de-duplicating.
     */
    @GET("/rest/app/company/longAlarmTypes")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<AlarmTypeBean> getLongAlarmTypes(@Query("lang") String lang, @QueryMap Map<String, String> params);

    /**
     * PUT counterpart of getLongAlarmTypes. The new settings go in the body and the identifying
     * values in the query map.
     */
    @PUT("/rest/app/company/longAlarmTypes")
    Observable<MessageResult> updateLongAlarmTypes(@Body RequestBody requestBody, @QueryMap Map<String, String> params);

    /**
     * The map entries are appended to the query of the caller-supplied URL, after any query string
     * that URL already contains.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<AlarmTypeBean> getAlarmTypeByUrl(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The answer is a string payload inside BaseBean, and the map supplies the location
     * parameters.
     */
    @GET("/rest/app/google/streetview/check")
    Observable<BaseBean<String>> checkStreetView(@QueryMap Map<String, String> params);

    /**
     * By-URL fetch parsed directly into OrgUserHomeStatisticsAll.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<OrgUserHomeStatisticsAll> getOrgHomeStatisticsByUrl(@Url String url);

    /**
     * Each device row comes back as a string-to-string map, so field names and value formats are
     * fixed only by the server's JSON.
     */
    @GET("/rest/app/device/page")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<HashMap<String, String>>>> getDevicePage(@QueryMap HashMap<String, String> params);

    /**
     * Same path and result shape as getDevicePage, but the filter is sent as a POST body rather
     * than as query parameters.
     */
    @POST("/rest/app/device/page")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<HashMap<String, String>>>> queryDevicePage(@Body RequestBody info);

    /**
     * Mixes a separate lang parameter with the map entries, and the payload is a list of IMEI
     * strings.
     */
    @GET("/rest/app/imei/list")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<String>>> getImeiList(@Query("lang") String lang, @QueryMap HashMap<String, String> params);

    /**
     * 获取指令信息
     */
    @GET("/rest/device/type/redirect/instruction")
    Observable<BaseBean<DeviceModelOfInstructBean>> getDeviceModelInstruct(@QueryMap HashMap<String, Object> params);

    /**
     * 发送指令任务
     */
    @POST("/rest/instruction/task")
    Observable<BaseBean<String>> createInstructionTask(@Query("lang") String lang, @Body RequestBody body);

    /**
     * Shares its path with createInstructionTask. Only the verb differs, PUT instead of POST.
     */
    @PUT("/rest/instruction/task")
    Observable<BaseBean<String>> updateInstructionTask(@Query("lang") String lang, @Body RequestBody body);

    /**
     * 重新发送
     */
    @POST("/rest/instruction/task/resend")
    Observable<BaseBean<String>> resendInstructionTask(@Query("lang") String lang, @Body RequestBody body);

    /**
     * 取消任务
     */
    @POST("/rest/instruction/task/cancel")
    Observable<BaseBean<String>> cancelInstructionTask(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * 发送指令
     */
    @POST("/rest/instruction/send/with/response")
    Observable<InstructionResultBean> sendInstructionWithResponse(@Query("lang") String lang, @Body RequestBody body);

    /**
     * 查询指令
     */
    @Deprecated
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBean> getInstructionsByImeiLegacy(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * The fixed platformType=2 stays in the path, and lang is appended after it. For imei 123 and
     * lang en the request is /rest/instruction/123?platformType=2&lang=en. The imei is URL-encoded
     * as a path segment, and null throws. It shares the endpoint with getInstructionsByImeiLegacy
     * and differs only in the result class.
     */
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBeanV2> getInstructionsByImei(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * Same endpoint and parameters as getInstructionHistory, but the JSON is parsed into
     * HistoryInstructionsV2.
     */
    @GET("/rest/instruction/history")
    Observable<HistoryInstructionsV2> getInstructionHistoryV2(@QueryMap Map<String, String> params);

    /**
     * POST of a caller-serialized body, whose only result is a string payload in BaseBean.
     */
    @POST("/rest/location/cache")
    Observable<BaseBean<String>> uploadLocationCache(@Body RequestBody body);

    /**
     * Older result class for the history endpoint also used by getInstructionHistoryV2.
     */
    @GET("/rest/instruction/history")
    Observable<HistoryInstructions> getInstructionHistory(@QueryMap Map<String, String> params);

    /**
     * 查询指令权限
     */
    @GET("/rest/instruction/permissions")
    Observable<BaseBean<Boolean>> getInstructionPermission(@QueryMap Map<String, String> params);


    /**
     * 查询任务列表
     */
    @GET("/rest/instruction/task/list")
    Observable<BaseBean<List<TaskInfoBean>>> getInstructionTaskList(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * 查询任务详情
     */
    @GET("/rest/instruction/task/info")
    Observable<BaseBean<TaskInfoBean>> getInstructionTaskInfo(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * 查询任务详情列表
     */
    @GET("/rest/instruction/task/detail/list")
    Observable<BaseBean<List<TaskInfoBean>>> getInstructionTaskDetailList(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * 查询任务历史列表
     */
    @GET("/rest/instruction/task/history/list")
    Observable<BaseBean<List<TaskDeviceHistoryBean>>> getTaskHistoryList(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /*
     * 获取上一次轨迹查询结束时间
     * */
    @GET("/rest/device/track/last/time")
    Observable<BaseBean<ReplayLastTimeBean>> getLastReplayTime(@QueryMap Map<String, String> params);

    /**
     * 导出轨迹
     */
    @GET("/rest/app/track/export/{imei}")
    Observable<BaseBean<String>> exportTrack(@Path("imei") String path, @QueryMap Map<String, String> info);

    /**
     * The value fills the {imei} segment and is percent-encoded, so a slash inside it becomes %2F
     * instead of a new path level.
     */
    @GET("/rest/device/brief/{imei}")
    Observable<DeviceBriefBean> getDeviceBrief(@Path("imei") String uniqued);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. A null content
     * omits the parameter, and the reply is a bare JSON array of results.
     */
    @GET("rest/device/search/blend")
    Observable<List<SearchDeviceBean>> searchDevices(@Query("content") String content);

    /*
     * 实时位置
     * */
    @GET("/rest/device/realtime/location")
    Observable<DeviceDetailBean> getRealtimeLocationDetail(@QueryMap Map<String, String> map);

    /**
     * Same request as getRealtimeLocationDetail, but it returns the buffered raw body so the
     * caller can parse it without DeviceDetailBean.
     */
    @GET("/rest/device/realtime/location")
    Observable<ResponseBody> getRealtimeLocationRaw(@QueryMap Map<String, String> map);
    /**
     * The Content-Type header replaces the RequestBody's own media type, and the raw reply is left
     * for the caller to read.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("/rest/device/locationshare")
    Observable<ResponseBody> shareDeviceLocation(@Body RequestBody info);

    /**
     * 停车时间统计
     */
    @GET("rest/device/statistics/stay")
    Observable<MilesBean> getStayStatistics(@Query("imei") String imei,
                                     @Query("startTime") String startBjTime,
                                     @Query("endTime") String endBjTime,
                                     @Query("fillAddress") String fillAddress,
                                     @Query("lang") String lang);

    /**
     * 行程数据
     */
    @GET("rest/device/statistics/miles")
    Observable<MilesBean> getMilesStatistics(@Query("zoneId") String zoneId,
                                      @Query("imei") String imei,
                                      @Query("startTime") String startBjTime,
                                      @Query("endTime") String endBjTime,
                                      @Query("lang") String lang);

    /**
     * 油量数据
     */
    @GET("rest/oil/detail/list")
    Observable<BaseBean<List<OilBean>>> getOilDetailList(@Query("isTakeSub") String isTakeSub,
                                                  @Query("imeis") String imeis,
                                                  @Query("accountId") String accountId,
                                                  @Query("startTime") String startBjTime,
                                                  @Query("endTime") String endBjTime,
                                                  @Query("currentPage") String currentPage,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("lang") String lang);

    /**
     * Same shape as getStayStatistics but without fillAddress, and unlike getMilesStatistics it
     * sends no zoneId. Parameter names such as startBjTime map to startTime on the wire.
     */
    @GET("rest/device/statistics/acc")
    Observable<MilesBean> getAccStatistics(@Query("imei") String imei,
                                    @Query("startTime") String startBjTime,
                                    @Query("endTime") String endBjTime,
                                    @Query("lang") String lang);

    /**
     * Paging values are passed as strings, so a page size of 20 must be given as "20". A null page
     * or size drops that parameter.
     */
    @GET("rest/device/run/daily")
    Observable<DailyBean> getDailyRunStats(@Query("imei") String imei,
                                    @Query("startTime") String startBjTime,
                                    @Query("endTime") String endBjTime,
                                    @Query("currentPage") String currentPage,
                                    @Query("pageSize") String pageSize,
                                    @Query("lang") String lang);

    /**
     * 查询报表列表
     */
    @GET("/rest/report/task/list")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<List<ReportFormRecordBean>>> getReportTaskList(@QueryMap HashMap<String, String> params);

    /**
     * 查询报表记录
     */
    @GET("rest/report/task/do/task")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<EmailTaskBean> getReportTask(@Query("reportTaskId") String reportTaskId, @Query("lang") String lang);

    /**
     * 创建报表任务
     */
    @POST("rest/report/task/add")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<EmailTaskBean> addReportTask(@Body RequestBody params);

    /**
     * DELETE with the IMEI as a percent-encoded path segment and no body.
     */
    @DELETE("/rest/device/delete/pretend/{imei}")
    Observable<BaseBean<String>> deletePretendDevice(@Path("imei") String imei);

    /**
     * The caller supplies the serialized webhook definition, and the check result is a string
     * payload.
     */
    @POST("/rest/event/webhook/inspect")
    Observable<BaseBean<String>> inspectWebhook(@Body RequestBody info);

    /**
     * Map values are converted with toString, and the reply lists scope entries as
     * AssociationFenceRouteBean.
     */
    @GET("/rest/event/scope/list")
    Observable<BaseBean<List<AssociationFenceRouteBean>>> getEventScopeList(@QueryMap HashMap<String, Object> params);

    /**
     * Same query-map pattern, returning the available event types as AssociationTypeBean items.
     */
    @GET("/rest/event/types")
    Observable<BaseBean<List<AssociationTypeBean>>> getEventTypes(@QueryMap HashMap<String, Object> params);

    /**
     * Query-map listing whose items reuse AssociationAddBean, the same class getEventDetail
     * returns for a single event.
     */
    @GET("/rest/event/list")
    Observable<BaseBean<List<AssociationAddBean>>> getEventList(@QueryMap HashMap<String, Object> params);

    @POST("/rest/event/state/{id}")
    Observable<BaseBean<String>> updateEventState(@Path("id") String eventId, @QueryMap HashMap<String, Object> params);

    /**
     * Shares /rest/event/{id} with getEventDetail, and the HTTP verb alone selects deletion.
     */
    @DELETE("/rest/event/{id}")
    Observable<BaseBean<String>> deleteEvent(@Path("id") String eventId);

    /**
     * Same path template as deleteEvent, but a GET returning one AssociationAddBean.
     */
    @GET("/rest/event/{id}")
    Observable<BaseBean<AssociationAddBean>> getEventDetail(@Path("id") String eventId);

    /**
     * Query-map listing of event log entries as AssociationLogBean.
     */
    @GET("/rest/event/log/list")
    Observable<BaseBean<List<AssociationLogBean>>> getEventLogList(@QueryMap HashMap<String, Object> params);

    /**
     * Takes no parameters, and the template comes back as a string payload.
     */
    @GET("/rest/event/push/message/template")
    Observable<BaseBean<String>> getPushMessageTemplate();

    /**
     * Despite the parameter name, the argument is an already-built RequestBody and is sent
     * unchanged.
     */
    @POST("/rest/event/create")
    Observable<BaseBean<String>> createEvent(@Body RequestBody jsonStr);

    /**
     * Returns report choices as key-value beans, with map values converted by toString.
     */
    @GET("/rest/report/task/all/report")
    Observable<BaseBean<List<CommonKeyValueBean>>> getAllReportKeyValues(@QueryMap HashMap<String, Object> params);

    /**
     * Same endpoint and verb as updateDeviceBrief. Argument order differs, which does not change
     * the request.
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> saveDeviceBrief(@Query("lang") String lang, @Body RequestBody params);

    @GET("/rest/device/track/{imei}/travel/v3")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<TravelInfo>> getTravelInfo(@Path("imei") String uniqued, @QueryMap HashMap<String, String> params);


    /**
     * The POST returns the camera channel list rather than a plain status.
     */
    @POST("/rest/iop/camera/send")
    Observable<BaseBean<List<ChannelInfo>>> sendCameraCommand(@Body RequestBody params);

    /**
     * Query-map lookup returning the same ChannelInfo list type as sendCameraCommand.
     */
    @GET("/rest/iop/camera/channel")
    Observable<BaseBean<List<ChannelInfo>>> getCameraChannels(@QueryMap HashMap<String, Object> params);

    /**
     * Identical in path, verb, parameters and result to getDeviceMileage.
     */
    @GET("/rest/device/mileage")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<DeviceMileageBean>> getDeviceMileageByParams(@QueryMap Map<String, String> params);

    /**
     * Explicit lang plus map entries, and the payload is a single RenewalInfoBean.
     */
    @GET("/rest/app/renewal/tips")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<RenewalInfoBean>> getRenewalTips(@Query("lang") String lang, @QueryMap HashMap<String, String> params);

    /**
     * Duplicate of getDeviceMileageByParams, kept as a separate method name.
     */
    @GET("/rest/device/mileage")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<DeviceMileageBean>> getDeviceMileage(@QueryMap Map<String, String> params);

    /**
     * PUT of a caller-built body to the same path the two mileage getters read from.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @PUT("/rest/device/mileage")
    Observable<BaseBean<String>> updateDeviceMileage(@Body RequestBody requestBody);

    /**
     * The path has no leading slash, so it resolves under the base URL's path, and the header
     * fixes the body's media type as JSON.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/device/mileage/batch")
    Observable<BaseBean<List<DeviceMileageInfoBean>>> batchGetDeviceMileage(@Body RequestBody body);

    /**
     * POST of a caller-serialized token body, answered with a string payload.
     */
    @POST("/rest/app/device/token/update/v1")
    Observable<BaseBean<String>> updateDeviceToken(@Body RequestBody requestBody);

    /**
     * Relative path resolved under the base URL. Each trip row comes back as a string map.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/app/device/list/trip/batch")
    Observable<BaseBean<List<HashMap<String, String>>>> batchGetDeviceTrips(@Body RequestBody body);

    /**
     * Relative path as well, and the batch reply holds one DeviceAddressInfoBean per item.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/location/detail/batch")
    Observable<BaseBean<List<DeviceAddressInfoBean>>> batchGetLocationDetails(@Body RequestBody body);

    /**
     * 保存高级设置
     */
    @POST("/rest/app/enterprise/home/statistics/alarm/setting/v1")
    Observable<BaseBean<String>> saveEnterpriseAlarmSetting(@Body RequestBody body);

    /**
     * 获取账户报警设置
     */
    @GET("/rest/account/app/alarm/setting")
    Observable<AlarmSettingBean> getAlarmSetting(@QueryMap Map<String, String> params);

    /**
     * 设置账户报警
     */
    @PUT("/rest/account/app/alarm/setting/second")
    Observable<MessageResult> updateSecondAlarmSetting(@Body RequestBody info, @QueryMap Map<String, String> params);

    /**
     * 获取账户报警语音
     */
    @GET("/rest/account/app/alarm/sound/setting")
    Observable<AlarmSoundBean> getAlarmSoundSetting(@QueryMap Map<String, String> params);

    /**
     * 设置账户报警语音
     */
    @PUT("/rest/account/app/alarm/sound/setting")
    Observable<MessageResult> updateAlarmSoundSetting(@Body RequestBody info, @QueryMap Map<String, String> params);

    /**
     * 获取报警详情
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getAlarmDetail(@Path("deviceAlarmId") String deviceAlarmId, @Query("lang") String lang);

    /**
     * 设置超速报警
     */
    @PUT("/rest/device/alarm/speedlimit")
    Observable<MessageResult> updateSpeedLimit(@Body RequestBody info, @Query("lang") String lang);


    /**
     * Same request as saveDeviceBrief. Retrofit builds the URL and body from the annotations, not
     * from parameter position.
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> updateDeviceBrief(@Query("lang") String lang, @Body RequestBody info);

    /**
     * The v and lang values go into the query string, and either is omitted when null.
     */
    @PUT("/rest/device/batch")
    Observable<BaseBean<String>> updateDeviceBatch(@Query("v") String v, @Query("lang") String lang, @Body RequestBody info);

    /**
     * Parameter order is free in Retrofit. The body, the {type} segment and the query entries are
     * placed by their annotations, and type is percent-encoded.
     */
    @POST("/rest/device/batch/check/{type}")
    Observable<BaseBean<ImeiCheckResultBean>> checkImeiBatch(@Body RequestBody body, @Path("type") String type, @QueryMap Map<String, String> params);

    /**
     * The int is written with String.valueOf, so icon 3 is sent as icon=3. No body is sent even
     * though this is a PUT.
     */
    @PUT("/rest/app/device/icon")
    Observable<MessageResult> updateDeviceIcon(@Query("imei") String imei, @Query("icon") int icon);

    /**
     * The fixed platform=1 is part of the path string, and the caller-built body carries the icon
     * data.
     */
    @PUT("/rest/icon/deploy/app?platform=1")
    Observable<BaseBean<String>> deployAppIcon(@Body RequestBody requestBody);

    /**
     * The payload is a Boolean inside BaseBean, so callers must handle a missing or null data
     * field.
     */
    @GET("/rest/account/password/check/simple")
    Observable<BaseBean<Boolean>> checkSimplePassword(@QueryMap Map<String, String> params);

    /**
     * Unlike the RequestBody methods, this Map is serialized by the Retrofit converter, so its
     * JSON shape depends on that converter. The raw reply is returned unparsed.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/account/update/lang")
    Observable<ResponseBody> updateLang(@Body Map<String, String> info);

    /**
     * By-URL fetch whose BaseBean payload is DeviceBaseInfo.
     */
    @GET()
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<DeviceBaseInfo>> getDeviceBaseInfoByUrl(@Url String url);

    /**
     * Query-map request parsed directly into DevTypeBean, with no BaseBean wrapper.
     */
    @GET("/rest/dealer/device/type/support")
    Observable<DevTypeBean> getDeviceTypeSupport(@QueryMap Map<String, String> params);

    /**
     * Same pattern as getDeviceTypeSupport, parsed into CardTypeBean.
     */
    @GET("/rest/dealer/device/recharge/type/support")
    Observable<CardTypeBean> getRechargeTypeSupport(@QueryMap Map<String, String> params);
    /**
     * 卡总览数据
     */
    @GET("/rest/dealer/recharge/card/static")
    Observable<BaseBean<CardStaticBean>> getCardStatic(@QueryMap Map<String, String> params);

    /**
     * The Accept header asks for JSON, and v and lang are optional query values next to the
     * caller-built body.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/recharge/card/transfer")
    Observable<BaseBean<String>> transferRechargeCard(@Query("v") String v, @Query("lang") String lang, @Body RequestBody info);

    /**
     * 充值卡列表
     */
    @GET("/rest/dealer/recharge/card/list")
    Observable<BaseBean<List<CardRechargeJournal>>> getCardRechargeList(@QueryMap Map<String, String> params);

    /**
     * Query-map lookup returning one detail object, while getCardRechargeList returns a list.
     */
    @GET("/rest/dealer/recharge/card/detail")
    Observable<BaseBean<CardRechargeJournalDetail>> getCardRechargeDetail(@QueryMap Map<String, String> params);

    /**
     * Parsed directly into CardInfoBean, without a BaseBean wrapper.
     */
    @GET("/rest/dealer/recharge/card")
    Observable<CardInfoBean> getCardInfo(@QueryMap Map<String, String> map);

    /**
     * The map entries and the separate lang are all appended as query parameters.
     */
    @GET("/rest/dealer/recharge/card/statistics")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<CardStatisticsBean>> getCardStatistics(@QueryMap HashMap<String, String> params, @Query("lang") String lang);

    /**
     * A POST whose body carries the filter, answered with a list of TreeNumBean counts.
     */
    @POST("/rest/account/device/no/statistic")
    Observable<BaseBean<List<TreeNumBean>>> getDeviceNoStatistic(@Body RequestBody body);

    /**
     * The header fixes the JSON media type on the caller-built registration body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/ios/register")
    Observable<BaseBean<String>> registerIos(@Body RequestBody body);

    /**
     * 获取组下设备
     */
    @GET("rest/device/brief")
    Observable<String> getDeviceBriefList(@QueryMap Map<String, String> params, @Query("lang") String lang);

    /**
     * 转移
     */
    @PUT("/rest/account/transfer")
    Observable<BaseBean<String>> transferAccount(@Query("v") String v, @Query("lang") String lang, @Body RequestBody info);

    /**
     * Same v and lang query pattern as transferRechargeCard, but the result is parsed as
     * CardSubmitInfo.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    Observable<CardSubmitInfo> importDeviceList(@Query("v") String v, @Query("lang") String lang, @Body RequestBody info);

    /**
     * Same request shape and result type as importDeviceList, on the recharge path.
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/recharge")
    Observable<CardSubmitInfo> rechargeDevice(@Query("v") String v, @Query("lang") String lang, @Body RequestBody info);

    /**
     * The JSON body is sent with a fixed media type, and the reply payload is
     * TravelDataStatusBean.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/online/mark")
    Observable<BaseBean<TravelDataStatusBean>> markDeviceOnline(@Body RequestBody body);

    /**
     * The query map selects the account, and the payload is BlueToothPermission.
     */
    @GET("/rest/account/setting/bluetooth/permission/get")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<BlueToothPermission>> getBluetoothPermission(@QueryMap HashMap<String, String> params);

    /**
     * 父账号信息
     */
    @GET("/rest/dealer/parent")
    @Headers({"Content-Type: application/json; charset=utf-8"})
    Observable<BaseBean<Map<String, Object>>> getDealerParent(@QueryMap HashMap<String, String> params, @Query("lang") String lang);

    /**
     * The permission comes back as a string payload inside BaseBean.
     */
    @GET("/rest/combo/customized/register/permission")
    Observable<BaseBean<String>> getComboRegisterPermission(@QueryMap Map<String, String> params);

    /**
     * The caller-built batch body is sent with lang in the query string, and lang is dropped when
     * null.
     */
    @POST("/rest/app/cost/save/batch/v1")
    Observable<BaseBean<String>> saveCostBatch(@Query("lang") String lang, @Body RequestBody body);
}
