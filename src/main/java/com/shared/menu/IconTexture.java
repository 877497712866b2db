package com.shared.menu;

/**
 * The icon atlas of a menu toggle: loading another image at the same place swaps the icon.
 */
public class IconTexture extends org.andengine.opengl.c.a.a.a {
    public IconTexture(org.andengine.opengl.c.e textureManager, int width, int height,
            org.andengine.opengl.c.f options) {
        super(textureManager, width, height, options);
    }
}
