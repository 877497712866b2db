/*
 * Listener bound to a HighlightSprite; only the single-argument callback a does anything, calling
 * owner.b(false), while the other three callbacks are empty.
 */
package com.sylatia.jewelquestsaga.game;

import org.andengine.c.e.a_2;

class HighlightListener implements org.andengine.c.e.b {
	final HighlightSprite owner;
	
	HighlightListener(HighlightSprite owner){
		this.owner = owner;
	}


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
		owner.b(false);
	}
	
}
