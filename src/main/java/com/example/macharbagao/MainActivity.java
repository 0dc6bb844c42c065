/*
 * Plays one looping sound clip at a time through a single static MediaPlayer, lets the user switch
 * clips or toggle playback, and mirrors the state in a status-bar notification. onCreate starts a
 * service through serviceIntent and calls start(), which begins the default clip. The button's own
 * text is the only on/off state: "OFF" shown means sound is running, and "ON" means it is stopped.
 * The msg field carries text into displaynotification, and the fixed notification id 9999 lets
 * each post replace the last and lets cancel remove it.
 */
package com.example.macharbagao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity {
	private Button bt;
	/**
	 * Static, so the player outlives a single activity instance; every path that creates a new one
	 * releases the old one first.
	 */
	static MediaPlayer mp;
	Notification notification;
	Intent serviceIntent;
	private NotificationManager notificationManager;	
	/**
	 * Must be set before each displaynotification call, which reads it as the notification text.
	 */
	String msg="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bt=findViewById(R.id.button5);
		bt.setText("OFF");
		bt.setTextSize(50);
		Toast.makeText(getBaseContext(), "Started",Toast.LENGTH_SHORT).show();
		// The same intent is kept so that the later stopService calls target the service started
		// here.
		serviceIntent = new Intent(this, Myservice.class);

		startService(serviceIntent);

		start();
                
	} 
	/**
	 * Branches on the label: "ON" restarts the service and the default clip, and start() relabels
	 * the button "OFF" and posts its own notification. Any other label stops the service and the
	 * sound.
	 */
	public void ok(View v){
		if( bt.getText().toString().equals("ON") ){
			
			bt.setText("OFF");
			startService(serviceIntent);
			Toast.makeText(getBaseContext(), "RUNNING",Toast.LENGTH_SHORT).show();
			msg="MacharBagao App is running";
			start();
			displaynotification();
			}
			else {
				bt.setText("ON");
				Toast.makeText(getBaseContext(), "STOPPED",Toast.LENGTH_SHORT).show();
				stopService(serviceIntent);

				msg="MacharBagao App is stopped";
				// Stops without releasing; start() releases this player before creating the next
				// one.
				mp.stop();
				displaynotification();
			}
	}
	
	/**
	 * Also runs from onCreate, where the static player may still hold an earlier clip, so it is
	 * released before it is replaced.
	 */
	private void start()
	{	if(mp!=null) mp.release();
		mp = MediaPlayer.create(this,R.raw.pitch14);
		play("14khz");
		}
	

	/**
	 * Expects a freshly created player. It forces the label to "OFF" so that the next press of the
	 * button stops playback.
	 */
	private void play(String f){
		mp.start();
		mp.setLooping(true);
		msg="Running with "+f;
		
		displaynotification();
		bt.setText("OFF");
		Toast.makeText(getBaseContext(), "RUNNING",Toast.LENGTH_SHORT).show();
	}
	/**
	 * Each case stops the current clip if it is playing, releases it, then creates and plays the
	 * chosen clip. For example, tapping two_0 during the 14khz clip loads pitch20 and posts
	 * "Running with 20khz". Views with other ids change nothing.
	 */
	public void fur(View view) {
		// Do something in response to button
		switch(view.getId()){
		case R.id.two_0:
			if(mp.isPlaying()==true){
				mp.stop();
			} 
			mp.release();
			 mp = MediaPlayer.create(this,R.raw.pitch20);
			 play("20khz");
			 break;
		case R.id.one_4:
			if(mp.isPlaying()==true){
				mp.stop();
			} 
			mp.release();
			 mp = MediaPlayer.create(this,R.raw.pitch14);
			 play("14khz");
			 break;
		case R.id.one_6:
			if(mp.isPlaying()==true){
				mp.stop();
			} 
			mp.release();
			 mp = MediaPlayer.create(this,R.raw.pitch16);
			 play("16khz");
			 break;
		case R.id.two_2:
			if(mp.isPlaying()==true){
				mp.stop();
			} 
			mp.release();
			 mp = MediaPlayer.create(this,R.raw.pitch22);
			 play("22khz");
			 break;
		
		}
		
				
		
	}
	/**
	 * The content intent reopens this activity. Reusing id 9999 replaces the previous status
	 * instead of adding another one.
	 */
	public void displaynotification()
	{
		notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	Notification notification = new Notification(R.drawable.ic_launcher,msg,System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, MainActivity.class);

		PendingIntent pendingIntent =  PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.setLatestEventInfo(this, "MACHAR BAGAO APP", msg, pendingIntent);
		notificationManager.notify(9999, notification);
	}
	
	
	@Override
	public void onBackPressed() {
		// An "OFF" label means sound is playing, so the notification stays after leaving;
		// otherwise it is removed.
		if(bt.getText().toString().equals("OFF")){
			Toast.makeText(getBaseContext(), "RUNNING in Background",Toast.LENGTH_SHORT).show();

			super.onBackPressed();
		}
		else {
			Toast.makeText(getBaseContext(), "Thanks for using SamDoe's app",Toast.LENGTH_SHORT).show();

		 super.onBackPressed();
		 // Depends on notificationManager having been set by an earlier displaynotification call,
		 // which start() in onCreate makes.
		 notificationManager.cancel(9999);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.item1:
	            AlertDialog.Builder ab1=new AlertDialog.Builder(this);
	      		ab1.setTitle("Help");
	      		ab1.setMessage("This application emit a very unique high frequency sound (ultra sound) that is similar to the sound of the vibrations from the wing beat of the male mosquitos and thus prevents you from getting bitten by female mosquitoes.only female mosquitoe bites\n"+
	      				"The pitch of the sound is so high that MOST humans will not notice anything. \n"+"\n"+
	      				"ou can use $ frequencies button to set the frequency according to machar population in your locality  .\n"+"\n"+
	      				" 'One impo info volume level should at hightest for better Sound output.' \n "+"For status of app check the notification area.");
	      		ab1.setPositiveButton("Continue", null);
	      		ab1.setIcon(R.drawable.ic_launcher);
	      		ab1.show();
	      			
	            return true;
	            
	        case R.id.item3:
	            AlertDialog.Builder ab=new AlertDialog.Builder(this);
	      		ab.setTitle("Contact Me");
	      		ab.setMessage("This App is a true work of Sam Doe. Anyone who want to contact me for any quries or feedback can get to me at: \n\n 'sam.doe@mail.example' or 'samdoe@post.example'.\n"
	      				+"\n Any reply and comment are welcome  ");

	      				
	      		ab.setPositiveButton("Continue", null);
	      		ab.setIcon(R.drawable.ic_launcher);
	      		ab.show();
	            return true;
	        // Stops the service, frees the player and clears the notification before System.exit
	        // ends the process, so the return after it is not reached.
	        case R.id.item2:
	            
	            Toast.makeText(getBaseContext(), "Thanks for using SamDoe's app",Toast.LENGTH_SHORT).show();
	            stopService(serviceIntent);
				mp.release();
				 notificationManager.cancel(9999);
	            System.exit(1);
	            return true;
	      
		
	    }
		// Menu ids not handled above are still reported as consumed.
		return true;    
	}
}
