package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import a.b.k.s;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.pazaak.card.game.online.model.Card;
import app.pazaak.card.game.online.model.DeckManager;
import app.pazaak.card.game.online.model.FlippableCard;
import b.g.b.b.h.d_2;
import b.g.b.b.h.g0;
import b.g.b.b.h.j0;
import b.g.b.b.h.m;
import b.g.b.b.h.p.i.f_2;
import b.g.b.b.h.p.i.n;
import b.g.b.b.h.p.i.r;
import b.g.b.b.h.p0;
import b.g.b.b.h.r0;
import b.g.b.b.h.s0;
import b.g.b.b.h.z;
import b.g.b.b.n.b0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.ArrayList;
import java.util.List;

public class Multiplayer_Test_Activity extends h {
    public b.g.b.b.h.p.e_2 localParticipant;
    public b.g.b.b.h.p.e_2 gameSession;
    public LinearLayout bottomLayout;
    public Button forfeitButton;
    public Button menuButton;
    public Button helpButton;
    public List<String> playerNames;
    public Button rematchButton;
    public Button endSetButton;
    public ArrayList<Integer> opponentFieldValues;
    public Button standButton;
    public int opponentSetScore;
    public int playerWins;
    public int opponentWins;
    public int cardSlots;
    public Handler handler;
    public ArrayList<String> logMessages;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public ArrayList<Card> playerCards;
    public DeckManager deckManager;
    public ArrayList<Card> handCards;
    public String currentGame;
    public int[] activeSlotIds;
    public int[] cardSlotIds;
    public boolean musicPaused;
    public int[] cardImageIds;
    public int[] emptySlotIds;
    public boolean gameRestored;
    public f_2 pendingRequest;
    public String matchId = null;
    public ArrayList<b.g.b.b.h.p.e_2> participants = null;
    public String currentPlayerId = null;
    public String currentState = null;
    public String initialTurnName = "";
    public String currentPlayerId2 = "";
    public GoogleSignInAccount signedInAccount = null;
    public m apiClient = null;
    public b.g.b.b.h.f_2 invitationClient = null;
    public int playerLossCount = 0;
    public boolean isStanding = false;
    public boolean hasStood = false;
    public boolean isGameStarted = false;
    public boolean hasSurrendered = false;
    public CountDownTimer turnTimer = null;
    public String explanationText = "";
    public long lastActionTime = 0L;
    public boolean hasInvite = false;
    public boolean toolbarShortcutIconVisibility = false;

