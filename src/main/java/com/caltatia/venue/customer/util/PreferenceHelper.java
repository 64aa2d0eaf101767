/*
 * Wraps the app's default SharedPreferences behind static getters and setters for single values,
 * and builds larger records on top of them. These records are an encrypted account string, a
 * request token, a login signature, a user profile spread across many keys, the version for which
 * the guide was last marked shown, and whole objects stored through Java serialization as
 * uppercase hex text. All reads and writes go through one lazily created instance that is cached
 * for the life of the process. Writes use apply(), so the in-memory map changes at once and the
 * disk write happens later.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.shop.bean.OrderUserInfo;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.VersionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * <p>SharedPreferences帮助者</p>
 */
public final class PreferenceHelper {

    /**********************
     * SP 键值对 start *
     ***********************/
    public static final String CRYPTO_KEY = "";//用于加密的钥匙
    /**
     * Private because, within this class, only setUserInfo and getUserInfo use it, for the user
     * type int.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Written by setRequestToken without encryption, unlike KEY_ACCOUNT.
     */
    public static final String KEY_REQUEST_TOKEN = "X-Request-Token";
    /**
     * Holds the account in encrypted form; go through setAccount and getAccount, since plain
     * putString or getString on this key skips the cipher.
     */
    public static final String KEY_ACCOUNT = "account";
    /**
     * Read by getCurrentCity; this class has no matching setter, so writers use putString with
     * this key.
     */
    public static final String KEY_CURRENT_CITY = "current_city";
    // 个人信息 start
    public static final String KEY_MOBILE_PHONE = "mobile_phone";
    public static final String KEY_NAME = "name";
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_ID_CARD = "id_card";
    public static final String KEY_AGE = "age";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PERSONAL_SIGN = "personal_sign";
    public static final String KEY_OTHER_ACCOUNT = "other_account";
    // 个人信息 end
    public static final String EMPTY_STRING = "";

    /**
     * Stores UserInfo.account, kept apart from KEY_ACCOUNT, which holds the encrypted value.
     */
    public static final String KEY_USER_ACCOUNT = "user_account";
    public static final String KEY_TIM_LOGIN_SIGN = "tim_login_sign";
    /**
     * Holds a serialized LocationBean as hex text; if the stored bytes can no longer be
     * deserialized, getLocationInfo falls back to its built-in defaults.
     */
    public static final String KEY_LOCATION_INFO = "LOCATION_INFO";
    public static final String KEY_ORDER_USER_INFO = "order_user_info";
    /**
     * Holds a version string, not a boolean: the version for which the guide was last marked
     * shown.
     */
    public static final String KEY_NEED_GUIDE = "NEED_GUIDE";

    public static final String KEY_PUSH_ID = "PUSH_ID";
    public static final String KEY_SPORT_ID = "sport_id";
    public static final String KEY_AUTO_START_SETTING = "AUTO_START_SETTING";

    /**********************
     * 维护KEY，避免重复 start *
     ***********************/
    public static final String KEY_OFFLINE_MESSAGE = "OFFLINE_MESSAGE";
    /**
     * The GET_CODE keys come in PHONE/TIME pairs for the login, password and bind flows; no method
     * here reads or writes them, so callers use the generic accessors with these names.
     */
    public static final String KEY_GET_CODE_LOGIN_PHONE = "GET_CODE_LOGIN_PHONE";
    public static final String KEY_GET_CODE_LOGIN_TIME = "GET_CODE_LOGIN_TIME";

    public static final String KEY_GET_CODE_PASSWORD_PHONE = "GET_CODE_PASSWORD_PHONE";
    public static final String KEY_GET_CODE_PASSWORD_TIME = "GET_CODE_PASSWORD_TIME";

    public static final String KEY_GET_CODE_BIND_PHONE = "GET_CODE_BIND_PHONE";
    public static final String KEY_GET_CODE_BIND_TIME = "GET_CODE_BIND_TIME";


    /**********************
     * 维护KEY，避免重复 end *
     ***********************/
    private static SharedPreferences preferences = null;

    /**
     * 获取SharedPreferences实例
     *
     * @param context 上下文
     * @return 返回SharedPreferences对象
     */
    private static SharedPreferences getDefaultPreferences(Context context) {
        // Double-checked: the outer test skips the lock after the first call, and the inner test
        // stops two threads that both passed the outer test from each creating an instance.
        if (preferences == null) {
            synchronized (PreferenceHelper.class) {
                if (preferences == null) {
                    // Caching the application context rather than the caller's means the static
                    // field never holds an Activity.
                    preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                }
            }
        }
        return preferences;
    }

