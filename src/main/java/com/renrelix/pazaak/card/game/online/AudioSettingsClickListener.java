/*
 * Opens the audio settings dialog on the settings screen each time the audio button is clicked. It
 * keeps the settings activity, a context, and the player preferences with their editor. It hands
 * itself to the dialog's exit and toggle listeners, which reach that shared state through it. The
 * check boxes start from the activity's musicMuted and soundsMuted flags, which the toggle
 * listeners then update together with the stored preferences.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

class AudioSettingsClickListener implements View.OnClickListener {
    final Settings_Activity settingsActivity;
    final Context context;
    final SharedPreferences preferences;
    final SharedPreferences.Editor editor;

    AudioSettingsClickListener(Settings_Activity activity, Context context, SharedPreferences.Editor editor, SharedPreferences playerPreferences) {
        this.settingsActivity = activity;
        this.context = context;
        this.editor = editor;
        this.preferences = playerPreferences;
    }

    @Override
    public void onClick(View v) {
        this.settingsActivity.audioButton.startAnimation(this.settingsActivity.fadeAnimation);
        // A new dialog is built on every click and stored on the activity, replacing any earlier
        // one; the exit listener and the activity's onDestroy act on whichever dialog is stored.
        this.settingsActivity.audioSettingsDialog = new Dialog(this.context);
        this.settingsActivity.audioSettingsDialog.setContentView(R.layout.audio_settings_dialog);

        final CheckBox musicCheckBox = this.settingsActivity.audioSettingsDialog.findViewById(R.id.checkBox_play_music);
        final CheckBox soundsCheckBox = this.settingsActivity.audioSettingsDialog.findViewById(R.id.checkBox_play_sounds);

        Button exitButton = this.settingsActivity.audioSettingsDialog.findViewById(R.id.button_exit_audio_settings);


        // Checked means audio is on, so each box shows the inverse of its muted flag.
        if (this.settingsActivity.musicMuted) {
            musicCheckBox.setChecked(false);
        } else {
            musicCheckBox.setChecked(true);
        }

        if (this.settingsActivity.soundsMuted) {
            soundsCheckBox.setChecked(false);
        } else {
            soundsCheckBox.setChecked(true);
        }
//------------------ Dialog Button onClick listeners -----------------------------------------


        exitButton.setOnClickListener(new DismissAudioDialogListener(this));

        // Only the music listener gets the check box, because it sets the box's checked state
        // itself.
        musicCheckBox.setOnClickListener(new MusicToggleListener(this, musicCheckBox));

        soundsCheckBox.setOnClickListener(new SoundsToggleListener(this));

        this.settingsActivity.audioSettingsDialog.show();
    }
}
