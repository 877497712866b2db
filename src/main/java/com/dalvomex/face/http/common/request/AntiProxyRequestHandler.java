package com.dalvomex.face.http.common.request;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Asks proxies and caches on the way not to answer from a stored copy.
 */
public class AntiProxyRequestHandler implements RequestHandler {

    @Override
    public void handle(HttpRequestBase requestBase) {
        requestBase.addHeader("Cache-Control", "no-cache, no-store");
        requestBase.addHeader("Pragma", "no-cache");
    }
}
