/*
 * Checked exception with the four usual Exception constructors, so callers must catch it or
 * declare it.
 */
package com.dalvomex.face;

public class DalvoMexException extends Exception {
    public DalvoMexException() {
    }

    public DalvoMexException(String detailMessage) {
        super(detailMessage);
    }

    public DalvoMexException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DalvoMexException(Throwable throwable) {
        super(throwable);
    }
}
