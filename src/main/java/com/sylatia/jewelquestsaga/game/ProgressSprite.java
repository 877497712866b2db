/*
 * Sprite that turns a progress count into a share of initialWidth and passes the result to
 * applyProgress; initialWidth is read from t() once the superclass constructor has returned.
 */
package com.sylatia.jewelquestsaga.game;

public class ProgressSprite extends org.andengine.c.e.e {
	private float initialWidth = t();
	private int maxProgress = 1;

	public ProgressSprite(float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	private void applyProgress(float progress) {
		((org.andengine.opengl.c.c.d)this.O()).a(progress);
		g(progress);
		this.R().c(this);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public void setProgress(int progress) {
		if(progress > maxProgress)
			progress = maxProgress;
		// With a width of 200 and a max of 10, progress 4 gives 80, and progress 15 is capped at
		// 10 and gives 200.
		applyProgress(initialWidth * progress / maxProgress);
	}
}
