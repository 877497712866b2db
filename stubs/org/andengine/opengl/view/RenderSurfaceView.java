/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The view the scene shows in: hands its touches to the scene, in camera units. */
public class RenderSurfaceView extends View {
    public org.andengine.b.b engine;

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null || engine.scene == null) {
            return false;
        }
        float x = engine.camera.x + event.getX() * engine.camera.width / getWidth();
        float y = engine.camera.y + event.getY() * engine.camera.height / getHeight();
        return engine.scene.onTouch(new org.andengine.input.a.a_2(x, y, event.getActionMasked()));
    }
}
