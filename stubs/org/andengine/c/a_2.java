/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** A plain entity: place, size, scale, visibility, children and modifiers. */
public class a_2 implements c_2 {
    private float x, y, width, height;
    private float scaleX = 1, scaleY = 1, scaleCenterY;
    private boolean visible = true;
    private a_2 parent;
    private final List<a_2> children = new ArrayList<>();
    private final List<org.andengine.e.i.e> modifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float d_() {
        return x;
    }

    public float u() {
        return y;
    }

    public float t() {
        return width;
    }

    public float J() {
        return height;
    }

    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void g(float width) {
        this.width = width;
    }

    public void b(boolean visible) {
        this.visible = visible;
    }

    public boolean isShown() {
        return visible;
    }

    public void c(float scale) {
        c(scale, scale);
    }

    public void c(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void d(float scaleCenterY) {
        this.scaleCenterY = scaleCenterY;
    }

    /** Attaches a child, taking it from its old parent. */
    public void b(c_2 entity) {
        a_2 child = (a_2) entity;
        child.y();
        child.parent = this;
        children.add(child);
    }

    public a_2 e(int index) {
        return children.get(index);
    }

    public List<a_2> getChildren() {
        return children;
    }

    public a_2 getParent() {
        return parent;
    }

    /** Detaches this entity from its parent. */
    public void y() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public void a(org.andengine.e.i.e modifier) {
        modifiers.add(modifier);
    }

    public void z() {
        modifiers.clear();
    }

    /** Scene x of this entity's left edge. */
    public float getSceneX() {
        return parent == null ? x : parent.getSceneX() + x;
    }

    public float getSceneY() {
        return parent == null ? y : parent.getSceneY() + y;
    }

    /** One engine tick: modifiers first, then the children. */
    public void onUpdate(float seconds) {
        for (org.andengine.e.i.e modifier : new ArrayList<>(modifiers)) {
            if (modifiers.contains(modifier) && modifier.a(seconds, this)) {
                modifiers.remove(modifier);
            }
        }
        for (a_2 child : new ArrayList<>(children)) {
            child.onUpdate(seconds);
        }
    }
}
