/*
 * Stand-in for the EventIO SDK's config factory (the EventIO SDK is not part of this build): builds
 * the config that EmbedSDK starts EventIO with.
 */
package com.satori.sdk.io.event.core.openapi;

import android.app.Application;

public class EventIoConfigFactory {
    public enum EventIoConfigType {
        GOEVENT
    }

    public static Builder toBuilder(Application application, String packageName, EventIoConfigType type) {
        return new Builder(application, packageName, type);
    }

    public static class Builder {
        private final Application mApplication;
        private final String mPackageName;
        private final EventIoConfigType mType;

        Builder(Application application, String packageName, EventIoConfigType type) {
            mApplication = application;
            mPackageName = packageName;
            mType = type;
        }

        public EventIoConfig build() {
            return new EventIoConfig(mApplication, mPackageName, mType);
        }
    }
}