    /**
     * 获取默认的SharedPreferences实例
     *
     * @param context 上下文
     * @return 返回SharedPreferences对象
     */
    private static SharedPreferences getAppPreferences(Context context) {
        // Every accessor in this class comes through here, so all keys share one preference file.
        return getDefaultPreferences(context.getApplicationContext());
    }

    /**
     * 移除值
     *
     * @param context 上下文
     * @param sKey    键
     */
    public static void remove(Context context, String sKey) {
        // apply() writes to disk later, but a read right after this already sees the key gone
        // because the in-memory map changes first.
        getAppPreferences(context).edit().remove(sKey).apply();
    }

    /**
     * 写入布尔类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 值
     */
    public static void putBoolean(Context context, String sKey, boolean sDefault) {
        getAppPreferences(context).edit().putBoolean(sKey, sDefault).apply();
    }

    /**
     * 获取布尔类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 如果键不存在，则返回该默认值
     * @return 值
     */
    public static boolean getBoolean(Context context, String sKey, boolean sDefault) {
        // SharedPreferences keeps the stored type, so reading a key written with another put
        // method throws ClassCastException instead of returning the default.
        return getAppPreferences(context).getBoolean(sKey, sDefault);
    }

    /**
     * 获取布尔类型
     *
     * @param context 上下文
     * @param sKey    键
     * @return 不存在返回false
     */
    public static boolean getBoolean(Context context, String sKey) {
        return getBoolean(context, sKey, false);
    }

    /**
     * 写入字符串类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 值
     */
    public static void putString(Context context, String sKey, String sDefault) {
        getAppPreferences(context).edit().putString(sKey, sDefault).apply();
    }

    /**
     * 获取字符串类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 如果键不存在，则返回该默认值
     * @return 值
     */
    public static String getString(Context context, String sKey, String sDefault) {
        return getAppPreferences(context).getString(sKey, sDefault);
    }

    /**
     * 获取字符串类型
     *
     * @param context 上下文
     * @param sKey    键
     * @return 不存在返回空字符串
     */
    public static String getString(Context context, String sKey) {
        return getAppPreferences(context).getString(sKey, "");
    }

    /**
     * 写入int类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 值
     */
    public static void putInt(Context context, String sKey, int sDefault) {
        getAppPreferences(context).edit().putInt(sKey, sDefault).apply();
    }

    /**
     * 获取int类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 如果键不存在，则返回该默认值
     * @return 值
     */
    public static int getInt(Context context, String sKey, int sDefault) {
        return getAppPreferences(context).getInt(sKey, sDefault);
    }

    /**
     * 写入long类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 值
     */
    public static void putLong(Context context, String sKey, long sDefault) {
        getAppPreferences(context).edit().putLong(sKey, sDefault).apply();
    }

    /**
     * 获取long类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 如果键不存在，则返回该默认值
     * @return 值
     */
    public static long getLong(Context context, String sKey, long sDefault) {
        // A key written with putInt cannot be read here; the type mismatch throws
        // ClassCastException.
        return getAppPreferences(context).getLong(sKey, sDefault);
    }

    /**
     * 写入float类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 值
     */
    public static void putFloat(Context context, String sKey, float sDefault) {
        getAppPreferences(context).edit().putFloat(sKey, sDefault).apply();
    }

    /**
     * 获取float类型
     *
     * @param context  上下文
     * @param sKey     键
     * @param sDefault 如果键不存在，则返回该默认值
     * @return 值
     */
    public static float getFloat(Context context, String sKey, int sDefault) {
        return getAppPreferences(context).getFloat(sKey, sDefault);
    }

    /**
     * 获取float类型
     *
     * @param context 上下文
     * @param sKey    键
     * @return 不存在返回0.0f
     */
    public static float getFloat(Context context, String sKey) {
        return getAppPreferences(context).getFloat(sKey, 0.0f);
    }

    /**
     * 设置账号密码
     *
     * @param context  上下文
     * @param sDefault 账号密码
     */
    public static void setAccount(Context context, String sDefault) {
        SharedPreferences pre = getAppPreferences(context);
        String account = EMPTY_STRING;
        // If encryption throws, account is still EMPTY_STRING and that is stored, so the previous
        // value is overwritten rather than kept.
        try {
            account = AesHexCrypto.encrypt(CRYPTO_KEY, sDefault);
        } catch (Exception e) {
            Logger.d("给账号加密时产生错误!");
        }
        pre.edit().putString(KEY_ACCOUNT, account).apply();
    }

