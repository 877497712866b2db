package com.sylatia.jewelquestsaga;

import android.os.Handler;
import android.os.Message;

/**
 * Holds the GameActivity it was built for; messages go straight to the base Handler.
 */
class RescueHandler extends Handler {
    final GameActivity this$0;
    RescueHandler(GameActivity rescue){
        this$0 = rescue;
    }

	@Override
	public void handleMessage(Message msg){
	        super.handleMessage(msg);
	    }
}
