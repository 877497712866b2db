/*
 * Board sprite that stores its level, cell, kind, count, selection and a separate int y, plus a
 * count sprite built from the second texture region. Each effect method calls d(J()), halved for
 * bounce, and then passes a() of a modifier chain built once in the constructor to a().
 * Level-based indices go to g(): level minus one in setLevel, and level plus five in fall.
 */
package com.sylatia.jewelquestsaga.game;

import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.c.e.a_2;

public class JewelSprite extends a_2 {
	/**
	 * stateNormal and stateActive copy stateIdle and stateBlink when the class loads; these fields
	 * are not final, so reassigning one later leaves its alias unchanged.
	 */
	public static int stateIdle = 1;
	public static int stateBlink = 2;
	public static int stateNormal = stateIdle;
	public static int stateActive = stateBlink;
	public static int stateFall = 3;
	public static int stateBroken = 4;

	private r wobbleModifiers, shakeModifiers, dropModifiers, bounceModifiers;
	private q pulseModifiers;
	private int level, row, col, kind, count, y;
	private boolean selected;
	private a_2 countSprite;

	public JewelSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.f pTextureRegion, org.andengine.opengl.c.c.f pCountTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		dropModifiers = new r(
				new q(0.15f, 1, 1.12f, 1, 0.8f, org.andengine.e.i.a.a.a()),
				new q(0.15f, 1.2f, 0.8f, 0.8f, 1.15f),
				new q(0.1f, 0.8f, 1, 1.15f, 1)
				);
		pulseModifiers = new q(0.04f, 1, 0.8f, 1, 1.2f);
		wobbleModifiers = new r(
				new q(0.1f, 0.8f, 1.3f, 1.2f, 0.75f),
				new q(0.15f, 1.3f, 0.8f, 0.75f, 1.3f),
				new q(0.1f, 0.8f, 1, 1.3f, 1f)
				);
		shakeModifiers = new r(
				new q(0.1f, 1, 1.3f, 1f, 0.75f),
				new q(0.15f, 1.3f, 0.8f, 0.75f, 1.3f),
				new q(0.1f, 0.8f, 1, 1.3f, 1)
				);
		bounceModifiers = new r(
				new q(0.11f, 1, 1.3f),
				new q(0.1f, 1.3f, 1f)
				);
		count = 0;
		// Placed at (34, 34) and given b(false) at once; setCount later switches it with b(true)
		// or b(false).
		countSprite = new a_2(34, 34, pCountTextureRegion.k(), pVertexBufferObjectManager);
		this.b(countSprite);
		countSprite.b(false);
	}
	
	public void setLevel(int levelGem) {
		this.level = levelGem;
		// Level 3 gives g(2).
		this.g(level - 1);
	}
	
	public void setCell(int r, int c) {
		this.row = r;
		this.col = c;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getLevel() {
		return level;
	}

	public void dropTo(float delay) {
		this.d(this.J());
		this.z();
		// Puts b(delay) ahead of the drop chain in a new r, so each call can wait its own delay
		// before the chain runs.
		this.a(new r(new org.andengine.c.a.b(delay), dropModifiers.a()));
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setCount(int newCount) {
		// Counts above 20 are cut to 20, so 25 leads to g(19) and 1 leads to g(0); a count of 0
		// gives b(false).
		if(newCount > 20){
			newCount = 20;
		}
		
		this.count = newCount;
		if(count == 0){
			this.countSprite.b(false);
		} else {
			this.countSprite.b(true);
			this.countSprite.g(newCount - 1);
		}
	}

	public int getRow() {
		return row;
	}

	public void setY(int prevY) {
		this.y = prevY;
	}

	public int getCol() {
		return col;
	}

	public void fall() {
		this.d(this.J());
		// Level 3 gives g(8), five past the g(2) that setLevel uses.
		this.g(getLevel() + 6 - 1);
		this.z();
		this.a(dropModifiers.a());
	}

	public void wobble() {
		this.d(this.J());
		this.a(wobbleModifiers.a());
	}

	public void pulse() {
		this.d(this.J());
		this.a(pulseModifiers.a());
	}

	public void shake() {
		this.d(this.J());
		this.a(shakeModifiers.a());
	}

	public void bounce() {
		this.d(this.J() / 2.0f);
		this.z();
		this.a(bounceModifiers.a());
	}

	public int getKind() {
		return this.kind;
	}

	public int getCount() {
		return this.count;
	}

	public int getY() {
		return this.y;
	}
}
