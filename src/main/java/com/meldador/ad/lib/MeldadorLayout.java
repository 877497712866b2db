/*
 * An AdLayout whose initHttpManager hook returns a MeldadorContentHttpManager built from the
 * layout's AdSettings with the one-argument constructor's endpoint.
 */
package com.meldador.ad.lib;

import android.content.Context;

import com.dalvomex.face.AdLayout;
import com.dalvomex.face.AdSettings;
import com.dalvomex.face.http.HttpManager;

public class MeldadorLayout extends AdLayout {

	public MeldadorLayout(Context context, String appId) {
		super(context, appId);
	}

	@Override
	protected HttpManager initHttpManager(AdSettings adSettings) {
		return new MeldadorContentHttpManager(adSettings);
	}

}
