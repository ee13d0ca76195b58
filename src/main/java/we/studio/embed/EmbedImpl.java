package we.studio.embed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EmbedImpl implements IEmbed {
    private static EmbedImpl sEmbedImpl = null;

    static EmbedImpl getInstance() {
        synchronized (EmbedImpl.class) {
            if (sEmbedImpl == null) {
                createInstance();
            }
        }
        return sEmbedImpl;
    }

    private static void createInstance() {
        synchronized (EmbedImpl.class) {
            if (sEmbedImpl == null) {
                sEmbedImpl = new EmbedImpl();
            }
        }
    }

    static void interruptECTimer(final Context context, final long duration) {
        if (context == null) {
            return;
        }
        EmbedLog.v(StringFog.decrypt(""));
        if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
            return;
        }
        EmbedLog.v(StringFog.decrypt("") + duration);
        if (duration < EmbedConstant.getECThreshold()) {
            Map<String, String> value = new HashMap<String, String>();
            value.put(StringFog.decrypt(""), String.valueOf(duration));
            Map<String, ?> all = EmbedSPUtil.getAll();
            for (String key : all.keySet()) {
                if (key.startsWith(StringFog.decrypt(""))) {
                    value.put(key.substring(StringFog.decrypt("").length()), (String) all.get(key));
                    EmbedLog.v(key.substring(StringFog.decrypt("").length()) + StringFog.decrypt("") + all.get(key));
                }
            }
            EmbedLog.v(StringFog.decrypt("") + duration);
            TrackManager.sendEvent(context, StringFog.decrypt(""), value);
        }
        EmbedSPUtil.remove(StringFog.decrypt(""));
    }

    static void interruptBRTimer(final Context context, final long duration) {
        if (context == null) {
            return;
        }
        EmbedLog.v(StringFog.decrypt(""));
        if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
            return;
        }
        EmbedLog.v(StringFog.decrypt("") + duration);
        if (duration < EmbedConstant.getBRThreshold()) {
            Map<String, String> value = new HashMap<String, String>();
            value.put(StringFog.decrypt(""), String.valueOf(duration));
            Map<String, ?> all = EmbedSPUtil.getAll();
            for (String key : all.keySet()) {
                if (key.startsWith(StringFog.decrypt(""))) {
                    value.put(key.substring(StringFog.decrypt("").length()), (String) all.get(key));
                    EmbedLog.v(key.substring(StringFog.decrypt("").length()) + StringFog.decrypt("") + all.get(key));
                }
            }
            EmbedLog.v(StringFog.decrypt("") + duration);
            TrackManager.sendEvent(context, StringFog.decrypt(""), value);
        }
        EmbedSPUtil.remove(StringFog.decrypt(""));
    }

    void associateAppsFlyer(final Context context) {
        if (sEmbedImpl == null) {
            createInstance();
        }
        sEmbedImpl.setFireBaseUserAppId(context);
    }

    void setFireBaseUserProperty(final Context context, final String property, final String value) {
        if (!EmbedConstant.ENABLE_FIREBASE) {
            return;
        }
        EmbedLog.d(StringFog.decrypt("") + property + StringFog.decrypt("") + value);
        String e = null;
        try {
            final Class<?> aClass = Class.forName(StringFog.decrypt(""));

            final Method getInstance = aClass.getMethod(StringFog.decrypt(""), Context.class);
            final Object instance = getInstance.invoke(null, context);

            final Method setUserProperty = aClass.getMethod(StringFog.decrypt(""), String.class, String.class);
            setUserProperty.invoke(instance, property, value);
        } catch (Exception ex) {
            e = String.valueOf(ex);
        } catch (Error error) {
            e = String.valueOf(error);
        }
        if (!TextUtils.isEmpty(e)) {
            EmbedLog.v(StringFog.decrypt("") + e);
        }
    }

    void setFireBaseUserId(final Context context, final String userId) {
        if (!EmbedConstant.ENABLE_FIREBASE) {
            return;
        }
        EmbedLog.d(StringFog.decrypt("") + userId);
        if (!TextUtils.isEmpty(userId)) {
            String e = null;
            try {
                final Class<?> aClass = Class.forName(StringFog.decrypt(""));

                final Method getInstance = aClass.getMethod(StringFog.decrypt(""), Context.class);
                final Object instance = getInstance.invoke(null, context);

                final Method setUserId = aClass.getMethod(StringFog.decrypt(""), String.class);
                setUserId.invoke(instance, userId);
            } catch (ClassNotFoundException ex) {
                e = String.valueOf(ex);
            } catch (NoSuchMethodException ex) {
                e = String.valueOf(ex);
            } catch (IllegalAccessException ex) {
                e = String.valueOf(ex);
            } catch (InvocationTargetException ex) {
                e = String.valueOf(ex);
            }

            if (!TextUtils.isEmpty(e)) {
                EmbedLog.v(StringFog.decrypt("") + e);
            }
        } else {
            EmbedLog.w(StringFog.decrypt(""));
        }
    }

    void setGoEventCustomerUserId(final String userId) {
        if (!EmbedConstant.ENABLE_GOEVENT) {
            return;
        }
        EmbedLog.d(StringFog.decrypt("") + userId);
        String e = null;
        try {
            final Class<?> aClass = Class.forName(StringFog.decrypt(""));

            final Method getInstance = aClass.getMethod(StringFog.decrypt(""));
            final Object instance = getInstance.invoke(null);

            final Method setCustomerUserId = aClass.getMethod(StringFog.decrypt(""), String.class);
            setCustomerUserId.invoke(instance, userId);
        } catch (Exception ex) {
            e = String.valueOf(ex);
        } catch (Error error) {
            e = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(e)) {
            EmbedLog.v(StringFog.decrypt("") + e);
        }
    }

    void setAppsFlyerCustomerUserId(final String userId) {
        if (!EmbedConstant.ENABLE_APPSFLYER) {
            return;
        }
        EmbedLog.d(StringFog.decrypt("") + userId);
        String e = null;
        try {
            final Class<?> aClass = Class.forName(StringFog.decrypt(""));

            final Method getInstance = aClass.getMethod(StringFog.decrypt(""));
            final Object instance = getInstance.invoke(null);

            final Method setCustomerUserId = aClass.getMethod(StringFog.decrypt(""), String.class);
            setCustomerUserId.invoke(instance, userId);
        } catch (Exception ex) {
            e = String.valueOf(ex);
        } catch (Error error) {
            e = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(e)) {
            EmbedLog.v(StringFog.decrypt("") + e);
        }
    }

    void setFireBaseIp(final Context context) {
        String ip = EmbedHelper.getLocalIpAddress();
        if (!TextUtils.isEmpty(ip)) {
            EmbedLog.d(StringFog.decrypt("") + ip);
            setFireBaseUserProperty(context, StringFog.decrypt(""), ip);
        } else {
            EmbedLog.w(StringFog.decrypt(""));
        }
    }

    private void setFireBaseUserAppId(final Context context) {
        if (!EmbedConstant.ENABLE_APPSFLYER) {
            return;
        }
        EmbedLog.d(StringFog.decrypt(""));
        String e = null;
        try {
            final Class<?> aClass = Class.forName(StringFog.decrypt(""));

            final Method getInstance = aClass.getMethod(StringFog.decrypt(""));
            final Object instance = getInstance.invoke(null);

            final Method getAppsFlyerUID = aClass.getMethod(StringFog.decrypt(""), Context.class);
            String appId = (String) getAppsFlyerUID.invoke(instance, context);
            if (!TextUtils.isEmpty(appId)) {
                EmbedLog.d(StringFog.decrypt("") + appId);
                setFireBaseUserProperty(context, StringFog.decrypt(""), appId);
            }
        } catch (Exception ex) {
            e = String.valueOf(ex);
        } catch (Error error) {
            e = String.valueOf(error);
        }

        if (!TextUtils.isEmpty(e)) {
            EmbedLog.v(StringFog.decrypt("") + e);
        }
    }

    @Override
    public void reportAppStart(Context context) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), null);
    }

    @Override
    public void reportFirstInstall(Context context) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), null);
        EmbedSPUtil.put(StringFog.decrypt(""), true);
    }

    @Override
    public void reportEngagement(Context context, String partName) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(partName)) {
            value.put(StringFog.decrypt(""), partName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportJudge(Context context, String result, String count) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), result);
        value.put(StringFog.decrypt(""), count);
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
        if (StringFog.decrypt("").equals(result)) {
            EmbedSPUtil.put(StringFog.decrypt(""), true);
        }
    }

    @Override
    public void reportOffsetAcquire(Context context, String result) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(result)) {
            value.put(StringFog.decrypt(""), result);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportSignUpSuccess(Context context, String userId) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        value.put(StringFog.decrypt(""), userId);
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportSignUpFailed(Context context, String userId, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), userId);
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportLogInSuccess(Context context, String userId) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), userId);
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportLogInFailed(Context context, String userId, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), userId);
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportLogOutSuccess(Context context) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportLogOutFailed(Context context, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADTrigger(Context context, String adId, String result) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        value.put(StringFog.decrypt(""), adId);
        value.put(StringFog.decrypt(""), transResult(result));
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADRequest(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADFill(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADShow(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADShow(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType,
            String extra1, String extra2, String extra3, String extra4, String extra5, String extra6) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        if (!TextUtils.isEmpty(extra1)) {
            value.put(StringFog.decrypt(""), extra1);
        }
        if (!TextUtils.isEmpty(extra2)) {
            value.put(StringFog.decrypt(""), extra2);
        }
        if (!TextUtils.isEmpty(extra3)) {
            value.put(StringFog.decrypt(""), extra3);
        }
        if (!TextUtils.isEmpty(extra4)) {
            value.put(StringFog.decrypt(""), extra4);
        }
        if (!TextUtils.isEmpty(extra5)) {
            value.put(StringFog.decrypt(""), extra5);
        }
        if (!TextUtils.isEmpty(extra6)) {
            value.put(StringFog.decrypt(""), extra6);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADImp(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADReward(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADClose(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportADClick(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(placement)) {
            value.put(StringFog.decrypt(""), placement);
        }
        if (!TextUtils.isEmpty(adId)) {
            value.put(StringFog.decrypt(""), ADs.transSdkName(adId));
        }
        if (!TextUtils.isEmpty(advertiser)) {
            value.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(country)) {
            value.put(StringFog.decrypt(""), country);
        }
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(requestType)) {
            value.put(StringFog.decrypt(""), requestType);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportPurchaseRequest(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportPurchaseSuccess(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportPurchaseFailed(Context context, String code, String price, String moneyType, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        packPurOrSubArguments(value, code, price, moneyType);
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportPurchaseCancel(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportSubRequest(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportSubSuccess(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportSubFailed(Context context, String code, String price, String moneyType, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        packPurOrSubArguments(value, code, price, moneyType);
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportSubCancel(Context context, String code, String price, String moneyType) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();

        packPurOrSubArguments(map, code, price, moneyType);
        TrackManager.sendEvent(context, StringFog.decrypt(""), map);
    }

    @Override
    public void reportUserADReward(Context context, String adType, String adPlacement, String eventName, String reason) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> value = new HashMap<String, String>();
        if (!TextUtils.isEmpty(adType)) {
            value.put(StringFog.decrypt(""), adType);
        }
        if (!TextUtils.isEmpty(adPlacement)) {
            value.put(StringFog.decrypt(""), adPlacement);
        }
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.length() > 100) {
                value.put(StringFog.decrypt(""), eventName.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), eventName);
            }
        }
        if (!TextUtils.isEmpty(reason)) {
            if (reason.length() > 100) {
                value.put(StringFog.decrypt(""), reason.substring(0, 100));
            } else {
                value.put(StringFog.decrypt(""), reason);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), value);
    }

    @Override
    public void reportCustomEvent(Context context, String eventName, Map<String, String> value) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        TrackManager.sendEvent(context, eventName, value);
    }

    private void packPurOrSubArguments(Map<String, String> map, String code, String price, String moneyType) {
        if (!TextUtils.isEmpty(code)) {
            map.put(StringFog.decrypt(""), code);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put(StringFog.decrypt(""), price);
        }
        if (!TextUtils.isEmpty(moneyType)) {
            map.put(StringFog.decrypt(""), moneyType);
        }
    }

    private String transResult(String result) {
        // Known results are mapped to their numeric codes; anything else is passed through unchanged.
        if (result.equals(StringFog.decrypt(""))) {
            result = StringFog.decrypt("");
        } else if (result.equals(StringFog.decrypt(""))) {
            result = StringFog.decrypt("");
        } else if (result.equals(StringFog.decrypt(""))) {
            result = StringFog.decrypt("");
        }
        return result;
    }
}
