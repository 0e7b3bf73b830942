package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.g.b.b.n.b0;
import pazaak.game.BlueCard;
import pazaak.game.Card;
import pazaak.game.GameBoard;
import pazaak.game.GoldCard;
import pazaak.game.HandCardClickListener;
import pazaak.game.MinusCard;
import pazaak.game.RedBlueCard;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Multiplayer_Test_Activity extends a.b.k.h {
    public ArrayList<String> selectedCardDesigns;
    public ArrayList<Card> handCards;
    public ArrayList<Card> opponentSideCards;
    public TextView localPlayerScoreText, remotePlayerScoreText;
    public int currentTurn, maxCards, handScore, roundNumber;
    public int[] cardViewIds;
    public String currentParticipantId2 = "";
    public LinearLayout cardsLayout_remote, cardsLayout_local;
    public boolean hasPendingRequest = false;
    public GameBoard board_view;
    public Button standButton, endSetButton, tauntButton, flipButton, confirmButton, cancelButton;
    public b.g.b.b.h.p.e_2 localParticipant, gameSession;
    public String matchId = null;
    public ArrayList<b.g.b.b.h.p.e_2> participants = null;
    public String currentPlayerName = "";
    public String initialPlayer = "";
    public b.g.b.b.h.m apiClient = null;
    public TextView textView_turnCounter;
    public List<String> stringList;
    public byte[] lastPacket;
    public String explanationString = "";
    public boolean autoStartOnTimeout = false;
    public long startTime = 0L;

    public void setUpGame() {
        board_view = new GameBoard();
        // Each set starts from turn zero with a new board, and the starting player is reset to
        // initialPlayer.
        currentTurn = 0;

        currentPlayerName = initialPlayer;
        setContentView(R.layout.multiplayer_game_activity);

        final TextView localPlayerNameText = (TextView) findViewById(R.id.textView_myName);
        final TextView remotePlayerNameText = (TextView) findViewById(R.id.textView_opponentName);
        localPlayerScoreText = (TextView) findViewById(R.id.textView_player_score);
        remotePlayerScoreText = (TextView) findViewById(R.id.textView_opponent_score);
        cardsLayout_local = (LinearLayout) findViewById(R.id.LinearLayout_mySide);
        cardsLayout_remote = (LinearLayout) findViewById(R.id.LinearLayout_oppSide);

        cancelButton = (Button) findViewById(R.id.button_surrender);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show dialog asking the user to confirm the surrender
                final Dialog dialog = new Dialog(Multiplayer_Test_Activity.this);
                dialog.setContentView(R.layout.multiplayer_surrender_dialog);
                // Set up the confirm button
                Button confirmSurrender = (Button) dialog.findViewById(R.id.button_confirmSurrender);
                confirmSurrender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks a request in flight before the match is ended and the surrender
                        // packet goes out.
                        hasPendingRequest = true;
                        // Dismiss dialog
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        explanationString = "Explanation:\nYou surrendered the match.";
                        // The match is ended locally first. sendAction must then have filled
                        // lastPacket, since that packet is what gets sent to the opponent on the
                        // next call.
                        endMatch("DEFEAT");
                        sendAction("SURRENDER");
                        // The completion callbacks are empty, so surrender is not retried or
                        // reported if sending fails.
                        b.g.b.b.n.g_2<Integer> final_action = apiClient.i(lastPacket,
                                matchId, gameSession.k0(),
                                new b.g.b.b.h.m.a_2() {
                                    @Override
                                    public void a(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        b.g.b.b.n.e_2<Integer> end_callback_2 = //
                                new b.g.b.b.n.e_2<Integer>()
                                {
                                    @Override
                                    public void a(Integer result) {
                                    }
                                };
                        ((b0<Integer>) final_action).c(b.g.b.b.n.i.a, end_callback_2);
                    }
                });

                // Set up the cancel button
                Button cancelSurrender = (Button) dialog.findViewById(R.id.button_cancelSurrender);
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
        tauntButton = (Button) findViewById(R.id.button_taunt);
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
                TextView taunt_button1 = (TextView) dialog.findViewById(R.id.textView_taunt1);
                taunt_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 'a', 'b' and 'c' select the first, second and third taunt respectively.
                        data[1] = 'a';
                        b.g.b.b.n.g_2<Integer> final_action = apiClient.i(data,
                                matchId, gameSession.k0(),
                                new b.g.b.b.h.m.a_2() {
                                    @Override
                                    public void a(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        b.g.b.b.n.e_2<Integer> end_call_back =//
                                new b.g.b.b.n.e_2<Integer>()
                                {
                                    @Override
                                    public void a(Integer result) {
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
                        ((b0<Integer>) final_action).c(b.g.b.b.n.i.a, end_call_back);
                    }
                });
                TextView taunt_button2 = (TextView) dialog.findViewById(R.id.textView_taunt2);
                taunt_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data[1] = 'b';
                        b.g.b.b.n.g_2<Integer> final_action = apiClient.i(data,
                                matchId, gameSession.k0(),
                                new b.g.b.b.h.m.a_2() {
                                    @Override
                                    public void a(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        b.g.b.b.n.e_2<Integer> end_call_back =//
                                new b.g.b.b.n.e_2<Integer>()
                                {
                                    @Override
                                    public void a(Integer result) {
                                        Toast.makeText(Multiplayer_Test_Activity.this,
                                                "You taunted the opponent!",
                                                Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                        ((b0<Integer>) final_action).c(b.g.b.b.n.i.a, end_call_back);
                    }
                });
                // Set up the third taunt
                TextView taunt_button3 = (TextView) dialog.findViewById(R.id.textView_taunt3);
                taunt_button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data[1] = 'c';
                        b.g.b.b.n.g_2<Integer> final_action = apiClient.i(data,
                                matchId, gameSession.k0(),
                                new b.g.b.b.h.m.a_2() {
                                    @Override
                                    public void a(int statusCode, int requestId, String recipientId) {
                                    }
                                });
                        b.g.b.b.n.e_2<Integer> end_call_back =//
                                new b.g.b.b.n.e_2<Integer>()
                                {
                                    @Override
                                    public void a(Integer result) {
                                        Toast.makeText(Multiplayer_Test_Activity.this,
                                                "You taunted the opponent!",
                                                Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                };
                        ((b0<Integer>) final_action).c(b.g.b.b.n.i.a, end_call_back);
                    }
                });
                // Set up the exit button
                Button cancelTaunt = (Button) dialog.findViewById(R.id.button_exit);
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
        endSetButton = (Button) findViewById(R.id.button_endTurn);
        standButton = (Button) findViewById(R.id.button_stand);

        // localParticipant and gameSession must be set before setUpGame runs, or these calls
        // throw.
        localPlayerNameText.setText(localParticipant.getDisplayName());
        remotePlayerNameText.setText(gameSession.getDisplayName());

        textView_turnCounter = (TextView) findViewById(R.id.textView_turnTitle);

        // Both lists are recreated, so calling setUpGame again discards any earlier hand and side
        // deck.
        opponentSideCards = new ArrayList<>();
        handCards = new ArrayList<>();

        String[] sideDeckStringArray = getIntent().getExtras().
                getStringArray("SIDE_DECK_STRING_ARRAY");
        // Entries that match no case are silently skipped, so the side deck can end up shorter
        // than the array. getStringArray returns null when the extra is absent, and the loop would
        // then throw.
        for (String sideDeckStr : sideDeckStringArray) {
            switch (sideDeckStr) {
                case "gold_card_1":
                    opponentSideCards.add(new GoldCard( 1,
                            (getString(R.string.card_description_gold_1))));
                    break;
                case "gold_card_2":
                    opponentSideCards.add(new GoldCard( 2,
                            (getString(R.string.card_description_gold_2))));
                    break;
                case "gold_card_3":
                    opponentSideCards.add(new GoldCard( 3,
                            (getString(R.string.card_description_gold_3))));
                    break;
                case "gold_card_4":
                    opponentSideCards.add(new GoldCard( 4,
                            (getString(R.string.card_description_gold_4))));
                    break;
                case "gold_card_5":
                    opponentSideCards.add(new GoldCard( 5,
                            (getString(R.string.card_description_gold_5))));
                    break;
                case "red_card_1":
                    opponentSideCards.add(new MinusCard(-1,
                            (getString(R.string.card_description_red, 1))));
                    break;
                case "red_card_2":
                    opponentSideCards.add(new MinusCard(-2,
                            (getString(R.string.card_description_red, 2))));
                    break;
                case "red_card_3":
                    opponentSideCards.add(new MinusCard(-3,
                            (getString(R.string.card_description_red, 3))));
                    break;
                case "red_card_4":
                    opponentSideCards.add(new MinusCard(-4,
                            (getString(R.string.card_description_red, 4))));
                    break;
                case "red_card_5":
                    opponentSideCards.add(new MinusCard(-5,
                            (getString(R.string.card_description_red, 5))));
                    break;
                case "red_card_6":
                    opponentSideCards.add(new MinusCard(-6,
                            (getString(R.string.card_description_red, 6))));
                    break;
                case "blue_card_1":
                    opponentSideCards.add(new BlueCard( 1,
                            (getString(R.string.card_description_blue, 1))));
                    break;
                case "blue_card_2":
                    opponentSideCards.add(new BlueCard( 2,
                            (getString(R.string.card_description_blue, 2))));
                    break;
                case "blue_card_3":
                    opponentSideCards.add(new BlueCard( 3,
                            (getString(R.string.card_description_blue, 3))));
                    break;
                case "blue_card_4":
                    opponentSideCards.add(new BlueCard( 4,
                            (getString(R.string.card_description_blue, 4))));
                    break;
                case "blue_card_5":
                    opponentSideCards.add(new BlueCard( 5,
                            (getString(R.string.card_description_blue, 5))));
                    break;
                case "blue_card_6":
                    opponentSideCards.add(new BlueCard( 6,
                            (getString(R.string.card_description_blue, 6))));
                    break;
                case "red_blue_card_1":
                    opponentSideCards.add(new RedBlueCard( 1, //
                            (getString(R.string.card_description_red_blue, 1))));
                    break;
                case "red_blue_card_2":
                    opponentSideCards.add(new RedBlueCard( 2, //
                            (getString(R.string.card_description_red_blue, 2))));
                    break;
                case "red_blue_card_3":
                    opponentSideCards.add(new RedBlueCard( 3, //
                            (getString(R.string.card_description_red_blue, 3))));
                    break;
                case "red_blue_card_4":
                    opponentSideCards.add(new RedBlueCard( 4, //
                            (getString(R.string.card_description_red_blue, 4))));
                    break;
                case "red_blue_card_5":
                    opponentSideCards.add(new RedBlueCard( 5, //
                            (getString(R.string.card_description_red_blue, 5))));
                    break;
                case "red_blue_card_6":
                    opponentSideCards.add(new RedBlueCard( 6, //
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
        while (opponentSideCards.size() > 0 && handCards.size() < 4) {
            // The index is bounded by the current side deck size, which shrinks after each
            // removal, so get and remove below always hit a valid element.
            random = new Random().nextInt(opponentSideCards.size());
            handCards.add(opponentSideCards.get(random));
            // Removal by int index must follow the get, since removing first would shift the list
            // and a different card would be added.
            opponentSideCards.remove(random);
        }

        // Slot i of the hand is drawn into the view cardViewIds[i]. cardViewIds must therefore
        // hold at least as many ids as the hand can have cards, which is four.
        for (int i = 0; i < handCards.size(); i++) {
            // The drawable is looked up by name, so every card's imageName needs a matching
            // resource ending in "_75_percent". getIdentifier returns 0 when none exists.
            int resId = getResources().getIdentifier(
                    "@drawable/" + handCards.get(i).imageName + "_75_percent",
                    null, getPackageName());
            ImageView img = (ImageView) findViewById(cardViewIds[i]);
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
            ImageView card = (ImageView) findViewById(
                    cardViewIds[i]);
            card.setOnClickListener(new HandCardClickListener(this, i));
        }

        // Show whose turn it is and set up the controls accordingly
        if (currentPlayerName.equals(localParticipant.getDisplayName())) {
            showStatus(getString(R.string.multiplayer_game_your_turn_title), R.color.alpha_green);
            setupTurnUi();
            enableMyTurnControls();
            // currentParticipantId2 holds the display name of whoever does not move next: the
            // opponent here, the local player in the else branch.
            currentParticipantId2 = gameSession.getDisplayName();
        } else {
            showStatus(getString(R.string.multiplayer_game_opponents_turn_title), R.color.alpha_red);
            lockControlsForOpponentTurn();
            currentParticipantId2 = localParticipant.getDisplayName();
            String displayName = gameSession.getDisplayName();
        }
        TextView turnTimerText = (TextView) findViewById(R.id.textView_turnTimer);
        // The flag is set after the turn UI is configured. turnTimerText is looked up here but not
        // otherwise used in this method.
        autoStartOnTimeout = true;
    }
}
