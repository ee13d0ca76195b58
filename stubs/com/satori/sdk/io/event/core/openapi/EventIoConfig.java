/*
 * Stand-in for the EventIO SDK's config (the EventIO SDK is not part of this build): what EventIO
 * is started with.
 */
package com.satori.sdk.io.event.core.openapi;

import android.app.Application;

public class EventIoConfig {
    final Application mApplication;
    final String mPackageName;
    final EventIoConfigFactory.EventIoConfigType mType;

    EventIoConfig(Application application, String packageName, EventIoConfigFactory.EventIoConfigType type) {
        mApplication = application;
        mPackageName = packageName;
        mType = type;
    }
}
