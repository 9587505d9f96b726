/*
 * Stores and reads diagnostic records in the shared database: Bluetooth instruction logs, user and
 * login-account records, crash stacks, push and API logs, and JSON caches. Every method fetches
 * its DAO from DataBase.Companion.getInstance() and treats a null DAO as nothing stored or null
 * returned. The *Async methods do their work on a new raw Thread. Only the page query and the
 * API-time query post their callback to the main looper; the others call it on the worker thread.
 * Several reads also delete old rows, so reading changes what later reads return.
 */
package com.ww.databaselibrary.utils;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ww.databaselibrary.database.DataBase;
import com.ww.databaselibrary.entity.ApiBean;
import com.ww.databaselibrary.entity.ApiTimeBean;
import com.ww.databaselibrary.entity.BlueToothInstructBean;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.entity.CrashBean;
import com.ww.databaselibrary.entity.JourBean;
import com.ww.databaselibrary.entity.LoginAccountCacheBean;
import com.ww.databaselibrary.entity.PushBean;
import com.ww.databaselibrary.entity.UserBean;

import app.database.dao.ApiDao;
import app.database.dao.ApiTimeDao;
import app.database.dao.BlueToothInstructDao;
import app.database.dao.CacheDataDao;
import app.database.dao.CrashDao;
import app.database.dao.LoginAccountDao;
import app.database.dao.PushDao;
import app.database.dao.UserDao;
import com.ww.databaselibrary.interfaces.CrashBeanResultInterface;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述: 日志数据库保存和读取工具
 * 包括崩溃日志，用户登录日志，推送日志，接口耗时日志缓存保存和读取
 */
