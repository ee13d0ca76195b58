/*
 * Sets the SDK's AppsFlyer, Firebase and black-list flags, inits it with this app, then sets the
 * black list, an event property and the user id that the later reports use.
 */
package we.studio.embed.example;

import android.app.Application;

import java.util.Collections;

import we.studio.embed.EmbedSDK;

/**
 * An app that configures and inits the SDK as its first step.
 */
public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The enable calls chain on the one instance and all come before init(this).
        EmbedSDK.getInstance()
                .enableAppsFlyer(true)
                .enableFireBase(true)
                .enableBlackList(true)
                .init(this);
        // EmbedExample later reports cheat_detected; since the black list is enabled, that event
        // is dropped.
        EmbedSDK.setBlacklist(Collections.singletonList("cheat_detected"));
        EmbedSDK.setEventProperty(this, "channel", "example");
        EmbedSDK.setUserAppId(this, "user-42");
    }
}
