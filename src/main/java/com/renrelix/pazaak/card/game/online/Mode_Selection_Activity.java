/*
 * Shows the game-mode menu and sends each button to its next screen, carrying six music-state
 * flags forward in intent extras. onCreate restores those flags from the incoming intent or sets
 * them all false, opens the Firebase database and wires the buttons. The wager and campaign
 * buttons also record match-type flags in preferences. The sign-up button is handed to
 * SignUpDialogOpener, which reads the static activityContext. onPause and onResume use the shared
 * music player to pause when the app is left and resume on return, and
 * isPlayerTraversingActivities tells a move within the app apart from leaving it.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.cards.PlaylistPlayer;

public class Mode_Selection_Activity extends AppCompatActivity {

    /**
     * Static so SignUpDialogOpener can build its dialog on this activity; onCreate sets it, so it
     * holds the most recently created instance.
     */
    static Context activityContext;
    /**
     * Static initializers, so both are read once when this class is initialized and hold whatever
     * the main menu's statics held at that moment.
     */
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;  // Get Music Player from Main Menu Activity
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean isMusicPaused;
    public boolean isMusicPlaying;
    public boolean isMusicPausedByPlayer;
    public boolean isMusicStoppedByPlayer;
    /**
     * Set just before another screen is started so the onPause that follows does not pause the
     * music; onResume clears it again.
     */
    public boolean isPlayerTraversingActivities;
    public boolean isMusicStopped;

    public static GoogleSignInClient googleSignInClient;
    private final int googleSignInRequestCode = 9001;
    private final int googleSignOutRequestCode = 9002;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Matches the whole string against Android's built-in email pattern; SubmitEmailListener calls
     * it only after rejecting empty input.
     */
    final boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Packs the music flags as extras for the next screen.
     */
    public Bundle buildStateBundle() {
        // These six keys must stay the same as the ones restoreState reads, otherwise the
        // receiving screen falls back to false for each missing flag.
        Bundle bundleObj = new Bundle();
        bundleObj.putBoolean("is_music_paused", isMusicPaused);
        bundleObj.putBoolean("is_music_playing", isMusicPlaying);
        bundleObj.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        bundleObj.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        bundleObj.putBoolean("is_music_stopped", isMusicStopped);
        bundleObj.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);
        return bundleObj;
    }

    /**
     * Precondition: the intent must carry extras, because getExtras() is dereferenced directly;
     * onCreate calls this only in that case, and a missing key reads as false.
     */
    public void restoreState() {
        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    public void unbindMusicService() {
        // Unbinding is tried only when the shared player was present at class initialization; any
        // exception thrown by unbindService is caught and ignored.
        if(musicPlayer != null) {
            try {
                unbindService(musicServiceConnection);
            } catch (Exception exceptionObj) {
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private DatabaseReference databaseRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_gamemode_activity);

        // The enabled callback consumes every system back press and does nothing, so back does not
        // leave this screen; the buttons below are the way out.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                return;
            }
        });

        activityContext = this;
        // The static client is rebuilt on every onCreate with the default sign-in options.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN).build());

        // The editor is kept in a field so the button handlers below can write the match-type
        // flags.
        SharedPreferences pref = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        prefsEditor = pref.edit();

        /*
        Initialize Player Data
         */
        if (getIntent().getExtras() != null) {
            restoreState();
        } else {
            // Without extras every flag starts false, so onResume will not start music on this
            // screen.
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        // setPersistenceEnabled must run before any other use of the database instance and throws
        // if called later. It is only attempted while no Firebase app exists yet.
        if(FirebaseApp.getApps(this).size() == 0){
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }

        // signupRef is the node where SubmitEmailListener, reached through SignUpDialogOpener,
        // stores email sign-ups.
        databaseRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference signupRef = databaseRef.child("multiplayer-sign-up");

        Button wagerMatchButton = findViewById(R.id.button_wagerMatch);
        wagerMatchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags false marks a plain wager match; apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                prefsEditor.putBoolean("ONLINE_MATCH", false);
                prefsEditor.putBoolean("CAMPAIGN_MATCH", false);
                prefsEditor.apply();

                // Set before the bundle is built and the activity started, so onPause skips
                // pausing and the next screen also receives true.
                isPlayerTraversingActivities = true;
                Intent selectWagerIntent = new Intent(Mode_Selection_Activity.this, Wager_Selection_Activity.class);
                selectWagerIntent.putExtras(buildStateBundle());
                startActivity(selectWagerIntent);
            }
        });

        Button campaignButton = findViewById(R.id.button_campaign);
        campaignButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Campaign mode is recorded as ONLINE_MATCH false and CAMPAIGN_MATCH true.
                prefsEditor.putBoolean("ONLINE_MATCH", false);
                prefsEditor.putBoolean("CAMPAIGN_MATCH", true);
                prefsEditor.apply();

                isPlayerTraversingActivities = true;
                Intent selectCampaignIntent = new Intent(Mode_Selection_Activity.this, Campaign_Level_Selection_Activity.class);
                selectCampaignIntent.putExtras(buildStateBundle());
                startActivity(selectCampaignIntent);
            }
        });

        Button matchmakingButton = findViewById(R.id.button_multiplayer);
        // The opener receives the preferences to read the player name from and the node to write
        // the sign-up under.
        matchmakingButton.setOnClickListener(new SignUpDialogOpener(this, pref, signupRef));

        Button newMatchmakingButton = findViewById(R.id.button_newMultiplayer);
        newMatchmakingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Unlike the wager and campaign buttons, this path leaves the match-type
                // preferences as they were.
                isPlayerTraversingActivities = true;
                Intent selectMultiIntent = new Intent(Mode_Selection_Activity.this, Multiplayer_Activity.class);
                selectMultiIntent.putExtras(buildStateBundle());
                startActivity(selectMultiIntent);
            }
        });

        Button exitModeSelectionButton = findViewById(R.id.button_exitModeSelection);
        exitModeSelectionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isPlayerTraversingActivities = true;
                // Returns to the main menu with the current flags; this activity does not call
                // finish() here.
                Intent exitModeSelectionIntent = new Intent(Mode_Selection_Activity.this, Main_Menu_Activity.class);
                exitModeSelectionIntent.putExtras(buildStateBundle());
                startActivity(exitModeSelectionIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the shared music service connection when this activity is destroyed.
        unbindMusicService();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the app is being left rather than another screen opened, and only if
        // music was playing; isMusicPausedByPlayer stays false, marking this pause as one the
        // lifecycle made.
        if(!isPlayerTraversingActivities && isMusicPlaying) {
            musicPlayer.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so a later pause on this screen counts as leaving the app. Example:
        // returning from the home screen with isMusicPaused true and both by-player flags false
        // resumes playback, while isMusicPausedByPlayer true keeps it paused.
        isPlayerTraversingActivities = false;
        if(isMusicPaused && !isMusicPausedByPlayer && !isMusicPlaying && !isMusicStoppedByPlayer) {
            musicPlayer.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }
    }

}
