/*
 * Checks MainActivity's visible behaviour under Robolectric: each test starts from a freshly
 * launched activity already looping the 14khz clip, drives clicks, menu items and the back key,
 * then reads the button label, status notification, toasts, Myservice start and stop intents and
 * the MediaPlayer state through shadows.
 */
package com.example.macharbagao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;
import java.security.Permission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ShadowNotificationManager notifications;

	@Before
	public void launch() {
		// Set before building the activity, because the shadow player needs media info for every
		// clip the activity loads during setup.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		notifications = shadowOf(activity.getSystemService(NotificationManager.class));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * The label names the next action: OFF while playing, ON while stopped.
	 */
	private void assertState(String label, String status) {
		assertEquals(label, ((Button) activity.findViewById(R.id.button5)).getText());
		assertEquals(status, notifications.getNotification(9999).extras.getString(Notification.EXTRA_TEXT));
	}

	/**
	 * Reads the activity's mp field each time, so it checks whichever player the activity holds
	 * after any replacement.
	 */
	private void assertPlaying(int clip) {
		assertEquals(clip, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.mp.isPlaying() && activity.mp.isLooping());
	}

	private void assertMyservice(Intent intent) {
		assertEquals(Myservice.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void launchPlays14khzAndShowsStatus() throws Exception {
		assertState("OFF", "Running with 14khz");
		assertMyservice(shadowOf(activity).getNextStartedService());
		assertPlaying(R.raw.pitch14);
		Notification notification = notifications.getNotification(9999);
		assertEquals("MACHAR BAGAO APP", notification.extras.getString(Notification.EXTRA_TITLE));
		notification.contentIntent.send();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bigButtonStopsAndResumes() {
		// Drops the start recorded at launch, so the next started service below is the one caused
		// by resuming.
		shadowOf(activity).clearStartedServices();
		ShadowMediaPlayer first = shadowOf(activity.mp);
		click(R.id.button5);
		assertState("ON", "MacharBagao App is stopped");
		assertEquals("STOPPED", ShadowToast.getTextOfLatestToast());
		assertEquals(State.STOPPED, first.getState());
		assertMyservice(shadowOf(activity).getNextStoppedService());

		click(R.id.button5);
		assertState("OFF", "Running with 14khz");
		assertEquals("RUNNING", ShadowToast.getTextOfLatestToast());
		assertMyservice(shadowOf(activity).getNextStartedService());
		assertPlaying(R.raw.pitch14);
		// Resuming releases the stopped player and plays a new one instead of restarting the old
		// one.
		assertEquals(State.END, first.getState());

		ShadowMediaPlayer second = shadowOf(activity.mp);
		// Recreate destroys this activity; idling the main looper runs the pending lifecycle work
		// so the second player's release shows.
		activity.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.END, second.getState());
	}

	@Test
	public void frequencyButtonsSwitchTheTone() {
		ShadowMediaPlayer first = shadowOf(activity.mp);
		click(R.id.two_2);
		assertEquals(State.END, first.getState());
		assertPlaying(R.raw.pitch22);
		assertState("OFF", "Running with 22khz");

		// Stopping first shows that a frequency button also restarts playback and sets the label
		// back to OFF.
		click(R.id.button5);
		click(R.id.one_6);
		assertPlaying(R.raw.pitch16);
		assertState("OFF", "Running with 16khz");
	}

	@Test
	public void menuHoldsHelpContactAndExitAndOpensDialogs() {
		// A PopupMenu with no anchor serves only to supply an empty Menu for the activity to fill.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertEquals("Help Contact Me Exit", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());

		// clickMenuItem goes through the activity's item handling: item1 opens Help, item3 opens
		// Contact Me, each as the latest alert dialog.
		shadowOf(activity).clickMenuItem(R.id.item1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Help", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This application emit a very unique high frequency sound"));

		shadowOf(activity).clickMenuItem(R.id.item3);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Contact Me", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("sam.doe@mail.example"));
	}

	@Test
	public void exitStopsEverythingAndEndsWithStatus1() {
		ShadowMediaPlayer player = shadowOf(activity.mp);
		// The one-element array lets the anonymous manager hand the exit code back; -1 means exit
		// was never called.
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing keeps System.exit from ending the test JVM; the catch below swallows
				// it.
				throw new SecurityException();
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			shadowOf(activity).clickMenuItem(R.id.item2);
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so later tests run without the intercepting manager.
			System.setSecurityManager(null);
		}
		assertEquals(1, status[0]);
		assertEquals("Thanks for using SamDoe's app", ShadowToast.getTextOfLatestToast());
		assertMyservice(shadowOf(activity).getNextStoppedService());
		assertEquals(State.END, player.getState());
		assertNull(notifications.getNotification(9999));
	}

	@Test
	public void backKeepsTheToneOnlyWhilePlaying() {
		// While playing, back only finishes the activity and leaves the tone, label and
		// notification running.
		activity.onBackPressed();
		assertEquals("RUNNING in Background", ShadowToast.getTextOfLatestToast());
		assertState("OFF", "Running with 14khz");
		assertTrue(activity.isFinishing());

		// Builds a fresh activity, which plays again, so the stopped case starts from a known
		// state.
		launch();
		click(R.id.button5);
		activity.onBackPressed();
		assertEquals("Thanks for using SamDoe's app", ShadowToast.getTextOfLatestToast());
		assertNull(notifications.getNotification(9999));
		assertTrue(activity.isFinishing());
	}
}