public final class DataBaseUtils {
    /**
     * Single shared instance that the static wrappers at the bottom of the class delegate to.
     */
    public static final DataBaseOps ops = new DataBaseOps();
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final class DataBaseOps {
        /**
         * 删除30天之前的蓝牙发送指令记录
         */
        public void deleteBluetoothLogsAsync() {
            new Thread(() -> {
                BlueToothInstructDao blueToothInstructDao = DataBase.Companion.getInstance().getBlueToothInstructDao();
                // The retention window is 30 days: 30L*24*60*60*1000 = 2,592,000,000 ms. The L
                // suffix keeps the multiplication in long, because that product is larger than
                // Integer.MAX_VALUE.
                LogUtils.d("DataBaseUtils", "删除蓝牙发送指令记录" + (blueToothInstructDao != null ? blueToothInstructDao.deleteBefore(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) : null) + "条 ");
            }).start();
        }

        /**
         * 根据createTimeMills查询蓝牙发送指令记录
         */
        public void queryBluetoothLogAsync(final Long t, final Function1<? super BlueToothInstructBean, Unit> result) {
            // A null id starts no thread, so in that case the callback is never invoked.
            if (t != null) {
                new Thread(() -> {
                    BlueToothInstructDao blueToothInstructDao = DataBase.Companion.getInstance().getBlueToothInstructDao();
                    List<BlueToothInstructBean> queryResult = blueToothInstructDao != null ? blueToothInstructDao.queryByCreateTime(t) : null;
                    LogUtils.d("DataBaseUtils", "蓝牙发送指令记录查询" + (queryResult) + " ");
                    // Called on the worker thread rather than the main thread, with null when no
                    // row matches or there is no DAO.
                    result.invoke(queryResult != null ? CollectionsKt.firstOrNull(queryResult) : null);
                }).start();
            }
        }

        /**
         * 根据页数查询蓝牙发送指令记录
         */
        public void queryBluetoothLogsPageAsync(String accountname, String accountid, long pageindex, long pagesize, final Function1<? super List<BlueToothInstructBean>, Unit> result) {
            new Thread(() -> {
                BlueToothInstructDao blueToothInstructDao = DataBase.Companion.getInstance().getBlueToothInstructDao();
                // pageindex is 1-based: pageindex 3 with pagesize 20 gives offset 40, which
                // selects rows 41 to 60 of the filtered set.
                List<BlueToothInstructBean> queryResult = blueToothInstructDao != null ? blueToothInstructDao.queryFiltered(accountname, accountid, (pageindex - 1) * pagesize, pagesize) : null;
                LogUtils.d("DataBaseUtils", "蓝牙发送指令记录查询" + (queryResult) + " ");
                // The result, which is null when there is no DAO, is delivered on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> result.invoke(queryResult));
            }).start();
        }

        /**
         * 保存蓝牙发送指令，已存在则更新
         */
        public void saveBluetoothLogAsync(BlueToothInstructBean blueToothInstructBean) {
            new Thread(() -> {
                if (blueToothInstructBean != null) {
                    BlueToothInstructDao blueToothInstructDao = DataBase.Companion.getInstance().getBlueToothInstructDao();
                    // Rows are matched by createTimeMills, so two instructions with the same
                    // timestamp count as one record and the later save overwrites the earlier one.
                    List<BlueToothInstructBean> queryResult = blueToothInstructDao != null ? blueToothInstructDao.queryByCreateTime(blueToothInstructBean.getCreateTimeMills()) : null;
                    BlueToothInstructBean item = queryResult != null ? CollectionsKt.firstOrNull(queryResult) : null;
                    if (item == null) {
                        if (blueToothInstructDao != null) {
                            blueToothInstructDao.insert(blueToothInstructBean);
                        }
                    } else {
                        // This branch runs only when the query returned a row, which means the DAO
                        // was non-null.
                        blueToothInstructDao.update(blueToothInstructBean);
                    }
                    LogUtils.d("DataBaseUtils", "蓝牙发送指令已保存 " + (blueToothInstructBean));
                }
            }).start();
            // Pruning runs on its own thread, started right after the save thread, so the two are
            // not ordered relative to each other.
            deleteBluetoothLogsAsync();
        }

        /**
         * 保存用户数据到数据库
         *
         * @param userName 登录用户名
         */
        public void saveUserAsync(final String userName, final long loginTime, final long logoutTime, final String appId) {
            new Thread(() -> {
                final UserDao userDao = DataBase.Companion.getInstance().getUserDao();
                List<UserBean> userBeanList = userDao != null ? userDao.getUsers(userName) : null;
                // Both times go through toSeconds, so millisecond and second inputs end up stored
                // in seconds; a 0 stays 0.
                UserBean newUserBean = new UserBean(userName, toSeconds(loginTime), toSeconds(logoutTime), appId);
                if (userBeanList == null || userBeanList.isEmpty()) {
                    if (userDao != null) {
                        userDao.insertUser(newUserBean);
                    }
                    LogUtils.d("DataBaseUtils", "用户数据插入成功==>" + newUserBean);
                } else {
                    // For an existing user the row id is kept, and a zero login or logout time
                    // means the stored value is kept. saveUserLogin passes 0 and 0, so for an
                    // existing user it only refreshes the name and appId.
                    UserBean oldUserBean = CollectionsKt.first(userBeanList);
                    newUserBean.setUserId(oldUserBean.getUserId());
                    if (newUserBean.getLoginTime() == 0) {
                        newUserBean.setLoginTime(oldUserBean.getLoginTime());
                    }
                    if (newUserBean.getLogOutTime() == 0) {
                        newUserBean.setLogOutTime(oldUserBean.getLogOutTime());
                    }
                    userDao.updateUser(newUserBean);
                    LogUtils.d("DataBaseUtils", "用户数据更新成功");
                }

                // The full listing (null name) is read only to log the total count.
                final List<UserBean> queryUserList = userDao != null ? userDao.getUsers(null) : null;
                LogUtils.d("DataBaseUtils", "查询所有用户数据=>" + (queryUserList != null ? queryUserList.size() : null));
            }).start();
        }

        /**
         * 根据用户信息保存用户数据
         */
        public void saveUserLogin(UserBean userBean, String appId) {
            saveUserAsync(userBean != null ? userBean.getLoginName() : null, 0, 0, appId);
        }

        /**
         * 新增登录的用户
         */
        public void saveLoginAccount(String userName, String pwd) {
            // Runs synchronously on the caller's thread, unlike the user methods; an empty name or
            // password is ignored.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) return;
            LoginAccountDao dao = DataBase
                    .Companion
                    .getInstance()
                    .getLoginAccountDao();
            List<LoginAccountCacheBean> list = queryLoginAccountsByName(userName);
            if (list == null || list.isEmpty()) {
                LoginAccountCacheBean cacheBean = new LoginAccountCacheBean();
                cacheBean.setPwd(pwd);
                cacheBean.setUserName(userName);
                cacheBean.setLoginTime(System.currentTimeMillis());
                cacheBean.setLoginCount(1);
                if (dao != null) {
                    dao.insertAccount(cacheBean);
                }
            } else {
                //存在，重新设置一些
                LoginAccountCacheBean cacheBean = CollectionsKt.first(list);
                cacheBean.setPwd(pwd);
                cacheBean.setUserName(userName);
                cacheBean.setLoginTime(System.currentTimeMillis());
                // An existing account gets a new password and login time, and its count goes up by
                // one, so 4 becomes 5; a new account starts at 1.
                cacheBean.setLoginCount(cacheBean.getLoginCount() + 1);
                cacheBean.setLoginCount(cacheBean.getLoginCount());
                if (dao != null) {
                    dao.updateAccount(cacheBean);
                }
            }
        }

        /**
         * 查询所有登录用户数据
         */
        public List<LoginAccountCacheBean> queryAllLoginAccounts() {
            return queryLoginAccounts(null);
        }

        /**
         * 查询指定用户的登录数据
         */
        public List<LoginAccountCacheBean> queryLoginAccountsByName(String userName) {
            // Returning null here stops an empty name from reaching queryLoginAccounts, where it
            // would list every account.
            if (TextUtils.isEmpty(userName)) return null;
            return queryLoginAccounts(userName);
        }

        public List<LoginAccountCacheBean> queryLoginAccounts(String userName) {
            LoginAccountDao dao = DataBase
                    .Companion
                    .getInstance()
                    .getLoginAccountDao();
            List<LoginAccountCacheBean> list = null;

            // A null or empty name selects all accounts.
            if (TextUtils.isEmpty(userName)) {
                if (dao != null) {
                    list = dao.getAllAccounts();
                }
            } else {
                if (dao != null) {
                    list = dao.getAccountsByUserName(userName);
                }
            }

            return list;

        }

        /**
         * Synchronous; deletes the rows that match the account name.
         */
        public void deleteLoginAccount(String accountName) {
            LoginAccountDao dao = DataBase
                    .Companion
                    .getInstance()
                    .getLoginAccountDao();
            if (dao != null) {
                dao.deleteByUserName(accountName);
            }


        }

        /**
         * 直接获取数据库中用户信息游标，
         * 游标对应了需要查询的所有符合条件的数据信息
         */
        public Cursor queryUserCursor() {
            final UserDao userDao = DataBase.Companion.getInstance().getUserDao();
            // The DAO's cursor is returned as is, so the caller owns it and is responsible for
            // closing it.
            return userDao != null ? userDao.getUserCursor(null) : null;
        }


        /**
         * 根据用户名查询用户信息
         */
        public void queryUserInfoAsync(final String loginName, final Function1<? super UserBean, Unit> result) {
            new Thread(() -> {
                UserDao userDao = DataBase.Companion.getInstance().getUserDao();
                List<UserBean> userBeanList = userDao != null ? userDao.getUsers(loginName) : null;
                LogUtils.d("DataBaseUtils", "↓↓↓↓↓↓↓查询到用户信息↓↓↓↓↓↓↓\n\n " + userBeanList + "\n\n↑↑↑↑↑↑查询到用户信息↑↑↑↑↑↑");
                // Called on the worker thread with the first matching user, or null when none
                // matches.
                result.invoke(userBeanList != null ? CollectionsKt.firstOrNull(userBeanList) : null);
            }).start();
        }

        /**
         * 删除数据库中指定时间之前的崩溃日志信息
         */
        public void deleteCrashLogsAsync(final long createTime) {
            new Thread(() -> {
                CrashDao crashDao = DataBase
                        .Companion
                        .getInstance()
                        .getCrashDao();

                // createTime is reduced to seconds before the delete. The log multiplies it back
                // by 1000 because formatTime expects milliseconds.
                Integer count = crashDao != null ? crashDao.deleteBefore(toSeconds(createTime)) : null;
                LogUtils.d(
                        "DataBaseUtils",
                        "删除数据" + (formatTime(toSeconds(createTime) * 1000)) + "成功=>" + count + "条");

            }).start();
        }

        /**
         * Expects milliseconds.
         */
        public String formatTime(long time) {
            return TimeUtils.millis2String(time);
        }


        /**
         * 直接获取数据库中崩溃日志信息游标，
         * 游标对应了需要查询的所有符合条件的数据信息
         */
        public Cursor queryCrashCursor() {
            CrashDao crashDao = DataBase
                    .Companion
                    .getInstance()
                    .getCrashDao();
            return crashDao != null ? crashDao.queryAll() : null;
        }

        /**
         * 保存App崩溃日志到数据库
         *
         * @param appId           当前app的应用id
         * @param crashStackTrace 需要保存的崩溃堆栈
         */
        public void saveCrashLogAsync(final String appId, final String crashStackTrace) {
            new Thread(() -> {
                CrashDao crashDao = DataBase.Companion.getInstance().getCrashDao();

                if (crashDao != null) {
                    crashDao.insert(new CrashBean(appId, crashStackTrace));
                }
                LogUtils.d("DataBaseUtils", "数据插入成功=>size=" + (crashStackTrace != null ? crashStackTrace.length() : null));
                // Each saved crash also starts pruning of crash rows older than two days, on a
                // further thread.
                deleteOldCrashLogs();
            }).start();

        }

        public void deleteOldCrashLogs() {
            // Two days is 2*24*60*60*1000 = 172,800,000 ms; the (long) cast keeps the arithmetic
            // in long.
            deleteCrashLogsAsync(System.currentTimeMillis() - (long) 2 * 24 * 60 * 60 * 1000);
        }


        /**
         * 查询所有获取异步查询崩溃日志列表
         */
        public void queryCrashLogsAsync(final String appId, final long loginTime, final Function0<? extends CrashBeanResultInterface> interfaces) {
            // Builds one JourBean snapshot from all users, push logs of the last three days, API
            // logs and crashes since loginTime, then hands it to the listener that interfaces
            // supplies.
            new Thread(() -> {

                CrashDao crashDao = DataBase.Companion.getInstance().getCrashDao();
                UserDao userDao = DataBase.Companion.getInstance().getUserDao();
                List<UserBean> userBeanList = userDao != null ? userDao.getUsers(null) : null;
                if (userBeanList != null) {
                    for (UserBean userBean : userBeanList) {
                        // Adds a readable login time to each user before the snapshot is built.
                        userBean.setLoginTimeStr(JourTimeParse.INSTANCE.parseTime(userBean.getLoginTime()));
                    }
                }
                List<PushBean> pushBeans = queryPushLogs();
                // Both reads delete as they go: queryPushLogs removes pushes older than three
                // days, and queryApiLogs removes API rows before loginTime. A second call can
                // therefore return fewer rows.
                List<ApiBean> apiBeans = queryApiLogs(loginTime);
                List<CrashBean> crashBeans = crashDao != null ? (crashDao.queryRecent(toSeconds(loginTime))) : null;
                if (crashBeans != null) {
                    for (CrashBean bean : crashBeans) {
                        bean.init();
                    }
                }

                JourBean jourBean = new JourBean(userBeanList, crashBeans, pushBeans, apiBeans);
                LogUtils.d("DataBaseUtils", "查询崩溃日志数据" + (formatTime(toSeconds(loginTime) * 1000)) + "成功=>" + (crashBeans != null ? crashBeans.size() : null) + "条");

                // The listener is fetched only after the snapshot exists and may be null, in which
                // case the result is dropped; otherwise it is called on the worker thread.
                CrashBeanResultInterface appBugListener = interfaces.invoke();
                if (appBugListener != null) {
                    appBugListener.result(jourBean);
                }
                deleteOldCrashLogs();

            }).start();
        }


        /**
         * 查询接口耗时日志
         */
        public void queryApiTimeLogsAsync(final long endTime, final Function1<? super List<ApiTimeBean>, Unit> result) {
            new Thread(() -> {
                ApiTimeDao apiDao = DataBase.Companion.getInstance().getApiTimeDao();
                // endTime is passed through unchanged, with no toSeconds, unlike the crash and API
                // queries.
                List<ApiTimeBean> apiTimeBeans = apiDao != null ? apiDao.queryRecent(endTime) : null;
                LogUtils.d("DataBaseUtils", "接口请求耗时日志查询=> " + (apiTimeBeans != null ? (apiTimeBeans.size()) : null));
                // The list, null when there is no DAO, is delivered on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> result.invoke(apiTimeBeans));
            }).start();
        }

        /**
         * 保存接口耗时日志到数据库
         *
         * @param apiBean 需要保存的接口耗时日志实体
         */

        public void saveApiTimeLog(ApiTimeBean apiBean) {
            // Inserts synchronously on the caller's thread; a null bean is ignored.
            if (apiBean != null) {

                ApiTimeDao apiTimeDao = DataBase.Companion.getInstance().getApiTimeDao();
                if (apiTimeDao != null) {
                    apiTimeDao.insert(apiBean);
                }
                Log.d("DataBaseUtils", "接口请求耗时日志数据库保存! " + apiBean.getUrl());

            }
        }

        /**
         * 删除指定时间之前的数据库接口耗时日志信息
         *
         * @param endTime 指定时间，结束时间
         */
        public void deleteApiTimeLogsBefore(long endTime) {
            ApiTimeDao apiTimeDao = DataBase.Companion.getInstance().getApiTimeDao();
            // endTime goes to the DAO exactly as given; the log formats the same value as
            // milliseconds through dateFormat.
            Integer count = apiTimeDao != null ? apiTimeDao.deleteBefore(endTime) : null;
            LogUtils.d(
                    "DataBaseUtils",
                    "接口请求耗时日志删除" + (dateFormat.format(endTime)) + "之前数据，条目为=> " + count);
        }


        /**
         * 查询接口异常日志信息列表
         */
        public List<ApiBean> queryApiLogs(long endTime) {
            ApiDao apiDao = DataBase
                    .Companion
                    .getInstance()
                    .getApiDao();
            // The same seconds value bounds both the read and the delete below.
            endTime = toSeconds(endTime);
            List<ApiBean> queryResult = apiDao != null ? (apiDao.queryRecent(endTime)) : null;
            if (queryResult != null) {
                for (ApiBean bean : queryResult) {
                    bean.setCreateTimeStr(JourTimeParse.INSTANCE.parseTime(bean.getCreateTime()));
                }
            }
            //查询完成后删除
            if (apiDao != null) {
                // Rows before endTime are deleted whatever the query returned, so every call
                // permanently trims the API log.
                apiDao.deleteBefore(endTime);
            }
            return queryResult;
        }

        /**
         * 保存接口异常日志到数据库
         *
         * @param apiLogInfo 需要保存的接口异常日志
         */
        public void saveApiLogAsync(final String apiLogInfo) {
            new Thread(() -> {
                ApiDao apiDao = DataBase.Companion.getInstance().getApiDao();
                if (apiDao != null) {
                    apiDao.insert(new ApiBean(apiLogInfo));
                }
                // Logged at error level, and only the text length is logged, not the text itself.
                LogUtils.e("DataBaseUtils", "保存api调用异常日志插入成功=>文本大小=" + (apiLogInfo != null ? apiLogInfo.length() : null));

            }).start();

        }


        /**
         * Decides by digit count: a 13-digit value is treated as milliseconds, so 1234567890123
         * becomes 1234567890. Any other length, including 0 or a 10-digit seconds value, is
         * returned unchanged.
         */
        public long toSeconds(long time) {
            //13位的毫秒
            if (String.valueOf(time).length() == 13) {
                return time / 1000;
            }
            return time;
        }

        /**
         * 查询推送日志信息
         */
        public List<PushBean> queryPushLogs() {
            PushDao pushDao = DataBase
                    .Companion
                    .getInstance()
                    .getPushDao();

            // 3*24*60*60*1000 = 259,200,000 fits in int, so this is the time three days ago in ms;
            // toSeconds then converts it for the DAO.
            long endTime = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000;
            List<PushBean> pushBeanList = pushDao != null ? (pushDao.getPushesSince(toSeconds(endTime))) : null;

            if (pushDao != null) {
                // Pushes before the cutoff are deleted right after the read, so this query also
                // trims the push table.
                pushDao.deletePushesBefore(toSeconds(endTime));
            }
            return pushBeanList;

        }


        /**
         * 查询本地JSON缓存数据库的数据
         */
        public void queryCacheData(String accountId, String type, Function1<? super List<CacheDataBean>, Unit> result) {
            // Runs on the caller's thread and calls result before returning, with null when there
            // is no DAO.
            CacheDataDao cacheDao = DataBase.Companion.getInstance().getCacheDataDao();

            List<CacheDataBean> list = cacheDao != null ? (cacheDao.queryByTypeAndAccount(accountId, type)) : null;

            result.invoke(list);

        }

        /**
         * 保存Cache对象到缓存数据库中
         */
        public void saveCache(String accountId, String type, Object data) {
            // Serialized with the shared Gson from GsonUtils, so its field exclusion rules decide
            // what gets cached.
            String json = GsonUtils.helper.toJsonString(data);
            saveCacheData(accountId, type, json);
        }

        /**
         * 保存json字符串到数据库
         */
        public void saveCacheData(String accountId, String type, String json) {
            CacheDataDao cacheDao = DataBase.Companion.getInstance().getCacheDataDao();
            long startTime = System.currentTimeMillis();
            // The lookup result goes to CacheSaveCallback, which inserts or updates. The whole
            // upsert therefore happens on the calling thread.
            queryCacheData(accountId, type, new CacheSaveCallback(cacheDao,
                    startTime, json, accountId, type));
        }

        /**
         * 删除本地JSON缓存数据库
         */
        public void deleteCacheByTypeAsync(final String type) {
            new Thread(() -> {
                CacheDataDao cacheDao = DataBase.Companion.getInstance().getCacheDataDao();
                // The log shows the count that deleteByType returns, or null when there is no DAO.
                LogUtils.d("TAG", "删除缓存信息==>:  " + type + " 数量=>" + (cacheDao != null ? cacheDao.deleteByType(type) : null));
            }).start();
        }
    }