    /**
     * Puts the local player on turn: starts a 31000 ms turn timer, highlights the bottom side,
     * clears the filter on active and card slots, dims the card image and empty slots, then
     * rebinds the end-set and stand buttons for this turn.
     */
    public void setupTurnUi() {
        hasInvite = true;
        updateTurnTimer(31000L);
        highlightBottomSide("MINE");
        // The flip-slot pass below runs only while this flag is true. It is set just above, so
        // that pass always runs here.
        hasSurrendered = true;
        for (int id : activeSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(null);
        }

        for (int id : cardSlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(null);
        }

        for (int id : cardImageIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(getResources().getColor(R.color.light_trans));
        }

        for (int id : emptySlotIds) {
            ImageView imageView = findViewById(id);
            imageView.setColorFilter(getResources().getColor(R.color.light_trans));
        }

        // Flip slots stay active only for flippable hand cards; the others are greyed out
        if (hasSurrendered)
            for (int i = 0; i < handCards.size(); i++) {
                // A card counts as flippable when it is a FlippableCard or one of the two named
                // gold cards. A value of 99 excludes it even when it is flippable.
                if (handCards.get(i).value != 99 && (handCards.get(i) instanceof FlippableCard || handCards.get(i).name.equals("gold_card_1") || handCards.get(i).name.equals("gold_card_5"))) {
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
        endSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total above 20 is a bust. For example, 21 ends the set as an opponent win
                // after the BUST move has been sent.
                if (playerLossCount > 20) {
                    initialTurnName = gameSession.getDisplayName();
                    hasInvite = false;
                    sendMove("BUST");
                    showStatus(getString(R.string.multiplayer_game_you_busted), R.color.dark_gold);
                    // Every branch follows the same order: sendMove builds lastPacket, then the
                    // packet is sent to the other participant, and the set only resolves in the
                    // send-success callback. Calling sendMove after this line would send the
                    // previous packet instead.
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                            // The round is reset before finishSet, so the set result is applied to
                            // a cleared round.
                            resetRound();
                            explanationText = "Explanation:\n Your set score was over 20. You busted.";
                            finishSet("OPPONENT_WIN");
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                } else if (isStanding) {
                    initialTurnName = localParticipant.getDisplayName();
                    hasInvite = true;
                    updateTurnTimer(31000L);
                    // Nine field cards without busting wins the set outright. The return keeps the
                    // plain END move from being sent as well.
                    if (playerCards.size() == 9) {
                        sendMove("9_CARD_WIN");
                        b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                            @Override
                            public void a(int statusCode, int tokenId, String recipientId) {
                            }
                        });
                        b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                            @Override
                            public void a(Integer tokenId) {
                                resetRound();
                                explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                                finishSet("PLAYER_WIN");
                            }
                        };
                        b0<Integer> sendTaskImpl = (b0) sendTask;
                        if (sendTaskImpl == null) {
                            throw null;
                        }
                        sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                        return;
                    }
                    sendMove("END");
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                    // advanceTurn runs right after the send is queued, not in the callback, so it
                    // does not wait for the send to succeed.
                    advanceTurn();
                    isGameStarted = false;
                } else if (playerCards.size() == 9) {
                    sendMove("9_CARD_WIN");
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                            resetRound();
                            explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                            finishSet("PLAYER_WIN");
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                } else {
                    // The turn is handed to the opponent before the END packet goes out. The
                    // status text only changes once the send succeeds.
                    hasInvite = false;
                    sendMove("END");
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                            resetRound();
                            showStatus(getString(R.string.multiplayer_game_opponents_turn_title), R.color.alpha_red);
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                }
            }
        });
        endSetButton.setBackgroundResource(R.drawable.roundedbutton_blue);
        standButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Standing always ends this player's turn, so the turn name switches to the
                // session participant and hasStood is set before any branch is taken.
                initialTurnName = gameSession.getDisplayName();
                hasInvite = false;
                hasStood = true;
                highlightTopSide("ME");

                // Unlike the end-set path, a bust here calls finishSet immediately and does not
                // wait for the send. The callback only resets the round.
                if (playerLossCount > 20) {
                    explanationText = "Explanation:\n Your set score was over 20. You busted.";
                    finishSet("OPPONENT_WIN");
                    sendMove("BUST");
                    showStatus(getString(R.string.multiplayer_game_you_busted), R.color.dark_gold);
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                            resetRound();
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                } else {
                    if (isStanding) {
                        // When both players stand, nine cards wins outright. Otherwise
                        // decideWinner runs, and the STAND packet is still sent afterwards.
                        if (playerCards.size() == 9) {
                            sendMove("9_CARD_WIN");
                            b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                                @Override
                                public void a(int statusCode, int tokenId, String recipientId) {
                                }
                            });
                            b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                                @Override
                                public void a(Integer tokenId) {
                                    resetRound();
                                    explanationText = "Explanation:\n You automatically won the set by having 9 field cards without busting.";
                                    finishSet("PLAYER_WIN");
                                }
                            };
                            b0<Integer> sendTaskImpl = (b0) sendTask;
                            if (sendTaskImpl == null) {
                                throw null;
                            }
                            sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                            return;
                        }
                        decideWinner();

                    }
                    // This packet is sent in both the single-stand case and the both-stand case.
                    sendMove("STAND");
                    b.g.b.b.n.g_2<Integer> sendTask = apiClient.i(lastPacket, matchId, gameSession.k0(), new m.a_2() {
                        @Override
                        public void a(int statusCode, int tokenId, String recipientId) {
                        }
                    });
                    b.g.b.b.n.e_2<Integer> onSent = new b.g.b.b.n.e_2<Integer>() {
                        @Override
                        public void a(Integer tokenId) {
                            resetRound();
                            // The waiting status only shows when the opponent is not standing.
                            // When both players stand, the set was already resolved by
                            // decideWinner.
                            if (!isStanding) {
                                showStatus(getString(R.string.multiplayer_game_opponents_turn_you_are_standing_title), R.color.alpha_red);
                            }
                        }
                    };
                    b0<Integer> sendTaskImpl = (b0) sendTask;
                    if (sendTaskImpl == null) {
                        throw null;
                    }
                    sendTaskImpl.c(b.g.b.b.n.i.a, onSent);
                }
            }
        });
        standButton.setBackgroundResource(R.drawable.roundedbutton_blue);
    }

    /**
     * Holds the payload that sendMove prepares. Every send call reads this field, so it must be
     * set before each send.
     */
    public byte[] lastPacket;


    /**
     * Does nothing when there is no active match. Otherwise it chains three client calls, each one
     * running only after the previous call succeeds. The completion listener clears matchId and
     * pendingRequest whether the chain succeeds or fails.
     */
    public void leaveMatch() {
        if (matchId != null) {
            m client = apiClient;
            f_2 pending = pendingRequest;

            if (client == null) {
                throw null;
            }
            // The listener key is taken from the pending request, and the final step of the chain
            // uses it together with matchId.
            b.g.b.b.d.m.n.i clientKey = client.c(((n) pending).d, r.class.getSimpleName());
            b.g.b.b.n.g_2 call1 = client.g(0, new z(matchId));
            j0 success1 = new j0(client, clientKey);
            b.g.b.b.n.g_2 call2 = ((b0) call1).e(b.g.b.b.n.i.a, success1);
            g0 success2 = new g0(client, clientKey, matchId, pending);
            b.g.b.b.n.g_2 call3 = ((b0) call2).e(b.g.b.b.n.i.a, success2);
            b.g.b.b.n.c_2 complete = new b.g.b.b.n.c_2<Void>() {
                @Override
                public void b(b.g.b.b.n.g_2<Void> result) {
                    matchId = null;
                    pendingRequest = null;
                }
            };
            ((b0) call3).k(b.g.b.b.n.i.a, complete);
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
            // apiClient is created before the null checks on the account, so a null account would
            // reach d_2.e before those checks could stop it.
            apiClient = d_2.e(this, account);
            s.s(account, "GoogleSignInAccount must not be null");
            invitationClient = new b.g.b.b.h.f_2(this, d_2.f(account));
            s.s(account, "GoogleSignInAccount must not be null");
            b.g.b.b.h.l playersClient = new b.g.b.b.h.l(this, d_2.f(account));
            b.g.b.b.n.g_2 call1 = playersClient.g(0, new b.g.b.b.h.x());
            b.g.b.b.n.e_2 success1 = new b.g.b.b.n.e_2<b.g.b.b.h.h>() {
                @Override
                public void a(b.g.b.b.h.h player) {
                    // currentGame is filled in asynchronously, so it stays unset until this lookup
                    // succeeds.
                    currentGame = player.S0();
                }
            };
            b0 call2 = ((b0) call1);
            if (call2 == null) {
                throw null;
            }
            call2.c(b.g.b.b.n.i.a, success1);
            b.g.b.b.n.d_2 failure1 = createListener();
            call2.b(b.g.b.b.n.i.a, failure1);
        }

        b.g.b.b.h.f_2 inviteClient = invitationClient;
        // Uses invitationClient, which is only assigned inside the branch above. If the first call
        // arrives with the same account that is already stored, this client can still be null.
        b.g.b.b.d.m.n.i inviteKey = inviteClient.c(invitationListener, b.g.b.b.h.p.c_2.class.getSimpleName());
        inviteClient.b(new r0(inviteKey, inviteKey), new s0(inviteKey.c));

        b.g.b.b.n.g_2 call3 = d_2.b(this, account).g(0, new p0());
        b.g.b.b.n.e_2 success2 = new b.g.b.b.n.e_2<Bundle>() {
            @Override
            public void a(Bundle bundle) {
                // The bundle and its invitation can both be absent when the app was not opened
                // from an invitation. Only a non-null invitation id is accepted.
                if (bundle != null) {
                    b.g.b.b.h.p.a_2 invitation = bundle.getParcelable("invitation");
                    if (invitation != null && invitation.B0() != null) {
                        acceptInvite(invitation.B0());
                    }
                }
            }
        };
        b0 call4 = (b0) call3;
        if (call4 == null) {
            throw null;
        }
        call4.c(b.g.b.b.n.i.a, success2);

        b.g.b.b.n.d_2 failure2 = createListener();
        call4.b(b.g.b.b.n.i.a, failure2);
    }
}
