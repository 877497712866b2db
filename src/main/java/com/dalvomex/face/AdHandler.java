/*
 * Polls an HttpManager on one background thread while started and hands each non-null String
 * result to a ContentView on the main thread. start creates a single-thread scheduled executor and
 * runs UpdateAdContentRunnable at once. Each pass checks connectivity, fetches, posts the content
 * through runOnUiThread and then reschedules itself. stop shuts that executor down, and a later
 * start builds a fresh one.
 */
package com.dalvomex.face;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.dalvomex.face.http.HttpManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class AdHandler {

    private static final String LOG_TAG = "AdHandler";
    private Handler uiHandler;
    private ContentView contentView;
    private ScheduledExecutorService scheduledExecutorService;
    private HttpManager httpManager;
    private AdSettings adSettings;

    /**
     * Binds a new Handler to the calling thread's looper, so this form is meant for main-thread
     * callers.
     */
    public AdHandler(ContentView contentView, AdSettings adSettings, HttpManager httpManager) {
        this(contentView, adSettings, httpManager, new Handler());
    }


    /**
     * Throws on any thread but main; uiHandler is used only to post content updates that come from
     * the worker thread.
     */
    public AdHandler(ContentView contentView, AdSettings adSettings, HttpManager httpManager, Handler uiHandler) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException("This thread is not UI (main) thread. Use UI (main) thread or constructor with params uiHandler");
        }
        this.contentView = contentView;
        this.uiHandler = uiHandler;
        this.adSettings = adSettings;
        this.httpManager = httpManager;
    }

    /**
     * A null active network counts as offline, while a connection still being set up counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) adSettings.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * False before the first start and after stop, because shutdownNow marks the executor as shut
     * down.
     */
    public boolean isStarted() {
        return scheduledExecutorService != null && !scheduledExecutorService.isShutdown();
    }

    public void start() {
        // Repeated start calls while running only log, so each handler runs at most one polling
        // loop at a time.
        if (!isStarted()) {
            DalvoMexLog.i(LOG_TAG, "Will started.");
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "UpdateAdContentThread");
                }
            });
            scheduledExecutorService.execute(new UpdateAdContentRunnable());
        } else {
            DalvoMexLog.i(LOG_TAG, "Already started.");
        }
    }

    public void stop() {
        if (isStarted()) {
            DalvoMexLog.i(LOG_TAG, "Will stopped.");
            // shutdownNow tries to interrupt a fetch in progress and drops the pending rescheduled
            // pass; the loop's own isShutdown check keeps it from scheduling again.
            scheduledExecutorService.shutdownNow();
        } else {
            DalvoMexLog.i(LOG_TAG, "Already was stopped.");
        }
    }

    /**
     * Compares against the main looper's thread rather than uiHandler's, so the handler receives
     * posts only from non-main threads.
     */
    void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(runnable);
        } else {
            runnable.run();
        }
    }


    private class UpdateAdContentRunnable implements Runnable {
        // The executor this loop was started on; after a restart the field names a new one.
        private final ScheduledExecutorService executor = scheduledExecutorService;

        @Override
        public void run() {
            if (isOnline()) {
                DalvoMexLog.d(LOG_TAG, "Is online, it will update content.");
                // The cast requires execute() to return a String or null.
                String prepareContent = (String) httpManager.execute();
                DalvoMexLog.d(LOG_TAG, String.format("Http manager prepare content: %s", prepareContent));
                if (prepareContent != null) {
                    runOnUiThread(new UpdateContentViewRunnable(prepareContent));
                }
            } else {
                DalvoMexLog.d(LOG_TAG, "Is not online!");
            }
            // Repeat seconds are read on each pass, so a change made through setRepeatSeconds
            // applies from the next scheduling; a value of 30 waits 30 seconds after a fetch ends,
            // not 30 seconds between fetch starts.
            if (!executor.isShutdown()) {
                executor.schedule(this, adSettings.getRepeatSeconds(), TimeUnit.SECONDS);
            }
        }
    }


    private class UpdateContentViewRunnable implements Runnable {

        private String content;

        public UpdateContentViewRunnable(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            DalvoMexLog.d(LOG_TAG, "Content will update.");
            contentView.updateContent(content);
        }
    }
}
