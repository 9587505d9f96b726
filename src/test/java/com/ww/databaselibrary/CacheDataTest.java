/*
 * Robolectric test that sets up the database on a plain Application and checks that saving a cache
 * entry twice for one account and type overwrites it instead of adding a row. Other accounts and
 * other types stay apart. A private helper turns the callback-based query into a list.
 */
package com.ww.databaselibrary;

import com.ww.databaselibrary.database.DataBase;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.utils.DataBaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The key/JSON cache (home list, tab status, permissions) keeps one row per account and type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheDataTest {
    private List<CacheDataBean> query(String account, String type) {
        List<CacheDataBean> rows = new ArrayList<>();
        // The list is returned right after this call, so the test relies on queryCacheData calling
        // back before it returns; otherwise rows stays empty.
        DataBaseUtils.queryCacheData(account, type, list -> {
            if (list != null) {
                rows.addAll(list);
            }
            // The callback is a Kotlin function type returning Unit, so Java code must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return rows;
    }

    @Test
    public void savingAgainReplacesTheRowOfThatAccountAndType() {
        // The database must be initialised before any save or query goes through DataBaseUtils.
        DataBase.Companion.init(RuntimeEnvironment.getApplication());
        DataBaseUtils.saveCache("7", "KEY_HOME_LIST_CACHE", Collections.singletonMap("rows", 1));
        DataBaseUtils.saveCache("7", "KEY_HOME_LIST_CACHE", Collections.singletonMap("rows", 2));
        DataBaseUtils.saveCache("8", "KEY_HOME_LIST_CACHE", Collections.singletonMap("rows", 3));

        List<CacheDataBean> rows = query("7", "KEY_HOME_LIST_CACHE");
        // Account 7 was saved twice: exactly one row remains, and its JSON holds the second map,
        // {rows=2}. Account 8's save does not show up under 7.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getJson().contains("2"));
        // Same account, another type: nothing was saved there, so the query is empty.
        assertTrue(query("7", "KEY_TAB_SHOW_STATUS").isEmpty());
    }
}
