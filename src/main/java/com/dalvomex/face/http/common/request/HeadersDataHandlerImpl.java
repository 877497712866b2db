/*
 * Adds each map entry as a header, in the map's iteration order. addHeader appends rather than
 * replaces, so a name already on the request ends up there twice. The map is held by reference, so
 * later changes to it show in later requests.
 */
package com.dalvomex.face.http.common.request;

import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Adds fixed headers to the request.
 */
public class HeadersDataHandlerImpl implements RequestHandler {
    private final Map<String, String> headers;

    public HeadersDataHandlerImpl(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void handle(HttpRequestBase requestBase) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBase.addHeader(header.getKey(), header.getValue());
        }
    }
}