    /**
     * 获取账号密码
     *
     * @param context 上下文
     * @return 不存在返回空字符串
     */
    public static String getAccount(Context context) {
        // A missing key yields EMPTY_STRING, which is then passed to decrypt like any stored
        // value.
        String account = getAppPreferences(context).getString(KEY_ACCOUNT, EMPTY_STRING);
        try {
            // A decryption failure is only printed; account then still holds the raw stored text,
            // and that is what gets returned.
            account = AesHexCrypto.decrypt(CRYPTO_KEY, account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty also accepts null, so a null from decrypt becomes "" and the result is
        // never null.
        return TextUtils.isEmpty(account) ? "" : account;
    }

    /**
     * 设置token
     *
     * @param context  上下文
     * @param sDefault token值
     */
    public static void setRequestToken(Context context, String sDefault) {
        // An empty token, as clearUserData writes, keeps the key present; getRequestToken returns
        // it just like a missing key.
        getAppPreferences(context).edit().putString(KEY_REQUEST_TOKEN, sDefault).apply();
    }

    /**
     * 获取token
     *
     * @param context 上下文
     * @return 不存在返回空字符串
     */
    public static String getRequestToken(Context context) {
        return getAppPreferences(context).getString(KEY_REQUEST_TOKEN, EMPTY_STRING);
    }

    /**
     * Returns EMPTY_STRING when no city has been stored.
     */
    public static String getCurrentCity(Context context) {

        return getAppPreferences(context).getString(KEY_CURRENT_CITY, EMPTY_STRING);
    }

    /**
     * 设置Tim的userSign
     *
     * @param context  上下文
     * @param sDefault userSign值
     */
    public static void setTimLoginSign(Context context, String sDefault) {
        // Empty and missing look the same to getTimLoginSign; both give "".
        getAppPreferences(context).edit().putString(KEY_TIM_LOGIN_SIGN, sDefault).apply();
    }

    /**
     * 获取Tim的userSign
     *
     * @param context 上下文
     * @return 不存在返回空字符串
     */
    public static String getTimLoginSign(Context context) {
        return getAppPreferences(context).getString(KEY_TIM_LOGIN_SIGN, EMPTY_STRING);
    }

    public static void setLocationInfo(Context context, LocationBean locationBeann) {
        // cityname must be non-null, or the next line throws; the passed bean is changed
        // (subCityName is set) before it is stored.
        String cityName = locationBeann.cityname;
        locationBeann.subCityName = cityName.endsWith("")?cityName.substring(0, cityName.length() - 1):locationBeann.cityname;
        Context appcontext=context.getApplicationContext();
        // writeObject needs a Serializable bean; NotSerializableException is an IOException, which
        // putObject only prints, leaving the old stored value.
        putObject(appcontext, KEY_LOCATION_INFO, locationBeann);
    }

    public static LocationBean getLocationInfo(Context context) {
        Context appcontext=context.getApplicationContext();
        // getObject gives null for an absent, empty or unreadable value; a different type stored
        // under this key would make this cast throw ClassCastException.
        LocationBean locationBean = (LocationBean) getObject(appcontext, KEY_LOCATION_INFO);
        // The fallback has empty names and the same fixed coordinates for both the located and the
        // selected position; it is not written back, so each call without stored data builds a new
        // one.
        if (locationBean == null) {
            locationBean = new LocationBean();
            locationBean.cityname = "";
            locationBean.latitude = 22.5332985713;
            locationBean.longtitude = 113.9303775083;
            locationBean.currentCity = "";
            locationBean.selectCity = "";
            locationBean.selectLat = 22.5332985713;
            locationBean.selectLon = 113.9303775083;
        }
        return locationBean;
    }

    public static void setOrderUserInfo(Context context, OrderUserInfo orderUserInfo) {
        putObject(context, KEY_ORDER_USER_INFO, orderUserInfo);
    }

    public static OrderUserInfo getOrderUserInfo(Context context) {
        OrderUserInfo orderUserInfo = (OrderUserInfo) getObject(context, KEY_ORDER_USER_INFO);
        // The fallback has empty fields and is returned but not saved; setOrderUserInfo must be
        // called to persist it.
        if (orderUserInfo == null) {
            orderUserInfo = new OrderUserInfo();
            orderUserInfo.name = "";
            orderUserInfo.phone = "";
            orderUserInfo.address = "";
            orderUserInfo.idCard = "";
        }
        return orderUserInfo;
    }

    /**
     * 保存用户信息
     *
     * @param context  上下文
     * @param userInfo 用户信息
     */
    public static void setUserInfo(Context context, UserInfo userInfo) {
        // All fields share one editor and one apply(), so readers see either the old profile or
        // the new one, never a mix.
        SharedPreferences.Editor editor = getAppPreferences(context).edit();
        // putString with a null value acts as remove in SharedPreferences, so a null field comes
        // back as EMPTY_STRING from getUserInfo.
        editor.putString(KEY_MOBILE_PHONE, userInfo.mobilePhone);
        editor.putString(KEY_NAME, userInfo.name);
        editor.putString(KEY_NICK_NAME, userInfo.nickname);
        editor.putString(KEY_EMAIL, userInfo.email);
        editor.putLong(KEY_BIRTHDAY, userInfo.birthday);
        editor.putString(KEY_ID_CARD, userInfo.idCard);
        editor.putString(KEY_AGE, userInfo.age);
        // gender is boxed; null is saved as -1, the same default getUserInfo uses, so an unset
        // gender reads back as -1.
        editor.putInt(KEY_GENDER, userInfo.gender != null ? userInfo.gender : -1);
        editor.putString(KEY_PROVINCE, userInfo.province);
        editor.putString(KEY_CITY, userInfo.city);
        editor.putString(KEY_DISTRICT, userInfo.district);
        editor.putString(KEY_ADDRESS, userInfo.address);
        editor.putString(KEY_PERSONAL_SIGN, userInfo.personalSign);
        editor.putString(KEY_OTHER_ACCOUNT, userInfo.otherAccount);
        // This key has no constant; getUserInfo reads the same literal, so the two must change
        // together.
        editor.putString("photo_url", userInfo.photoUrl);

        editor.putString(KEY_USER_ACCOUNT, userInfo.account);
        editor.putInt(KEY_TYPE, userInfo.type);
        editor.apply();
    }

    /**
     * 获取用户信息
     *
     * @param context 上下文
     * @return JavaBean
     */
    public static UserInfo getUserInfo(Context context) {
        // Builds a new UserInfo on every call; changes to it touch storage only when it is passed
        // to setUserInfo.
        UserInfo userInfo = new UserInfo();
        SharedPreferences preferences = getAppPreferences(context);
        userInfo.mobilePhone = preferences.getString(KEY_MOBILE_PHONE, EMPTY_STRING);
        userInfo.name = preferences.getString(KEY_NAME, EMPTY_STRING);
        userInfo.nickname = preferences.getString(KEY_NICK_NAME, EMPTY_STRING);
        userInfo.email = preferences.getString(KEY_EMAIL, EMPTY_STRING);
        userInfo.birthday = preferences.getLong(KEY_BIRTHDAY, 0);
        userInfo.idCard = preferences.getString(KEY_ID_CARD, EMPTY_STRING);
        userInfo.age = preferences.getString(KEY_AGE, EMPTY_STRING);
        // -1 means no gender recorded, matching what setUserInfo writes for null.
        userInfo.gender = preferences.getInt(KEY_GENDER, -1);
        userInfo.province = preferences.getString(KEY_PROVINCE, EMPTY_STRING);
        userInfo.city = preferences.getString(KEY_CITY, EMPTY_STRING);
        userInfo.district = preferences.getString(KEY_DISTRICT, EMPTY_STRING);
        userInfo.address = preferences.getString(KEY_ADDRESS, EMPTY_STRING);
        userInfo.personalSign = preferences.getString(KEY_PERSONAL_SIGN, EMPTY_STRING);
        userInfo.otherAccount = preferences.getString(KEY_OTHER_ACCOUNT, EMPTY_STRING);
        userInfo.photoUrl = preferences.getString("photo_url", EMPTY_STRING);

        userInfo.account = preferences.getString(KEY_USER_ACCOUNT, EMPTY_STRING);
        userInfo.type = preferences.getInt(KEY_TYPE, 0);
        return userInfo;
    }

    /**
     * 清除用户数据
     *
     * @param context 上下文
     */
    public static void clearUserData(Context context) {
        // Blank string fields are null-removed through putString; numeric fields get whatever a
        // new UserInfo holds. KEY_ACCOUNT, the encrypted account, is left as it is.
        setUserInfo(context, new UserInfo());
        setTimLoginSign(context, "");
        setRequestToken(context,"");
    }

    /**
     * 是否显示引导界面
     *
     * @param context 上下文
     * @return 未记录过当前版本时返回true
     */
    public static boolean shouldShowGuide(Context context) {
        // A null context gives false, so no guide is shown.
        boolean ifshouldShow = false;
        if (context != null) {
            String currentVersion = VersionUtil.getVersion(context);
            String guideVersion = getGuideState(context);
            // True on first run (nothing stored) and after any change of the version string, since
            // the stored and current versions then differ; saveGuideState stores the current one
            // to turn this off.
            if (TextUtils.isEmpty(guideVersion) || !guideVersion.equals(currentVersion)) {
                ifshouldShow = true;
            }
        }
        return ifshouldShow;
    }

    /**
     * Call once the guide has been shown; shouldShowGuide then returns false until VersionUtil
     * reports a different version.
     */
    public static void saveGuideState(Context context) {
        SharedPreferences pre = getAppPreferences(context);
        String currentVersion = VersionUtil.getVersion(context);
        pre.edit().putString(KEY_NEED_GUIDE, currentVersion).apply();
    }

    public static String getGuideState(Context context) {
        // EMPTY_STRING means no version has been recorded yet, which shouldShowGuide treats as
        // needing the guide.
        return getAppPreferences(context).getString(KEY_NEED_GUIDE, EMPTY_STRING);
    }


    public static void setSportId(Context context,String sportId){
        getAppPreferences(context).edit().putString(KEY_SPORT_ID, sportId).apply();
    }

    public static String getSportId(Context context) {
        return getAppPreferences(context).getString(KEY_SPORT_ID, EMPTY_STRING);
    }
    /************************
     * 对象的存储 start *
     ***********************/
    public static void putObject(Context context, String keyName, Object obj) {
        // Only IOException is caught, which includes NotSerializableException; on failure nothing
        // is written and the old value under keyName stays. Hex encoding doubles the size, two
        // characters per byte.
        try {
            SharedPreferences.Editor sp = getAppPreferences(context).edit();
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成十六进制字符串
            String objectVal = bytesToHex(baos.toByteArray());
            sp.putString(keyName, objectVal);
            //同步到内存
            sp.apply();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "");
        }
    }

    /**
     * 字节数组转换成十六进制字符串
     *
     * @param bytes 被转换的字节数组
     * @return 转换结果
     */
    public static String bytesToHex(byte[] bytes) {
        // A null array gives null and an empty array gives "", which getObject treats as no stored
        // object.
        if (null == bytes) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer(bytes.length);
            String sTemp;
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps a negative byte to 0–255 first, e.g. byte -1 → 255 → "ff"
                // → "FF"; without it toHexString would return "ffffffff".
                sTemp = Integer.toHexString(0xFF & bytes[i]);
                // Values below 16 give one digit, so a leading 0 is added, e.g. 10 → "a" → "0A",
                // which keeps every byte at exactly two characters for hexToBytes.
                if (sTemp.length() < 2)
                    sb.append(0);
                sb.append(sTemp.toUpperCase());
            }
            return sb.toString();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(Context context, String keyName) {
        // Stays null when the key is absent, its value is empty, or deserialization fails; all
        // three cases reach callers as null.
        Object obj = null;
        try {
            SharedPreferences sp = getAppPreferences(context);
            if (sp.contains(keyName)) {
                String objectVal = sp.getString(keyName, "");
                if (!TextUtils.isEmpty(objectVal)) {
                    // 将十六进制字符串转化成字节数组
                    byte[] buffer = hexToBytes(objectVal);
                    // 创建字节输入流
                    ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                    // 创建对象输入流，并封装字节流
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    // 读取对象
                    obj = ois.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Unchecked: T is picked by the caller, so a wrong type surfaces as ClassCastException
        // where the caller assigns the result, not here.
        return (T) obj;
    }

    /**
     * 将十六进制字符串转换成字节数组
     *
     * @param hexString 被转换的十六进制字符串
     * @return 转换结果
     */
    public static byte[] hexToBytes(String hexString) {

        // 转换过程只支持全是十六进制字符的字符串
        hexString = hexString.toUpperCase().trim();
        // Each byte needs two digits, so an odd length returns null; the upper-casing above lets
        // lowercase digits pass the checks below.
        if (hexString.length() % 2 != 0) {// 如果是奇数，就不对
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        // i moves forward twice per pass, once in the loop header and once in the body, so each
        // pass reads one digit pair.
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            // Any character outside 0–9 and A–F returns null for the whole string rather than a
            // partial array.
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16; //// 0的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; //// A的Ascll为65，减55得10
            else
                return null;
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A的Ascll为65，减55得10
            else
                return null;
            int_ch = int_ch1 + int_ch2;
            // After the second increment i is odd, so i / 2 is the pair index, e.g. i = 3 →
            // retData[1]; "7F" → 7*16 + 15 = 127, and "FF" → 255 → (byte) -1, undoing the mask in
            // bytesToHex.
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }
}
