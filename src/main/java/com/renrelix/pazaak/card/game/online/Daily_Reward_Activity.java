/*
 * Runs a daily reward screen. A claim button, allowed on the first visit or once a stored
 * next-reward time has passed, spins a wheel of credit amounts and pushes that time 15 hours
 * ahead. When the wheel stops, a dialog offers an ad or no-ad choice, and the no-ad choice adds
 * the wheel's value to the stored credit balance. Reward timing, the first-run flag, the claim
 * counter and the balance live in default SharedPreferences, read through prefs and written
 * through prefsEditor. Six music flags travel between menu activities in intent extras, so
 * lifecycle callbacks pause and resume the shared music player without overriding the player's own
 * pause or stop.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.daasuu.cat.CountAnimationTextView;

import app.cards.PlaylistPlayer;

import java.util.Calendar;

public class Daily_Reward_Activity extends AppCompatActivity {
    // Music player control
    public static PlaylistPlayer musicController = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
    // Game state variables
    long minutesUntilReward = 0;
    /**
     * These boxed Booleans are null until onCreate assigns them, and refreshRewardTimer and the
     * claim listener unbox them, so neither may run before that assignment.
     */
    Boolean rewardAvailable, isFirstReward;
    int claimCount = 0;
    TextView followText, rewardTimerText, bonusAmountText, totalAmountText;
    Dialog followDialog, claimDialog;
    Button openSocialButton, exitFollowButton, exitRewardsButton, claimDailyButton, okRewardButton;
    public boolean musicPlaying, musicPaused, pausedByPlayer, traversingActivities, stoppedByPlayer, musicStopped;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private CountAnimationTextView countAnimationText;
    private Dialog askAdDialog;
    private Context context;
    private int selectedReward;

    // Method for checking how much time is left on a given player's reward timer, and adjusts visual
    // prompt accordingly.
    public void refreshRewardTimer() {
        // Create adjusted reward time based upon time loaded from preferences, compare it to the date and time
        // now to judge what time is left, if any
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendar.getTime());
        // A missing key defaults to the current time, so a player with no stored time gets 0
        // minutes and the reward shows as available.
        long nextRewardTime = prefs.getLong("NEXT_REWARD_TIME", calendar.getTimeInMillis());
        // Integer division truncates toward zero: 90 seconds left gives 1 minute, 59 seconds left
        // gives 0 and counts as available, and a time already past gives a negative value, which
        // is also available.
        minutesUntilReward = (nextRewardTime - calendar.getTimeInMillis()) / 1000 / 60;
        if (minutesUntilReward <= 0) {
            rewardAvailable = true;
            rewardTimerText.setText(getString(R.string.daily_reward_time_av));
            // Achievements
            prefsEditor.putInt("REWARDS_CLAIMED", prefs.getInt("REWARDS_CLAIMED", 0) + 1);
            prefsEditor.apply();
            // Only an exact match unlocks, and the counter is raised just before this check, so
            // each achievement is requested on the single call where the counter reaches 7 or 30.
            if (prefs.getInt("REWARDS_CLAIMED", 0) == 7) {
                Main_Menu_Activity.unlockAchievement(R.string.achievement_claim_7_daily_rewards, this, null);
            } else if (prefs.getInt("REWARDS_CLAIMED", 0) == 30) {
                Main_Menu_Activity.unlockAchievement(R.string.achievement_claim_30_daily_rewards, this, null);
            }
        } else {
            rewardAvailable = false;
            // Greys the button while the timer runs; a claim sets the blue style first, and the
            // refreshRewardTimer call that follows then replaces it with grey.
            claimDailyButton.setBackgroundColor(Color.DKGRAY);
            claimDailyButton.setTextColor(Color.LTGRAY);
            rewardTimerText.setText(getString(R.string.daily_reward_time, Long.toString(minutesUntilReward)));
        }
    }

    // Methods necessary to preserve and restore in-game music while traversing menus
    public Bundle saveState() {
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
        // Called only when extras are non-null, as checked in onCreate; each missing key falls
        // back to false.
        pausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        stoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    // Methods to unbind music player service
    public void unbindMusicService() {
        // Skips the unbind when no binder was captured; unbindService throws for a connection that
        // is not registered with this context, and the catch discards that so onDestroy can
        // finish.
        if (musicController != null) {
            try {
                unbindService(musicConnection);
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * The body is empty and super is not called, so the back key does nothing and the screen is
     * left only through the exit button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_rewards_layout);
        context = this;
        initialize();

        // Once a spin ends, the listener's onStopRotation calls handleSelection, which drives the
        // rest of the reward flow.
        SpinningWheelView wheel = findViewById(R.id.wheel);
        wheel.setOnRotationListener(new SpinningWheelView.OnRotationListener() {
            @Override
            public void onRotation() {

            }

            @Override
            public void onStopRotation(Object item) {
                handleSelection((String) item);
            }

            public void handleSelection(String item) {
                // The item argument is not used; the value is read again from the wheel, and every
                // wheel item must be a numeric string or parseInt throws NumberFormatException.
                selectedReward = Integer.parseInt(wheel.getSelectedItem().toString());
                askAdDialog = new Dialog(Daily_Reward_Activity.this);
                askAdDialog.setContentView(R.layout.rewarded_ad_ask_dialog);
                TextView askText = askAdDialog.findViewById(R.id.textView_body);
                // The offer shows both amounts: a wheel value of 100 yields 100 without the ad and
                // 150 with it.
                askText.setText(getString(R.string.rewarded_ad_ask_verbage_daily, selectedReward, selectedReward + 50));
                askAdDialog.setCancelable(false);
                Button watchAdButton = askAdDialog.findViewById(R.id.button_watchAd);
                Button noAdButton = askAdDialog.findViewById(R.id.button_noAd);
                if (!askAdDialog.isShowing()) {
                    askAdDialog.show();
                }
                watchAdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                noAdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The isShowing check means a second tap after dismissal cannot credit the
                        // balance twice.
                        if (askAdDialog.isShowing()) {
                            askAdDialog.dismiss();
                            // Adds the wheel value to the stored balance, so a balance of 200 and
                            // a wheel value of 100 store 300.
                            prefsEditor.putInt("player_credit_balance", prefs.getInt("player_credit_balance", 0)
                                    + Integer.parseInt(wheel.getSelectedItem().toString()));
                            prefsEditor.apply();
                            // Brings back the claim button hidden at spin start; it is grey by
                            // then because refreshRewardTimer ran after the new time was saved.
                            claimDailyButton.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Show the exit button now that the spin is finished
                exitRewardsButton.setVisibility(View.VISIBLE);
                // The unlock is requested after every finished spin, not only the first.
                Main_Menu_Activity.unlockAchievement(R.string.achievement_spin_the_credit_wheel, Daily_Reward_Activity.this, null);
            }
        });

        wheel.setEnabled(false);

        // Shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // An intent from another menu carries the six music flags, while a launch without extras
        // starts with every flag false.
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

        // Grab these value from preferences to determine how this activity
        // behaves when loading
        isFirstReward = prefs.getBoolean("IS_FIRST_REWARD", true);
        // Stays false until refreshRewardTimer finds the stored time has passed.
        rewardAvailable = false;

        // TextView for our timer
        rewardTimerText = findViewById(R.id.textView_rewardTimer);

        // Followers dialog items
        followDialog = new Dialog(this);
        followDialog.setContentView(R.layout.follow_for_credits_dialog);
        followText = followDialog.findViewById(R.id.textView_followText);
        openSocialButton = followDialog.findViewById(R.id.button_openSocial);
        exitFollowButton = followDialog.findViewById(R.id.button_exitFollow);
        followDialog.setCancelable(false);

        // Claim daily reward dialog items
        claimDialog = new Dialog(this);
        claimDialog.setContentView(R.layout.claim_daily_reward_dialog);
        countAnimationText = claimDialog.findViewById(R.id.count_animation_textView);
        bonusAmountText = claimDialog.findViewById(R.id.textView_bonusAmount);
        totalAmountText = claimDialog.findViewById(R.id.textView_totalAmount);
        okRewardButton = claimDialog.findViewById(R.id.button_okReward);
        claimDialog.setCancelable(false);
        okRewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (claimDialog.isShowing()) {
                    claimDialog.dismiss();
                }
            }
        });

        exitRewardsButton = findViewById(R.id.button_exitRewards);
        exitRewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting this before startActivity makes the onPause that follows skip pausing
                // the music, and saveState carries the flags to the main menu.
                traversingActivities = true;
                Intent mainMenuIntent = new Intent(Daily_Reward_Activity.this, Main_Menu_Activity.class);
                mainMenuIntent.putExtras(saveState());
                startActivity(mainMenuIntent);
            }
        });

        claimDailyButton = findViewById(R.id.button_claimDaily);
        claimDailyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The very first claim skips the timer check; later claims rely on the
                // rewardAvailable value set by the last refreshRewardTimer call.
                if (isFirstReward) {
                    // This write is committed by the apply below, together with the new reward
                    // time.
                    prefsEditor.putBoolean("IS_FIRST_REWARD", false);

                    // Perform rotation
                    wheel.rotate(30, 10000, 1);


                    // Change visual cue of button
                    claimDailyButton.setBackgroundResource(R.drawable.roundedbutton_blue);
                    claimDailyButton.setTextColor(getResources().getColor(R.color.bright_blue_button_text));

                    // Both buttons hide while the wheel turns; handleSelection shows the exit
                    // button again and the no-ad choice shows the claim button again.
                    claimDailyButton.setVisibility(View.INVISIBLE);
                    exitRewardsButton.setVisibility(View.INVISIBLE);

                    // Set new time in future
                    Calendar rewardCal = Calendar.getInstance();
                    rewardCal.setTime(rewardCal.getTime());
                    // The next claim opens 15 hours from now, stored in epoch milliseconds.
                    rewardCal.add(Calendar.HOUR, 15);
                    long newRewardTime = rewardCal.getTimeInMillis();

                    prefsEditor.putLong("NEXT_REWARD_TIME", newRewardTime);
                    prefsEditor.apply();
                    // Recomputes the wait at once: the new time is 15 hours ahead, and truncation
                    // of the few milliseconds since rewardCal was read gives 899 or 900 minutes,
                    // which also greys the button and sets rewardAvailable false.
                    refreshRewardTimer();

                    // Set first run to false after used once
                    isFirstReward = false;

                    // Achievements
                    Main_Menu_Activity.unlockAchievement(R.string.achievement_claim_a_daily_reward, Daily_Reward_Activity.this, null);
                } else if (rewardAvailable) {
                    // Perform rotation
                    wheel.rotate(30, 10000, 1);


                    // Change visual cue of button
                    claimDailyButton.setBackgroundResource(R.drawable.roundedbutton_blue);
                    claimDailyButton.setTextColor(getResources().getColor(R.color.bright_blue_button_text));

                    claimDailyButton.setVisibility(View.INVISIBLE);
                    exitRewardsButton.setVisibility(View.INVISIBLE);

                    // Set new time in future
                    Calendar rewardCal = Calendar.getInstance();
                    rewardCal.setTime(rewardCal.getTime());
                    rewardCal.add(Calendar.HOUR, 15);
                    long newRewardTime = rewardCal.getTimeInMillis();

                    prefsEditor.putLong("NEXT_REWARD_TIME", newRewardTime);
                    prefsEditor.apply();
                    refreshRewardTimer();
                } else {
                    Toast.makeText(Daily_Reward_Activity.this, "Reward not yet available!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Activate the onClickListener for the exit button in the dialog, i.e., to cancel the dialog
        exitFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }
        });

        // If we are not on the very first run, load the time until the next reward
        if (!isFirstReward) {
            // refreshRewardTimer writes to rewardTimerText and claimDailyButton, and both are
            // assigned above this point.
            refreshRewardTimer();
        } else {
            rewardTimerText.setText(getString(R.string.daily_reward_time_av));
        }
    }

    private void initialize() {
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
        // Pauses only on a real leave; a switch to another menu sets traversingActivities first,
        // which keeps the music going.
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
        // Clears the flag set before leaving, so a later onPause pauses the music again.
        traversingActivities = false;
        // Resumes only music that a lifecycle pause stopped; a pause or stop chosen by the player,
        // recorded in pausedByPlayer or stoppedByPlayer, is left alone.
        if (musicPaused && !pausedByPlayer && !musicPlaying && !stoppedByPlayer) {
            musicController.play();
            musicPaused = false;
            musicPlaying = true;
        }
    }
}
