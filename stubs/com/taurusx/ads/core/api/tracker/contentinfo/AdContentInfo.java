/*
 * Stand-in for the ad SDK's ad content info (the ad SDK is not part of this build): what the ad
 * shows, filled by whoever plays the ad SDK's part.
 */
package com.taurusx.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    private final String mTitle;
    private final String mSubTitle;
    private final String mBody;
    private final String mCallToAction;
    private final String mAdvertiser;
    private final String mPkgName;
    private final Boolean mIsApp;
    private final String mContentType;
    private final String mClickUrl;

    public AdContentInfo(String title, String subTitle, String body, String callToAction, String advertiser,
            String pkgName, Boolean isApp, String contentType, String clickUrl) {
        mTitle = title;
        mSubTitle = subTitle;
        mBody = body;
        mCallToAction = callToAction;
        mAdvertiser = advertiser;
        mPkgName = pkgName;
        mIsApp = isApp;
        mContentType = contentType;
        mClickUrl = clickUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getBody() {
        return mBody;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public String getAdvertiser() {
        return mAdvertiser;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public Boolean getIsApp() {
        return mIsApp;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    @Override
    public String toString() {
        return "AdContentInfo{title=" + mTitle + ", subTitle=" + mSubTitle + ", body=" + mBody
                + ", callToAction=" + mCallToAction + ", advertiser=" + mAdvertiser + ", pkgName=" + mPkgName
                + ", isApp=" + mIsApp + ", contentType=" + mContentType + ", clickUrl=" + mClickUrl + "}";
    }
}
