package com.sylatia.jewelquestsaga;

/**
 * Hands over the managers of the running engine, before any scene exists.
 */
final class EngineHolder {

    static org.andengine.a.b.c getMusicManager() {
        return org.andengine.b.b.a().musicManager;
    }

    static org.andengine.a.c.c getSoundManager() {
        return org.andengine.b.b.a().soundManager;
    }

    static org.andengine.opengl.c.e getTextureManager() {
        return org.andengine.b.b.a().textureManager;
    }
}
