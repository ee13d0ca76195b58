/*
 * Stand-in for the ad SDK's tracker (the ad SDK is not part of this build): it keeps the registered
 * listeners and hands them to whoever plays the ad SDK's part, an example or a test, which delivers
 * the callbacks.
 */
package com.taurusx.ads.core.api.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaurusXAdsTracker {
    private static final TaurusXAdsTracker INSTANCE = new TaurusXAdsTracker();
    private final List<SimpleTrackerListener> mListeners = new CopyOnWriteArrayList<>();

    public static TaurusXAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(SimpleTrackerListener listener) {
        mListeners.add(listener);
    }

    public List<SimpleTrackerListener> getListeners() {
        return mListeners;
    }
}
