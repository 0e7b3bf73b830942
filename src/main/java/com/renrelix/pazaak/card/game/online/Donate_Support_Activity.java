/*
 * Shows a donation screen whose three donation buttons only set traversingActivities, while its
 * exit button returns to Support_Activity. Music handling matches Daily_Reward_Activity: six flags
 * arrive in intent extras and are restored in onCreate, then go back out through saveState on
 * exit. Between those points, onPause and onResume pause and resume the shared player based on the
 * flags.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

public class Donate_Support_Activity extends AppCompatActivity {
    // These are all null and need to be assigned to
    Button smallDonationButton, mediumDonationButton, largeDonationButton, exitDonationButton;
    // Music player control
    public static PlaylistPlayer musicController = Main_Menu_Activity.audioServiceBinder;
    /**
     * Like the binder above, this is copied from Main_Menu_Activity once at class load, not read
     * again later.
     */
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean musicPlaying, musicPaused, pausedByPlayer, traversingActivities, stoppedByPlayer, musicStopped;

    // Methods necessary to preserve and restore in-game music while traversing menus
    public Bundle saveState() {
        // The keys must match restoreState here and in Daily_Reward_Activity, or the flags are
        // lost on the hop between screens.
        Bundle state = new Bundle();
        state.putBoolean("is_music_paused", musicPaused);
        state.putBoolean("is_music_playing", musicPlaying);
        state.putBoolean("is_music_paused_by_player", pausedByPlayer);
        state.putBoolean("is_player_traversing_activities", traversingActivities);
        state.putBoolean("is_music_stopped", musicStopped);
        state.putBoolean("is_music_stopped_by_player", stoppedByPlayer);
        return state;
    }

    public void restoreState() {
        // Called only when extras are non-null; a missing key reads as false.
        pausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        stoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    // Methods to unbind music player service
    public void unbindMusicService() {
        if (musicController != null) {
            try {
                // Throws when the connection is not registered with this context, and the catch
                // discards that so onDestroy still completes.
                unbindService(musicConnection);
            }
            catch(Exception e)
            {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate_menu_support_layout);

        // Without extras every music flag starts false, so onResume will not start the music on
        // its own.
        if (getIntent().getExtras() != null) {
            restoreState();
        } else {
            musicPaused = false;
            pausedByPlayer = false;
            stoppedByPlayer = false;
            traversingActivities = false;
            musicStopped = false;
            musicPlaying = false;
        }

        smallDonationButton = findViewById(R.id.button_smallDonation);
        smallDonationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag, so the next onPause leaves the music playing.
                traversingActivities = true;
            }
        });
        mediumDonationButton = findViewById(R.id.button_mediumDonation);
        mediumDonationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traversingActivities = true;
            }
        });
        largeDonationButton = findViewById(R.id.button_largeDonation);
        largeDonationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traversingActivities = true;
            }
        });
        exitDonationButton = findViewById(R.id.button_exitDonation);
        exitDonationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity so this screen's onPause does not pause the music;
                // saveState passes the flags on to Support_Activity.
                traversingActivities = true;
                Intent supportIntent = new Intent(Donate_Support_Activity.this, Support_Activity.class);
                supportIntent.putExtras(saveState());
                startActivity(supportIntent);
            }
        });
    }

    // onDestroy(), call unbindService
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unbindMusicService();
    }

    // onPause(), stop music and set musicPaused to true, set musicPlaying to false
    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses only when leaving for something other than another menu and only while music is
        // marked playing.
        if ((!traversingActivities) && (musicPlaying)) {
            musicController.pause();
            musicPaused = true;
            musicPlaying = false;
        }
    }

    // onResume(), start music and set musicPaused to false, set musicPlaying to true
    @Override
    public void onResume()
    {
        super.onResume();
        // Resets the flag on return so a later real leave pauses the music again.
        traversingActivities = false;
        // Restarts only music paused by the lifecycle, never music the player paused or stopped.
        if (musicPaused && !pausedByPlayer && !musicPlaying && !stoppedByPlayer) {
            musicController.play();
            musicPaused = false;
            musicPlaying = true;
        }
    }
}
