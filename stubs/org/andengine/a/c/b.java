/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Sound factory: opens audio assets below the folder given to a(path). */
public class b {
    private static String base = "";

    public static void a(String path) {
        base = path;
    }

    public static a_2 a(c manager, Context context, String file) throws IOException {
        InputStream in = context.getAssets().open(base + file);
        in.close();
        return new a_2(base + file);
    }
}
