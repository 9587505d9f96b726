/*
 * Reads optional branding settings from a class loaded by name through reflection. The constructor
 * tries to load that class and make one instance, and it leaves both fields null when either step
 * fails. Each getter looks up one declared field by name, makes it accessible, reads it from the
 * stored instance and logs the result. When the class was not loaded, a getter returns null, or 0
 * for the int getter. A missing field or an access failure is rethrown unchecked through
 * sneakyThrow. Companion.getInstance lazily creates one shared reader.
 */
package app.personalize;

import android.annotation.SuppressLint;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * 通过反射读取个性化配置参数
 */
public final class PersonalizeReader {
    /**
     * Null when the class could not be found.
     */
    public  Class<?> personalizeClass;
    /**
     * Null when the class was not found or could not be instantiated.
     */
    public  Object personalizeInstance;

    public   static final Companion Companion = new Companion(null);

    /**
     * Shared reader set by Companion.getInstance through setInstance.
     */
    @SuppressLint({"StaticFieldLeak"})
    
    public  static PersonalizeReader instance;

    /** 是否关闭商业对接权限 */
    public final  Boolean getCloseBusinessPermission() {
        Field declaredField;
        // A null result means the class was not loaded. getBoolean throws
        // IllegalArgumentException, which is unchecked and passes through uncaught, when the field
        // is not a boolean.
        try {
            Class<?> cls = this.personalizeClass;
            Boolean bool = null;
            if (cls != null) {
                declaredField = cls.getDeclaredField("closeBusinessPermission");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                bool = Boolean.valueOf(declaredField.getBoolean(this.personalizeInstance));
            }
            Log.e("PersonalizeUtils", "closeBusinessPermission==>" + bool);
            return bool;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }

    }

    /** 是否关闭多语言选择 */
    public final  Boolean getCloseLanguage() {
        Field declaredField;
        Boolean bool = null;
        try {
            Class<?> cls = this.personalizeClass;
            if (cls != null) {
                declaredField = cls.getDeclaredField("closeLanguage");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                bool = Boolean.valueOf(declaredField.getBoolean(this.personalizeInstance));
            }
            Log.e("PersonalizeUtils", "是否开启语言选择功能==>" + bool);
            return bool;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /** 是否关闭地图 */
    public final  Boolean getCloseMap() {
        Field declaredField;
        Boolean bool = null;
        try {
            Class<?> cls = this.personalizeClass;
            if (cls != null) {
                declaredField = cls.getDeclaredField("closeMap");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                bool = Boolean.valueOf(declaredField.getBoolean(this.personalizeInstance));
            }
            Log.e("PersonalizeUtils", "closeMap==>" + bool);
            return bool;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

    }

    /** 读取 closeLanguageDefault 配置，未配置时返回 null */
    public final  String getCloseLanguageDefault() {
        Field field;
        Object value;

        try {
            Class<?> cls = this.personalizeClass;
            if (cls != null) {
                field = cls.getDeclaredField("closeLanguageDefault");
            } else {
                field = null;
            }
            if (field != null) {
                field.setAccessible(true);
            }
            // This logs the Field object itself rather than the value read from it.
            Log.e("PersonalizeUtils", "closeLanguageDefault==>" + field);
            if (field != null) {
                value = field.get(personalizeInstance);
            } else {
                value = null;
            }
            if (value == null) {
                return null;
            }
            // The field may be of any type, since its value is returned through toString.
            return value.toString();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /** 是否显示风控在线类型列表样式，未配置时为 0 */
    public final  int getIchacheappType() {
        Field declaredField;
        Integer valueOf;
        int intValue;
        try {
            Class<?> cls = this.personalizeClass;
            if (cls != null) {
                declaredField = cls.getDeclaredField("ichacheappType");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                valueOf = Integer.valueOf(declaredField.getInt(this.personalizeInstance));
            } else {
                valueOf = null;
            }
            Log.e("PersonalizeUtils", "是否显示风控在线类型列表样式==>" + valueOf);
            // A missing class maps to 0, so callers cannot tell an unset value from a configured
            // 0.
            if (valueOf != null) {
                intValue = valueOf.intValue();
            } else {
                intValue = 0;
            }
            return intValue;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * 是否开启应用导航
     */
    public final  Boolean isAppNavi() {
        Boolean bool = null;
        Field declaredField;
        try {
            Class<?> cls = this.personalizeClass;
            if (cls != null) {
                declaredField = cls.getDeclaredField("isAppNavi");
            } else {
                declaredField = null;
            }
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            if (declaredField != null) {
                bool = Boolean.valueOf(declaredField.getBoolean(this.personalizeInstance));
            }
            Log.e("PersonalizeUtils", "isAppNavi==>" + bool);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }

        // The return sits outside the try, so bool stays null when the class is absent.
        return bool;
    }

    public PersonalizeReader() {
        try {
            // The lookup is by fully qualified name, so the class only resolves when it is
            // packaged in the app.
            this.personalizeClass = Class.forName("com.ww.track.Personalize");
            // newInstance needs an accessible no-argument constructor. If it fails,
            // personalizeClass stays set while personalizeInstance stays null.
            this.personalizeInstance = personalizeClass.newInstance();
        } catch (ClassNotFoundException e) {
            // 未打包个性化配置类时保持为空
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }
    }

    public static final PersonalizeReader getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(PersonalizeReader instance) {
        PersonalizeReader.instance = instance;
    }

    // 以非受检方式抛出反射异常，不改变方法签名
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    public  static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public PersonalizeReader getInstance() {
            // The outer check skips locking once a reader exists. The inner check stops two
            // threads that both saw null from each creating a reader.
            if (PersonalizeReader.getCurrentInstance() == null) {
                synchronized (PersonalizeReader.class) {
                    if (PersonalizeReader.getCurrentInstance() == null) {
                        PersonalizeReader.setInstance(new PersonalizeReader());
                    }
                }
            }
            PersonalizeReader instance = PersonalizeReader.getCurrentInstance();
            // Throws if the instance is somehow still null, instead of returning null.
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
