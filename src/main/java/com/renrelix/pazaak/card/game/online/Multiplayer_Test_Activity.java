package com.renrelix.pazaak.card.game.online;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.GoldCard;
import app.cards.GreenCard;
import app.cards.NegativeCard;
import app.cards.PlaylistPlayer;
import app.cards.PlusMinusCard;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

// Online multiplayer screen. It signs in to Google Play Services and offers the Quick Play, Invite, View Invite and Exit buttons.
public class Multiplayer_Test_Activity extends AppCompatActivity {
    /**
     * Shared with the main menu through static fields, so both activities use the same client and
     * connection.
     */
    public static ServiceConnection serviceConnection = Main_Menu_Activity.audioServiceConnection;
    // Background music shared with the main menu.
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
    public Participant localParticipant;
    public Participant opponentParticipant;
    public Dialog gameOverDialog;
    public Dialog setResultDialog;
    public Button quickPlayButton;
    public Button claimRewardButton;
    public Button inviteButton;
    public Button tauntButton;
    public Button viewInviteButton;
    public Button exitButton;
    public List<String> playerNames; //List to hold the players' names
    public TextView firstPlayerView;
    public TextView statusText;
    public Button surrenderButton;
    public Button endTurnButton;
    public Button standButton;
    public int opponentHandCardsUsed;
    public int opponentSideCardCount;
    public Handler handler;
    public ArrayList<String> selectedCardDesigns;
    public ArrayList<String> opponentCardDesigns;
    public SharedPreferences preferences;
    /**
     * Holds the payload that buildPacket prepares. Every send call reads this field, so it must be
     * set before each send.
     */
    public byte[] lastPacket;
    public SharedPreferences.Editor preferencesEditor;
    public ProgressBar progressBar;
    public ArrayList<BaseCard> playerCards;
    public Dealer dealer;
    public ArrayList<BaseCard> handCards;
    public ArrayList<BaseCard> opponentFieldCards;
    public ArrayList<BaseCard> sideDeckCards;
    public int[] fieldSlotIds; //Array to hold field slot image view ids
    public int[] handSlotIds; //Array to hold player hand slot image view ids
    public int[] opponentFieldSlotIds; //Array to hold opponent field card slot image view ids
    public int[] flipSlotIds; //Array to hold flip slot image view ids
    public int[] opponentHandSlotIds; //Array to hold opponent hand slot image view ids
    public ArrayList<Integer> playedValues;
    public boolean traversingActivities; //Used to determine if the player is moving to a different Activity
    public boolean connecting;
    public boolean musicPlaying; //Determines if the music is playing
    public boolean musicPaused; //Determines if the music is paused
    public boolean musicPausedByPlayer;
    public boolean musicStopped; //Determines if the music is stopped
    public RoomConfig roomConfig;
    public TextView playerScoreView;
    public TextView opponentScoreView;
    public LinearLayout cardsLayout_remote, cardsLayout_local;
    public String matchId = null;
    public ArrayList<Participant> participants = null; //List to hold the room's participants
    public String localParticipantId = null;
    public String playerId;
    public String pendingInvitationId = null;
    public byte[] keyPacket = new byte[4];
    public char[] ownKey = new char[3];
    public String currentPlayerName = "";
    public String otherPlayerName = "";
    public String turnPlayerName = "";
    public GoogleSignInAccount signedInAccount = null;
    public RealTimeMultiplayerClient apiClient = null;
    public InvitationsClient invitationClient = null;
    public int playerSetScore = 0;
    public int opponentSetScore = 0;
    public int playerSetWins = 0;
    public int opponentSetWins = 0;
    public int lastDrawnValue = 99;
    public int moveCount = 0;
    public String drawableName = "";
    public boolean cardValueLocked = false;
    public boolean isStanding = false;
    public boolean hasStood = false;
    public boolean isGameStarted = false;
    public boolean flipSlotsActive = false;
    public boolean isMyTurn = false;
    public boolean inviteSent = false;
    public boolean isBusted = false;
    public CountDownTimer turnTimer = null;
    public String explanationText = ""; // explanation of the decision
    public boolean isVictoryPending = false;
    public boolean matchStarted = false;
    public boolean isPaused = false;

    // Per hand slot: the card's value cycle, its image cycle and how often it was flipped.
    public ArrayList<Integer> slot0Values;
    public ArrayList<Integer> slot1Values;
    public ArrayList<Integer> slot2Values;
    public ArrayList<Integer> slot3Values;
    public ArrayList<Integer> slot0Images;
    public ArrayList<Integer> slot1Images;
    public ArrayList<Integer> slot2Images;
    public ArrayList<Integer> slot3Images;
    public int slot0FlipCount;
    public int slot1FlipCount;
    public int slot2FlipCount;
    public int slot3FlipCount;
    public int slot0Score;
    public int slot1Score;
    public int slot2Score;
    public int slot3Score;

    // Whether each side played a Tie gold-card.
    public boolean playerUsedTieCard = false;
    public boolean opponentUsedTieCard = false;
    public CountDownTimer countDownTimer = null;

    public long remainingTurnTime = 0L;
    public boolean turnTimerRunning = false;

    //onActivityResult constants
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_SELECT_PLAYERS = 10000;
    private static final int RC_SEE_INVITATION = 10001;
    private static final int RC_WAITING_ROOM = 10002;

