/*
 * Stand-in for the ad SDK's tracker info (the ad SDK is not part of this build): what one ad
 * callback tells of the ad, filled by whoever plays the ad SDK's part.
 */
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    private final float mECPM;
    private final int mNetworkId;
    private final String mNetworkAdUnitId;
    private final int mAdType;
    private final String mAdUnitId;
    private final String mAdUnitName;
    private AdContentInfo mAdContentInfo;

    public TrackerInfo(float eCPM, int networkId, String networkAdUnitId, int adType, String adUnitId, String adUnitName) {
        mECPM = eCPM;
        mNetworkId = networkId;
        mNetworkAdUnitId = networkAdUnitId;
        mAdType = adType;
        mAdUnitId = adUnitId;
        mAdUnitName = adUnitName;
    }

    public float geteCPM() {
        return mECPM;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public String getNetworkAdUnitId() {
        return mNetworkAdUnitId;
    }

    public int getAdType() {
        return mAdType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public String getAdUnitName() {
        return mAdUnitName;
    }

    public AdContentInfo getAdContentInfo() {
        return mAdContentInfo;
    }

    /** The ad SDK fills the ad's content in once it has it. */
    public void setAdContentInfo(AdContentInfo adContentInfo) {
        mAdContentInfo = adContentInfo;
    }

    @Override
    public String toString() {
        return "TrackerInfo{eCPM=" + mECPM + ", networkId=" + mNetworkId + ", networkAdUnitId=" + mNetworkAdUnitId
                + ", adType=" + mAdType + ", adUnitId=" + mAdUnitId + ", adUnitName=" + mAdUnitName
                + ", adContentInfo=" + mAdContentInfo + "}";
    }
}
