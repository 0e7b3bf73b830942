package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.NegativeCard;
import app.cards.OpponentGenerator;
import app.cards.PlusMinusCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game_Activity extends AppCompatActivity {

    private TextView playerNameText;
    TextView playerScoreText;
    private TextView opponentNameText;
    private TextView opponentScoreText;
    private Button hitButton;
    private Button standButton;
    Dialog confirmDialog;
    Dialog drawDialog;
    private Dialog gameOverDialog;
    private TextView opponentWinsSetText;
    TextView lossText;
    private Button opponentWinsOkButton;
    private Button playerWinsOkButton;
    private Button tieOkButton;
    private Button gameOverOkButton;
    private ImageView playerAvatar;
    private ImageView opponentAvatar;
    private OpponentGenerator opponent;
    private String opponentName;
    private ArrayList opponentCards;
    private ArrayList opponentField;
    ArrayList cardDesigns;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ImageView cardSlotE, cardSlotF, cardSlotG, cardSlotH, cardSlotI, cardSlotJ, cardSlotK, cardSlotL, cardSlotM;
    private ImageView cardSlotN, cardSlotO, cardSlotP, cardSlotQ, cardSlotR, cardSlotS, cardSlotT, cardSlotU, cardSlotV;

    private TextView playerBonusCreditsText;
    private TextView creditsWonOrLostText;
    private TextView playerBeatOrDefeatedText;
    private TextView expGainText;
    private ImageView gameOverResultImage;

    ArrayList cardSlots;
    ImageView[] boardSlots;
    private ImageView[] opponentCardViews;

    private ImageView[] opponentHandSlots;

    ArrayList boardCards;

    private int currentMatchWager;

    private int gamesPlayed, gamesWon, winStreak, longestWinStreak, totalCreditsWon;
    private boolean isCampaignMatch;
    private String campaignPlanet;

    private int spinCounter;
    private ImageView opponentHandSlot1;
    private ImageView opponentHandSlot2;
    private ImageView opponentHandSlot3;
    private ImageView opponentHandSlot4;
    public Dialog bonusRewardDialog;
    public Button closeBonusButton;
    public Dialog gameOverDialog2;
    public Button watchAdButton;
    public Button noAdButton;
    Dialog errorDialog;

    AlphaAnimation buttonPressAnimation;
    public boolean isMusicPaused;
    public boolean isMusicPausedByPlayer;
    public boolean dialogShowing;

    public boolean isDoubleWager;
    public boolean isHandRevealed;
    public boolean isFirstRound;
    Dialog playerWinsSetDialog;
    private boolean skipStandConfirm;

    int playerScore = 0;
    int opponentScore = 0;

    ImageView cardSlot0View;
    ImageView cardSlot1View;
    ImageView cardSlot2View;
    ImageView cardSlot3View;

    ImageView cardSlot0Button;
    ImageView cardSlot1Button;
    ImageView cardSlot2Button;
    ImageView cardSlot3Button;

    private int[] cardSlot0ScalesIds;
    private int[] cardSlot0SkylineIds;
    private int[] cardSlot0LightsideIds;
    private List cardSlot1MatrixCycle;

    int playerSetWins = 0;
    int opponentSetWins = 0;

    TextView playerResultText;
    boolean isOpponentStanding = false;
    boolean hasPlayerStood = false;
    boolean hasGoldCard = false;

    private boolean opponentCanPlay = false;
    boolean isOpponentLocked = false;

    boolean isPlayerTurn = true;
    Handler handler;
    Runnable nextTurnRunnable;

    private boolean offersRewardAd;

    private boolean isSetResolved;

    private BaseCard lastRedBlueCard;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);

        // A callback that is always enabled takes over system Back, so the player cannot leave
        // mid-match that way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back navigation is ignored during a match
            }
        });

        prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        Intent passedIntent = getIntent();

        // Without extras, the music, dialog and wager flags are reset to false. With extras,
        // readIntentExtras sets them.
        if (passedIntent.getExtras() != null) {
            readIntentExtras();
        } else {
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            dialogShowing = false;
            isDoubleWager = false;
            isHandRevealed = false;
            isFirstRound = false;
        }

        prepareSession();
        bonusRewardDialog = new Dialog(this);
        bonusRewardDialog.setContentView(R.layout.get_bonus_reward_dialog);
        bonusRewardDialog.setCancelable(false);

        closeBonusButton = bonusRewardDialog.findViewById(R.id.button_closeBonus);

        closeBonusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the bonus dialog adds 50 credits to the stored balance before leaving.
                // The balance defaults to 0 if none was saved.
                int currentBalance = prefs.getInt("player_credit_balance", 0);
                prefsEditor.putInt("player_credit_balance", currentBalance + 50);
                prefsEditor.apply();

                leaveMatch();
            }
        });

        gameOverDialog2 = new Dialog(this);
        gameOverDialog2.setContentView(R.layout.rewarded_ad_ask_dialog);
        gameOverDialog2.setCancelable(false);

        watchAdButton = gameOverDialog2.findViewById(R.id.button_watchAd);

        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardedAd();
            }
        });

        noAdButton = gameOverDialog2.findViewById(R.id.button_noAd);

        noAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaveMatch();
            }
        });

        // The wager defaults to 25. The values 25, 100, 500 and 1000 pick the opponent difficulty
        // below.
        currentMatchWager = prefs.getInt("current_match_wager", 25);
        skipStandConfirm = prefs.getBoolean("IS_IGNORING_CONFIRM_STAND", false);

        buttonPressAnimation = new AlphaAnimation(0.5f, 1f);
        buttonPressAnimation.setDuration(300);

        gamesPlayed = prefs.getInt("games_played", 0);
        gamesWon = prefs.getInt("games_won", 0);
        winStreak = prefs.getInt("win_streak", 0);
        longestWinStreak = prefs.getInt("longest_win_streak", 0);
        totalCreditsWon = prefs.getInt("total_credits_won", 0);

        isCampaignMatch = prefs.getBoolean("CAMPAIGN_MATCH", false);

        // campaignPlanet is read only for campaign matches, and the empty string is its fallback.
        if (isCampaignMatch) {
            campaignPlanet = prefs.getString("CAMPAIGN_CURRENT_PLANET", "");
        }

        playerNameText = findViewById(R.id.textView_player_name);
        playerScoreText = findViewById(R.id.textView_player_score);
        playerAvatar = findViewById(R.id.imageView_player_score);

        cardSlotE = findViewById(R.id.imageView_field_slot_1);
        cardSlotF = findViewById(R.id.imageView_field_slot_2);
        cardSlotG = findViewById(R.id.imageView_field_slot_3);
        cardSlotH = findViewById(R.id.imageView_field_slot_4);
        cardSlotI = findViewById(R.id.imageView_field_slot_5);
        cardSlotJ = findViewById(R.id.imageView_field_slot_6);
        cardSlotK = findViewById(R.id.imageView_field_slot_7);
        cardSlotL = findViewById(R.id.imageView_field_slot_8);
        cardSlotM = findViewById(R.id.imageView_field_slot_9);

        boardSlots = new ImageView[] { cardSlotE, cardSlotF, cardSlotG, cardSlotH, cardSlotI, cardSlotJ, cardSlotK, cardSlotL, cardSlotM };

        cardSlot0View = findViewById(R.id.imageView_player_hand_slot_1);
        cardSlot1View = findViewById(R.id.imageView_player_hand_slot_2);
        cardSlot2View = findViewById(R.id.imageView_player_hand_slot_3);
        cardSlot3View = findViewById(R.id.imageView_player_hand_slot_4);

        playerWinsSetDialog = new Dialog(this);
        playerWinsSetDialog.setCancelable(false);
        playerWinsSetDialog.setContentView(R.layout.player_wins_set_dialog);
        Window playerWinsSetDialogWindow = playerWinsSetDialog.getWindow();
        if (playerWinsSetDialogWindow != null) playerWinsSetDialogWindow.setGravity(Gravity.BOTTOM);

        playerResultText = playerWinsSetDialog.findViewById(R.id.textView_resultExplanation);

        playerWinsOkButton = playerWinsSetDialog.findViewById(R.id.button_ok);

        playerWinsOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each OK button closes its own set-result dialog if it is open, then starts the
                // next set with the current win counts.
                if (playerWinsSetDialog.isShowing()) {
                    playerWinsSetDialog.dismiss();
                }

                startSet(playerSetWins, opponentSetWins);
            }
        });

        cardSlot0Button = findViewById(R.id.imageView_flip_value_slot_1);
        cardSlot1Button = findViewById(R.id.imageView_flip_value_slot_2);
        cardSlot2Button = findViewById(R.id.imageView_flip_value_slot_3);
        cardSlot3Button = findViewById(R.id.imageView_flip_value_slot_4);

        if (currentMatchWager == 25) {
            opponent = new OpponentGenerator("easy", this);
        } else if (currentMatchWager == 100) {
            opponent = new OpponentGenerator("medium", this);
        } else if (currentMatchWager == 500) {
            opponent = new OpponentGenerator("hard", this);
        } else if (currentMatchWager == 1000) {
            opponent = new OpponentGenerator("extreme", this);
        }

        opponentNameText = findViewById(R.id.textView_opponent_name);

        // A campaign opponent takes its name from preferences. Any other opponent takes it from
        // the generator, which also decides the donor styling.
        if (isCampaignMatch) {
            opponentName = prefs.getString("CAMPAIGN_OPPONENT_NAME", "");
        } else {
            opponentName = opponent.getName();

            if (opponent.isDonor()) {
                opponentNameText.setTextColor(
                        getResources().getColor(R.color.rainbowDashPeach));
                ShimmerFrameLayout shimmer_view_container = findViewById(R.id.shimmer_view_container);
                shimmer_view_container.c();
            }
        }

        opponentScoreText = findViewById(R.id.textView_opponent_score);
        opponentAvatar = findViewById(R.id.imageView_opponent_score);

        cardSlotN = findViewById(R.id.imageView_opponent_field_slot_1);
        cardSlotO = findViewById(R.id.imageView_opponent_field_slot_2);
        cardSlotP = findViewById(R.id.imageView_opponent_field_slot_3);
        cardSlotQ = findViewById(R.id.imageView_opponent_field_slot_4);
        cardSlotR = findViewById(R.id.imageView_opponent_field_slot_5);
        cardSlotS = findViewById(R.id.imageView_opponent_field_slot_6);
        cardSlotT = findViewById(R.id.imageView_opponent_field_slot_7);
        cardSlotU = findViewById(R.id.imageView_opponent_field_slot_8);
        cardSlotV = findViewById(R.id.imageView_opponent_field_slot_9);

        opponentCardViews = new ImageView[] {cardSlotN, cardSlotO, cardSlotP, cardSlotQ, cardSlotR, cardSlotS, cardSlotT, cardSlotU, cardSlotV};

        opponentHandSlot1 = findViewById(R.id.imageView_opponent_hand_slot_1);
        opponentHandSlot2 = findViewById(R.id.imageView_opponent_hand_slot_2);
        opponentHandSlot3 = findViewById(R.id.imageView_opponent_hand_slot_3);
        opponentHandSlot4 = findViewById(R.id.imageView_opponent_hand_slot_4);


        confirmDialog = new Dialog(this);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.opponent_wins_set_dialog);
        Window confirmDialogWindow = confirmDialog.getWindow();
        if (confirmDialogWindow != null) confirmDialogWindow.setGravity(Gravity.BOTTOM);

        opponentWinsSetText = confirmDialog.findViewById(R.id.textView_opponent_wins_set);
        lossText = confirmDialog.findViewById(R.id.textView_resultExplanation);
        // The opponent-wins text uses opponentName, so it must be formatted after the name is set
        // above.
        opponentWinsSetText.setText(getString(R.string.opponent_wins_set_info, opponentName));

        opponentWinsOkButton = confirmDialog.findViewById(R.id.button_ok);

        opponentWinsOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                startSet(playerSetWins, opponentSetWins);
            }
        });

        drawDialog = new Dialog(this);
        drawDialog.setCancelable(false);
        drawDialog.setContentView(R.layout.tie_set_dialog);
        Window drawDialogWindow = drawDialog.getWindow();
        if (drawDialogWindow != null) drawDialogWindow.setGravity(Gravity.BOTTOM);

        tieOkButton = drawDialog.findViewById(R.id.button_ok);

        tieOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawDialog.isShowing()) {
                    drawDialog.dismiss();
                }

                startSet(playerSetWins, opponentSetWins);
            }
        });

        gameOverDialog = new Dialog(this);
        gameOverDialog.setCancelable(false);
        gameOverDialog.setContentView(R.layout.game_over_dialog);
        gameOverResultImage = gameOverDialog.findViewById(R.id.imageView_victory_defeat);
        playerBonusCreditsText = gameOverDialog.findViewById(R.id.textView_player_bonus_credits);
        creditsWonOrLostText = gameOverDialog.findViewById(R.id.textView_credits_won_or_lost);
        playerBeatOrDefeatedText = gameOverDialog.findViewById(R.id.textView_player_beat_or_defeated);
        expGainText = gameOverDialog.findViewById(R.id.textView_exp_gain_amount);

        gameOverOkButton = gameOverDialog.findViewById(R.id.button_ok);

        gameOverOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameOverOkButton.startAnimation(buttonPressAnimation);

                if (gameOverDialog.isShowing()) {
                    gameOverDialog.dismiss();
                }

                // games_played is written here, when the game-over dialog is closed, and not when
                // the last set ends. player_finished_match is written at the same time.
                prefsEditor.putInt("games_played", gamesPlayed + 1);
                prefsEditor.putBoolean("player_finished_match", true);
                prefsEditor.apply();

                // Only a match the player won, with three set wins, can lead to the rewarded ad
                // offer. nextInt(10)+1 gives a value from 1 to 10, and the offer appears for 5
                // through 10, which is 6 out of 10 cases.
                if (playerSetWins == 3 && offersRewardAd) {
                    Random random = new Random();
                    int rewardChance = random.nextInt(10) + 1;

                    if (rewardChance >= 5) {
                        loadRewardedAd();
                        gameOverDialog2.show();
                    } else {
                        leaveMatch();
                    }
                } else {
                    leaveMatch();
                }
            }
        });

        hitButton = findViewById(R.id.button_hit);
        standButton = findViewById(R.id.button_stand);

        boardCards = new ArrayList();
        opponentField = new ArrayList();

        // Card designs are loaded before buildDecks and buildPlayerHand, which run after this.
        cardDesigns = loadArrayList(Game_Activity.this,"selected_card_designs");

        opponentNameText.setText(opponentName);

        opponentHandSlots = new ImageView[] {
                opponentHandSlot1, opponentHandSlot2,
                opponentHandSlot3, opponentHandSlot4 };

        if (isCampaignMatch) {
            LinearLayout gameBackground = findViewById(R.id.LinearLayout_gameBackground);

            // Each campaign opponent has a fixed four-card hand and its own background. A name not
            // listed here leaves opponentCards unassigned.
            switch (opponentName) {
                case "Niklos":
                    gameBackground.setBackgroundResource(R.drawable.background_taris2);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(1, getString(R.string.card_description_blue, 1)));
                    opponentCards.add(new BlueCard(2, getString(R.string.card_description_blue, 2)));
                    opponentCards.add(new BlueCard(3, getString(R.string.card_description_blue, 3)));
                    opponentCards.add(new BlueCard(4, getString(R.string.card_description_blue, 4)));
                    break;

                case "Sol'aa":
                    gameBackground.setBackgroundResource(R.drawable.background_dantooine);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(1, getString(R.string.card_description_blue, 1)));
                    opponentCards.add(new BlueCard(2, getString(R.string.card_description_blue, 2)));
                    opponentCards.add(new NegativeCard(-5, getString(R.string.card_description_red, 5)));
                    opponentCards.add(new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                    break;

                case "Suvam Tan":
                    gameBackground.setBackgroundResource(R.drawable.background_yavin);
                    opponentCards = new ArrayList();
                    opponentCards.add(new PlusMinusCard(1, getString(R.string.card_description_red, 1)));
                    opponentCards.add(new PlusMinusCard(2, getString(R.string.card_description_red, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new PlusMinusCard(4, getString(R.string.card_description_red, 4)));
                    break;

                case "Jolan Aphett":
                    gameBackground.setBackgroundResource(R.drawable.background_manaan);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(3, getString(R.string.card_description_blue, 3)));
                    opponentCards.add(new PlusMinusCard(2, getString(R.string.card_description_red, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                    break;

                case "Toll Apkar":
                    gameBackground.setBackgroundResource(R.drawable.background_korriban);
                    opponentCards = new ArrayList();
                    opponentCards.add(new PlusMinusCard(5, getString(R.string.card_description_red, 5)));
                    opponentCards.add(new PlusMinusCard(2, getString(R.string.card_description_red, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                    break;

                case "Fodo Medoo":
                    gameBackground.setBackgroundResource(R.drawable.background_kashyyyk);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(1, getString(R.string.card_description_blue, 1)));
                    opponentCards.add(new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                    break;

                case "The Champ":
                    gameBackground.setBackgroundResource(R.drawable.background_narshaddaa);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(1, getString(R.string.card_description_blue, 1)));
                    opponentCards.add(new BlueCard(2, getString(R.string.card_description_blue, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new PlusMinusCard(4, getString(R.string.card_description_red, 4)));
                    break;

                case "Kudos":
                    gameBackground.setBackgroundResource(R.drawable.background_tattooine);
                    opponentCards = new ArrayList();
                    opponentCards.add(new NegativeCard(-1, getString(R.string.card_description_red, 1)));
                    opponentCards.add(new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                    opponentCards.add(new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                    break;

                case "Nikko":
                    gameBackground.setBackgroundResource(R.drawable.background_onderon);
                    opponentCards = new ArrayList();
                    opponentCards.add(new BlueCard(1, getString(R.string.card_description_blue, 1)));
                    opponentCards.add(new BlueCard(2, getString(R.string.card_description_blue, 2)));
                    opponentCards.add(new PlusMinusCard(3, getString(R.string.card_description_red, 3)));
                    opponentCards.add(new PlusMinusCard(4, getString(R.string.card_description_red, 4)));
                    break;
            }
        } else {
            opponentCards = opponent.getDeck();
        }

        playerNameText = findViewById(R.id.textView_player_name);
        playerNameText.setText(prefs.getString("player_name",
                getString(R.string.first_time_player_default_name)));

        // Order matters here. The decks and hand are built before they are shown, and the first
        // set begins at 0–0 only after that.
        buildDecks();
        buildPlayerHand();
        showPlayerHand(cardSlots);
        spinCounter = getSpinCount();
        startSet(0, 0);

        hitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v4) {
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }

                setButtonsEnabled(false);

                hitButton.startAnimation(buttonPressAnimation);

                // A player score over 20 on Hit loses the set at once. The opponent's win count
                // goes up after onOpponentWinsSet runs, so that method sees the count from before
                // this set.
                if (playerScore > 20) {
                    onOpponentWinsSet();
                    opponentSetWins++;
                    lossText.setText(getString(R.string.result_explanation_player_loss_bust));
                    confirmDialog.show();

                } else {
                    // The opponent's draw happens one second after Hit. The bust check runs at two
                    // seconds, so it always sees the score after that draw.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawCard(opponentField);
                        }
                    }, 1000);

                    // If the opponent is standing, no bust check is needed. Control goes back to
                    // the player after one second.
                    if (!isOpponentStanding) {
                        Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An opponent over 20 after its draw gives the set to the player.
                                // In every other case the player takes the next turn.
                                if (opponentScore > 20) {
                                    onPlayerWinsSet();
                                    playerSetWins++;
                                    playerResultText.setText(getString(R.string.result_explanation_player_win_bust));
                                    playerWinsSetDialog.show();
                                } else {
                                    startPlayerTurn();
                                }

                            }
                        }, 2000);
                    } else {
                        Handler handler3 = new Handler();
                        handler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setButtonsEnabled(true);
                                setHandEnabled(true);
                                startPlayerTurn();
                            }
                        }, 1000);
                    }
                }
            }
        });

        standButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an error dialog is showing, the first tap on Stand only closes it. The
                // player has to tap again to actually stand.
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                } else {
                    setButtonsEnabled(false);
                    standButton.startAnimation(buttonPressAnimation);
                    hasPlayerStood = true;
                    setHandEnabled(false);

                    // The turn indicator moves to the opponent only if the opponent still has
                    // moves. Against a standing opponent the set is settled right away.
                    if (!isOpponentStanding) {
                        setTurnIndicator("opponent");
                    }

                    if (playerScore > 20) {
                        onOpponentWinsSet();
                        opponentSetWins++;
                        lossText.setText(getString(R.string.result_explanation_player_loss_bust));
                        confirmDialog.show();
                    } else {
                        // If the opponent has not stood, isPlayerTurn is set true before the
                        // opponent loop starts, because the loop keeps drawing only while that
                        // flag is true. isOpponentLocked is cleared so the loop can set it again.
                        if (!isOpponentStanding) {
                            isPlayerTurn = true;
                            isOpponentLocked = false;
                            handler.postDelayed(nextTurnRunnable, 1000);
                        } else {
                            // Both sides have stood, so the set is decided here. A locked opponent
                            // wins regardless of score. Otherwise the higher score wins.
                            if (!isOpponentLocked) {
                                if (playerScore > opponentScore) {
                                    onPlayerWinsSet();
                                    playerSetWins++;
                                    playerResultText.setText(getString(R.string.result_explanation_player_win_higher));
                                    playerWinsSetDialog.show();
                                } else if (playerScore < opponentScore) {
                                    onOpponentWinsSet();
                                    opponentSetWins++;
                                    lossText.setText(getString(R.string.result_explanation_player_loss_higher));
                                    confirmDialog.show();
                                } else {
                                    // On a tie the result is a draw, unless hasGoldCard is set. In
                                    // that case the tie goes to the player.
                                    if (!hasGoldCard) {
                                        drawDialog.show();
                                    } else {
                                        onPlayerWinsSet();
                                        playerSetWins++;
                                        playerResultText.setText(getString(R.string.result_explanation_player_win_gold));
                                        playerWinsSetDialog.show();
                                    }
                                }
                            } else {
                                onOpponentWinsSet();
                                opponentSetWins++;
                                lossText.setText(getString(R.string.result_explanation_player_loss_nine));
                                confirmDialog.show();
                            }
                        }
                    }
                }
            }
        });

        handler = new Handler();
        // Opponent's turn: draws again every second while isPlayerTurn stays true
        nextTurnRunnable = new Runnable() {
            @Override
            public void run() {
                drawCard(opponentField);

                // A ninth card with a score of 20 or less locks the opponent. The stand handler
                // checks isOpponentLocked and gives the set to the opponent with the "nine"
                // explanation, so this check must come before any score comparison.
                if (opponentField.size() == 9 && opponentScore <= 20) {
                    isOpponentLocked = true;
                    isPlayerTurn = false;
                } else if (opponentField.size() == 9) {
                    isPlayerTurn = false;
                } else if (playerScore == opponentScore && opponentScore >= 16) {
                    if (opponentScore != 20) {
                        opponentCanPlay = applyRedBlueCard();
                        if (opponentCanPlay) {
                            playOpponentCard(lastRedBlueCard);
                            isPlayerTurn = false;
                        }
                    } else {
                        isPlayerTurn = false;
                    }
                    isPlayerTurn = false;
                } else if (playerScore < opponentScore && opponentScore <= 20) {
                    isPlayerTurn = false;
                } else if (opponentScore > 20) {
                    opponentCanPlay = applyRedBlueCard();
                    if (opponentCanPlay) {
                        playOpponentCard(lastRedBlueCard);
                        if (opponentScore == playerScore || (opponentScore > playerScore && opponentScore <= 20)) {
                            isPlayerTurn = false;
                        }
                        // A hand card that brings a full nine-card field back to 20 or less also
                        // earns the nine-card lock.
                        if (opponentScore <= 20 && opponentField.size() == 9) {
                            isPlayerTurn = false;
                            isOpponentLocked = true;
                        }
                    } else {
                        isPlayerTurn = false;
                    }
                } else if (playerScore >= 16) {
                    opponentCanPlay = applyRedBlueCard();
                    if (opponentCanPlay) {
                        playOpponentCard(lastRedBlueCard);
                        if (opponentField.size() == 9 && opponentScore <= 20) {
                            isOpponentLocked = true;
                        }
                        isPlayerTurn = false;
                    } else {
                        isPlayerTurn = true;
                    }
                } else {
                    isPlayerTurn = true;
                }

                // The next draw is posted one second later, so the player can see the cards appear
                // one at a time.
                if (isPlayerTurn) {
                    handler.postDelayed(nextTurnRunnable, 1000);
                } else {
                    // A fresh Handler replaces the field before the final step is posted.
                    // nextTurnRunnable always posts through the field, so the next opponent turn
                    // uses this new instance.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishOpponentTurn();
                        }
                    }, 500);

                }
            }
        };

        // Both buttons start out disabled. Later turn handling is expected to enable them when the
        // player may act.
        setButtonsEnabled(false);
    }

}
