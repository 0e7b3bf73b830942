package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import b.g.b.b.h.m;
import b.g.b.b.h.p.i.e_2;
import b.g.b.b.h.p.i.f_2;
import b.g.b.b.h.p.i.g_2;
import b.g.b.b.h.p.i.i;
import pazaak.game.core.shared.logic.model.BoardRenderer;
import pazaak.game.core.shared.logic.model.Card;
import pazaak.game.core.shared.logic.model.ComputerPlayer;
import pazaak.game.core.shared.logic.model.GameClient;
import pazaak.game.core.shared.logic.model.VersusCountdownTimer;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.images.ImageManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Multiplayer_Test_Activity extends h {
    /**
     * Shared with the main menu through static fields, so both activities use the same client and
     * connection.
     */
    public static GameClient gameClient = Main_Menu_Activity.gameClient;
    public static ServiceConnection serviceConnection = Main_Menu_Activity.serviceConnection;
    public b.g.b.b.h.p.e_2 localParticipant;
    public LinearLayout mySideLayout;
    public b.g.b.b.h.p.e_2 gameSession;
    public LinearLayout bottomLayout;
    public Dialog waitingDialog;
    public Dialog disconnectDialog;
    public Button acceptButton;
    public Button surrenderButton;
    public Button flipButton;
    public Button tauntButton;
    public Button confirmButton;
    public Button actionButton;
    public List<String> playerNames;
    public TextView firstPlayerView;
    public TextView statusText;
    public ArrayList<Integer> playerHandValues;
    public ArrayList<Integer> playerFieldValues;
    public Button cancelButton;
    public ArrayList<Integer> playerSideValues;
    public Button extraButton;
    public ArrayList<Integer> opponentHandValues;
    public Button endSetButton;
    public ArrayList<Integer> opponentFieldValues;
    public Button standButton;
    public ArrayList<Integer> opponentSideValues;
    public int currentTurn;
    public ArrayList<Integer> playerHistoryValues;
    public int opponentScore;
    public ArrayList<Integer> opponentHistoryValues;
    public int playerScore;
    public int roundIndex;
    public int playerWins;
    public int playerLosses;
    public int opponentSetScore;
    public int cardSlots;
    public int lastRoundScore;
    public int handScore;
    public Handler handler;
    public ArrayList<String> selectedCardDesigns;
    public ArrayList<String> logMessages;
    public SharedPreferences preferences;
    public byte[] lastPacket;
    public SharedPreferences.Editor preferencesEditor;
    public ProgressBar progressBar;
    public ArrayList<Card> playerCards;
    public BoardRenderer boardRenderer;
    public ArrayList<Card> handCards;
    public ArrayList<Card> opponentCards;
    public ArrayList<Card> opponentHandCards;
    public ArrayList<Integer> deckValues;
    public String playerId;
    public int[] mainDeck;
    public int[] sideDeck;
    public int[] handSlots;
    public boolean isEndOfGame;
    public int[] playerFieldSlots;
    public boolean isOpponentsTurn;
    public int[] opponentFieldSlots;
    public boolean isPausedFromDialog;
    public boolean isPlayerFlipping;
    public boolean traversingActivities;
    public boolean isPlayerStanding;
    public f_2 pendingRequest;
    public TextView playerScoreView;
    public TextView opponentScoreView;
    public String matchId = null;
    public ArrayList<b.g.b.b.h.p.e_2> participants = null;
    public String currentPlayerId = null;
    public String hasPendingRequest = null;
    /**
     * Four-byte buffer for outgoing messages.
     */
    public byte[] messageBuffer = new byte[4];
    public char[] charBuffer = new char[3];
    public String currentPlayerName = "";
    public String playerDisplayName = "";
    public String opponentDisplayName = "";
    public GoogleSignInAccount signedInAccount = null;
    public m gamesClient = null;
    public b.g.b.b.h.f_2 accountClient = null;
    public int playerSetsWon = 0;
    public int opponentSetsWon = 0;
    public int tiedSets = 0;
    public int turnCount = 0;
    public int roundCount = 0;
    public boolean isStanding = false;
    public boolean hasStood = false;
    /**
     * 99 means no card is selected; it lies outside any valid slot index.
     */
    public int selectedCardIndex = 99;
    public boolean isAcceptingExtra = false;
    public boolean isMessageProtocol = false;
    public boolean isGameRunning = false;
    public boolean hasExtraPlayed = false;
    public boolean isTimerRunning = false;
    public String resultMessage = "";
    public CountDownTimer turnTimer = null;
    public String explanationText = "";
    public boolean isVictoryPending = false;
    public boolean autoStartPending = false;
    public long lastClickTime = 0L;
    public boolean hasPlayedCard = false;
    public boolean isPaused = false;
    public g_2 matchListener = new g_2() {
        @Override
        public void m(e_2 match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(match);
            Toast.makeText(Multiplayer_Test_Activity.this, "Invitation Sent!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void j(e_2 match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(match);
            Toast.makeText(Multiplayer_Test_Activity.this, "Invitation was Declined!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void d0(String queuedId) {
        }

        @Override
        public void i(e_2 launchInfo) {
            Multiplayer_Test_Activity.this.setCurrentDeck(launchInfo);
        }

        // Called when the match ends without a usable opponent: the match and any pending request
        // are cleared before the error dialog is shown.
        @Override
        public void e(e_2 empty_match) {
            Multiplayer_Test_Activity.this.matchId = null;
            Multiplayer_Test_Activity.this.pendingRequest = null;
            Multiplayer_Test_Activity.this.showUnknownErrorDialog();
            Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent disconnected from the match.";
            // Without a disconnect dialog, the win is only given when one is awaited and no
            // victory is already pending, so a victory is not granted twice.
            if (Multiplayer_Test_Activity.this.disconnectDialog == null) {
                if ((!Multiplayer_Test_Activity.this.isVictoryPending) && (Multiplayer_Test_Activity.this.autoStartPending))
                    Multiplayer_Test_Activity.this.endMatch("VICTORY");
            } else {
                Dialog dialog = Multiplayer_Test_Activity.this.disconnectDialog;
                // The player is only sent back to the main menu when the disconnect dialog is not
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
        public void g(e_2 match) {
            // Assumes exactly two participants; index 1 is read without a size check.
            Multiplayer_Test_Activity.this.participants = match.D();
            Multiplayer_Test_Activity this_ = Multiplayer_Test_Activity.this;
            this_.currentPlayerId = match.L(this_.playerId);
            // The participant whose id matches this player becomes localParticipant, and the other
            // becomes gameSession.
            if (Multiplayer_Test_Activity.this.currentPlayerId.equals(this_.participants.get(0).k0())) {
                Multiplayer_Test_Activity.this.localParticipant = this_.participants.get(0);
                Multiplayer_Test_Activity.this.gameSession = this_.participants.get(1);
            } else {
                Multiplayer_Test_Activity.this.localParticipant = this_.participants.get(1);
                Multiplayer_Test_Activity.this.gameSession = this_.participants.get(0);
            }
            // The first match id seen is kept; later callbacks do not overwrite it.
            if ((Multiplayer_Test_Activity.this.matchId) == null)
                Multiplayer_Test_Activity.this.matchId = match.W();
        }

        @Override
        public void k(e_2 empty_match) {
            Multiplayer_Test_Activity.this.setCurrentDeck(empty_match);
        }

        @Override
        public void v0(String messageID) {
        }

        @Override
        public void b(e_2 launchInfo, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(launchInfo);
        }

        @Override
        public void f(e_2 match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(match);
        }

        @Override
        public void l(e_2 match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(match);
        }

        @Override
        public void h(e_2 match, List<String> participantIds) {
            Multiplayer_Test_Activity.this.setCurrentDeck(match);
        }
    };
    public b.g.b.b.h.p.i.a_2 messageListener = new b.g.b.b.h.p.i.a_2() {
        @Override
        public void O(b.g.b.b.h.p.i.b_2 message) {
            byte[] packet = message.f;
            // The first byte of every packet is its type; 70 is the same value as 'F'.
            if (packet[0] == (byte) 70) { // BEGINGAME
                Multiplayer_Test_Activity.this.setContentView(R.layout.multiplayer_vs_layout);
                ComputerPlayer data = new ComputerPlayer("easy", Multiplayer_Test_Activity.this);
                String[] donor_names = data.context.getResources().getStringArray(R.array.donor_names_array);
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

                // localParticipant and gameSession are assigned in the match listener's g
                // callback, so this assumes that callback has already run.
                text1.setText(localParticipant.getDisplayName());
                text2.setText(gameSession.getDisplayName());
                ImageView image1 = Multiplayer_Test_Activity.this.findViewById(R.id.imageView_avatar1);
                ImageView image2 = Multiplayer_Test_Activity.this.findViewById(R.id.imageView_avatar2);
                Uri imageUri1 = localParticipant.i();
                Uri imageUri2 = gameSession.i();

                ImageManager imageManager = ImageManager.create(Multiplayer_Test_Activity.this);
                imageManager.loadImage(image1, imageUri1);
                imageManager.loadImage(image2, imageUri2);
                // The raw packet is handed on to the countdown timer.
                VersusCountdownTimer new_event = new VersusCountdownTimer(Multiplayer_Test_Activity.this, 7000L, 1000L, objectAnimator, progressBar, message.f);
                new_event.start();
            } else if (packet[0] == 'N') { // FIRSTTURN
                Multiplayer_Test_Activity.this.setContentView(R.layout.multiplayer_choose_first_player);
                final ProgressBar progressBar = Multiplayer_Test_Activity.this.findViewById(R.id.progressBar);
                Multiplayer_Test_Activity.this.firstPlayerView = Multiplayer_Test_Activity.this.findViewById(R.id.textView_firstPlayerName);
                Multiplayer_Test_Activity.this.firstPlayerView.setText(Multiplayer_Test_Activity.this.playerNames.get(0));
                // The third byte picks the first player and indexes playerNames, so it must be 0
                // or 1; any other value throws when the timer finishes.
                final int firstPlayerNumber = message.f[2];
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
                                Multiplayer_Test_Activity.this.setUpGameView();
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
                Multiplayer_Test_Activity.this.drawCard();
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
                    Multiplayer_Test_Activity.this.drawCard();
                } else {
                    Multiplayer_Test_Activity.this.decideWinner();
                    return;
                }
            } else if (packet[0] == 'B') { // BUST
                Multiplayer_Test_Activity.this.parseCards(packet);
                Multiplayer_Test_Activity.this.showStatus(Multiplayer_Test_Activity.this.getString(R.string.multiplayer_game_opponent_busted), R.color.dark_gold);

                Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent busted.";
                Multiplayer_Test_Activity.this.showResult("PLAYER_WIN");
            } else if (packet[0] == '9') { // 9CARDS
                Multiplayer_Test_Activity.this.parseCards(packet);

                Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent automatically won due to having 9 active field-cards without busting.";
                Multiplayer_Test_Activity.this.showResult("OPPONENT_WIN");
            } else if (packet[0] == 'Z') { // SURRENDER
                // A surrender that arrives while this activity is paused is ignored and does not
                // end the match.
                if (!Multiplayer_Test_Activity.this.isPaused) {
                    Multiplayer_Test_Activity.this.explanationText = "Explanation:\nYour opponent surrendered the match.";
                    Multiplayer_Test_Activity.this.endMatch("VICTORY");
                }
                return;
            } else if (packet[0] == 'D') { // DATASTREAM
                // The list is replaced, not appended to, so each DATASTREAM packet holds the full
                // set.
                Multiplayer_Test_Activity.this.logMessages = new ArrayList<>();
                // Each byte after the type byte becomes a one-character string, in order; a packet
                // of only the type byte leaves the list empty.
                for (int i = 1; i < packet.length; i++) Multiplayer_Test_Activity.this.logMessages.add(i - 1, ((char) packet[i]) + "");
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
    public b.g.b.b.h.p.c_2 invitationListener = new b.g.b.b.h.p.c_2() {
        @Override
        public void a(b.g.b.b.h.p.a_2 invitation) {
            // The last invitation id is stored so a later removal can clear the badge only for
            // that same invitation.
            Multiplayer_Test_Activity.this.hasPendingRequest = invitation.B0();
            Toast.makeText(Multiplayer_Test_Activity.this, "Game Invitation Received!", Toast.LENGTH_SHORT).show();
            // The badge is shown on the confirm button as the notice of a new invitation.
            Multiplayer_Test_Activity.this.confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.update_badge, 0);
        }

        @Override
        public void t0(String inviteId) {
            String str1 = Multiplayer_Test_Activity.this.hasPendingRequest;
            // Removals of other or unknown invitations are ignored, and the badge stays.
            if ((str1 == null) || (!str1.equals(inviteId))) return;
            Multiplayer_Test_Activity.this.hasPendingRequest = null;
            Multiplayer_Test_Activity.this.confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    };
    public i roomListener = new i() {
        @Override
        public void c(int status, e_2 room) {
            // A status of 0 means success; any other code shows the generic error and stops there.
            if (status != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            // Only this callback stores the room id before starting the intent task; the d
            // callback does not.
            Multiplayer_Test_Activity.this.matchId = room.W();
            Multiplayer_Test_Activity.this.startIntentTask(room);
        }

        @Override
        public void d(int i, e_2 room) {
            if (i != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            Multiplayer_Test_Activity.this.startIntentTask(room);
        }

        @Override
        public void a(int i, e_2 room) {
            if (i != 0) {
                Multiplayer_Test_Activity.this.showUnknownErrorDialog();
                return;
            }
            Multiplayer_Test_Activity.this.setCurrentDeck(room);
        }

        // Whatever the status code, the progress bar is hidden and the buttons are shown again.
        @Override
        public void D0(int statusCode, String room) {
            Multiplayer_Test_Activity.this.progressBar.setVisibility(View.GONE);
            Multiplayer_Test_Activity.this.acceptButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.flipButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.confirmButton.setVisibility(View.VISIBLE);
            Multiplayer_Test_Activity.this.actionButton.setVisibility(View.VISIBLE);
        }
    };

}
