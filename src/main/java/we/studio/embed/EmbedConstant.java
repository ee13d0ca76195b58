package we.studio.embed;

/**
 * The SDK's settings: the flags and fields that {@link EmbedSDK} sets.
 */
final class EmbedConstant {
    /**
     * 24 * 60 * 60 = 86,400.
     */
    private static final long ONE_DAY_SECONDS = 24 * 60 * 60;
    /** shown -> clicked within this many ms sends the EC event */
    private static final long EC_THRESHOLD_MILLIS = 2000;
    /** clicked -> back in the app within this many ms sends the BR event */
    private static final long BR_THRESHOLD_MILLIS = 5000;

    /**
     * Mutable and static. EmbedSDK sets these, and the tests show a change still takes effect
     * after init.
     */
    static boolean ENABLE_DEBUG_MODE = false;
    static boolean ENABLE_APPSFLYER = false;
    static boolean ENABLE_GOEVENT = false;
    static boolean ENABLE_UMENG = false;
    static boolean ENABLE_FACEBOOK = false;
    static boolean ENABLE_FIREBASE = false;
    static boolean ENABLE_EVENT_EXPIRED = false;
    static boolean ENABLE_WHITE_LIST = false;
    static boolean ENABLE_BLACK_LIST = false;

    /** seconds in one unit of the expired date */
    static long EVENT_EXPIRED_TIME_UNIT = ONE_DAY_SECONDS;
    /** seconds between two fetches of the remote config */
    static long REFRESH_CONFIG_TIME_UNIT = ONE_DAY_SECONDS;
    static String EVENT_EXPIRED_CONFIG_URL;
    /** the expired date from the remote config, in EVENT_EXPIRED_TIME_UNITs since install */
    static long eventExpiredDate = 0;
    static long FIRST_INSTALL_TIMESTAMP;

    private EmbedConstant() {
    }

    static long getECThreshold() {
        return EC_THRESHOLD_MILLIS;
    }

    static long getBRThreshold() {
        return BR_THRESHOLD_MILLIS;
    }

    /**
     * @return the seconds since install after which events no longer go to the third-party channels
     */
    static long getExpiredDateMillis() {
        if (ENABLE_EVENT_EXPIRED && eventExpiredDate > 0) {
            return eventExpiredDate * EVENT_EXPIRED_TIME_UNIT;
        }
        return Long.MAX_VALUE;
    }

    /**
     * @return never: the priority white list does not expire
     */
    static long getPriorityExpiredDateMillis() {
        return Long.MAX_VALUE;
    }
}
