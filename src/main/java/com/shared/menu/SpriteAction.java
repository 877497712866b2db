package com.shared.menu;

import org.andengine.c.e.a_2;

/**
 * An animation listener that performs its action when the animation has finished.
 */
public abstract class SpriteAction implements org.andengine.c.e.b {

    public abstract void perform(a_2 pAnimatedSprite);

    @Override
    public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoop) {
    }

    @Override
    public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
    }

    @Override
    public void a(a_2 pAnimatedSprite) {
        perform(pAnimatedSprite);
    }
}
