/*
 * Stand-in for the EventIO SDK's holder (the EventIO SDK is not part of this build): fire() starts
 * EventIO with its config, which here means keeping the fired holder.
 */
package com.satori.sdk.io.event.core.openapi;

public class EventIoHolder {
    private static volatile EventIoHolder sFired;
    private final EventIoConfig mConfig;

    private EventIoHolder(EventIoConfig config) {
        mConfig = config;
    }

    public static EventIoHolder createHolder(EventIoConfig config) {
        return new EventIoHolder(config);
    }

    public void fire() {
        sFired = this;
    }

    /** The holder that was fired last, or null. */
    public static EventIoHolder getFired() {
        return sFired;
    }
}
