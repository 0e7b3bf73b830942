package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import a.b.k.s;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import b.g.b.b.h.m;
import b.g.b.b.h.p.i.f_2;
import b.g.b.b.h.p.i.n;
import b.g.b.b.h.q0;
import pazaak.card.game.engine.core.model.Card;
import pazaak.card.game.engine.core.model.MusicService;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Online multiplayer screen. It signs in to Google Play Services and offers the Quick Play, Invite, View Invite and Exit buttons.
public class Multiplayer_Test_Activity extends h {

    public int[] activeSlotIds; //Array to hold field slot image view ids
    public int[] cardSlotIds; //Array to hold player hand slot image view ids
    public int[] cardImageIds; //Array to hold opponent field card slot image view ids
    public int[] flipSlotIds; //Array to hold flip slot image view ids
    public int[] emptySlotIds; //Array to hold opponent hand slot image view ids
    public ArrayList<Integer> playedValues;
    public int cardSlots;
    public ArrayList<Card> playerCards;
    public ArrayList<Card> opponentCards;
    public boolean traversingActivities; //Used to determine if the player is moving to a different Activity
    public boolean connecting;
    public static MusicService mainMenuMusic = Main_Menu_Activity.musicService;
    public boolean musicPlaying; //Determines if the music is playing
    public boolean musicPaused; //Determines if the music is paused
    public boolean musicPausedByPlayer;
    public boolean musicStopped; //Determines if the music is stopped
    public static ServiceConnection serviceConnection = Main_Menu_Activity.musicConnection;
    public TextView playerScoreView;
    public SharedPreferences preferences;
    public Button acceptButton;
    public Button flipButton;
    public Button confirmButton;
    public Button actionButton;
    public Button closeButton;
    public ProgressBar progressBar;
    public SharedPreferences.Editor preferencesEditor;
    public boolean inviteSent = false;
    public String currentGame;

    public f_2 pendingRequest;

    public String initialTurnName = "";
    public String lastMessage = "";

    public ArrayList<b.g.b.b.h.p.e_2> participants = null; //List to hold the room's participants
    public List<String> playerNames; //List to hold the players' names

    public byte[] byteBuffer = new byte[4];
    public char[] charBuffer = new char[3];

    public m apiClient = null;
    public b.g.b.b.h.f_2 invitationClient = null;
    public long lastTimestamp = 0L;

