/*
 * Mutable set of ad options that AdLayout shares by reference with the web view, the HTTP manager
 * and AdHandler, so a change made through any setter is seen by all of them on their next read.
 */
package com.dalvomex.face;

import android.content.Context;

public class AdSettings {
    private Context context;
    private String appId;
    private int repeatSeconds;
    private String textColor;
    private String bgColor;
    private String version;
    private String userAgent;


    /**
     * Private, so instances come only from defaultAdSettings; appId and userAgent are not taken
     * here and start out null.
     */
    private AdSettings(Context context, String version, int repeatSeconds, String textColor, String bgColor) {
        this.context = context;
        this.version = version;
        this.repeatSeconds = repeatSeconds;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public static AdSettings defaultAdSettings(Context context, String appId, String userAgent) {
        // Defaults are the library VERSION, a 30-second repeat, and fixed text and background
        // colour strings.
        AdSettings adSettings = new AdSettings(context, DalvoMexConfig.VERSION, 30, "#000000", "#00FFFFFF");
        adSettings.setAppId(appId);
        adSettings.setUserAgent(userAgent);
        return adSettings;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Seconds between the end of one fetch and the start of the next, read by AdHandler on each
     * pass.
     */
    public int getRepeatSeconds() {
        return repeatSeconds;
    }

    public void setRepeatSeconds(int repeatSeconds) {
        this.repeatSeconds = repeatSeconds;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * AdLayout passes null to the factory and sets this later from its web view.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
