/*
 * Shows the credits and passes the music-state flags on, unchanged apart from the traversal flag,
 * between the settings screen and this one. The flags arrive as Intent extras, restoreMusicState
 * copies them into the fields, and buildStateBundle packs them again for the settings Intent.
 * Leaving by the exit button or back marks the switch as traversal, so onPause leaves the music
 * alone. Any other pause stops the shared player, and onResume restarts it unless the player had
 * paused or stopped it. onDestroy unbinds the music connection held in a static field.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

/**
 * Credits screen opened from the settings screen; its exit button, and back, return to settings
 * with the music state flags.
 */
public class Credits_Activity extends AppCompatActivity {

    /**
     * Both statics copy Main_Menu_Activity's values once, when this class is first loaded, so
     * later changes to the menu's fields are not seen here.
     */
    public static PlaylistPlayer musicManager = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    /**
     * The ByPlayer flags record a pause or stop the player chose, which this screen must not undo
     * on resume.
     */
    public boolean isMusicPaused, isMusicPlaying, isMusicStopped, isPlayerTraversingActivities, isMusicPausedByPlayer, isMusicStoppedByPlayer;

    /**
     * The keys match those restoreMusicState reads, so settings receives the flags in the same
     * form.
     */
    public Bundle buildStateBundle() {

        Bundle stateBundle = new Bundle();
        stateBundle.putBoolean("is_music_paused", isMusicPaused);
        stateBundle.putBoolean("is_music_playing", isMusicPlaying);
        stateBundle.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        stateBundle.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        stateBundle.putBoolean("is_music_stopped", isMusicStopped);
        stateBundle.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);

        return stateBundle;
    }

    /**
     * Each flag defaults to false when its key is absent from the extras.
     */
    public void restoreMusicState() {

        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    /**
     * Any exception thrown while unbinding is ignored, so onDestroy still completes.
     */
    public void unbindMusicService() {

        if (musicManager != null) {
            try {
                unbindService(musicServiceConnection);
            }
            catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Settings finished itself when it opened this screen, so a new settings screen is started
     * and this one is finished.
     */
    void returnToSettings() {

        // Set before startActivity so the onPause that follows sees a traversal and does not pause
        // the music.
        isPlayerTraversingActivities = true;
        Intent settingsIntent = new Intent(Credits_Activity.this, Settings_Activity.class);
        settingsIntent.putExtras(buildStateBundle());
        startActivity(settingsIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credits_activity);

        // Without extras, every flag starts false, so neither onPause nor onResume touches the
        // player.
        if (getIntent().getExtras() != null) {
            restoreMusicState();
        } else {
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        // back goes to the settings screen, like the exit button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                returnToSettings();
            }
        });

        Button creditsExitButton = findViewById(R.id.button_exit_credits);
        creditsExitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                returnToSettings();
            }

        });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unbindMusicService();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pauses only music that is playing and only when the screen is not being left for another
        // one of the app.
        if ((!isPlayerTraversingActivities) && (isMusicPlaying)) {
            musicManager.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {

        // Cleared on each resume, so a later pause that is not a traversal pauses the music again.
        isPlayerTraversingActivities = false;

        // Music is restarted only if this screen paused it, not if the player paused or stopped
        // it.
        if ((isMusicPaused) && (!isMusicPausedByPlayer) && (!isMusicPlaying) && (!isMusicStoppedByPlayer)) {
            musicManager.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }

        super.onResume();
    }
}
