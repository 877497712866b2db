/*
 * Sprite subclass that treats a touch-down as a click and keeps an index and a count for its
 * caller; playAnimation reuses one modifier chain built in the constructor.
 */
package com.sylatia.jewelquestsaga.game;

import android.view.MotionEvent;

import org.andengine.c.a.i;
import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.input.a.a_2;

public class ButtonSprite extends org.andengine.c.e.e {
	private i scaleModifiers ;
	private int index, count;

	public ButtonSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scaleModifiers = new i(
				new r(
						new q(0.7f, 0.9f, 1.4f),
						new q(0.7f, 1.4f, 0.9f)
				)
		);
	}

	public void setIndex(int i) {
		this.index = i;
	}

	/**
	 * ACTION_DOWN calls onClicked and reports the touch as handled; every other action goes to
	 * super.a.
	 */
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean handled = false;
		
		if(pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN){
			onClicked();
			handled = true;
		} else {
			handled = super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
		return handled;
	}
	
	/**
	 * Empty hook that subclasses override to react to a touch-down.
	 */
	public void onClicked(){
		// do nothing
	}

	public void setCount(int i) {
		this.count = i;
	}
	
	public int getIndex(){
		return this.index;
	}
	
	/**
	 * Calls z() before a(), passing the same scaleModifiers instance on every call.
	 */
	public void playAnimation(){
		z();
		a(scaleModifiers);
	}
	
	public void resetScale(){
		z();
		c(1f);
	}
	
	public int getCount(){
		return this.count;
	}

}
