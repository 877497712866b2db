/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

/** Region factory: makes regions of image assets, sized from the image files. */
public class b {
    private static String base = "";

    public static void a(String path) {
        base = path;
    }

    public static d a(c atlas, Context context, String file) {
        int[] size = size(context, file);
        return new d(base + file, size[0], size[1]);
    }

    public static f a(c atlas, Context context, String file, int columns, int rows) {
        int[] size = size(context, file);
        return new f(base + file, size[0], size[1], columns, rows);
    }

    public static d a(a atlas, Context context, String file, int x, int y) {
        int[] size = size(context, file);
        atlas.put(x, y, base + file);
        return new d(atlas, x, y, size[0], size[1]);
    }

    /** Width and height from a PNG file's header. */
    private static int[] size(Context context, String file) {
        try (InputStream in = context.getAssets().open(base + file)) {
            DataInputStream data = new DataInputStream(in);
            data.skipBytes(16);
            return new int[] {data.readInt(), data.readInt()};
        } catch (IOException e) {
            throw new IllegalArgumentException("No image " + base + file, e);
        }
    }
}
