package we.studio.embed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TrackManager {

    private static List<String> mBlacklist = new ArrayList<>();
    private static List<String> mWhiteList = new ArrayList<>();
    private static List<String> mPriorityWhiteList = new ArrayList<>();
    static {
        // 初始化白名单
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
    }

    /**
     * 设置黑名单
     * @param blacklist 黑名单列表
     */
    public static void setBlacklist(List<String> blacklist) {
        if (mBlacklist == null) {
            mBlacklist = new ArrayList<>();
        }
        if (blacklist != null) {
            mBlacklist.addAll(blacklist);
        }
    }

    /**
     * 设置白名单
     * @param whitelist  白名单列表
     */
    public static void setWhitelist(List<String> whitelist) {
        if (mWhiteList == null) {
            mWhiteList = new ArrayList<>();
        }
        if (mPriorityWhiteList == null) {
            mPriorityWhiteList = new ArrayList<>();
        }
        if (whitelist != null) {
            mWhiteList.addAll(whitelist);
        }
    }

    static void sendEvent(Context context, String eventName, Map<String, String> value) {
        // 如果已限制黑名单且该事件属于黑名单子集，则不统计
        if (EmbedConstant.ENABLE_BLACK_LIST && mBlacklist != null && mBlacklist.contains(eventName)) {
            EmbedLog.d(StringFog.decrypt("") + eventName + StringFog.decrypt(""));
            return;
        }
        // 根据远程配置控制刪除相應的上報
        if (RemoteConfigManager.disableReportEvent(eventName)) {
            return;
        }
        if (value == null) {
            value = new HashMap<>();
        }
        // 添加自定义持久化数据
        try {
            Map<String, ?> appendMap = EventSPUtil.getAll();
            if (appendMap != null && !appendMap.isEmpty()) {
                for (Map.Entry<String, ?> entry : appendMap.entrySet()) {
                    if (entry == null || TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                        continue;
                    }
                    if (!value.containsKey(entry.getKey())) {
                        EmbedLog.d(StringFog.decrypt("") + entry.getKey() + StringFog.decrypt("") + entry.getValue().toString());
                        value.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        } catch (Exception e) {
        }
        sendGoEventLib(context, eventName, value);
        sendEventIO(eventName, value);
        // 如果安装时间超过设置的有效时间，则不统计后续事件
        long installedTimes = System.currentTimeMillis() - EmbedConstant.FIRST_INSTALL_TIMESTAMP;
        long expiredTimes = EmbedConstant.getExpiredDateMillis();
        if (mPriorityWhiteList.contains(eventName)) {
            expiredTimes = EmbedConstant.getPriorityExpiredDateMillis();
        }
        if (Math.round(installedTimes / 1000) > expiredTimes) {
            EmbedLog.d(StringFog.decrypt("") + eventName + StringFog.decrypt(""));
            return;
        }
        // 如果已起用白名单且该事件不属于白名单子集，则不统计
        if (EmbedConstant.ENABLE_WHITE_LIST
                && (mWhiteList != null && !mWhiteList.contains(eventName))
                && (mPriorityWhiteList != null && !mPriorityWhiteList.contains(eventName))) {
            EmbedLog.d(StringFog.decrypt("") + eventName + StringFog.decrypt(""));
            return;
        }
        // 上报到已启用的各渠道
        if (EmbedConstant.ENABLE_APPSFLYER) {
            sendAppsFlyerEvent(context, eventName, value);
        }
        if (EmbedConstant.ENABLE_UMENG) {
            sendUmengEvent(context, eventName, value);
        }
        if (EmbedConstant.ENABLE_FACEBOOK) {
            sendFacebookEvent(context, eventName, value);
        }
        if (EmbedConstant.ENABLE_FIREBASE) {
            sendFireBaseEvent(context, eventName, value);
        }
    }

    private static void sendAppsFlyerEvent(Context context, String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        Map<String, Object> map = new HashMap<>();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        String error = null;
        Class<?> afClass;
        Object afInstance;
        Method logEventMethod;
        try {
            afClass = Class.forName(StringFog.decrypt(""));
            Method instanceMethod = afClass.getMethod(StringFog.decrypt(""));
            afInstance = instanceMethod.invoke(null);
            logEventMethod = afClass.getMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            logEventMethod.invoke(afInstance, context, eventName, map);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

    private static void sendUmengEvent(Context context, String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        HashMap<String, String> map = new HashMap<>();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        String error = null;
        try {
            Class<?> umClass = Class.forName(StringFog.decrypt(""));
            Method onEventMethod = umClass.getDeclaredMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            onEventMethod.invoke(null, context, eventName, map);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

    private static void sendFireBaseEvent(Context context, String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        Bundle param = new Bundle();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        param.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        String error = null;
        try {
            Class<?> firebaseClass = Class.forName(StringFog.decrypt(""));
            Method getMethod = firebaseClass.getMethod(StringFog.decrypt(""), Context.class);
            Object firebase = getMethod.invoke(null, context);
            Method logEventMethod = firebaseClass.getMethod(StringFog.decrypt(""), String.class, Bundle.class);
            logEventMethod.invoke(firebase, eventName, param);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

    private static void sendFacebookEvent(Context context, String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        String error = null;
        Object fb = null;
        try {
            Class<?> fbClass = Class.forName(StringFog.decrypt(""));
            Method getMethod = fbClass.getMethod(StringFog.decrypt(""), Context.class);
            fb = getMethod.invoke(null, context);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
        if (fb == null) {
            return;
        }
        Bundle param = new Bundle();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        param.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        try {
            Class<?> fbClass = Class.forName(StringFog.decrypt(""));
            Method logEventMethod = fbClass.getMethod(StringFog.decrypt(""), String.class, Bundle.class);
            logEventMethod.invoke(fb, eventName, param);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

    private static void sendGoEventLib(Context context, String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        Map<String, Object> map = new HashMap<>();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        String error = null;
        Class<?> goClass;
        Object goInstance;
        Method logEventMethod;
        try {
            goClass = Class.forName(StringFog.decrypt(""));
            Method instanceMethod = goClass.getMethod(StringFog.decrypt(""));
            goInstance = instanceMethod.invoke(null);
            logEventMethod = goClass.getMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            logEventMethod.invoke(goInstance, context, eventName, map);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

    private static void sendEventIO(String eventName, Map<String, String> value) {
        EmbedLog.d(StringFog.decrypt("") + eventName);
        Map<String, Object> map = new HashMap<>();
        if (value != null && !value.isEmpty()) {
            for (Map.Entry<String, String> entry : value.entrySet()) {
                if (entry != null) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        String error = null;
        try {
            Class<?> ioClass = Class.forName(StringFog.decrypt(""));
            Method getMethod = ioClass.getMethod(StringFog.decrypt(""));
            Object ioInstance = getMethod.invoke(null);
            Method logEventMethod = ioClass.getMethod(StringFog.decrypt(""), String.class, Map.class);
            logEventMethod.invoke(ioInstance, eventName, map);
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            EmbedLog.v(StringFog.decrypt("") + error);
        }
    }

}
