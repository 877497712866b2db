/*
 * Sprite with one boolean, enabled, touched only by its setter and getter; it stays false until
 * setEnabled is called.
 */
package com.sylatia.jewelquestsaga.game;

public class ToggleSprite extends org.andengine.c.e.e {
	private boolean enabled;

	public ToggleSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setEnabled(boolean b) {
		this.enabled = b;
	}
	
	public boolean isEnabled(){
		return this.enabled;
	}
}
