/*
 * Process-wide holder of the selected account that pushes each new selection to registered
 * callbacks and keeps the last value so late subscribers can read it. The single instance is
 * created lazily by the companion; updateSelectedAccount stores and then broadcasts,
 * addListenerAndNotify replays the cached value before subscribing, and reset drops both the cache
 * and all listeners.
 */
package com.ww.tracknew.utils;

import com.ww.track.bean.SelectAccountInfoBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

public final class AccountEventBus {
    public static final SelectAccountCompanion companion = new SelectAccountCompanion(null);
    public final ArrayList<Function1<SelectAccountInfoBean, Unit>> listeners = new ArrayList<>();
    // 缓存当前选中账号，便于新订阅者拿到最后一次值
    public SelectAccountInfoBean selectedAccount = null;

    /**
     * 单例
     */
    public static volatile AccountEventBus instance = null;

    /**
     * 添加订阅
     *
     * @param result 回调函数
     */
    @SuppressWarnings("unchecked")
    public final void addListener(Function1<? super SelectAccountInfoBean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.listeners.add((Function1<SelectAccountInfoBean, Unit>) result);
    }

    /**
     * This method and getOrCreateInstance are both synchronized, so concurrent first calls create
     * one instance, and later calls return that object until setInstance replaces it.
     */
    public static synchronized AccountEventBus getInstance() {
        return companion.getOrCreateInstance();
    }

    public static AccountEventBus getInstanceOrNull() {
        return instance;
    }

    public static void setInstance(AccountEventBus accountEventBus) {
        instance = accountEventBus;
    }

    public final void updateSelectedAccount(SelectAccountInfoBean account) {
        this.selectedAccount = account;
        // Listeners run synchronously on the caller's thread, in the order they were added, and
        // each receives the same account, which may be null.
        for (Function1<SelectAccountInfoBean, Unit> listener : this.listeners) {
            listener.invoke(account);
        }
    }

    public final void notifyCurrent(Function1<? super SelectAccountInfoBean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        result.invoke(this.selectedAccount);
    }

    public final void removeListener(Function1<? super SelectAccountInfoBean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Removal matches by equals, so the same callback object that was added must be passed; a
        // different lambda with the same body is not removed.
        this.listeners.remove(result);
    }

    public final void addListenerAndNotify(Function1<? super SelectAccountInfoBean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Replaying first means the callback sees the cached account, null if nothing was selected
        // yet, before it receives any later update.
        notifyCurrent(result);
        addListener(result);
    }

    public final void reset() {
        this.selectedAccount = null;
        this.listeners.clear();
    }

    public static final class SelectAccountCompanion {
        public SelectAccountCompanion() {
        }

        public final synchronized AccountEventBus getOrCreateInstance() {
            if (getInstanceOrNull() == null) {
                setInstance(new AccountEventBus());
            }
            AccountEventBus inst = getInstanceOrNull();
            Intrinsics.checkNotNull(inst);
            return inst;
        }

        public SelectAccountCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
