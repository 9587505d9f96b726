/*
 * Defines how a menu provider builds an Intent to open a menu screen from a Context that may be
 * null.
 */
package com.ww.track.aop.permission.menu.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc  : 读取可用菜单接口
 * </pre>
 */
public interface IMenu {

    Intent getMenuIntent(@Nullable Context context);

}
