package com.renrelix.pazaak.card.game.online;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import music.MediaService;
import music.MusicPlayer;
import music.MusicPlaylist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint({"MissingInflatedId","InflateParams"})
public class Game_Activity extends AppCompatActivity {

    public static MediaService backgroundMusic = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;

    Dialog playerWinsSetDialog, opponentWinsSetDialog, drawDialog, watchAdDialog;
    private Dialog gameOverDialog;
    public Dialog bonusOfferDialog;
    public Dialog bonusRewardDialog;

    private TextView playerWinsSetText;
    TextView playerResultText;
    TextView opponentWinsSetText;
    TextView watchAdTitleText, watchAdMessageText;
    TextView playerScoreText;
    private TextView opponentScoreText, opponentNameText, playerNameText, playerBonusCreditsText,
            expGainText, creditsWonOrLostText, playerBeatOrDefeatedText;

    private Button playerWinsOkButton, opponentWinsOkButton, tieOkButton, gameOverOkButton, standButton, hitButton;
    Button watchAdButton, noAdButton;
    public Button closeBonusButton, claimBonusButton, doubleBonusButton;

    private RewardedAd interstitialAd;
    private boolean isInterstitialLoading;
    private boolean offersRewardAd;

    AlphaAnimation buttonPressAnimation;
    ArrayList cardDesigns;

    private int dealSoundId = 0;
    private int clickSoundId = 0;
    private int winSetSoundId = 0;
    private int loseSetSoundId = 0;
    private int flipSoundId = 0;
    private int loseMatchSoundId = 0;
    private int standSoundId;

    public boolean isMusicPaused, isMusicPausedByPlayer;
    public boolean isGamePaused, isMatchOver, isAdShowing;

    public boolean isDoubleWager;

    private int currentMatchWager;
    private int creditsWon;

    private MusicPlayer musicPlayer;
    private MusicPlaylist musicPlaylist;

    Handler handler;
    private int spinCounter;
    Runnable nextTurnRunnable;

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

    private ImageView cardSlot0Button, cardSlot1Button, cardSlot2Button, cardSlot3Button;

    private ImageView opponentAvatar, playerAvatar;
    boolean hasGoldCard = false;
    private int redBlueIndex = 0;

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
    private boolean flipSoundLoaded = false;
    private boolean loseMatchSoundLoaded = false;
    private boolean standSoundLoaded = false;
    private SoundPool soundPool;
    private ArrayList opponentCards, deckCards, opponentField;
    ArrayList cardPool, boardCards;
    boolean isOpponentStanding = false;
    boolean hasPlayerStood = false;
    boolean isPlayerTurn = false;
    boolean isFirstRound = true;
    boolean skipStandConfirm = false;
    private boolean opponentCanPlay;
    ImageView[] opponentSlots;
    private ImageView[] opponentHandSlots;
    private ImageView[] opponentCardViews;
    ImageView[] boardSlots;
    private Dealer deck;
    int playerScore = 0;
    int opponentScore = 0;
    int playerSetWins = 0;
    int opponentSetWins = 0;
    private String opponentName, campaignPlanet;
    private boolean isCampaignMatch;
    private boolean isHandRevealed = false;
    private boolean isOpponentLocked = false;
    private String[] sideDeckStrings;
    private ImageView gameOverResultImage;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    int lastCardValue;
    private boolean cardSlot0Revealed, cardSlot1Revealed, cardSlot2Revealed, cardSlot3Revealed;

    // Board slots of the player and of the opponent
    private ImageView playerBoardSlot1, playerBoardSlot2, playerBoardSlot3, playerBoardSlot4, playerBoardSlot5,
            playerBoardSlot6, playerBoardSlot7, playerBoardSlot8, playerBoardSlot9;
    private ImageView opponentBoardSlot1, opponentBoardSlot2, opponentBoardSlot3, opponentBoardSlot4,
            opponentBoardSlot5, opponentBoardSlot6, opponentBoardSlot7, opponentBoardSlot8, opponentBoardSlot9;

