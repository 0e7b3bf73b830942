/*
 * Signs the player in to Google Play Games and starts the mobile ads SDK. onCreate checks for an
 * existing sign-in, and both that check and a manual sign-in end in onAuthTaskComplete. On success
 * it stores the player's id and display name in static fields; otherwise it shows the sign-in
 * button.
 */
package com.renrelix.pazaak.card.game.online;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

import com.google.android.gms.tasks.Task;

public class Sign_In_Activity extends AppCompatActivity  {

    private final int requestCode = 9001;

    /**
     * Both stay empty strings until the current-player lookup succeeds, and keep their last values
     * if a later lookup fails.
     */
    public static String signedInPlayerId = "";
    public static String signedInPlayerName = "";
    public Button signInButton;

    private void signIn(View v) {
        PlayGames.getGamesSignInClient(this).signIn().addOnCompleteListener(task -> onAuthTaskComplete(task));
    }

    private void onAuthTaskComplete(Task<AuthenticationResult> task) {
        // getResult() is only reached when the task succeeded, since it throws on a failed task.
        boolean isAuthenticated = (task.isSuccessful() &&
                task.getResult().isAuthenticated());

        if(isAuthenticated){
            Toast.makeText(this, "IS AUTHENTICATED", Toast.LENGTH_SHORT).show();
            // Keeps the signed-in player's id and name for the quick-play queue.
            PlayGames.getPlayersClient(this).getCurrentPlayer().addOnSuccessListener(player -> {
                signedInPlayerId = player.getPlayerId();
                signedInPlayerName = player.getDisplayName();
            });
        }else{
            // The button appears only after a failed or unauthenticated check, and each failure
            // sets the same sign-in handler again.
            signInButton.setVisibility(View.VISIBLE);
            signInButton.setOnClickListener(v -> signIn(v));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sign_in_layout);

        signInButton = findViewById(R.id.button_manual_sign_in);

        // The SDK is initialised before any Play Games client is requested.
        PlayGamesSdk.initialize(this);
        PlayGames.getGamesSignInClient(this).isAuthenticated().addOnCompleteListener(task -> onAuthTaskComplete(task));

        // Ads start in parallel with sign-in and do not depend on its result.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
               Toast.makeText(Sign_In_Activity.this, "ADS Initialized!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
