/*
 * Upserts one JSON cache row for an account and type. It receives the rows an earlier lookup
 * found, inserts a fresh row when there are none, and otherwise overwrites the first row's JSON
 * and timestamp. The constructor captures the DAO, the JSON and the start time of the save, so the
 * logged duration covers both the lookup and the write.
 */
package com.ww.databaselibrary.utils;

import com.ww.databaselibrary.entity.CacheDataBean;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.database.dao.CacheDataDao;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.LogUtils;

final class CacheSaveCallback extends Lambda<Unit> implements Function1<List<CacheDataBean>, Unit> {
    final CacheDataDao cacheDao;
    final long startTime;
    final String json;
    final String accountId;
    final String type;

    CacheSaveCallback(CacheDataDao cacheDao, long startTime, String json, String accountId, String type) {
        // Arity 1 tells the Kotlin lambda base class that this function takes exactly one
        // argument.
        super(1);
        this.cacheDao = cacheDao;
        this.startTime = startTime;
        this.json = json;
        this.accountId = accountId;
        this.type = type;
    }

    @Override
    public Unit invoke(List<CacheDataBean> list) {
        // A null list is handled like an empty one, so a lookup without a DAO still leads here;
        // with a null DAO nothing is written and the log shows null as the result.
        if (list == null || list.isEmpty()) {
            CacheDataBean data = new CacheDataBean();
            data.setAccountId(accountId);
            data.setType(type);
            data.setJson(json);
            data.setCreateTime(System.currentTimeMillis());
            Object insertResult = null;
            if (cacheDao != null) {
                cacheDao.insert(data);
                insertResult = Unit.INSTANCE;
            }
            String msg = "新增缓存信息==>: " + insertResult + " 耗时=>" + (System.currentTimeMillis() - startTime) + "ms  " + data + " ";
            LogUtils.d("TAG", msg);
        } else {
            // Only the first match is updated; any other rows with the same account and type are
            // left unchanged.
            CacheDataBean data = CollectionsKt.first(list);
            data.setJson(json);
            data.setCreateTime(System.currentTimeMillis());
            String msg = "更新缓存信息==>: " + (cacheDao != null ? cacheDao.update(data) : null) + "  耗时=>" + (System.currentTimeMillis() - startTime) + "ms  " + data + " ";
            LogUtils.d("TAG", msg);
        }
        return Unit.INSTANCE;
    }
}
