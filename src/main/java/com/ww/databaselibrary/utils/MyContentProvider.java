/*
 * Gives other apps read-only access to stored logs. onCreate registers two paths under the
 * authority "<package>.provider", mapping "course" to code 1 and "commonLog" to code 2, and query
 * turns the matched code into a cursor from DataBaseUtils.ops. The insert, update, delete and
 * getType methods change nothing and return 0 or null.
 */
package com.ww.databaselibrary.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class MyContentProvider extends ContentProvider {

    /**
     * -1 is the code the root URI gets, and match also returns -1 for any URI no path covers.
     */
    public final UriMatcher uriMatcher = new UriMatcher(-1);

    @Override
    public boolean onCreate() {
        String packageName = null;
        Context context2 = getContext();
        if (context2 != null) {
            context2.getPackageName();
        }
        UriMatcher matcher = this.uriMatcher;
        StringBuilder builder = new StringBuilder();
        Context context3 = getContext();
        // If getContext() returns null, the appended value is "null", giving the authority
        // "null.provider".
        builder.append(context3 != null ? context3.getPackageName() : null).append(".provider");
        matcher.addURI(builder.toString(), "course", 1);
        UriMatcher matcher2 = this.uriMatcher;
        StringBuilder builder2 = new StringBuilder();
        Context context4 = getContext();
        if (context4 != null) {
            packageName = context4.getPackageName();
        }
        matcher2.addURI(builder2.append(packageName).append(".provider").toString(), "commonLog", 2);
        // Returning true tells Android the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int code = this.uriMatcher.match(uri);

        Log.e("--------------------","========"+code+"=================================");
        // Code 1 returns the user cursor and code 2 the crash cursor; any other code, such as -1
        // for an unknown path, returns null.
        if (code != 1) {
            return code != 2 ? null : DataBaseUtils.ops.queryCrashCursor();
        } else {
            return DataBaseUtils.ops.queryUserCursor();
        }
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

}
