/*
 * Listener bound to a TimedSprite; only the single-argument callback a acts, calling owner.f(0),
 * while the other three callbacks are empty.
 */
package com.sylatia.jewelquestsaga.game;

import org.andengine.c.e.a_2;

class ResetListener implements org.andengine.c.e.b {
	final TimedSprite owner;
	
	ResetListener(TimedSprite owner){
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
		owner.f(0);
	}
	
}
