/*
 * A WebView that shows HTML ad content and reports clicks. The constructor must run on the main
 * thread, where it wires the page client, a console logger, a Handler for that thread and the
 * click runnable. updateContent fills placeholders in the HTML, loads the page on the main thread,
 * resets the background and hands the raw HTML to the click manager. AdWebViewClient calls
 * sendClick when a link leads away, and the click request then runs on a single background thread.
 */
package com.dalvomex.face.webview;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalvomex.face.AdSettings;
import com.dalvomex.face.ContentView;
import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.http.ClickHttpManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AdWebView extends WebView implements ContentView<String> {
    private static final String LOG_TAG = "AdWebView";
    public static final String CONTENT_MIME_TYPE = "text/html";
    public static final String CONTENT_ENCODING = "utf-8";
    private Handler uiHandler;
    private UpdateContentUIRunnableImpl updateContentUIRunnable;
    private AdSettings adSettings;
    private ClickHttpManager clickHttpManager;
    private SendClickRunnableImpl sendClickRunnable;
    /**
     * One dedicated thread runs clicks in the order they were queued, keeping network calls off
     * the UI thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "SendClickThread");
        }
    });
    private DisplayMetrics metrics;

    public AdWebView(AdSettings settings) {
        super(settings.getContext());
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            setWebViewClient(new AdWebViewClient(this));
            // A no-argument Handler binds to the current thread's Looper. The check above makes
            // that the main Looper, so posts from other threads reach the UI.
            uiHandler = new Handler();
            updateContentUIRunnable = new UpdateContentUIRunnableImpl(this);
            clickHttpManager = new ClickHttpManager();
            sendClickRunnable = new SendClickRunnableImpl(clickHttpManager);
            adSettings = settings;
            setWebChromeClient(new WebChromeClient() {
                @TargetApi(8)
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    DalvoMexLog.d("AdWebView",
                            "Javascript log: " + cm.message() + " -- From line " + cm.lineNumber());
                    return true;
                }
            });
            metrics = getResources().getDisplayMetrics();


            // Color.parseColor throws IllegalArgumentException if the configured color string is
            // not a valid color.
            setBackgroundColor(Color.parseColor(settings.getBgColor()));
            WebSettings webSettings = getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        } else {
            throw new RuntimeException("This thread is not UI (main) thread. Use UI (main) thread or constructor with params uiHandler");
        }
    }

    public void sendClick() {
        // The same runnable is queued each time, so every click executes the shared
        // ClickHttpManager again.
        executor.execute(sendClickRunnable);
    }
    @Override
    public void updateContent(String data) {
        DalvoMexLog.d(LOG_TAG, "Update content in web view.");
        // Width and height come from the view's current layout size when this runs. density is the
        // display scale factor.
        String htmlPage = data
                .replace("${textColor}", adSettings.getTextColor())
                .replace("${density}", String.valueOf(metrics.density))
                .replace("${viewWidth}", String.valueOf(this.getWidth()))
                .replace("${viewHeight}", String.valueOf(this.getHeight()));
        // A single runnable holds the content, so a second update made before the first post runs
        // replaces what that post loads.
        updateContentUIRunnable.setContent(htmlPage);
        runOnUiThread(updateContentUIRunnable);
        // Both tasks go through the same Handler queue, so the background is reset after the page
        // load is issued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.parseColor(adSettings.getBgColor()));
            }
        });
        // The click manager receives the original HTML, before placeholder substitution.
        clickHttpManager.setHtmlContent(data);
    }



    /**
     * Runs inline on the main thread and posts otherwise, so callers can use it from any thread.
     */
    private void runOnUiThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            uiHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
