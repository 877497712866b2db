/*
 * Handles navigation inside AdWebView. Any link that differs from the page's original URL is
 * treated as a click. The click is reported through the view, and the URL is handed to an external
 * app. The WebView itself never follows a link.
 */
package com.dalvomex.face.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvomex.face.DalvoMexLog;

public class AdWebViewClient extends WebViewClient{
    private static final String LOG_TAG = "AdWebViewClient";
    private AdWebView adWebView;
    public AdWebViewClient(AdWebView webView) {
        adWebView =webView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        DalvoMexLog.d(LOG_TAG, String.format("onPageFinished webview url is %s.", url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String webViewUrl = webView.getOriginalUrl();

        // Only an exact string match with the original URL counts as staying on the page.
        boolean startUrlIsActivityUrl = webViewUrl.equals(url);
        if(!startUrlIsActivityUrl) {
            DalvoMexLog.d(LOG_TAG, String.format("Redirect to: %s", url));
            adWebView.sendClick();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the view's context start an activity even when that
            // context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                adWebView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                DalvoMexLog.e(LOG_TAG, String.format("No app opens %s", url), e);
            }
        }
        // Returning true for every URL stops the WebView from loading any link itself, including
        // the original URL.
        return true;
    }
}
