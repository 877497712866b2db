package com.dalvomex.face.webview;

import com.dalvomex.face.http.HttpManager;

/**
 * Runs the given HttpManager once per run and discards its result, so it can go to an Executor.
 */
public class SendClickRunnableImpl implements Runnable {
    private HttpManager httpManager;

    public SendClickRunnableImpl(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public void run() {
        httpManager.execute();
    }
}