    //onActivityResult constants
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_SELECT_PLAYERS = 10000;
    private static final int RC_SEE_INVITATION = 10001;
    private static final int RC_WAITING_ROOM = 10002;

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // Sign-in result. On failure both Play Games clients are cleared, so later button taps
        // that call apiClient or invitationClient need a new successful sign-in first.
        if (request == RC_SIGN_IN) {
            b.g.b.b.n.g_2<GoogleSignInAccount> task = s.w0(data);

            try {

                GoogleSignInAccount account = task.h(b.g.b.b.d.m.b_2.class);
                onAccountReady(account);
            } catch (b.g.b.b.d.m.b_2 apiException) {
                String message = apiException.getMessage();
                // The exception text is replaced by the sign_in_error string when it is null or
                // empty, but the dialog below shows a fixed text rather than this message.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.sign_in_error);
                }

                // Dropping both clients makes the failure leave no half-connected state. The Quick
                // Play and Invite handlers dereference these clients, so they rely on isSignedIn
                // returning false after this point.
                apiClient = null;
                invitationClient = null;
                Toast.makeText(this, "Disconnected from Google Play Services!", Toast.LENGTH_SHORT).show();

                new AlertDialog.Builder(this).setMessage("Google Play Sign-In failure. Please try again later.").setNeutralButton(android.R.string.ok, null).show();
            }
        } else if (request == RC_SELECT_PLAYERS) {
            if (response == RESULT_OK) {
                // Returning from the player picker. The "players" list holds the invited player
                // ids, and the min and max counts ask for extra auto-matched opponents.
                ArrayList<String> invitees = data.getStringArrayListExtra("players");

                int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
                int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);

                Bundle autoMatchCriteria = null;
                // Auto-match criteria are attached only when the picker asked for at least one
                // auto-matched player. With both counts at 0 the room holds just the named
                // invitees.
                if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {

                    //Builds automatch criteria
                    autoMatchCriteria = f_2.b(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
                }

                //Builds the room configuration with the invited players
                f_2.a_2 builder = f_2.a(roomListener);
                // The invitee list is passed to s.t before it is added to the room builder, so a
                // result without a "players" extra stops here and does not build a room with no
                // invitees.
                s.t(invitees);
                builder.g.addAll(invitees);
                builder.d = messageListener;
                builder.c = matchListener;
                builder.h = autoMatchCriteria;

                //Creates the room
                n request1 = new n(builder);
                // The room request is kept in pendingRequest, so the same request can be referred
                // to after the room callbacks arrive.
                pendingRequest = request1;
                //Connects to the game room
                apiClient.h(request1);
            }
        } else if (request == RC_SEE_INVITATION) {
            // Returning from user viewing their invitations
            if (response == RESULT_OK) {
                // The invitation chosen in the inbox comes back as a parcelable extra. A null
                // invitation, such as a cancelled pick, is ignored.
                b.g.b.b.h.p.a_2 invitation = (b.g.b.b.h.p.a_2) data.getExtras()
                        .getParcelable("invitation");
                if (invitation != null) {
                    String invitationId = invitation.B0();
                    acceptInvite(invitationId);
                }
            }
        } else if (request == RC_WAITING_ROOM) {
            // Returning from the waiting room
            if (response == RESULT_OK) {

                // start the game
                playerNames = new ArrayList<>();

                //get player names from participants list
                playerNames.add(participants.get(0).getDisplayName());
                // This needs participants to hold at least two entries by the time the waiting
                // room returns RESULT_OK. Index 0 and index 1 become the two player names, in
                // participant order.
                playerNames.add(participants.get(1).getDisplayName());

                //Starts the game
                startGame();
            } else if (response == 10005) {
                // Result code 10005 ends the match without touching the buttons, while a plain
                // cancel below also restores the menu that Quick Play hid.
                leaveMatch();
            }
            else if(response == RESULT_CANCELED){
                // This undoes the hiding done by Quick Play, so the menu is usable again after the
                // player backs out of the waiting room.
                progressBar.setVisibility(View.GONE);
                acceptButton.setVisibility(View.VISIBLE);
                flipButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                leaveMatch();
            }
        }
        // The super call runs for every request code, after the local handling, so results for
        // other request codes still reach the base class.
        super.onActivityResult(request, response, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiplayer_test_activity);

        //Builds the sign-in options from the default options
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s_3;
        new HashSet<>();
        new HashMap<>();
        s.t(defaultOptions);
        // The scopes are copied into a new set so the shared default options object is never
        // changed by the removals and additions below.
        Set scopes = new HashSet<>(defaultOptions.f);
        boolean secondFlag = defaultOptions.i;
        boolean thirdFlag = defaultOptions.j;
        boolean firstFlag = defaultOptions.h;
        String firstValue = defaultOptions.k;
        Account account = defaultOptions.g;
        String secondValue = defaultOptions.l;
        Map<Integer, b.g.b.b.b.a.d.d.a_2> extensions = GoogleSignInOptions.y0(defaultOptions.m);
        // When both of these scopes are present, the p scope is dropped so that only one of the
        // pair is requested.
        if (scopes.contains(GoogleSignInOptions.q) && scopes.contains(GoogleSignInOptions.p)) {
            scopes.remove(GoogleSignInOptions.p);
        }
        // When firstFlag is set and there is either no preset account or some scope already
        // requested, scope o is added as well.
        if (firstFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        // The rebuilt options are handed to s.f0 with this activity. The leading 3 is passed as
        // the options' first constructor argument.
        s.f0(this, new GoogleSignInOptions(3, new ArrayList<>(scopes), account, firstFlag, secondFlag, thirdFlag, firstValue, secondValue, extensions));


        //Prepares acquiring saved settings
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        Bundle extras = getIntent().getExtras();

        //Re-assigns values to variables that will dictate what methods will execute in onResume()
        if (extras != null) {
            // The music flags arrive from the previous screen so playback carries on across
            // activities. Each flag defaults to false when its extra is missing.
            musicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
            musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
            traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
            musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
            musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
            // The connecting flag is read from the "is_music_stopped_by_player" extra.
            connecting = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);

        } else {
            musicPlaying = false;
            musicPaused = false;
            musicPausedByPlayer = false;
            musicStopped = false;
            traversingActivities = false;
            connecting = false;
        }

        playerCards = new ArrayList<>();
        playedValues = new ArrayList<>();
        opponentCards = new ArrayList<>();


        // These arrays hold nine field slots for each side and four hand and flip slots. Code that
        // indexes them must keep within those sizes.
        activeSlotIds = new int[]{R.id.imageView_field_slot_1, R.id.imageView_field_slot_2,
                R.id.imageView_field_slot_3, R.id.imageView_field_slot_4, R.id.imageView_field_slot_5,
                R.id.imageView_field_slot_6, R.id.imageView_field_slot_7, R.id.imageView_field_slot_8,
                R.id.imageView_field_slot_9};

        cardImageIds = new int[]{R.id.imageView_opponent_field_slot_1, R.id.imageView_opponent_field_slot_2,
                R.id.imageView_opponent_field_slot_3, R.id.imageView_opponent_field_slot_4,
                R.id.imageView_opponent_field_slot_5, R.id.imageView_opponent_field_slot_6,
                R.id.imageView_opponent_field_slot_7, R.id.imageView_opponent_field_slot_8,
                R.id.imageView_opponent_field_slot_9};

        cardSlotIds = new int[]{R.id.imageView_player_hand_slot_1, R.id.imageView_player_hand_slot_2,
                R.id.imageView_player_hand_slot_3, R.id.imageView_player_hand_slot_4};

        flipSlotIds = new int[]{R.id.imageView_flip_value_slot_1, R.id.imageView_flip_value_slot_2,
                R.id.imageView_flip_value_slot_3, R.id.imageView_flip_value_slot_4};

        emptySlotIds = new int[]{R.id.imageView_opponent_hand_slot_1, R.id.imageView_opponent_hand_slot_2,
                R.id.imageView_opponent_hand_slot_3, R.id.imageView_opponent_hand_slot_4};

        //Fills char array
        charBuffer[0] = 'Z';
        charBuffer[1] = 'Z';
        charBuffer[2] = 'Z';

        actionButton = (Button) findViewById(R.id.button_exitMulti);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // traversingActivities is set before leaving, so this screen's lifecycle code can
                // tell a move to another screen apart from the app going to the background.
                traversingActivities = true;
                Intent intent = new Intent(Multiplayer_Test_Activity.this, Mode_Selection_Activity.class);
                intent.putExtras(buildMusicState());
                startActivity(intent);
            }
        });


        acceptButton = (Button) findViewById(R.id.button_quickplay);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connectivity is checked only once, in onCreate. The three button handlers reuse this
        // snapshot, so a connection lost or gained later is not noticed until the activity is
        // recreated.
        boolean isOnline = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        acceptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {
                        //Remove buttons from view
                        progressBar.setVisibility(View.VISIBLE);
                        acceptButton.setVisibility(View.GONE);
                        flipButton.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);

                        //Provides values to put into arguments to be sent to the automatch screen
                        int minAutoMatchPlayers = 1;
                        int maxAutoMatchPlayers = 1;

                        //Builds automatch criteria
                        Bundle autoMatchCriteria = f_2.b(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);

                        //Builds the room configuration for Quick Play
                        f_2.a_2 builder1 = f_2.a(roomListener);
                        builder1.d = messageListener;
                        builder1.c = matchListener;
                        builder1.h = autoMatchCriteria;

                        n matchRequest = new n(builder1);

                        pendingRequest = matchRequest;
                        apiClient.h(matchRequest);
                    }

                    //Notifies the player that an internet connection is required
                    else {
                        Toast.makeText(Multiplayer_Test_Activity.this, "A stable internet connection is required for multiplayer. Verify your internet connection and try again later.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Multiplayer_Test_Activity.this, "You must sign in to Google Play Services before playing multiplayer modes. Sign in to Google Play and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        flipButton = (Button) findViewById(R.id.button_invite);
        flipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {
                        // The player picker allows exactly one opponent. Its intent arrives in the
                        // success callback and is launched with RC_SELECT_PLAYERS, and failures go
                        // to the listener from createListener.
                        b.g.b.b.n.g_2 task = apiClient.g(0, new b.g.b.b.h.b0(1, 1, true));

                        task.c(b.g.b.b.n.i.a, new b.g.b.b.n.e_2() {
                            @Override
                            public void a(Object o) {
                                Intent intent = (Intent) o;
                                traversingActivities = true;
                                startActivityForResult(intent, RC_SELECT_PLAYERS);
                            }
                        });
                        task.b(b.g.b.b.n.i.a, createListener());
                    } else {
                        Toast.makeText(Multiplayer_Test_Activity.this, "A stable internet connection is required for multiplayer. Verify your internet connection and try again later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Multiplayer_Test_Activity.this, "You must sign in to Google Play Services before playing multiplayer modes. Sign in to Google Play and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        confirmButton = (Button) findViewById(R.id.button_viewInvite);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {

                        // All compound drawables are cleared from the View Invite button when it
                        // is tapped.
                        confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        b.g.b.b.n.g_2 task = invitationClient.g(0, new q0());

                        task.c(b.g.b.b.n.i.a, new b.g.b.b.n.e_2() {
                            @Override
                            public void a(Object o) {
                                traversingActivities = true;
                                Intent intent = (Intent) o;
                                startActivityForResult(intent, RC_SEE_INVITATION);
                            }
                        });
                        task.b(b.g.b.b.n.i.a, createListener());
                    } else {
                        Toast.makeText(Multiplayer_Test_Activity.this, "A stable internet connection is required for multiplayer. Verify your internet connection and try again later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Multiplayer_Test_Activity.this, "You must sign in to Google Play Services before playing multiplayer modes. Sign in to Google Play and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Unbinding is tried only when the shared music service reference is set. Any exception
        // from unbindService is swallowed, so destroy still finishes if the connection was never
        // bound here.
        if(mainMenuMusic != null){
            try {
                unbindService(serviceConnection);
            }catch (Exception e){
                //Service may not be bound
            }
        }
    }

}
