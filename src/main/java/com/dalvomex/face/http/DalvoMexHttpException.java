/*
 * Marks a failed request or response as a DalvoMexException, with or without a cause, so the
 * content manager's catch turns it into a null result.
 */
package com.dalvomex.face.http;

import com.dalvomex.face.DalvoMexException;

/**
 * A request or its response failed.
 */
public class DalvoMexHttpException extends DalvoMexException {
    public DalvoMexHttpException(String detailMessage) {
        super(detailMessage);
    }

    public DalvoMexHttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
