/*
 * Flips the sounds mute setting from the audio dialog: stores the inverse of the activity's
 * soundsMuted under "sounds_muted", then reloads the flag from preferences so both agree.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;

class SoundsToggleListener implements View.OnClickListener {
    final AudioSettingsClickListener owner;

    SoundsToggleListener(AudioSettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.editor.putBoolean("sounds_muted", !this.owner.settingsActivity.soundsMuted);
        this.owner.editor.apply();
        this.owner.settingsActivity.soundsMuted = this.owner.preferences.getBoolean("sounds_muted", false);
    }
}
