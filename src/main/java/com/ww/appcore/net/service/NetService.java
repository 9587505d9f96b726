package com.ww.appcore.net.service;

import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.AccountLoginBean;
import com.ww.appcore.bean.AccountStoresBean;
import com.ww.appcore.bean.AlarmDetailBean;
import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.AlarmSettingBean;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AlarmSummaryBean;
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
import com.ww.appcore.bean.CheckAuthResult;
import com.ww.appcore.bean.City;
import com.ww.appcore.bean.CommonAdBean;
import com.ww.appcore.bean.CommonAlarmType;
import com.ww.appcore.bean.DailyBean;
import com.ww.appcore.bean.DevAllBean;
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
import com.ww.appcore.bean.OrgUserHomeStatistics;
import com.ww.appcore.bean.OrgUserHomeStatisticsAll;
import com.ww.appcore.bean.PoiBean;
import com.ww.appcore.bean.RenewalInfoBean;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayLastTimeBean;
import com.ww.appcore.bean.ReplayStayPointAddressBean;
import com.ww.appcore.bean.SearchAccountBean;
import com.ww.appcore.bean.SearchDeviceBean;
import com.ww.appcore.bean.TaskDeviceHistoryBean;
import com.ww.appcore.bean.TaskInfoBean;
import com.ww.appcore.bean.TreeNumBean;
import com.ww.appcore.bean.UserInfo;
import com.ww.appcore.bean.WxBindResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetService {

    /**
     * 根据上传文件路径，执行上传任务
     *
     * @param baseUrl       上传文件接收地址
     * @param requestParams 参数集合
     * @param file          文件上传
     * @return
     */
    @Multipart
    @POST
    Observable<String> uploadFile(@Url String baseUrl, @PartMap() TreeMap<String, RequestBody> requestParams, @Part MultipartBody.Part file);

    /**
     * 获取本地IP地址
     *
     * @param url
     * @return
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<IpBean> getIpAddress(@Url String url);

    /**
     * 获取账号信息
     *
     * @param url
     * @return
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountInfoBean> getAccountInfo(@Url String url);

    /**
     * @param url
     * @return
     * @Title: getAccountStoresInfo
     * @Description: 动态运营 根据用户id获取此账号下是否存在虚拟子账号
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountStoresBean> getAccountStoresInfo(@Url String url);

    /**
     * @param url
     * @return
     * @Title: getAccountStoresSubInfo
     * @Description: 动态运营 根据虚拟子账号id获取所有子账号信息
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AccountStoresBean> getAccountStoresSubInfo(@Url String url);

    /**
     * @param url
     * @return
     * @Title: getBriefList
     * @Description: 动态运营 搜索账号
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<SearchAccountBean> getBriefList(@Url String url);

    /**
     * @param url
     * @return
     * @Title: getAlarmTypes
     * @Description: 根据用户ID获取此用户下的报警类型
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getAlarmTypes(@Url String url);

    /**
     * 查询机构选择的报警类型
     */
    @GET("/rest/app/company/longAlarmTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmTypeBean> getLongAlarmType(@Query("lang") String lang);

    /**
     * 查询支持的设备类型
     */
    @GET("/rest/dealer/device/type/support")
    Observable<DevTypeBean> getDevTypeList(@QueryMap Map<String, String> params);

    /**
     * 修改机构选择的报警类型
     */
    @PUT("/rest/app/company/longAlarmTypes")
    Observable<MessageResult> saveLongAlarmTypes(@Body RequestBody body);

    /**
     * 修改用户选择的报警类型
     */
    @PUT("/rest/app/company/alarmtypes")
    Observable<MessageResult> saveAlarmTypes(@Body RequestBody body);


    /**
     * 查询机构用户首页账号统计，报警摘要
     */
    @Deprecated
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<AlarmSummaryBean> getOrgUserHomeAlarmSummary(@Url String url);


    /**
     * 查询机构用户首页账号统计，报警摘要
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<OrgUserHomeStatisticsAll> getOrgUserHomeAlarmSummaryAll(@Url String url);

    /**
     * 查询机构用户首页账号统计
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<OrgUserHomeStatistics> getOrgUserHomeInfo(@Url String url);

    /**
     * 查询指定统计类型
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<CommonAlarmType>>> getStatisticAlarmTypes(@Url String url);

    /**
     * 修改机构报警类型
     */
    @POST("/rest/app/enterprise/home/statistics/alarm/setting/v1")
    Observable<BaseBean<String>> saveStatisticAlarmTypes(@Body RequestBody body);

    /**
     * @param url
     * @return
     * @Title: getOrgList
     * @Description: 获取某个账号下的虚拟账号
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getOrgList(@Url String url);

    /**
     * 查询机构下各节点的设备数量
     *
     * @param body
     * @return
     */
    @POST("/rest/account/device/no/statistic")
    Observable<BaseBean<List<TreeNumBean>>> getOrgDeviceNumInfo(@Body RequestBody body);

    /**
     * 查询登录账号数量
     *
     * @param map
     * @return
     */
    @GET("/rest/user/count")
    Observable<String> getOrgLoginAccountCount(@QueryMap Map<String, String> map);

    /**
     * 查询登录账号列表
     *
     * @param map
     * @return
     */
    @GET("/rest/user")
    Observable<BaseBean<List<AccountLoginBean>>> getOrgLoginAccountList(@QueryMap Map<String, String> map);

    /**
     * 获取设备地址
     *
     * @param map
     * @return
     */
    @GET("/rest/device/street")
    Observable<ResponseBody> getDeviceAddress(@QueryMap Map<String, String> map);

    /**
     * @param url
     * @return
     * @Title: getVehicleList
     * @Description: 获取车辆列表
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getVehicleList(@Url String url);


    /**
     * @param body
     * @return
     */
    @POST("lang/sync/v2")
    Observable<ResponseBody> getCommonLang(@Body RequestBody body);

    /**
     * @param url
     * @return
     * @Title: getDevListAccount
     * @Description: 根据用户id获取车辆总数和在线数
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<DevListCount> getDevListAccount(@Url String url);


    /**
     * @param url
     * @return
     * @Title: getDeViceBaseInfo
     * @Description: 获取设备基础信息
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<DeviceBaseInfo>> getDeViceBaseInfo(@Url String url);


    /**
     * @return
     * @Title: getAlarmSetting
     * @Description: 获取报警设置信息
     */
    @GET("/rest/account/app/alarm/setting")
    Observable<AlarmSettingBean> getAlarmSetting();


    /**
     * @param body
     * @return
     * @Title: saveAlarmSetting
     * @Description: 保存报警设置信息
     */
    @PUT("/rest/account/app/alarm/setting/second")
    Observable<MessageResult> saveAlarmSetting(@Body RequestBody body);


    /**
     * @param v
     * @param lang
     * @param body
     * @return
     * @Title: transferCustomer
     * @Description: 过户
     */
    @PUT("/rest/account/transfer")
    Observable<BaseBean<String>> transferCustomer(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);


    /**
     * @param v
     * @param lang
     * @param body
     * @return
     * @Title: transferDevices
     * @Description: 过户
     */
    @PUT("/rest/device/batch")
    Observable<BaseBean<String>> transferDevices(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);


    /**
     * @param requestBody
     * @param lang
     * @return
     * @Title: updatePassword
     * @Description: 修改子账号密码
     */
    @PUT("/rest/user/password/sub")
    Observable<BaseBean<String>> updatePassword(@Body RequestBody requestBody, @Query("lang") String lang);


    /**
     * @param map
     * @return
     * @Title: accountCancellation
     * @Description: 账号注销
     */
    @DELETE("/rest/account/cancellation")
    Observable<MessageResult> accountCancellation(@QueryMap Map<String, String> map);


    /**
     * @param lang
     * @param requestBody
     * @return
     * @Title: createCustomer
     * @Description: 新建客户
     */
    @POST("/rest/account/client")
    Observable<AccountInfoBean> createCustomer(@Query("lang") String lang, @Body RequestBody requestBody);

    /**
     * @param body
     * @param lang
     * @return
     * @Title: saveDealerInfo
     * @Description: 修改客户信息
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/rest/account/client")
    Observable<BaseBean<String>> saveDealerInfo(@Body RequestBody body, @Query("lang") String lang);


    /**
     * @param map
     * @param lang
     * @return
     * @Title: getDealerInfo
     * @Description: 获取客户信息
     */
    @GET("/rest/account/client")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<Map<String, Object>>> getDealerInfo(@QueryMap HashMap<String, String> map, @Query("lang") String lang);

    /**
     * @param map
     * @return
     * @Title: login
     * @Description: 登录
     */
    @Headers("Accept:application/json")
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    /**
     * @param url
     * @return
     * @Title: loginCallback
     * @Description: 登录回调
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET
    Observable<ResponseBody> loginCallback(@Url String url);

    /**
     * @param map
     * @return
     * @Title: login2
     * @Description: 登录
     */
    @Headers("Accept:application/json")
    @FormUrlEncoded
    @POST("/login")
    Observable<LoginBean> login2(@FieldMap Map<String, String> map);

    /**
     * @param url
     * @return
     * @Title: logout
     * @Description: 退出登录
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET
    Observable<ResponseBody> logout(@Url String url);

    /**
     * @Title: getVehicleStatusList
     * @Description: 获取车辆数据
     */
    @POST("/rest/app/device/page")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getVehicleStatusList(@Query("lang") String lang, @Body RequestBody body);

    /**
     * 更换车辆图标
     *
     * @param imei
     * @param iconStatus
     * @return
     */
    @PUT("/rest/app/device/icon")
    Observable<MessageResult> changeIcon(@Query("imei") String imei, @Query("icon") int iconStatus);

    /**
     * @return
     * @Title: getDevAll
     * @Description: 获取状态数量
     */
    @GET("/rest/device/query/all")
    Observable<DevAllBean> getDevAll(@QueryMap Map<String, String> map);

    /**
     * @return
     * @Title: getReplayData
     * @Description: 获取回放数据
     */

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ReplayBean> getReplayData(@Url String url);

    /**
     * @return
     * @Title: getReplayLastTime
     * @Description: 获取最后一次轨迹时间
     */
    @GET("/rest/device/track/last/time")
    Observable<BaseBean<ReplayLastTimeBean>> getReplayLastTime(@QueryMap Map<String, String> map);

    /**
     * The caller passes the complete address with its query already encoded, since nothing here
     * adds parameters. The result is a raw ResponseBody, so the caller parses it and must close
     * it. The Content-Type header has no effect on a GET, because no body is sent.
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ResponseBody> getGoogleAddress(@Url String url);

    /**
     * @return
     * @Title: getReplayLocation
     * @Description: 获取停留点位置
     */

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<ReplayStayPointAddressBean> getReplayLocation(@Url String url);

    /**
     * @return
     * @Title: getDeviceInfo2
     * @Description: 获取地址
     */
    @GET("/rest/device/realtime/location")
    Observable<ResponseBody> getDeviceInfo2(@QueryMap Map<String, String> map);


    /**
     * @return
     * @Title: getDeviceAlarmInfo
     * @Description: 获取报警地址
     */
    @GET("rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getDeviceAlarmInfo(@Path("deviceAlarmId") String deviceAlarmId, @Query("lang") String lang);


    /**
     * @return
     * @Title: getDeviceInfo
     * @Description: 获取停留详细信息
     */
    @GET("/rest/device/realtime/location")
    Observable<DeviceDetailBean> getDeviceInfo(@QueryMap Map<String, String> map);


    /**
     * @return
     * @Title: getPerson
     * @Description: 获取用户信息
     */
    @GET("/rest/vehicle/person")
    Observable<UserInfo> getPerson();

    /**
     * 新加查询账号或者设备
     */
    @GET("rest/device/search/blend")
    Observable<List<SearchDeviceBean>> getAlarmSearch(@Query("content") String content);


    /**
     * 指令接口
     */
    @Deprecated
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBean> getInstructionList(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * This hits the same path as the deprecated getInstructionList, including the fixed
     * platformType=2 in the template, and differs only in the type the response is parsed into.
     * Retrofit URL-encodes the imei value before placing it in the path segment.
     */
    @GET("/rest/instruction/{imei}?platformType=2")
    Observable<InstructionsBeanV2> getInstructionListV2(@Path("imei") String imei, @Query("lang") String lang);

    /**
     * 指令历史接口
     */
    @GET("/rest/instruction/history")
    Observable<HistoryInstructions> getInstructionHistory(@QueryMap Map<String, String> map);

    /**
     * 远程控制权限
     */
    @GET("/rest/instruction/permissions")
    Observable<BaseBean<Boolean>> getInstructPermission(@QueryMap Map<String, String> map);

    /**
     * 指令历史接口
     */
    @GET("/rest/instruction/history")
    Observable<HistoryInstructionsV2> getInstructionHistoryV2(@QueryMap Map<String, String> map);

    /**
     * @Deprecated 使用 @setInstructionResponse 代替
     */
    @Deprecated
    @POST("/rest/instruction")
    Observable<InstructionResultBean> setInstruction(@Query("lang") String lang, @Body RequestBody body);

    /**
     * This endpoint is the one named by setInstruction's deprecation note. It takes the same lang
     * query and body, and is parsed into the same InstructionResultBean.
     */
    @POST("/rest/instruction/send/with/response")
    Observable<InstructionResultBean> setInstructionResponse(@Query("lang") String lang, @Body RequestBody body);

    /**
     * @param body
     * @return
     * @Title: feedback
     * @Description: 意见反馈
     */
    @POST("/rest/app/feedback")
    Observable<FeedbackBean> feedback(@Body RequestBody body);


    /**
     * @param map
     * @return
     * @Title: getAppVersion
     * @Description: 获取APP最新版本
     */
    @GET("/rest/app/version/new/appears")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<AppVersionBean>> getAppVersion(@QueryMap Map<String, String> map);


    /**
     * @param body
     * @param lang
     * @Title: modifyPassword
     * @Description: 更新密码
     */
    @PUT("/rest/account/password")
    Observable<MessageResult> modifyPassword(@Body RequestBody body, @Query("lang") String lang);

    /**
     * @param body
     * @return
     * @Title: modifyDeviceName
     * @Description: 更新设备名称
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifyDeviceName(@Query("lang") String lang, @Body RequestBody body);


    /**
     * @param body
     * @return
     * @Title: modifySim
     * @Description: 更新SIM
     */
    @PUT("/rest/device/brief")
    Observable<MessageResult> modifySim(@Query("lang") String lang, @Body RequestBody body);


    /**
     * @param body
     * @return
     * @Title: putTokenLang
     * @Description: 更新TokenLang
     */
    @PUT("/rest/account/update/lang")
    @Headers("Accept:application/json")
    Observable<ResponseBody> putTokenLang(@Body Map<String, String> body);

    /**
     * @return
     * @Title: getMileageToday
     * @Description: 获取今日里程
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<DeviceMileageBean>> getMileageToday(@QueryMap Map<String, String> map);

    /**
     * @return
     * @Title: getMileageTotal
     * @Description: 获取总里程
     */
    @GET("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<DeviceMileageBean>> getMileageTotal(@QueryMap Map<String, String> map);

    /**
     * @param requestBody
     * @return
     * @Title: updateMileage
     * @Description: 编辑车辆里程
     */
    @PUT("/rest/device/mileage")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<String>> updateMileage(@Body RequestBody requestBody);

    /**
     * @param id
     * @return
     * @Title: getCity
     * @Description: 获取城市列表
     */
    @GET("/rest/common/city/fence/{id}")
    Observable<City> getCity(@Path("id") String id);


    /**
     * @return
     * @Title: getProvince
     * @Description: 获取省份列表
     */
    @GET("/rest/common/city/province")
    Observable<City> getProvince();


    /**
     * 根据宝石序列号查看此序列是否可以用
     *
     * @param map
     * @return
     */
    @GET("/rest/dealer/recharge/card")
    Observable<CardInfoBean> getCardInfo(@QueryMap Map<String, String> map);


    /**
     * 提交续费信息
     *
     * @param body
     * @return
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/recharge")
    Observable<CardSubmitInfo> submitRenew(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);

    /**
     * 提交充值卡信息
     *
     * @param body
     * @return
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/device/import/list")
    Observable<CardSubmitInfo> submitCardInfo(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);


    /**
     * 保存围栏信息（新建围栏）
     *
     * @param body
     * @return
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> saveFence(@Body RequestBody body);

    /**
     * @param map
     * @return
     * @Title: getAllFence
     * @Description: 获取所有围栏
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getAllFence(@QueryMap Map<String, String> map);

    /**
     * @param map
     * @return
     * @Title: getFenceList
     * @Description: 获取指定围栏
     */
    @GET("/rest/device/fence")
    Observable<FenceList> getFenceList(@QueryMap Map<String, String> map);

    /**
     * @param fenceId
     * @return
     * @Title: delectFence
     * @Description: 删除围栏
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> delectFence(@Path("fenceId") String fenceId);

    /**
     * @param body
     * @return
     * @Title: addCityFence
     * @Description: 保存选中的围栏
     */
    @POST("/rest/device/fence")
    Observable<MessageResult> addCityFence(@Body RequestBody body);

    /**
     * @param fenceId
     * @return
     * @Title: deleteCityFence
     * @Description: 删除选中的围栏
     */
    @DELETE("/rest/device/fence/{fenceId}")
    Observable<MessageResult> deleteCityFence(@Path("fenceId") String fenceId, @Query("imei") String imei);

    /**
     * 编辑客户  保存是否显示图片
     *
     * @param body
     * @return
     */
    @PUT("/rest/icon/deploy/app?platform=1")
    Observable<BaseBean<String>> saveInformationSetting(@Body RequestBody body);

    /**
     * 编辑客户  获取是否显示图片
     *
     * @param url
     * @return
     */
    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<InformationSettingBean>>> getInformationSetting(@Url String url);

    /**
     * 获取报警详情
     *
     * @param deviceAlarmId
     * @return
     */
    @GET("/rest/device/alarm/{deviceAlarmId}?mapType=1")
    Observable<AlarmDetailBean> getAlarmInfo(@Path("deviceAlarmId") String deviceAlarmId);


    /**
     * 报警列表
     *
     * @param params
     * @return
     */
    @GET("/rest/app/alarm/list")
    Observable<List<AlarmInfo>> getAlarmList(@QueryMap Map<String, String> params);

    /**
     * @param body
     * @return
     * @Title: getEmailTask
     * @Description: 创建任务
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("rest/report/task/add")
    Observable<EmailTaskBean> getEmailTask(@Body RequestBody body);


    /**
     * @param reportTaskId
     * @return
     * @Title: sendEmailTask
     * @Description: 执行任务
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("rest/report/task/do/task")
    Observable<EmailTaskBean> sendEmailTask(@Query("reportTaskId") String reportTaskId, @Query("lang") String lang);


    /**
     * @param params
     * @return
     * @Title: getTest
     * @Description: 测试接口
     */
    @GET("rest/devi1ce/brief")
    Observable<String> getTest(@QueryMap Map<String, String> params, @Query("lang") String lang);


    /**
     * 里程报表
     *
     * @param imei
     * @return
     */
    @GET("rest/device/statistics/miles")
    Observable<MilesBean> reportMiles(@Query("zoneId") String zoneId, @Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);


    /**
     * 油耗报表
     *
     * @param imeis
     * @return
     */
    @GET("rest/oil/detail/list")
    Observable<BaseBean<List<OilBean>>> reportOil(@Query("isTakeSub") String isTakeSub, @Query("imeis") String imeis, @Query("accountId") String accountId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);


    /**
     * 日运营报表
     *
     * @param imei
     * @return
     */
    @GET("rest/device/run/daily")
    Observable<DailyBean> reportDaily(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("lang") String lang);


    /**
     * ACC开关
     *
     * @param imei
     * @return
     */
    @GET("rest/device/statistics/acc")
    Observable<MilesBean> reportAcc(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("lang") String lang);


    /**
     * 停留超时
     *
     * @param imei
     * @return
     */
    @GET("rest/device/statistics/stay")
    Observable<MilesBean> reportStay(@Query("imei") String imei, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("fillAddress") String fillAddress, @Query("lang") String lang);


    /**
     * @param accountId
     * @return
     * @Title: getPermission
     * @Description: 获取权限
     */
    @GET("/rest/account/roles")
    Observable<DevicePermission> getPermission(@Query("accountId") String accountId);


    /**
     * @return
     * @Title: getAlarmSound
     * @Description: 获取报警声音
     */
    @GET("/rest/account/app/alarm/sound/setting")
    Observable<AlarmSoundBean> getAlarmSound();


    /**
     * @return
     * @Title: saveAlarmSound
     * @Description: 编辑报警声音
     */
    @PUT("/rest/account/app/alarm/sound/setting")
    Observable<MessageResult> saveAlarmSound(@Body RequestBody body);


    /**
     * @param body
     * @return
     * @Title: setDoorWarn
     * @Description: 设置门报警
     */
    @PUT("rest/device/alarm/setting")
    Observable<MessageResult> setDoorWarn(@Body RequestBody body);


    /**
     * @param body
     * @param lang
     * @return
     * @Title: setSpeedLimit
     * @Description: 设置超速报警
     */
    @PUT("/rest/device/alarm/speedlimit")
    Observable<MessageResult> setSpeedLimit(@Body RequestBody body, @Query("lang") String lang);


    /**
     * @param body
     * @return
     * @Title: getShareLink
     * @Description: 生成链接
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/rest/device/locationshare")
    Observable<ResponseBody> getShareLink(@Body RequestBody body);

    /**
     * 获取支持的充值卡类型
     *
     * @param params 参数集合
     * @return 充值卡类型实体类
     */
    @GET("/rest/dealer/device/recharge/type/support")
    Observable<CardTypeBean> getCardTypeList(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return
     * @Title: getBlueToothPermission
     * @Description: 获取蓝牙是否有权限
     */
    @GET("/rest/account/setting/bluetooth/permission/get")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<BlueToothPermission>> getBlueToothPermission(@QueryMap HashMap<String, String> params);

    /**
     * @param imei
     * @return
     * @Title: getDeviceBrief
     * @Description: 获取设备信息
     */
    @GET("/rest/device/brief/{imei}")
    Observable<DeviceBriefBean> getDeviceBrief(@Path("imei") String imei);

    /**
     * @param params
     * @return
     * @Title: getCardStatistics
     * @Description: 获取充值卡统计
     */
    @GET("/rest/dealer/recharge/card/statistics")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<CardStatisticsBean>> getCardStatistics(@QueryMap HashMap<String, String> params, @Query("lang") String lang);

    /**
     * @param params
     * @return
     * @Title: getCheckPasswordSimple
     * @Description: 密码校检
     */
    @GET("/rest/account/password/check/simple")
    Observable<BaseBean<Boolean>> getCheckPasswordSimple(@QueryMap Map<String, String> params);


    /**
     * 获取充值卡流水列表
     *
     * @param params
     * @return
     */
    @GET("/rest/dealer/recharge/card/list")
    Observable<BaseBean<List<CardRechargeJournal>>> getCardChargeJournal(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return
     * @Title: getCardChargeJournalStatic
     * @Description: 获取充值卡流水统计
     */
    @GET("/rest/dealer/recharge/card/static")
    Observable<BaseBean<CardStaticBean>> getCardChargeJournalStatic(@QueryMap Map<String, String> params);


    /**
     * 获取充值卡流水详情
     *
     * @param params
     * @return
     */
    @GET("/rest/dealer/recharge/card/detail")
    Observable<BaseBean<CardRechargeJournalDetail>> getCardChargeJournalDetail(@QueryMap Map<String, String> params);


    /**
     * 获取上传凭证
     *
     * @param dir
     * @param v
     * @param lang
     * @return
     */
    @GET("/rest/aliyun/policy")
    Observable<Map<String, String>> getVoucher(@Query("dir") String dir, @Query("v") long v, @Query("lang") String lang);

    /**
     * 获取推送内容
     *
     * @return
     */
    @GET("/rest/app/push/detail")
    Observable<BaseBean<List<CommonAdBean>>> getCommonAd(@QueryMap Map<String, String> map);

    /**
     * 校验WebHook
     *
     * @param body
     * @return
     */
    @POST("/rest/event/webhook/inspect")
    Observable<BaseBean<String>> associationWebHookValidate(@Body RequestBody body);

    /**
     * 获取联动推送消息模板
     *
     * @return
     */
    @GET("/rest/event/push/message/template")
    Observable<BaseBean<String>> associationPushTemplate();


    /**
     * @param body
     * @return
     * @description 创建联动
     */
    @POST("/rest/event/create")
    Observable<BaseBean<String>> associationCreate(@Body RequestBody body);
    /**
     * @param body
     * @return
     * @description 获取联动列表
     */
    @GET("/rest/event/list")
    Observable<BaseBean<List<AssociationAddBean>>> associationEventList(@QueryMap HashMap<String, Object> body);

    /**
     * @param body
     * @return
     * @description 获取联动类型列表
     */
    @GET("/rest/event/types")
    Observable<BaseBean<List<AssociationTypeBean>>> associationTypeList(@QueryMap HashMap<String, Object> body);

    /**
     * @param body
     * @return
     * @description 获取围栏线路范围
     */
    @GET("/rest/event/scope/list")
    Observable<BaseBean<List<AssociationFenceRouteBean>>> associationFenceRouteList(@QueryMap HashMap<String, Object> body);


    /**
     * @param id
     * @return
     * @description 删除联动
     */
    @DELETE("/rest/event/{id}")
    Observable<BaseBean<String>> associationEventDelete(@Path("id") String id);

    /**
     * @param id
     * @return
     * @description 开关联动
     */
    @POST("/rest/event/state/{id}")
    Observable<BaseBean<String>> associationEventToggle(@Path("id") String id, @QueryMap HashMap<String, Object> body);
    /**
     * @param body
     * @return
     * @description 查询联动日志
     */
    @GET("/rest/event/log/list")
    Observable<BaseBean<List<AssociationLogBean>>> associationEventLogList(@QueryMap HashMap<String, Object> body);

    /**
     * @param id
     * @return
     * @description 获取联动详情
     */
    @GET("/rest/event/{id}")
    Observable<BaseBean<AssociationAddBean>> associationQueryDetail(@Path("id") String id);


    /**
     * @param body
     * @return
     * @description 街景可用性检查
     */
    @GET("/rest/app/google/streetview/check")
    Observable<BaseBean<String>> streetViewCheck(@QueryMap Map<String, String> body);

    /**
     * 根据用户id获取已选车辆 type车辆类型 accountId用户id sub是否包含子账号
     *
     * @param map
     * @return
     */
    @GET("/rest/app/imei/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<String>>> getSelectAllDeviceImei(@Query("lang") String lang, @QueryMap HashMap<String, String> map);

    /**
     * @param body
     * @return
     * @description 获取各身份注册权限
     */
    @GET("/rest/combo/customized/register/permission")
    Observable<BaseBean<String>> getRegisterPermission(@QueryMap Map<String, String> body);

    /**
     * 转移充值卡
     *
     * @param body
     * @return
     */
    @Headers("Accept:application/json")
    @PUT("/rest/dealer/recharge/card/transfer")
    Observable<BaseBean<String>> transferCardInfo(@Query("v") String v, @Query("lang") String lang, @Body RequestBody body);


    /**
     * 更新设备的token
     *
     * @param body
     * @return
     */
    @POST("/rest/app/device/token/update/v1")
    Observable<BaseBean<String>> updateToken(@Body RequestBody body);

    /**
     * 上传接口耗时
     *
     * @param body
     * @return
     */
    @POST("/rest/app/cost/save/batch/v1")
    Observable<BaseBean<String>> uploadApiTime(@Query("lang") String lang, @Body RequestBody body);

    /**
     * @param type
     * @return
     */
    @GET("/rest/customize/poi/app")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<List<PoiBean>>> getPoiList(@Query("mapType") String type, @Query("accountId") String accountId);

    /**
     * @param body
     * @return
     */
    @POST("/rest/location/cache")
    Observable<BaseBean<String>> locationCache(@Body RequestBody body);

    /**
     * 下载APK
     *
     * @param url
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadApk(@Url String url);

    /**
     * @param param
     * @return
     * @Title: getRenewalTips
     * @Description: 获取续费提示信息
     */
    @GET("/rest/app/renewal/tips")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BaseBean<RenewalInfoBean>> getRenewalTips(@Query("lang") String lang, @QueryMap HashMap<String, String> param);

    /**
     * @param params
     * @return
     * @Title: getDeviceModelInstruct
     * @Description: 根据设备型号获取对应的指令格式
     */
    @GET("/rest/device/type/redirect/instruction")
    Observable<BaseBean<DeviceModelOfInstructBean>> getDeviceModelInstruct(@QueryMap HashMap<String, Object> params);

    /**
     * @param imei
     * @return
     * @Title:
     * @Description: 删除设备
     */
    @DELETE("/rest/device/delete/pretend/{imei}")
    Observable<BaseBean<String>> deleteDevice(@Path("imei") String imei);

    /**
     * 检测设备是否可以导入
     *
     * @param body 参数集合
     * @return 查询是实体类
     */
    @POST("/rest/device/batch/check/{type}")
    Observable<BaseBean<ImeiCheckResultBean>> checkImei(@Body RequestBody body, @Path("type") String type,
                                                        @QueryMap Map<String, String> paramiacs);

    /**
     * @description 指令接口
     */
    @POST("/rest/instruction/task")
    Observable<BaseBean<String>> commandNewTask(@Query("lang") String lang, @Body RequestBody body);


    /**
     * @description 指令接口
     */
    @PUT("/rest/instruction/task")
    Observable<BaseBean<String>> commandUpdateTask(@Query("lang") String lang, @Body RequestBody body);


    /**
     * @param params
     * @return
     * @Title:
     * @Description: 获取任务列表
     */
    @GET("/rest/instruction/task/list")
    Observable<BaseBean<List<TaskInfoBean>>> commandTaskList(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * @param params
     * @return
     * @Title:
     * @Description: 根据任务id 获取任务详情
     */
    @GET("/rest/instruction/task/info")
    Observable<BaseBean<TaskInfoBean>> commandTaskDetails(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * @param params
     * @return
     * @Title:
     * @Description: 获取任务执行明细
     */
    @GET("/rest/instruction/task/detail/list")
    Observable<BaseBean<List<TaskInfoBean>>> commandTaskLog(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
     * @param params
     * @return
     * @Title:
     * @Description: 根据任务id 查询任务历史
     */
    @GET("/rest/instruction/task/history/list")
    Observable<BaseBean<List<TaskDeviceHistoryBean>>> commandTaskHistory(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);


    /**
     * @param body
     * @return
     * @Title:
     * @Description: 根据任务id 重新执行任务
     */
    @POST("/rest/instruction/task/resend")
    Observable<BaseBean<String>> commandResend(@Query("lang") String lang, @Body RequestBody body);

    /**
     * @param params
     * @return
     * @Title:
     * @Description: 根据任务id 取消任务
     */
    @POST("/rest/instruction/task/cancel")
    Observable<BaseBean<String>> commandCancel(@Query("lang") String lang, @QueryMap HashMap<String, Object> params);

    /**
    * 重置密码
    */
    @PUT("/rest/user/password/reset")
    Observable<BaseBean<String>> pwdReset(@QueryMap Map<String, String> map,@Query("lang") String lang);

    /**
     * This POST carries no body, so both ids travel as query parameters. If userId is null, it is
     * dropped from the URL rather than sent empty. The Accept header asks for JSON, which the
     * response converter needs to build WxBindResult.
     */
    @POST("/rest/app/enterprise/wechat/bind")
    @Headers("Accept:application/json")
    Observable<WxBindResult> wxBind(@Query("wechatOpenid") String openid, @Query("userId") String userId);

    /**
     * This call takes no arguments, so the server must work out which binding to remove from the
     * request itself. The same shape is used by facebookUnBind.
     */
    @PUT("/rest/app/enterprise/wechat/unbind")
    Observable<MessageResult> wxUnBind();

    /**
     * This path has no leading slash, unlike wxBind's. It therefore resolves under the base URL's
     * path, and matches wxBind's endpoint only when the base URL has no path of its own.
     */
    @GET("rest/app/enterprise/wechat/bind")
    Observable<CheckAuthResult> checkWxBind(@Query("wechatOpenid") String openid);


    /**
     * This has the same shape as wxBind, with the id sent under facebookOpenid instead of
     * wechatOpenid and the result parsed into the same WxBindResult type.
     */
    @POST("/rest/app/enterprise/facebook/bind")
    @Headers("Accept:application/json")
    Observable<WxBindResult> facebookBind(@Query("facebookOpenid") String openid, @Query("userId") String userId);

    /**
     * This call carries no parameters, like wxUnBind.
     */
    @PUT("/rest/app/enterprise/facebook/unbind")
    Observable<MessageResult> facebookUnBind();

    /**
     * This uses the same endpoint as facebookBind, but as a GET, so it only queries the binding
     * and never creates one. Unlike checkWxBind, the path is rooted at the host.
     */
    @GET("/rest/app/enterprise/facebook/bind")
    Observable<CheckAuthResult> checkFacebookBind(@Query("facebookOpenid") String openid);
}
