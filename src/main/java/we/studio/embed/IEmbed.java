/*
 * Declares the report calls for app lifecycle, account, ad, purchase, subscription, reward and
 * custom events. Each takes the Context first and the event's fields as strings. EmbedSDKTest and
 * AdTrackingTest check the send counts of the implementation.
 */
package we.studio.embed;

import android.content.Context;

import java.util.Map;

/**
 * The reports that the SDK makes; {@link EmbedImpl} sends them.
 */
public interface IEmbed {
    /**
     * ActivityLifecycleListener calls this each time the count of started activities goes from 0
     * to 1.
     */
    void reportAppStart(Context context);

    /**
     * Sent by the first init only; later launches keep the stored install time.
     */
    void reportFirstInstall(Context context);

    void reportEngagement(Context context, String partName);

    void reportJudge(Context context, String result, String count);

    void reportOffsetAcquire(Context context, String result);

    void reportSignUpSuccess(Context context, String userId);

    void reportSignUpFailed(Context context, String userId, String reason);

    void reportLogInSuccess(Context context, String userId);

    /**
     * A reason longer than 100 characters passed through EmbedSDK.reportLogInFailed is cut to its
     * first 100.
     */
    void reportLogInFailed(Context context, String userId, String reason);

    void reportLogOutSuccess(Context context);

    void reportLogOutFailed(Context context, String reason);

    void reportADTrigger(Context context, String adId, String result);

    /**
     * The seven ad reports share one argument order: placement, ad id, advertiser, ad type,
     * country, request type.
     */
    void reportADRequest(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    void reportADFill(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    void reportADShow(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    /**
     * This overload takes six more strings after the shared ones.
     */
    void reportADShow(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType,
            String extra1, String extra2, String extra3, String extra4, String extra5, String extra6);

    void reportADImp(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    void reportADReward(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    void reportADClose(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    void reportADClick(Context context, String placement, String adId, String advertiser, String adType, String country, String requestType);

    /**
     * The purchase and subscription reports each take three strings, and the failed ones a reason
     * as well.
     */
    void reportPurchaseRequest(Context context, String code, String price, String moneyType);

    void reportPurchaseSuccess(Context context, String code, String price, String moneyType);

    void reportPurchaseFailed(Context context, String code, String price, String moneyType, String reason);

    void reportPurchaseCancel(Context context, String code, String price, String moneyType);

    void reportSubRequest(Context context, String code, String price, String moneyType);

    void reportSubSuccess(Context context, String code, String price, String moneyType);

    void reportSubFailed(Context context, String code, String price, String moneyType, String reason);

    void reportSubCancel(Context context, String code, String price, String moneyType);

    void reportUserADReward(Context context, String adType, String adPlacement, String eventName, String reason);

    /**
     * EmbedSDK.reportCustomEvent accepts a null map, and it sends nothing when the event name is
     * empty.
     */
    void reportCustomEvent(Context context, String eventName, Map<String, String> value);
}
