/*
 * Thin wrappers over android.util.Log, one for each level and argument form, that gate every call
 * on one shared tag's level so the whole library's output is switched by a single setting.
 */
package com.dalvomex.face;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

/**
 * Every method checks isLoggable on the shared DalvoMex tag, not the caller's, and logs under
 * "DalvoMex/" + tag, e.g. "DalvoMex/AdHandler".
 */
public class DalvoMexLog {

    /**
     * isLoggable defaults to INFO, so verbose and debug output appears only after the DalvoMex
     * tag's level is lowered.
     */
    public static void v(String tag, String msg) {
        // Only the short shared tag goes to isLoggable, which on older platforms rejects tags
        // longer than 23 characters; combined tags such as DalvoMex/DalvoMexStorage, at 24
        // characters, reach only the print call.
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.VERBOSE)) {
            Log.v(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.VERBOSE)) {
            Log.v(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        // The check skips only the Log call; callers that build messages with String.format still
        // do that work when debug output is off.
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.DEBUG)) {
            Log.d(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.DEBUG)) {
            Log.d(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        // INFO and higher pass under the default level, so these lines print unless the shared
        // tag's level is raised.
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.INFO)) {
            Log.i(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.INFO)) {
            Log.i(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.WARN)) {
            Log.w(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.WARN)) {
            Log.w(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }

    /**
     * Throwable-only form, which logs the stack trace with no message.
     */
    public static void w(String tag, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.WARN)) {
            Log.w(DalvoMex.LOG_TAG + "/" + tag, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.ERROR)) {
            Log.e(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.ERROR)) {
            Log.e(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }

    /**
     * Log.wtf first appeared at API level 8, hence the annotation; ASSERT is the top level, so
     * this passes unless the tag is set to SUPPRESS.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static void wtf(String tag, String msg) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.ASSERT)) {
            Log.wtf(DalvoMex.LOG_TAG + "/" + tag, msg);
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static void wtf(String tag, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.ASSERT)) {
            Log.wtf(DalvoMex.LOG_TAG + "/" + tag, tr);
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static void wtf(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(DalvoMex.LOG_TAG, Log.ASSERT)) {
            Log.wtf(DalvoMex.LOG_TAG + "/" + tag, msg, tr);
        }
    }
}
