/*
 * Runs the settings screen, whose buttons open the credits, audio settings, an email chooser, the
 * store rating page, a name editing dialog and the privacy policy, or return to the main menu.
 * Player choices live in the app's shared preferences. One editor is shared with the audio
 * listeners, which also read and write this activity's package-visible fields. Music flags arrive
 * in the intent extras and are passed on with createStateBundle. traversingActivities is set
 * before each outgoing start so onPause leaves the shared music player running, and onResume
 * clears it and resumes music that onPause paused.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

public class Settings_Activity extends AppCompatActivity {
    //--------- Game Components ---------
    private Button contactButton;
    private Button rateButton;
    private Button editNameButton;
    private Button cancelButton;
    private Button privacyButton;
    private Button creditsButton;
    /**
     * Package-visible so AudioSettingsClickListener and its dialog listeners can reach the button,
     * dialog, animation and mute flags.
     */
    Button audioButton;
    private Dialog editNameDialog;
    Dialog audioSettingsDialog;
    AlphaAnimation fadeAnimation;
    /**
     * musicMuted and soundsMuted mirror the "music_muted" and "sounds_muted" preferences; they are
     * loaded in onCreate and refreshed by the toggle listeners after each change.
     */
    boolean musicMuted;
    boolean soundsMuted;

    /**
     * Copied once from Main_Menu_Activity when this class is initialised; later reassignments
     * there are not seen here.
     */
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection serviceConnection = Main_Menu_Activity.audioServiceConnection;

    public boolean pausedByPlayer; //"pausedByPlayer" is used to stop the music from playing if it was paused by the player through the settings activity.
    public boolean stoppedByPlayer; //"stoppedByPlayer" is used to stop the music from playing if it was stopped by the player.
    public boolean musicPaused; //set when the music was paused during the "onPause" state so that "onResume" only plays the music again in that case.
    public boolean traversingActivities; //"traversingActivities" is used to avoid calling the musicPlayer.pause() method when the onPause method is executed.
    public boolean musicPlaying; //used to ensure that the music is pausing/playing when expected.
    public boolean musicStopped; //only passed along to the next activity.

    /**
     * Packs the six music flags under the keys that restoreStateFromIntent reads back.
     */
    public Bundle createStateBundle(){
        Bundle stateBundle = new Bundle();
        stateBundle.putBoolean("is_music_paused", this.musicPaused);
        stateBundle.putBoolean("is_music_playing", this.musicPlaying);
        stateBundle.putBoolean("is_music_paused_by_player", this.pausedByPlayer);
        stateBundle.putBoolean("is_player_traversing_activities", this.traversingActivities);
        stateBundle.putBoolean("is_music_stopped", this.musicStopped);
        stateBundle.putBoolean("is_music_stopped_by_player", this.stoppedByPlayer);

        return stateBundle;
    }

    /**
     * Missing keys default to false, matching the defaults set in onCreate when there are no
     * extras.
     */
    public void restoreStateFromIntent() {
        this.pausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        this.stoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        this.musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        this.traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        this.musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        this.musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    /**
     * Exceptions from unbindService, such as when this activity never bound the connection, are
     * ignored.
     */
    public void unbindMusicService() {
        if(musicPlayer != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);
//----------Instantiate the Fade Animation --------------------
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setDuration(300);

        //some code so that the hardware back button on Android devices doesn't do anything
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        // Package name plus "_preferences" is the file name Android's default preferences use, so
        // this opens that same file.
        final String SHARED_PREFS = getPackageName() + "_preferences";

        final SharedPreferences playerPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        // One editor serves every listener below and the audio listeners; each change is applied
        // right after it is put.
        final SharedPreferences.Editor editor = playerPreferences.edit();
//---------------Restore any previous state data that is passed via the Intent object --------------
        if(getIntent().getExtras() != null) {
            restoreStateFromIntent();
        }else{
            //=====================================================================================
            //-------------------------- Set Default state values ---------------------------------
            //=====================================================================================
            this.musicPaused = false;
            this.pausedByPlayer = false;
            this.stoppedByPlayer = false;
            this.traversingActivities = false;
            this.musicStopped = false;
            this.musicPlaying = false;
        }
        // Both default to false, so audio is on until the player mutes it.
        this.musicMuted = playerPreferences.getBoolean("music_muted", false);
        this.soundsMuted = playerPreferences.getBoolean("sounds_muted", false);

        audioButton = findViewById(R.id.button_audio);
        editNameButton = findViewById(R.id.button_editPlayerName);
        contactButton = findViewById(R.id.button_contact);
        rateButton = findViewById(R.id.button_rateThisApp);
        creditsButton = findViewById(R.id.button_credits);
        cancelButton = findViewById(R.id.button_cancel);
        privacyButton = findViewById(R.id.button_privacyPolicy);


        creditsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditsButton.startAnimation(fadeAnimation);
                // Set before startActivity so the onPause that follows keeps the music playing;
                // finish() then removes settings from the back stack.
                traversingActivities = true;
                Intent creditsIntent = new Intent(Settings_Activity.this, Credits_Activity.class);
                creditsIntent.putExtras(createStateBundle());
                startActivity(creditsIntent);
                finish();
            }
        });

        // The activity is passed both as owner and as the context for the dialog.
        audioButton.setOnClickListener(new AudioSettingsClickListener(this, this, editor, playerPreferences));

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type limits the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Question / Comment / Concern - InApp");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    // The chooser does not finish this activity, so onResume clears the flag on
                    // return.
                    traversingActivities = true;
                    startActivity(Intent.createChooser(emailIntent, "Select Email Client..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Settings_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

      final   Context activityContext = this;
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateButton.startAnimation(fadeAnimation);
                // Tries the store app's market: link first and falls back to the web page if no
                // app handles it.
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the history stack once the player leaves
                // it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    traversingActivities = true;
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    traversingActivities = true;
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activityContext.getPackageName())));
                }
                // Marked as rated as soon as a store page is started, whether or not the player
                // actually leaves a rating.
                editor.putBoolean("player_rated_game", true);
                editor.apply();
            }
        });

        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNameButton.startAnimation(fadeAnimation);
                // A new dialog is built on every click and replaces the stored one that onDestroy
                // dismisses.
                editNameDialog = new Dialog(Settings_Activity.this);
                editNameDialog.setContentView(R.layout.edit_name_dialog);

                final EditText newNameInput = editNameDialog.findViewById(R.id.editText_new_name);
                // Prefilled with the saved name, or the default first-time name if none is saved.
                newNameInput.setText(playerPreferences.getString("player_name", getString(R.string.first_time_player_default_name)));

                Button saveButton = editNameDialog.findViewById(R.id.button_saveName);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newName = newNameInput.getText().toString();

                        // Any text, including an empty string, is saved unchanged.
                        editor.putString("player_name", newName);
                        editor.apply();
                        Toast.makeText(Settings_Activity.this, "Player Name updated!", Toast.LENGTH_SHORT).show();

                        if(editNameDialog.isShowing()){
                            editNameDialog.dismiss();
                        }
                    }
                });

                Button dialogCancelButton = editNameDialog.findViewById(R.id.button_cancel);
                dialogCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(editNameDialog.isShowing()){
                            editNameDialog.dismiss();
                        }
                    }
                });

                editNameDialog.show();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                traversingActivities = true;
                 // The state bundle is attached to an external view intent; this activity is not
                 // finished, so the player returns here.
                 Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
                privacyIntent.putExtras(createStateBundle());
                startActivity(privacyIntent);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the main menu with the music flags and finishes, so settings is not
                // left on the back stack.
                traversingActivities = true;
                Intent mainMenuIntent = new Intent(Settings_Activity.this, Main_Menu_Activity.class);
                mainMenuIntent.putExtras(createStateBundle());
                startActivity(mainMenuIntent);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindMusicService();
        // Dismisses any dialog still open so its window does not outlive the activity, then drops
        // the references.
        if (editNameDialog != null) {
            editNameDialog.dismiss();
        }
        editNameDialog = null;
        if (audioSettingsDialog != null) {
            audioSettingsDialog.dismiss();
        }
        audioSettingsDialog = null;
        // Only a request; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
//---------	Pause the music player when the activity is paused --------
        if(!this.traversingActivities) {
            if(this.musicPlaying){
                musicPlayer.pause();
                this.musicPaused = true;
                this.musicPlaying = false;
            }
        }
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every return so a later onPause pauses the music again.
        this.traversingActivities = false;
        // For example, after onPause set musicPaused true and musicPlaying false, music plays
        // again here; if the player had paused or stopped it, it stays silent.
        if(this.musicPaused && !this.pausedByPlayer && !this.musicPlaying && !this.stoppedByPlayer){
            musicPlayer.play();
            this.musicPaused = false;
            this.musicPlaying = true;
        }
    }
}
