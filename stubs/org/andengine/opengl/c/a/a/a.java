/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.a.a;

import java.util.HashMap;
import java.util.Map;

/** A plain texture atlas: remembers which image file stands at each place. */
public class a {
    private final Map<String, String> sources = new HashMap<>();

    public a(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
    }

    void put(int x, int y, String file) {
        sources.put(x + "," + y, file);
    }

    public String get(int x, int y) {
        return sources.get(x + "," + y);
    }

    /** Loads the atlas; nothing is drawn, so there is nothing to upload. */
    public void f() {
    }
}
