package com.dalvomex.face;

import android.content.Context;

public class DalvoMex {

    /**
     * DalvoMexLog checks this tag with isLoggable and prefixes it to every tag.
     */
    public static final String LOG_TAG = "DalvoMex";

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

}
