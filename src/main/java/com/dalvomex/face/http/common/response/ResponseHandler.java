/*
 * A response step that receives prior content of type D, then parses a response into a T.
 */
package com.dalvomex.face.http.common.response;

import com.dalvomex.face.http.DalvoMexHttpException;

import org.apache.http.HttpResponse;

public interface ResponseHandler<T,D> {
    public void setPreviousContent(D data) throws DalvoMexHttpException;
    public T parseResponse(HttpResponse httpResponse) throws DalvoMexHttpException;
}
