/*
 * Library constants; VERSION seeds the AdSettings defaults, and HTTP_MANAGER is a public, settable
 * static slot.
 */
package com.dalvomex.face;

import com.dalvomex.face.http.AbstractContentHttpManager;

public class DalvoMexConfig {
    public static final String VERSION = "0.0.1";

    public static final String MAGIC_ELEMENT = "img";
    public static final String MAGIC_ATTR = "ref";

    public static AbstractContentHttpManager HTTP_MANAGER;


}