    private void loadRewardedAd() {
        // A load is started only when no ad is held, which keeps at most one loaded ad.
        if (interstitialAd == null) {
            isInterstitialLoading = true;
            RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                            isInterstitialLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            interstitialAd = rewardedAd;

                            isInterstitialLoading = false;

                            offersRewardAd = true;
                        }
                    });
        }
    }

    private void showRewardedAd() {
        // Both the loaded ad and the offer flag are required; offersRewardAd is set only on a
        // successful load.
        if (interstitialAd != null && offersRewardAd) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad object is single use, so it is dropped and a new one requested after
                    // dismissal; a failed show drops it without reloading.
                    interstitialAd = null;
                    loadRewardedAd(); // Reload for the next display
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });

            // Show the reward ad and open the bonus reward dialog once the reward is earned
            interstitialAd.show(this, new OnUserEarnedRewardListener() {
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
                    slot.setColorFilter(com.renrelix.pazaak.card.game.online.R.color.grey_70_alpha);
                }

                break;

            case "player":
                for (ImageView slot : boardSlots) {
                    slot.setColorFilter(null);  // Ensure no grey-out filter
                }

                // Grey out opponent's cards
                for (ImageView slot : opponentCardViews) {
                    slot.setColorFilter(com.renrelix.pazaak.card.game.online.R.color.grey_70_alpha);
                }

                break;

            case "opponent_stand":
                for (ImageView slot : boardSlots) {
                    slot.setColorFilter(null);  // Remove grey-out filter
                }

                // Grey out opponent's cards
                for (ImageView slot : opponentCardViews) {
                    slot.setColorFilter(com.renrelix.pazaak.card.game.online.R.color.grey_70_alpha);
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

        // isDoubleWager is set just before buildResultExtras so the result extras are built with
        // it true.
        isDoubleWager = true;
        intent.putExtras(buildResultExtras());
        startActivity(intent);
        finish();
    }

    public void resolveSet(int playerGames, int opponentGames) {

        // Reset the deal
        deck = new Dealer();
        // Controls stay disabled until the scheduled turn start, so taps between sets are ignored.
        setControlsEnabled(false);
        playerScore = 0;
        opponentScore = 0;
        playerScoreText.setText(Integer.toString(playerScore));
        opponentScoreText.setText(Integer.toString(opponentScore));
        isOpponentStanding = false;
        hasPlayerStood = false;
        isPlayerTurn = false;

        // hasGoldCard is per set and must be cleared along with the scores.
        hasGoldCard = false;

        // Reset card slots
        boardCards.clear();
        for (ImageView slot : boardSlots) {
            slot.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.card_slot_empty);
        }

        opponentField.clear();
        for (ImageView opponentSlot : opponentCardViews) {
            opponentSlot.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.card_slot_empty);
        }

        // Only values 0 to 3 change the avatar; 3 ends the match, so the player side is checked
        // first and wins if both reached 3.
        switch (playerGames) {

            case 0:
                playerAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_empty_50);
                break;

            case 1:
                playerAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_1);
                break;

            case 2:
                playerAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_2);
                break;

            case 3:
                playerAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_3);

                gameOverResultImage.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.victory);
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
                playerBeatOrDefeatedText.setText(getString(com.renrelix.pazaak.card.game.online.R.string.defeated_cpu_name, opponentName));

                // A win grants half the wager as experience, e.g. wager 100 gives 50;
                // previous_gained_exp_total is overwritten, not accumulated.
                prefsEditor.putInt("player_level_exp", prefs.getInt("player_level_exp", 0) + ((currentMatchWager / 2)));
                prefsEditor.putInt("previous_gained_exp_total", (currentMatchWager / 2));
                prefsEditor.apply();

                expGainText.setText(getString(com.renrelix.pazaak.card.game.online.R.string.exp_gain, currentMatchWager / 2));

                // gamesWon, winStreak, longestWinStreak and totalCreditsWon are the values held in
                // fields, so each saved total is one step past what was read when the fields were
                // filled, not past the current preference value.
                prefsEditor.putInt("games_won", gamesWon + 1);
                prefsEditor.apply();

                recordWin();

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

                String planetName = campaignPlanet;

                // planetName is only switched on inside the campaign branch, so a null
                // campaignPlanet is read only when isCampaignMatch is true.
                if (isCampaignMatch) {
                    int progress = 0;
                    String progressKey = "";

                    // Planet names map to progress keys in a fixed order unrelated to the order of
                    // the cases; an unlisted name or a non-campaign match leaves progress
                    // untouched.
                    switch (planetName) {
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

                onMatchWon();

                playerBonusCreditsText.setText(getString(com.renrelix.pazaak.card.game.online.R.string.game_over_bonus_credits_won, winBonusCredits, bonusCredits, currentMatchWager));

                // Returning here skips the opponent switch and the next-turn scheduling, so
                // nothing more runs for this set once the match is won.
                gameOverDialog.show();
                return;
        }

        switch (opponentGames) {

            case 0:
                opponentAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_empty);
                break;

            case 1:
                opponentAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_1_opponent);
                break;

            case 2:
                opponentAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_2_opponent);
                break;

            case 3:
                opponentAvatar.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.set_score_3);

                gameOverResultImage.setImageResource(com.renrelix.pazaak.card.game.online.R.drawable.defeat);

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
                playerBeatOrDefeatedText.setText(getString(com.renrelix.pazaak.card.game.online.R.string.cpu_defeated_you, opponentName));
                // A loss grants a fifth of the wager as experience, e.g. wager 100 gives 20, using
                // integer division.
                prefsEditor.putInt("player_level_exp", prefs.getInt("player_level_exp", 0) + (prefs.getInt("current_match_wager", 0) / 5));
                prefsEditor.putInt("previous_gained_exp_total", (prefs.getInt("current_match_wager", 0) / 5));
                prefsEditor.apply();

                expGainText.setText(getString(com.renrelix.pazaak.card.game.online.R.string.exp_gain, (prefs.getInt("current_match_wager", 0) / 5)));


                // Any lost match resets the current win streak to zero.
                prefsEditor.putInt("win_streak", 0);
                prefsEditor.apply();

                onMatchLost();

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


        // spinCounter alternates between 0 and 1 on each unfinished set: one set starts the next
        // turn immediately, the next first reveals the opponent field and starts the turn a second
        // later.
        if (spinCounter == 0) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNextTurn();
                }
            }, 0);
            // Any value other than 0 or 1 would stop further turns from being scheduled, since
            // neither branch runs.
            spinCounter = 1;

        } else if (spinCounter == 1) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOpponentCards(opponentField);

                }
            }, 0);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNextTurn();
                }
            }, 1000);

            spinCounter = 0;
        }
    }

}
