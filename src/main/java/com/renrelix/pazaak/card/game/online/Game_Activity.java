package com.renrelix.pazaak.card.game.online;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.CardColor;
import app.cards.GoldCard;
import app.cards.NegativeCard;
import app.cards.OpponentGenerator;
import app.cards.PlaylistPlayer;
import app.cards.PlusMinusCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint({"MissingInflatedId","InflateParams"})
public class Game_Activity extends AppCompatActivity {

    public static PlaylistPlayer backgroundMusic = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;

    Dialog playerWinsSetDialog, opponentWinsSetDialog, tieSetDialog, watchAdDialog;
    public Dialog rewardedAdAskDialog;
    Dialog handCardDialog;
    private Dialog gameOverDialog;
    public Dialog bonusOfferDialog;
    public Dialog bonusRewardDialog;

    private TextView playerWinsSetText;
    TextView playerResultText;
    TextView opponentResultText;
    TextView opponentWinsSetText;
    TextView watchAdTitleText, watchAdMessageText;
    TextView playerScoreText;
    private TextView opponentScoreText, opponentNameText, playerNameText, playerBonusCreditsText,
            expGainText, creditsWonOrLostText, playerBeatOrDefeatedText;

    private Button playerWinsOkButton, opponentWinsOkButton, tieOkButton, gameOverOkButton, standButton, hitButton;
    Button watchAdButton, noAdButton;
    public Button closeBonusButton, claimBonusButton, doubleBonusButton;

    private RewardedAd rewardAd;
    private boolean isRewardAdLoading;
    private boolean offersRewardAd;

    AlphaAnimation buttonPressAnimation;
    ArrayList<String> cardDesigns;
    ArrayList<BaseCard> handCards;

    private int dealSoundId = 0;
    private int clickSoundId = 0;
    private int winSetSoundId = 0;
    private int loseSetSoundId = 0;
    private int winMatchSoundId = 0;
    private int loseMatchSoundId = 0;
    private int winMatchSoundIdAlt2 = 0;
    private int standSoundId;

    public boolean isMusicPaused, isMusicPausedByPlayer, isMusicStoppedByPlayer;
    public boolean isGamePaused, isMatchOver, isAdShowing;

    public boolean isPlayerTraversingActivities;

    private int currentMatchWager;
    private int creditsWon;

    Handler handler;
    private int setStarter;
    int roundCounter = 0;
    Runnable opponentTurnRunnable;

    private int gamesPlayed, gamesWon, longestWinStreak, winStreak, totalCreditsWon;
    private int gamesLost = 0;
    private int winBonusCredits = 0;
    int bonusCredits = 0;

    private int[] cardSlot0DefaultIds, cardSlot1DefaultIds, cardSlot2DefaultIds, cardSlot3DefaultIds;
    private int[] cardSlot0MoltenIds, cardSlot1MoltenIds, cardSlot2MoltenIds, cardSlot3MoltenIds;
    private int[] cardSlot0OrganicIds, cardSlot1OrganicIds, cardSlot2OrganicIds, cardSlot3OrganicIds;
    private int[] cardSlot0WoodenIds, cardSlot1WoodenIds, cardSlot2WoodenIds, cardSlot3WoodenIds;
    private int[] cardSlot0ScalesIds, cardSlot1ScalesIds, cardSlot2ScalesIds, cardSlot3ScalesIds;
    private int[] cardSlot0MetalIds, cardSlot1MetalIds, cardSlot2MetalIds, cardSlot3MetalIds;
    private int[] cardSlot0LightsideIds, cardSlot1LightsideIds, cardSlot2LightsideIds, cardSlot3LightsideIds;
    private int[] cardSlot0DarksideIds, cardSlot1DarksideIds, cardSlot2DarksideIds, cardSlot3DarksideIds;
    private int[] cardSlot0MatrixIds, cardSlot1MatrixIds, cardSlot2MatrixIds, cardSlot3MatrixIds;
    private int[] cardSlot0PlaidIds, cardSlot1PlaidIds, cardSlot2PlaidIds, cardSlot3PlaidIds;
    private int[] cardSlot0GoldenHeartIds, cardSlot1GoldenHeartIds, cardSlot2GoldenHeartIds, cardSlot3GoldenHeartIds;
    private int[] cardSlot0BarcodeIds, cardSlot1BarcodeIds, cardSlot2BarcodeIds, cardSlot3BarcodeIds;
    private int[] cardSlot0LightningIds, cardSlot1LightningIds, cardSlot2LightningIds, cardSlot3LightningIds;
    private int[] cardSlot0SkylineIds, cardSlot1SkylineIds, cardSlot2SkylineIds, cardSlot3SkylineIds;
    private int[] cardSlot0XmasIds, cardSlot1XmasIds, cardSlot2XmasIds, cardSlot3XmasIds;

    private List<Integer> cardSlot0DefaultCycle, cardSlot1DefaultCycle, cardSlot2DefaultCycle, cardSlot3DefaultCycle;
    private List<Integer> cardSlot0MoltenCycle, cardSlot1MoltenCycle, cardSlot2MoltenCycle, cardSlot3MoltenCycle;
    private List<Integer> cardSlot0OrganicCycle, cardSlot1OrganicCycle, cardSlot2OrganicCycle, cardSlot3OrganicCycle;
    private List<Integer> cardSlot0WoodenCycle, cardSlot1WoodenCycle, cardSlot2WoodenCycle, cardSlot3WoodenCycle;
    private List<Integer> cardSlot0ScalesCycle, cardSlot1ScalesCycle, cardSlot2ScalesCycle, cardSlot3ScalesCycle;
    private List<Integer> cardSlot0MetalCycle, cardSlot1MetalCycle, cardSlot2MetalCycle, cardSlot3MetalCycle;
    private List<Integer> cardSlot0LightsideCycle, cardSlot1LightsideCycle, cardSlot2LightsideCycle, cardSlot3LightsideCycle;
    private List<Integer> cardSlot0DarksideCycle, cardSlot1DarksideCycle, cardSlot2DarksideCycle, cardSlot3DarksideCycle;
    private List<Integer> cardSlot0MatrixCycle, cardSlot1MatrixCycle, cardSlot2MatrixCycle, cardSlot3MatrixCycle;
    private List<Integer> cardSlot0PlaidCycle, cardSlot1PlaidCycle, cardSlot2PlaidCycle, cardSlot3PlaidCycle;
    private List<Integer> cardSlot0GoldenHeartCycle, cardSlot1GoldenHeartCycle, cardSlot2GoldenHeartCycle, cardSlot3GoldenHeartCycle;
    private List<Integer> cardSlot0BarcodeCycle, cardSlot1BarcodeCycle, cardSlot2BarcodeCycle, cardSlot3BarcodeCycle;
    private List<Integer> cardSlot0LightningCycle, cardSlot1LightningCycle, cardSlot2LightningCycle, cardSlot3LightningCycle;
    private List<Integer> cardSlot0XmasCycle, cardSlot1XmasCycle, cardSlot2XmasCycle, cardSlot3XmasCycle;
    private List<Integer> cardSlot0SkylineCycle, cardSlot1SkylineCycle, cardSlot2SkylineCycle, cardSlot3SkylineCycle;

    ImageView cardSlot0Button, cardSlot1Button, cardSlot2Button, cardSlot3Button;

    private ImageView opponentSetScoreImage, playerSetScoreImage;
    boolean hasTiebreakerCard = false;
    private int opponentCardToPlayIndex = 0;

    ImageView opponentHandSlot1;
    ImageView opponentHandSlot2;
    ImageView opponentHandSlot3;
    ImageView opponentHandSlot4;

    ImageView cardSlot0View, cardSlot1View, cardSlot2View, cardSlot3View;

    ImageView watchAdImage;

    private boolean dealSoundLoaded = false;
    private boolean clickSoundLoaded = false;
    private boolean winSetSoundLoaded = false;
    private boolean loseSetSoundLoaded = false;
    private boolean winMatchSoundLoaded = false;
    private boolean loseMatchSoundLoaded = false;
    private boolean standSoundLoaded = false;
    private boolean winMatchAlt2SoundLoaded = false;
    private SoundPool soundPool;
    private ArrayList<BaseCard> opponentCards, deckCards;
    private ArrayList opponentField;
    ArrayList cardPool;
    ArrayList<BaseCard> boardCards;
    boolean isOpponentStanding = false;
    boolean hasPlayerStood = false;
    boolean isOpponentTurn = false;
    boolean isMusicPlaying = true;
    boolean skipStandConfirm = false;
    private boolean opponentCanPlay;
    private boolean hasCardToPlay = false;
    private BaseCard opponentCardToPlay;
    private boolean isSetResolved;
    ImageView[] playerHandSlots;
    private ImageView[] opponentHandSlots;
    private ImageView[] opponentCardViews;
    ImageView[] boardSlots;
    private Dealer deck;
    int playerScore = 0;
    int opponentScore = 0;
    int playerSetWins = 0;
    int opponentSetWins = 0;
    private OpponentGenerator opponent;
    private String opponentName, campaignPlanet;
    private boolean isCampaignMatch;
    private boolean isMusicStopped = false;
    boolean isOpponentLocked = false;
    private String[] sideDeckStrings;
    private int[] cardValues;
    private int[] valueArray;
    private List itemList;
    private ImageView gameOverResultImage;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    int lastCardValue;
    private boolean cardSlot0Revealed, cardSlot1Revealed, cardSlot2Revealed, cardSlot3Revealed;
    private int storedNumber;

    // Board slots of the player and of the opponent
    private ImageView playerBoardSlot1, playerBoardSlot2, playerBoardSlot3, playerBoardSlot4, playerBoardSlot5,
            playerBoardSlot6, playerBoardSlot7, playerBoardSlot8, playerBoardSlot9;
    private ImageView opponentBoardSlot1, opponentBoardSlot2, opponentBoardSlot3, opponentBoardSlot4,
            opponentBoardSlot5, opponentBoardSlot6, opponentBoardSlot7, opponentBoardSlot8, opponentBoardSlot9;

    // Views of the hand-card dialog, set by HandCardClickListener each time it opens the dialog
    ImageView handCardImage;
    TextView cardSpecialText, cardValueText;
    Button useCardButton, cancelButton;

    boolean buttonsEnabled = false;

