/*
 * Reads the HTTP response body as a string and returns it. A body is returned only for status 200
 * with an entity present. Any other status, or a missing entity, yields null rather than an error.
 */
package com.dalvomex.face.http.common.response;

import com.dalvomex.face.DalvoMexLog;
import com.dalvomex.face.http.DalvoMexHttpException;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

public class ReadBodyResponseHandlerImpl implements ResponseHandler<String, Object> {
    private static final String LOG_TAG = "GetBodyHtmlResponseHandler";

    /**
     * Ignores the given content, because this handler starts from the response alone.
     */
    @Override
    public void setPreviousContent(Object data) throws DalvoMexHttpException {

    }

    @Override
    public String parseResponse(HttpResponse httpResponse) throws DalvoMexHttpException {
        DalvoMexLog.d(LOG_TAG, "Parse response. It will get html from body.");
        String body = null;

        HttpEntity entity = httpResponse.getEntity();

        // A non-200 response is not read at all, so its body stays unconsumed here.
        if (entity != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            try {
                // IO and parse errors are rethrown wrapped in DalvoMexHttpException.
                body = EntityUtils.toString(entity);
            } catch (IOException | ParseException e) {
                throw new DalvoMexHttpException("Parsing and converting HTTP response to string is failed! ", e);
            }
            DalvoMexLog.v(LOG_TAG, String.format("body = %s", body));
            return body;
        }
        DalvoMexLog.v(LOG_TAG, "body = [null]");
        return null;
    }
}
