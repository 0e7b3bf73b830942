/*
 * Shows a short "try again" toast when the sign-up write fails; the exception is not read and the
 * dialog stays open for another attempt.
 */
package com.renrelix.pazaak.card.game.online;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class SubmitEmailFailureListener implements OnFailureListener {

    final SubmitEmailListener listener;

    SubmitEmailFailureListener(SubmitEmailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(listener.opener.activity.getApplicationContext(), "Failed! Try again!", Toast.LENGTH_SHORT).show();
    }
}
