/*
 * Shows the rules screen and unlocks an achievement after three seconds on it. Both the exit
 * button and back return to the main menu, pass the music flags on and finish this activity. Music
 * flags come from the launching intent, and onPause and onResume use them to pause and resume the
 * shared player around background transitions. onDestroy unbinds the service and cancels the
 * timer.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

public class Tutorial_Activity extends AppCompatActivity {

    /**
     * Null until startAchievementTimer runs at the end of onCreate.
     */
    private CountDownTimer achievementTimer = null;
    public static PlaylistPlayer musicManager = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean isMusicPaused, isMusicPlaying, isMusicStopped, isPlayerTraversingActivities, isMusicPausedByPlayer, isMusicStoppedByPlayer;

    /**
     * Cancelling stops the unlock when the activity is destroyed within three seconds.
     */
    void cancelTimer() {
        if (achievementTimer!= null) {
            achievementTimer.cancel();
        }
    }

    /**
     * Key names must match the ones restoreMusicState and the main menu read.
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
     * Missing keys read as false; extras must be non-null.
     */
    public void restoreMusicState() {

        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    void startAchievementTimer() {

        // Only onFinish does work, once, after 3000 ms.
        achievementTimer = new CountDownTimer(3000, 1000){
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Main_Menu_Activity.unlockAchievement(R.string.achievement_read_the_rules, Tutorial_Activity.this, null);
            }
        }.start();
    }

    /**
     * Exceptions from unbinding are ignored, and no unbind is tried without a binder.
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
     * Back opens a new main menu without calling super, and finishes this activity.
     */
    @Override
    public void onBackPressed() {

        // go back to the main menu on back button press
        isPlayerTraversingActivities = true;
        // With the flag set just above, the onPause caused by this switch leaves the music
        // playing.
        Intent mainMenuIntent = new Intent(Tutorial_Activity.this, Main_Menu_Activity.class);
        mainMenuIntent.putExtras(buildStateBundle());
        startActivity(mainMenuIntent);
        finish();
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity);

        // A fresh launch without extras starts with all flags false.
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

        Button tutorialExitButton = findViewById(R.id.button_exit_tutorial);
        tutorialExitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same exit path as back: flag first, then bundle, start and finish.
                isPlayerTraversingActivities = true;
                Intent mainMenuIntent = new Intent(Tutorial_Activity.this, Main_Menu_Activity.class);
                mainMenuIntent.putExtras(buildStateBundle());
                startActivity(mainMenuIntent);
                finish();
            }

        });

        // Begins the three-second countdown once the layout is in place.
        startAchievementTimer();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unbindMusicService();
        cancelTimer();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pauses only for a non-navigation pause with music on, recording it for onResume.
        if ((!isPlayerTraversingActivities) && (isMusicPlaying)) {
            musicManager.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {

        // Cleared before the resume check so a later background pause is handled.
        isPlayerTraversingActivities = false;

        // Resumes only music this lifecycle paused, never music the player paused or stopped.
        if ((isMusicPaused) && (!isMusicPausedByPlayer) && (!isMusicPlaying) && (!isMusicStoppedByPlayer)) {
            musicManager.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }

        super.onResume();
    }
}
