package we.studio.embed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's network ids and ad types, and their names in the reports.
 */
final class ADs {
    /**
     * These match the ad SDK's ad type ints.
     */
    static final int TYPE_BANNER = 1;
    static final int TYPE_INTERSTITIAL = 2;
    static final int TYPE_NATIVE = 3;
    static final int TYPE_REWARDED_VIDEO = 4;

    /**
     * Keyed by strings, so callers pass a type as String.valueOf(type).
     */
    private static final Map<String, String> SDK_NAMES = new HashMap<>();
    private static final Map<String, String> TYPE_NAMES = new HashMap<>();

    static {
        SDK_NAMES.put("1", "AdMob");
        SDK_NAMES.put("2", "Facebook");
        SDK_NAMES.put("3", "AppLovin");
        SDK_NAMES.put("4", "UnityAds");
        TYPE_NAMES.put(String.valueOf(TYPE_BANNER), "Banner");
        TYPE_NAMES.put(String.valueOf(TYPE_INTERSTITIAL), "Interstitial");
        TYPE_NAMES.put(String.valueOf(TYPE_NATIVE), "Native");
        TYPE_NAMES.put(String.valueOf(TYPE_REWARDED_VIDEO), "RewardedVideo");
    }

    private ADs() {
    }

    /**
     * @return the ad network's name, or the id itself when it is not known
     */
    static String transSdkName(String networkId) {
        String name = SDK_NAMES.get(networkId);
        return name == null ? networkId : name;
    }

    /**
     * @return the ad format's name, or the type itself when it is not known
     */
    static String transType(String adType) {
        String name = TYPE_NAMES.get(adType);
        return name == null ? adType : name;
    }
}
