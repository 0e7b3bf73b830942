/*
 * Shows a prize wheel whose layout and prize list depend on the IS_VICTORY_WHEEL preference. When
 * a spin stops, the landed prize is added to the player_credit_balance preference and an
 * achievement is unlocked. Music flags are restored from the intent extras and passed on again
 * through saveState when the exit button opens the main menu. onPause and onResume use those flags
 * to pause and resume the shared music player, unless the player is moving between activities.
 * Back presses are ignored.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

import com.adefruandta.spinningwheel.SpinningWheelView;

public class Lucky_Wheel_Activity extends AppCompatActivity
{
	
	/**
	 * Set once from Main_Menu_Activity's static fields when this class is initialised, so it holds
	 * whatever those fields referred to at that moment.
	 */
	public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
	
	public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
	
	//Persistence of music player here
	public boolean isMusicPaused;
	
	public boolean isMusicPlaying;
	
	public boolean isMusicPausedByPlayer;
	
	public boolean isMusicStoppedByPlayer;
	
	public boolean isPlayerTraversingActivities;
	
	public boolean isMusicStopped;
	
	private Context context;
	
	private boolean isVictoryWheel = false;
	
	public boolean isSpinLocked = false;
	
	private String prizeText = "";
	
	/**
	 * Stores every music flag under the same keys restoreState reads, so the receiving activity
	 * can pick up the music state.
	 */
	public Bundle saveState()
	{
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_music_paused", isMusicPaused);
		bundle.putBoolean("is_music_playing", isMusicPlaying);
		
		bundle.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
		
		bundle.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
		
		bundle.putBoolean("is_music_stopped", isMusicStopped);
		bundle.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);
		return bundle;
	}
	
	/**
	 * Each flag defaults to false when its key is absent; getExtras() must be non-null, which
	 * onCreate checks before calling this.
	 */
	public void restoreState()
	{
		isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
		isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
		isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
		isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
		isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
		isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
	}
	
	//unbind music player
	public void unbindMusicService()
	{
		// unbindService throws IllegalArgumentException when the connection is not bound from this
		// context, and the catch swallows that case.
		if (musicPlayer != null)
		{
			try
			{
				unbindService(musicConnection);
			}
			catch (Exception exception)
			{
				//Required, do nothing,
			}
		}
	}
	
	//Disable the back Button here
	@Override
	public void onBackPressed()
	{
		//do nothing;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lucky_wheel_activity);
		
		context = this;
		
		final SharedPreferences defaultPreference = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor defaultPrefsEditor = defaultPreference.edit();
		
		boolean isVictory = defaultPreference.getBoolean("IS_VICTORY_WHEEL", false);
		
		// The victory layout replaces the lucky one, so the wheel and buttons looked up below come
		// from whichever layout was set last.
		if (isVictory)
		{
			setContentView(R.layout.victory_wheel_activity);
			isVictoryWheel = true;
		}
		
		SpinningWheelView wheel = findViewById(R.id.wheel);
		
		Button exitButton = findViewById(R.id.button_exitToMain);
		exitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Set before startActivity so that onPause, which runs as this activity leaves,
				// does not pause the music.
				isPlayerTraversingActivities = true;
				
				Intent mainMenuIntent = new Intent(Lucky_Wheel_Activity.this, Main_Menu_Activity.class);
				
				mainMenuIntent.putExtras(saveState());
				
				startActivity(mainMenuIntent);
			}
		});
		
		//Button onclick here
		Button rotateButton = findViewById(R.id.buttonRotate);
		rotateButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				if (!isSpinLocked)
				{
					
					// Both wheels spin; the victory wheel's rotate button stays hidden after its
					// one spin.
					wheel.rotate(30, 10000L, 1L);
					
					rotateButton.setBackgroundResource(R.drawable.roundedbutton_blue);
					//bright_blue_button_text
					rotateButton.setTextColor(getResources().getColor(R.color.bright_blue_button_text));
					
					// Both buttons are hidden during the spin, so no second spin or exit can start
					// until onPrizeWon shows them again.
					rotateButton.setVisibility(View.INVISIBLE);
					
					exitButton.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		//Choose the prize array by wheel type
		wheel.setItems(isVictory ? R.array.victory_wheel_prizes : R.array.lucky_wheel_prizes);
		
		//Rotation listener here
		wheel.setOnRotationListener(new SpinningWheelView.OnRotationListener()
		{
			@Override
			public void onRotation()
			{
			}
			
			@Override
			public void onStopRotation(Object item)
			{
				
				onPrizeWon((String) item);
				
			}
			
			public void onPrizeWon(String item)
			{
				// Reads the wheel's selected item rather than the item argument. Prize strings
				// must parse as integers or parseInt throws NumberFormatException. The balance
				// defaults to 0, so for example a stored 100 plus a prize of 50 is saved as 150.
				Toast.makeText(Lucky_Wheel_Activity.this, "You Won " + wheel.getSelectedItem().toString() + " Pazaak Credits!", Toast.LENGTH_SHORT).show();
				//credit balance needs to be updated. so wonAmount should be added to the balanc eof storedballance
				
				//Handle credits here
				defaultPrefsEditor.putInt("player_credit_balance", defaultPreference.getInt("player_credit_balance", 0) + Integer.parseInt(wheel.getSelectedItem().toString()));
				defaultPrefsEditor.apply();
				
				rotateButton.setVisibility(View.VISIBLE);
				
				// On the victory wheel the rotate button is hidden again, which allows one spin
				// per visit.
				if (isVictory)
				{
					rotateButton.setVisibility(View.INVISIBLE);
				}
				
				exitButton.setVisibility(View.VISIBLE);
				
				Main_Menu_Activity.unlockAchievement(R.string.achievement_spin_the_credit_wheel, Lucky_Wheel_Activity.this, null);
			}
			
		});
		
		wheel.setEnabled(false);
		
		//Restore activity state from the intent extras if present
		if (getIntent().getExtras() != null)
		{
			
			restoreState();
			
		}
		//Else baseline
		else
		{
			isMusicPaused = false;
			isMusicPausedByPlayer = false;
			isMusicStoppedByPlayer = false;
			isPlayerTraversingActivities = false;
			
			isMusicStopped = false;
			isMusicPlaying = false;
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		unbindMusicService();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// The music is paused only when the activity is left without the traversing flag set, for
		// example when the app goes to the background.
		if (!isPlayerTraversingActivities)
		{
			
			if (isMusicPlaying)
			{
				musicPlayer.pause();
				isMusicPaused = true;
				isMusicPlaying = false;
			}
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Cleared on every resume, so a later pause counts as leaving the app unless the exit
		// button sets the flag again.
		isPlayerTraversingActivities = false;
		
		// Resumes only music that this activity paused itself, never music the player paused or
		// stopped.
		if (isMusicPaused && !isMusicPausedByPlayer && !isMusicPlaying && !isMusicStoppedByPlayer)
		{
			musicPlayer.play();
			isMusicPaused = false;
			isMusicPlaying = true;
		}
		
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
}
