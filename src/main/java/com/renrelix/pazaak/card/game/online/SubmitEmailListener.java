/*
 * Validates the email typed into the sign-up dialog and, when it passes, writes it together with
 * the stored player name under a new key of the sign-up node. The two listeners attached to the
 * write report success or failure.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

class SubmitEmailListener implements View.OnClickListener {

    final SignUpDialogOpener opener;
    final EditText emailField;
    final AlertDialog dialog;

    SubmitEmailListener(SignUpDialogOpener opener, EditText editText, AlertDialog dialog) {
        this.opener = opener;
        this.emailField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty; on either error the field
        // shows the message and nothing is written.
        String email = emailField.getText().toString().trim();
        if(email.isEmpty()) {
            emailField.setError("Email Required!");
        } else if(!opener.activity.isValidEmail(email)) {
            emailField.setError("Invalid Email Address!");
        } else {
            // Falls back to the default-name string resource when no name has been saved.
            String playerName = opener.preferences.getString("player_name", opener.activity.getString(R.string.first_time_player_default_name));

            // Key under which this sign-up is stored
            String userId = opener.signUpRef.push().getKey();

            // Set child updates to Map and set both to child of respective users
            Map<String, Object> updates = new HashMap<>();
            // Example: a pushed key k writes k/pname and k/email in a single update; push() only
            // creates the key locally and writes nothing by itself.
            updates.put("/" + userId + "/pname/", playerName);
            updates.put("/" + userId + "/email/", email);

            opener.signUpRef.updateChildren(updates).addOnSuccessListener(new SubmitEmailSuccessListener(this))
                    .addOnFailureListener(new SubmitEmailFailureListener(this));
        }
    }
}
