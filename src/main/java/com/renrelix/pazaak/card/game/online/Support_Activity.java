/*
 * Offers a menu of support options. Three buttons open other screens of the app, three open
 * external web pages through ACTION_VIEW intents, and one returns to the main menu. As in the
 * other menus, six music flags are read from the launching intent and passed on in every outgoing
 * intent. onPause and onResume use them to pause background music when the app leaves the
 * foreground and to resume it on return. onDestroy unbinds the shared music service.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

public class Support_Activity extends AppCompatActivity {

    /**
     * Static copies of the main menu's binder and connection, taken once when this class is
     * initialized.
     */
    public static PlaylistPlayer musicManager = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    /**
     * isPlayerTraversingActivities tells onPause a navigation is under way. The two ByPlayer flags
     * keep onResume from overriding the player's own pause or stop.
     */
    public boolean isMusicPaused, isMusicPlaying, isMusicStopped, isPlayerTraversingActivities, isMusicPausedByPlayer, isMusicStoppedByPlayer;

    /**
     * Writes the flags under the keys that restoreMusicState, and the activities receiving this
     * bundle, read back.
     */
    public Bundle buildStateBundle() {

        Bundle stateBundle = new Bundle();
        stateBundle.putBoolean("is_music_paused", isMusicPaused);
        stateBundle.putBoolean("is_music_playing", isMusicPlaying);
        stateBundle.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        stateBundle.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        stateBundle.putBoolean("is_music_stopped", isMusicStopped);
        stateBundle.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);

        return stateBundle;
    }

    /**
     * Each key defaults to false, and extras must be non-null because getExtras() is dereferenced
     * directly.
     */
    public void restoreMusicState() {

        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    /**
     * Any error from unbinding, such as a connection this context never bound, is swallowed;
     * nothing is tried without a binder.
     */
    public void unbindMusicService() {

        if (musicManager != null) {
            try {
                unbindService(musicServiceConnection);
            }
            catch(Exception e) {
                // do nothing
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_menu_activity);

        // A launch without extras starts with every flag false.
        if (getIntent().getExtras() != null) {
            restoreMusicState();
        } else {
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        Button supportAddNameButton = findViewById(R.id.button_supportAddName);
        supportAddNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marked before navigation so onPause keeps the music playing; the receiving
                // screen gets the flags to carry the state on.
                isPlayerTraversingActivities = true;
                Intent addNameIntent = new Intent(Support_Activity.this, Send_Name_Support_Activity.class);
                addNameIntent.putExtras(buildStateBundle());
                startActivity(addNameIntent);
            }

        });

        Button supportDonateButton = findViewById(R.id.button_supportDonate);
        supportDonateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as above: the flag is set first, then the bundle is built, so the
                // next screen sees the navigation flag as true.
                isPlayerTraversingActivities = true;
                Intent donateIntent = new Intent(Support_Activity.this, Donate_Support_Activity.class);
                donateIntent.putExtras(buildStateBundle());
                startActivity(donateIntent);
            }

        });

        Button supportDesignButton = findViewById(R.id.button_supportDesign);
        supportDesignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPlayerTraversingActivities = true;
                Intent designerIntent = new Intent(Support_Activity.this, Designer_Activity.class);
                designerIntent.putExtras(buildStateBundle());
                startActivity(designerIntent);
            }

        });

        Button supportTwitterButton = findViewById(R.id.button_supportTwitter);
        supportTwitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPlayerTraversingActivities = true;
                // The external page intent carries the flags too. Setting the traversal flag stops
                // onPause from pausing music while the other app opens.
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));
                twitterIntent.putExtras(buildStateBundle());
                startActivity(twitterIntent);
            }

        });

        Button supportTwitchButton = findViewById(R.id.button_supportTwitch);
        supportTwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPlayerTraversingActivities = true;
                // Same external-page pattern; music keeps playing because onPause sees the
                // traversal flag.
                Intent twitchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitch.tv/examplestudio"));
                twitchIntent.putExtras(buildStateBundle());
                startActivity(twitchIntent);
            }

        });

        Button supportDiscordButton = findViewById(R.id.button_supportDiscord);
        supportDiscordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPlayerTraversingActivities = true;
                // Same external-page pattern as the two buttons above.
                Intent discordIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/exampleinvite"));
                discordIntent.putExtras(buildStateBundle());
                startActivity(discordIntent);
            }

        });

        Button exitSupportButton = findViewById(R.id.button_exitSupport);
        exitSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flag set before the main menu starts, so the music continues through the switch.
                isPlayerTraversingActivities = true;
                Intent mainMenuIntent = new Intent(Support_Activity.this, Main_Menu_Activity.class);
                mainMenuIntent.putExtras(buildStateBundle());
                startActivity(mainMenuIntent);
            }

        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        unbindMusicService();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pauses only when not navigating and music is on; the pause is recorded so onResume can
        // undo it.
        if ((!isPlayerTraversingActivities) && (isMusicPlaying)){
            musicManager.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reset after super.onResume, so the next pause is judged afresh.
        isPlayerTraversingActivities = false;

        // Resumes only music that is marked paused and not playing, and that the player neither
        // paused nor stopped.
        if ((isMusicPaused) && (!isMusicPausedByPlayer) && (!isMusicPlaying) && (!isMusicStoppedByPlayer)) {
            musicManager.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }
    }
}
