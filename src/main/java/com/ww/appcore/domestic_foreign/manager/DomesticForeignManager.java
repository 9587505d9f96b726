/*
 * Decides whether the app counts as domestic by delegating to an IDomesticForeign chosen from an
 * integer type. getInstance returns one shared instance built on first use, though the public
 * constructors can still create others. Every path through getImpl ends in the lazily created
 * DomesticForeignBuildConfigImpl, so isDomestic returns false whatever type is set.
 */
package com.ww.appcore.domestic_foreign.manager;

import androidx.annotation.IntDef;

import com.ww.appcore.domestic_foreign.callback.IDomesticForeign;
import com.ww.appcore.domestic_foreign.impl.DomesticForeignBuildConfigImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @cn_describe： 国内环境管理
 */
public class DomesticForeignManager {

    /**
     * The holder class is initialised only when getInstance first reads it, so the instance is
     * created lazily, and JVM class initialisation makes that creation happen once.
     */
    private static final class DomesticForeignManagerInner {
        private static final DomesticForeignManager instance = new DomesticForeignManager();
    }

    public static DomesticForeignManager getInstance() {
        return DomesticForeignManagerInner.instance;
    }

    /**实现类类型*/
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ENV_IMPL_TYPE_BUILD_CONFIG
    })
    public @interface ENV_IMPL_TYPE {
    }



    /**环境 实现类 类型,BuildConfig*/
    public static final int ENV_IMPL_TYPE_BUILD_CONFIG = 1;

    /**默认类型*/
    private int defaultType = ENV_IMPL_TYPE_BUILD_CONFIG;

    /**默认类型*/
    private int type = defaultType;

    /** ENV_IMPL_TYPE_BUILD_CONFIG 实现类 */
    private IDomesticForeign buildConfigImpl;


    /**
     * 初始化
     */
    public DomesticForeignManager() {
        this.setType(ENV_IMPL_TYPE_BUILD_CONFIG);
    }

    /**
     * 初始化，指定对应类型实现类
     * @param type 类型
     */
    public DomesticForeignManager(@ENV_IMPL_TYPE int type) {
        this.setType(type);
    }




    /**
     * 是否国内环境
     */
    public boolean isDomestic() {
        IDomesticForeign impl = getImpl();
        if (impl!=null) {
            return impl.isDomestic();
        }
        return getDefaultImpl().isDomestic();
    }

    public IDomesticForeign getBuildConfigImpl() {
        if (buildConfigImpl==null) {
            buildConfigImpl = new DomesticForeignBuildConfigImpl();
        }
        return buildConfigImpl;
    }


    public IDomesticForeign getImpl() {
        // Reads the field set by setType, not getType. Any other value, such as 0 passed to the
        // int constructor, takes the default branch, which also yields the build-config
        // implementation.
        switch (type) {
            case ENV_IMPL_TYPE_BUILD_CONFIG:
                return getBuildConfigImpl();
            default:
                return getDefaultImpl();
        }
    }

    private IDomesticForeign getDefaultImpl() {
        return getBuildConfigImpl();
    }


    //region get set
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 1 regardless of what setType stored.
     */
    public int getType() {
        // 特殊处理
        return ENV_IMPL_TYPE_BUILD_CONFIG;
    }

    //endregion
}
