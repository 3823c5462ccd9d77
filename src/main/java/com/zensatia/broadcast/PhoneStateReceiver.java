/*
 * Starts TopBannerCallService on every broadcast it receives, without looking at the intent's
 * action or extras.
 */
package com.zensatia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.ralsatro.lollipop.call.screen.TopBannerCallService;

public class PhoneStateReceiver extends BroadcastReceiver {
	Context context;
	@Override
	public void onReceive(Context context, Intent intent) {

		PreferenceManager.getDefaultSharedPreferences(context);
			Intent in = new Intent(context, TopBannerCallService.class);
			context.startService(in);

	}

}