    /**
     * 更新用户数据
     */
    public static final void saveUserLogin(UserBean userBean, String appId) {
        // The static shortcuts below delegate to ops and keep its threading, async or synchronous,
        // unchanged.
        ops.saveUserLogin(userBean, appId);
    }

    /**
     * 根据用户名查询用户信息
     */
    public static final void queryUserInfo(final String userName, final Function1<? super UserBean, Unit> result) {
        ops.queryUserInfoAsync(userName, result);
    }

    /**
     * 保存接口异常日志到数据库
     *
     * @param apiLogInfo 需要保存的接口异常日志
     */
    public static final void saveApiLog(final String apiLogInfo) {
        ops.saveApiLogAsync(apiLogInfo);
    }

    /**
     * 保存接口耗时日志到数据库
     *
     * @param apiBean 需要保存的接口耗时日志实体
     */
    public static final void saveApiTimeLog(ApiTimeBean apiBean) {
        ops.saveApiTimeLog(apiBean);
    }

    /**
     * 查询本地JSON缓存数据库的数据
     */
    public final static void queryCacheData(String accountId, final String type, final Function1<? super List<CacheDataBean>, Unit> result) {
        ops.queryCacheData(accountId, type, result);
    }

    /**
     * 保存Cache对象到缓存数据库中
     */
    public final static void saveCache(String accountId, final String type, final Object data) {
        ops.saveCache(accountId, type, data);
    }

    /**
     * 获取SimpleDateFormat
     */
    public final static SimpleDateFormat getDateFormat() {
        // Returns the shared instance itself, not a copy, so changes to it also affect the logging
        // in deleteApiTimeLogsBefore.
        return dateFormat;
    }
}
