/*
 * Opens the multiplayer email sign-up dialog on each click and wires its two buttons. It holds the
 * mode menu activity, the preferences and the sign-up database node, which SubmitEmailListener and
 * its success and failure listeners reach back through this opener.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;

class SignUpDialogOpener implements View.OnClickListener {

    final Mode_Selection_Activity activity;
    final SharedPreferences preferences;
    final DatabaseReference signUpRef;

    SignUpDialogOpener(Mode_Selection_Activity activity, SharedPreferences sharedPref, DatabaseReference ref) {
        this.activity = activity;
        preferences = sharedPref;
        signUpRef = ref;
    }

    public void onClick(View view) {

        // Built on the static activity context and shown first, because the dialog's layout views
        // can only be found after show() has inflated them.
        AlertDialog signUpDialog = new AlertDialog.Builder(
                Mode_Selection_Activity.activityContext)
                .setView(R.layout.multiplayer_sign_up_dialog).show();

        Button dismissDialogButton = signUpDialog.findViewById(R.id.button_dismiss_dialog);
        dismissDialogButton.setOnClickListener(new DismissDialogListener(this, signUpDialog));

        EditText emailText = signUpDialog.findViewById(R.id.editTextTextEmailAddress);
        Button submitEmailButton = signUpDialog.findViewById(R.id.button_submit_email);
        submitEmailButton.setOnClickListener(new SubmitEmailListener(this, emailText, signUpDialog));
    }
}