    public RoomStatusUpdateCallback matchListener = new RoomStatusUpdateCallback() {
        @Override
        public void onPeerInvitedToRoom(Room match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(match);
            Toast.makeText(Multiplayer_Test_Activity.this, "Invitation Sent!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPeerDeclined(Room match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(match);
            Toast.makeText(Multiplayer_Test_Activity.this, "Invitation was Declined!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onP2PConnected(String participantId) {
        }

        @Override
        public void onRoomConnecting(Room room) {
            Multiplayer_Test_Activity.this.updateParticipants(room);
        }

        // Called when the match ends without a usable opponent: the match and any pending request
        // are cleared before the error dialog is shown.
        @Override
        public void onDisconnectedFromRoom(Room room) {
            Multiplayer_Test_Activity.this.matchId = null;
            Multiplayer_Test_Activity.this.roomConfig = null;
            Multiplayer_Test_Activity.this.showUnknownErrorDialog();
            Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent disconnected from the match.";
            // Without a gameover dialog, the win is only given when one is awaited and no
            // victory is already pending, so a victory is not granted twice.
            if (Multiplayer_Test_Activity.this.gameOverDialog == null) {
                if ((!Multiplayer_Test_Activity.this.isVictoryPending) && (Multiplayer_Test_Activity.this.matchStarted))
                    Multiplayer_Test_Activity.this.showGameOverDialog("VICTORY");
            } else {
                Dialog dialog = Multiplayer_Test_Activity.this.gameOverDialog;
                // The player is only sent back to the main menu when the gameover dialog is not
                // already on screen.
                if (!dialog.isShowing()) {
                    Multiplayer_Test_Activity.this.leaveMatch();
                    Toast.makeText(Multiplayer_Test_Activity.this, "Game connection was terminated!", Toast.LENGTH_SHORT).show();
                    // Set before startActivity so the move to the main menu counts as navigation
                    // rather than the user leaving the game.
                    Multiplayer_Test_Activity.this.traversingActivities = true;
                    Intent intent = new Intent(Multiplayer_Test_Activity.this, Main_Menu_Activity.class);
                    // The music state is passed on so playback can carry on in the main menu.
                    intent.putExtras(Multiplayer_Test_Activity.this.buildMusicState());
                    Multiplayer_Test_Activity.this.startActivity(intent);
                }
            }
        }

        @Override
        public void onConnectedToRoom(Room match) {
            // Assumes exactly two participants; index 1 is read without a size check.
            Multiplayer_Test_Activity.this.participants = match.getParticipants();
            Multiplayer_Test_Activity.this.localParticipantId = match.getParticipantId(Multiplayer_Test_Activity.this.playerId);
            // The participant whose id matches this player becomes localParticipant, and the other
            // becomes opponentParticipant.
            if (Multiplayer_Test_Activity.this.localParticipantId.equals(Multiplayer_Test_Activity.this.participants.get(0).getParticipantId())) {
                Multiplayer_Test_Activity.this.localParticipant = Multiplayer_Test_Activity.this.participants.get(0);
                Multiplayer_Test_Activity.this.opponentParticipant = Multiplayer_Test_Activity.this.participants.get(1);
            } else {
                Multiplayer_Test_Activity.this.localParticipant = Multiplayer_Test_Activity.this.participants.get(1);
                Multiplayer_Test_Activity.this.opponentParticipant = Multiplayer_Test_Activity.this.participants.get(0);
            }
            // The first match id seen is kept; later callbacks do not overwrite it.
            if ((Multiplayer_Test_Activity.this.matchId) == null)
                Multiplayer_Test_Activity.this.matchId = match.getRoomId();
        }

        @Override
        public void onRoomAutoMatching(Room room) {
            Multiplayer_Test_Activity.this.updateParticipants(room);
        }

        @Override
        public void onP2PDisconnected(String participantId) {
        }

        @Override
        public void onPeerJoined(Room room, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(room);
        }

        @Override
        public void onPeerLeft(Room match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(match);
        }

        @Override
        public void onPeersConnected(Room match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(match);
        }

        @Override
        public void onPeersDisconnected(Room match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.updateParticipants(match);
        }
    };
    public OnRealTimeMessageReceivedListener messageListener = new OnRealTimeMessageReceivedListener() {
        @Override
        public void onRealTimeMessageReceived(RealTimeMessage message) {
            byte[] packet = message.getMessageData();
            // The first byte of every packet is its type; 70 is the same value as 'F'.
            if (packet[0] == (byte) 70) { // BEGINGAME
                Multiplayer_Test_Activity.this.setContentView(R.layout.multiplayer_vs_layout);
                String[] donor_names = Multiplayer_Test_Activity.this.getResources().getStringArray(R.array.donor_names_array);
                String random_donor_name = donor_names[new Random().nextInt(donor_names.length)];
                TextView message_text = Multiplayer_Test_Activity.this.findViewById(R.id.textView_message);
                message_text.setText(Multiplayer_Test_Activity.this.getString(R.string.fun_fact_1, random_donor_name));

                ProgressBar progressBar = Multiplayer_Test_Activity.this.findViewById(R.id.progressBar_vs);
                // The bar fills from 0 to its maximum over 10 s, while the countdown below runs
                // for only 7 s.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getMax());
                objectAnimator.setDuration(10000L);
                objectAnimator.start();


                TextView text1 = Multiplayer_Test_Activity.this.findViewById(R.id.textView_player1Name);
                TextView text2 = Multiplayer_Test_Activity.this.findViewById(R.id.textView_player2Name);

                // localParticipant and opponentParticipant are assigned in the match listener's
                // onConnectedToRoom callback, so this assumes that callback has already run.
                text1.setText(localParticipant.getDisplayName());
                text2.setText(opponentParticipant.getDisplayName());
                ImageView image1 = Multiplayer_Test_Activity.this.findViewById(R.id.imageView_avatar1);
                ImageView image2 = Multiplayer_Test_Activity.this.findViewById(R.id.imageView_avatar2);
                Uri imageUri1 = localParticipant.getIconImageUri();
                Uri imageUri2 = opponentParticipant.getIconImageUri();

                ImageManager imageManager = ImageManager.create(Multiplayer_Test_Activity.this);
                imageManager.loadImage(image1, imageUri1);
                imageManager.loadImage(image2, imageUri2);
                // The raw packet is handed on to the countdown timer.
                VersusCountdownTimer versusTimer = new VersusCountdownTimer(Multiplayer_Test_Activity.this, 7000L, 1000L, objectAnimator, progressBar, message.getMessageData());
                versusTimer.start();
            } else if (packet[0] == 'N') { // FIRSTTURN
                Multiplayer_Test_Activity.this.setContentView(R.layout.multiplayer_choose_first_player);
                final ProgressBar progressBar = Multiplayer_Test_Activity.this.findViewById(R.id.progressBar);
                Multiplayer_Test_Activity.this.firstPlayerView = Multiplayer_Test_Activity.this.findViewById(R.id.textView_firstPlayerName);
                Multiplayer_Test_Activity.this.firstPlayerView.setText(Multiplayer_Test_Activity.this.playerNames.get(0));
                // The third byte picks the first player and indexes playerNames, so it must be 0
                // or 1; any other value throws when the timer finishes.
                final int firstPlayerNumber = message.getMessageData()[2];
                // Alternates the two names until the chosen first player is revealed
                new CountDownTimer(7000L, 250L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Multiplayer_Test_Activity.this.firstPlayerView.getText().equals(Multiplayer_Test_Activity.this.playerNames.get(0)))
                            Multiplayer_Test_Activity.this.firstPlayerView.setText(Multiplayer_Test_Activity.this.playerNames.get(1));
                        else Multiplayer_Test_Activity.this.firstPlayerView.setText(Multiplayer_Test_Activity.this.playerNames.get(0));
                    }

                    @Override
                    public void onFinish() {
                        // The card designs are sent only once the first player is revealed, and
                        // the game view is built 3 s later so the green name stays readable.
                        Multiplayer_Test_Activity.this.sendCardDesigns();
                        progressBar.setVisibility(View.GONE);
                        Multiplayer_Test_Activity.this.firstPlayerView.setText(Multiplayer_Test_Activity.this.playerNames.get(firstPlayerNumber));
                        Multiplayer_Test_Activity.this.firstPlayerView.setTextColor(Color.GREEN);
                        Multiplayer_Test_Activity.this.currentPlayerName = Multiplayer_Test_Activity.this.firstPlayerView.getText().toString();
                        new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) { }

                            @Override
                            public void onFinish() {
                                Multiplayer_Test_Activity.this.setUpGame();
                            }
                        }.start();
                    }
                }.start();
            } else if (packet[0] == 'E') { // ENDTURN
                // Copied into a local before parsing so the decision uses the value held when the
                // packet arrived, not any change parseCards might make.
                boolean hasStood = Multiplayer_Test_Activity.this.hasStood;
                Multiplayer_Test_Activity.this.parseCards(packet);

                // The flag is read before parseCards so the opponent's cards are still recorded;
                // if this player has already stood, the turn stays with the opponent and no UI or
                // draw follows.
                if (hasStood) return;

                Multiplayer_Test_Activity.this.setupTurnUi();
                Multiplayer_Test_Activity.this.showStatus(Multiplayer_Test_Activity.this.getString(R.string.multiplayer_game_your_turn_title), R.color.alpha_green);
                // Nine field cards is the hard limit, so no card is drawn once the player has
                // nine; the turn UI is still shown.
                if (Multiplayer_Test_Activity.this.playerCards.size() >= 9) {
                    return;
                }
                Multiplayer_Test_Activity.this.drawPlayerCard();
            } else if (packet[0] == 'S') { // STANDING
                // Set before parseCards so any board update done there already sees the opponent
                // as standing.
                Multiplayer_Test_Activity.this.isStanding = true;
                Multiplayer_Test_Activity.this.highlightTopSide("OPPONENT");
                Multiplayer_Test_Activity.this.parseCards(packet);

                if (!Multiplayer_Test_Activity.this.hasStood) {
                    Multiplayer_Test_Activity.this.setupTurnUi();
                    Multiplayer_Test_Activity.this.showStatus(Multiplayer_Test_Activity.this.getString(R.string.multiplayer_game_your_turn_opponent_is_standing_title), R.color.alpha_green);
                    // Same nine-card limit as for ENDTURN: no draw once nine cards are on the
                    // field.
                    if (Multiplayer_Test_Activity.this.playerCards.size() >= 9) {
                        return;
                    }
                    Multiplayer_Test_Activity.this.drawPlayerCard();
                } else {
                    Multiplayer_Test_Activity.this.decideWinner();
                    return;
                }
            } else if (packet[0] == 'B') { // BUST
                Multiplayer_Test_Activity.this.parseCards(packet);
                Multiplayer_Test_Activity.this.showStatus(Multiplayer_Test_Activity.this.getString(R.string.multiplayer_game_opponent_busted), R.color.dark_gold);

                Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent busted.";
                Multiplayer_Test_Activity.this.showSetResultDialog("PLAYER_WIN");
            } else if (packet[0] == '9') { // 9CARDS
                Multiplayer_Test_Activity.this.parseCards(packet);

                Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent automatically won due to having 9 active field-cards without busting.";
                Multiplayer_Test_Activity.this.showSetResultDialog("OPPONENT_WIN");
            } else if (packet[0] == 'Z') { // SURRENDER
                // A surrender that arrives while this activity is paused is ignored and does not
                // end the match.
                if (!Multiplayer_Test_Activity.this.isPaused) {
                    Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent surrendered the match.";
                    Multiplayer_Test_Activity.this.showGameOverDialog("VICTORY");
                }
                return;
            } else if (packet[0] == 'D') { // DATASTREAM
                // The list is replaced, not appended to, so each DATASTREAM packet holds the full
                // set.
                Multiplayer_Test_Activity.this.opponentCardDesigns = new ArrayList<>();
                // Each byte after the type byte becomes a one-character string, in order; a packet
                // of only the type byte leaves the list empty.
                for (int i = 1; i < packet.length; i++) Multiplayer_Test_Activity.this.opponentCardDesigns.add(i - 1, ((char) packet[i]) + "");
                return;
            } else if (packet[0] == 'T') { // TAUNT
                SpannableStringBuilder str = null;

                // Only 'a', 'b' and 'c' map to a taunt; any other byte leaves str null and nothing
                // is shown.
                switch ((char) packet[1]) {
                    case 'a':
                        str = new SpannableStringBuilder(Multiplayer_Test_Activity.this.getString(R.string.taunt_happy));
                        // The span covers the whole string and draws it at five times the normal
                        // size.
                        str.setSpan(new RelativeSizeSpan(5f), 0, Multiplayer_Test_Activity.this.getString(R.string.taunt_happy).length(), 0);
                        break;
                    case 'b':
                        str = new SpannableStringBuilder(Multiplayer_Test_Activity.this.getString(R.string.taunt_thumbsup));
                        str.setSpan(new RelativeSizeSpan(5f), 0, Multiplayer_Test_Activity.this.getString(R.string.taunt_thumbsup).length(), 0);
                        break;
                    case 'c':
                        str = new SpannableStringBuilder(Multiplayer_Test_Activity.this.getString(R.string.taunt_angry));
                        str.setSpan(new RelativeSizeSpan(5f), 0, Multiplayer_Test_Activity.this.getString(R.string.taunt_angry).length(), 0);
                        break;
                }
                if (str != null) Toast.makeText(Multiplayer_Test_Activity.this, str, Toast.LENGTH_SHORT).show();
            }
        }
    };
    public InvitationCallback invitationListener = new InvitationCallback() {
        @Override
        public void onInvitationReceived(Invitation invitation) {
            // The last invitation id is stored so a later removal can clear the badge only for
            // that same invitation.
            Multiplayer_Test_Activity.this.pendingInvitationId = invitation.getInvitationId();
            Toast.makeText(Multiplayer_Test_Activity.this, "Game Invitation Received!", Toast.LENGTH_SHORT).show();
            // The badge is shown on the inbox button as the notice of a new invitation.
            Multiplayer_Test_Activity.this.viewInviteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.update_badge, 0);
        }

        @Override
        public void onInvitationRemoved(String inviteId) {
            // Removals of other or unknown invitations are ignored, and the badge stays.
            if ((Multiplayer_Test_Activity.this.pendingInvitationId == null) || (!Multiplayer_Test_Activity.this.pendingInvitationId.equals(inviteId))) return;
            Multiplayer_Test_Activity.this.pendingInvitationId = null;
            Multiplayer_Test_Activity.this.viewInviteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    };
    public RoomUpdateCallback roomListener = new RoomUpdateCallback() {
        @Override
        public void onRoomCreated(int status, Room room) {
            // A status of 0 means success; any other code shows the generic error and stops there.
            if (status != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            // Only this callback stores the room id before starting the intent task; the
            // onJoinedRoom callback does not.
            Multiplayer_Test_Activity.this.matchId = room.getRoomId();
            Multiplayer_Test_Activity.this.startIntentTask(room);
        }

        @Override
        public void onJoinedRoom(int i, Room room) {
            if (i != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            Multiplayer_Test_Activity.this.startIntentTask(room);
        }

        @Override
        public void onRoomConnected(int i, Room room) {
            if (i != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            Multiplayer_Test_Activity.this.updateParticipants(room);
        }

        // Whatever the status code, the progress bar is hidden and the buttons are shown again.
        @Override
        public void onLeftRoom(int statusCode, String room) {
            Multiplayer_Test_Activity.this.progressBar.setVisibility(View.GONE);
            Multiplayer_Test_Activity.this.quickPlayButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.inviteButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.viewInviteButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.exitButton.setVisibility(View.VISIBLE);
        }
    };

    public static boolean isSignedIn(Multiplayer_Test_Activity activity) {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public void buildPacket(String sendCase) {
        // Always 19 bytes: one result code at index 0, then a (type, value) byte pair for each of
        // up to 9 cards at indexes 1..18. More than 9 cards in playerCards would write past the
        // end and throw.
        lastPacket = new byte[19];

        //byte 0 holds the result code, then two bytes per card (type, value) for up to 9 cards
        switch (sendCase) {
            // An unmatched sendCase leaves byte 0 at 0, so the packet goes out with no result
            // code.
            case "BUST":
                lastPacket[0] = (byte) 'B';
                break;
            case "STAND":
                lastPacket[0] = (byte) 'S';
                break;
            case "9_CARD_WIN":
                lastPacket[0] = (byte) '9';
                break;

            case "SURRENDER":
                lastPacket[0] = (byte) 'Z';
                break;

            case "END":
                lastPacket[0] = (byte) 'E';
                break;
        }

        // j tracks the pair offset and starts at 1 because byte 0 is the result code; card i
        // occupies bytes 1+2i and 2+2i, so the ninth card (i=8) lands on bytes 17 and 18.
        int i, j = 1;

        for (i = 0; i<playerCards.size(); i++,j+=2) {
            if (playerCards.get(i) instanceof GreenCard) {
                lastPacket[j] = (byte) 'g';
                // Green, blue and red cards send the last character of the image name as their value
                // byte, so the name must end in a single character that identifies the value.
                lastPacket[j+1] = (byte) playerCards.get(i).getImageName().charAt(playerCards.get(i).getImageName().length()-1);
            } else if (playerCards.get(i) instanceof BlueCard) {
                lastPacket[j] = (byte) 'b';
                lastPacket[j+1] = (byte) playerCards.get(i).getImageName().charAt(playerCards.get(i).getImageName().length()-1);
            } else if (playerCards.get(i) instanceof NegativeCard) {
                lastPacket[j] = (byte) 'r';
                lastPacket[j+1] = (byte) playerCards.get(i).getImageName().charAt(playerCards.get(i).getImageName().length()-1);
            } else if (playerCards.get(i) instanceof PlusMinusCard) { //use the value position to get the number for the int
                lastPacket[j] = (byte) 'p';

                // Negative values map onto ';' through '@', the characters just above '9', so -1
                // is ';' and -6 is '@'; positives use '1'..'6'. Any other value leaves the value
                // byte at 0.
                switch (playerCards.get(i).getNumber()) {
                    case -1:
                        lastPacket[j+1] = (byte) ';'; //char ';'

                        break;
                    case -2:
                        lastPacket[j+1] = (byte) '<'; //char '<'

                        break;
                    case -3:
                        lastPacket[j+1] = (byte) '='; //char '='
                        break;
                    case -4:
                        lastPacket[j+1] = (byte) '>'; //char '>'
                        break;
                    case -5:
                        lastPacket[j+1] = (byte) '?'; //char '?'
                        break;
                    case -6:
                        lastPacket[j+1] = (byte) '@'; //char '@'
                        break;
                    case 1:
                        lastPacket[j+1] = 0x31; //char '1'
                        break;
                    case 2:
                        lastPacket[j+1] = (byte) '2'; //char '2'
                        break;
                    case 3:
                        lastPacket[j+1] = (byte) '3'; //char '3'
                        break;
                    case 4:
                        lastPacket[j+1] = (byte) '4'; //char '4'
                        break;
                    case 5:
                        lastPacket[j+1] = (byte) '5'; //char '5'
                        break;
                    case 6:
                        lastPacket[j+1] = (byte) '6'; //char '6'
                        break;
                }

            } else if (playerCards.get(i) instanceof GoldCard) {
                char fcard = playerCards.get(i).getImageName().charAt(playerCards.get(i).getImageName().length() - 1);

                lastPacket[j] = (byte) 'o';
                switch (fcard) {
                    case '1':

                        // Special cards ending in '1' reuse the plus/minus character scheme but
                        // only for -2, -1, 1 and 2.
                        switch (playerCards.get(i).getNumber()) {
                            case -2:
                                lastPacket[j+1] = (byte) '<'; //char '<' (x3C)
                                break;

                            case -1:
                                lastPacket[j+1] = (byte) ';'; //char ';' (x3B)
                                break;

                            case 1:
                                lastPacket[j+1] = 0x31; //char '1' (x31)
                                break;

                            case 2:
                                lastPacket[j+1] = (byte) '2'; //char '2' (x32)
                                break;
                        }

                        break;

                    case '2':
                        // This value byte carries lastDrawnValue plus 100 instead of a character; a
                        // value of 6 gives 106. The cast truncates to a signed byte, so values
                        // above 27 wrap to negative bytes.
                        lastPacket[j+1] = (byte) (lastDrawnValue + 100);
                        break;

                    case '5':
                        // Special cards ending in '5' encode -1 as 'Y' and 1 as 'O'; any other
                        // value leaves the byte at 0.

                        switch (playerCards.get(i).getNumber()) {
                            case -1:
                                lastPacket[j+1] = (byte)'Y'; //the char 'Y' (x59)
                                break;

                            case 1:
                                lastPacket[j+1] = (byte)'O'; //the char 'O' (x4f)
                                break;

                        }

                        break;

                    default:
                        // Other special cards send their own last name character, the same rule as
                        // the colored cards.
                        lastPacket[j+1] = (byte) fcard;
                        break;
                }
            }
        }
        //pad the unused card slots
        for (; i < 9; i++, j+=2) {
            // Padding resumes from the i and j left by the card loop, so every slot after the last
            // card gets a space type byte and a zero value byte, and an empty hand yields nine
            // padded pairs.
            lastPacket[j] = (byte) ' ';
            lastPacket[j+1] = (byte) 0;
        }
    }

    public void showGameOverDialog(String resultType) {

        gameOverDialog = new Dialog(this);
        gameOverDialog.setContentView(R.layout.multiplayer_game_over_dialog);
        gameOverDialog.setCancelable(false);
        final TextView resultsBody = gameOverDialog.findViewById(R.id.textView_matchResultsBody);
        final TextView resultsExplanation = gameOverDialog.findViewById(R.id.textView_gameResultExplanation);
        resultsExplanation.setText(explanationText);
        final ImageView bannerImage = gameOverDialog.findViewById(R.id.imageView_banner);

        claimRewardButton = gameOverDialog.findViewById(R.id.button_claimGameReward);

        claimRewardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //User wants to go to the Lucky wheel and claim his/her game rewards
                leaveMatch();
                // The flag is written before the wheel activity starts, so it is already saved
                // when the wheel reads its preferences.
                preferencesEditor.putBoolean("IS_VICTORY_WHEEL",true);
                preferencesEditor.apply();
                // traversingActivities is set before startActivity so the music state survives the
                // activity switch.
                traversingActivities = true;
                Intent wheelIntent = new Intent(Multiplayer_Test_Activity.this, Lucky_Wheel_Activity.class);
                wheelIntent.putExtras(buildMusicState());
                startActivity(wheelIntent);
            }
        });

        tauntButton = gameOverDialog.findViewById(R.id.button_continueGameReward);

        tauntButton.setOnClickListener(new View.OnClickListener() {

                @Override
            public void onClick(View view) {
                //User wants to return to the main menu
                    leaveMatch();
                traversingActivities = true;
                Intent mainIntent = new Intent(Multiplayer_Test_Activity.this, Main_Menu_Activity.class);
                mainIntent.putExtras(buildMusicState());
                startActivity(mainIntent);

            }
        });

        // Only a DEFEAT result hides the reward button and changes the text and banner; every
        // other result keeps the victory layout.
        if(resultType.equals("DEFEAT")) {
            claimRewardButton.setVisibility(View.GONE);
            tauntButton.setText("CONTINUE");
            resultsBody.setText("Unfortunately,\nYou were defeated!");
            bannerImage.setImageResource(R.drawable.defeat_banner);
            LinearLayout parentLayout = gameOverDialog.findViewById(R.id.linearLayout_gameOverDialog);
            parentLayout.setBackground(getResources().getDrawable(R.drawable.background_yellow));

        }
        // Pending handler work is cleared only the first time the dialog is shown, and the handler
        // is dropped so no queued callback runs after the match has ended.
        if(!gameOverDialog.isShowing()) {
            gameOverDialog.show();
            // The busted flag is reset so the next match does not start in a busted state.
            isBusted = false;
            //clear any pending handler messages
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    public void showSetResultDialog(String setResult) {

        setResultDialog = new Dialog(this);
        setResultDialog.setCancelable(false);

        switch (setResult) {
            case "PLAYER_WIN":
                setResultDialog.setContentView(R.layout.player_wins_set_dialog);
                // Set wins are counted here, so the score images below already include this set. A
                // TIE adds to neither side.
                playerSetWins++;
                break;

            case "OPPONENT_WIN":
                setResultDialog.setContentView(R.layout.opponent_wins_set_dialog);
                TextView opponentWinsText = setResultDialog.findViewById(R.id.textView_opponent_wins_set);
                opponentWinsText.setText(getString(R.string.opponent_wins_set_info, opponentParticipant.getDisplayName()));
                opponentSetWins++;
                break;

            case "TIE":
                setResultDialog.setContentView(R.layout.tie_set_dialog);
                break;
        }

        Window window = setResultDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        ProgressBar nextSetProgress = setResultDialog.findViewById(R.id.progressBar_nextSet);
        nextSetProgress.setVisibility(View.VISIBLE);
        ((TextView) setResultDialog.findViewById(R.id.textView_progressNextSet)).setVisibility(View.VISIBLE);
        ((Button) setResultDialog.findViewById(R.id.button_ok)).setVisibility(View.GONE);
        ((TextView) setResultDialog.findViewById(R.id.textView_resultExplanation)).setText(explanationText);

        if (!setResultDialog.isShowing()) {
            setResultDialog.show();
        }

        ImageView playerScoreImage = findViewById(R.id.imageView_player_score);
        ImageView opponentScoreImage = findViewById(R.id.imageView_opponent_score);

        //show the number of sets won by each side
        switch (playerSetWins) {
            case 0:
                playerScoreImage.setImageResource(R.drawable.set_score_empty);
                break;
            case 1:
                playerScoreImage.setImageResource(R.drawable.set_score_1);
                break;
            case 2:
                playerScoreImage.setImageResource(R.drawable.set_score_2);
                break;
            case 3:
                playerScoreImage.setImageResource(R.drawable.set_score_3);
                break;
        }

        switch (opponentSetWins) {
            case 0:
                opponentScoreImage.setImageResource(R.drawable.set_score_empty);
                break;
            case 1:
                opponentScoreImage.setImageResource(R.drawable.set_score_1_opponent);
                break;
            case 2:
                opponentScoreImage.setImageResource(R.drawable.set_score_2_opponent);
                break;
            case 3:
                // The opponent's third win reuses the player's set_score_3 image.
                opponentScoreImage.setImageResource(R.drawable.set_score_3);
                break;
        }

        // The next set is prepared while the dialog is up, and the bar fills to 100 over 5000 ms
        // to show the wait.
        prepareNextSet();
        ObjectAnimator.ofInt(nextSetProgress, "progress", 100).setDuration(5000L).start();
    }

    public void sendRandomKey(){
        Random randomGenerator = new Random();

        // Each key character is a random lowercase letter, 'a' plus 0..25.
        char key1 = (char) (randomGenerator.nextInt(26)+'a');
        char key2 = (char) (randomGenerator.nextInt(26)+'a');
        char key3 = (char) (randomGenerator.nextInt(26)+'a');

        //0x46 = 70 = char 'F' (x46)
        keyPacket[0] = (byte) 'F';
        keyPacket[1] = (byte) key1;
        keyPacket[2] = (byte) key2;
        keyPacket[3] = (byte) key3;

        ownKey[0] = key1;
        ownKey[1] = key2;
        ownKey[2] = key3;

        // The message goes to opponentParticipant.getParticipantId() within matchId, so matchId and
        // opponentParticipant must be set before this is called.
        Task<Integer> response = apiClient.sendReliableMessage(keyPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
            @Override
            public void onRealTimeMessageSent(int statusCode, int tokenId, String matchId) {

            }
        });

        response.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer tokenId) {
            }
        });
    }

    public void setOpponentTurn() {
        TextView turnTimer = findViewById(R.id.textView_turnTimer);
        turnTimer.setText("Waiting for opponent ...");
        turnTimer.setTextColor(Color.WHITE);

        highlightBottomSide("OPPONENT");

        // Leaving the player's turn clears the flipSlotsActive flag.
        flipSlotsActive = false;

        for(int aSlot: fieldSlotIds) {
            ((ImageView)findViewById(aSlot)).setColorFilter(getResources().getColor(R.color.light_trans));
        }

        for(int cSlot: handSlotIds) {
            ((ImageView)findViewById(cSlot)).setColorFilter(getResources().getColor(R.color.light_trans));
        }
        for(int image: opponentFieldSlotIds) {
            ((ImageView)findViewById(image)).setColorFilter(null);
        }

        for(int emptySlot: opponentHandSlotIds) {
            ((ImageView)findViewById(emptySlot)).setColorFilter(null);
        }
        // Removing the listeners, and not only restyling, keeps end-turn and stand from firing
        // while the opponent plays.
        endTurnButton.setOnClickListener(null);
        endTurnButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
        standButton.setOnClickListener(null);
        standButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
    }

    public void drawPlayerCard() {
        turnPlayerName = localParticipant.getDisplayName();
        // The card is drawn from the front of the deck; an empty deck throws here.
        BaseCard drawnCard = dealer.getDeck().get(0);
        dealer.getDeck().remove(0);
        int cardValue = drawnCard.getNumber();
        //Then add to the list
        playerCards.add(drawnCard);

        //Resolve the green card image for the drawn value
        String resName = "@drawable/green_card_" + cardValue + "_75_percent";
        int resID = getResources().getIdentifier(resName, null, getPackageName());
        ImageView card;
        // Both branches pick index size-1; the n-th card drawn lands in fieldSlotIds[n-1], so
        // more cards than slots throws.
        if (playerCards.size()==1)
            card = findViewById(fieldSlotIds[0]);
        else
            card = findViewById(fieldSlotIds[playerCards.size()-1]);

        card.setImageResource(resID);
        //Add the drawn value to the player's score
        playerSetScore += cardValue;

        playerScoreView.setText("" + playerSetScore);

        // While cardValueLocked is false, lastDrawnValue follows the latest drawn value, and that
        // value is what special cards ending in '2' send plus 100.
        if (!cardValueLocked) {
            lastDrawnValue = cardValue;
        }
    }

    /**
     * Rebuilds the opponent's hand from a message: pairs of a type byte and a value byte, read
     * from offset 1. It resets moveCount and the list, so each call reflects only this message.
     * The hand is then redrawn, the score summed and the turn counter advanced.
     */
    public void parseCards (byte[]cards){
        moveCount = 0;
        opponentFieldCards.clear();
        // Slot index for setCardImage. It advances once per pair, even for an unrecognised type
        // byte, so slots stay aligned with positions in the message.
        int index = 0;
        // Each card is a type byte followed by a value byte, starting at index 1
        for (int i = 1; i + 1 < cards.length && index < opponentFieldSlotIds.length; i+=2) {
            // A type byte with no case adds no card but still uses a slot index.
            switch (cards[i]){

                case 103:
                    // The value byte is read as a character and appended to a name. A character
                    // with no case adds nothing. The "_0" case yields a value of 10, not 0.
                    switch ("green_card_"+(char)cards[i+1]) {
                        case "green_card_0":
                            opponentFieldCards.add(new GreenCard(10));
                            break;
                        case "green_card_1":
                            opponentFieldCards.add(new GreenCard(1));

                            break;
                        case "green_card_2":
                            opponentFieldCards.add(new GreenCard(2));

                            break;
                        case "green_card_3":
                            opponentFieldCards.add(new GreenCard(3));

                            break;
                        case "green_card_4":
                            opponentFieldCards.add(new GreenCard(4));

                            break;
                        case "green_card_5":
                            opponentFieldCards.add(new GreenCard(5));

                            break;
                        case "green_card_6":
                            opponentFieldCards.add(new GreenCard(6));

                            break;
                        case "green_card_7":
                            opponentFieldCards.add(new GreenCard(7));

                            break;
                        case "green_card_8":
                            opponentFieldCards.add(new GreenCard(8));

                            break;
                        case "green_card_9":
                            opponentFieldCards.add(new GreenCard(9));

                            break;
                    }
                    // Green cards do not increment moveCount and are not drawn here, unlike every
                    // other type.
                    break;
                case 98:
                    String blueName;
                    // The composed name is passed to setCardImage even when no case matched and no
                    // card was added.
                    switch (blueName = "blue_card_"+(char)cards[i+1]) {
                        case "blue_card_1":
                            opponentFieldCards.add(new BlueCard(1,getString(R.string.card_description_blue,1)));

                            break;
                        case "blue_card_2":
                            opponentFieldCards.add(new BlueCard(2,getString(R.string.card_description_blue,2)));

                            break;
                        case "blue_card_3":
                            opponentFieldCards.add(new BlueCard(3,getString(R.string.card_description_blue,3)));

                            break;
                        case "blue_card_4":
                            opponentFieldCards.add(new BlueCard(4,getString(R.string.card_description_blue,4)));

                            break;
                        case "blue_card_5":
                            opponentFieldCards.add(new BlueCard(5,getString(R.string.card_description_blue,5)));

                            break;
                        case "blue_card_6":
                            opponentFieldCards.add(new BlueCard(6,getString(R.string.card_description_blue,6)));

                            break;
                    }
                    moveCount++;
                    setCardImage("blue",getOpponentCardDesign(0), blueName, index, cards[i+1]);

                    break;
                case 114:
                    String redName;
                    switch (redName = "red_card_"+(char)cards[i+1]) {
                        case "red_card_1":
                            opponentFieldCards.add(new NegativeCard(-1,getString(R.string.card_description_red,1)));

                            break;
                        case "red_card_2":
                            opponentFieldCards.add(new NegativeCard(-2,getString(R.string.card_description_red,2)));

                            break;
                        case "red_card_3":
                            opponentFieldCards.add(new NegativeCard(-3,getString(R.string.card_description_red,3)));

                            break;
                        case "red_card_4":
                            opponentFieldCards.add(new NegativeCard(-4,getString(R.string.card_description_red,4)));

                            break;
                        case "red_card_5":
                            opponentFieldCards.add(new NegativeCard(-5,getString(R.string.card_description_red,5)));

                            break;
                        case "red_card_6":
                            opponentFieldCards.add(new NegativeCard(-6,getString(R.string.card_description_red,6)));

                            break;
                    }
                    moveCount++;
                    setCardImage ("red", getOpponentCardDesign(1), redName, index, cards[i+1]);



                    break;
                case 112:
                    // Starts as the _3 name because the two value-3 cases below never set it.
                    String redBlueName = "red_blue_card_3";
                    PlusMinusCard redBlueCard;
                    int cardValue;
                    // 49 through 54 give +1 to +6, and 59 through 64 give -1 to -6. The same card
                    // object is built for both signs; only .getNumber() differs. Any other byte falls to
                    // -6.
                    switch (cards[i+1]) {
                        case 49:
                            redBlueCard = new PlusMinusCard(1, getString(R.string.card_description_red_blue,1));
                            redBlueCard.setNumber(1);
                            cardValue = 1;
                            redBlueName = "red_blue_card_1";
                            break;
                        case 50:
                            redBlueCard = new PlusMinusCard(2,getString(R.string.card_description_red_blue,2));
                            redBlueCard.setNumber(2);
                            cardValue = 2;
                            redBlueName = "red_blue_card_2";
                            break;
                        case 51:
                            redBlueCard = new PlusMinusCard(3,getString(R.string.card_description_red_blue,3));
                            redBlueCard.setNumber(3);
                            cardValue = 3;
                            break;
                        case 52:
                            redBlueCard = new PlusMinusCard(4,getString(R.string.card_description_red_blue,4));
                            redBlueCard.setNumber(4);
                            redBlueName = "red_blue_card_4";
                            cardValue = 4;
                            break;
                        case 53:
                            redBlueCard = new PlusMinusCard(5,getString(R.string.card_description_red_blue,5));
                            redBlueCard.setNumber(5);
                            redBlueName = "red_blue_card_5";
                            cardValue = 5;
                            break;
                        case 54:
                            redBlueCard = new PlusMinusCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.setNumber(6);
                            cardValue = 6;
                            redBlueName = "red_blue_card_6";
                            break;
                        case 59:
                            redBlueCard = new PlusMinusCard(1, getString(R.string.card_description_red_blue,1));
                            cardValue = -1;
                            redBlueCard.setNumber(-1);
                            redBlueName = "red_blue_card_1";
                            break;
                        case 60:
                            redBlueCard = new PlusMinusCard(2,getString(R.string.card_description_red_blue,2));
                            cardValue = -2;
                            redBlueCard.setNumber(-2);
                            redBlueName = "red_blue_card_2";
                            break;
                        case 61:
                            redBlueCard = new PlusMinusCard(3,getString(R.string.card_description_red_blue,3));
                            cardValue = -3;
                            redBlueCard.setNumber(-3);
                            break;
                        case 62:
                            redBlueCard = new PlusMinusCard(4,getString(R.string.card_description_red_blue,4));
                            cardValue = -4;
                            redBlueCard.setNumber(-4);
                            redBlueName = "red_blue_card_4";
                            break;
                        case 63:
                            redBlueCard = new PlusMinusCard(5,getString(R.string.card_description_red_blue,5));
                            cardValue = -5;
                            redBlueCard.setNumber(-5);
                            redBlueName = "red_blue_card_5";
                            break;
                        case 64:
                            redBlueCard = new PlusMinusCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.setNumber(-6);
                            redBlueName = "red_blue_card_6";
                            cardValue = -6;
                            break;
                        default:
                            redBlueCard = new PlusMinusCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.setNumber(-6);
                            redBlueName = "red_blue_card_6";
                            cardValue = -6;
                            break;
                    }
                    opponentFieldCards.add(redBlueCard);
                    moveCount++;
                    // cardValue is narrowed to a byte, which holds -6..6 without loss.
                    setCardImage ("red_blue", getOpponentCardDesign(2), redBlueName, index, (byte) cardValue);



                    break;
                case 111:

                    String goldName = "gold_card_5";

                    // Above 100 the byte carries value + 100. For example, 103 gives a value of 3.
                    // This branch adds a GoldCard(2) and draws nothing here; it is drawn in the
                    // pass below.
                    if(cards[i+1]>100){
                        // Values above 100 carry the card's value offset by 100
                        int sign = cards[i + 1] - 100;
                        GoldCard goldCard = new GoldCard(2, getString(R.string.card_description_gold_2));
                        goldCard.setNumber(sign);
                        opponentFieldCards.add(goldCard);
                        getOpponentCardDesign(3);


                    }else {
                        // Starts as the raw byte. Only the default case keeps it, so there the raw
                        // byte, not a signed value, reaches setCardImage.
                        byte sign = cards[i+1];
                        switch (cards[i + 1]) {
                            case 59:
                                GoldCard goldCard1 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard1.setNumber(-1);
                                opponentFieldCards.add(goldCard1);
                                goldName = "gold_card_1";
                                sign = -1;

                                break;
                            case 49:
                                GoldCard goldCard2 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard2.setNumber(1);
                                opponentFieldCards.add(goldCard2);
                                goldName = "gold_card_1";
                                sign = 1;

                                break;
                            case 50:
                                GoldCard goldCard3 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard3.setNumber(2);
                                opponentFieldCards.add(goldCard3);
                                goldName = "gold_card_1";
                                sign = 2;

                                break;
                            case 60:
                                GoldCard goldCard4 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard4.setNumber(-2);
                                opponentFieldCards.add(goldCard4);
                                goldName = "gold_card_1";
                                sign = -2;

                                break;
                            case 89:
                                GoldCard goldCard5 = new GoldCard(5, getString(R.string.card_description_gold_5));
                                goldCard5.setNumber(-1);
                                opponentFieldCards.add(goldCard5);
                                // The two GoldCard(5) cases set opponentUsedTieCard as well as
                                // adding the card. The default case does not.
                                opponentUsedTieCard = true;
                                sign = -1;

                                break;
                            case 79:
                                GoldCard goldCard6 = new GoldCard(5, getString(R.string.card_description_gold_5));
                                goldCard6.setNumber(1);
                                opponentFieldCards.add(goldCard6);
                                opponentUsedTieCard = true;
                                sign = 1;

                                break;
                            default:
                                // Gold 3 and gold 4 send their own variant character ('3' or '4');
                                // the image is named after it and the card of that variant is added
                                // with its number left as constructed (0).
                                goldName = "gold_card_" + (char) cards[i + 1];
                                if (cards[i + 1] == '3') {
                                    opponentFieldCards.add(new GoldCard(3, getString(R.string.card_description_gold_3)));
                                } else {
                                    opponentFieldCards.add(new GoldCard(4, getString(R.string.card_description_gold_4)));
                                }
                                break;

                        }

                        setCardImage ("gold", getOpponentCardDesign(3), goldName, index, sign);
                    }
                    moveCount++;

                    break;
            }
            index++;
        }

        int cardSum = 0;
        // Second pass: redraws every parsed card and totals the hand. Every index here is below
        // opponentFieldSlotIds.length, because parsing adds at most one card per slot and stops at that
        // length.
        for (int i = 0; i <opponentFieldCards.size() ; i++) {
            if (opponentFieldCards.get(i) instanceof PlusMinusCard){
                if (opponentFieldCards.get(i).getNumber() == -1) {
                    // drawableName is a field. A value with no matching branch leaves the name
                    // from the previous card, or from an earlier call, in place.
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n1";
                }else if (opponentFieldCards.get(i).getNumber() == 1){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p1";
                }else if (opponentFieldCards.get(i).getNumber() == -2){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n2";
                }else if (opponentFieldCards.get(i).getNumber() == 2){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p2";
                }else if (opponentFieldCards.get(i).getNumber() == -3){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n3";
                }else if (opponentFieldCards.get(i).getNumber() == 3){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p3";
                }else if (opponentFieldCards.get(i).getNumber() == -4){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n4";
                }else if (opponentFieldCards.get(i).getNumber() == 4){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p4";
                }else if (opponentFieldCards.get(i).getNumber() == -5){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n5";
                }else if (opponentFieldCards.get(i).getNumber() == 5){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p5";
                }else if (opponentFieldCards.get(i).getNumber() == -6){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n6";
                }else if (opponentFieldCards.get(i).getNumber() == 6){
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p6";
                }
                // getIdentifier returns 0 when no drawable has that name.
                int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());


                ImageView imageView = findViewById(opponentFieldSlotIds[i]);
                imageView.setImageResource(imageResource);

                setCardImage ("red_blue", getOpponentCardDesign(2), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());
            }else {
                // Gold cards are told apart by image name rather than by type. gold_card_1 has ±1 and
                // ±2 images, and gold_card_5 has only ±1. Any other gold name uses the plain
                // _75_percent image below.
                if (opponentFieldCards.get(i).getImageName().equals("gold_card_1")) {
                    switch (opponentFieldCards.get(i).getNumber()) {
                        case 1:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p1";
                            break;
                        case 2:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p2";
                            break;
                        case -1:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n1";

                            break;
                        case -2:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n2";

                            break;
                    }
                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());

                    ImageView imageView = findViewById(opponentFieldSlotIds[i]);
                    imageView.setImageResource(imageResource);

                    setCardImage ("gold", getOpponentCardDesign(3), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());
                }else if (opponentFieldCards.get(i).getImageName().equals("gold_card_5")){
                    switch (opponentFieldCards.get(i).getNumber()) {
                        case 1:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_p1";
                            break;

                        case -1:
                            drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_n1";

                            break;

                    }
                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
                    ImageView imageView = findViewById(opponentFieldSlotIds[i]);
                    imageView.setImageResource(imageResource);

                    setCardImage ("gold", getOpponentCardDesign(3), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());

                } else {

                    // Card types other than red_blue, gold_card_1 and gold_card_5 share one image
                    // per name, whatever the sign.
                    drawableName = "@drawable/" + opponentFieldCards.get(i).getImageName() + "_75_percent";

                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
                    // Retrieve the ImageView and set the new drawable
                    ImageView imageView = findViewById(opponentFieldSlotIds[i]);
                    imageView.setImageResource(imageResource);

                    // Green cards match none of these checks, so they get the image but no
                    // setCardImage call.
                    if (opponentFieldCards.get(i) instanceof BlueCard) {
                        setCardImage ("blue", getOpponentCardDesign(0), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());
                    }else if (opponentFieldCards.get(i) instanceof NegativeCard) {

                        setCardImage ("red", getOpponentCardDesign(1), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());
                    }else if (opponentFieldCards.get(i) instanceof GoldCard) {
                        setCardImage ("gold", getOpponentCardDesign(3), opponentFieldCards.get(i).getImageName(), i, opponentFieldCards.get(i).getNumber());
                    }
                }

            }
            // Running total. opponentSetScore ends as the sum of all card values. An empty hand
            // gives 0.
            cardSum += opponentFieldCards.get(i).getNumber();
            opponentSetScore = cardSum;
        }
        opponentScoreView.setText(Integer.toString(opponentSetScore));


        // Counts non-green cards. opponentSideCardCount holds the count seen on earlier calls, so the
        // difference is the number of newly played cards. For example, with 3 non-green cards now
        // and opponentSideCardCount at 1, the difference is 2 and opponentSideCardCount becomes 3.
        int opponentTurnsInRound = 0;

        for (int i = 0; i <opponentFieldCards.size(); i++) {
            if (!(opponentFieldCards.get(i) instanceof GreenCard)){
                opponentTurnsInRound++;
            }
        }

        opponentTurnsInRound = opponentTurnsInRound - opponentSideCardCount;
        // Updated before the clamp, so opponentSideCardCount records every new card even though the turn
        // advances by at most one.
        opponentSideCardCount += opponentTurnsInRound;


        // Caps the turn advance at one per message. A smaller hand than last time gives a negative
        // difference, which lowers opponentHandCardsUsed.
        if(opponentTurnsInRound>1) {
            opponentTurnsInRound = 1;
        }

        opponentHandCardsUsed+=opponentTurnsInRound;

        // Marks the first opponentHandCardsUsed slots as empty, capped at the array length so the index
        // stays in bounds.
        for (int i=0;i<Math.min(opponentHandCardsUsed, opponentHandSlotIds.length);i++) {
            ImageView imageView = findViewById(opponentHandSlotIds[i]);
            imageView.setImageResource(R.drawable.card_slot_empty_25b);
        }
    }

    /**
     * Puts the local player on turn: starts a 31000 ms turn timer, highlights the bottom side,
     * clears the filter on active and card slots, dims the card image and empty slots, then
     * rebinds the end-turn and stand buttons for this turn.
     */
    public void setupTurnUi() {
        isMyTurn = true;
        updateTurnTimer(31000L);
        highlightBottomSide("MINE");
        // The flip-slot pass below runs only while this flag is true. It is set just above, so
        // that pass always runs here.
        flipSlotsActive = true;
        for (int id : fieldSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(null);
        }

        for (int id : handSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(null);
        }

        for (int id : opponentFieldSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(getResources().getColor(R.color.light_trans));
        }

        for (int id : opponentHandSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(getResources().getColor(R.color.light_trans));
        }

        // Flip slots stay active only for flippable hand cards; the others are greyed out
        if (flipSlotsActive)
            for (int i = 0; i < handCards.size(); i++) {
                // A card counts as flippable when it is a PlusMinusCard or one of the two named
                // gold cards. A value of 99 excludes it even when it is flippable.
                if (handCards.get(i).getNumber() != 99 && (handCards.get(i) instanceof PlusMinusCard || handCards.get(i).getImageName().equals("gold_card_1") || handCards.get(i).getImageName().equals("gold_card_5"))) {
                    // Only hand positions 0 to 3 have flip slots, so a flippable card at index 4
                    // or above gets no listener.
                    switch (i) {
                        case 0:
                            ImageView imageViewSlot1 = findViewById(R.id.imageView_flip_value_slot_1);
                            setSlotClickListener(imageViewSlot1, 0);
                            break;
                        case 1:
                            ImageView imageViewSlot2 = findViewById(R.id.imageView_flip_value_slot_2);
                            setSlotClickListener(imageViewSlot2, 1);
                            break;
                        case 2:
                            ImageView imageViewSlot3 = findViewById(R.id.imageView_flip_value_slot_3);
                            setSlotClickListener(imageViewSlot3, 2);
                            break;
                        case 3:
                            ImageView imageViewSlot4 = findViewById(R.id.imageView_flip_value_slot_4);
                            setSlotClickListener(imageViewSlot4, 3);
                            break;
                    }
                } else {
                    ImageView imageView = null;
                    switch (i) {
                        case 0:
                            imageView = findViewById(R.id.imageView_flip_value_slot_1);
                            break;
                        case 1:
                            imageView = findViewById(R.id.imageView_flip_value_slot_2);
                            break;
                        case 2:
                            imageView = findViewById(R.id.imageView_flip_value_slot_3);
                            break;
                        case 3:
                            imageView = findViewById(R.id.imageView_flip_value_slot_4);
                            break;
                        // Indexes above 3 have no slot to grey out. Continuing here keeps the
                        // greying step from running on a null view.
                        default:
                            continue;
                    }
                    imageView.setImageResource(R.drawable.flip_value_grey);
                    imageView.setOnClickListener(null);
                }
            }
        isGameStarted = false;
        endTurnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total above 20 is a bust. For example, 21 ends the set as an opponent win
                // after the BUST move has been sent.
                if (playerSetScore > 20) {
                    turnPlayerName = opponentParticipant.getDisplayName();
                    isMyTurn = false;
                    buildPacket("BUST");
                    showStatus(getString(R.string.multiplayer_game_you_busted), R.color.dark_gold);
                    // Every branch follows the same order: buildPacket builds lastPacket, then the
                    // packet is sent to the other participant, and the set only resolves in the
                    // send-success callback. Calling buildPacket after this line would send the
                    // previous packet instead.
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                            // The round is reset before showSetResultDialog, so the set result is
                            // applied to a cleared round.
                            setOpponentTurn();
                            explanationText = "Explanation:\n Your set score was over 20. You busted.";
                            showSetResultDialog("OPPONENT_WIN");
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                } else if (isStanding) {
                    turnPlayerName = localParticipant.getDisplayName();
                    isMyTurn = true;
                    updateTurnTimer(31000L);
                    // Nine field cards without busting wins the set outright. The return keeps the
                    // plain END move from being sent as well.
                    if (playerCards.size() == 9) {
                        buildPacket("9_CARD_WIN");
                        Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                            @Override
                            public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                            }
                        });
                        OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                            @Override
                            public void onSuccess(Integer tokenId) {
                                setOpponentTurn();
                                explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                                showSetResultDialog("PLAYER_WIN");
                            }
                        };
                        sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                        return;
                    }
                    buildPacket("END");
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                    // drawPlayerCard runs right after the send is queued, not in the callback, so it
                    // does not wait for the send to succeed.
                    drawPlayerCard();
                    isGameStarted = false;
                } else if (playerCards.size() == 9) {
                    buildPacket("9_CARD_WIN");
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                            setOpponentTurn();
                            explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                            showSetResultDialog("PLAYER_WIN");
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                } else {
                    // The turn is handed to the opponent before the END packet goes out. The
                    // status text only changes once the send succeeds.
                    isMyTurn = false;
                    buildPacket("END");
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                            setOpponentTurn();
                            showStatus(getString(R.string.multiplayer_game_opponents_turn_title), R.color.alpha_red);
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                }
            }
        });
        endTurnButton.setBackgroundResource(R.drawable.roundedbutton_blue);
        standButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Standing always ends this player's turn, so the turn name switches to the
                // opponent participant and hasStood is set before any branch is taken.
                turnPlayerName = opponentParticipant.getDisplayName();
                isMyTurn = false;
                hasStood = true;
                highlightTopSide("ME");

                // Unlike the end-turn path, a bust here calls showSetResultDialog immediately and does
                // not wait for the send. The callback only resets the round.
                if (playerSetScore > 20) {
                    explanationText = "Explanation:\n Your set score was over 20. You busted.";
                    showSetResultDialog("OPPONENT_WIN");
                    buildPacket("BUST");
                    showStatus(getString(R.string.multiplayer_game_you_busted), R.color.dark_gold);
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                            setOpponentTurn();
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                } else {
                    if (isStanding) {
                        // When both players stand, nine cards wins outright. Otherwise
                        // decideWinner runs, and the STAND packet is still sent afterwards.
                        if (playerCards.size() == 9) {
                            buildPacket("9_CARD_WIN");
                            Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                                @Override
                                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                                }
                            });
                            OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                                @Override
                                public void onSuccess(Integer tokenId) {
                                    setOpponentTurn();
                                    explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                                    showSetResultDialog("PLAYER_WIN");
                                }
                            };
                            sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                            return;
                        }
                        decideWinner();

                    }
                    // This packet is sent in both the single-stand case and the both-stand case.
                    buildPacket("STAND");
                    Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    OnSuccessListener<Integer> onSent = new OnSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer tokenId) {
                            setOpponentTurn();
                            // The waiting status only shows when the opponent is not standing.
                            // When both players stand, the set was already resolved by
                            // decideWinner.
                            if (!isStanding) {
                                showStatus(getString(R.string.multiplayer_game_opponents_turn_you_are_standing_title), R.color.alpha_red);
                            }
                        }
                    };
                    sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                }
            }
        });
        standButton.setBackgroundResource(R.drawable.roundedbutton_blue);
    }

    /**
     * Does nothing when there is no active match. Otherwise it leaves the room with the pending
     * request's configuration. The completion listener clears matchId and roomConfig whether
     * the leave succeeds or fails.
     */
    public void leaveMatch() {
        if (matchId != null) {

            // The room update callback of the pending request is told when the room is left.
            Task<Void> leaveTask = apiClient.leave(roomConfig, matchId);
            OnCompleteListener<Void> complete = new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> result) {
                    matchId = null;
                    roomConfig = null;
                }
            };
            leaveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, complete);
            // The timer is cancelled straight away instead of in the completion listener, so it
            // stops even while the leave calls are still pending.
            if (turnTimer != null) {
                turnTimer.cancel();
            }
        }
    }

    /**
     * The clients are rebuilt only when the account object changes, and the check compares by
     * reference. The invitation listener and the invite lookup below run on every call.
     */
    public final void onAccountReady(GoogleSignInAccount account) {
        if (signedInAccount != account) {
            signedInAccount = account;
            // Each Play Games client rejects a null account, so a null account stops at the first
            // one.
            apiClient = Games.getRealTimeMultiplayerClient(this, account);
            invitationClient = Games.getInvitationsClient(this, account);
            PlayersClient playersClient = Games.getPlayersClient(this, account);
            Task<Player> playerTask = playersClient.getCurrentPlayer();
            OnSuccessListener<Player> playerListener = new OnSuccessListener<Player>() {
                @Override
                public void onSuccess(Player player) {
                    // playerId is filled in asynchronously, so it stays unset until this lookup
                    // succeeds.
                    playerId = player.getPlayerId();
                }
            };
            playerTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, playerListener);
            OnFailureListener playerFailureListener = createTaskListener();
            playerTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, playerFailureListener);
        }

        // Uses invitationClient, which is only assigned inside the branch above. If the first call
        // arrives with the same account that is already stored, this client can still be null.
        invitationClient.registerInvitationCallback(invitationListener);

        Task<Bundle> hintTask = Games.getGamesClient(this, account).getActivationHint();
        OnSuccessListener<Bundle> hintListener = new OnSuccessListener<Bundle>() {
            @Override
            public void onSuccess(Bundle bundle) {
                // The bundle and its invitation can both be absent when the app was not opened
                // from an invitation. Only a non-null invitation id is accepted.
                if (bundle != null) {
                    Invitation invitation = bundle.getParcelable("invitation");
                    if (invitation != null && invitation.getInvitationId() != null) {
                        acceptInvite(invitation.getInvitationId());
                    }
                }
            }
        };
        hintTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, hintListener);

        OnFailureListener hintFailureListener = createTaskListener();
        hintTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, hintFailureListener);
    }

	/**
	 * Only the "2&4" and "3&6" combos are handled, and any other operator changes nothing but
	 * still refreshes the score view.
	 */
	public void applyCardCombo(String operator) {
		// Flips the sign of every hand card matching the combo and adjusts the score accordingly
		switch (operator) {
			case "2&4":
				for (int i = 0; i < playerCards.size(); i++) {
					// Each card is matched by its face value, so a +2 becomes -2 and the reverse,
					// and a card already flipped to the other sign flips back on a later call.
					if (playerCards.get(i).getNumber() == 2) {
						playerCards.set(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
						// Hand index i is taken to line up with fieldSlotIds[i], so fieldSlotIds
						// must have at least as many entries as playerCards.
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_2_75_percent);
						// The score moves by twice the card value because the card's old
						// contribution is removed and its negated value is added, e.g. a +2
						// turning into -2 changes the total by -4.
						playerSetScore += -4;
					} else if (playerCards.get(i).getNumber() == 4) {
						playerCards.set(i, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_4_75_percent);
						
						playerSetScore += -8;
					} else if (playerCards.get(i).getNumber() == -2) {
						playerCards.set(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_2_75_percent);
						
						playerSetScore += 4;
					} else if (playerCards.get(i).getNumber() == -4) {
						playerCards.set(i, new BlueCard(4, getString(R.string.card_description_blue, 4)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_4_75_percent);
						
						playerSetScore += 8;
					}
				}
				break;
			case "3&6":
				for (int i = 0; i < playerCards.size(); i++) {
					if (playerCards.get(i).getNumber() == 3) {
						playerCards.set(i, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_3_75_percent);
						
						playerSetScore += -6;
					} else if (playerCards.get(i).getNumber() == 6) {
						playerCards.set(i, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_6_75_percent);
						
						playerSetScore += -12;
					} else if (playerCards.get(i).getNumber() == -3) {
						playerCards.set(i, new BlueCard(3, getString(R.string.card_description_blue, 3)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_3_75_percent);
						
						playerSetScore += 6;
					} else if (playerCards.get(i).getNumber() == -6) {
						playerCards.set(i, new BlueCard(6, getString(R.string.card_description_blue, 6)));
						ImageView cardSlotImageView = findViewById(fieldSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_6_75_percent);
						
						playerSetScore += 12;
					}
				}
				break;
		}
		
		playerScoreView.setText("" + playerSetScore);
	}
	
	public void sendCardDesigns() {
		// Message layout: 'D' followed by one code character per selected card design
		byte[] cardCodes = new byte[5];
		cardCodes[0] = 'D';
		selectedCardDesigns = loadStringList("selected_card_designs");
		// On the first run nothing is saved yet, so four empty entries are stored and read back so
		// that every slot is sent as the default '_' code.
		if (selectedCardDesigns.size() == 0) {
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			saveStringList("selected_card_designs", selectedCardDesigns);
			selectedCardDesigns = loadStringList("selected_card_designs");
		}
		// A design name with no case below leaves its byte at 0, and any slot beyond the list's
		// size is also sent as 0.
		for (int i = 0; i < selectedCardDesigns.size(); i++) {
			switch (selectedCardDesigns.get(i)) {
				case "":
					cardCodes[i + 1] = '_';
					break;
				case "_barcode":
					cardCodes[i + 1] = 'b';
					break;
				case "_darkside":
					cardCodes[i + 1] = 'd';
					break;
				case "_goldenheart":
					cardCodes[i + 1] = 'g';
					break;
				case "_organic":
					cardCodes[i + 1] = 'o';
					break;
				case "_lightning":
					cardCodes[i + 1] = 'i';
					break;
				case "_matrix":
					cardCodes[i + 1] = 'a';
					break;
				case "_plaid":
					cardCodes[i + 1] = 'p';
					break;
				case "_skyline":
					cardCodes[i + 1] = 'k';
					break;
				case "_lightside":
					cardCodes[i + 1] = 'l';
					break;
				case "_scales":
					cardCodes[i + 1] = 's';
					break;
				case "_metal":
					cardCodes[i + 1] = 'e';
					break;
				case "_wooden":
					cardCodes[i + 1] = 'w';
					break;
				case "_xmas":
					cardCodes[i + 1] = 'x';
					break;
				case "_molten":
					cardCodes[i + 1] = 'm';
					break;
			}
		}
		Task<Integer> sendReliableMessageTask = apiClient.sendReliableMessage(cardCodes, matchId, opponentParticipant.getParticipantId(), new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
					@Override
					public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
						// Delivery result is ignored
					}
				})
		;
		OnSuccessListener sentListener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object result) {
				// Send result is ignored
			}
		};
		sendReliableMessageTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, sentListener);
	}
	
	public void startIntentTask(Room room) {
		// Integer.MAX_VALUE is passed as the minimum number of connected participants, so the
		// waiting room waits for every participant of the room.
		Task intentTask = apiClient.getWaitingRoomIntent(room, Integer.MAX_VALUE);
		OnSuccessListener intentListener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object result) {
				Intent intent = (Intent) result;
				// This flag is set before the new screen is launched, which marks that leaving
				// this activity is an intended move to another screen.
				traversingActivities = true;
				// Request code 10002 identifies this result when it comes back to the activity.
				startActivityForResult(intent, RC_WAITING_ROOM);
			}
		};
		intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, intentListener);
		// Failures of the intent task go to the listener from createTaskListener, while successes go
		// to intentListener.
		OnFailureListener failureListener = createTaskListener();
		intentTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
	}

    public void setUpGame() {
        dealer = new Dealer();
        // Each set starts from turn zero with a new board; the starting player is the one chosen
        // on the first-player screen (currentPlayerName).
        opponentHandCardsUsed = 0;

        setContentView(R.layout.multiplayer_game_activity);

        final TextView localPlayerNameText = findViewById(R.id.textView_myName);
        final TextView remotePlayerNameText = findViewById(R.id.textView_opponentName);
        playerScoreView = findViewById(R.id.textView_player_score);
        opponentScoreView = findViewById(R.id.textView_opponent_score);
        cardsLayout_local = findViewById(R.id.LinearLayout_mySide);
        cardsLayout_remote = findViewById(R.id.LinearLayout_oppSide);

        surrenderButton = findViewById(R.id.button_surrender);
        surrenderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show dialog asking the user to confirm the surrender
                final Dialog dialog = new Dialog(Multiplayer_Test_Activity.this);
                dialog.setContentView(R.layout.multiplayer_surrender_dialog);
                // Set up the confirm button
                Button confirmSurrender = dialog.findViewById(R.id.button_confirmSurrender);
                confirmSurrender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss dialog
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        explanationText = "Explanation:\nYou surrendered the match.";
                        // The match is ended locally first. buildPacket must then have filled
                        // lastPacket, since that packet is what gets sent to the opponent on the
                        // next call.
                        showGameOverDialog("DEFEAT");
                        buildPacket("SURRENDER");
                        // The completion callbacks are empty, so surrender is not retried or
                        // reported if sending fails.
                        Task<Integer> sendTask = apiClient.sendReliableMessage(lastPacket,
                                matchId, opponentParticipant.getParticipantId(),
                                new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                                    @Override
                                    public void onRealTimeMessageSent(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        OnSuccessListener<Integer> onSent = //
                                new OnSuccessListener<Integer>()
                                {
                                    @Override
                                    public void onSuccess(Integer result) {
                                    }
                                };
                        sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                    }
                });

                // Set up the cancel button
                Button cancelSurrender = dialog.findViewById(R.id.button_cancelSurrender);
                cancelSurrender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss dialog
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

                // Show dialog
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        });
        tauntButton = findViewById(R.id.button_taunt);
        tauntButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taunt message: 'T' followed by a letter for the chosen taunt
                final byte[] data = new byte[2];
                data[0] = 'T';
                // Show the taunt menu
                final Dialog dialog = new Dialog(Multiplayer_Test_Activity.this);
                dialog.setContentView(R.layout.taunt_menu_dialog);
                // Set up the first taunt
                TextView taunt_button1 = dialog.findViewById(R.id.textView_taunt1);
                taunt_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 'a', 'b' and 'c' select the first, second and third taunt respectively.
                        data[1] = 'a';
                        Task<Integer> sendTask = apiClient.sendReliableMessage(data,
                                matchId, opponentParticipant.getParticipantId(),
                                new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                                    @Override
                                    public void onRealTimeMessageSent(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        OnSuccessListener<Integer> onSent =//
                                new OnSuccessListener<Integer>()
                                {
                                    @Override
                                    public void onSuccess(Integer result) {
                                        // The toast and dismissal happen only once the send task
                                        // delivers a result, so the dialog stays open until then.
                                        Toast.makeText(Multiplayer_Test_Activity.this,
                                                "You taunted the opponent!",
                                                Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                        sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                    }
                });
                TextView taunt_button2 = dialog.findViewById(R.id.textView_taunt2);
                taunt_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data[1] = 'b';
                        Task<Integer> sendTask = apiClient.sendReliableMessage(data,
                                matchId, opponentParticipant.getParticipantId(),
                                new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                                    @Override
                                    public void onRealTimeMessageSent(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        OnSuccessListener<Integer> onSent =//
                                new OnSuccessListener<Integer>()
                                {
                                    @Override
                                    public void onSuccess(Integer result) {
                                        Toast.makeText(Multiplayer_Test_Activity.this,
                                                "You taunted the opponent!",
                                                Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                        sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                    }
                });
                // Set up the third taunt
                TextView taunt_button3 = dialog.findViewById(R.id.textView_taunt3);
                taunt_button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data[1] = 'c';
                        Task<Integer> sendTask = apiClient.sendReliableMessage(data,
                                matchId, opponentParticipant.getParticipantId(),
                                new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                                    @Override
                                    public void onRealTimeMessageSent(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        OnSuccessListener<Integer> onSent =//
                                new OnSuccessListener<Integer>()
                                {
                                    @Override
                                    public void onSuccess(Integer result) {
                                        Toast.makeText(Multiplayer_Test_Activity.this,
                                                "You taunted the opponent!",
                                                Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                        sendTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSent);
                    }
                });
                // Set up the exit button
                Button cancelTaunt = dialog.findViewById(R.id.button_exit);
                cancelTaunt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss dialog
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                // Show dialog
                dialog.show();
            }
        });
        endTurnButton = findViewById(R.id.button_endTurn);
        standButton = findViewById(R.id.button_stand);

        // localParticipant and opponentParticipant must be set before setUpGame runs, or these calls
        // throw.
        localPlayerNameText.setText(localParticipant.getDisplayName());
        remotePlayerNameText.setText(opponentParticipant.getDisplayName());

        statusText = findViewById(R.id.textView_turnTitle);

        // Both lists are recreated, so calling setUpGame again discards any earlier hand and side
        // deck.
        sideDeckCards = new ArrayList<>();
        handCards = new ArrayList<>();

        String[] sideDeckStringArray = getIntent().getExtras().
                getStringArray("SIDE_DECK_STRING_ARRAY");
        // Entries that match no case are silently skipped, so the side deck can end up shorter
        // than the array. getStringArray returns null when the extra is absent, and the loop would
        // then throw.
        for (String sideDeckStr : sideDeckStringArray) {
            switch (sideDeckStr) {
                case "gold_card_1":
                    sideDeckCards.add(new GoldCard( 1,
                            (getString(R.string.card_description_gold_1))));
                    break;
                case "gold_card_2":
                    sideDeckCards.add(new GoldCard( 2,
                            (getString(R.string.card_description_gold_2))));
                    break;
                case "gold_card_3":
                    sideDeckCards.add(new GoldCard( 3,
                            (getString(R.string.card_description_gold_3))));
                    break;
                case "gold_card_4":
                    sideDeckCards.add(new GoldCard( 4,
                            (getString(R.string.card_description_gold_4))));
                    break;
                case "gold_card_5":
                    sideDeckCards.add(new GoldCard( 5,
                            (getString(R.string.card_description_gold_5))));
                    break;
                case "red_card_1":
                    sideDeckCards.add(new NegativeCard(-1,
                            (getString(R.string.card_description_red, 1))));
                    break;
                case "red_card_2":
                    sideDeckCards.add(new NegativeCard(-2,
                            (getString(R.string.card_description_red, 2))));
                    break;
                case "red_card_3":
                    sideDeckCards.add(new NegativeCard(-3,
                            (getString(R.string.card_description_red, 3))));
                    break;
                case "red_card_4":
                    sideDeckCards.add(new NegativeCard(-4,
                            (getString(R.string.card_description_red, 4))));
                    break;
                case "red_card_5":
                    sideDeckCards.add(new NegativeCard(-5,
                            (getString(R.string.card_description_red, 5))));
                    break;
                case "red_card_6":
                    sideDeckCards.add(new NegativeCard(-6,
                            (getString(R.string.card_description_red, 6))));
                    break;
                case "blue_card_1":
                    sideDeckCards.add(new BlueCard( 1,
                            (getString(R.string.card_description_blue, 1))));
                    break;
                case "blue_card_2":
                    sideDeckCards.add(new BlueCard( 2,
                            (getString(R.string.card_description_blue, 2))));
                    break;
                case "blue_card_3":
                    sideDeckCards.add(new BlueCard( 3,
                            (getString(R.string.card_description_blue, 3))));
                    break;
                case "blue_card_4":
                    sideDeckCards.add(new BlueCard( 4,
                            (getString(R.string.card_description_blue, 4))));
                    break;
                case "blue_card_5":
                    sideDeckCards.add(new BlueCard( 5,
                            (getString(R.string.card_description_blue, 5))));
                    break;
                case "blue_card_6":
                    sideDeckCards.add(new BlueCard( 6,
                            (getString(R.string.card_description_blue, 6))));
                    break;
                case "red_blue_card_1":
                    sideDeckCards.add(new PlusMinusCard( 1, //
                            (getString(R.string.card_description_red_blue, 1))));
                    break;
                case "red_blue_card_2":
                    sideDeckCards.add(new PlusMinusCard( 2, //
                            (getString(R.string.card_description_red_blue, 2))));
                    break;
                case "red_blue_card_3":
                    sideDeckCards.add(new PlusMinusCard( 3, //
                            (getString(R.string.card_description_red_blue, 3))));
                    break;
                case "red_blue_card_4":
                    sideDeckCards.add(new PlusMinusCard( 4, //
                            (getString(R.string.card_description_red_blue, 4))));
                    break;
                case "red_blue_card_5":
                    sideDeckCards.add(new PlusMinusCard( 5, //
                            (getString(R.string.card_description_red_blue, 5))));
                    break;
                case "red_blue_card_6":
                    sideDeckCards.add(new PlusMinusCard( 6, //
                            (getString(R.string.card_description_red_blue, 6))));
                    break;
            }
        }
        // Draw up to four random cards from the side deck into the hand
        int random;
        // Moves up to four distinct cards from the side deck into the hand. Each pick removes the
        // card from the side deck, so no card is drawn twice. A deck of 10 cards leaves 6 in the
        // side deck and 4 in the hand. A deck of 2 cards leaves the hand with 2 and an empty side
        // deck. An empty deck leaves the hand empty.
        while (sideDeckCards.size() > 0 && handCards.size() < 4) {
            // The index is bounded by the current side deck size, which shrinks after each
            // removal, so get and remove below always hit a valid element.
            random = new Random().nextInt(sideDeckCards.size());
            handCards.add(sideDeckCards.get(random));
            // Removal by int index must follow the get, since removing first would shift the list
            // and a different card would be added.
            sideDeckCards.remove(random);
        }

        // Slot i of the hand is drawn into the view handSlotIds[i]. handSlotIds must therefore
        // hold at least as many ids as the hand can have cards, which is four.
        for (int i = 0; i < handCards.size(); i++) {
            // The drawable is looked up by name, so every card's imageName needs a matching
            // resource ending in "_75_percent". getIdentifier returns 0 when none exists.
            int resId = getResources().getIdentifier(
                    "@drawable/" + handCards.get(i).getImageName() + "_75_percent",
                    null, getPackageName());
            ImageView img = findViewById(handSlotIds[i]);
            img.setImageResource(resId);
        }
        selectedCardDesigns = loadStringList("selected_card_designs");
        // With no saved designs, four empty entries are stored, one per card colour slot 0 to 3
        // used by refreshCardImage below. The list is then reloaded so it matches what was
        // persisted.
        if (selectedCardDesigns.size() == 0) {
            selectedCardDesigns.add("");
            selectedCardDesigns.add("");
            selectedCardDesigns.add("");
            selectedCardDesigns.add("");
            saveStringList("selected_card_designs", selectedCardDesigns);
            selectedCardDesigns = loadStringList("selected_card_designs");
        }
        // Blue card
        refreshCardImage("blue", 0);
        // Red card
        refreshCardImage("red", 1);
        // Red Blue card
        refreshCardImage("red_blue", 2);
        // Gold card
        refreshCardImage("gold", 3);

        // Click listeners are bound by hand index, so the index must stay aligned with handCards
        // order. Views beyond the hand size get no listener.
        for (int i = 0; i < handCards.size(); i++) {
            ImageView card = findViewById(
                    handSlotIds[i]);
            card.setOnClickListener(new OnlineHandCardClickListener(this, i));
        }

        // The turn timer runs from the first turn on; updateTurnTimer needs this before its first
        // call.
        turnTimerRunning = true;

        // Show whose turn it is and set up the controls accordingly
        if (currentPlayerName.equals(localParticipant.getDisplayName())) {
            showStatus(getString(R.string.multiplayer_game_your_turn_title), R.color.alpha_green);
            setupTurnUi();
            drawPlayerCard();
            // otherPlayerName holds the display name of whoever does not move next: the
            // opponent here, the local player in the else branch.
            otherPlayerName = opponentParticipant.getDisplayName();
        } else {
            showStatus(getString(R.string.multiplayer_game_opponents_turn_title), R.color.alpha_red);
            setOpponentTurn();
            otherPlayerName = localParticipant.getDisplayName();
        }
        TextView turnTimerText = findViewById(R.id.textView_turnTimer);
        // The flag is set after the turn UI is configured. turnTimerText is looked up here but not
        // otherwise used in this method.
        matchStarted = true;
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // Sign-in result. On failure both Play Games clients are cleared, so later button taps
        // that call apiClient or invitationClient need a new successful sign-in first.
        if (request == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {

                GoogleSignInAccount account = task.getResult(ApiException.class);
                onAccountReady(account);
            } catch (ApiException apiException) {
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
                    autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
                }

                //Builds the room configuration with the invited players
                RoomConfig.Builder builder = RoomConfig.builder(roomListener);
                // The room builder rejects a missing invitee list, so a result without a "players"
                // extra stops here and does not build a room with no invitees.
                builder.addPlayersToInvite(invitees);
                builder.setOnMessageReceivedListener(messageListener);
                builder.setRoomStatusUpdateCallback(matchListener);
                builder.setAutoMatchCriteria(autoMatchCriteria);

                //Creates the room
                RoomConfig roomRequest = builder.build();
                // The room request is kept in roomConfig, so the same request can be referred
                // to after the room callbacks arrive.
                roomConfig = roomRequest;
                //Connects to the game room
                apiClient.create(roomRequest);
            }
        } else if (request == RC_SEE_INVITATION) {
            // Returning from user viewing their invitations
            if (response == RESULT_OK) {
                // The invitation chosen in the inbox comes back as a parcelable extra. A null
                // invitation, such as a cancelled pick, is ignored.
                Invitation invitation = data.getExtras()
                        .getParcelable("invitation");
                if (invitation != null) {
                    String invitationId = invitation.getInvitationId();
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
                sendRandomKey();
            } else if (response == 10005) {
                // Result code 10005 ends the match without touching the buttons, while a plain
                // cancel below also restores the menu that Quick Play hid.
                leaveMatch();
            }
            else if(response == RESULT_CANCELED){
                // This undoes the hiding done by Quick Play, so the menu is usable again after the
                // player backs out of the waiting room.
                progressBar.setVisibility(View.GONE);
                quickPlayButton.setVisibility(View.VISIBLE);
                inviteButton.setVisibility(View.VISIBLE);
                viewInviteButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.VISIBLE);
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
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // The builder copies the default options, so the shared default options object is never
        // changed.
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(defaultOptions).build());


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
        opponentFieldCards = new ArrayList<>();


        // These arrays hold nine field slots for each side and four hand and flip slots. Code that
        // indexes them must keep within those sizes.
        fieldSlotIds = new int[]{R.id.imageView_field_slot_1, R.id.imageView_field_slot_2,
                R.id.imageView_field_slot_3, R.id.imageView_field_slot_4, R.id.imageView_field_slot_5,
                R.id.imageView_field_slot_6, R.id.imageView_field_slot_7, R.id.imageView_field_slot_8,
                R.id.imageView_field_slot_9};

        opponentFieldSlotIds = new int[]{R.id.imageView_opponent_field_slot_1, R.id.imageView_opponent_field_slot_2,
                R.id.imageView_opponent_field_slot_3, R.id.imageView_opponent_field_slot_4,
                R.id.imageView_opponent_field_slot_5, R.id.imageView_opponent_field_slot_6,
                R.id.imageView_opponent_field_slot_7, R.id.imageView_opponent_field_slot_8,
                R.id.imageView_opponent_field_slot_9};

        handSlotIds = new int[]{R.id.imageView_player_hand_slot_1, R.id.imageView_player_hand_slot_2,
                R.id.imageView_player_hand_slot_3, R.id.imageView_player_hand_slot_4};

        flipSlotIds = new int[]{R.id.imageView_flip_value_slot_1, R.id.imageView_flip_value_slot_2,
                R.id.imageView_flip_value_slot_3, R.id.imageView_flip_value_slot_4};

        opponentHandSlotIds = new int[]{R.id.imageView_opponent_hand_slot_1, R.id.imageView_opponent_hand_slot_2,
                R.id.imageView_opponent_hand_slot_3, R.id.imageView_opponent_hand_slot_4};

        //Fills char array
        ownKey[0] = 'Z';
        ownKey[1] = 'Z';
        ownKey[2] = 'Z';

        exitButton = findViewById(R.id.button_exitMulti);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // traversingActivities is set before leaving, so this screen's lifecycle code can
                // tell a move to another screen apart from the app going to the background.
                traversingActivities = true;
                Intent intent = new Intent(Multiplayer_Test_Activity.this, Mode_Selection_Activity.class);
                intent.putExtras(buildMusicState());
                startActivity(intent);
            }
        });


        quickPlayButton = findViewById(R.id.button_quickplay);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connectivity is checked only once, in onCreate. The three button handlers reuse this
        // snapshot, so a connection lost or gained later is not noticed until the activity is
        // recreated.
        boolean isOnline = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        quickPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {
                        //Remove buttons from view
                        progressBar.setVisibility(View.VISIBLE);
                        quickPlayButton.setVisibility(View.GONE);
                        inviteButton.setVisibility(View.GONE);
                        viewInviteButton.setVisibility(View.GONE);
                        exitButton.setVisibility(View.GONE);

                        //Provides values to put into arguments to be sent to the automatch screen
                        int minAutoMatchPlayers = 1;
                        int maxAutoMatchPlayers = 1;

                        //Builds automatch criteria
                        Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);

                        //Builds the room configuration for Quick Play
                        RoomConfig.Builder builder = RoomConfig.builder(roomListener);
                        builder.setOnMessageReceivedListener(messageListener);
                        builder.setRoomStatusUpdateCallback(matchListener);
                        builder.setAutoMatchCriteria(autoMatchCriteria);

                        RoomConfig matchRequest = builder.build();

                        roomConfig = matchRequest;
                        apiClient.create(matchRequest);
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

        inviteButton = findViewById(R.id.button_invite);
        inviteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {
                        // The player picker allows exactly one opponent. Its intent arrives in the
                        // success callback and is launched with RC_SELECT_PLAYERS, and failures go
                        // to the listener from createTaskListener.
                        Task task = apiClient.getSelectOpponentsIntent(1, 1, true);

                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                Intent intent = (Intent) o;
                                traversingActivities = true;
                                startActivityForResult(intent, RC_SELECT_PLAYERS);
                            }
                        });
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, createTaskListener());
                    } else {
                        Toast.makeText(Multiplayer_Test_Activity.this, "A stable internet connection is required for multiplayer. Verify your internet connection and try again later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Multiplayer_Test_Activity.this, "You must sign in to Google Play Services before playing multiplayer modes. Sign in to Google Play and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewInviteButton = findViewById(R.id.button_viewInvite);
        viewInviteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSignedIn(Multiplayer_Test_Activity.this)) {
                    if (isOnline) {

                        // All compound drawables are cleared from the View Invite button when it
                        // is tapped.
                        viewInviteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        Task task = invitationClient.getInvitationInboxIntent();

                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                traversingActivities = true;
                                Intent intent = (Intent) o;
                                startActivityForResult(intent, RC_SEE_INVITATION);
                            }
                        });
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, createTaskListener());
                    } else {
                        Toast.makeText(Multiplayer_Test_Activity.this, "A stable internet connection is required for multiplayer. Verify your internet connection and try again later.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Multiplayer_Test_Activity.this, "You must sign in to Google Play Services before playing multiplayer modes. Sign in to Google Play and try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Unbinding is tried only when the shared music service reference is set. Any exception
        // from unbindService is swallowed, so destroy still finishes if the connection was never
        // bound here.
        if(musicPlayer != null){
            try {
                unbindService(serviceConnection);
            }catch (Exception e){
                //Service may not be bound
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Cleared on every resume, so any later pause is seen as a fresh leave of this screen.
        this.traversingActivities = false;

        // Music resumes only when it was paused by this activity and is not playing or stopped
        // by the player (inviteSent is never set). The flags are updated
        // together so a second resume does not restart playback.
        if ((this.musicPaused) && (!this.inviteSent) && (!this.musicPlaying) && (!this.connecting))
        {
            musicPlayer.play();
            this.musicPaused = false;
            this.musicPlaying = true;
        }

        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(this);

        ArrayList gsoScopes = gso.getScopes();
        Scope[] scopes = (Scope[])gsoScopes.toArray(new Scope[gsoScopes.size()]);

        boolean hasGamesScopes;
        if (lastAccount == null)
        {
            hasGamesScopes = false;
        }
        else
        {
            HashSet neededScopes = new HashSet<>();
            Collections.addAll(neededScopes, scopes);

            // The last account is reused only when its granted scopes include every scope in the
            // default options; a subset forces the silent sign-in path below, and a null account
            // always does.
            hasGamesScopes = (new HashSet<>(lastAccount.getGrantedScopes()).containsAll(neededScopes));
        }

        if (hasGamesScopes)
        {
            this.onAccountReady(lastAccount);
        }
        else
        {
            // no usable account yet: sign in silently, the result goes to SignInSuccessListener
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this, gso);

            // the listener is dropped again when this activity stops
            signInClient.silentSignIn().addOnSuccessListener(this, new SignInSuccessListener(this));
        }
    }

    public void acceptInvite(String invitationId)
    {
        Toast.makeText(this, "Accepting Game Invite...", Toast.LENGTH_SHORT).show();

        // All three listeners are set on the builder before the request is built, so messages and
        // match updates arriving right after the join are delivered.
        RoomConfig.Builder builder = RoomConfig.builder(this.roomListener);

        builder.setInvitationIdToAccept(invitationId);
        builder.setOnMessageReceivedListener(messageListener);

        builder.setRoomStatusUpdateCallback(matchListener);

        RoomConfig req = builder.build();

        // The built request is kept so that it can be reached after this method returns.
        roomConfig = req;


        // The join takes this request with its callbacks, so the room callbacks are tied to this
        // join.
        Task join = apiClient.join(req);

        OnSuccessListener acceptedListener = new OnSuccessListener()
        {
            @Override
            public void onSuccess(Object o)
            {
                Toast.makeText(Multiplayer_Test_Activity.this, "Game Invitation Accepted!", Toast.LENGTH_SHORT).show();
            }
        };

        // This toast shows only on success; a failed join has no callback here and shows nothing
        // beyond the first toast.
        join.addOnSuccessListener(TaskExecutors.MAIN_THREAD, acceptedListener);
    }

    /**
     * cardDesignId indexes selectedCardDesigns, cardSlot indexes both handCards and handSlotIds,
     * and each rotation step moves the chosen design's image list right by one. Example: images
     * [A, B, C] with rotationCount 1 become [C, A, B] and C is shown; rotationCount 3 shows A
     * again, since the result repeats every list length.
     */
    public void applyCardRotation(int cardDesignId, int cardSlot, int rotationCount)
    {
        int designIndex = -1;

        String designName = selectedCardDesigns.get(cardDesignId);

        switch (designName)
        {
            case "_xmas":
                designIndex = 13;
                break;
            case "_matrix":
                designIndex = 10;
                break;
            case "_plaid":
                designIndex = 11;
                break;
            case "_lightning":
                designIndex = 9;
                break;
            case "_molten":
                designIndex = 0;
                break;
            case "_wooden":
                designIndex = 1;
                break;
            case "_scales":
                designIndex = 2;
                break;
            case "_organic":
                designIndex = 3;
                break;
            case "_metal":
                designIndex = 4;
                break;
            case "_lightside":
                designIndex = 5;
                break;
            case "_darkside":
                designIndex = 6;
                break;
            case "_goldenheart":
                designIndex = 7;
                break;
            case "_barcode":
                designIndex = 8;
                break;
            case "_skyline":
                designIndex = 12;
                break;
        }

        // Stays 999 when the design code matches no case, in which case no image is changed but
        // setSlotScore still receives 999.
        int drawableId = 999;

        switch (designIndex)
        {
            case 0:
                // The image array is copied into a list so it can be rotated; the card's own array
                // keeps its order.
                int[] gidList = handCards.get(cardSlot).getMoltenImages();

                ArrayList<Integer> gidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int gi: gidList)
                        {
                            add(gi);
                        }
                    }
                };

                // A negative or zero rotationCount leaves the order as is, so the first image is
                // shown.
                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(gidJavaList, 1);
                }

                // Throws if the design's image array is empty, because the head of the list is
                // read.
                drawableId = gidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 1:
                int[] widList = handCards.get(cardSlot).getWoodenImages();

                ArrayList<Integer> widJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int wi: widList)
                        {
                            add(wi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(widJavaList, 1);
                }

                drawableId = widJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 2:
                int[] sidList = handCards.get(cardSlot).getScalesImages();

                ArrayList<Integer> sidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int si: sidList)
                        {
                            add(si);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(sidJavaList, 1);
                }

                drawableId = sidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 3:
                int[] oidList = handCards.get(cardSlot).getOrganicImages();

                ArrayList<Integer> oidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int oi: oidList)
                        {
                            add(oi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(oidJavaList, 1);
                }

                drawableId = oidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 4:
                int[] midList = handCards.get(cardSlot).getMetalImages();

                ArrayList<Integer> midJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int mi: midList)
                        {
                            add(mi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(midJavaList, 1);
                }

                drawableId = midJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 5:
                int[] lidList = handCards.get(cardSlot).getLightsideImages();

                ArrayList<Integer> lidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int li: lidList)
                        {
                            add(li);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(lidJavaList, 1);
                }

                drawableId = lidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 6:
                int[] didList = handCards.get(cardSlot).getDarksideImages();

                ArrayList<Integer> didJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int di: didList)
                        {
                            add(di);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(didJavaList, 1);
                }

                drawableId = didJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 7:
                int[] ghidList = handCards.get(cardSlot).getGoldenheartImages();

                ArrayList<Integer> ghidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int ghi: ghidList)
                        {
                            add(ghi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(ghidJavaList, 1);
                }

                drawableId = ghidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 8:
                int[] bidList = handCards.get(cardSlot).getBarcodeImages();

                ArrayList<Integer> bidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int bi: bidList)
                        {
                            add(bi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(bidJavaList, 1);
                }

                drawableId = bidJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 9:
                int[] lightIdList = handCards.get(cardSlot).getLightningImages();

                ArrayList<Integer> lightIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int lighti: lightIdList)
                        {
                            add(lighti);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(lightIdJavaList, 1);
                }

                drawableId = lightIdJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 10:
                int[] matIdList = handCards.get(cardSlot).getMatrixImages();

                ArrayList<Integer> matIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int mati: matIdList)
                        {
                            add(mati);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(matIdJavaList, 1);
                }

                drawableId = matIdJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 11:
                int[] checkerIdList = handCards.get(cardSlot).getPlaidImages();

                ArrayList<Integer> checkerIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int checkeri: checkerIdList)
                        {
                            add(checkeri);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(checkerIdJavaList, 1);
                }

                drawableId = checkerIdJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 12:
                int[] skylineIdList = handCards.get(cardSlot).getSkylineImages();

                ArrayList<Integer> skylineIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int skylinei: skylineIdList)
                        {
                            add(skylinei);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(skylineIdJavaList, 1);
                }

                drawableId = skylineIdJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 13:
                int[] xmasidList = handCards.get(cardSlot).getXmasImages();

                ArrayList<Integer> xmasIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int xmasi: xmasidList)
                        {
                            add(xmasi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(xmasIdJavaList, 1);
                }

                drawableId = xmasIdJavaList.get(0);
                ((ImageView)findViewById(handSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
        }


        // Runs for every call, including an unknown design, so the score update always follows the
        // attempt.
        this.setSlotScore(cardSlot, drawableId);
    }

    /**
     * name must already be lower case, since only the card name is lowered before comparing. Every
     * card with that name is updated, so duplicate names each get their image and score refreshed.
     */
    public void refreshCardImage(String name, int slot)
    {
        // The design is picked by the slot argument once, and then used for every matching card
        // regardless of that card's own position.
        String designCode = selectedCardDesigns.get(slot);

        for (int i = 0;i < handCards.size();i++)
        {
            if (handCards.get(i).getColor().toString().toLowerCase().equals(name))
            {
                // The shown image is the one at the same position as the card's current value in
                // its values list, so every design's image array must be ordered like values.
                // Example: values [1, 2, 3] with value 2 gives index 1 and the second image.
                int valueIndex = handCards.get(i).getValues().indexOf(handCards.get(i).getNumber());

                // Stays 999 when the design code matches no case; the image is then left as is and
                // setSlotScore receives 999.
                int drawableResource = 999;

                int designSwitch = -1;

                switch (designCode)
                {
                    case "_xmas":
                        designSwitch = 13;
                        break;
                    case "_matrix":
                        designSwitch = 10;
                        break;
                    case "":
                        designSwitch = 14;
                        break;
                    case "_plaid":
                        designSwitch = 11;
                        break;
                    case "_lightning":
                        designSwitch = 9;
                        break;
                    case "_molten":
                        designSwitch = 0;
                        break;
                    case "_wooden":
                        designSwitch = 1;
                        break;
                    case "_scales":
                        designSwitch = 2;
                        break;
                    case "_organic":
                        designSwitch = 3;
                        break;
                    case "_metal":
                        designSwitch = 4;
                        break;
                    case "_lightside":
                        designSwitch = 5;
                        break;
                    case "_darkside":
                        designSwitch = 6;
                        break;
                    case "_goldenheart":
                        designSwitch = 7;
                        break;
                    case "_barcode":
                        designSwitch = 8;
                        break;
                    case "_skyline":
                        designSwitch = 12;
                        break;
                }

                switch (designSwitch)
                {
                    case 0:
                        drawableResource = handCards.get(i).getMoltenImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 1:
                        drawableResource = handCards.get(i).getWoodenImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 2:
                        drawableResource = handCards.get(i).getScalesImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 3:
                        drawableResource = handCards.get(i).getOrganicImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 4:
                        drawableResource = handCards.get(i).getMetalImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 5:
                        drawableResource = handCards.get(i).getLightsideImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 6:
                        drawableResource = handCards.get(i).getDarksideImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 7:
                        drawableResource = handCards.get(i).getGoldenheartImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 8:
                        drawableResource = handCards.get(i).getBarcodeImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 9:
                        drawableResource = handCards.get(i).getLightningImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 10:
                        drawableResource = handCards.get(i).getMatrixImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 11:
                        drawableResource = handCards.get(i).getPlaidImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 12:
                        drawableResource = handCards.get(i).getSkylineImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 13:
                        drawableResource = handCards.get(i).getXmasImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 14:
                        drawableResource = handCards.get(i).getPlainImages()[valueIndex];
                        ((ImageView)findViewById(handSlotIds[i])).setImageResource(drawableResource);
                        break;
                }

                // Called once per matching card, after its image is set.
                setSlotScore(i, drawableResource);
            }
        }
    }

	/**
	 * Ties on score go to whoever alone played a Tie gold-card. If both or neither played one, the
	 * set is a tie.
	 */
	public void decideWinner() {
		if (this.playerSetScore > this.opponentSetScore) {
			// player wins
			this.explanationText = "Explanation:\nYour set score was closer to 20 than your opponent's.";
			showSetResultDialog("PLAYER_WIN");

		} else if (playerSetScore < this.opponentSetScore){
			// opponent wins
			this.explanationText = "Explanation:\nYour opponent's set score was closer to 20 than yours.";
			showSetResultDialog("OPPONENT_WIN");
		} else {
			if (opponentUsedTieCard && playerUsedTieCard == false){
				// opponent wins due to gold card tie
				this.explanationText = "Explanation:\nYour opponent won the tie because of their Tie gold-card.";
				showSetResultDialog("OPPONENT_WIN");

			} else if (playerUsedTieCard && opponentUsedTieCard == false){
				// player wins due to gold card tie
				this.explanationText = "Explanation:\nYou won the tie because of your Tie gold-card.";
				showSetResultDialog("PLAYER_WIN");

			} else if (playerUsedTieCard && opponentUsedTieCard) {
				// true tie - both used tie gold cards
				this.explanationText = "Explanation:\nThe set is tied due to both players using their Tie gold-cards.";
				showSetResultDialog("TIE");

			} else {
				// true tie
				this.explanationText = "Explanation:\nThe set is tied due to both players having the same score.";
				showSetResultDialog("TIE");
			}
		}
	}


	public Bundle buildMusicState() {
		Bundle outState = new Bundle();
		outState.putBoolean("is_music_paused", musicPaused);
		outState.putBoolean("is_music_playing", musicPlaying);
		outState.putBoolean("is_music_paused_by_player", musicPausedByPlayer);
		outState.putBoolean("is_player_traversing_activities", traversingActivities);
		outState.putBoolean("is_music_stopped", musicStopped);
		outState.putBoolean("is_music_stopped_by_player", connecting);
		return outState;
	}


	public final OnFailureListener createTaskListener() {
		return new GameTaskListener(this);
	}


	/**
	 * Return the image currently shown for the given hand slot, or -1 for an unknown slot.
	 */
	public int getSlotImage(int index) {
		// -1 is returned for a slot outside 0..3; a known slot whose image list is still null
		// throws instead.
		int imageId = -1;
		switch(index) {
		case 0:
			imageId = this.slot0Images.get(0);
			break;

		case 1:
			imageId = this.slot1Images.get(0);
			break;

		case 2:
			imageId = this.slot2Images.get(0);
			break;

		case 3:
			imageId = this.slot3Images.get(0);
		}

		return imageId;
	}


	/**
	 * This reads from opponentCardDesigns, so i must be a valid index into that list.
	 */
	public String getOpponentCardDesign(int i) {
		return opponentCardDesigns.get(i);
	}


	/**
	 * A missing key gives an empty list. Malformed JSON also gives an empty list, or the elements
	 * parsed before the error.
	 */
	public ArrayList loadStringList(String key){
		String listString = preferences.getString(key, null);
		ArrayList output = new ArrayList();
		if(listString!= null){
			try {
				JSONArray array = new JSONArray(listString);
				for(int i = 0; i < array.length(); i++){
					output.add(array.optString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return output;
	}


	/**
	 * Slots outside 0..3 are ignored.
	 */
	public void setSlotScore(int slot, int score){
		if (slot == 0){
			this.slot0Score = score;
		} else if (slot == 1){
			this.slot1Score = score;
		} else if(slot == 2){
			this.slot2Score = score;
		} else if(slot == 3){
			this.slot3Score = score;
		}
	}


	public void setSlotClickListener(View card, final int slotId) {
		card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap cycles the card to its next value and image.
				switch(slotId) {
					case 0:
						if (slot0Values == null){
							slot0Values = new ArrayList<Integer>();
							// This keeps a reference to the card's own values list, not a copy, so
							// every rotate also reorders handCards.get(slotId).getValues().
							slot0Values = handCards.get(slotId).getValues();
							slot0FlipCount = 0;
						}
						// Rotating by 1 moves the last value to the front, so taps step backwards
						// through the list; with values [1, 2] the first tap shows 2, the next 1.
						Collections.rotate(slot0Values,1);
						handCards.get(slotId).setNumber(slot0Values.get(0));
						// Values and images rotate in step, so they stay matched only while both
						// lists have the same length.
						if (slot0Images == null){
							slot0Images = new ArrayList<Integer>();
							// Images are copied into a new list, unlike the values, so rotating
							// them leaves the card's plain images untouched.
							for (int item : handCards.get(slotId).getPlainImages()) {
								slot0Images.add(item);
							}
						}
						Collections.rotate(slot0Images,1);
						ImageView cardView = findViewById(handSlotIds[slotId]);
						cardView.setImageDrawable(getResources().getDrawable(slot0Images.get(0)));
						slot0FlipCount++;
						if (handCards.get(slotId) instanceof PlusMinusCard){
							// PlusMinusCard passes 2 and GoldCard passes 3; the flip count goes
							// along with it. Any other card type is never passed to
							// applyCardRotation.
							applyCardRotation(2,slotId,slot0FlipCount);
						} else if (handCards.get(slotId) instanceof GoldCard){
							applyCardRotation(3,slotId,slot0FlipCount);
						}
						break;

						case 1:
							if (slot1Values == null){
								slot1Values = new ArrayList<Integer>();
								slot1Values = handCards.get(slotId).getValues();
								slot1FlipCount = 0;
							}
							Collections.rotate(slot1Values,1);
							handCards.get(slotId).setNumber(slot1Values.get(0));
							if (slot1Images == null){
								slot1Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).getPlainImages()) {
									slot1Images.add(item);
								}
							}
							Collections.rotate(slot1Images,1);
							ImageView cardView1 = findViewById(handSlotIds[slotId]);
							cardView1.setImageDrawable(getResources().getDrawable(slot1Images.get(0)));
							slot1FlipCount++;
							if (handCards.get(slotId) instanceof PlusMinusCard){
								applyCardRotation(2,slotId,slot1FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot1FlipCount);
							}
							break;

						case 2:
							if (slot2Values == null){
								slot2Values = new ArrayList<Integer>();
								slot2Values = handCards.get(slotId).getValues();
								slot2FlipCount = 0;
							}
							Collections.rotate(slot2Values,1);
							handCards.get(slotId).setNumber(slot2Values.get(0));
							if (slot2Images == null){
								slot2Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).getPlainImages()) {
									slot2Images.add(item);
								}
							}
							Collections.rotate(slot2Images,1);
							ImageView cardView2 = findViewById(handSlotIds[slotId]);
							cardView2.setImageDrawable(getResources().getDrawable(slot2Images.get(0)));
							slot2FlipCount++;
							if (handCards.get(slotId) instanceof PlusMinusCard){
								applyCardRotation(2,slotId,slot2FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot2FlipCount);
							}
							break;

						case 3:
							if (slot3Values == null){
								slot3Values = new ArrayList<Integer>();
								slot3Values = handCards.get(slotId).getValues();
								slot3FlipCount = 0;
							}
							Collections.rotate(slot3Values,1);
							handCards.get(slotId).setNumber(slot3Values.get(0));
							if (slot3Images == null){
								slot3Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).getPlainImages()) {
									slot3Images.add(item);
								}
							}
							Collections.rotate(slot3Images,1);
							ImageView cardView3 = findViewById(handSlotIds[slotId]);
							cardView3.setImageDrawable(getResources().getDrawable(slot3Images.get(0)));
							slot3FlipCount++;
							if (handCards.get(slotId) instanceof PlusMinusCard){
								applyCardRotation(2,slotId,slot3FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot3FlipCount);
							}
							break;
				}
			}
		});
	}


	public void saveStringList(String key, ArrayList list) {
		JSONArray array = new JSONArray();
		this.preferencesEditor = preferences.edit();
		for (int i = 0; i < list.size(); i++) {
			array.put(list.get(i));
		}
		// An empty list is stored as null, so loadStringList reads it back as missing and returns
		// an empty list.
		if (!list.isEmpty()) {
			preferencesEditor.putString(key, array.toString());
		} else {
			preferencesEditor.putString(key, null);
		}
		// apply() writes in the background and does not report failure.
		this.preferencesEditor.apply();
	}


	public void showUnknownErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Unknown Error with game! Try again later!").setNeutralButton(android.R.string.ok, null);
		builder.create().show();
	}


	/**
	 * Count the turn time down once per second; when it runs out the local player stands.
	 */
	public void updateTurnTimer(long turnTimePassed){
		// Each call restarts the countdown from turnTimePassed, given in milliseconds, and drops
		// any tick still queued.
		if (turnTimerRunning) {
			remainingTurnTime = turnTimePassed;
			if (handler != null) {
				// Clearing the old handler first keeps two tick chains from running at once and
				// counting down twice as fast.
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (turnTimerRunning) {
						if (remainingTurnTime <= 0) {
							// At zero only the player whose name matches turnPlayerName stands.
							// No further tick is posted, so the timer stops here.
							if (turnPlayerName.equals(localParticipant.getDisplayName())) {
								standButton.performClick();
							}
						} else {
							// Each tick removes 1000 ms. From 30000 the display reads 29, then 28
							// and so on, and the text turns yellow at 20 and red at 10.
							remainingTurnTime = remainingTurnTime - 1000;
							TextView timerText = findViewById(R.id.textView_turnTimer);
							timerText.setText(new StringBuilder().append("Remaining Turn Time: ").append(remainingTurnTime / 1000).append(" Seconds").toString());
							if (remainingTurnTime <= 20000 && remainingTurnTime > 10000) {
								timerText.setTextColor(Color.YELLOW);
							} else if (remainingTurnTime <= 10000 && remainingTurnTime > 0) {
								timerText.setTextColor(getResources().getColor(R.color.rainbowDashRed));
							}
							// The tick re-posts itself, so it keeps running until turnTimerRunning
							// turns false or the time reaches zero.
							handler.postDelayed(this, 1000);
						}
					}
				}
			}, 1000);
		} else {
			// Here handler must not be null. setUpGame sets turnTimerRunning before the first
			// turn, so a timer has always started before this branch can run.
			handler.removeCallbacksAndMessages(null);
		}

	}


	public void startCountdown() {
		// This runs 5000 ms in total with a tick every 1000 ms.
		countDownTimer = new MatchCountDownTimer(this, 5000, 1000);
		countDownTimer.start();
	}


	public void highlightTopSide(String key) {
		LinearLayout myTopSide = findViewById(R.id.mySide_top);
		LinearLayout oppTopSide = findViewById(R.id.oppSide_top);
		// -1 means no known key; the default branch then clears both top highlights.
		byte c = -1;
		// The switch on hashCode() is the usual string-switch lowering: each case still checks
		// equals(), so a different key that shares the hash falls through to the default branch.
		switch(key.hashCode()) {
		case 2456:
			if(key.equals("ME")) {
				c = 0;
			}
			break;

		case 594596189:
			if(key.equals("OPPONENT")) {
				c = 1;
			}
		}

		switch(c) {
		case 0:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		case 1:
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		default:
			myTopSide.setBackgroundColor(0);
			oppTopSide.setBackgroundColor(0);
		}

	}


	public void highlightBottomSide(String key) {
		LinearLayout myTopSide = findViewById(R.id.mySide_bot);
		LinearLayout oppTopSide = findViewById(R.id.oppSide_hand);
		// Unlike highlightTopSide, an unknown key here changes neither background, so the previous
		// highlight stays.
		byte i = -1;
		switch(key.hashCode()) {
		case 2366547:
			if(key.equals("MINE")) {
				i = 0;
			}
			break;

		case 594596189:
			if(key.equals("OPPONENT")) {
				i = 1;
			}
		}

		switch(i) {
		case 0:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_green));
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		case 1:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_green));
		}

	}


	public void updateParticipants(Room room) {
		if(room != null) {
			// A null room keeps the previous participant list.
			this.participants = room.getParticipants();
		}

	}


	// STATUS-BAR UPDATES.
	public void showStatus(String message, int colorId) {
		statusText.setText(message);
		statusText.setBackgroundColor(getResources().getColor(colorId));
	}


	/**
	 * Left empty, so the back button cannot leave a running match.
	 */
	@Override
	public void onBackPressed() {
	}


	@Override
	public void onPause() {
		super.onPause();
		// Music keeps playing when the player moves between the app's own screens and pauses only
		// when the app goes to the background.
		if ( ! traversingActivities ) {
			if (musicPlaying) {
				// Pause music
				musicPlayer.pause(); //Background Music
				musicPaused = true;
				musicPlaying  = false;
			}
		}
	}


	@Override
	public void onStop() {
		super.onStop();
	}

    /**
     * Runs while the set result dialog shows: when its 5 s bar is full the dialog closes, and the
     * match ends once a side has won 3 sets. Otherwise both fields are cleared and the next set
     * starts with the player who did not start this one.
     */
    public void prepareNextSet() {
        new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                if (setResultDialog != null && setResultDialog.isShowing()) {
                    setResultDialog.dismiss();
                }
                // A match that already ended (surrender, lost connection) keeps its game-over dialog.
                if (gameOverDialog != null && gameOverDialog.isShowing()) {
                    return;
                }
                if (playerSetWins >= 3) {
                    showGameOverDialog("VICTORY");
                    return;
                }
                if (opponentSetWins >= 3) {
                    showGameOverDialog("DEFEAT");
                    return;
                }

                // The field cards and scores belong to one set; the hand cards used so far stay used.
                playerCards.clear();
                opponentFieldCards.clear();
                for (int slot : fieldSlotIds) {
                    ((ImageView) findViewById(slot)).setImageResource(R.drawable.card_slot_empty);
                }
                for (int slot : opponentFieldSlotIds) {
                    ((ImageView) findViewById(slot)).setImageResource(R.drawable.card_slot_empty);
                }
                playerSetScore = 0;
                opponentSetScore = 0;
                opponentSideCardCount = 0;
                playerScoreView.setText("0");
                opponentScoreView.setText("0");
                hasStood = false;
                isStanding = false;
                playerUsedTieCard = false;
                opponentUsedTieCard = false;
                highlightTopSide("NONE");
                dealer = new Dealer();

                // The starting player alternates: whoever did not start this set starts the next.
                String nextPlayerName = otherPlayerName;
                otherPlayerName = currentPlayerName;
                currentPlayerName = nextPlayerName;
                if (currentPlayerName.equals(localParticipant.getDisplayName())) {
                    showStatus(getString(R.string.multiplayer_game_your_turn_title), R.color.alpha_green);
                    setupTurnUi();
                    drawPlayerCard();
                } else {
                    isMyTurn = false;
                    showStatus(getString(R.string.multiplayer_game_opponents_turn_title), R.color.alpha_red);
                    setOpponentTurn();
                }
            }
        }.start();
    }

    /**
     * Versus screen countdown. When it ends, the first player is chosen from the two random keys of
     * the 'F' packets (the greater key starts; equal keys pick the first name) and sent to the
     * opponent as 'N', with byte 2 the first player's index in playerNames. Both devices hold
     * playerNames in the same order, so both choose the same player.
     */
    static class VersusCountdownTimer extends CountDownTimer {

        final Multiplayer_Test_Activity activity;
        final ObjectAnimator objectAnimator;
        final ProgressBar progressBar;
        final byte[] packet;

        VersusCountdownTimer(Multiplayer_Test_Activity activity, long millisInFuture, long countDownInterval,
                             ObjectAnimator objectAnimator, ProgressBar progressBar, byte[] packet) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.objectAnimator = objectAnimator;
            this.progressBar = progressBar;
            this.packet = packet;
        }

        @Override
        public void onTick(long millisUntilFinished) { }

        @Override
        public void onFinish() {
            objectAnimator.cancel();
            progressBar.setProgress(progressBar.getMax());

            // The own key is read now, so a key sent after the opponent's packet arrived counts.
            int comparison = String.valueOf(activity.ownKey).compareTo(new String(packet, 1, 3));
            int myIndex = activity.playerNames.indexOf(activity.localParticipant.getDisplayName());
            int firstPlayerIndex = 0;
            if (comparison > 0) {
                firstPlayerIndex = myIndex;
            } else if (comparison < 0) {
                firstPlayerIndex = 1 - myIndex;
            }

            byte[] firstTurn = new byte[3];
            firstTurn[0] = 'N';
            firstTurn[2] = (byte) firstPlayerIndex;
            activity.apiClient.sendReliableMessage(firstTurn, activity.matchId, activity.opponentParticipant.getParticipantId(),
                    new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
                        @Override
                        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                        }
                    });
        }
    }

    /**
     * Failure listener of the Play Games tasks: the failure is reported with the generic error
     * dialog.
     */
    static class GameTaskListener implements OnFailureListener {

        final Multiplayer_Test_Activity activity;

        GameTaskListener(Multiplayer_Test_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Exception e) {
            activity.showUnknownErrorDialog();
        }
    }

    /**
     * Silent sign-in result: the signed-in account is used as onResume uses a last account that
     * is still valid.
     */
    static class SignInSuccessListener implements OnSuccessListener<GoogleSignInAccount> {

        final Multiplayer_Test_Activity activity;

        SignInSuccessListener(Multiplayer_Test_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(GoogleSignInAccount account) {
            activity.onAccountReady(account);
        }
    }

    /**
     * Countdown of startCountdown; its ticks and end do nothing.
     */
    static class MatchCountDownTimer extends CountDownTimer {

        MatchCountDownTimer(Multiplayer_Test_Activity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { }

        @Override
        public void onFinish() { }
    }

    /**
     * Hand card tap: the card is shown in play_hand_card_dialog. Use plays it during the player's
     * own turn: the card joins the player's field in the next field slot with its current number
     * (gold 2 takes the value of the last drawn card, gold 3 and gold 4 flip the 2&4 and 3&6 field
     * cards, gold 5 wins a tied set), the score grows by that number and the hand slot is emptied;
     * the used hand card keeps number 99. Cancel closes the dialog.
     */
    static class OnlineHandCardClickListener implements View.OnClickListener {

        final Multiplayer_Test_Activity activity;
        final int slotIndex;

        OnlineHandCardClickListener(Multiplayer_Test_Activity activity, int slotIndex) {
            this.activity = activity;
            this.slotIndex = slotIndex;
        }

        @Override
        public void onClick(View v) {
            final BaseCard handCard = activity.handCards.get(slotIndex);
            final ImageView handSlot = (ImageView) v;
            final Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.play_hand_card_dialog);
            ((ImageView) dialog.findViewById(R.id.imageView_hand_card)).setImageDrawable(handSlot.getDrawable());
            ((TextView) dialog.findViewById(R.id.textView_card_special_text)).setText(handCard.getDescription());
            ((TextView) dialog.findViewById(R.id.textView_card_value)).setText("Card Value: " + handCard.getNumber());
            dialog.findViewById(R.id.button_useButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (activity.isMyTurn && activity.playerCards.size() < 9) {
                        useCard(handCard, handSlot);
                    }
                }
            });
            dialog.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        void useCard(BaseCard handCard, ImageView handSlot) {
            int number = handCard.getNumber();
            BaseCard playCard;
            switch (handCard.getColor()) {
                case BLUE:
                    playCard = new BlueCard(number, activity.getString(R.string.card_description_blue, number));
                    break;
                case RED:
                    playCard = new NegativeCard(number, activity.getString(R.string.card_description_red, -number));
                    break;
                case RED_BLUE:
                    playCard = new PlusMinusCard(Math.abs(number), activity.getString(R.string.card_description_red_blue, Math.abs(number)));
                    break;
                default:
                    String imageName = handCard.getImageName();
                    int variant = imageName.charAt(imageName.length() - 1) - '0';
                    playCard = new GoldCard(variant, handCard.getDescription());
                    if (variant == 2) {
                        number = activity.lastDrawnValue;
                        activity.cardValueLocked = true;
                    } else if (variant == 3) {
                        activity.applyCardCombo("2&4");
                    } else if (variant == 4) {
                        activity.applyCardCombo("3&6");
                    } else if (variant == 5) {
                        activity.playerUsedTieCard = true;
                    }
                    break;
            }
            playCard.setNumber(number);
            activity.playerCards.add(playCard);
            ImageView fieldSlot = activity.findViewById(activity.fieldSlotIds[activity.playerCards.size() - 1]);
            fieldSlot.setImageDrawable(handSlot.getDrawable());
            activity.playerSetScore += number;
            activity.playerScoreView.setText("" + activity.playerSetScore);

            handCard.setNumber(99);
            handSlot.setImageResource(R.drawable.card_slot_empty_25b);
            handSlot.setOnClickListener(null);
            ImageView flipSlot = activity.findViewById(activity.flipSlotIds[slotIndex]);
            flipSlot.setImageResource(R.drawable.flip_value_grey);
            flipSlot.setOnClickListener(null);
        }
    }

    /**
     * Looks up the drawable for a card in the given skin and shows it in the image view of the given slot.
     * Unknown skins or card values leave the view unchanged.
     */
    public void setCardImage(String cardType, String skinCode, String cardName, int slotIndex, int cardValue) {
        // Skin codes map to 0..13; the char literals '\b' through '\r' are just the numbers 8
        // through 13, so this is a plain index and not text.
        char skinIndex;
        // A null skinCode throws NullPointerException here, because a switch on a String calls
        // hashCode on it. Codes match case-sensitively and must be exactly one of these letters.
        switch (skinCode) {
            case "s":
                skinIndex = 0;
                break;
            case "o":
                skinIndex = 1;
                break;
            case "e":
                skinIndex = 2;
                break;
            case "l":
                skinIndex = 3;
                break;
            case "d":
                skinIndex = 4;
                break;
            case "g":
                skinIndex = 5;
                break;
            case "b":
                skinIndex = 6;
                break;
            case "i":
                skinIndex = 7;
                break;
            case "a":
                skinIndex = '\b';
                break;
            case "p":
                skinIndex = '\t';
                break;
            case "k":
                skinIndex = '\n';
                break;
            case "x":
                skinIndex = 11;
                break;
            case "w":
                skinIndex = '\f';
                break;
            case "m":
                skinIndex = '\r';
                break;
            default:
                // Any other code lands here. No branch below tests this value, so it falls through
                // to the final return and leaves the view unchanged.
                skinIndex = '\uffff';
                break;
        }
        // If a resource name has no matching drawable, getIdentifier returns 0 and this stays 0.
        // That 0 is then passed to setImageResource as it is.
        int drawableId = 0;
        // Each skin branch builds "@drawable/" + cardName + a value part + a skin suffix and
        // resolves it by name at run time. Renaming a drawable breaks the lookup with no compile
        // error. Example: skin "s", card "card", red_blue, value -3 gives
        // "@drawable/card_n3_scales".
        if (skinIndex == 0) {
            // This is passed to getIdentifier inside the name, which is why the defType argument
            // is null.
            String resourceType = "drawable";
            // cardName is tested before cardType, so gold_card_1 and gold_card_5 use their own
            // value rules even when cardType is "red_blue". A null cardName throws
            // NullPointerException here.
            if (cardName.equals("gold_card_1")) {
                // gold_card_1 has art only for -2, -1, 1 and 2. Negative values use "n" and
                // positive values use "p", so -2 becomes "_n2".
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    // Any other value for gold_card_1, including 0, returns without touching the
                    // view.
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                // gold_card_5 has art only for -1 and 1.
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    // Any other value for gold_card_5 returns without touching the view.
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                // The allowed range is -6..6 excluding 0. For example, 4 becomes "_p4" and -6
                // becomes "_n6".
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        // 0 and any value beyond ±6 return without updating the view.
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_scales");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 1) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_organic");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 2) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_metal");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 3) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_lightside");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 4) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_darkside");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 5) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_goldenheart");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 6) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_barcode");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 7) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_lightning");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\b') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_matrix");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\t') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_plaid");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\n') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_skyline");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 11) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_xmas");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex != '\f') {
            // Only skin 13 ("m") is handled inside; the unknown-code value reaches the return
            // below.
            if (skinIndex == '\r') {
                if (cardName.equals("gold_card_1")) {
                    if (cardValue == -2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == -1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else {
                        return;
                    }
                } else if (cardName.equals("gold_card_5")) {
                    if (cardValue == -1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else {
                        return;
                    }
                } else if (cardType.equals("red_blue")) {
                    switch (cardValue) {
                        case -6: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n6_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -5: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n5_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -4: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n4_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -3: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n3_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -2: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n2_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -1: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n1_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 1: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p1_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 2: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p2_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 3: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p3_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 4: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p4_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 5: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p5_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 6: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p6_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        default:
                            return;
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_75_percent_molten");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                }
            } else {
                // Reached for the default skin value only, so an unrecognised skin code changes
                // nothing.
                return;
            }
        } else if (cardName.equals("gold_card_1")) {
            if (cardValue == -2) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n2_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == -1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p2_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else {
                return;
            }
        } else if (cardName.equals("gold_card_5")) {
            if (cardValue == -1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else {
                return;
            }
        } else if (cardType.equals("red_blue")) {
            switch (cardValue) {
                case -6: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n6_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -5: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n5_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -4: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n4_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -3: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n3_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -2: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -1: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 1: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 2: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 3: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p3_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 4: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p4_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 5: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p5_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 6: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p6_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                default:
                    return;
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("@");
            sb.append("drawable");
            sb.append("/");
            sb.append(cardName);
            sb.append("_75_percent_wooden");
            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
        }
        ((ImageView) findViewById(this.opponentFieldSlotIds[slotIndex])).setImageResource(drawableId);
    }
}
