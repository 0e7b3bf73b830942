/*
 * Lets a player send a name to attach to an order whose id arrives in the launching intent's
 * "ORDER_ID" extra. On send, a non-empty name is written as a new child under "orders-add-name" in
 * the Firebase database, together with the order id and the current date. A success dialog then
 * returns to the main menu. The six music flags arrive through intent extras and travel on through
 * createStateBundle. They drive onPause and onResume, which pause and resume the shared player
 * except while traversingActivities marks a move to another screen.
 */
package com.renrelix.pazaak.card.game.online;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.cards.PlaylistPlayer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Send_Name_Support_Activity extends AppCompatActivity  {

    /**
     * These statics copy Main_Menu_Activity's fields once, when this class is initialised; later
     * reassignments there are not seen here.
     */
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection serviceConnection = Main_Menu_Activity.audioServiceConnection;

    public boolean pausedByPlayer; //"pausedByPlayer" is used to stop the music from playing if it was paused by the player.
    public boolean stoppedByPlayer; //"stoppedByPlayer" is used to stop the music from playing if it was stopped by the player.
    public boolean musicPaused; //set when the music was paused during the "onPause" state so that "onResume" only plays the music again in that case.
    public boolean traversingActivities; //"traversingActivities" is used to avoid calling the musicPlayer.pause() method when the onPause method is executed.
    public boolean musicPlaying; //used to ensure that the music is pausing/playing when expected.
    public boolean musicStopped; //only passed along to the next activity.


    private DatabaseReference rootReference;
    private DatabaseReference ordersReference;
    private boolean submitted = false;

    //--------- Game Components ---------
    EditText nameEditText;
    Button sendButton;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_supporter_name_layout);

        // Persistence is switched on only when no Firebase app is initialised yet, before the
        // root reference is taken below.
        if (FirebaseApp.getApps(this).size() == 0) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }
        rootReference = FirebaseDatabase.getInstance().getReference();
        ordersReference = rootReference.child("orders-add-name");

        // Without extras all music flags start false, so onResume never restarts the music on its
        // own.
        if (getIntent().getExtras() != null) {
            restoreStateFromIntent();
        }else{
            this.musicPaused = false;
            this.pausedByPlayer = false;
            this.stoppedByPlayer = false;
            this.traversingActivities = false;
            this.musicStopped = false;
            this.musicPlaying = false;
        }

        nameEditText = findViewById(R.id.editText_desiredName);
        // Reads the extras without a null check, so the activity must be started with extras;
        // orderId is null if the key is absent.
        orderId = getIntent().getExtras().getString("ORDER_ID");
        sendButton = findViewById(R.id.button_sendMessage);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name made only of spaces is sent as typed.
                if (!nameEditText.getText().toString().isEmpty()) {
                    submitName(nameEditText.getText().toString(), orderId);
                } else {
                    nameEditText.setError("Name Required!");
                    Toast.makeText(Send_Name_Support_Activity.this, "You must enter a name...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void submitName(String name, String orderId) {
        // push() creates a new unique child key on the client, so each submission gets its own
        // record and none overwrite each other.
        String key = ordersReference.push().getKey();

        Map<String, Object> orderUpdates = new HashMap<>();
        // Keys are paths relative to ordersReference, so the single updateChildren call below
        // writes all three fields under the new key together.
        orderUpdates.put("/" + key + "/" + "order_id" + "/", orderId);
        orderUpdates.put("/" + key + "/" + "order_name" + "/", name);
        orderUpdates.put("/" + key + "/" + "order_date" + "/", new Date().toString() );

        // The toast and success dialog follow at once, without waiting for the database to confirm
        // the write.
        ordersReference.updateChildren(orderUpdates);//Writes the entire hashmap to database.
        Toast.makeText(this, "Success! Your name will be added ASAP! Thank you!", Toast.LENGTH_LONG).show();
        showSuccessDialog();
    }

    /**
     * Carries the music flags to the next activity.
     */
    public Bundle createStateBundle(){
        // The keys match those read by restoreStateFromIntent.
        Bundle stateBundle = new Bundle();
        stateBundle.putBoolean("is_music_paused", this.musicPaused);
        stateBundle.putBoolean("is_music_playing", this.musicPlaying);
        stateBundle.putBoolean("is_music_paused_by_player", this.pausedByPlayer);
        stateBundle.putBoolean("is_player_traversing_activities", this.traversingActivities);
        stateBundle.putBoolean("is_music_stopped", this.musicStopped);
        stateBundle.putBoolean("is_music_stopped_by_player", this.stoppedByPlayer);

        return stateBundle;
    }

    public void restoreStateFromIntent() {
        // Missing keys default to false, matching the no-extras defaults in onCreate.
        this.pausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        this.stoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        this.musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        this.traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        this.musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        this.musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    public void showSuccessDialog() {
        // Not cancelable, so the OK button is the only way to close the dialog.
        AlertDialog.Builder successDialog = new AlertDialog.Builder(this)
                .setTitle("Success!")
                .setMessage("Your name will be added ASAP! Thank you!")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before startActivity so the onPause that follows leaves the music
                        // playing; this activity is not finished and stays on the back stack.
                        traversingActivities = true;
                        Intent mainMenuIntent = new Intent(Send_Name_Support_Activity.this, Main_Menu_Activity.class);
                        mainMenuIntent.putExtras(createStateBundle());
                        startActivity(mainMenuIntent);

                    }
                });

        successDialog.show();
    }

    /**
     * Any exception from unbindService, such as when this activity never bound the connection, is
     * ignored.
     */
    public void unbindMusicService() {
        if(musicPlayer != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindMusicService();
    }


    @Override
    public void onPause() {
        super.onPause();
//---------	Pause the music player when the activity is paused --------
        if(!this.traversingActivities) {
            if(this.musicPlaying){
                musicPlayer.pause();
                this.musicPaused = true;
                this.musicPlaying = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every return so a later onPause pauses the music again.
        this.traversingActivities = false;
        // Resumes only music this activity paused in onPause. For example, after onPause set
        // musicPaused true and musicPlaying false, it plays again, but not if the player had
        // paused or stopped it.
        if(this.musicPaused && !this.pausedByPlayer && !this.musicPlaying && !this.stoppedByPlayer){
            musicPlayer.play();
            this.musicPaused = false;
            this.musicPlaying = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
