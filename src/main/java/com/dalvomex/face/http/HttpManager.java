/*
 * Contract for an object that runs one HTTP exchange and returns its result.
 */
package com.dalvomex.face.http;

public interface HttpManager<T> {
    T execute() ;
}
