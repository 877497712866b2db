/* Ad SDK stand-in: a plain replacement for the ad service that MainActivity starts; it shows no ads. */
package com.badlogic.gdx;

import android.content.Context;

public class AdsApi {
    public static void start(Context context) {
    }
}
