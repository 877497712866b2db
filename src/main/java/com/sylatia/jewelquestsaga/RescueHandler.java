package com.sylatia.jewelquestsaga;

import android.os.Handler;
import android.os.Message;

/**
 * Holds the GameActivity it was built for; messages go straight to the base Handler.
 */
class RescueHandler extends Handler {
    final GameActivity activity;
    RescueHandler(GameActivity activity){
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg){
	        super.handleMessage(msg);
	    }
}
