package com.dalvomex.face.webview;

/**
 * Holds the latest HTML and loads it into AdWebView when run. The run must happen on the UI
 * thread. setContent must come before run, or null content is loaded.
 */
public class UpdateContentUIRunnableImpl implements Runnable {
    private String content;
    private AdWebView adWebView;

    public UpdateContentUIRunnableImpl(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void run() {
        // Loading about:blank first clears the previous page before the new HTML is shown.
        adWebView.loadUrl("about:blank");
        adWebView.loadData(content, AdWebView.CONTENT_MIME_TYPE, AdWebView.CONTENT_ENCODING);
    }
}
