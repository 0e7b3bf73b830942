/*
 * Closes the sign-up dialog when its dismiss button is clicked; SignUpDialogOpener builds a new
 * dialog and a new listener on each open.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogListener implements View.OnClickListener {

    final SignUpDialogOpener opener;
    final AlertDialog dialog;

    DismissDialogListener(SignUpDialogOpener opener, AlertDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
