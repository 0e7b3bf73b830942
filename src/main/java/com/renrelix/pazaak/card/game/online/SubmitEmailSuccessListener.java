/*
 * After a successful sign-up write, shows a long thank-you toast on the application context and
 * closes the dialog through the submit listener's reference to it.
 */
package com.renrelix.pazaak.card.game.online;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

class SubmitEmailSuccessListener implements OnSuccessListener<Void> {

    final SubmitEmailListener listener;

    SubmitEmailSuccessListener(SubmitEmailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void unused) {
        Toast.makeText(listener.opener.activity.getApplicationContext(),
                "Submitted Email! Thank you for signing up!", Toast.LENGTH_LONG).show();
        listener.dialog.dismiss();
    }
}
