/*
 * restart calls f(0) when N() is true, then calls a(20L, false, …) with a ResetListener that calls
 * f(0) again from its callback.
 */
package com.sylatia.jewelquestsaga.game;

import org.andengine.c.e.a_2;

public class TimedSprite extends a_2 {

	public TimedSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	public void restart(){
		if(this.N()){
			this.f(0);
		}
		this.a(20L, false, new ResetListener(this));
	}

}
