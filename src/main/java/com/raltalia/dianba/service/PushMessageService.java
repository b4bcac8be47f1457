/*
 * An Android service whose onBind returns null, so binding to it yields no interface to call.
 */
package com.raltalia.dianba.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class PushMessageService extends Service {
	
	private final String TAG = PushMessageService.class.getSimpleName();

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
