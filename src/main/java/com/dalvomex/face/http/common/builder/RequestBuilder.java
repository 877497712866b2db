/*
 * Contract for producing one Apache HttpClient request object ready to send.
 */
package com.dalvomex.face.http.common.builder;

import org.apache.http.client.methods.HttpRequestBase;

public interface RequestBuilder {
    public HttpRequestBase buildRequest();
}
