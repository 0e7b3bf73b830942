/*
 * Lets the player pick a match wager of 25, 100, 500 or 1000 credits, reading the balance from the
 * app's shared preferences and greying out wagers above it. selectWager checks affordability and
 * may ask for confirmation in a dialog that can switch itself off. It then stores
 * current_match_wager and moves to deck selection with the music flags, while an unaffordable
 * choice shows an insufficient-credits dialog instead. onCreate clears the campaign-match
 * preference, and cancel returns to mode selection. A click sound pool is built in onResume and
 * released in onPause.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

import java.text.NumberFormat;
import java.util.Locale;

public class Wager_Selection_Activity extends AppCompatActivity {

    private Button lowWagerButton, mediumWagerButton, highWagerButton, extremeWagerButton, cancelWagerButton;
    private AlphaAnimation fadeInAnimation;
    private TextView playerCreditsView;
    private CheckBox confirmWagerCheckBox;
    /**
     * insufficientCreditsDialog is built once in onCreate and reused; wagerConfirmDialog is
     * rebuilt on each selection that needs confirmation.
     */
    private Dialog wagerConfirmDialog, insufficientCreditsDialog;
    /**
     * Read once in onCreate for the display; the wager buttons read the stored balance again on
     * each click.
     */
    private int playerCredits;
    /**
     * Loaded once in onCreate, so ticking the opt-out checkbox takes effect only the next time
     * this activity is created.
     */
    private boolean showConfirmWagerDialog;
    private SharedPreferences preferences;
    /**
     * Becomes true when the load listener reports success for sample id 1.
     */
    private boolean isSoundLoaded = false;
    /**
     * Exists only between onResume and onPause.
     */
    private SoundPool soundPool;
    private int clickSoundId = 0;
    public static PlaylistPlayer musicManager = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean isMusicPaused, isMusicPlaying, isMusicStopped, isPlayerTraversingActivities, isMusicPausedByPlayer, isMusicStoppedByPlayer;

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
     * Darkens buttons by threshold, and the low wager is never darkened because selectWager always
     * allows it. Example: 300 credits darkens extreme and high only; 50 credits darkens extreme,
     * high and medium.
     */
    public void markUnaffordableWagers() {

        // This local shadows the field and holds the balance as currently stored.
        int playerCredits = preferences.getInt("player_credit_balance", 0);

        if (playerCredits < 1000) {

            extremeWagerButton.setBackgroundColor(Color.DKGRAY);
            extremeWagerButton.setTextColor(Color.WHITE);
        }

        if (playerCredits < 500) {

            highWagerButton.setBackgroundColor(Color.DKGRAY);
            highWagerButton.setTextColor(Color.WHITE);

            // Nested because any balance under 100 is also under 500.
            if (playerCredits < 100) {

                mediumWagerButton.setBackgroundColor(Color.DKGRAY);
                mediumWagerButton.setTextColor(Color.WHITE);
            }
        }
    }

    public void restoreMusicState() {

        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    /**
     * Both arguments come from the click handlers, which read the balance fresh each time; the
     * editor is final so the dialog's listener can use it.
     */
    public void selectWager(final int wagerAmount, final int playerCredits) {

        final String playerPrefs = getPackageName() + "_preferences";
        SharedPreferences settings = getSharedPreferences(playerPrefs, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();

        // can't wager more than the player's credit balance, except for the lowest wager which is always allowed
        if ((playerCredits >= wagerAmount) || (wagerAmount == 25)) {

            // store the match wager amount that will be used for the duration of this match
            if (wagerAmount == 25) {

                // The low wager skips confirmation entirely, even when the confirmation setting is
                // on.
                editor.putInt("current_match_wager", wagerAmount);
                editor.apply();
                isPlayerTraversingActivities = true;
                Intent deckSelectionIntent = new Intent(Wager_Selection_Activity.this, Deck_Selection_Activity.class);
                deckSelectionIntent.putExtras(buildStateBundle());
                startActivity(deckSelectionIntent);
                finish();
            } else {

                // Higher affordable wagers ask first unless the player has opted out.
                if (showConfirmWagerDialog) {

                    // A new dialog each time, whose buttons capture this call's wagerAmount.
                    wagerConfirmDialog = new Dialog(this);
                    wagerConfirmDialog.setContentView(R.layout.confirm_wager_amount_dialog);

                    TextView confirmWagerText = wagerConfirmDialog.findViewById(R.id.textView_confirm_wager_amount_info);
                    String confirmWagerTextInfo = getString(R.string.confirm_wager_amount_info, wagerAmount);
                    confirmWagerText.setText(confirmWagerTextInfo);

                    confirmWagerCheckBox = wagerConfirmDialog.findViewById(R.id.checkBox_wager_confirm);

                    Button confirmWagerAmountButton = wagerConfirmDialog.findViewById(R.id.button_confirmWager);
                    confirmWagerAmountButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The wager is stored before navigating, so deck selection reads the
                            // chosen amount.
                            editor.putInt("current_match_wager", wagerAmount);
                            editor.apply();

                            // A ticked box saves the opt-out, which onCreate reads into
                            // showConfirmWagerDialog.
                            if (confirmWagerCheckBox.isChecked()) {
                                editor.putBoolean("show_confirm_wager_dialog", false);
                                editor.apply();
                            }

                            if (wagerConfirmDialog.isShowing()) {
                                wagerConfirmDialog.dismiss();
                            }

                            // Set before startActivity so onPause keeps the music playing.
                            isPlayerTraversingActivities = true;
                            Intent deckSelectionIntent = new Intent(Wager_Selection_Activity.this, Deck_Selection_Activity.class);
                            deckSelectionIntent.putExtras(buildStateBundle());
                            startActivity(deckSelectionIntent);
                            finish();
                        }

                    });

                    Button cancelWagerConfirmationButton = wagerConfirmDialog.findViewById(R.id.button_cancel_wager_confirm);
                    cancelWagerConfirmationButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Cancelling only closes the dialog; no wager is stored and the player
                            // stays on this screen.
                            if (wagerConfirmDialog.isShowing()) {
                                wagerConfirmDialog.dismiss();
                            }
                        }

                    });
                    wagerConfirmDialog.show();
                } else {
                    // update the current match wager
                    editor.putInt("current_match_wager", wagerAmount);
                    // Applied before navigation, as in the confirmed path.
                    editor.apply();
                    isPlayerTraversingActivities = true;
                    Intent deckSelectionIntent = new Intent(Wager_Selection_Activity.this, Deck_Selection_Activity.class);
                    deckSelectionIntent.putExtras(buildStateBundle());
                    startActivity(deckSelectionIntent);
                    finish();
                }
            }
        } else {
            // show the insufficient credits dialog
            if (!insufficientCreditsDialog.isShowing()) {
                // The isShowing check avoids calling show on a dialog that is already visible.
                // Example: 60 credits with the 100 wager lands here.
                insufficientCreditsDialog.show();
            }
        }
    }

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
        setContentView(R.layout.wager_selection_activity);
        // Press feedback shared by all four wager buttons: alpha goes from half to full over 300
        // ms.
        fadeInAnimation = new AlphaAnimation(.5f, 1.0f);
        fadeInAnimation.setDuration(300);

        // open the shared preferences setting
        final String playerPrefs = getPackageName() + "_preferences";
        // Kept in a field so click handlers and markUnaffordableWagers can read the stored
        // balance.
        preferences = getSharedPreferences(playerPrefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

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

        // create the dialog to use and assign its layout
        insufficientCreditsDialog = new Dialog(this);
        // Built before any wager button is wired, so selectWager can show it at any point
        // afterwards.
        insufficientCreditsDialog.setContentView(R.layout.insufficient_credits_dialog);

        Button okInsufficientCreditsButton = insufficientCreditsDialog.findViewById(R.id.button_okInsufficient);
        okInsufficientCreditsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (insufficientCreditsDialog.isShowing()) {
                    insufficientCreditsDialog.dismiss();
                }
            }


        });
        // Marks the coming match as not a campaign match before any wager is chosen.
        editor.putBoolean("CAMPAIGN_MATCH", false);
        editor.apply();
        // Defaults to true, so confirmation is asked until the player opts out.
        showConfirmWagerDialog = preferences.getBoolean("show_confirm_wager_dialog", true);
        lowWagerButton = findViewById(R.id.button_lowWager);
        lowWagerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // start low wager (25) animation, select wager
                lowWagerButton.startAnimation(fadeInAnimation);
                // The balance is read at click time rather than taken from the playerCredits
                // field.
                selectWager(25, preferences.getInt("player_credit_balance", 0));
            }

        });

        mediumWagerButton = findViewById(R.id.button_mediumWager);
        mediumWagerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // start medium wager (100) animation, select wager
                mediumWagerButton.startAnimation(fadeInAnimation);
                selectWager(100, preferences.getInt("player_credit_balance", 0));
            }

        });

        highWagerButton = findViewById(R.id.button_highWager);
        highWagerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // start high wager (500) animation, select wager
                highWagerButton.startAnimation(fadeInAnimation);
                selectWager(500, preferences.getInt("player_credit_balance", 0));
            }

        });

        extremeWagerButton = findViewById(R.id.button_extremeWager);
        extremeWagerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // start extreme wager (1000) animation, select wager
                extremeWagerButton.startAnimation(fadeInAnimation);
                selectWager(1000, preferences.getInt("player_credit_balance", 0));
            }

        });

        // retrieve the player's credits and display them
        playerCredits = preferences.getInt("player_credit_balance", 0);
        playerCreditsView = findViewById(R.id.textView_wager_player_credits);
        // Uses the locale's digit grouping, for example 12500 shown as 12,500 in an English
        // locale.
        String playerCreditsText = NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits);
        playerCreditsView.setText(getString(R.string.player_credits_text, playerCreditsText));

        cancelWagerButton = findViewById(R.id.button_cancel_wager);
        cancelWagerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // back to mode selection
                isPlayerTraversingActivities = true;
                // Flag set first so music continues into mode selection.
                Intent modeSelectionIntent = new Intent(Wager_Selection_Activity.this, Mode_Selection_Activity.class);
                modeSelectionIntent.putExtras(buildStateBundle());
                startActivity(modeSelectionIntent);
                finish();
            }

        });

        // darken the buttons that the player can't afford the wager of
        markUnaffordableWagers();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        wagerConfirmDialog = null;
        lowWagerButton = null;
        mediumWagerButton = null;
        highWagerButton = null;
        unbindMusicService();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Released on every pause and rebuilt in onResume, so no pool is held while the activity
        // is in the background.
        soundPool.release();
        soundPool = null;

        // Pauses music only for a non-navigation pause, recording it for onResume.
        if ((!isPlayerTraversingActivities) && (isMusicPlaying)) {
            musicManager.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {

        super.onResume();
        // A pool with at most one stream on the music stream; clickSoundId keeps the id that load
        // returns.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 0);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                // Status 0 means the load succeeded; the flag is set only for sample id 1.
                if (status == 0) {
                    if (sampleId == 1) {
                        isSoundLoaded = true;
                    }
                }
            }

        });

        // Cleared so the next background pause is handled again.
        isPlayerTraversingActivities = false;

        // Resumes only music this lifecycle paused, not music the player paused or stopped.
        if ((isMusicPaused) && (!isMusicPausedByPlayer) && (!isMusicPlaying) && (!isMusicStoppedByPlayer)) {
            musicManager.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }
    }
}