    private void loadRewardedAd() {
        // A load is started only when no ad is held, which keeps at most one loaded ad.
        if (rewardAd == null) {
            isRewardAdLoading = true;
            RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            rewardAd = null;
                            isRewardAdLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            rewardAd = rewardedAd;

                            isRewardAdLoading = false;

                            offersRewardAd = true;
                        }
                    });
        }
    }

    private void showRewardedAd() {
        // Both the loaded ad and the offer flag are required; offersRewardAd is set only on a
        // successful load.
        if (rewardAd != null && offersRewardAd) {
            rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad object is single use, so it is dropped and a new one requested after
                    // dismissal; a failed show drops it without reloading.
                    rewardAd = null;
                    loadRewardedAd(); // Reload for the next display
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    rewardAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });

            // Show the reward ad and open the bonus reward dialog once the reward is earned
            rewardAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardItem.getAmount();
                    rewardItem.getType();

                    // The bonus reward dialog opens only from the earned-reward callback, not on
                    // dismissal, so skipping the ad gives no reward.
                    bonusRewardDialog.show();
                }
            });

        }
    }

    public ArrayList loadCardList(Context context, String key) {
        // A missing key yields an empty list; for selected_card_designs four empty design names
        // are also saved so later reads find four entries.
        String json = prefs.getString(key, null);
        ArrayList<String> cardNames = new ArrayList<>();

        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    cardNames.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (key.equals("selected_card_designs")) {
                cardDesigns = new ArrayList<>();
                cardDesigns.add(0, "");
                cardDesigns.add(1, "");
                cardDesigns.add(2, "");
                cardDesigns.add(3, "");
                saveCardList(this, "selected_card_designs", cardDesigns);
            }
        }
        return cardNames;
    }

    // Any turn string other than the three handled leaves all filters unchanged.
    public void highlightTurn(String turn) {
        switch (turn) {
            case "opponent":
                // Remove grey-out filter from opponent's cards
                for (ImageView slot : opponentCardViews) {
                    slot.setColorFilter(null);
                }

                // Grey out board slots
                for (ImageView slot : boardSlots) {
                    slot.setColorFilter(getResources().getColor(R.color.grey_70_alpha));
                }

                break;

            case "player":
                for (ImageView slot : boardSlots) {
                    slot.setColorFilter(null);  // Ensure no grey-out filter
                }

                // Grey out opponent's cards
                for (ImageView slot : opponentCardViews) {
                    slot.setColorFilter(getResources().getColor(R.color.grey_70_alpha));
                }

                break;

            case "opponent_stand":
                for (ImageView slot : boardSlots) {
                    slot.setColorFilter(null);  // Remove grey-out filter
                }

                // Grey out opponent's cards
                for (ImageView slot : opponentCardViews) {
                    slot.setColorFilter(getResources().getColor(R.color.grey_70_alpha));
                }
                break;
        }
    }


    public void exitMatch() {
        Intent intent;
        if (isCampaignMatch) {
            // The campaign flag is cleared before leaving so a later match does not count as a
            // campaign match.
            prefsEditor.putBoolean("CAMPAIGN_MATCH", false);
            prefsEditor.apply();
            intent = new Intent(this, Campaign_Level_Selection_Activity.class);
        } else {
            intent = new Intent(this, Main_Menu_Activity.class).putExtra("Source", "OFFLINE_MATCH");
        }

        // isPlayerTraversingActivities is set just before buildMusicState so the extras are built with
        // it true.
        isPlayerTraversingActivities = true;
        intent.putExtras(buildMusicState());
        startActivity(intent);
        finish();
    }

    public void resolveSet(int playerGames, int opponentGames) {

        // Reset the deal
        deck = new Dealer();
        // Controls stay disabled until the scheduled turn start, so taps between sets are ignored.
        setButtonsEnabled(false);
        playerScore = 0;
        opponentScore = 0;
        playerScoreText.setText(Integer.toString(playerScore));
        opponentScoreText.setText(Integer.toString(opponentScore));
        isOpponentStanding = false;
        hasPlayerStood = false;
        isOpponentTurn = false;
        isOpponentLocked = false;

        // hasTiebreakerCard is per set and must be cleared along with the scores.
        hasTiebreakerCard = false;

        // Reset card slots
        boardCards.clear();
        for (ImageView slot : boardSlots) {
            slot.setImageResource(R.drawable.card_slot_empty);
        }

        opponentField.clear();
        for (ImageView opponentSlot : opponentCardViews) {
            opponentSlot.setImageResource(R.drawable.card_slot_empty);
        }

        // Only values 0 to 3 change the set-score image; 3 ends the match, so the player side is checked
        // first and wins if both reached 3.
        switch (playerGames) {

            case 0:
                playerSetScoreImage.setImageResource(R.drawable.set_score_empty_50);
                break;

            case 1:
                playerSetScoreImage.setImageResource(R.drawable.set_score_1);
                break;

            case 2:
                playerSetScoreImage.setImageResource(R.drawable.set_score_2);
                break;

            case 3:
                playerSetScoreImage.setImageResource(R.drawable.set_score_3);

                gameOverResultImage.setImageResource(R.drawable.victory);
                playerBonusCreditsText.setVisibility(View.VISIBLE);

                // 3 games player, 0 games opponent
                if (opponentGames == 0) {
                    // A 3-0 sweep earns a bonus of half the wager, e.g. wager 100 gives 50;
                    // otherwise winBonusCredits keeps whatever value it already held.
                    winBonusCredits = currentMatchWager / 2;
                }

                // The shown total counts the wager once, e.g. wager 100 with a 50 sweep bonus and
                // 10 bonus credits shows 160.
                creditsWon = winBonusCredits + bonusCredits + currentMatchWager;

                creditsWonOrLostText.setText("Credits Won: " + creditsWon);


                int previousCreditBalance = prefs.getInt("player_credit_balance", 0);

                // A wager of 25 adds only creditsWon to the balance; any other wager adds the
                // wager again on top, e.g. wager 100 and creditsWon 160 adds 260.
                if (currentMatchWager == 25) {
                    int newCreditBalance = previousCreditBalance + (creditsWon);
                    prefsEditor.putInt("player_credit_balance", newCreditBalance);
                } else {
                    int newCreditBalance = previousCreditBalance + (currentMatchWager + creditsWon);
                    prefsEditor.putInt("player_credit_balance", newCreditBalance);
                }
                prefsEditor.apply();

                creditsWonOrLostText.setTextColor(Color.GREEN);
                playerBeatOrDefeatedText.setText(getString(R.string.defeated_cpu_name, opponentName));

                // A win grants half the wager as experience, e.g. wager 100 gives 50;
                // previous_gained_exp_total is overwritten, not accumulated.
                prefsEditor.putInt("player_level_exp", prefs.getInt("player_level_exp", 0) + ((currentMatchWager / 2)));
                prefsEditor.putInt("previous_gained_exp_total", (currentMatchWager / 2));
                prefsEditor.apply();

                expGainText.setText(getString(R.string.exp_gain, currentMatchWager / 2));

                // gamesWon, winStreak, longestWinStreak and totalCreditsWon are the values held in
                // fields, so each saved total is one step past what was read when the fields were
                // filled, not past the current preference value.
                prefsEditor.putInt("games_won", gamesWon + 1);
                prefsEditor.apply();

                checkWinAchievements();

                prefsEditor.putInt("win_streak", winStreak + 1);
                prefsEditor.apply();

                // The longest streak is only raised, never lowered, and compares against the new
                // streak length.
                if (winStreak + 1 > longestWinStreak) {
                    prefsEditor.putInt("longest_win_streak", winStreak + 1);
                    prefsEditor.apply();
                }

                // Lifetime credits won count the wager alone, without the sweep or bonus credits.
                prefsEditor.putInt("total_credits_won", totalCreditsWon + currentMatchWager);
                prefsEditor.apply();

                // campaignPlanet is only switched on inside the campaign branch, so a null
                // campaignPlanet is read only when isCampaignMatch is true.
                if (isCampaignMatch) {
                    int progress = 0;
                    String progressKey = "";

                    // Planet names map to progress keys in a fixed order unrelated to the order of
                    // the cases; an unlisted name or a non-campaign match leaves progress
                    // untouched.
                    switch (campaignPlanet) {
                        case "Tatooine":
                            progressKey = "PLANET_3_PROGRESS";
                            break;
                        case "Dantooine":
                            progressKey = "PLANET_2_PROGRESS";
                            break;
                        case "Taris":
                            progressKey = "PLANET_1_PROGRESS";
                            break;
                        case "Yavin":
                            progressKey = "PLANET_7_PROGRESS";
                            break;
                        case "Kashyyyk":
                            progressKey = "PLANET_4_PROGRESS";
                            break;
                        case "Korriban":
                            progressKey = "PLANET_6_PROGRESS";
                            break;
                        case "Onderon":
                            progressKey = "PLANET_8_PROGRESS";
                            break;
                        case "Nar Shaddaa":
                            progressKey = "PLANET_9_PROGRESS";
                            break;
                        case "Manaan":
                            progressKey = "PLANET_5_PROGRESS";
                            break;
                    }

                    // Retrieve progress and update, capped at 5
                    if (!progressKey.isEmpty()) {
                        progress = prefs.getInt(progressKey, 0);
                        // Progress stops at 5; further wins on the same planet write nothing.
                        if (progress < 5) {
                            prefsEditor.putInt(progressKey, progress + 1);
                            prefsEditor.apply();
                        }
                    }
                }

                playWinMatchSound();

                playerBonusCreditsText.setText(getString(R.string.game_over_bonus_credits_won, winBonusCredits, bonusCredits, currentMatchWager));

                // Returning here skips the opponent switch and the next-turn scheduling, so
                // nothing more runs for this set once the match is won.
                gameOverDialog.show();
                return;
        }

        switch (opponentGames) {

            case 0:
                opponentSetScoreImage.setImageResource(R.drawable.set_score_empty);
                break;

            case 1:
                opponentSetScoreImage.setImageResource(R.drawable.set_score_1_opponent);
                break;

            case 2:
                opponentSetScoreImage.setImageResource(R.drawable.set_score_2_opponent);
                break;

            case 3:
                opponentSetScoreImage.setImageResource(R.drawable.set_score_3);

                gameOverResultImage.setImageResource(R.drawable.defeat);

                playerBonusCreditsText.setVisibility(View.GONE);

                // The loss path reads the wager from preferences instead of currentMatchWager, so
                // the two must agree for the win and loss texts to match.
                if (prefs.getInt("current_match_wager", 0) != 25) {
                    creditsWonOrLostText.setText("Credits Lost: " + (prefs.getInt("current_match_wager", 0)));
                    // The inner sum is only the default value used when player_credit_balance is
                    // absent, so an existing balance is written back unchanged.
                    prefsEditor.putInt("player_credit_balance", prefs.getInt("player_credit_balance", prefs.getInt("player_credit_balance", 0) +
                            prefs.getInt("current_match_wager", 0)));
                    prefsEditor.apply();

                } else {
                    creditsWonOrLostText.setText("Credits Lost: " + (0));
                }

                creditsWonOrLostText.setTextColor(Color.RED);
                playerBeatOrDefeatedText.setText(getString(R.string.cpu_defeated_you, opponentName));
                // A loss grants a fifth of the wager as experience, e.g. wager 100 gives 20, using
                // integer division.
                prefsEditor.putInt("player_level_exp", prefs.getInt("player_level_exp", 0) + (prefs.getInt("current_match_wager", 0) / 5));
                prefsEditor.putInt("previous_gained_exp_total", (prefs.getInt("current_match_wager", 0) / 5));
                prefsEditor.apply();

                expGainText.setText(getString(R.string.exp_gain, (prefs.getInt("current_match_wager", 0) / 5)));


                // Any lost match resets the current win streak to zero.
                prefsEditor.putInt("win_streak", 0);
                prefsEditor.apply();

                playLoseMatchSound();

                gameOverDialog.show();
                return;
        }


        // Both sides start the next set with no grey-out; highlightTurn reapplies it once a turn
        // begins.
        for (ImageView slot : opponentCardViews) {
            slot.setColorFilter(null);  // Ensure no grey-out filter
        }
        for (ImageView slot : boardSlots) {
            slot.setColorFilter(null);  // Ensure no grey-out filter
        }


        // setStarter alternates between 0 and 1 on each unfinished set: one set starts the next
        // turn immediately, the next first reveals the opponent field and starts the turn a second
        // later.
        if (setStarter == 0) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawPlayerCard();
                }
            }, 0);
            // Any value other than 0 or 1 would stop further turns from being scheduled, since
            // neither branch runs.
            setStarter = 1;

        } else if (setStarter == 1) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawOpponentCard(opponentField);

                }
            }, 0);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawPlayerCard();
                }
            }, 1000);

            setStarter = 0;
        }
    }


    public void readMusicExtras() {
        // getExtras() must be non-null here, so the starting Intent has to carry extras. Each
        // missing key reads as false.
        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);

    }

    /** Flips the sign of the board cards a gold card affects and updates the player's score. */
    public void applyGoldCardEffects(String goldCardImageName) {
        // Each flipped card moves the score by twice its face value, because its old value is
        // taken away and its negated value added. For example, a +2 card turned into -2 lowers the
        // score by 4.
        switch (goldCardImageName) {
            // This gold card affects only cards worth 2 or 4. It turns positive ones red and
            // negative ones blue.
            case "gold_card_3":
                // The same index i is used for boardCards and boardSlots, so boardSlots must have
                // at least as many entries as boardCards.
                for (int i = 0; i < boardCards.size(); i++) {
                    if (((BaseCard) boardCards.get(i)).getImageName().equals("green_card_2")) {
                        playerScore -= 4;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                        boardSlots[i].setImageResource(R.drawable.red_card_2);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("blue_card_2")) {
                        playerScore -= 4;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                        boardSlots[i].setImageResource(R.drawable.red_card_2);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_card_2")) {
                        playerScore += 4;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
                        boardSlots[i].setImageResource(R.drawable.blue_card_2);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_blue_card_2")) {
                        // A red_blue card can hold either sign, so its current number decides
                        // which way it flips. Any other value leaves the card alone.
                        if (((BaseCard) boardCards.get(i)).getNumber() == 2) {
                            playerScore -= 4;
                            boardCards.set(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                            boardSlots[i].setImageResource(R.drawable.red_card_2);
                            playerScoreText.setText(Integer.toString(playerScore));
                        } else if (((BaseCard) boardCards.get(i)).getNumber() == -2) {
                            playerScore += 4;
                            boardCards.set(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
                            boardSlots[i].setImageResource(R.drawable.blue_card_2);
                            playerScoreText.setText(Integer.toString(playerScore));
                        }
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("gold_card_1")) {
                        // A card whose image is gold_card_1 is flipped by its current number, ±2.
                        // Any other value leaves it unchanged.
                        if (((BaseCard) boardCards.get(i)).getNumber() == 2) {
                            playerScore -= 4;
                            boardCards.set(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                            boardSlots[i].setImageResource(R.drawable.red_card_2);
                            playerScoreText.setText(Integer.toString(playerScore));
                        } else if (((BaseCard) boardCards.get(i)).getNumber() == -2) {
                            playerScore += 4;
                            boardCards.set(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
                            boardSlots[i].setImageResource(R.drawable.blue_card_2);
                            playerScoreText.setText(Integer.toString(playerScore));
                        }
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("green_card_4")) {
                        playerScore -= 8;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                        boardSlots[i].setImageResource(R.drawable.red_card_4);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("blue_card_4")) {
                        playerScore -= 8;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                        boardSlots[i].setImageResource(R.drawable.red_card_4);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_card_4")) {
                        playerScore += 8;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new BlueCard(4, getString(R.string.card_description_blue, 4)));
                        boardSlots[i].setImageResource(R.drawable.blue_card_4);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_blue_card_4")) {
                        if (((BaseCard) boardCards.get(i)).getNumber() == 4) {
                            playerScore -= 8;
                            boardCards.set(i, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                            boardSlots[i].setImageResource(R.drawable.red_card_4);
                            playerScoreText.setText(Integer.toString(playerScore));
                        } else if (((BaseCard) boardCards.get(i)).getNumber() == -4) {
                            playerScore += 8;
                            boardCards.set(i, new BlueCard(4, getString(R.string.card_description_blue, 4)));
                            boardSlots[i].setImageResource(R.drawable.blue_card_4);
                            playerScoreText.setText(Integer.toString(playerScore));
                        }
                    }
                }
                break;

            // This gold card affects only cards worth 3 or 6, with the same twice-value score
            // change. For example, a -6 card turned into +6 raises the score by 12.
            case "gold_card_4":
                for (int i = 0; i < boardCards.size(); i++) {
                    if (((BaseCard) boardCards.get(i)).getImageName().equals("green_card_3")) {
                        playerScore -= 6;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                        boardSlots[i].setImageResource(R.drawable.red_card_3);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("blue_card_3")) {
                        playerScore -= 6;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                        boardSlots[i].setImageResource(R.drawable.red_card_3);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_card_3")) {
                        playerScore += 6;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new BlueCard(3, getString(R.string.card_description_blue, 3)));
                        boardSlots[i].setImageResource(R.drawable.blue_card_3);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_blue_card_3")) {
                        if (((BaseCard) boardCards.get(i)).getNumber() == 3) {
                            playerScore -= 6;
                            boardCards.set(i, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                            boardSlots[i].setImageResource(R.drawable.red_card_3);
                            playerScoreText.setText(Integer.toString(playerScore));
                        } else if (((BaseCard) boardCards.get(i)).getNumber() == -3) {
                            playerScore += 6;
                            boardCards.set(i, new BlueCard(3, getString(R.string.card_description_blue, 3)));
                            boardSlots[i].setImageResource(R.drawable.blue_card_3);
                            playerScoreText.setText(Integer.toString(playerScore));
                        }
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("green_card_6")) {
                        playerScore -= 12;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                        boardSlots[i].setImageResource(R.drawable.red_card_6);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("blue_card_6")) {
                        playerScore -= 12;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                        boardSlots[i].setImageResource(R.drawable.red_card_6);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_card_6")) {
                        playerScore += 12;
                        playerScoreText.setText(Integer.toString(playerScore));
                        boardCards.set(i, new BlueCard(6, getString(R.string.card_description_blue, 6)));
                        boardSlots[i].setImageResource(R.drawable.blue_card_6);
                    } else if (((BaseCard) boardCards.get(i)).getImageName().equals("red_blue_card_6")) {
                        if (((BaseCard) boardCards.get(i)).getNumber() == 6) {
                            playerScore -= 12;
                            boardCards.set(i, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                            boardSlots[i].setImageResource(R.drawable.red_card_6);
                            playerScoreText.setText(Integer.toString(playerScore));
                        } else if (((BaseCard) boardCards.get(i)).getNumber() == -6) {
                            playerScore += 12;
                            boardCards.set(i, new BlueCard(6, getString(R.string.card_description_blue, 6)));
                            boardSlots[i].setImageResource(R.drawable.blue_card_6);
                            playerScoreText.setText(Integer.toString(playerScore));
                        }
                    }
                }
                // Any other gold card name matches no case and changes nothing. Board cards whose
                // image names are not listed also stay as they are.
                break;
        }
    }

    /**
     * Moves a card from the opponent's hand to the opponent's field, then redraws both areas and
     * adds the card's signed number to the opponent's score.
     */
    public void addOpponentCard(BaseCard card) {

        // remove card from opponent's hand
        opponentCards.remove(card);

        // empty all hand slots
        for(ImageView view: opponentHandSlots) {
            // Every slot is cleared first, so slots beyond the new, smaller hand size do not keep
            // an old card image.
            view.setImageDrawable(getResources().getDrawable(R.drawable.card_slot_empty));
        }

        // add one card for each card in the opponent's hand
        for(int i = 0; i < opponentCards.size(); ++i) {
            // getIdentifier returns 0 when no drawable has this name. getDrawable(0) would then
            // throw Resources.NotFoundException.
            int imageId = getResources().getIdentifier("@drawable/card_opponent_hand", null, getPackageName());

            // add the card to the hand
            Drawable drawable = getResources().getDrawable(imageId);
            opponentHandSlots[i].setImageDrawable(drawable);
        }

        // add the new card
        playDrawSound();
        // The card is added before the loop below, so the redraw includes it at the last index.
        opponentField.add(card);

        // put field cards into their view slots
        for(int i = 0; i < opponentField.size(); ++i)
        {
            // add the actual card image to its slot
            String drawableString = "@drawable/" +
                    ((BaseCard) opponentField.get(i)).getImageName() +
                    "_75_percent";
            // Every card image name needs a matching "<name>_75_percent" drawable. Otherwise the
            // identifier is 0 and getDrawable throws.
            int imageId = getResources().getIdentifier(drawableString, null, getPackageName());
            Drawable drawable = getResources().getDrawable(imageId);
            opponentCardViews[i].setImageDrawable(drawable);
        }

        // update opponent's score
        opponentScore += card.getNumber();
        opponentScoreText.setText(Integer.toString(opponentScore));

    }

    /**
     * Switches the hit and stand buttons on or off together. It keeps clickability, background and
     * the buttonsEnabled flag in step.
     */
    public void setButtonsEnabled(boolean isEnabled)
    {
        if(isEnabled)
        {
            hitButton.setClickable(true);
            standButton.setClickable(true);
            hitButton.setBackgroundResource(R.drawable.roundedbutton_blue);
            standButton.setBackgroundResource(R.drawable.roundedbutton_blue);
            buttonsEnabled = true;
        }
        // The two branches cover both values, so every call sets all three things and leaves no
        // mixed state.
        if(!isEnabled)
        {
            hitButton.setClickable(false);
            standButton.setClickable(false);
            hitButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
            standButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
            buttonsEnabled = false;
        }
    }

    // Click listeners of the four card slots: the first click shows the card's first value and image,
    // every further click cycles the card to its next value and image.
    /**
     * Iterates the handCards field rather than the parameter, and only indexes 0 to 3 get a
     * listener; any further slot is skipped by the switch. Calling this again replaces each
     * button's listener but keeps the revealed flags and cycle lists as they are.
     */
    public void setupSlotListeners(ArrayList handCards) {
        // Shows a slot for every card that has more than one value
        for(int i = 0; i < this.handCards.size(); i++) {
            // A card with a single value has nothing to cycle through, so its button stays in
            // whatever visibility it already has.
            if(((BaseCard) this.handCards.get(i)).getValues().size() > 1) {
                // Sets up Listeners for on-click
                switch(i) {
                    case 3:
                        cardSlot3Button.setVisibility(View.VISIBLE);
                        cardSlot3Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The press animation runs on every click, whether it reveals the
                                // card or cycles it.
                                cardSlot3Button.startAnimation(buttonPressAnimation);
                                // The first click shows values[0] without rotating the list.
                                // Rotation only starts from the second click, so the value and the
                                // image start at index 0 together.
                                if (!cardSlot3Revealed) {
                                    // Reads from the field list at index 3 when the click happens,
                                    // not when the listener is set up, so a card swapped into this
                                    // slot later is the one that gets changed.
                                    int number = (int) ((BaseCard) Game_Activity.this.handCards.get(3)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(3)).setNumber(number);
                                    // Red and blue cards take their design from cardDesigns[2],
                                    // gold cards from cardDesigns[3]. A card whose image name has
                                    // neither marker still gets its number set and is marked
                                    // revealed, but its image does not change.
                                    if (((BaseCard) Game_Activity.this.handCards.get(3)).getImageName().contains("red_blue_card")) {
                                        // An empty design string means no design is chosen, so the
                                        // plain images are used. A design string that matches no
                                        // case leaves the old image showing even though the number
                                        // has changed.
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMoltenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getSkylineImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getWoodenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getBarcodeImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getDarksideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightsideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMetalImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlaidImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getScalesImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getXmasImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getGoldenheartImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightningImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMatrixImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getOrganicImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            // Index 0 of each image array is expected to match
                                            // values[0]. The arrays and the values list must share
                                            // length and order for the image to show the card's
                                            // current value.
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlainImages();
                                            cardSlot3View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(3)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMoltenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getSkylineImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getWoodenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getBarcodeImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getDarksideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightsideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMetalImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlaidImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getScalesImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getXmasImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getGoldenheartImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightningImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getMatrixImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getOrganicImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlainImages();
                                            cardSlot3View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // Set for every card in this slot, including one that matched
                                    // neither image-name marker, so all later clicks go to the
                                    // cycling branch.
                                    cardSlot3Revealed = true;
                                } else {
                                    // Rotates the card's own values list in place, so the card
                                    // keeps the order between clicks. For values [+1, -1] the
                                    // second click makes it [-1, +1] and shows -1, and the third
                                    // click shows +1 again. A list of one value stays as it is.
                                    ArrayList values = ((BaseCard) Game_Activity.this.handCards.get(3)).getValues();
                                    Collections.rotate(values, 1);
                                    int number = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(3)).setNumber(number);
                                    // Uses the same design index as the reveal branch: [2] for red
                                    // and blue cards, [3] for gold cards. Switching on a null
                                    // design string throws a NullPointerException.
                                    if (((BaseCard) Game_Activity.this.handCards.get(3)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                // The id array and its cycle list are built once, on
                                                // the first cycling click for this slot and design,
                                                // and then reused. The cycle starts in array order,
                                                // the same order the reveal showed index 0 from.
                                                if (cardSlot3MoltenIds == null) {
                                                    cardSlot3MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMoltenImages();
                                                }
                                                // The cycle is kept as a List so that
                                                // Collections.rotate can move it one step each
                                                // click, in step with the values rotation. Rotating
                                                // by 1 and reading index 0 moves both lists backward
                                                // together, so for ids [a, b] the second click shows
                                                // b.
                                                if (cardSlot3MoltenCycle == null) {
                                                    cardSlot3MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MoltenIds) {
                                                        cardSlot3MoltenCycle.add(cardId);
                                                    }
                                                }
                                                // Must rotate exactly once per click, like the
                                                // values list. Any extra or missing rotation puts
                                                // the image out of step with the number.
                                                Collections.rotate(cardSlot3MoltenCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot3SkylineIds == null) {
                                                    cardSlot3SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getSkylineImages();
                                                }
                                                if (cardSlot3SkylineCycle == null) {
                                                    cardSlot3SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3SkylineIds) {
                                                        cardSlot3SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3SkylineCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot3WoodenIds == null) {
                                                    cardSlot3WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getWoodenImages();
                                                }
                                                if (cardSlot3WoodenCycle == null) {
                                                    cardSlot3WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3WoodenIds) {
                                                        cardSlot3WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3WoodenCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot3BarcodeIds == null) {
                                                    cardSlot3BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getBarcodeImages();
                                                }
                                                if (cardSlot3BarcodeCycle == null) {
                                                    cardSlot3BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3BarcodeIds) {
                                                        cardSlot3BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3BarcodeCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot3DarksideIds == null) {
                                                    cardSlot3DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getDarksideImages();
                                                }
                                                if (cardSlot3DarksideCycle == null) {
                                                    cardSlot3DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3DarksideIds) {
                                                        cardSlot3DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3DarksideCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot3LightsideIds == null) {
                                                    cardSlot3LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightsideImages();
                                                }
                                                if (cardSlot3LightsideCycle == null) {
                                                    cardSlot3LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3LightsideIds) {
                                                        cardSlot3LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3LightsideCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot3MetalIds == null) {
                                                    cardSlot3MetalIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMetalImages();
                                                }
                                                if (cardSlot3MetalCycle == null) {
                                                    cardSlot3MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MetalIds) {
                                                        cardSlot3MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3MetalCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot3PlaidIds == null) {
                                                    cardSlot3PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlaidImages();
                                                }
                                                if (cardSlot3PlaidCycle == null) {
                                                    cardSlot3PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3PlaidIds) {
                                                        cardSlot3PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3PlaidCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot3ScalesIds == null) {
                                                    cardSlot3ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getScalesImages();
                                                }
                                                if (cardSlot3ScalesCycle == null) {
                                                    cardSlot3ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3ScalesIds) {
                                                        cardSlot3ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3ScalesCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot3XmasIds == null) {
                                                    cardSlot3XmasIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getXmasImages();
                                                }
                                                if (cardSlot3XmasCycle == null) {
                                                    cardSlot3XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3XmasIds) {
                                                        cardSlot3XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3XmasCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot3GoldenHeartIds == null) {
                                                    cardSlot3GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getGoldenheartImages();
                                                }
                                                if (cardSlot3GoldenHeartCycle == null) {
                                                    cardSlot3GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3GoldenHeartIds) {
                                                        cardSlot3GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3GoldenHeartCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot3LightningIds == null) {
                                                    cardSlot3LightningIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightningImages();
                                                }
                                                if (cardSlot3LightningCycle == null) {
                                                    cardSlot3LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3LightningIds) {
                                                        cardSlot3LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3LightningCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot3MatrixIds == null) {
                                                    cardSlot3MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMatrixImages();
                                                }
                                                if (cardSlot3MatrixCycle == null) {
                                                    cardSlot3MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MatrixIds) {
                                                        cardSlot3MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3MatrixCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot3OrganicIds == null) {
                                                    cardSlot3OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getOrganicImages();
                                                }
                                                if (cardSlot3OrganicCycle == null) {
                                                    cardSlot3OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3OrganicIds) {
                                                        cardSlot3OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3OrganicCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3OrganicCycle.get(0)));
                                                break;
                                            // The empty string is handled as a case here, where
                                            // the reveal branch used isEmpty(). Both lead to the
                                            // plain images.
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot3DefaultIds == null) {
                                                    cardSlot3DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlainImages();
                                                }
                                                if (cardSlot3DefaultCycle == null) {
                                                    cardSlot3DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3DefaultIds) {
                                                        cardSlot3DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3DefaultCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3DefaultCycle.get(0)));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(3)).getImageName().contains("gold_card")) {
                                        // Gold cards in this slot use the same per-slot cycle
                                        // fields as red and blue cards. If one slot held both
                                        // kinds over time, they would share one cycle position for
                                        // the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot3MoltenIds == null) {
                                                    cardSlot3MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMoltenImages();
                                                }
                                                if (cardSlot3MoltenCycle == null) {
                                                    cardSlot3MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MoltenIds) {
                                                        cardSlot3MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3MoltenCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot3SkylineIds == null) {
                                                    cardSlot3SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getSkylineImages();
                                                }
                                                if (cardSlot3SkylineCycle == null) {
                                                    cardSlot3SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3SkylineIds) {
                                                        cardSlot3SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3SkylineCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot3WoodenIds == null) {
                                                    cardSlot3WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getWoodenImages();
                                                }
                                                if (cardSlot3WoodenCycle == null) {
                                                    cardSlot3WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3WoodenIds) {
                                                        cardSlot3WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3WoodenCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot3BarcodeIds == null) {
                                                    cardSlot3BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getBarcodeImages();
                                                }
                                                if (cardSlot3BarcodeCycle == null) {
                                                    cardSlot3BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3BarcodeIds) {
                                                        cardSlot3BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3BarcodeCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot3DarksideIds == null) {
                                                    cardSlot3DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getDarksideImages();
                                                }
                                                if (cardSlot3DarksideCycle == null) {
                                                    cardSlot3DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3DarksideIds) {
                                                        cardSlot3DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3DarksideCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot3LightsideIds == null) {
                                                    cardSlot3LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightsideImages();
                                                }
                                                if (cardSlot3LightsideCycle == null) {
                                                    cardSlot3LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3LightsideIds) {
                                                        cardSlot3LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3LightsideCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot3MetalIds == null) {
                                                    cardSlot3MetalIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMetalImages();
                                                }
                                                if (cardSlot3MetalCycle == null) {
                                                    cardSlot3MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MetalIds) {
                                                        cardSlot3MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3MetalCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot3PlaidIds == null) {
                                                    cardSlot3PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlaidImages();
                                                }
                                                if (cardSlot3PlaidCycle == null) {
                                                    cardSlot3PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3PlaidIds) {
                                                        cardSlot3PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3PlaidCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot3ScalesIds == null) {
                                                    cardSlot3ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getScalesImages();
                                                }
                                                if (cardSlot3ScalesCycle == null) {
                                                    cardSlot3ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3ScalesIds) {
                                                        cardSlot3ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3ScalesCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot3XmasIds == null) {
                                                    cardSlot3XmasIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getXmasImages();
                                                }
                                                if (cardSlot3XmasCycle == null) {
                                                    cardSlot3XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3XmasIds) {
                                                        cardSlot3XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3XmasCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot3GoldenHeartIds == null) {
                                                    cardSlot3GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getGoldenheartImages();
                                                }
                                                if (cardSlot3GoldenHeartCycle == null) {
                                                    cardSlot3GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3GoldenHeartIds) {
                                                        cardSlot3GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3GoldenHeartCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot3LightningIds == null) {
                                                    cardSlot3LightningIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getLightningImages();
                                                }
                                                if (cardSlot3LightningCycle == null) {
                                                    cardSlot3LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3LightningIds) {
                                                        cardSlot3LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3LightningCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot3MatrixIds == null) {
                                                    cardSlot3MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getMatrixImages();
                                                }
                                                if (cardSlot3MatrixCycle == null) {
                                                    cardSlot3MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3MatrixIds) {
                                                        cardSlot3MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3MatrixCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot3OrganicIds == null) {
                                                    cardSlot3OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getOrganicImages();
                                                }
                                                if (cardSlot3OrganicCycle == null) {
                                                    cardSlot3OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot3OrganicIds) {
                                                        cardSlot3OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3OrganicCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3OrganicCycle.get(0)));
                                                break;
                                            // Same plain-image path as for red and blue cards. It
                                            // goes through the Default fields, which are shared
                                            // with that branch for this slot.
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot3DefaultIds == null) {
                                                    cardSlot3DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(3)).getPlainImages();
                                                }
                                                if (cardSlot3DefaultCycle == null) {
                                                    cardSlot3DefaultCycle = new ArrayList<Integer>();
                                                    for (Integer id : cardSlot3DefaultIds) {
                                                        cardSlot3DefaultCycle.add(id);
                                                    }
                                                }
                                                Collections.rotate(cardSlot3DefaultCycle, 1);
                                                cardSlot3View.setImageDrawable(getResources().getDrawable((Integer) cardSlot3DefaultCycle.get(0)));

                                        }
                                    }
                                }
                            }
                        });
                        // Without this break, case 3 would fall through and also make slot 2's
                        // button visible and replace its listener.
                        break;
                    // Slot 2 repeats slot 3's rules, but with its own flag, view and cycle fields
                    // and with handCards index 2.
                    case 2:
                        cardSlot2Button.setVisibility(View.VISIBLE);
                        cardSlot2Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cardSlot2Button.startAnimation(buttonPressAnimation);
                                // Only the slot 2 flag decides between revealing and cycling.
                                // Revealing another slot does not affect it.
                                if (!cardSlot2Revealed) {
                                    int number = (int) ((BaseCard) Game_Activity.this.handCards.get(2)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(2)).setNumber(number);
                                    if (((BaseCard) Game_Activity.this.handCards.get(2)).getImageName().contains("red_blue_card")) {
                                        // cardDesigns index 2 here is the red and blue design
                                        // choice, not the slot number. It only matches the slot
                                        // index by chance in this case.
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMoltenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getSkylineImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getWoodenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getBarcodeImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getDarksideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightsideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMetalImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlaidImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getScalesImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getXmasImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getGoldenheartImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightningImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMatrixImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getOrganicImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlainImages();
                                            cardSlot2View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(2)).getImageName().contains("gold_card")) {
                                        // Gold cards read cardDesigns[3] for every slot, including
                                        // this one.
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMoltenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getSkylineImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getWoodenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getBarcodeImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getDarksideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightsideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMetalImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlaidImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getScalesImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getXmasImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getGoldenheartImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightningImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getMatrixImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getOrganicImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlainImages();
                                            cardSlot2View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // No code here resets this flag, so once revealed the slot
                                    // keeps cycling on every later click.
                                    cardSlot2Revealed = true;
                                } else {
                                    // Mutates the card's own list. Any other code that reads
                                    // values[0] from this card sees the value now shown.
                                    ArrayList values = ((BaseCard) Game_Activity.this.handCards.get(2)).getValues();
                                    Collections.rotate(values, 1);
                                    int number = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(2)).setNumber(number);
                                    if (((BaseCard) Game_Activity.this.handCards.get(2)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot2MoltenIds == null) {
                                                    cardSlot2MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMoltenImages();
                                                }
                                                if (cardSlot2MoltenCycle == null) {
                                                    cardSlot2MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MoltenIds) {
                                                        cardSlot2MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MoltenCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot2SkylineIds == null) {
                                                    cardSlot2SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getSkylineImages();
                                                }
                                                if (cardSlot2SkylineCycle == null) {
                                                    cardSlot2SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2SkylineIds) {
                                                        cardSlot2SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2SkylineCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot2WoodenIds == null) {
                                                    cardSlot2WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getWoodenImages();
                                                }
                                                if (cardSlot2WoodenCycle == null) {
                                                    cardSlot2WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2WoodenIds) {
                                                        cardSlot2WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2WoodenCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot2BarcodeIds == null) {
                                                    cardSlot2BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getBarcodeImages();
                                                }
                                                if (cardSlot2BarcodeCycle == null) {
                                                    cardSlot2BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2BarcodeIds) {
                                                        cardSlot2BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2BarcodeCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot2DarksideIds == null) {
                                                    cardSlot2DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getDarksideImages();
                                                }
                                                if (cardSlot2DarksideCycle == null) {
                                                    cardSlot2DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2DarksideIds) {
                                                        cardSlot2DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2DarksideCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot2LightsideIds == null) {
                                                    cardSlot2LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightsideImages();
                                                }
                                                if (cardSlot2LightsideCycle == null) {
                                                    cardSlot2LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2LightsideIds) {
                                                        cardSlot2LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2LightsideCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot2MetalIds == null) {
                                                    cardSlot2MetalIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMetalImages();
                                                }
                                                if (cardSlot2MetalCycle == null) {
                                                    cardSlot2MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MetalIds) {
                                                        cardSlot2MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MetalCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot2PlaidIds == null) {
                                                    cardSlot2PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlaidImages();
                                                }
                                                if (cardSlot2PlaidCycle == null) {
                                                    cardSlot2PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2PlaidIds) {
                                                        cardSlot2PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2PlaidCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot2ScalesIds == null) {
                                                    cardSlot2ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getScalesImages();
                                                }
                                                if (cardSlot2ScalesCycle == null) {
                                                    cardSlot2ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2ScalesIds) {
                                                        cardSlot2ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2ScalesCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot2XmasIds == null) {
                                                    cardSlot2XmasIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getXmasImages();
                                                }
                                                if (cardSlot2XmasCycle == null) {
                                                    cardSlot2XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2XmasIds) {
                                                        cardSlot2XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2XmasCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot2GoldenHeartIds == null) {
                                                    cardSlot2GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getGoldenheartImages();
                                                }
                                                if (cardSlot2GoldenHeartCycle == null) {
                                                    cardSlot2GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2GoldenHeartIds) {
                                                        cardSlot2GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2GoldenHeartCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot2LightningIds == null) {
                                                    cardSlot2LightningIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightningImages();
                                                }
                                                if (cardSlot2LightningCycle == null) {
                                                    cardSlot2LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2LightningIds) {
                                                        cardSlot2LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2LightningCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot2MatrixIds == null) {
                                                    cardSlot2MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMatrixImages();
                                                }
                                                if (cardSlot2MatrixCycle == null) {
                                                    cardSlot2MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MatrixIds) {
                                                        cardSlot2MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MatrixCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot2OrganicIds == null) {
                                                    cardSlot2OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getOrganicImages();
                                                }
                                                if (cardSlot2OrganicCycle == null) {
                                                    cardSlot2OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2OrganicIds) {
                                                        cardSlot2OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2OrganicCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot2DefaultIds == null) {
                                                    cardSlot2DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlainImages();
                                                }
                                                if (cardSlot2DefaultCycle == null) {
                                                    cardSlot2DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2DefaultIds) {
                                                        cardSlot2DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2DefaultCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2DefaultCycle.get(0)));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(2)).getImageName().contains("gold_card")) {
                                        // Gold cards in slot 2 share the slot 2 cycle fields with
                                        // red and blue cards of the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot2MoltenIds == null) {
                                                    cardSlot2MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMoltenImages();
                                                }
                                                if (cardSlot2MoltenCycle == null) {
                                                    cardSlot2MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MoltenIds) {
                                                        cardSlot2MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MoltenCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot2SkylineIds == null) {
                                                    cardSlot2SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getSkylineImages();
                                                }
                                                if (cardSlot2SkylineCycle == null) {
                                                    cardSlot2SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2SkylineIds) {
                                                        cardSlot2SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2SkylineCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot2WoodenIds == null) {
                                                    cardSlot2WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getWoodenImages();
                                                }
                                                if (cardSlot2WoodenCycle == null) {
                                                    cardSlot2WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2WoodenIds) {
                                                        cardSlot2WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2WoodenCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot2BarcodeIds == null) {
                                                    cardSlot2BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getBarcodeImages();
                                                }
                                                if (cardSlot2BarcodeCycle == null) {
                                                    cardSlot2BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2BarcodeIds) {
                                                        cardSlot2BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2BarcodeCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot2DarksideIds == null) {
                                                    cardSlot2DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getDarksideImages();
                                                }
                                                if (cardSlot2DarksideCycle == null) {
                                                    cardSlot2DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2DarksideIds) {
                                                        cardSlot2DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2DarksideCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot2LightsideIds == null) {
                                                    cardSlot2LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightsideImages();
                                                }
                                                if (cardSlot2LightsideCycle == null) {
                                                    cardSlot2LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2LightsideIds) {
                                                        cardSlot2LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2LightsideCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot2MetalIds == null) {
                                                    cardSlot2MetalIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMetalImages();
                                                }
                                                if (cardSlot2MetalCycle == null) {
                                                    cardSlot2MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MetalIds) {
                                                        cardSlot2MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MetalCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot2PlaidIds == null) {
                                                    cardSlot2PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlaidImages();
                                                }
                                                if (cardSlot2PlaidCycle == null) {
                                                    cardSlot2PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2PlaidIds) {
                                                        cardSlot2PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2PlaidCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot2ScalesIds == null) {
                                                    cardSlot2ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getScalesImages();
                                                }
                                                if (cardSlot2ScalesCycle == null) {
                                                    cardSlot2ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2ScalesIds) {
                                                        cardSlot2ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2ScalesCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot2XmasIds == null) {
                                                    cardSlot2XmasIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getXmasImages();
                                                }
                                                if (cardSlot2XmasCycle == null) {
                                                    cardSlot2XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2XmasIds) {
                                                        cardSlot2XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2XmasCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot2GoldenHeartIds == null) {
                                                    cardSlot2GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getGoldenheartImages();
                                                }
                                                if (cardSlot2GoldenHeartCycle == null) {
                                                    cardSlot2GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2GoldenHeartIds) {
                                                        cardSlot2GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2GoldenHeartCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot2LightningIds == null) {
                                                    cardSlot2LightningIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getLightningImages();
                                                }
                                                if (cardSlot2LightningCycle == null) {
                                                    cardSlot2LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2LightningIds) {
                                                        cardSlot2LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2LightningCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot2MatrixIds == null) {
                                                    cardSlot2MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getMatrixImages();
                                                }
                                                if (cardSlot2MatrixCycle == null) {
                                                    cardSlot2MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2MatrixIds) {
                                                        cardSlot2MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2MatrixCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot2OrganicIds == null) {
                                                    cardSlot2OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getOrganicImages();
                                                }
                                                if (cardSlot2OrganicCycle == null) {
                                                    cardSlot2OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2OrganicIds) {
                                                        cardSlot2OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2OrganicCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot2DefaultIds == null) {
                                                    cardSlot2DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(2)).getPlainImages();
                                                }
                                                if (cardSlot2DefaultCycle == null) {
                                                    cardSlot2DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot2DefaultIds) {
                                                        cardSlot2DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot2DefaultCycle, 1);
                                                cardSlot2View.setImageDrawable(getResources().getDrawable((Integer) cardSlot2DefaultCycle.get(0)));
                                        }
                                    }
                                }
                            }
                        });
                        // Stops slot 3's case from falling through into slot 1.
                        break;
                    // Slot 1 follows the same reveal-then-cycle rules with its own flag, view and
                    // cycle fields.
                    case 1:
                        cardSlot1Button.setVisibility(View.VISIBLE);
                        cardSlot1Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cardSlot1Button.startAnimation(buttonPressAnimation);
                                // First click shows values[0]; each later click rotates the values
                                // and the image cycle by one together.
                                if (!cardSlot1Revealed) {
                                    int number = (int) ((BaseCard) Game_Activity.this.handCards.get(1)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(1)).setNumber(number);
                                    if (((BaseCard) Game_Activity.this.handCards.get(1)).getImageName().contains("red_blue_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMoltenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getSkylineImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getWoodenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getBarcodeImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getDarksideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightsideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMetalImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlaidImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getScalesImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getXmasImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getGoldenheartImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightningImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMatrixImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getOrganicImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlainImages();
                                            cardSlot1View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(1)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMoltenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getSkylineImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getWoodenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getBarcodeImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getDarksideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightsideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMetalImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlaidImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getScalesImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getXmasImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getGoldenheartImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightningImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getMatrixImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getOrganicImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlainImages();
                                            cardSlot1View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // Marks slot 1 as revealed even when no image was set, so the
                                    // next click rotates the values.
                                    cardSlot1Revealed = true;
                                } else {
                                    // For values [a, b, c], the clicks after the reveal show c,
                                    // then b, then a, moving backward through the original order.
                                    ArrayList values = ((BaseCard) Game_Activity.this.handCards.get(1)).getValues();
                                    Collections.rotate(values, 1);
                                    int number = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(1)).setNumber(number);
                                    // Red and blue cards use cardDesigns[2], and gold cards use
                                    // [3], as in the other slots.
                                    if (((BaseCard) Game_Activity.this.handCards.get(1)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot1MoltenIds == null) {
                                                    cardSlot1MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMoltenImages();
                                                }
                                                if (cardSlot1MoltenCycle == null) {
                                                    cardSlot1MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MoltenIds) {
                                                        cardSlot1MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MoltenCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot1SkylineIds == null) {
                                                    cardSlot1SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getSkylineImages();
                                                }
                                                if (cardSlot1SkylineCycle == null) {
                                                    cardSlot1SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1SkylineIds) {
                                                        cardSlot1SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1SkylineCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot1WoodenIds == null) {
                                                    cardSlot1WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getWoodenImages();
                                                }
                                                if (cardSlot1WoodenCycle == null) {
                                                    cardSlot1WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1WoodenIds) {
                                                        cardSlot1WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1WoodenCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot1BarcodeIds == null) {
                                                    cardSlot1BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getBarcodeImages();
                                                }
                                                if (cardSlot1BarcodeCycle == null) {
                                                    cardSlot1BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1BarcodeIds) {
                                                        cardSlot1BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1BarcodeCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot1DarksideIds == null) {
                                                    cardSlot1DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getDarksideImages();
                                                }
                                                if (cardSlot1DarksideCycle == null) {
                                                    cardSlot1DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1DarksideIds) {
                                                        cardSlot1DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1DarksideCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot1LightsideIds == null) {
                                                    cardSlot1LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightsideImages();
                                                }
                                                if (cardSlot1LightsideCycle == null) {
                                                    cardSlot1LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1LightsideIds) {
                                                        cardSlot1LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1LightsideCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot1MetalIds == null) {
                                                    cardSlot1MetalIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMetalImages();
                                                }
                                                if (cardSlot1MetalCycle == null) {
                                                    cardSlot1MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MetalIds) {
                                                        cardSlot1MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MetalCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot1PlaidIds == null) {
                                                    cardSlot1PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlaidImages();
                                                }
                                                if (cardSlot1PlaidCycle == null) {
                                                    cardSlot1PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1PlaidIds) {
                                                        cardSlot1PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1PlaidCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot1ScalesIds == null) {
                                                    cardSlot1ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getScalesImages();
                                                }
                                                if (cardSlot1ScalesCycle == null) {
                                                    cardSlot1ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1ScalesIds) {
                                                        cardSlot1ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1ScalesCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot1XmasIds == null) {
                                                    cardSlot1XmasIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getXmasImages();
                                                }
                                                if (cardSlot1XmasCycle == null) {
                                                    cardSlot1XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1XmasIds) {
                                                        cardSlot1XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1XmasCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot1GoldenHeartIds == null) {
                                                    cardSlot1GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getGoldenheartImages();
                                                }
                                                if (cardSlot1GoldenHeartCycle == null) {
                                                    cardSlot1GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1GoldenHeartIds) {
                                                        cardSlot1GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1GoldenHeartCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot1LightningIds == null) {
                                                    cardSlot1LightningIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightningImages();
                                                }
                                                if (cardSlot1LightningCycle == null) {
                                                    cardSlot1LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1LightningIds) {
                                                        cardSlot1LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1LightningCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot1MatrixIds == null) {
                                                    cardSlot1MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMatrixImages();
                                                }
                                                if (cardSlot1MatrixCycle == null) {
                                                    cardSlot1MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MatrixIds) {
                                                        cardSlot1MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MatrixCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot1OrganicIds == null) {
                                                    cardSlot1OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getOrganicImages();
                                                }
                                                if (cardSlot1OrganicCycle == null) {
                                                    cardSlot1OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1OrganicIds) {
                                                        cardSlot1OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1OrganicCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot1DefaultIds == null) {
                                                    cardSlot1DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlainImages();
                                                }
                                                if (cardSlot1DefaultCycle == null) {
                                                    cardSlot1DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1DefaultIds) {
                                                        cardSlot1DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1DefaultCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1DefaultCycle.get(0)));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(1)).getImageName().contains("gold_card")) {
                                        // Shares the slot 1 cycle fields with red and blue cards
                                        // of the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot1MoltenIds == null) {
                                                    cardSlot1MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMoltenImages();
                                                }
                                                if (cardSlot1MoltenCycle == null) {
                                                    cardSlot1MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MoltenIds) {
                                                        cardSlot1MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MoltenCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot1SkylineIds == null) {
                                                    cardSlot1SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getSkylineImages();
                                                }
                                                if (cardSlot1SkylineCycle == null) {
                                                    cardSlot1SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1SkylineIds) {
                                                        cardSlot1SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1SkylineCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot1WoodenIds == null) {
                                                    cardSlot1WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getWoodenImages();
                                                }
                                                if (cardSlot1WoodenCycle == null) {
                                                    cardSlot1WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1WoodenIds) {
                                                        cardSlot1WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1WoodenCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot1BarcodeIds == null) {
                                                    cardSlot1BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getBarcodeImages();
                                                }
                                                if (cardSlot1BarcodeCycle == null) {
                                                    cardSlot1BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1BarcodeIds) {
                                                        cardSlot1BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1BarcodeCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot1DarksideIds == null) {
                                                    cardSlot1DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getDarksideImages();
                                                }
                                                if (cardSlot1DarksideCycle == null) {
                                                    cardSlot1DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1DarksideIds) {
                                                        cardSlot1DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1DarksideCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot1LightsideIds == null) {
                                                    cardSlot1LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightsideImages();
                                                }
                                                if (cardSlot1LightsideCycle == null) {
                                                    cardSlot1LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1LightsideIds) {
                                                        cardSlot1LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1LightsideCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot1MetalIds == null) {
                                                    cardSlot1MetalIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMetalImages();
                                                }
                                                if (cardSlot1MetalCycle == null) {
                                                    cardSlot1MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MetalIds) {
                                                        cardSlot1MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MetalCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot1PlaidIds == null) {
                                                    cardSlot1PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlaidImages();
                                                }
                                                if (cardSlot1PlaidCycle == null) {
                                                    cardSlot1PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1PlaidIds) {
                                                        cardSlot1PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1PlaidCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot1ScalesIds == null) {
                                                    cardSlot1ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getScalesImages();
                                                }
                                                if (cardSlot1ScalesCycle == null) {
                                                    cardSlot1ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1ScalesIds) {
                                                        cardSlot1ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1ScalesCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot1XmasIds == null) {
                                                    cardSlot1XmasIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getXmasImages();
                                                }
                                                if (cardSlot1XmasCycle == null) {
                                                    cardSlot1XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1XmasIds) {
                                                        cardSlot1XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1XmasCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot1GoldenHeartIds == null) {
                                                    cardSlot1GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getGoldenheartImages();
                                                }
                                                if (cardSlot1GoldenHeartCycle == null) {
                                                    cardSlot1GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1GoldenHeartIds) {
                                                        cardSlot1GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1GoldenHeartCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot1LightningIds == null) {
                                                    cardSlot1LightningIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getLightningImages();
                                                }
                                                if (cardSlot1LightningCycle == null) {
                                                    cardSlot1LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1LightningIds) {
                                                        cardSlot1LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1LightningCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot1MatrixIds == null) {
                                                    cardSlot1MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getMatrixImages();
                                                }
                                                if (cardSlot1MatrixCycle == null) {
                                                    cardSlot1MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1MatrixIds) {
                                                        cardSlot1MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1MatrixCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot1OrganicIds == null) {
                                                    cardSlot1OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getOrganicImages();
                                                }
                                                if (cardSlot1OrganicCycle == null) {
                                                    cardSlot1OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1OrganicIds) {
                                                        cardSlot1OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1OrganicCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot1DefaultIds == null) {
                                                    cardSlot1DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(1)).getPlainImages();
                                                }
                                                if (cardSlot1DefaultCycle == null) {
                                                    cardSlot1DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot1DefaultIds) {
                                                        cardSlot1DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot1DefaultCycle, 1);
                                                cardSlot1View.setImageDrawable(getResources().getDrawable((Integer) cardSlot1DefaultCycle.get(0)));
                                        }
                                    }
                                }
                            }
                        });
                        // Keeps slot 1's setup from falling through into slot 0.
                        break;
                    // Slot 0 follows the same rules with its own flag, view and cycle fields.
                    case 0:
                        cardSlot0Button.setVisibility(View.VISIBLE);
                        cardSlot0Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cardSlot0Button.startAnimation(buttonPressAnimation);
                                // The reveal shows index 0 of the values and of the chosen
                                // design's images, with no rotation.
                                if (!cardSlot0Revealed) {
                                    int number = (int) ((BaseCard) Game_Activity.this.handCards.get(0)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(0)).setNumber(number);
                                    if (((BaseCard) Game_Activity.this.handCards.get(0)).getImageName().contains("red_blue_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMoltenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getSkylineImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getWoodenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getBarcodeImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getDarksideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightsideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMetalImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlaidImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getScalesImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getXmasImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getGoldenheartImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightningImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMatrixImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getOrganicImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlainImages();
                                            cardSlot0View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(0)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMoltenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getSkylineImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getWoodenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getBarcodeImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getDarksideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightsideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMetalImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlaidImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getScalesImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getXmasImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getGoldenheartImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightningImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getMatrixImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getOrganicImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlainImages();
                                            cardSlot0View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // The cycle lists for slot 0 are still null at this point.
                                    // They are built on the first cycling click.
                                    cardSlot0Revealed = true;
                                } else {
                                    // Rotating by 1 moves the last value to the front. The image
                                    // cycle below must do the same to stay matched.
                                    ArrayList values = ((BaseCard) Game_Activity.this.handCards.get(0)).getValues();
                                    Collections.rotate(values, 1);
                                    int number = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.handCards.get(0)).setNumber(number);
                                    // A design string that matches no case changes the number but
                                    // keeps the previous image.
                                    if (((BaseCard) Game_Activity.this.handCards.get(0)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot0MoltenIds == null) {
                                                    cardSlot0MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMoltenImages();
                                                }
                                                if (cardSlot0MoltenCycle == null) {
                                                    cardSlot0MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MoltenIds) {
                                                        cardSlot0MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MoltenCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot0SkylineIds == null) {
                                                    cardSlot0SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getSkylineImages();
                                                }
                                                if (cardSlot0SkylineCycle == null) {
                                                    cardSlot0SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0SkylineIds) {
                                                        cardSlot0SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0SkylineCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot0WoodenIds == null) {
                                                    cardSlot0WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getWoodenImages();
                                                }
                                                if (cardSlot0WoodenCycle == null) {
                                                    cardSlot0WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0WoodenIds) {
                                                        cardSlot0WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0WoodenCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot0BarcodeIds == null) {
                                                    cardSlot0BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getBarcodeImages();
                                                }
                                                if (cardSlot0BarcodeCycle == null) {
                                                    cardSlot0BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0BarcodeIds) {
                                                        cardSlot0BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0BarcodeCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot0DarksideIds == null) {
                                                    cardSlot0DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getDarksideImages();
                                                }
                                                if (cardSlot0DarksideCycle == null) {
                                                    cardSlot0DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0DarksideIds) {
                                                        cardSlot0DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0DarksideCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot0LightsideIds == null) {
                                                    cardSlot0LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightsideImages();
                                                }
                                                if (cardSlot0LightsideCycle == null) {
                                                    cardSlot0LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0LightsideIds) {
                                                        cardSlot0LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0LightsideCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot0MetalIds == null) {
                                                    cardSlot0MetalIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMetalImages();
                                                }
                                                if (cardSlot0MetalCycle == null) {
                                                    cardSlot0MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MetalIds) {
                                                        cardSlot0MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MetalCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot0PlaidIds == null) {
                                                    cardSlot0PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlaidImages();
                                                }
                                                if (cardSlot0PlaidCycle == null) {
                                                    cardSlot0PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0PlaidIds) {
                                                        cardSlot0PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0PlaidCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot0ScalesIds == null) {
                                                    cardSlot0ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getScalesImages();
                                                }
                                                if (cardSlot0ScalesCycle == null) {
                                                    cardSlot0ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0ScalesIds) {
                                                        cardSlot0ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0ScalesCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot0XmasIds == null) {
                                                    cardSlot0XmasIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getXmasImages();
                                                }
                                                if (cardSlot0XmasCycle == null) {
                                                    cardSlot0XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0XmasIds) {
                                                        cardSlot0XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0XmasCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot0GoldenHeartIds == null) {
                                                    cardSlot0GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getGoldenheartImages();
                                                }
                                                if (cardSlot0GoldenHeartCycle == null) {
                                                    cardSlot0GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0GoldenHeartIds) {
                                                        cardSlot0GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0GoldenHeartCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot0LightningIds == null) {
                                                    cardSlot0LightningIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightningImages();
                                                }
                                                if (cardSlot0LightningCycle == null) {
                                                    cardSlot0LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0LightningIds) {
                                                        cardSlot0LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0LightningCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot0MatrixIds == null) {
                                                    cardSlot0MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMatrixImages();
                                                }
                                                if (cardSlot0MatrixCycle == null) {
                                                    cardSlot0MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MatrixIds) {
                                                        cardSlot0MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MatrixCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot0OrganicIds == null) {
                                                    cardSlot0OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getOrganicImages();
                                                }
                                                if (cardSlot0OrganicCycle == null) {
                                                    cardSlot0OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0OrganicIds) {
                                                        cardSlot0OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0OrganicCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot0DefaultIds == null) {
                                                    cardSlot0DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlainImages();
                                                }
                                                if (cardSlot0DefaultCycle == null) {
                                                    cardSlot0DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0DefaultIds) {
                                                        cardSlot0DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0DefaultCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0DefaultCycle.get(0)));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.handCards.get(0)).getImageName().contains("gold_card")) {
                                        // Gold cards in slot 0 read cardDesigns[3] and share slot
                                        // 0's cycle fields with red and blue cards.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot0MoltenIds == null) {
                                                    cardSlot0MoltenIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMoltenImages();
                                                }
                                                if (cardSlot0MoltenCycle == null) {
                                                    cardSlot0MoltenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MoltenIds) {
                                                        cardSlot0MoltenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MoltenCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MoltenCycle.get(0)));
                                                break;
                                            case "_skyline":
                                                if (cardSlot0SkylineIds == null) {
                                                    cardSlot0SkylineIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getSkylineImages();
                                                }
                                                if (cardSlot0SkylineCycle == null) {
                                                    cardSlot0SkylineCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0SkylineIds) {
                                                        cardSlot0SkylineCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0SkylineCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0SkylineCycle.get(0)));
                                                break;
                                            case "_wooden":
                                                if (cardSlot0WoodenIds == null) {
                                                    cardSlot0WoodenIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getWoodenImages();
                                                }
                                                if (cardSlot0WoodenCycle == null) {
                                                    cardSlot0WoodenCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0WoodenIds) {
                                                        cardSlot0WoodenCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0WoodenCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0WoodenCycle.get(0)));
                                                break;
                                            case "_barcode":
                                                if (cardSlot0BarcodeIds == null) {
                                                    cardSlot0BarcodeIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getBarcodeImages();
                                                }
                                                if (cardSlot0BarcodeCycle == null) {
                                                    cardSlot0BarcodeCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0BarcodeIds) {
                                                        cardSlot0BarcodeCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0BarcodeCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0BarcodeCycle.get(0)));
                                                break;
                                            case "_darkside":
                                                if (cardSlot0DarksideIds == null) {
                                                    cardSlot0DarksideIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getDarksideImages();
                                                }
                                                if (cardSlot0DarksideCycle == null) {
                                                    cardSlot0DarksideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0DarksideIds) {
                                                        cardSlot0DarksideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0DarksideCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0DarksideCycle.get(0)));
                                                break;
                                            case "_lightside":
                                                if (cardSlot0LightsideIds == null) {
                                                    cardSlot0LightsideIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightsideImages();
                                                }
                                                if (cardSlot0LightsideCycle == null) {
                                                    cardSlot0LightsideCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0LightsideIds) {
                                                        cardSlot0LightsideCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0LightsideCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0LightsideCycle.get(0)));
                                                break;
                                            case "_metal":
                                                if (cardSlot0MetalIds == null) {
                                                    cardSlot0MetalIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMetalImages();
                                                }
                                                if (cardSlot0MetalCycle == null) {
                                                    cardSlot0MetalCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MetalIds) {
                                                        cardSlot0MetalCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MetalCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MetalCycle.get(0)));
                                                break;
                                            case "_plaid":
                                                if (cardSlot0PlaidIds == null) {
                                                    cardSlot0PlaidIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlaidImages();
                                                }
                                                if (cardSlot0PlaidCycle == null) {
                                                    cardSlot0PlaidCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0PlaidIds) {
                                                        cardSlot0PlaidCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0PlaidCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0PlaidCycle.get(0)));
                                                break;
                                            case "_scales":
                                                if (cardSlot0ScalesIds == null) {
                                                    cardSlot0ScalesIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getScalesImages();
                                                }
                                                if (cardSlot0ScalesCycle == null) {
                                                    cardSlot0ScalesCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0ScalesIds) {
                                                        cardSlot0ScalesCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0ScalesCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0ScalesCycle.get(0)));
                                                break;
                                            case "_xmas":
                                                if (cardSlot0XmasIds == null) {
                                                    cardSlot0XmasIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getXmasImages();
                                                }
                                                if (cardSlot0XmasCycle == null) {
                                                    cardSlot0XmasCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0XmasIds) {
                                                        cardSlot0XmasCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0XmasCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0XmasCycle.get(0)));
                                                break;
                                            case "_goldenheart":
                                                if (cardSlot0GoldenHeartIds == null) {
                                                    cardSlot0GoldenHeartIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getGoldenheartImages();
                                                }
                                                if (cardSlot0GoldenHeartCycle == null) {
                                                    cardSlot0GoldenHeartCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0GoldenHeartIds) {
                                                        cardSlot0GoldenHeartCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0GoldenHeartCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0GoldenHeartCycle.get(0)));
                                                break;
                                            case "_lightning":
                                                if (cardSlot0LightningIds == null) {
                                                    cardSlot0LightningIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getLightningImages();
                                                }
                                                if (cardSlot0LightningCycle == null) {
                                                    cardSlot0LightningCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0LightningIds) {
                                                        cardSlot0LightningCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0LightningCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0LightningCycle.get(0)));
                                                break;
                                            case "_matrix":
                                                if (cardSlot0MatrixIds == null) {
                                                    cardSlot0MatrixIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getMatrixImages();
                                                }
                                                if (cardSlot0MatrixCycle == null) {
                                                    cardSlot0MatrixCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0MatrixIds) {
                                                        cardSlot0MatrixCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0MatrixCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0MatrixCycle.get(0)));
                                                break;
                                            case "_organic":
                                                if (cardSlot0OrganicIds == null) {
                                                    cardSlot0OrganicIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getOrganicImages();
                                                }
                                                if (cardSlot0OrganicCycle == null) {
                                                    cardSlot0OrganicCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0OrganicIds) {
                                                        cardSlot0OrganicCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0OrganicCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0OrganicCycle.get(0)));
                                                break;
                                            case "":
                                                // No design chosen: plain card images
                                                if (cardSlot0DefaultIds == null) {
                                                    cardSlot0DefaultIds = ((BaseCard) Game_Activity.this.handCards.get(0)).getPlainImages();
                                                }
                                                if (cardSlot0DefaultCycle == null) {
                                                    cardSlot0DefaultCycle = new ArrayList<Integer>();
                                                    for (int cardId : cardSlot0DefaultIds) {
                                                        cardSlot0DefaultCycle.add(cardId);
                                                    }
                                                }
                                                Collections.rotate(cardSlot0DefaultCycle, 1);
                                                cardSlot0View.setImageDrawable(getResources().getDrawable((Integer) cardSlot0DefaultCycle.get(0)));
                                        }
                                    }
                                }
                            }
                        });
                }
            }
        }
    }

    /**
     * Enabling clears the grey tint and makes each slot in playerHandSlots clickable again;
     * disabling tints them and blocks taps. Every slot is changed, whether or not it holds a card.
     */
    public void setPlayerHandEnabled(boolean enabled) {
        if (enabled) {
            for (ImageView handSlot : playerHandSlots) {
                handSlot.setClickable(true);
                handSlot.setColorFilter(null);
            }
        }
        if (!enabled) {
            for (ImageView imageView : playerHandSlots) {
                imageView.setClickable(false);
                imageView.setColorFilter(getResources().getColor(R.color.grey_70_alpha));
            }
        }
    }


    /**
     * An empty list is stored as null rather than "[]", so a reader must treat a missing or null
     * value as no cards. apply() writes in the background, so a read straight after sees the
     * in-memory value.
     */
    public void saveCardList(Context context, String key, ArrayList list) {
        JSONArray jsonArray = new JSONArray();
        prefsEditor = prefs.edit();

        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        if (!list.isEmpty()) {
            prefsEditor.putString(key, jsonArray.toString());
        } else {
            prefsEditor.putString(key, null);
        }

        prefsEditor.apply();
    }


    public void unbindMusicService() {
        // unbindService throws if the connection is not currently bound, for example on a second
        // call. The exception is swallowed so that leaving the screen twice does not crash.
        if (backgroundMusic != null)
            try
            {
                unbindService(musicConnection); //Unbind the audio service.
            }
            catch (Exception ignored) {}
    }


    public void playStandSound() {
        // Every play method checks the mute preference, then the pool, then the loaded flag. An id
        // of 0 means the sound was never loaded. The priorities differ: stand, win-match and lose-match
        // are 4, win and lose are 3, and deal is 2.
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (standSoundLoaded) {
                    if (standSoundId != 0) {
                        try {
                            soundPool.play(standSoundId, 1, 1, 4, 0, 1);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
            }
        }
    }

    public void playDrawSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            try {
                if (soundPool != null) {
                    if (dealSoundLoaded) {
                        if (dealSoundId != 0)
                            soundPool.play(dealSoundId, 1, 1, 2, 0, 1);
                    }
                }
            } catch (NullPointerException ignored) {
            }
        }
    }

    public void playLoseMatchSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (loseMatchSoundLoaded) {
                    if (loseMatchSoundId != 0) {
                        try {
                            soundPool.play(loseMatchSoundId, 1, 1, 4, 0, 1);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
            }
        }
    }

    public void playLoseSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (loseSetSoundLoaded) {
                    if (loseSetSoundId != 0) {
                        try {
                            soundPool.play(loseSetSoundId, 1, 1, 3, 0, 1);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
            }
        }
    }

    public void playWinMatchSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (winMatchSoundLoaded) {
                    if (winMatchSoundId != 0) {
                        try {
                            soundPool.play(winMatchSoundId, 1, 1, 4, 0, 1);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
            }
        }
    }

    public void playWinSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (winSetSoundLoaded) {
                    if (winSetSoundId != 0) {
                        try {
                            soundPool.play(winSetSoundId, 1, 1, 3, 0, 1);
                        } catch (NullPointerException ignored) {
                        }
                    }
                }
            }
        }
    }


    // Looks for the first opponent hand card that lifts the opponent's score to at least the player's score
    // without going over 20 (or back to 20 or below after a bust); a Red & Blue card may be switched to its
    // second value for this. Remembers the card and its index and returns whether one was found.
    public boolean findOpponentCardToPlay() {
        // With an empty hand the result is false and nothing is remembered.
        if (opponentCards.size() != 0) {
            for (BaseCard opponentCard : opponentCards) {
                // For a Red & Blue card the first value is tried, then the second value. If
                // neither fits, the general check below runs again with the card's current number.
                if (opponentCard.getColor() == CardColor.RED_BLUE) {
                    // This counts as a fit when the opponent would reach at least the player's
                    // score without passing 20, or would come back to 20 or below after a bust.
                    // For example, with the opponent on 14 and the player on 17, a +3 gives 17 and
                    // fits.
                    if (((opponentCard.getNumber() + opponentScore >= playerScore) &&
                            (opponentCard.getNumber() + opponentScore <= 20)) ||
                            ((opponentScore > 20) && (opponentCard.getNumber() + opponentScore <= 20))) {
                        hasCardToPlay = true;
                        opponentCardToPlay = opponentCard;
                        opponentCardToPlayIndex = opponentCards.indexOf(opponentCard);
                        break;
                    } else if (((opponentCard.getValueAt(1) + opponentScore >= playerScore) &&
                            (opponentCard.getValueAt(1) + opponentScore <= 20)) ||
                            ((opponentScore > 20) && (opponentCard.getValueAt(1) + opponentScore <= 20))) {
                        hasCardToPlay = true;
                        opponentCardToPlay = opponentCard;
                        // This changes the card itself, so from here on getNumber() returns the
                        // second value wherever this card is used.
                        opponentCard.setNumber(opponentCard.getValueAt(1));
                        opponentCardToPlayIndex = opponentCards.indexOf(opponentCard);
                        break;
                    }
                }
                if (((opponentCard.getNumber() + opponentScore >= playerScore) &&
                        (opponentCard.getNumber() + opponentScore <= 20)) ||
                        ((opponentScore > 20) && (opponentCard.getNumber() + opponentScore <= 20))) {
                    hasCardToPlay = true;
                    opponentCardToPlay = opponentCard;
                    opponentCardToPlayIndex = opponentCards.indexOf(opponentCard);
                    break;
                } else {
                    // The flag is reset for each card that misses, so only a later hit can turn it
                    // back on. The loop always stops at the first card that fits.
                    hasCardToPlay = false;
                }
            }
        } else {
            hasCardToPlay = false;
        }

        return hasCardToPlay;
    }

    public void showRoundResult() {
        Dialog resultDialog;
        if (opponentScore <= 20) {
            // While the opponent is locked the round is always counted as the player's loss,
            // whatever the scores.
            if (isOpponentLocked) {
                resultDialog = opponentWinsSetDialog;
                playLoseSound();
                opponentSetWins++;
                opponentResultText.setText(getString(R.string.result_explanation_player_loss_nine));
            } else {
                if ((playerScore <= 20) && (playerScore > opponentScore)) {
                    resultDialog = playerWinsSetDialog;
                    playWinSound();
                    playerSetWins++;
                    playerResultText.setText(getString(R.string.result_explanation_player_win_higher));
                } else if ((playerScore <= 20) && (playerScore >= opponentScore)) {
                    if (hasTiebreakerCard) {
                        resultDialog = playerWinsSetDialog;
                        playWinSound();
                        playerSetWins++;
                        playerResultText.setText(getString(R.string.result_explanation_player_win_gold));
                    } else {
                        resultDialog = tieSetDialog;
                    }
                } else {
                    resultDialog = opponentWinsSetDialog;
                    playLoseSound();
                    opponentSetWins++;
                    opponentResultText.setText(getString(playerScore > 20 ? R.string.result_explanation_player_loss_bust
                            : R.string.result_explanation_player_loss_higher));
                }
            }
        } else {
            // An opponent over 20 always gives the player the set, even if the player has also
            // busted.
            resultDialog = playerWinsSetDialog;
            playWinSound();
            playerSetWins++;
            playerResultText.setText(getString(R.string.result_explanation_player_win_bust));
        }

        // Exactly one dialog is shown, and at most one side's set count goes up per call.
        resultDialog.show();
    }


    public void checkWinAchievements() {
        // The thresholds are not exclusive, so every milestone already reached is shown again on
        // each call. A count of 30 shows the 1, 10 and 25 messages.
        int wonMatches = prefs.getInt("games_won", 0);
        if (wonMatches >= 1) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_a_match,
                    this, null);
        }
        if (wonMatches >= 10) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_10_matches,
                    this, null);
        }
        if (wonMatches >= 25) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_25_matches,
                    this, null);
        }
        if (wonMatches >= 50) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_50_matches,
                    this, null);
        }
        if (wonMatches >= 100) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_100_matches,
                    this, null);
        }
        if (wonMatches >= 250) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_250_matches,
                    this, null);
        }
        if (wonMatches >= 500) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_500_matches,
                    this, null);
        }
        if (wonMatches >= 750) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_750_matches,
                    this, null);
        }
        if (wonMatches >= 1000) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_win_1000_matches,
                    this, null);
        }
    }

    public Bundle buildMusicState() {

        Bundle state = new Bundle();

        // This bundle holds only these six flags. Scores, cards and set counts are not included.
        state.putBoolean("is_music_paused", isMusicPaused);
        state.putBoolean("is_music_playing", isMusicPlaying);
        state.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        state.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        state.putBoolean("is_music_stopped", isMusicStopped);
        state.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);

        return state;

    }

    public int coinFlip() {
        Random random = new Random();
        // The result is 0 or 1, with equal odds.
        return random.nextInt(2);
    }

    public void drawOpponentCard(ArrayList<BaseCard> fieldCards) {

        // Nine cards is the hand limit. A standing opponent or a full hand never draws.
        if (!isOpponentStanding && fieldCards.size() < 9) {
            playDrawSound();
            // The deck's top card is index 0 and is removed once drawn. The deck must not be empty
            // here.
            BaseCard newCard = deck.getDeck().get(0);
            deck.getDeck().remove(0);
            fieldCards.add(newCard);
            // All opponent slots are redrawn, not just the new one. opponentCardViews must hold at
            // least as many views as there are cards.
            for (int i = 0; i < fieldCards.size(); i++) {
                String drawableName = ("@drawable/" + fieldCards.get(i).getImageName() + "_75_percent");
                int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                Drawable cardDrawable = getResources().getDrawable(resId);
                opponentCardViews[i].setImageDrawable(cardDrawable);
            }
            opponentScore += newCard.getNumber();
            opponentScoreText.setText(Integer.toString(opponentScore));

            // The opponent only stands on its own while the player is still drawing. The rule is
            // 16 or more and ahead: 17 against a player on 15 stands, but 17 against 18 keeps
            // drawing.
            if (!hasPlayerStood) {
                if ((opponentScore >= 16) && (opponentScore > playerScore)) {
                    isOpponentStanding = true;
                    highlightTurn("opponent_stand");
                }
            }
        } else {
            if (!isOpponentStanding) {
                isOpponentStanding = true;
                highlightTurn("opponent_stand");
            }
            // An opponent holding nine cards wins the set. This is shown with the same dialog and
            // text as a nine-card loss.
            if (fieldCards.size() >= 9) {
                playLoseSound();
                opponentSetWins++;
                opponentResultText.setText(getString(R.string.result_explanation_player_loss_nine));
                opponentWinsSetDialog.show();
            }
        }
    }


    public void drawPlayerCard() {

        // Drawing goes ahead with fewer than nine cards, or when the player is over 20. Any other
        // call gives the player the set at once.
        if ((boardCards.size() < 9) || (playerScore > 20)) {
            playDrawSound();
            BaseCard newCard = deck.getDeck().get(0);
            deck.getDeck().remove(0);
            lastCardValue = newCard.getNumber();
            boardCards.add(newCard);
            // Every board slot is first given its default face. The design passes below then
            // replace matching cards with their themed image.
            for (int i = 0; i < boardCards.size(); i++) {
                String drawableName = ("@drawable/" + boardCards.get(i).getImageName() + "_75_percent");
                int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                Drawable cardDrawable = getResources().getDrawable(resId);
                boardSlots[i].setImageDrawable(cardDrawable);
            }
            // Each non-empty entry of cardDesigns is a drawable suffix for one card type:
            // blue, red, red & blue and gold, in that order.
            if (!cardDesigns.get(0).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    // Only the first four characters are checked, so a drawable name must be at
                    // least four characters long. The check picks up names that begin with "blue".
                    if (boardCards.get(i).getImageName().substring(0, 4).contains("blue")) {
                        String drawableName = ("@drawable/" + boardCards.get(i).getImageName()
                                + "_75_percent" + cardDesigns.get(0));
                        int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            if (!cardDesigns.get(1).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    // This test also matches names containing "red_blue_card", if the theme
                    // applies to them. The red & blue pass below runs afterwards, so its design
                    // wins for those cards.
                    if (boardCards.get(i).getImageName().contains("red_card")) {
                        String drawableName = ("@drawable/" + boardCards.get(i).getImageName()
                                + "_75_percent" + cardDesigns.get(1));
                        int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            if (!cardDesigns.get(2).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    if (boardCards.get(i).getImageName().contains("red_blue_card")) {
                        String drawableName = ("@drawable/" + boardCards.get(i).getImageName()
                                + "_75_percent" + cardDesigns.get(2));
                        int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            if (!cardDesigns.get(3).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    if (boardCards.get(i).getImageName().contains("gold_card")) {
                        String drawableName = ("@drawable/" + boardCards.get(i).getImageName()
                                + "_75_percent" + cardDesigns.get(3));
                        int resId = getResources().getIdentifier(drawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            playerScore += newCard.getNumber();
            playerScoreText.setText(Integer.toString(playerScore));
            TextView resultText;
            Dialog resultDialog;
            // A ninth card with 20 or less wins the set. This check comes before the exact-20
            // check, so nine cards totalling 20 count as a nine-card win.
            if ((boardCards.size() == 9) && (playerScore <= 20)) {
                playWinSound();
                playerSetWins++;
                resultText = playerResultText;
                resultText.setText(getString(R.string.result_explanation_player_win_nine));
                resultDialog = playerWinsSetDialog;
                resultDialog.show();
            } else if (playerScore == 20) {
                hasPlayerStood = true;
                setButtonsEnabled(false);
                setPlayerHandEnabled(false);
                // While the opponent can still draw, its turn is scheduled one second later.
                if (!isOpponentStanding) {
                    highlightTurn("opponent");
                    isOpponentTurn = true;
                    isOpponentLocked = false;
                    handler.postDelayed(opponentTurnRunnable, 1000);
                } else {
                    if (playerScore > opponentScore) {
                        playWinSound();
                        playerSetWins++;
                        resultText = playerResultText;
                        resultText.setText(getString(R.string.result_explanation_player_win_higher));
                        resultDialog = playerWinsSetDialog;
                    } else if (playerScore < opponentScore) {
                        playLoseSound();
                        opponentSetWins++;
                        resultText = opponentResultText;
                        resultText.setText(getString(R.string.result_explanation_player_loss_higher));
                        resultDialog = opponentWinsSetDialog;
                    } else {
                        if (hasTiebreakerCard) {
                            playWinSound();
                            playerSetWins++;
                            resultText = playerResultText;
                            resultText.setText(getString(R.string.result_explanation_player_win_gold));
                            resultDialog = playerWinsSetDialog;
                        } else {
                            resultDialog = tieSetDialog;
                        }
                    }
                    resultDialog.show();
                }
            } else if ((boardCards.size() == 9) && (playerScore > 20)) {
                playLoseSound();
                opponentSetWins++;
                resultText = opponentResultText;
                resultText.setText(getString(R.string.result_explanation_player_loss_bust));
                resultDialog = opponentWinsSetDialog;
                resultDialog.show();
            } else {
                // This is the normal case, and the player gets the buttons and hand back for the
                // next choice.
                setButtonsEnabled(true);
                setPlayerHandEnabled(true);
            }
        } else {
            playWinSound();
            playerSetWins++;
            playerResultText.setText(getString(R.string.result_explanation_player_win_nine));
            playerWinsSetDialog.show();
        }
    }

    public void showOpponentHiddenCards() {
        // Each held card is shown face down. opponentHandSlots must have at least as many slots as
        // there are cards in the opponent's hand.
        for (int i = 0; i < opponentCards.size(); i++) {
            String drawableName = ("@drawable/card_opponent_hand");
            int resId = getResources().getIdentifier(drawableName, null, getPackageName());
            Drawable cardDrawable = getResources().getDrawable(resId);
            opponentHandSlots[i].setImageDrawable(cardDrawable);
        }
    }

    // Builds the hand from the side deck strings: picks up to four cards at random and shows their images in the slots.
    public void initHand() {
        // Entries 0 to 3 hold the suffixes for blue, red, red/blue and gold cards, in the order
        // the design passes below use them.
        this.cardDesigns = this.loadCardList(this, "selected_card_designs");                                           // Selected design suffixes for blue, red, red/blue and gold cards
        deckCards = new ArrayList();                                                                     // All available sidedeck cards
        handCards = new ArrayList();                                                                     // The hand is made up of each active sidedeck card
        this.playerHandSlots = new ImageView[]{cardSlot0View, cardSlot1View, cardSlot2View, cardSlot3View};       // Set ImageView array with each card slot ImageView
        // This needs the launching intent to carry extras with this key. Empty strings in the
        // array mark unused side deck positions and are skipped.
        sideDeckStrings = getIntent().getExtras().getStringArray("SIDE_DECK_STRING_ARRAY");
        for (int i = 0; i < sideDeckStrings.length; i++) {
            // An empty entry adds no card, so deckCards can be shorter than the array.
            if (!sideDeckStrings[i].isEmpty()) {
                BaseCard addCard;
                switch (sideDeckStrings[i]) {
                    case "red_card_1":
                        addCard = new NegativeCard(-1, this.getString(R.string.card_description_red, 1));
                        break;
                    case "red_card_2":
                        addCard = new NegativeCard(-2, this.getString(R.string.card_description_red, 2));
                        break;
                    case "red_card_3":
                        addCard = new NegativeCard(-3, this.getString(R.string.card_description_red, 3));
                        break;
                    case "red_card_4":
                        addCard = new NegativeCard(-4, this.getString(R.string.card_description_red, 4));
                        break;
                    case "red_card_5":
                        addCard = new NegativeCard(-5, this.getString(R.string.card_description_red, 5));
                        break;
                    case "red_card_6":
                        addCard = new NegativeCard(-6, this.getString(R.string.card_description_red, 6));
                        break;
                    case "blue_card_1":
                        addCard = new BlueCard(1, this.getString(R.string.card_description_blue, 1));
                        break;
                    case "blue_card_2":
                        addCard = new BlueCard(2, this.getString(R.string.card_description_blue, 2));
                        break;
                    case "blue_card_3":
                        addCard = new BlueCard(3, this.getString(R.string.card_description_blue, 3));
                        break;
                    case "blue_card_4":
                        addCard = new BlueCard(4, this.getString(R.string.card_description_blue, 4));
                        break;
                    case "blue_card_5":
                        addCard = new BlueCard(5, this.getString(R.string.card_description_blue, 5));
                        break;
                    case "blue_card_6":
                        addCard = new BlueCard(6, this.getString(R.string.card_description_blue, 6));
                        break;
                    case "red_blue_card_1":
                        addCard = new PlusMinusCard(1, this.getString(R.string.card_description_red_blue, 1));
                        break;
                    case "red_blue_card_2":
                        addCard = new PlusMinusCard(2, this.getString(R.string.card_description_red_blue, 2));
                        break;
                    case "red_blue_card_3":
                        addCard = new PlusMinusCard(3, this.getString(R.string.card_description_red_blue, 3));
                        break;
                    case "red_blue_card_4":
                        addCard = new PlusMinusCard(4, this.getString(R.string.card_description_red_blue, 4));
                        break;
                    case "red_blue_card_5":
                        addCard = new PlusMinusCard(5, this.getString(R.string.card_description_red_blue, 5));
                        break;
                    case "red_blue_card_6":
                        addCard = new PlusMinusCard(6, this.getString(R.string.card_description_red_blue, 6));
                        break;
                    case "gold_card_1":
                        addCard = new GoldCard(1, this.getString(R.string.card_description_gold_1));
                        break;
                    case "gold_card_2":
                        addCard = new GoldCard(2, this.getString(R.string.card_description_gold_2));
                        break;
                    case "gold_card_3":
                        addCard = new GoldCard(3, this.getString(R.string.card_description_gold_3));
                        break;
                    case "gold_card_4":
                        addCard = new GoldCard(4, this.getString(R.string.card_description_gold_4));
                        break;
                    case "gold_card_5":
                        addCard = new GoldCard(5, this.getString(R.string.card_description_gold_5));
                        break;
                    // Any non-empty string not listed above becomes a +5 gold card rather than
                    // being skipped, so a mistyped extra still adds a card to the deck.
                    default:
                        addCard = new GoldCard(5, this.getString(R.string.card_description_gold_5));
                        break;
                }
                deckCards.add(addCard);
            }
        }
        // The loop ends when four cards are drawn or the deck runs out. With six deck strings,
        // four are picked and two stay in deckCards; with two, both are picked and slots 2 and 3
        // keep whatever image they already had.
        while (deckCards.size() > 0) {                    // Choose up to four cards from all available sidedeck cards and add them to the hand
            if (handCards.size() < 4) {
                Random random = new Random();
                int deckIndex = random.nextInt(deckCards.size());
                handCards.add(deckCards.get(deckIndex));
                // Removing by index stops the same deck entry from being drawn twice. Duplicate
                // strings still give separate card objects, so the hand can hold two equal cards.
                deckCards.remove(deckIndex);
            } else
                break;
        }
        // Card i in handCards always maps to playerHandSlots[i]. Since the hand never exceeds four,
        // the index stays within the four-slot array.
        for (int i = 0; i < handCards.size(); i++) {                                         // Show the default image of each card in hand
            String resName = "@drawable/" + ((BaseCard) this.handCards.get(i)).getImageName() + "_75_percent";
            // Every name built here has to match a drawable resource, because the identifier is
            // passed straight to getDrawable.
            int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            playerHandSlots[i].setImageDrawable(image);                                        // Set ImageView to the appopriate card image
        }
        // Each design pass replaces the default image only for its own card type, and an empty
        // suffix keeps the default. The checks read cardDesigns entries 0 to 3, so the loaded list
        // must hold at least four entries.
        if (!((String) this.cardDesigns.get(0)).isEmpty()) {
            for (int i = 0; i < this.handCards.size(); i++) {
                // Only the first four characters are tested, so a name starting "blue" matches
                // while one starting "red_blue" does not, because its first four characters are
                // "red_". This keeps red/blue cards out of the blue design pass, and it needs
                // every image name to be at least four characters long.
                if (((BaseCard) this.handCards.get(i)).getImageName().substring(0, 4).contains("blue")) {
                    // An image name ending "blue_card_3" with suffix "_x" becomes
                    // "@drawable/blue_card_3_75_percent_x".
                    String resName = "@drawable/" + ((BaseCard) this.handCards.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(0);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.playerHandSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(1)).isEmpty()) {
            for (int i = 0; i < this.handCards.size(); i++) {
                // A name containing "red_blue_card" does not contain "red_card", so red/blue cards
                // are left for the next pass.
                if (((BaseCard) this.handCards.get(i)).getImageName().contains("red_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.handCards.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(1);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.playerHandSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(2)).isEmpty()) {
            for (int i = 0; i < this.handCards.size(); i++) {
                if (((BaseCard) this.handCards.get(i)).getImageName().contains("red_blue_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.handCards.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(2);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.playerHandSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(3)).isEmpty()) {
            for (int i = 0; i < this.handCards.size(); i++) {
                if (((BaseCard) this.handCards.get(i)).getImageName().contains("gold_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.handCards.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(3);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.playerHandSlots[i].setImageDrawable(image);
                }
            }
        }
        for (int i = 0; i < this.handCards.size(); i++) {                                    // Set click listeners for each card
            // Each listener gets the slot index, so it refers to the card at the same position in
            // handCards.
            this.playerHandSlots[i].setOnClickListener(new HandCardClickListener(this, i, this));
        }
    }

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

        // Without extras, the music and traversal flags are reset to false. With extras,
        // readMusicExtras sets them.
        if (getIntent().getExtras() != null) {
            readMusicExtras();
        } else {
            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        loadRewardedAd();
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

                exitMatch();
            }
        });

        rewardedAdAskDialog = new Dialog(this);
        rewardedAdAskDialog.setContentView(R.layout.rewarded_ad_ask_dialog);
        rewardedAdAskDialog.setCancelable(false);

        watchAdButton = rewardedAdAskDialog.findViewById(R.id.button_watchAd);

        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardedAd();
            }
        });

        noAdButton = rewardedAdAskDialog.findViewById(R.id.button_noAd);

        noAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitMatch();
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
        playerSetScoreImage = findViewById(R.id.imageView_player_score);

        playerBoardSlot1 = findViewById(R.id.imageView_field_slot_1);
        playerBoardSlot2 = findViewById(R.id.imageView_field_slot_2);
        playerBoardSlot3 = findViewById(R.id.imageView_field_slot_3);
        playerBoardSlot4 = findViewById(R.id.imageView_field_slot_4);
        playerBoardSlot5 = findViewById(R.id.imageView_field_slot_5);
        playerBoardSlot6 = findViewById(R.id.imageView_field_slot_6);
        playerBoardSlot7 = findViewById(R.id.imageView_field_slot_7);
        playerBoardSlot8 = findViewById(R.id.imageView_field_slot_8);
        playerBoardSlot9 = findViewById(R.id.imageView_field_slot_9);

        boardSlots = new ImageView[] { playerBoardSlot1, playerBoardSlot2, playerBoardSlot3, playerBoardSlot4, playerBoardSlot5, playerBoardSlot6, playerBoardSlot7, playerBoardSlot8, playerBoardSlot9 };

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

                resolveSet(playerSetWins, opponentSetWins);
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
                ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_view_container);
                shimmerContainer.startShimmer();
            }
        }

        opponentScoreText = findViewById(R.id.textView_opponent_score);
        opponentSetScoreImage = findViewById(R.id.imageView_opponent_score);

        opponentBoardSlot1 = findViewById(R.id.imageView_opponent_field_slot_1);
        opponentBoardSlot2 = findViewById(R.id.imageView_opponent_field_slot_2);
        opponentBoardSlot3 = findViewById(R.id.imageView_opponent_field_slot_3);
        opponentBoardSlot4 = findViewById(R.id.imageView_opponent_field_slot_4);
        opponentBoardSlot5 = findViewById(R.id.imageView_opponent_field_slot_5);
        opponentBoardSlot6 = findViewById(R.id.imageView_opponent_field_slot_6);
        opponentBoardSlot7 = findViewById(R.id.imageView_opponent_field_slot_7);
        opponentBoardSlot8 = findViewById(R.id.imageView_opponent_field_slot_8);
        opponentBoardSlot9 = findViewById(R.id.imageView_opponent_field_slot_9);

        opponentCardViews = new ImageView[] {opponentBoardSlot1, opponentBoardSlot2, opponentBoardSlot3, opponentBoardSlot4, opponentBoardSlot5, opponentBoardSlot6, opponentBoardSlot7, opponentBoardSlot8, opponentBoardSlot9};

        opponentHandSlot1 = findViewById(R.id.imageView_opponent_hand_slot_1);
        opponentHandSlot2 = findViewById(R.id.imageView_opponent_hand_slot_2);
        opponentHandSlot3 = findViewById(R.id.imageView_opponent_hand_slot_3);
        opponentHandSlot4 = findViewById(R.id.imageView_opponent_hand_slot_4);


        opponentWinsSetDialog = new Dialog(this);
        opponentWinsSetDialog.setCancelable(false);
        opponentWinsSetDialog.setContentView(R.layout.opponent_wins_set_dialog);
        Window opponentWinsSetDialogWindow = opponentWinsSetDialog.getWindow();
        if (opponentWinsSetDialogWindow != null) opponentWinsSetDialogWindow.setGravity(Gravity.BOTTOM);

        opponentWinsSetText = opponentWinsSetDialog.findViewById(R.id.textView_opponent_wins_set);
        opponentResultText = opponentWinsSetDialog.findViewById(R.id.textView_resultExplanation);
        // The opponent-wins text uses opponentName, so it must be formatted after the name is set
        // above.
        opponentWinsSetText.setText(getString(R.string.opponent_wins_set_info, opponentName));

        opponentWinsOkButton = opponentWinsSetDialog.findViewById(R.id.button_ok);

        opponentWinsOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (opponentWinsSetDialog.isShowing()) {
                    opponentWinsSetDialog.dismiss();
                }

                resolveSet(playerSetWins, opponentSetWins);
            }
        });

        tieSetDialog = new Dialog(this);
        tieSetDialog.setCancelable(false);
        tieSetDialog.setContentView(R.layout.tie_set_dialog);
        Window tieSetDialogWindow = tieSetDialog.getWindow();
        if (tieSetDialogWindow != null) tieSetDialogWindow.setGravity(Gravity.BOTTOM);

        tieOkButton = tieSetDialog.findViewById(R.id.button_ok);

        tieOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tieSetDialog.isShowing()) {
                    tieSetDialog.dismiss();
                }

                resolveSet(playerSetWins, opponentSetWins);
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
                        rewardedAdAskDialog.show();
                    } else {
                        exitMatch();
                    }
                } else {
                    exitMatch();
                }
            }
        });

        hitButton = findViewById(R.id.button_hit);
        standButton = findViewById(R.id.button_stand);

        boardCards = new ArrayList();
        opponentField = new ArrayList();

        // Card designs are loaded before showOpponentHiddenCards and initHand, which run after this.
        cardDesigns = loadCardList(Game_Activity.this,"selected_card_designs");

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
        showOpponentHiddenCards();
        initHand();
        setupSlotListeners(handCards);
        setStarter = coinFlip();
        resolveSet(0, 0);

        hitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handCardDialog != null && handCardDialog.isShowing()) {
                    handCardDialog.dismiss();
                }

                setButtonsEnabled(false);

                hitButton.startAnimation(buttonPressAnimation);

                // A player score over 20 on Hit loses the set at once. The opponent's win count
                // goes up after playLoseSound runs, so that method sees the count from before
                // this set.
                if (playerScore > 20) {
                    playLoseSound();
                    opponentSetWins++;
                    opponentResultText.setText(getString(R.string.result_explanation_player_loss_bust));
                    opponentWinsSetDialog.show();

                } else {
                    // The opponent's draw happens one second after Hit. The bust check runs at two
                    // seconds, so it always sees the score after that draw.
                    Handler opponentDrawHandler = new Handler();
                    opponentDrawHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawOpponentCard(opponentField);
                        }
                    }, 1000);

                    // If the opponent is standing, no bust check is needed. Control goes back to
                    // the player after one second.
                    if (!isOpponentStanding) {
                        Handler bustCheckHandler = new Handler();
                        bustCheckHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An opponent over 20 after its draw gives the set to the player.
                                // In every other case the player takes the next turn.
                                if (opponentScore > 20) {
                                    playWinSound();
                                    playerSetWins++;
                                    playerResultText.setText(getString(R.string.result_explanation_player_win_bust));
                                    playerWinsSetDialog.show();
                                } else {
                                    drawPlayerCard();
                                }

                            }
                        }, 2000);
                    } else {
                        Handler playerTurnHandler = new Handler();
                        playerTurnHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setButtonsEnabled(true);
                                setPlayerHandEnabled(true);
                                drawPlayerCard();
                            }
                        }, 1000);
                    }
                }
            }
        });

        standButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the hand-card dialog is showing, the first tap on Stand only closes it. The
                // player has to tap again to actually stand.
                if (handCardDialog != null && handCardDialog.isShowing()) {
                    handCardDialog.dismiss();
                } else {
                    setButtonsEnabled(false);
                    standButton.startAnimation(buttonPressAnimation);
                    hasPlayerStood = true;
                    setPlayerHandEnabled(false);

                    // The turn indicator moves to the opponent only if the opponent still has
                    // moves. Against a standing opponent the set is settled right away.
                    if (!isOpponentStanding) {
                        highlightTurn("opponent");
                    }

                    if (playerScore > 20) {
                        playLoseSound();
                        opponentSetWins++;
                        opponentResultText.setText(getString(R.string.result_explanation_player_loss_bust));
                        opponentWinsSetDialog.show();
                    } else {
                        // If the opponent has not stood, isOpponentTurn is set true before the
                        // opponent loop starts, because the loop keeps drawing only while that
                        // flag is true. isOpponentLocked is cleared so the loop can set it again.
                        if (!isOpponentStanding) {
                            isOpponentTurn = true;
                            isOpponentLocked = false;
                            handler.postDelayed(opponentTurnRunnable, 1000);
                        } else {
                            // Both sides have stood, so the set is decided here. A locked opponent
                            // wins regardless of score. Otherwise the higher score wins.
                            if (!isOpponentLocked) {
                                if (playerScore > opponentScore) {
                                    playWinSound();
                                    playerSetWins++;
                                    playerResultText.setText(getString(R.string.result_explanation_player_win_higher));
                                    playerWinsSetDialog.show();
                                } else if (playerScore < opponentScore) {
                                    playLoseSound();
                                    opponentSetWins++;
                                    opponentResultText.setText(getString(R.string.result_explanation_player_loss_higher));
                                    opponentWinsSetDialog.show();
                                } else {
                                    // On a tie the result is a draw, unless hasTiebreakerCard is set. In
                                    // that case the tie goes to the player.
                                    if (!hasTiebreakerCard) {
                                        tieSetDialog.show();
                                    } else {
                                        playWinSound();
                                        playerSetWins++;
                                        playerResultText.setText(getString(R.string.result_explanation_player_win_gold));
                                        playerWinsSetDialog.show();
                                    }
                                }
                            } else {
                                playLoseSound();
                                opponentSetWins++;
                                opponentResultText.setText(getString(R.string.result_explanation_player_loss_nine));
                                opponentWinsSetDialog.show();
                            }
                        }
                    }
                }
            }
        });

        handler = new Handler();
        // Opponent's turn: draws again every second while isOpponentTurn stays true
        opponentTurnRunnable = new Runnable() {
            @Override
            public void run() {
                drawOpponentCard(opponentField);

                // A ninth card with a score of 20 or less locks the opponent. The stand handler
                // checks isOpponentLocked and gives the set to the opponent with the "nine"
                // explanation, so this check must come before any score comparison.
                if (opponentField.size() == 9 && opponentScore <= 20) {
                    isOpponentLocked = true;
                    isOpponentTurn = false;
                } else if (opponentField.size() == 9) {
                    isOpponentTurn = false;
                } else if (playerScore == opponentScore && opponentScore >= 16) {
                    if (opponentScore != 20) {
                        opponentCanPlay = findOpponentCardToPlay();
                        if (opponentCanPlay) {
                            addOpponentCard(opponentCardToPlay);
                            isOpponentTurn = false;
                        }
                    } else {
                        isOpponentTurn = false;
                    }
                    isOpponentTurn = false;
                } else if (playerScore < opponentScore && opponentScore <= 20) {
                    isOpponentTurn = false;
                } else if (opponentScore > 20) {
                    opponentCanPlay = findOpponentCardToPlay();
                    if (opponentCanPlay) {
                        addOpponentCard(opponentCardToPlay);
                        if (opponentScore == playerScore || (opponentScore > playerScore && opponentScore <= 20)) {
                            isOpponentTurn = false;
                        }
                        // A hand card that brings a full nine-card field back to 20 or less also
                        // earns the nine-card lock.
                        if (opponentScore <= 20 && opponentField.size() == 9) {
                            isOpponentTurn = false;
                            isOpponentLocked = true;
                        }
                    } else {
                        isOpponentTurn = false;
                    }
                } else if (playerScore >= 16) {
                    opponentCanPlay = findOpponentCardToPlay();
                    if (opponentCanPlay) {
                        addOpponentCard(opponentCardToPlay);
                        if (opponentField.size() == 9 && opponentScore <= 20) {
                            isOpponentLocked = true;
                        }
                        isOpponentTurn = false;
                    } else {
                        isOpponentTurn = true;
                    }
                } else {
                    isOpponentTurn = true;
                }

                // The next draw is posted one second later, so the player can see the cards appear
                // one at a time.
                if (isOpponentTurn) {
                    handler.postDelayed(opponentTurnRunnable, 1000);
                } else {
                    // A fresh Handler replaces the field before the final step is posted.
                    // opponentTurnRunnable always posts through the field, so the next opponent turn
                    // uses this new instance.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRoundResult();
                        }
                    }, 500);

                }
            }
        };

        // Both buttons start out disabled. Later turn handling is expected to enable them when the
        // player may act.
        setButtonsEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The music service is unbound before the views and dialogs are torn down.
        unbindMusicService();
        // A dialog is dismissed only if it is still showing, and only then is it nulled in this
        // block.
        if (bonusRewardDialog.isShowing()){
            bonusRewardDialog.dismiss();
            bonusRewardDialog = null;
        }
        if (rewardedAdAskDialog.isShowing()){
            rewardedAdAskDialog.dismiss();
            rewardedAdAskDialog = null;
        }

        opponentWinsSetDialog = null;
        playerWinsSetDialog  = null;
        gameOverDialog = null;
        tieSetDialog  = null;
        handCardDialog = null;

        // Clearing the bitmap drops the view's reference to the image before the view field itself
        // is released.
        opponentSetScoreImage.setImageBitmap(null);
        opponentSetScoreImage = null;
        playerSetScoreImage.setImageBitmap(null);
        playerSetScoreImage = null;

        deckCards  = null;
        handCards = null;
        playerHandSlots = null;

        cardSlot0View.setImageBitmap(null);
        cardSlot0View = null;
        cardSlot1View.setImageBitmap(null);
        cardSlot1View = null;
        cardSlot2View.setImageBitmap(null);
        cardSlot2View = null;
        cardSlot3View.setImageBitmap(null);
        cardSlot3View = null;

        boardCards  = null;
        boardSlots  = null;

        playerBoardSlot1.setImageBitmap(null);
        playerBoardSlot1 = null;
        playerBoardSlot2.setImageBitmap(null);
        playerBoardSlot2 = null;
        playerBoardSlot3.setImageBitmap(null);
        playerBoardSlot3 = null;
        playerBoardSlot4.setImageBitmap(null);
        playerBoardSlot4 = null;
        playerBoardSlot5.setImageBitmap(null);
        playerBoardSlot5 = null;
        playerBoardSlot6.setImageBitmap(null);
        playerBoardSlot6 = null;
        playerBoardSlot7.setImageBitmap(null);
        playerBoardSlot7 = null;
        playerBoardSlot8.setImageBitmap(null);
        playerBoardSlot8 = null;
        playerBoardSlot9.setImageBitmap(null);
        playerBoardSlot9 = null;

        opponentCards  = null;
        opponentHandSlots = null;

        opponentHandSlot1.setImageBitmap(null);
        opponentHandSlot1 = null;
        opponentHandSlot2.setImageBitmap(null);
        opponentHandSlot2 = null;
        opponentHandSlot3.setImageBitmap(null);
        opponentHandSlot3 = null;
        opponentHandSlot4.setImageBitmap(null);
        opponentHandSlot4 = null;

        opponentBoardSlot1.setImageBitmap(null);
        opponentBoardSlot1 = null;
        opponentBoardSlot2.setImageBitmap(null);
        opponentBoardSlot2 = null;
        opponentBoardSlot3.setImageBitmap(null);
        opponentBoardSlot3 = null;
        opponentBoardSlot4.setImageBitmap(null);
        opponentBoardSlot4 = null;
        opponentBoardSlot5.setImageBitmap(null);
        opponentBoardSlot5 = null;
        opponentBoardSlot6.setImageBitmap(null);
        opponentBoardSlot6 = null;
        opponentBoardSlot7.setImageBitmap(null);
        opponentBoardSlot7 = null;
        opponentBoardSlot8.setImageBitmap(null);
        opponentBoardSlot8 = null;
        opponentBoardSlot9.setImageBitmap(null);
        opponentBoardSlot9 = null;

        // This asks the runtime to collect the released bitmaps and references. The request does
        // not force a collection.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The pool is released and nulled here and rebuilt in onResume, so it exists only while
        // the activity is resumed.
        soundPool.release();
        soundPool = null;

        // Music is paused only when no screen change is pending. Clearing isMusicPlaying here lets
        // onResume restart the music later, since onResume sets it back to true.
        if (!isPlayerTraversingActivities && isMusicPlaying){
            backgroundMusic.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }

        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The traversal flag is cleared on every resume, so it only keeps the music playing
        // through the next pause.
        isPlayerTraversingActivities = false;
        // Music the player paused stays paused, and music the player stopped stays stopped.
        if (isMusicPaused && !isMusicPausedByPlayer)
        {
            //restart the background music only if it is not playing and the player did not stop it
            if (!isMusicPlaying && !isMusicStoppedByPlayer){
                backgroundMusic.play();
                isMusicPaused = false;
                isMusicPlaying = true;
            }
        }

        // A fresh pool is built on every resume because onPause releases the old one. With one
        // stream, at most one effect sounds at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 1);
        dealSoundId = soundPool.load(this, R.raw.deal_card_sound, 2);
        winSetSoundId = soundPool.load(this, R.raw.win_set_sound, 3);
        loseSetSoundId = soundPool.load(this, R.raw.lose_set_sound, 3);
        winMatchSoundId = soundPool.load(this, R.raw.win_match_sound, 4);
        loseMatchSoundId = soundPool.load(this, R.raw.lose_match_sound, 4);
        standSoundId = soundPool.load(this, R.raw.win_match_sound, 4);
        winMatchSoundIdAlt2 = soundPool.load(this, R.raw.win_match_sound, 4);

        // The listener is attached after the loads are queued. It receives a callback for each
        // sample as it finishes loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                // A status of 0 means the sample loaded. On any other status the flag stays false.
                if (status == 0){
                    // Each case matches a sample id to the order of the load calls above, so
                    // reordering, adding or removing a load changes which flag gets set.
                    switch(sampleId)
                    {
                        case 1: clickSoundLoaded = true; break;
                        case 2: dealSoundLoaded = true; break;
                        case 3: winSetSoundLoaded = true;break;
                        case 4: loseSetSoundLoaded = true; break;
                        case 5: winMatchSoundLoaded = true; break;
                        case 6: loseMatchSoundLoaded = true; break;
                        case 7: standSoundLoaded = true; break;
                        case 8: winMatchAlt2SoundLoaded = true; break;
                        default: break;
                    }
                }
            }
        });
    }
}
