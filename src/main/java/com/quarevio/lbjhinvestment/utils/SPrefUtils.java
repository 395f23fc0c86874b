/*
 * Wraps two private SharedPreferences files. UID, PHONE and PW are AES-encrypted through
 * AESEncryptor into FILE_NAME_AES, and every other key goes into FILE_NAME with its type kept.
 * put, remove and contains route each key by the same three-name check. clear and getAll touch
 * only the plain file. Each write ends in SharedPreferencesCompat.apply.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences工具类
 */
public class SPrefUtils {

    public static final String FILE_NAME = "lbjhinv_n";
    public static final String FILE_NAME_AES = "lbjhinv_a_n";

    /*
     * 存储
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences sp_aes = context.getSharedPreferences(FILE_NAME_AES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        SharedPreferences.Editor editor_aes = sp_aes.edit();


        // These three keys require a String value; any other type fails the cast inside the try,
        // so the exception is printed and nothing is stored.
        if ("UID".equals(key)||"PHONE".equals(key)||"PW".equals(key)){
            try {
                editor_aes.putString(key,AESEncryptor.encrypt("AES_KEY_PLACEHOLDER", (String) object));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{


        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Values of any other type are saved as their toString text, and get returns them only
            // as a String; a null value throws NullPointerException here.
            editor.putString(key, object.toString());
        }
        }
        // Both editors are applied on each call, even though only one of them holds a change.
        SharedPreferencesCompat.apply(editor);
        SharedPreferencesCompat.apply(editor_aes);
    }

    /*
     * 获取
     */
    public static Object get(Context context, String key, Object defaultObject) {

        Object ob=null;

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences sp_aes = context.getSharedPreferences(FILE_NAME_AES,
                Context.MODE_PRIVATE);
        // The type of defaultObject picks the getter, so the caller must pass a default of the
        // type the value was stored with.
        if (defaultObject instanceof String) {

            if ("UID".equals(key)||"PHONE".equals(key)||"PW".equals(key)){
                try {
                    sp_aes.getString(key, (String) defaultObject);
                    AESEncryptor.decrypt("AES_KEY_PLACEHOLDER", sp_aes.getString(key, (String) defaultObject));
                    // When the key is absent, the default itself is passed to decrypt, so the
                    // result is the decryption of the default. If decrypt throws, control falls
                    // through to the plain-file read below, which returns the default unless the
                    // plain file holds that key.
                    return AESEncryptor.decrypt("AES_KEY_PLACEHOLDER", sp_aes.getString(key, (String) defaultObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 解密失败时回退到普通存储
            ob = sp.getString(key, (String) defaultObject);
            return ob;

        } else if (defaultObject instanceof Integer) {
            ob = sp.getInt(key, (Integer) defaultObject);

            return ob;
        } else if (defaultObject instanceof Boolean) {
            ob = sp.getBoolean(key, (Boolean) defaultObject);

            return ob;
        } else if (defaultObject instanceof Float) {
            ob = sp.getFloat(key, (Float) defaultObject);

            return ob;
        } else if (defaultObject instanceof Long) {
            ob = sp.getLong(key, (Long) defaultObject);

            return ob;
        }
        // Reached for a null default or one of any other type, so get returns null rather than the
        // default.
        return null;
    }

    /*
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences sp_aes = context.getSharedPreferences(FILE_NAME_AES,
                Context.MODE_PRIVATE);
        if ("UID".equals(key)||"PHONE".equals(key)||"PW".equals(key)){
            SharedPreferences.Editor editor_aes = sp_aes.edit();
            editor_aes.remove(key);
            SharedPreferencesCompat.apply(editor_aes);
        }else {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.apply(editor);
        }

    }

    /*
     * 清除所有的数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Encrypted entries are left in place, so afterwards contains still reports true for any
        // stored UID, PHONE or PW.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /*
     * 查询某一个key值是否已经存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences sp_aes = context.getSharedPreferences(FILE_NAME_AES,
                Context.MODE_PRIVATE);
        if ("UID".equals(key)||"PHONE".equals(key)||"PW".equals(key)){
            return sp_aes.contains(key);
        }else {
            return sp.contains(key);
        }
    }

    /*
     * 优先通过反射调用apply()，不可用时使用editor.commit()
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is first loaded; null means apply was not found.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings("unchecked")
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is missing or its reflective call throws; commit writes
            // synchronously instead.
            editor.commit();
        }
    }

    /*
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // put never writes UID, PHONE or PW to this file, so those values are absent from the map.
        return sp.getAll();
    }


}
