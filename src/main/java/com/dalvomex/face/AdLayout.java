/*
 * Abstract FrameLayout that hosts an AdWebView and starts or stops an AdHandler's polling loop as
 * window focus and visibility change. The constructor builds default AdSettings and calls init,
 * which creates the web view, copies its user agent into the settings, asks the subclass for an
 * HttpManager and wires all three into the handler. The same settings object is shared by all of
 * them, so the public setters here change what they read.
 */
package com.dalvomex.face;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalvomex.face.http.HttpManager;
import com.dalvomex.face.webview.AdWebView;

public abstract class AdLayout extends FrameLayout {
    private static final String LOG_TAG = "AdLayout";
    private AdHandler adHandler;
    private AdWebView adWebView;
    private AdSettings adSettings;

    /**
     * Settings start with a null user agent, which init then fills in from the web view.
     */
    public AdLayout(Context context, String appId) {
        super(context);
        this.adSettings = AdSettings.defaultAdSettings(context, appId, null);
        init(adSettings);

    }


    /**
     * Runs inside the constructor, so the layout must be built on the main thread or AdHandler's
     * constructor throws. The web view must exist before its user agent is copied, and the copy
     * comes before initHttpManager so the manager can read it.
     */
    protected void init(AdSettings adSettings) {
        adWebView = new AdWebView(adSettings);
        this.adSettings.setUserAgent(adWebView.getSettings().getUserAgentString());
        HttpManager httpManager = initHttpManager(adSettings);
        adHandler = new AdHandler(adWebView, adSettings, httpManager);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        addView(adWebView, viewParams);
    }

    /**
     * Called from the superclass constructor, so a subclass's own fields are not yet initialized
     * when this runs.
     */
    protected abstract HttpManager initHttpManager(AdSettings adSettings);


    public String getAppId() {
        return adSettings.getAppId();
    }

    public String getBgColor() {
        return adSettings.getBgColor();
    }

    public void setBgColor(String bgColor) {
        adSettings.setBgColor(bgColor);
    }

    public int getRepeatSeconds() {
        return adSettings.getRepeatSeconds();
    }

    /**
     * The handler reads this on every pass, so a change takes effect from the next scheduled
     * update.
     */
    public void setRepeatSeconds(int repeatSeconds) {
        adSettings.setRepeatSeconds(repeatSeconds);
    }

    public String getTextColor() {
        return adSettings.getTextColor();
    }

    public void setTextColor(String textColor) {
        adSettings.setTextColor(textColor);
    }

    public String getVersion() {
        return adSettings.getVersion();
    }

    public void setVersion(String version) {
        adSettings.setVersion(version);
    }

    /**
     * start and stop do nothing but log when the handler is already in that state, so the
     * overlapping focus and visibility callbacks can call them freely.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        DalvoMexLog.d(LOG_TAG, "onWindowFocusChanged " + hasWindowFocus);
        if (hasWindowFocus) {
            DalvoMexLog.v(LOG_TAG, "Start ad");
            adHandler.start();
        } else {
            DalvoMexLog.v(LOG_TAG, "Stop ad");
            adHandler.stop();
        }

    }

    @Override
    protected void dispatchVisibilityChanged(View changedView, int visibility) {
        super.dispatchVisibilityChanged(changedView, visibility);
        DalvoMexLog.v(LOG_TAG, "dispatchVisibilityChanged " + visibility);
        if (isVisibile(visibility)) {
            DalvoMexLog.v(LOG_TAG, "Start ad");
            adHandler.start();
        } else {
            DalvoMexLog.v(LOG_TAG, "Stop ad");
            adHandler.stop();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        DalvoMexLog.v(LOG_TAG, "onWindowVisibilityChanged " + visibility);
        if (isVisibile(visibility)) {
            DalvoMexLog.v(LOG_TAG, "Start ad");
            adHandler.start();
        } else {
            DalvoMexLog.v(LOG_TAG, "Stop ad");
            adHandler.stop();
        }
    }

    private boolean isVisibile() {
        return (this.getVisibility() | this.getWindowVisibility()) == VISIBLE && isShown();
    }

    /**
     * View.VISIBLE is 0, so the OR equals VISIBLE only when both values are 0; a visible window
     * with a new GONE gives 8 and stops the handler. isShown also requires visibility all the way
     * up the parent chain.
     */
    private boolean isVisibile(int newVisible) {
        return (this.getWindowVisibility() | newVisible) == VISIBLE && isShown();
    }
}
