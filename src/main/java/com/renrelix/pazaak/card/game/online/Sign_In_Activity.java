package com.renrelix.pazaak.card.game.online;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import signin.AuthenticationResult;
import signin.SignInClients;
import signin.SignInSdk;

import tasks.ResultTask;

/**
 * Checks the sign-in state on launch and shows a manual sign-in button only when the user is not
 * signed in.
 */
public class Sign_In_Activity extends AppCompatActivity  {

    private final int requestCode = 9001;

    public static String signInMessage;
    public static String signInDetail;
    public Button signInButton;

    private void signIn(View v) {
        SignInClients.getClient(this).signIn();
    }

    private void onAuthTaskComplete(ResultTask task) {
        // A failed task counts as not signed in; getResult is read only after isSuccessful,
        // because of the short circuit.
        boolean isAuthenticated = (task.isSuccessful() &&
                ((AuthenticationResult) task.getResult()).isAuthenticated());

        if(isAuthenticated){
            Toast.makeText(this, "IS AUTHENTICATED", Toast.LENGTH_SHORT).show();
        }else{
            signInButton.setVisibility(View.VISIBLE);
            // The button is hidden until this point; the listener is attached only once the check
            // fails.
            signInButton.setOnClickListener(v -> signIn(v));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sign_in_layout);

        signInButton = (Button) findViewById(R.id.button_manual_sign_in);

        // The SDK must be initialized before a client is asked for the sign-in state.
        SignInSdk.initialize(this);
        SignInClients.getClient(this).isAuthenticated().addOnCompleteListener(task -> onAuthTaskComplete(task));

        // Ad initialization runs apart from sign-in and only shows a toast once it is ready.
        MobileAds.a(this, new ads.AdsReadyListener() {
            @Override
            public void onReady(ads.AdsStatus initializationStatus) {
               Toast.makeText(Sign_In_Activity.this, "ADS Initialized!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
