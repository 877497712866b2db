/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b;

/** The engine: its managers, camera and scene. The one created last is the running one. */
public class b {
    static b running;
    public final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
    public final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
    public final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    public final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
    public final org.andengine.b.a.a_2 camera;
    public org.andengine.c.c.e scene;

    public b(org.andengine.b.c.b options) {
        camera = options.camera;
        running = this;
    }

    public static b a() {
        return running;
    }
}
