/*
 * Receives content from AdHandler, which calls updateContent with a String on the main thread.
 */
package com.dalvomex.face;

public interface ContentView<T> {

    void updateContent(T content);
}
