/*
 * A bare service with no binding: onBind returns null, so callers can only start and stop it,
 * never bind to it.
 */
package com.example.macharbagao;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Started and stopped by MainActivity with the tone, so that the app keeps running in the
// background while the tone plays; the activity owns the player.
public class Myservice extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
