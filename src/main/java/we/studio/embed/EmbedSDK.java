package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.satori.sdk.io.event.core.openapi.EventIoConfig;
import com.satori.sdk.io.event.core.openapi.EventIoConfigFactory;
import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmbedSDK {
    private static final String TAG = StringFog.decrypt("");
    private static boolean isInit = false;
    private static Context mContext;
    private static EmbedSDK sEmbedSDK = null;
    private ActivityLifecycleListener activityLifecycleListener;
    private SimpleTrackerListener txTrackerListener;

    public static EmbedSDK getInstance() {
        synchronized (EmbedSDK.class) {
            if (sEmbedSDK == null) {
                createInstance();
            }
        }
        return sEmbedSDK;
    }

    private static void createInstance() {
        synchronized (EmbedSDK.class) {
            if (sEmbedSDK == null) {
                sEmbedSDK = new EmbedSDK();
            }
        }
    }

    Context getContext() {
        return mContext;
    }

    public EmbedSDK enableDebugMode(boolean enable) {
        EmbedConstant.ENABLE_DEBUG_MODE = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableAppsFlyer(boolean enable) {
        EmbedConstant.ENABLE_APPSFLYER = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableGoEvent(boolean enable) {
        EmbedConstant.ENABLE_GOEVENT = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableUmeng(boolean enable) {
        EmbedConstant.ENABLE_UMENG = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableFacebook(boolean enable) {
        EmbedConstant.ENABLE_FACEBOOK = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableFireBase(boolean enable) {
        EmbedConstant.ENABLE_FIREBASE = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableEventExpired(boolean enable) {
        EmbedConstant.ENABLE_EVENT_EXPIRED = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableWhiteList(boolean enable) {
        EmbedConstant.ENABLE_WHITE_LIST = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableBlackList(boolean enable) {
        EmbedConstant.ENABLE_BLACK_LIST = enable;
        return sEmbedSDK;
    }

    public synchronized void init(Context context) {
        if (isInit) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        initEventIO(context);
        isInit = true;
        EmbedLog.d(StringFog.decrypt(""));
        mContext = context;
        refreshConfig();
        if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
            // 上报首次安装事件
            EmbedImpl.getInstance().reportFirstInstall(context);
            EmbedSPUtil.put(StringFog.decrypt(""), EmbedConstant.FIRST_INSTALL_TIMESTAMP);
        }
        if (activityLifecycleListener == null) {
            activityLifecycleListener = new ActivityLifecycleListener();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityLifecycleListener);
        }
        try {
            if (txTrackerListener == null) {
                txTrackerListener = new SimpleTrackerListener() {
                    @Override
                    public void onAdRequest(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        EmbedImpl.getInstance().reportADRequest(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                    }

                    @Override
                    public void onAdLoaded(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        EmbedImpl.getInstance().reportADFill(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                    }

                    @Override
                    public void onAdCallShow(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        if (RewardedVideoAdDataHelper.getInstance().isTargetNetwork(trackerInfo)) {
                            if (!RewardedVideoAdDataHelper.getInstance().hasInited()) {
                                RewardedVideoAdDataHelper.getInstance().init((Application) mContext.getApplicationContext());
                            }
                            RewardedVideoAdDataHelper.getInstance().registerLineItemCallShowListener(new RewardedVideoAdDataHelper.LineItemCallShowListener(trackerInfo) {
                                @Override
                                public void updateTrackInfo(TrackerInfo trackerInfo) {
                                    LogUtil.d(TAG, String.valueOf(trackerInfo.getAdContentInfo()));
                                    AdContentInfo adContentInfo = trackerInfo.getAdContentInfo();
                                    if (adContentInfo != null) {
                                        EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                                            trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(),
                                            trackerInfo.getAdUnitName(), adContentInfo.getTitle() + StringFog.decrypt("") + adContentInfo.getSubTitle() + StringFog.decrypt("") + adContentInfo.getBody() + StringFog.decrypt("") + adContentInfo.getCallToAction(), adContentInfo.getAdvertiser(), adContentInfo.getPkgName(), adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(), adContentInfo.getContentType() != null ? adContentInfo.getContentType().toString() : "", adContentInfo.getClickUrl());
                                    } else {
                                        EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                                            trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                                    }
                                }
                            });
                        } else {
                            LogUtil.d(TAG, trackerInfo.toString());
                            AdContentInfo adContentInfo = trackerInfo.getAdContentInfo();
                            if (adContentInfo != null) {
                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                                    trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(),
                                    trackerInfo.getAdUnitName(), adContentInfo.getTitle() + StringFog.decrypt("") + adContentInfo.getSubTitle() + StringFog.decrypt("") + adContentInfo.getBody() + StringFog.decrypt("") + adContentInfo.getCallToAction(), adContentInfo.getAdvertiser(), adContentInfo.getPkgName(), adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(), adContentInfo.getContentType() == null ? "" : adContentInfo.getContentType().toString(), adContentInfo.getClickUrl());
                            } else {
                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()),
                                    trackerInfo.getNetworkAdUnitId(), String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                            }
                        }
                    }

                    @Override
                    public void onAdShown(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        float eCPM = trackerInfo.geteCPM();
                        int networkId = trackerInfo.getNetworkId();
                        String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                        int adType = trackerInfo.getAdType();
                        String adUnitId = trackerInfo.getAdUnitId();
                        String adUnitName = trackerInfo.getAdUnitName();
                        EmbedImpl.getInstance().reportADImp(mContext, String.valueOf(eCPM), String.valueOf(networkId), networkAdUnitId,
                            String.valueOf(adType), adUnitId, adUnitName);
                        if (mContext != null) {
                            Map<String, String> eventParams = new HashMap<>();
                            eventParams.put(StringFog.decrypt(""), String.valueOf(eCPM));
                            eventParams.put(StringFog.decrypt(""), ADs.transSdkName(String.valueOf(networkId)));
                            if (!TextUtils.isEmpty(networkAdUnitId)) {
                                eventParams.put(StringFog.decrypt(""), networkAdUnitId);
                            }
                            eventParams.put(StringFog.decrypt(""), ADs.transType(String.valueOf(adType)));
                            if (!TextUtils.isEmpty(adUnitId)) {
                                eventParams.put(StringFog.decrypt(""), adUnitId);
                            }
                            if (!TextUtils.isEmpty(adUnitName)) {
                                eventParams.put(StringFog.decrypt(""), adUnitName);
                            }
                            TimerHandler.getInstance(mContext).startECTimer(eventParams);
                        }
                    }

                    @Override
                    public void onAdClicked(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        if (mContext != null) {
                            TimerHandler.getInstance(mContext).interruptECTimer();
                        }
                        float eCPM = trackerInfo.geteCPM();
                        int networkId = trackerInfo.getNetworkId();
                        String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                        int adType = trackerInfo.getAdType();
                        String adUnitId = trackerInfo.getAdUnitId();
                        String adUnitName = trackerInfo.getAdUnitName();
                        EmbedImpl.getInstance().reportADClick(mContext, String.valueOf(eCPM), String.valueOf(networkId), networkAdUnitId,
                            String.valueOf(adType), adUnitId, adUnitName);
                        if (mContext != null) {
                            Map<String, String> eventParams = new HashMap<>();
                            eventParams.put(StringFog.decrypt(""), String.valueOf(eCPM));
                            eventParams.put(StringFog.decrypt(""), ADs.transSdkName(String.valueOf(networkId)));
                            if (!TextUtils.isEmpty(networkAdUnitId)) {
                                eventParams.put(StringFog.decrypt(""), networkAdUnitId);
                            }
                            eventParams.put(StringFog.decrypt(""), ADs.transType(String.valueOf(adType)));
                            if (!TextUtils.isEmpty(adUnitId)) {
                                eventParams.put(StringFog.decrypt(""), adUnitId);
                            }
                            if (!TextUtils.isEmpty(adUnitName)) {
                                eventParams.put(StringFog.decrypt(""), adUnitName);
                            }
                            TimerHandler.getInstance(mContext).startBRTimer(eventParams);
                        }
                    }

                    @Override
                    public void onAdClosed(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        EmbedImpl.getInstance().reportADClose(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                    }

                    @Override
                    public void onAdFailedToLoad(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                    }

                    @Override
                    public void onVideoStarted(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                    }

                    @Override
                    public void onVideoCompleted(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                    }

                    @Override
                    public void onRewarded(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                        EmbedImpl.getInstance().reportADReward(mContext, String.valueOf(trackerInfo.geteCPM()), String.valueOf(trackerInfo.getNetworkId()), trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()), trackerInfo.getAdUnitId(), trackerInfo.getAdUnitName());
                    }

                    @Override
                    public void onRewardFailed(TrackerInfo trackerInfo) {
                        LogUtil.d(TAG, StringFog.decrypt(""));
                        LogUtil.d(TAG, trackerInfo.toString());
                    }
                };
                TaurusXAdsTracker.getInstance().registerListener(txTrackerListener);
            }
            EmbedLog.d(StringFog.decrypt(""));
        } catch (NullPointerException e) {
            EmbedLog.e(StringFog.decrypt(""), e);
        }
    }

    /**
     * 初始化GoEvent
     *
     * @param context
     */
    private void initEventIO(Context context) {
        try {
            EventIoConfig eventIoConfig = EventIoConfigFactory.toBuilder((Application) context.getApplicationContext(), context.getPackageName(), EventIoConfigFactory.EventIoConfigType.GOEVENT).build();
            EmbedLog.i(StringFog.decrypt("") + context.getPackageName());
            EventIoHolder.createHolder(eventIoConfig).fire();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public EmbedSDK setRefreshConfigTimeUnit(long times) {
        EmbedConstant.REFRESH_CONFIG_TIME_UNIT = times;
        return this;
    }

    public EmbedSDK setExpiredTimeUnit(long times) {
        EmbedConstant.EVENT_EXPIRED_TIME_UNIT = times;
        return this;
    }

    private static void refreshConfig() {
        EmbedConstant.eventExpiredDate = (Long)EmbedSPUtil.get(StringFog.decrypt(""), 0L);
        EmbedConstant.FIRST_INSTALL_TIMESTAMP = (Long)EmbedSPUtil.get(StringFog.decrypt(""), System.currentTimeMillis());
    }


    public static void setBlacklist(List<String> blacklist) {
        TrackManager.setBlacklist(blacklist);
    }

    public static void setWhitelist(List<String> whitelist) {
        TrackManager.setWhitelist(whitelist);
    }

    public static void setBlacklist(String blacklist) {
        if (!TextUtils.isEmpty(blacklist)) {
            EmbedLog.d(StringFog.decrypt("") + blacklist);
            String[] params = blacklist.split(StringFog.decrypt(""));
            TrackManager.setBlacklist(new ArrayList<>(Arrays.asList(params)));
        }
    }

    public static void setWhitelist(String whitelist) {
        if (!TextUtils.isEmpty(whitelist)) {
            EmbedLog.d(StringFog.decrypt("") + whitelist);
            String[] params = whitelist.split(StringFog.decrypt(""));
            TrackManager.setWhitelist(new ArrayList<>(Arrays.asList(params)));
        }
    }

    public static void setEventProperty(Context context, String paramKey, String paramValue) {
        EventSPUtil.put(paramKey, paramValue);
        EmbedLog.d(StringFog.decrypt("") +
            paramKey + StringFog.decrypt("") + paramValue);
    }

    public static void removeEventProperty(Context context, String paramKey) {
        EventSPUtil.remove(paramKey);
        EmbedLog.d(StringFog.decrypt("") + paramKey);
    }

    public static void setUserProperty(Context context, String userKey, String userValue) {
        EmbedImpl.getInstance().setFireBaseUserProperty(context, userKey, userValue);
    }

    public static void setUserAppId(Context context, String appUserId) {
        EmbedImpl.getInstance().setFireBaseUserId(context, appUserId);
        EmbedImpl.getInstance().setAppsFlyerCustomerUserId(appUserId);
        EmbedImpl.getInstance().setGoEventCustomerUserId(appUserId);
    }

    public EmbedSDK setEventExpiredConfigUrl(String eventExpiredConfigUrl) {
        EmbedConstant.EVENT_EXPIRED_CONFIG_URL = eventExpiredConfigUrl;
        return sEmbedSDK;
    }

    public static void reportSignUpSuccess(Context context, String accountType) {
        EmbedImpl.getInstance().reportSignUpSuccess(context, accountType);
    }

    public static void reportSignUpFailed(Context context, String accountType, String cause) {
        EmbedImpl.getInstance().reportSignUpFailed(context, accountType, cause);
    }

    public static void reportLogInSuccess(Context context, String accountType) {
        EmbedImpl.getInstance().reportLogInSuccess(context, accountType);
    }

    public static void reportLogInFailed(Context context, String accountType, String cause) {
        EmbedImpl.getInstance().reportLogInFailed(context, accountType, cause);
    }

    public static void reportLogOutSuccess(Context context) {
        EmbedImpl.getInstance().reportLogOutSuccess(context);
    }

    public static void reportLogOutFailed(Context context, String reason) {
        EmbedImpl.getInstance().reportLogOutFailed(context, reason);
    }

    /**
     * 上报购买request
     * @param context
     * @param productId
     * @param orderId
     * @param price
     */
    public static void reportPurchaseRequest(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportPurchaseRequest(context, productId, orderId, price);
    }

    /**
     * 上报购买成功
     * @param context
     * @param productId
     * @param orderId
     * @param price
     */
    public static void reportPurchaseSuccess(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportPurchaseSuccess(context, productId, orderId, price);
    }

    public static void reportPurchaseFailed(Context context, String productId, String orderId, String price, String cause) {
        EmbedImpl.getInstance().reportPurchaseFailed(context, productId, orderId, price, cause);
    }

    public static void reportPurchaseCancel(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportPurchaseCancel(context, productId, orderId, price);
    }

    public static void reportSubRequest(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportSubRequest(context, productId, orderId, price);
    }

    public static void reportSubSuccess(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportSubSuccess(context, productId, orderId, price);
    }

    public static void reportSubFailed(Context context, String productId, String orderId, String price, String cause) {
        EmbedImpl.getInstance().reportSubFailed(context, productId, orderId, price, cause);
    }

    public static void reportSubCancel(Context context, String productId, String orderId, String price) {
        EmbedImpl.getInstance().reportSubCancel(context, productId, orderId, price);
    }

    /**
     * 上报用户广告奖励
     * @param context
     * @param adType
     * @param adPlacement
     * @param eventName
     * @param reason
     */
    public static void reportUserADReward(Context context, String adType, String adPlacement, String eventName, String reason) {
        EmbedImpl.getInstance().reportUserADReward(context, adType, adPlacement, eventName, reason);
    }

    /**
     * 上报自定义事件
     *
     * @param context
     * @param eventKey
     * @param eventParams
     */
    public static void reportCustomEvent(Context context, String eventKey, Map<String, String> eventParams) {
        EmbedImpl.getInstance().reportCustomEvent(context, eventKey, eventParams);
    }
}
