/*
 * Toggles background music from the audio settings dialog, choosing by the activity's musicMuted
 * flag rather than the box's own state. Unmuting stores false under "music_muted" and starts the
 * shared player if it exists and is not playing. Muting stores true and pauses the player unless
 * the activity is moving to another screen.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;
import android.widget.CheckBox;

class MusicToggleListener implements View.OnClickListener {
    final AudioSettingsClickListener owner;
    final CheckBox checkBox;

    MusicToggleListener(AudioSettingsClickListener owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.settingsActivity.musicMuted) {
            this.checkBox.setChecked(true);
            this.owner.editor.putBoolean("music_muted", false);
            this.owner.editor.apply();
            if (Settings_Activity.musicPlayer != null) {
                if (!this.owner.settingsActivity.musicPlaying) {
                    Settings_Activity.musicPlayer.play();
                    this.owner.settingsActivity.musicPaused = false;
                    this.owner.settingsActivity.musicPlaying = true;
                    this.owner.settingsActivity.pausedByPlayer = false;
                }
            }
        } else {
            this.checkBox.setChecked(false);
            this.owner.editor.putBoolean("music_muted", true);
            this.owner.editor.apply();
            // While traversingActivities is set the pause is skipped, leaving the playback flags
            // as they were.
            if (!this.owner.settingsActivity.traversingActivities) {
                if (this.owner.settingsActivity.musicPlaying) {
                    Settings_Activity.musicPlayer.pause();
                    this.owner.settingsActivity.musicPaused = true;
                    this.owner.settingsActivity.musicPlaying = false;
                    this.owner.settingsActivity.pausedByPlayer = true;
                }
            }
        }
        // apply() updates the in-memory preferences at once, so this read sees the value just
        // written; for example, a muted flag of true becomes false here after an unmute.
        this.owner.settingsActivity.musicMuted = this.owner.preferences.getBoolean("music_muted", false);
    }
}
