/*
 * Runs a quick-play matchmaking screen against two Firebase nodes, quickplay_queue and
 * in_progress_match. The quick-play button writes this player's entry into the queue through
 * joinQueue. A value listener on the whole queue then sees every change, captures the player's own
 * entry in ownQueueEntry, and tracks whether the player was alone and has since been joined. The
 * leave, exit and back paths and onDestroy delete that entry, and onDestroy also detaches both
 * listeners. Music state moves between screens as on the mode menu, through six intent-extra flags
 * and the pause and resume pair.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import app.cards.PlaylistPlayer;

public class Multiplayer_Activity extends AppCompatActivity {

    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean isMusicPaused;
    public boolean isMusicPlaying;
    public boolean isMusicPausedByPlayer;
    public boolean isMusicStoppedByPlayer;
    public boolean isPlayerTraversingActivities;
    public boolean isMusicStopped;

    private DatabaseReference databaseRef;
    /**
     * Each child of the queue node is keyed by a player id and holds player_id, player_name and
     * player_rand_num.
     */
    DatabaseReference quickPlayQueueRef;
    DatabaseReference inProgressMatchRef;
    private ValueEventListener queueListener;
    /**
     * Kept so onDestroy can detach them; otherwise their callbacks would keep firing and toasting
     * after the activity is gone.
     */
    private ChildEventListener matchListener;

    /**
     * Static final, so the signed-in id and name are copied once, when this class is first
     * initialized, and do not follow a later sign-in in the same process.
     */
    private static final String playerId = Sign_In_Activity.signedInPlayerId;
    private static final String playerName = Sign_In_Activity.signedInPlayerName;

    private Button quickPlayButton;
    private Button joinMatchButton;
    private Button createMatchButton;
    private Button leaveQueueButton;
    private Button exitNewMultiButton;

    private final DataSnapshot queueSnapshot = null;
    /**
     * Snapshot of this player's queue child, taken the first time the queue listener sees it; its
     * getRef() is the path every delete uses. No code here sets it back to null.
     */
    private DataSnapshot ownQueueEntry = null;
    /**
     * True once the listener has seen this player as the queue's only child; a later, larger queue
     * with this flag still set means someone joined after this player.
     */
    public boolean isAloneInQueue = false;
    /**
     * Follows whether the latest queue snapshot contained this player; the leave button deletes
     * the entry only while it is true.
     */
    public boolean isInQueue = false;

    public Bundle buildStateBundle() {
        // Uses the same six keys that restoreState reads, so the flags survive the move to the
        // next screen.
        Bundle bundleObj = new Bundle();
        bundleObj.putBoolean("is_music_paused", isMusicPaused);
        bundleObj.putBoolean("is_music_playing", isMusicPlaying);
        bundleObj.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        bundleObj.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        bundleObj.putBoolean("is_music_stopped", isMusicStopped);
        bundleObj.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);
        return bundleObj;
    }

    public void joinQueue() {

        // Multi-path update relative to the queue node: the three fields under this player's id go
        // out in one call, and other players' entries are left untouched. Example: id p1 writes
        // quickplay_queue/p1/player_id, p1/player_name and p1/player_rand_num.
        Map<String, Object> updates = new HashMap<>();
        updates.put("/" + playerId + "/player_id/", playerId);
        updates.put("/" + playerId + "/player_name/", playerName);
        // A number from 0 to 999999 inclusive, drawn from a fresh Random on each join.
        updates.put("/" + playerId + "/player_rand_num/", new java.util.Random().nextInt(1000000));

        quickPlayQueueRef.updateChildren(updates);
    }

    public void restoreState() {
        // Needs non-null extras; onCreate checks that before calling, and any missing key reads as
        // false.
        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    public void unbindMusicService() {
        if(musicPlayer != null) {
            try {
                unbindService(musicServiceConnection);
            } catch (Exception exceptionObj) {
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_multiplayer_activity);

        // Persistence is turned on only while no Firebase app exists, the same guard the mode menu
        // uses.
        if(FirebaseApp.getApps(this).size() == 0){
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }

        /*
        Initialize Database References
         */
        databaseRef = FirebaseDatabase.getInstance().getReference();
        quickPlayQueueRef = databaseRef.child("quickplay_queue");
        inProgressMatchRef = databaseRef.child("in_progress_match");

        TextView queueCountText = findViewById(R.id.textView_mpQueueCount);
        TextView isFirstText = findViewById(R.id.textView_isFirst);

        // Fires once with the current queue and again on every change, including this player's own
        // writes and deletions.
        queueListener = quickPlayQueueRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(Multiplayer_Activity.this, "Data Cancelled!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // One direct child per queued player.
                queueCountText.setText("Players in Queue: " + snapshot.getChildrenCount());

                if(snapshot.getChildrenCount() == 0) {
                    Toast.makeText(Multiplayer_Activity.this, "Queue is empty!", Toast.LENGTH_SHORT).show();
                } else if(snapshot.hasChild(playerId)) {
                    Toast.makeText(Multiplayer_Activity.this, "I am in queue!", Toast.LENGTH_SHORT).show();
                    isInQueue = true;
                    // Captured once; later snapshots do not replace it.
                    if(ownQueueEntry == null) {
                        ownQueueEntry = snapshot.child(playerId);
                    }
                    // This player is the only one queued and waits.
                    if(snapshot.getChildrenCount() == 1) {
                        Toast.makeText(Multiplayer_Activity.this, "I am alone in queue!", Toast.LENGTH_SHORT).show();
                        isAloneInQueue = true;
                        isFirstText.setText("True");
                    } else if(isAloneInQueue) {
                        Toast.makeText(Multiplayer_Activity.this, "Someone has joined me in queue!", Toast.LENGTH_SHORT).show();

                        // Both calls delete the same child, quickplay_queue/playerId; that
                        // deletion triggers another onDataChange, which takes the not-in-queue
                        // branch.
                        ownQueueEntry.getRef().setValue(null);
                        snapshot.getRef().child(playerId).setValue(null);
                        isInQueue = false;
                        isAloneInQueue = false;
                        isFirstText.setText("False");

                        // The snapshot predates the deletion, so the loop still lists every queued
                        // player, this one included.
                        for(DataSnapshot playerSnapshot : snapshot.getChildren()) {
                            Toast.makeText(Multiplayer_Activity.this, playerSnapshot.child("player_name").getValue(String.class), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // This player joined a queue that already held someone, so it is not first
                        // and keeps its entry.
                        isAloneInQueue = false;
                        isFirstText.setText("False");
                        Toast.makeText(Multiplayer_Activity.this, "Second!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Multiplayer_Activity.this, "I am not in queue!", Toast.LENGTH_SHORT).show();
                    // ownQueueEntry is left in place, so later deletes target the same path again.
                    isInQueue = false;
                }
            }
        });

        // Each child callback on in_progress_match only shows a toast; no match data is read.
        matchListener = inProgressMatchRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(Multiplayer_Activity.this, "inProgressMatchDB Child Cancelled!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String s) {
                Toast.makeText(Multiplayer_Activity.this, "inProgressMatchDB Child Changed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String s) {
                Toast.makeText(Multiplayer_Activity.this, "inProgressMatchDB Child Moved!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChildAdded(DataSnapshot snapshot, String s) {
                Toast.makeText(Multiplayer_Activity.this, "inProgressMatchDB Child Added!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                Toast.makeText(Multiplayer_Activity.this, "inProgressMatchDB Child Removed!", Toast.LENGTH_SHORT).show();
            }
        });

        /*
        Initialize Player Data
         */
        if (getIntent().getExtras() != null) {
            restoreState();
        } else {
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        // These views are captured by the button listeners below.
        TextView quickPlayInfoText = findViewById(R.id.textView_quickPlayTitle);
        ProgressBar quickPlayProgressBar = findViewById(R.id.progressBar_quickplay);

        quickPlayButton = findViewById(R.id.button_quickPlay);
        quickPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Requires a non-empty id and name from the sign-in screen; otherwise the user is
                // only told to restart.
                if(!playerId.isEmpty() && !playerName.isEmpty()){
                    // Joins when no entry has been captured yet, or when the captured entry has no
                    // child whose key equals the id.
                    if(ownQueueEntry == null || !ownQueueEntry.hasChild(playerId)) {
                        joinQueue();
                        // leaveQueueButton is assigned later in onCreate, but a click can only run
                        // after onCreate has finished, so it is set by then.
                        quickPlayButton.setVisibility(View.INVISIBLE);
                        leaveQueueButton.setVisibility(View.VISIBLE);
                        quickPlayInfoText.setText("Searching for Opponent! Please wait!");
                        quickPlayProgressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(Multiplayer_Activity.this, "Something went wrong... Restart the app and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        leaveQueueButton = findViewById(R.id.button_leaveQueue);
        leaveQueueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Deletes only when an entry was captured and the latest snapshot showed this
                // player queued.
                if(ownQueueEntry != null && isInQueue) {
                    ownQueueEntry.getRef().setValue(null);
                    isInQueue = false;
                    isAloneInQueue = false;
                    Toast.makeText(Multiplayer_Activity.this, "Left queue!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Multiplayer_Activity.this, "Left queue 2!", Toast.LENGTH_SHORT).show();
                }

                // In both cases the screen returns to its idle quick-play state.
                isFirstText.setText("False");
                quickPlayButton.setVisibility(View.VISIBLE);
                leaveQueueButton.setVisibility(View.INVISIBLE);
                quickPlayInfoText.setText("Jump Straight Into A Match");
                quickPlayProgressBar.setVisibility(View.INVISIBLE);
            }
        });

        joinMatchButton = findViewById(R.id.button_joinMatch);
        joinMatchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only displays the player id; no match is joined.
                Toast.makeText(Multiplayer_Activity.this, playerId, Toast.LENGTH_SHORT).show();
            }
        });

        createMatchButton = findViewById(R.id.button_createMatch);
        createMatchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        exitNewMultiButton = findViewById(R.id.button_exitNewMulti);
        exitNewMultiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Remove player from queue
                if(ownQueueEntry != null) {
                    ownQueueEntry.getRef().setValue(null);
                }

                // Set before startActivity so onPause does not pause the music; finish() closes
                // this screen after the mode menu is started.
                isPlayerTraversingActivities = true;
                Intent exitModeSelectionIntent = new Intent(Multiplayer_Activity.this, Mode_Selection_Activity.class);
                exitModeSelectionIntent.putExtras(buildStateBundle());
                startActivity(exitModeSelectionIntent);
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The listeners are removed and the queue entry deleted after unbinding. An exception in
        // the unbind is swallowed, so it cannot skip these steps.
        unbindMusicService();
        super.onDestroy();
        // Detaching here stops queue and match callbacks once the activity is destroyed.
        quickPlayQueueRef.removeEventListener(queueListener);
        inProgressMatchRef.removeEventListener(matchListener);
        // Remove player from queue
        if(ownQueueEntry != null) {
            ownQueueEntry.getRef().setValue(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same rule as the mode menu: pause only when leaving the app while music plays.
        if(!isPlayerTraversingActivities && isMusicPlaying) {
            musicPlayer.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first; resumes only music this activity paused itself, not music the player
        // paused or stopped.
        isPlayerTraversingActivities = false;
        if(isMusicPaused && !isMusicPausedByPlayer && !isMusicPlaying && !isMusicStoppedByPlayer) {
            musicPlayer.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the exit button: delete the queue entry, carry the music
        // flags to the mode menu and finish. super.onBackPressed() is not called, so the default
        // back handling does not run.
        if(ownQueueEntry != null) {
            ownQueueEntry.getRef().setValue(null);
        }

        isPlayerTraversingActivities = true;
        Intent exitModeSelectionIntent = new Intent(Multiplayer_Activity.this, Mode_Selection_Activity.class);
        exitModeSelectionIntent.putExtras(buildStateBundle());
        startActivity(exitModeSelectionIntent);
        finish();
    }
}
