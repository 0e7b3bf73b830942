/*
 * Closes the audio settings dialog that the owning listener stored on the settings activity, doing
 * nothing if it is no longer showing.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;

class DismissAudioDialogListener implements View.OnClickListener {
    final AudioSettingsClickListener owner;

    DismissAudioDialogListener(AudioSettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(this.owner.settingsActivity.audioSettingsDialog.isShowing()){
            this.owner.settingsActivity.audioSettingsDialog.dismiss();
        }
    }
}
