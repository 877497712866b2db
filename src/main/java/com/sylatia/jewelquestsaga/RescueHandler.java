package com.sylatia.jewelquestsaga;

import android.os.Handler;
import android.os.Message;

/**
 * Holds the ButtonsRescue it was built for; messages go straight to the base Handler.
 */
class RescueHandler extends Handler {
    final ButtonsRescue this$0;
    RescueHandler(ButtonsRescue rescue){
        this$0 = rescue;
    }

	@Override
	public void handleMessage(Message msg){
	        super.handleMessage(msg);
	    }
}
