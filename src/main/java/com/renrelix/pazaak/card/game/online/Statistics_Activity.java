/*
 * Shows the player's lifetime statistics from the app's private shared preferences, and unlocks an
 * achievement once the screen has stayed open for three seconds. It also keeps the shared
 * background music in step with the activity lifecycle. Six music flags arrive as intent extras,
 * are updated by onPause and onResume, and are passed on in a bundle when the exit button opens
 * the main menu. Back presses are swallowed, so the exit button is the only way out handled here.
 * onDestroy unbinds the music service and cancels the pending achievement timer.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import app.cards.PlaylistPlayer;

import java.text.DecimalFormat;

public class Statistics_Activity extends AppCompatActivity {

    /**
     * Static so that the static isSignedIn can reach it; it is set to this activity in onCreate,
     * so isSignedIn must not run before then.
     */
    private static Context signInContext;
    private CountDownTimer achievementTimer = null;
    /**
     * Both static fields copy the main menu's binder and connection references once, when this
     * class is first initialized; a later reassignment on the main menu is not seen here.
     */
    public static PlaylistPlayer musicManager = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    /**
     * isPlayerTraversingActivities is set just before another screen of the app is started, so
     * onPause leaves the music playing. The two ByPlayer flags stop onResume from restarting music
     * the player paused or stopped.
     */
    public boolean isMusicPaused, isMusicPlaying, isMusicStopped, isPlayerTraversingActivities, isMusicPausedByPlayer, isMusicStoppedByPlayer;
    private int requestCodeOne = 9001;
    private int requestCodeTwo = 9002;

    /**
     * Asks for the last signed-in account using the stored activity context; a null account means
     * not signed in.
     */
    private static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(signInContext) != null;
    }

    /**
     * The null check covers destruction before onCreate reached startAchievementTimer.
     */
    void cancelTimer() {
        if (achievementTimer!= null) {
            achievementTimer.cancel();
        }
    }

    /**
     * Packs the six flags under the same keys restoreMusicState reads, so the next activity
     * continues the current music state.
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
     * Reads every flag from the launching intent, and each missing key falls back to false.
     * getExtras() is dereferenced directly, so callers run this only when extras exist.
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

        // Runs 3000 ms with empty 1000 ms ticks, so only onFinish matters: it fires once, three
        // seconds after onCreate, unless cancelTimer runs first.
        achievementTimer = new CountDownTimer(3000, 1000){
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Main_Menu_Activity.unlockAchievement(R.string.achievement_view_your_statistics, Statistics_Activity.this, null);
            }
        }.start();
    }

    /**
     * Unbinding a connection this context never bound throws, so the exception is caught and
     * ignored; nothing happens at all when there is no binder.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_activity);
        // An enabled callback owned by this activity consumes every back press while the activity
        // is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            // do nothing, don't allow player exiting activity by pressing back
        }
    };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        signInContext = this;
        // Default shared-preferences file name, which holds the statistics keys read below.
        String playerPrefs = getPackageName() + "_preferences";
        SharedPreferences preferences = getSharedPreferences(playerPrefs, Context.MODE_PRIVATE);

        // No extras means a fresh launch, so every flag starts false.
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

        Button exitStatisticsButton = findViewById(R.id.button_exit_stats);
        exitStatisticsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Set before startActivity so the onPause that follows does not pause the music
                // during the switch.
                isPlayerTraversingActivities = true;
                Intent mainMenuIntent = new Intent(Statistics_Activity.this, Main_Menu_Activity.class);
                mainMenuIntent.putExtras(buildStateBundle());
                startActivity(mainMenuIntent);
                finish();
            }

        });

        TextView gamesPlayedText = findViewById(R.id.textView_stats_game_played);
        TextView gamesWonText = findViewById(R.id.textView_stats_games_won);
        TextView winLossText = findViewById(R.id.textView_stats_win_loss);
        TextView longestWinStreakText = findViewById(R.id.textView_longest_win_streak);
        TextView cardsPurchasedText = findViewById(R.id.textView_stats_cards_purchased);

        int gamesPlayed = preferences.getInt("games_played", 0);
        int gamesWon = preferences.getInt("games_won", 0);

        float winPercentage;

        // The guard avoids 0/0, which in float arithmetic gives NaN. Example: 7 wins out of 9
        // games gives 7/9*100 = 77.777..., shown as 77.78.
        if (gamesPlayed == 0) {
            winPercentage = 0;
        } else {
            winPercentage = ((float)gamesWon / (float)gamesPlayed) * 100;
        }

        int longestWinStreak = preferences.getInt("longest_win_streak", 0);
        int totalCreditsWon = preferences.getInt("total_credits_won", 0);
        int cardsPurchased = preferences.getInt("cards_purchased", 0);
        int specialCardsOwned = preferences.getInt("special_cards_owned", 0);

        gamesPlayedText.setText(getString(R.string.stats_games_played, gamesPlayed));
        gamesWonText.setText(getString(R.string.stats_games_won, gamesWon));

        // Allows at most two fraction digits with none forced, so 50.0 shows as 50. Grouping
        // follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        winLossText.setText(getString(R.string.stats_win_loss, decimalFormat.format(winPercentage)));
        longestWinStreakText.setText(getString(R.string.stats_longest_win_streak, longestWinStreak));
        cardsPurchasedText.setText(getString(R.string.stats_cards_purchased, cardsPurchased));

        Button creditsLeaderboardButton = findViewById(R.id.button_creditsLB);
        creditsLeaderboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // the sign-in state is checked but not acted on
                isSignedIn();
            }

        });

        Button levelsLeaderboardButton = findViewById(R.id.button_levelsLB);
        levelsLeaderboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // the sign-in state is checked but not acted on
                isSignedIn();
            }

        });

        // Started last, so the three-second countdown begins once the screen is built.
        startAchievementTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindMusicService();
        cancelTimer();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses only when the activity is not leaving for another screen of the app and music is
        // on, for example when the app goes to the background. The recorded pause lets onResume
        // restart it.
        if ((!isPlayerTraversingActivities) && (isMusicPlaying)) {
            musicManager.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {

        // Cleared on every resume, so that a later background pause is caught again after the
        // player returns.
        isPlayerTraversingActivities = false;

        // Restarts music only when it is marked paused, is not playing, and was neither paused nor
        // stopped by the player.
        if ((isMusicPaused) && (!isMusicPausedByPlayer) && (!isMusicPlaying) && (!isMusicStoppedByPlayer)) {
            musicManager.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }

        super.onResume();
    }
}
