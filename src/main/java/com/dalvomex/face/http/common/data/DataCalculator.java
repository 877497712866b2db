package com.dalvomex.face.http.common.data;

/**
 * Works out a value when a request is sent.
 */
public interface DataCalculator<T> {
    T calculate();
}
