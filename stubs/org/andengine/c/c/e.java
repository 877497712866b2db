/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

/** The scene: the root entity, with its touch areas. */
public class e extends org.andengine.c.a_2 {
    private final List<org.andengine.c.e.e> touchAreas = new ArrayList<>();
    private boolean background = true, bindOnDown;
    private org.andengine.c.e.e bound;

    public void a(boolean background) {
        this.background = background;
    }

    public void a(org.andengine.c.e.e area) {
        touchAreas.add(area);
    }

    public void c(boolean bindOnDown) {
        this.bindOnDown = bindOnDown;
    }

    /** Hands a touch to the areas under it, the last registered first, until one takes it. */
    public boolean onTouch(org.andengine.input.a.a_2 event) {
        if (bindOnDown && bound != null && event.e() != 0) {
            org.andengine.c.e.e area = bound;
            if (event.e() == 1) {
                bound = null;
            }
            return area.a(event, event.x - area.getSceneX(), event.y - area.getSceneY());
        }
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            org.andengine.c.e.e area = touchAreas.get(i);
            float localX = event.x - area.getSceneX(), localY = event.y - area.getSceneY();
            if (shown(area) && localX >= 0 && localY >= 0 && localX < area.t() && localY < area.J()
                    && area.a(event, localX, localY)) {
                if (event.e() == 0) {
                    bound = area;
                }
                return true;
            }
        }
        return false;
    }

    private boolean shown(org.andengine.c.a_2 entity) {
        for (; entity != this; entity = entity.getParent()) {
            if (entity == null || !entity.isShown()) {
                return false;
            }
        }
        return true;
    }
}
