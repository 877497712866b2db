/*
 * Sprite with a boolean flag and flashFor, which passes the duration, false and a new
 * HighlightListener for this sprite to a(); that listener later calls b(false) on the sprite.
 */
package com.sylatia.jewelquestsaga.game;

import org.andengine.c.e.a_2;

public class HighlightSprite extends a_2 {
	private boolean flag;

	public HighlightSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	public void flashFor(long duration){
		this.a(duration, false, new HighlightListener(this));
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}
	
}
