/*
 * Launches MainActivity as the launcher would, saves its drawn window as a PNG and prints the
 * button label, latest toast and notification text for a person to inspect; nothing is asserted.
 */
package com.example.macharbagao;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

// The start: runs the app as the phone's launcher would, with Robolectric as the phone.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// The device's part: the emulated media player learns that each clip is a second long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() runs create, start and resume, so the tone, toast and notification exist before
		// anything below reads them.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		View screen = activity.getWindow().getDecorView();
		// The decor view has a size only after setup's layout pass; NATIVE graphics mode makes
		// draw paint real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Index 0 makes the run throw if the activity posted no notification.
		Notification status = activity.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
		System.out.println("Button: " + ((Button) activity.findViewById(R.id.button5)).getText());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Notification: " + status.extras.getString(Notification.EXTRA_TEXT));
		System.out.println("Screen: target/screen.png");
	}
}
