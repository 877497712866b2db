/*
 * Makes a new GET to the same address on each buildRequest call, so headers that handlers add to
 * one request never carry into the next.
 */
package com.dalvomex.face.http.common.builder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Builds a GET to a fixed address.
 */
public class GetRequestBuilderImpl implements RequestBuilder {
    private final String url;

    public GetRequestBuilderImpl(String url) {
        this.url = url;
    }

    @Override
    public HttpRequestBase buildRequest() {
        return new HttpGet(url);
    }
}
