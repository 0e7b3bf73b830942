/*
 * Runs the game's main menu: it loads the player profile from shared preferences, shows the name,
 * credits, level and XP, and sends the player on to the other screens. Music plays in a bound
 * service. Its binder and the play and pause flags are static, so they outlive each activity
 * instance, and they are passed to the next screen as intent extras that restoreMusicState reads
 * back. onCreate builds the UI and starts the binding. onResume rebuilds the sound effects and
 * runs checkLevelUp once the level-up sample has loaded. onPause pauses the music unless the
 * player is moving to another screen.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Main_Menu_Activity extends AppCompatActivity {

    /**
     * Shared tap feedback for every button and dialog button; onCreate sets it to fade from half
     * to full opacity over 300 ms, and onDestroy drops it.
     */
    private AlphaAnimation clickAnimation;
    private ImageButton supportButton;
    private TextView greetingsText, creditsText, levelText;
    /**
     * Assigned in onCreate before createNotificationChannel runs, because the NotificationChannel
     * constructor takes it as the channel id.
     */
    public String notificationChannelId;
    /**
     * gamesWon is read once in onCreate and compared with 10 by showRatingPrompt; clickSoundId is
     * filled by SoundPool.load in onResume.
     */
    private int clickSoundId = 0, gamesWon = 0;
    private RoundedHorizontalProgressBar xpProgressBar;
    private Dialog newPlayerDialog;
    private EditText playerNameInput;
    /**
     * Set by the SoundPool load listener; checkLevelUp plays the level-up sample only when this is
     * true and the id is non-zero, so an earlier call stays silent instead of playing an unloaded
     * sample.
     */
    private boolean isMenuSoundLoaded = false;
    private boolean isLevelUpSoundLoaded = false;
    private boolean isLoadingSounds = false;
    /**
     * Static so the static service callback and applyMusicState can read it; onCreate assigns it
     * before the binding can complete, and checkLevelUp assigns it again.
     */
    private static SharedPreferences prefs;
    /**
     * Created in onCreate before any dialog listener or checkLevelUp call writes through it.
     */
    private SharedPreferences.Editor prefsEditor;
    private ImageView titleImage;
    private ImageButton achieveButton, statsButton, settingsButton, helpButton;
    /**
     * Binder of the audio service, static so it outlives this activity; it stays null until the
     * first connection, and bindAudioService skips binding while it is set.
     */
    public static PlaylistPlayer audioServiceBinder;
    /**
     * Set just before another screen is launched so that onPause leaves the music playing;
     * onResume and applyMusicState clear it again.
     */
    public static boolean isPlayerTraversingActivities = false;
    /**
     * These flags form one shared music state: playing and paused swap in onPause and onResume,
     * while the ByPlayer variants mark a pause or stop set from the player's own choice, which
     * onResume must not undo.
     */
    public static boolean isMusicPlaying = false;
    public static boolean isMusicPaused = false;
    public static boolean isMusicPausedByPlayer = false;
    public static boolean isMusicStopped = false;
    public static boolean isMusicStoppedByPlayer = false;
    /**
     * Exists only while the menu is in the foreground: onResume builds a new pool and onPause
     * releases it and sets this to null.
     */
    private SoundPool soundPool;
    private Button saveNameButton, playButton, designerButton, marketButton;
    /**
     * Cached copy of the music_muted preference, refreshed only inside applyMusicState; it starts
     * false, so the first service connection always reaches applyMusicState, which then reads the
     * real preference.
     */
    private static boolean isMusicMuted;
    private int levelUpSoundId = 0;
    private CircleImageView avatarImage;
    private int signInRequestCode = 9001, signOutRequestCode = 9002;
    /**
     * Playlist handed to the service; onCreate fills it before the connection callback can run,
     * because that callback is delivered on the main thread after onCreate returns.
     */
    private static Uri[] musicUris;
    public static GoogleSignInClient googleSignInClient;
    /**
     * Guards showRatingPrompt so a rating dialog does not open over the new-player dialog, the
     * avatar dialog or another rating dialog; each dismiss path resets it.
     */
    private boolean isDialogShowing = false;
    /**
     * Holds this activity once onCreate assigns it; the service callback, isSignedIn and
     * showRandomTip all read it, so none of them may run before that assignment.
     */
    private static Context appContext;
    Intent lastIntent = null;

    /**
     * Static so its identity is the same for every instance, which lets unbindService match the
     * connection that bindService registered.
     */
    public static ServiceConnection audioServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return a PlaylistPlayer; any other binder
            // type makes this line throw ClassCastException.
            audioServiceBinder = (PlaylistPlayer) service;
            // Checks the cached flag rather than the preference; applyMusicState re-reads
            // music_muted itself and covers the muted case, so this check only matters once the
            // cache says muted.
            if (!isMusicMuted) {
                applyMusicState(prefs, musicUris, appContext);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Pushes the playlist, streaming mode and context into the service, then either starts
     * playback or records a player-chosen pause, depending on the music_muted preference.
     */
    public static void applyMusicState(SharedPreferences prefs, Uri[] musicUri, Context appContext) {
        // Refreshes the cache before any branch, so later connection callbacks follow the player's
        // current choice.
        isMusicMuted = prefs.getBoolean("music_muted", false);
        // With no binder yet, nothing changes, the flags included; the connection callback calls
        // this again once the service is bound.
        if (audioServiceBinder != null) {
            audioServiceBinder.setUris(musicUri);
            audioServiceBinder.setStreaming(true);
            audioServiceBinder.setContext(appContext);
            // Unmuted: playback starts and every pause or stop flag is cleared, so onPause will
            // later treat the music as playing.
            if (!isMusicMuted) {
                audioServiceBinder.play();
                isMusicPausedByPlayer = false;
                isMusicStoppedByPlayer = false;
                isMusicPaused = false;
                isPlayerTraversingActivities = false;
                isMusicPlaying = true;
            } else {
                // Muted: the pause is marked as the player's own, so the resume check in onResume
                // (which needs isMusicPausedByPlayer false) never restarts the music.
                isMusicPausedByPlayer = true;
                isMusicStoppedByPlayer = false;
                isMusicPaused = true;
                isPlayerTraversingActivities = false;
                isMusicPlaying = false;
            }
            // Cleared in both branches because the service has just been given a fresh playlist.
            isMusicStopped = false;
        }
    }

    /**
     * Called only from onCreate when the launching intent has extras; each key falls back to false
     * when absent, and the keys mirror those written by createMusicStateBundle.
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
     * Builds the level-up dialog first, then reloads the XP bar and, if the stored XP has reached
     * the current level's threshold, moves up one level and shows the dialog; otherwise it just
     * fills the bar. Runs from the SoundPool listener on each resume and after a new player saves
     * a name.
     */
    public void checkLevelUp() {

        // Taken from the stored level before the increment further down, so it already names the
        // level reached if this call levels up: stored level 4 gives 5 and a gift of 50 credits.
        int newLevel = prefs.getInt("player_level", 1) + 1;
        int playerCreditGift = newLevel * 10;
        String levelUpString, creditGiftString;
        levelUpString = getString(R.string.level_up_dialog_text, newLevel);
        creditGiftString = getString(R.string.credit_gift_message, playerCreditGift);
        Dialog levelUpDialog = new Dialog(this);
        levelUpDialog.setContentView(R.layout.level_up_dialog);
        TextView levelUpTextView = levelUpDialog.findViewById(R.id.textView_newLevel);
        levelUpTextView.setText(levelUpString);
        TextView creditGiftTextView = levelUpDialog.findViewById(R.id.textView_creditGiftMessage);
        creditGiftTextView.setText(creditGiftString);

        Button rewardGiftButton = levelUpDialog.findViewById(R.id.button_claimGift);
        // Not cancelable, so the claim button is the only way out and the gift is always granted
        // through it.
        levelUpDialog.setCancelable(false);

        rewardGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (levelUpDialog.isShowing()) {
                    levelUpDialog.dismiss();
                }

                // The default of 10 matches the starting balance written for a new player.
                int playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                playerCreditBalance += playerCreditGift;
                prefsEditor.putInt("player_credit_balance", playerCreditBalance);
                prefsEditor.apply();
                // apply updates the in-memory preferences at once, so this read-back returns the
                // new sum even though the disk write is asynchronous.
                playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                // Uses the device locale's grouping, so 1234 shows as 1,234 in an English locale.
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                String formattedBalanceString = numberFormat.format(playerCreditBalance);
                String creditsString = getString(R.string.only_credits_text, formattedBalanceString);
                creditsText.setText(creditsString);
            }
        });

        // Read here so the non-level-up branch can tell whether the menu was opened after an
        // offline match.
        String sourceString = getIntent().getStringExtra("Source");

        // set up an editor to save preferences
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // This editor replaces the one from onCreate; both write to the same preferences file.
        prefsEditor = prefs.edit();

        // XP Bar code is placed here
        xpProgressBar = findViewById(R.id.progress_bar_1);
        TextView xpProgressTextView = findViewById(R.id.textView_xpProgress);
        int playerLevelXP = prefs.getInt("player_level_exp", 0);
        int playerLevel = prefs.getInt("player_level", 1);
        // Each level needs 30 XP times the current level: level 1 needs 30, level 3 needs 90.
        int xpNeeded = 30 * playerLevel;
        xpProgressBar.setMax(xpNeeded);

        // Handles at most one level per call: at level 1 with 100 XP, 30 is taken, leaving 70 at
        // level 2, whose threshold of 60 is only dealt with on the next call.
        if (playerLevelXP >= xpNeeded) {
            // The sound plays only if effects are unmuted and the sample has finished loading;
            // otherwise the level-up goes ahead silently.
            if (!prefs.getBoolean("sounds_muted", false)) {
                if (isLevelUpSoundLoaded && levelUpSoundId != 0) {
                    soundPool.play(levelUpSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }
            // The surplus carries over: level 2 with 65 XP becomes level 3 with 5 XP toward a new
            // maximum of 90.
            int newXP = playerLevelXP - xpNeeded;
            prefsEditor.putInt("player_level_exp", newXP);
            prefsEditor.putInt("player_level", playerLevel + 1);
            prefsEditor.apply();
            playerLevelXP = prefs.getInt("player_level_exp", 0);
            playerLevel = prefs.getInt("player_level", 1);
            xpNeeded = 30 * playerLevel;
            xpProgressBar.setMax(xpNeeded);
            // The bar restarts from 0 and animates to the carried-over XP over 750 ms against the
            // new maximum set just above.
            xpProgressBar.animateProgress(750, 0, newXP);
            String xpProgressText = getString(R.string.xp_bar_progress_text, playerLevelXP, xpNeeded);
            xpProgressTextView.setText(xpProgressText);
            // Guards against showing the same dialog twice; the dialog is a new local each call,
            // so this only checks the instance built above.
            if (!levelUpDialog.isShowing()) {
                levelUpDialog.show();
            }
        } else {
            // After an offline match the bar animates from the total before the match up to the
            // current one: 25 XP with 10 gained animates from 15 to 25.
            int gainedXP = prefs.getInt("previous_gained_exp_total", 0);
            if (sourceString != null && sourceString.equals("OFFLINE_MATCH")) {
                xpProgressBar.animateProgress(750, playerLevelXP - gainedXP, playerLevelXP);
            } else {
                // Any other source sets the value directly with no animation.
                xpProgressBar.setProgress(playerLevelXP);
            }

        }

        // Both branches end here, so the labels always show the level and threshold after any
        // level-up in this call.
        String levelString = getString(R.string.player_level, playerLevel);
        levelText.setText(levelString);
        xpProgressTextView.setText(getString(R.string.xp_bar_progress_text, playerLevelXP, xpNeeded));

    }

    /**
     * NotificationChannel exists only from API 26 (O), so older devices skip this. Recreating an
     * existing channel with the same values on each onCreate changes nothing.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "pazaak_notification_channel";
            String description = "description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(notificationChannelId, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Binds only when no binder is held yet; because the binder is static, later instances of this
     * activity reuse the existing connection.
     */
    private void bindAudioService() {
        if (audioServiceBinder == null) {
            Intent audioServiceIntent = new Intent(this, AudioService.class);
            // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later
            // through audioServiceConnection.
            bindService(audioServiceIntent, audioServiceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds only when a binder was received; unbindService throws IllegalArgumentException for a
     * connection this context never bound, and the try block absorbs that case.
     */
    public void unbindAudioService() {
        if (audioServiceBinder != null) {
            try {
                unbindService(audioServiceConnection);
            } catch (Exception e) {

            }
        }
    }

    public static void unlockAchievement(int achievementId, AppCompatActivity activity, Object playerAchievement) {
        isSignedIn();
    }


    /**
     * Relies on appContext, so it is only valid once onCreate has assigned it; true when Google
     * Sign-In reports a cached last account.
     */
    private static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(appContext) != null;
    }

    public void updateRewardCountdown() {
        final Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        calendar.setTime(now);
        long endTime = prefs.getLong("NEXT_REWARD_TIME", calendar.getTimeInMillis());
        long secondsDifference = (endTime - calendar.getTimeInMillis()) / 1000;
        long minutesDifference = secondsDifference / 60;
    }

    /**
     * Snapshot of the six static music flags, attached to every navigation intent; the keys must
     * stay in step with restoreMusicState.
     */
    public Bundle createMusicStateBundle() {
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
     * Three outcomes: the first rating dialog after 10 wins, nothing at all, or a countdown that
     * shows a second dialog every tenth call once the player has declined.
     */
    public void showRatingPrompt() {
        boolean playerRatedGame = prefs.getBoolean("player_rated_game", false);
        boolean askPlayerCountdownEnabled = prefs.getBoolean("player_declined_rating", false);
        // All four must hold: at least 10 wins, never rated, never declined, and no other dialog
        // on screen (the new-player dialog blocks it on first launch).
        if (gamesWon >= 10 && !playerRatedGame && !askPlayerCountdownEnabled && !isDialogShowing) {
            Dialog firstRatingDialog = new Dialog(this);
            firstRatingDialog.setContentView(R.layout.ask_to_rate_dialog);
            // Not cancelable, so the player has to choose rate or decline, and each choice is
            // recorded.
            firstRatingDialog.setCancelable(false);
            Button rateButton1 = firstRatingDialog.findViewById(R.id.button_rate);
            Button noRateButton1 = firstRatingDialog.findViewById(R.id.button_no_rate);

            rateButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rating is rewarded with 100 credits, added before the store opens, and the
                    // credits label is refreshed from the read-back value.
                    rateButton1.startAnimation(clickAnimation);
                    int playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                    playerCreditBalance += 100;
                    prefsEditor.putInt("player_credit_balance", playerCreditBalance);
                    prefsEditor.apply();
                    playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                    String formattedBalanceString = numberFormat.format(playerCreditBalance);
                    String creditsString = getString(R.string.only_credits_text, formattedBalanceString);
                    creditsText.setText(creditsString);
                    // Marking the game as rated keeps the first branch from firing again.
                    prefsEditor.putBoolean("player_rated_game", true);
                    prefsEditor.apply();
                    if (firstRatingDialog.isShowing()) {
                        firstRatingDialog.dismiss();
                        isDialogShowing = false;
                    }
                    // NO_HISTORY keeps the store screen off the back stack; when no app handles
                    // the market scheme, the catch opens the web store page instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            noRateButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (firstRatingDialog.isShowing()) {
                        firstRatingDialog.dismiss();
                        isDialogShowing = false;
                    }
                    // Declining switches later calls into the countdown branch below.
                    prefsEditor.putBoolean("player_declined_rating", true);
                    prefsEditor.apply();
                }
            });

            firstRatingDialog.show();
            isDialogShowing = true;
        } else if (askPlayerCountdownEnabled != true) {
            return;
        } else {
            // The declined case: each call takes one off the countdown, starting from a default of
            // 10, so the tenth call after declining brings it to 0.
            int stalledRatingPromptCountdown = prefs.getInt("ask_rating_countdown", 10);
            prefsEditor.putInt("ask_rating_countdown", stalledRatingPromptCountdown - 1);
            prefsEditor.apply();
            stalledRatingPromptCountdown = prefs.getInt("ask_rating_countdown", 10);
            // The second dialog opens only when the countdown is exactly 0 and no other dialog is
            // showing.
            if (stalledRatingPromptCountdown == 0 && !isDialogShowing) {
                Dialog secondRatingDialog = new Dialog(this);
                // Same layout and rewards as the first dialog, but cancelable is left at its
                // default.
                secondRatingDialog.setContentView(R.layout.ask_to_rate_dialog);
                Button rateButton2 = secondRatingDialog.findViewById(R.id.button_rate);
                Button noRateButton2 = secondRatingDialog.findViewById(R.id.button_no_rate);

                rateButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rateButton2.startAnimation(clickAnimation);
                        int playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                        playerCreditBalance += 100;
                        prefsEditor.putInt("player_credit_balance", playerCreditBalance);
                        prefsEditor.apply();
                        playerCreditBalance = prefs.getInt("player_credit_balance", 10);
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                        String formattedBalanceString = numberFormat.format(playerCreditBalance);
                        String creditsString = getString(R.string.only_credits_text, formattedBalanceString);
                        creditsText.setText(creditsString);
                        prefsEditor.putBoolean("player_rated_game", true);
                        prefsEditor.apply();
                        if (secondRatingDialog.isShowing()) {
                            secondRatingDialog.dismiss();
                            isDialogShowing = false;
                        }
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(storeIntent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                });

                noRateButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (secondRatingDialog.isShowing()) {
                            secondRatingDialog.dismiss();
                            isDialogShowing = false;
                        }
                        prefsEditor.putBoolean("player_declined_rating", true);
                        prefsEditor.apply();
                        // A second decline restarts the countdown at 10, so the prompt comes back
                        // after another ten calls.
                        prefsEditor.putInt("ask_rating_countdown", 10);
                        prefsEditor.apply();
                    }
                });
                secondRatingDialog.show();
                isDialogShowing = true;
            }
        }
    }

    /**
     * Replaces the greeting set earlier in onCreate with a hello plus a random tip.
     */
    public void showRandomTip() {

        String[] tipsArray = appContext.getResources().getStringArray(R.array.tips_arrays);
        // nextInt needs a positive bound, so tips_arrays must not be empty or this throws
        // IllegalArgumentException; any index from 0 to length - 1 can come up.
        String randomTip = tipsArray[(new Random()).nextInt(tipsArray.length)];
        // Falls back to the name Traveler when no player_name is stored.
        greetingsText.setText("           Hello " + prefs.getString("player_name", "Traveler") + "! " +
                "     Tip: " + randomTip);
        // Selection and focusability are what let a TextView with marquee ellipsizing scroll;
        // without them long tips would just be cut off.
        greetingsText.setFocusable(true);
        greetingsText.setFocusableInTouchMode(true);
        greetingsText.setSelected(true);

    }

    /**
     * Order matters: the music flags and service binding come first, then the preferences and
     * views, then the dialogs and listeners that read both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_activity);

        // Intents from other screens carry the music flags; a launch with no extras starts from a
        // silent, unpaused state.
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

        // Must be set before createNotificationChannel, which passes it as the channel id.
        notificationChannelId = "pazaak_notification_channel";
        createNotificationChannel();
        // Binding is asynchronous, and the callback runs on the main thread after onCreate
        // returns, by which time musicUris, appContext and prefs are set.
        bindAudioService();

        // Five raw resources addressed by package and name, in the order the service receives
        // them.
        musicUris = new Uri[]{Uri.parse("android.resource://" + getPackageName() + "/raw/pazaak_looped"), Uri.parse("android.resource://" + getPackageName() + "/raw/deadly_roul"),
                Uri.parse("android.resource://" + getPackageName() + "/raw/mining_by"), Uri.parse("android.resource://" + getPackageName() + "/raw/just_nasty"),
                Uri.parse("android.resource://" + getPackageName() + "/raw/backbay_lounge")
        };

        appContext = this;
        // back presses are swallowed on the main menu
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });
        // set up an editor to save preferences
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // Static client built with default sign-in options, replaced on every onCreate.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
        gamesWon = prefs.getInt("games_won", 0);
        TextView gameVersionTextView = findViewById(R.id.textView_version_number);
        String version = getString(R.string.version_number, "1.1.3");
        gameVersionTextView.setText(version);
        titleImage = findViewById(R.id.imageView_title);
        // Fades each tapped view from half to full opacity over 300 ms.
        clickAnimation = new AlphaAnimation(0.5F, 1.0F);
        clickAnimation.setDuration(300L);
        ArrayList<String> greetingWords = new ArrayList<>();
        greetingWords.add("Greetings");
        greetingWords.add("Hi");
        greetingWords.add("Howdy");
        greetingWords.add("Welcome");
        greetingWords.add("Hey");
        greetingWords.add("Good day");
        Random random = new Random();
        // nextInt(6) picks one of the six greetings with equal chance.
        String randomGreeting = greetingWords.get(random.nextInt(greetingWords.size()));
        greetingsText = findViewById(R.id.textView_greetings_playername);
        creditsText = findViewById(R.id.textView_pazaak_credits);
        levelText = findViewById(R.id.textView_player_level);
        // Must exist before the new-player listener and checkLevelUp write through it.
        prefsEditor = prefs.edit();
        // Defaults to true, so a fresh install with no preferences file is treated as a new
        // player.
        boolean isNewPlayer = prefs.getBoolean("is_new_player", true);
        if (isNewPlayer) {
            // -1 is passed as the theme id.
            newPlayerDialog = new Dialog(this, -1);
            newPlayerDialog.setContentView(R.layout.new_player_dialog);
            // Not cancelable, so the player cannot reach the menu without saving a name.
            newPlayerDialog.setCancelable(false);
            playerNameInput = newPlayerDialog.findViewById(R.id.editText_player_name);
            saveNameButton = newPlayerDialog.findViewById(R.id.button_saveNewName);
            saveNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveNameButton.startAnimation(clickAnimation);
                    // An empty field leaves the dialog open with an inline error and saves
                    // nothing.
                    if (!playerNameInput.getText().toString().isEmpty()) {
                        String newPlayerName = playerNameInput.getText().toString();
                        // Capitalises only the first character: bob becomes Bob, and a single
                        // letter a becomes A with an empty remainder.
                        newPlayerName = newPlayerName.substring(0, 1).toUpperCase() + newPlayerName.substring(1);
                        prefsEditor.putString("player_name", newPlayerName);
                        prefsEditor.apply();
                        // Writes the starting profile: not new any more, 10 credits, level 1, 0
                        // XP.
                        prefsEditor.putBoolean("is_new_player", false);
                        prefsEditor.apply();
                        prefsEditor.putInt("player_credit_balance", 10);
                        prefsEditor.apply();
                        prefsEditor.putInt("player_level", 1);
                        prefsEditor.apply();
                        prefsEditor.putInt("player_level_exp", 0);
                        prefsEditor.apply();
                        int playerCreditAmount = prefs.getInt("player_credit_balance", 10);
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                        String formattedBalanceString = numberFormat.format(playerCreditAmount);
                        String creditsString = getString(R.string.only_credits_text, formattedBalanceString);
                        creditsText.setText(creditsString);
                        // With 0 XP, below the level-1 threshold of 30, this only fills the XP bar
                        // and the labels.
                        checkLevelUp();

                        if (newPlayerDialog.isShowing()) {
                            newPlayerDialog.dismiss();
                            isDialogShowing = false;
                        }
                    } else {
                        playerNameInput.setError("Enter Your Name!");
                    }
                }
            });
            // isDialogShowing is set here so the showRatingPrompt call later in onCreate skips its
            // dialogs on first launch.
            newPlayerDialog.show();
            isDialogShowing = true;
        }

        // Read after the dialog is shown but before any name is saved, so a first launch shows the
        // resource default name.
        String playerName = prefs.getString("player_name", getString(R.string.first_time_player_default_name));
        // Read before the preset-name writes below, so those writes only show up in the label on a
        // later onCreate.
        int playerCreditAmount = prefs.getInt("player_credit_balance", 10);

        // preset names receive a boosted profile
        if (playerName.equals("Orbit412") || playerName.equals("RiverStones")) {
            // For two preset names the profile is overwritten with a large balance, level 15 and
            // 10 games won and played on every onCreate.
            prefsEditor.putInt("player_credit_balance", 500000);
            prefsEditor.putInt("player_level", 15);
            prefsEditor.putInt("games_won", 10);
            prefsEditor.putInt("games_played", 10);
            prefsEditor.apply();
        }
        greetingsText.setText(getString(R.string.greetings_player_name,randomGreeting, playerName));
        String formattedNumberString = NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCreditAmount);
        String creditsString = getString(R.string.only_credits_text, formattedNumberString);
        creditsText.setText(creditsString);
        supportButton = findViewById(R.id.imageButton_support);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Support is the only destination that keeps this activity alive, so returning
                // from it comes back here without a new onCreate.
                supportButton.startAnimation(clickAnimation);
                isPlayerTraversingActivities = true;
                Intent supportIntent = new Intent(Main_Menu_Activity.this, Support_Activity.class);
                supportIntent.putExtras(createMusicStateBundle());
                startActivity(supportIntent);
            }
        });
        // dontTransform keeps the GIF frames without cropping or scaling transforms; the same
        // drawable serves as a placeholder while Glide decodes it.
        RequestOptions requestOptions = new RequestOptions()
                .dontTransform();
        Glide.with(this).asGif().load(R.drawable.heart_gif_200).apply(requestOptions)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.heart_gif_200))
                .into(supportButton);
        playButton = findViewById(R.id.button_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButton.startAnimation(clickAnimation);
                // The flag makes the onPause that follows skip pausing the music; the bundle
                // carries the flags to the next screen and finish removes this menu from the
                // stack.
                isPlayerTraversingActivities = true;
                Intent gameModeSelectionIntent = new Intent(Main_Menu_Activity.this, Mode_Selection_Activity.class);
                gameModeSelectionIntent.putExtras(createMusicStateBundle());
                startActivity(gameModeSelectionIntent);
                finish();
            }
        });
        achieveButton = findViewById(R.id.imageButton_achieve);
        achieveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                achieveButton.startAnimation(clickAnimation);
            }
        });
        marketButton = findViewById(R.id.button_cardMarket);
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marketButton.startAnimation(clickAnimation);
                // Same pattern as the play button: set the flag, attach the music bundle, start
                // the screen, finish.
                isPlayerTraversingActivities = true;
                Intent marketIntent = new Intent(Main_Menu_Activity.this, Marketplace_Activity.class);
                marketIntent.putExtras(createMusicStateBundle());
                startActivity(marketIntent);
                finish();
            }
        });
        designerButton = findViewById(R.id.button_cardDesigner);
        designerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                designerButton.startAnimation(clickAnimation);
                // Same navigation pattern, here to the card designer.
                isPlayerTraversingActivities = true;
                Intent designerIntent = new Intent(Main_Menu_Activity.this, Designer_Activity.class);
                designerIntent.putExtras(createMusicStateBundle());
                startActivity(designerIntent);
                finish();
            }
        });
        statsButton = findViewById(R.id.imageButton_stats);
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statsButton.startAnimation(clickAnimation);
                // Same navigation pattern, here to statistics.
                isPlayerTraversingActivities = true;
                Intent statsIntent = new Intent(Main_Menu_Activity.this, Statistics_Activity.class);
                statsIntent.putExtras(createMusicStateBundle());
                startActivity(statsIntent);
                finish();
            }
        });
        settingsButton = findViewById(R.id.imageButton_settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsButton.startAnimation(clickAnimation);
                // Same navigation pattern, here to settings.
                isPlayerTraversingActivities = true;
                Intent settingsIntent = new Intent(Main_Menu_Activity.this, Settings_Activity.class);
                settingsIntent.putExtras(createMusicStateBundle());
                startActivity(settingsIntent);
                finish();
            }
        });
        helpButton = findViewById(R.id.imageButton_help);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpButton.startAnimation(clickAnimation);
                // Same navigation pattern, here to the tutorial.
                isPlayerTraversingActivities = true;
                Intent helpIntent = new Intent(Main_Menu_Activity.this, Tutorial_Activity.class);
                helpIntent.putExtras(createMusicStateBundle());
                startActivity(helpIntent);
                finish();
            }
        });
        // Runs after gamesWon has been read and after any new-player dialog has set
        // isDialogShowing.
        showRatingPrompt();
        avatarImage = findViewById(R.id.circleImage_avatar);
        // An empty value keeps the layout's default image; otherwise the value must name a
        // drawable in this package.
        String playerAvatar = prefs.getString("PLAYER_AVATAR", "");
        if (!playerAvatar.isEmpty()) {
            // getIdentifier resolves the drawable/name form to an id; the names come from the
            // avatar listeners below.
            String avatarResourceName = "@drawable/" + playerAvatar;
            avatarImage.setImageDrawable(this.getResources().getDrawable(this.getResources().getIdentifier(avatarResourceName, null, getPackageName())));
        }
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                avatarImage.startAnimation(clickAnimation);
                // A new dialog is built on each tap, so listeners are attached fresh each time.
                Dialog avatarDialog = new Dialog(Main_Menu_Activity.this);
                avatarDialog.setContentView(R.layout.avatar_choice_dialog);
                Button closeButton = avatarDialog.findViewById(R.id.button_exitAvatarDialog);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                        }
                    }
                });

                // Every avatar listener sets the image and, only while the dialog is showing,
                // closes it, stores the drawable name and calls unlockAchievement. The stored
                // value is the drawable name, not the view id (the yoda view stores avatar_mask),
                // which is what onCreate resolves.
                CircleImageView avatar1 = avatarDialog.findViewById(R.id.avatar_man);
                avatar1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_logo);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_logo");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar2 = avatarDialog.findViewById(R.id.avatar_woman);
                avatar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_woman);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_woman");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar3 = avatarDialog.findViewById(R.id.avatar_yeti);
                avatar3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_yeti);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_yeti");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar4 = avatarDialog.findViewById(R.id.avatar_demon);
                avatar4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_eyeball);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_eyeball");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar5 = avatarDialog.findViewById(R.id.avatar_dragon);
                avatar5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_package);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_package");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar6 = avatarDialog.findViewById(R.id.avatar_creature);
                avatar6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_creature_1);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_creature_1");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });


                CircleImageView avatar7 = avatarDialog.findViewById(R.id.avatar_troll);
                avatar7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_troll);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_troll");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });


                CircleImageView avatar8 = avatarDialog.findViewById(R.id.avatar_c3p0);
                avatar8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_c3p0);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_c3p0");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });


                CircleImageView avatar9 = avatarDialog.findViewById(R.id.avatar_r2d2);
                avatar9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_r2d2);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_r2d2");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar10 = avatarDialog.findViewById(R.id.avatar_trooper);
                avatar10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_trooper);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_trooper");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }

                    }
                });

                CircleImageView avatar11 = avatarDialog.findViewById(R.id.avatar_sith);
                avatar11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_sith);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_sith");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar12 = avatarDialog.findViewById(R.id.avatar_jedi);
                avatar12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_jedi);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_jedi");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }

                    }
                });

                CircleImageView avatar13 = avatarDialog.findViewById(R.id.avatar_vader);
                avatar13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_vader);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_vader");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                CircleImageView avatar14 = avatarDialog.findViewById(R.id.avatar_yoda);
                avatar14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_mask);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_mask");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }

                    }
                });

                CircleImageView avatar15 = avatarDialog.findViewById(R.id.avatar_snowman);
                avatar15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_snowman);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_snowman");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }

                    }
                });

                CircleImageView avatar16 = avatarDialog.findViewById(R.id.avatar_gingerbreadman);
                avatar16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        avatarImage.setImageResource(R.drawable.avatar_gingerbreadman);
                        if (avatarDialog.isShowing()) {
                            avatarDialog.dismiss();
                            isDialogShowing = false;
                            prefsEditor.putString("PLAYER_AVATAR", "avatar_gingerbreadman");
                            prefsEditor.apply();
                            unlockAchievement(R.string.achievement_change_offline_avatar, Main_Menu_Activity.this, null);
                        }
                    }
                });

                // The dialog is a new local, so this check always passes; it sets isDialogShowing
                // to block the rating prompt.
                if (!avatarDialog.isShowing()) {
                    avatarDialog.show();
                    isDialogShowing = true;
                }


            }
        });
        updateRewardCountdown();
        // Runs last in onCreate, so the tip replaces the random greeting set above.
        showRandomTip();
        isSignedIn();
    }

    /**
     * Unbinds the service, clears the listed view references and images, then asks the runtime for
     * a garbage collection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindAudioService();
        newPlayerDialog = null;
        statsButton.setImageBitmap(null);
        statsButton = null;
        settingsButton.setImageBitmap(null);
        settingsButton = null;
        titleImage.setImageBitmap(null);
        titleImage = null;
        clickAnimation = null;
        levelText = null;
        creditsText = null;
        greetingsText = null;
        Runtime.getRuntime().gc();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Music pauses only when the app leaves the foreground rather than moving to another
        // screen, and only if it was playing; the pause counts as lifecycle-driven, not the
        // player's.
        if (!isPlayerTraversingActivities) {
            if (isMusicPlaying) {
                audioServiceBinder.pause();
                isMusicPaused = true;
                isMusicPlaying = false;

            }
        }
        // Runs on every pause, so onResume must build a new pool before any sound is played.
        soundPool.release();
        soundPool = null;
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared on return so a later onPause knows the menu itself is being left.
        isPlayerTraversingActivities = false;

        // Resumes only a pause from onPause: after the app returns to the foreground, paused is
        // true and the ByPlayer flags are false, so music restarts; a mute from applyMusicState
        // sets isMusicPausedByPlayer, so it stays silent.
        if (isMusicPaused && !isMusicPausedByPlayer && !isMusicPlaying && !isMusicStoppedByPlayer) {
            audioServiceBinder.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }

        // Up to 10 sounds can play at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The two loads happen in this order on a fresh pool, which the load listener's switch on
        // sample ids relies on.
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 1);
        levelUpSoundId = soundPool.load(this, R.raw.level_up_sound, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A status of 0 means the sample loaded; failed loads leave the loaded flags
                // unchanged.
                if (status == 0) {
                    switch (sampleId) {
                        // Sample id 1 is taken to be the click sound and id 2 the level-up sound.
                        case 1:
                            isMenuSoundLoaded = true;
                            break;
                        case 2:
                            isLevelUpSoundLoaded = true;
                            // Because this runs on every resume once the sample is ready, XP
                            // earned on other screens is turned into a level-up when the player
                            // returns to the menu.
                            checkLevelUp();
                    }
                }
            }
        });


    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
