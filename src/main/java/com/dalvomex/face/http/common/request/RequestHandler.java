package com.dalvomex.face.http.common.request;

import com.dalvomex.face.DalvoMexException;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Acts on a built request; failures surface as DalvoMexException.
 */
public interface RequestHandler {
    void handle(HttpRequestBase requestBase) throws DalvoMexException;
}
