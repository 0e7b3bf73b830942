package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

import app.cards.BaseCard;
import app.cards.PlaylistPlayer;

public class Game_Activity extends AppCompatActivity {

    public static PlaylistPlayer backgroundMusic = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
    public boolean isMusicPaused, isFirstRound,
            isMusicPausedByPlayer, isDoubleWager, isHandRevealed;
    ArrayList<String> cardDesigns;

    private List cardSlot1XmasCycle, cardSlot1MatrixCycle, cardSlot3LightsideCycle, cardPool;
    private Dealer dealer;
    private BaseCard lastRedBlueCard;
    private ArrayList<BaseCard> opponentCards;
    ArrayList<BaseCard> boardCards;

    TextView playerScoreText, playerResultText, lossText;
    private TextView opponentScoreText;
    ImageView[] boardSlots;
    private ImageView[] opponentCardViews, opponentHandSlots;
    Dialog playerWinsSetDialog, drawDialog, confirmDialog;

    int playerScore = 0, lastCardValue, opponentScore = 0,
            playerSetWins = 0, opponentSetWins = 0;

    private int[] cardSlot0ScalesIds, cardSlot0SkylineIds;
    boolean opponentStand = false, hasGoldCard = false;
    private boolean canUseRedBlueCard = false;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private SoundPool soundPool;
    private boolean dealSoundLoaded = false, winSetSoundLoaded = false, loseSetSoundLoaded = false,
            flipSoundLoaded = false, loseMatchSoundLoaded = false, standSoundLoaded = false;
    private int dealSoundId = 0, winSetSoundId = 0,
            loseSetSoundId = 0, flipSoundId = 0, loseMatchSoundId = 0,
            standSoundId = 0;

    boolean   opponentLocked = false, playerTurn = true, playerStand = false;

    ImageView[] opponentSlots;
    Handler handler;
    Runnable nextTurnRunnable;
    private int redBlueIndex;


    /**
     * Enabling clears the grey tint and makes each slot in opponentSlots clickable again;
     * disabling tints them and blocks taps. Every slot is changed, whether or not it holds a card.
     */
    public void setPlayerHandEnabled(boolean enabled) {
        if (enabled) {
            for (ImageView opponentSlot : opponentSlots) {
                opponentSlot.setClickable(true);
                opponentSlot.setColorFilter(null);
            }
        }
        if (!enabled) {
            for (ImageView imageView : opponentSlots) {
                imageView.setClickable(false);
                imageView.setColorFilter(R.color.grey_70_alpha);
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
        // of 0 means the sound was never loaded. The priorities differ: stand, flip and special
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

    public void playSpecialCardSound() {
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

    public void playFlipSound() {
        boolean isAudioMuted = prefs.getBoolean("sounds_muted", false);
        if (!isAudioMuted) {
            if (soundPool != null) {
                if (flipSoundLoaded) {
                    if (flipSoundId != 0) {
                        try {
                            soundPool.play(flipSoundId, 1, 1, 4, 0, 1);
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
    public boolean applyRedBlueCard() {
        // With an empty hand the result is false and nothing is remembered.
        if (opponentCards.size() != 0) {
            for (BaseCard opponentCard : opponentCards) {
                // For a Red & Blue card the first value is tried, then the second value. If
                // neither fits, the general check below runs again with the card's current number.
                if (opponentCard.getType().equals("red_blue")) {
                    // This counts as a fit when the opponent would reach at least the player's
                    // score without passing 20, or would come back to 20 or below after a bust.
                    // For example, with the opponent on 14 and the player on 17, a +3 gives 17 and
                    // fits.
                    if (((opponentCard.getNumber() + opponentScore >= playerScore) &&
                            (opponentCard.getNumber() + opponentScore <= 20)) ||
                            ((opponentScore > 20) && (opponentCard.getNumber() + opponentScore <= 20))) {
                        canUseRedBlueCard = true;
                        lastRedBlueCard = opponentCard;
                        redBlueIndex = opponentCards.indexOf(opponentCard);
                        break;
                    } else if (((opponentCard.getValueAt(1) + opponentScore >= playerScore) &&
                            (opponentCard.getValueAt(1) + opponentScore <= 20)) ||
                            ((opponentScore > 20) && (opponentCard.getValueAt(1) + opponentScore <= 20))) {
                        canUseRedBlueCard = true;
                        lastRedBlueCard = opponentCard;
                        // This changes the card itself, so from here on getNumber() returns the
                        // second value wherever this card is used.
                        opponentCard.setNumber(opponentCard.getValueAt(1));
                        redBlueIndex = opponentCards.indexOf(opponentCard);
                        break;
                    }
                }
                if (((opponentCard.getNumber() + opponentScore >= playerScore) &&
                        (opponentCard.getNumber() + opponentScore <= 20)) ||
                        ((opponentScore > 20) && (opponentCard.getNumber() + opponentScore <= 20))) {
                    canUseRedBlueCard = true;
                    lastRedBlueCard = opponentCard;
                    redBlueIndex = opponentCards.indexOf(opponentCard);
                    break;
                } else {
                    // The flag is reset for each card that misses, so only a later hit can turn it
                    // back on. The loop always stops at the first card that fits.
                    canUseRedBlueCard = false;
                }
            }
        } else {
            canUseRedBlueCard = false;
        }

        return canUseRedBlueCard;
    }

    public void showRoundResult() {
        Dialog resultDialog;
        if (opponentScore <= 20) {
            // While the opponent is locked the round is always counted as the player's loss,
            // whatever the scores.
            if (opponentLocked) {
                resultDialog = confirmDialog;
                playLoseSound();
                opponentSetWins++;
                lossText.setText(getString(R.string.result_explanation_player_loss_nine));
            } else {
                if ((playerScore <= 20) && (playerScore > opponentScore)) {
                    resultDialog = playerWinsSetDialog;
                    playWinSound();
                    playerSetWins++;
                    playerResultText.setText(getString(R.string.result_explanation_player_win_higher));
                } else if ((playerScore > 20) || (playerScore >= opponentScore)) {
                    if (hasGoldCard) {
                        resultDialog = playerWinsSetDialog;
                        playWinSound();
                        playerSetWins++;
                        playerResultText.setText(getString(R.string.result_explanation_player_win_gold));
                    } else {
                        resultDialog = drawDialog;
                    }
                } else {
                    resultDialog = confirmDialog;
                    playLoseSound();
                    opponentSetWins++;
                    lossText.setText(getString(R.string.result_explanation_player_loss_higher));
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
        int gamesWon_AchievementCheck = prefs.getInt("games_won", 0);
        if (gamesWon_AchievementCheck >= 1) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_a_match,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 10) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_10_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 25) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_25_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 50) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_50_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 100) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_100_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 250) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_250_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 500) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_500_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 750) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_750_matches,
                    this, null);
        }
        if (gamesWon_AchievementCheck >= 1000) {
            Main_Menu_Activity.showAvatarChangeMessage(R.string.achievement_win_1000_matches,
                    this, null);
        }
    }

    public Bundle saveGameState() {

        Bundle state = new Bundle();

        // This bundle holds only these five flags. Scores, cards and set counts are not included.
        state.putBoolean("is_music_paused", isMusicPaused);
        state.putBoolean("is_music_playing", isFirstRound);
        state.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        state.putBoolean("is_player_traversing_activities", isDoubleWager);
        state.putBoolean("is_music_stopped", isHandRevealed);

        return state;

    }

    public int coinFlip() {
        Random random = new Random();
        // The result is 0 or 1, with equal odds.
        return random.nextInt(2);
    }

    public void drawOpponentCard(ArrayList<BaseCard> opponent) {

        // Nine cards is the hand limit. A standing opponent or a full hand never draws.
        if (!opponentStand && opponent.size() < 9) {
            playDrawSound();
            // The deck's top card is index 0 and is removed once drawn. The deck must not be empty
            // here.
            BaseCard newCard = (BaseCard) dealer.getDeck().get(0);
            dealer.getDeck().remove(0);
            opponent.add(newCard);
            // All opponent slots are redrawn, not just the new one. opponentCardViews must hold at
            // least as many views as there are cards.
            for (int i = 0; i < opponent.size(); i++) {
                String mDrawableName = ("@drawable/" + opponent.get(i).getDrawableName() + "_75_percent");
                int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
                Drawable cardDrawable = getResources().getDrawable(resId);
                opponentCardViews[i].setImageDrawable(cardDrawable);
            }
            opponentScore += newCard.getNumber();
            opponentScoreText.setText(Integer.toString(opponentScore));

            // The opponent only stands on its own while the player is still drawing. The rule is
            // 16 or more and ahead: 17 against a player on 15 stands, but 17 against 18 keeps
            // drawing.
            if (!playerStand) {
                if ((opponentScore >= 16) && (opponentScore > playerScore)) {
                    opponentStand = true;
                    showTurnMessage("opponent_stand");
                }
            }
        } else {
            if (!opponentStand) {
                opponentStand = true;
                showTurnMessage("opponent_stand");
            }
            // An opponent holding nine cards wins the set. This is shown with the same dialog and
            // text as a nine-card loss.
            if (opponent.size() >= 9) {
                playLoseSound();
                opponentSetWins++;
                lossText.setText(getString(R.string.result_explanation_player_loss_nine));
                confirmDialog.show();
            }
        }
    }


    public void drawPlayerCard() {

        // Drawing goes ahead with fewer than nine cards, or when the player is over 20. Any other
        // call gives the player the set at once.
        if ((boardCards.size() < 9) || (playerScore > 20)) {
            playDrawSound();
            BaseCard newCard = (BaseCard) dealer.getDeck().get(0);
            dealer.getDeck().remove(0);
            lastCardValue = newCard.getNumber();
            boardCards.add(newCard);
            // Every board slot is first given its default face. The design passes below then
            // replace matching cards with their themed image.
            for (int i = 0; i < boardCards.size(); i++) {
                String mDrawableName = ("@drawable/" + boardCards.get(i).getDrawableName() + "_75_percent");
                int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
                Drawable cardDrawable = getResources().getDrawable(resId);
                boardSlots[i].setImageDrawable(cardDrawable);
            }
            // Each non-empty entry of cardDesigns is a drawable suffix for one card type:
            // blue, red, red & blue and gold, in that order.
            if (!cardDesigns.get(0).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    // Only the first four characters are checked, so a drawable name must be at
                    // least four characters long. The check picks up names that begin with "blue".
                    if (boardCards.get(i).getDrawableName().substring(0, 4).contains("blue")) {
                        String mDrawableName = ("@drawable/" + boardCards.get(i).getDrawableName()
                                + "_75_percent" + cardDesigns.get(0));
                        int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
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
                    if (boardCards.get(i).getDrawableName().contains("red_card")) {
                        String mDrawableName = ("@drawable/" + boardCards.get(i).getDrawableName()
                                + "_75_percent" + cardDesigns.get(1));
                        int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            if (!cardDesigns.get(2).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    if (boardCards.get(i).getDrawableName().contains("red_blue_card")) {
                        String mDrawableName = ("@drawable/" + boardCards.get(i).getDrawableName()
                                + "_75_percent" + cardDesigns.get(2));
                        int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
                        Drawable cardDrawable = getResources().getDrawable(resId);
                        boardSlots[i].setImageDrawable(cardDrawable);
                    }
                }
            }
            if (!cardDesigns.get(3).isEmpty()) {
                for (int i = 0; i < boardCards.size(); i++) {
                    if (boardCards.get(i).getDrawableName().contains("gold_card")) {
                        String mDrawableName = ("@drawable/" + boardCards.get(i).getDrawableName()
                                + "_75_percent" + cardDesigns.get(3));
                        int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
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
                playerStand = true;
                setActionButtonsEnabled(false);
                setPlayerHandEnabled(false);
                // While the opponent can still draw, its turn is scheduled one second later.
                if (!opponentStand) {
                    showTurnMessage("opponent");
                    playerTurn = true;
                    opponentLocked = false;
                    handler.postDelayed(nextTurnRunnable, 1000);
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
                        resultText = lossText;
                        resultText.setText(getString(R.string.result_explanation_player_loss_higher));
                        resultDialog = confirmDialog;
                    } else {
                        if (hasGoldCard) {
                            playWinSound();
                            playerSetWins++;
                            resultText = playerResultText;
                            resultText.setText(getString(R.string.result_explanation_player_win_gold));
                            resultDialog = playerWinsSetDialog;
                        } else {
                            resultDialog = drawDialog;
                        }
                    }
                    resultDialog.show();
                }
            } else if ((boardCards.size() == 9) && (playerScore > 20)) {
                playLoseSound();
                opponentSetWins++;
                resultText = lossText;
                resultText.setText(getString(R.string.result_explanation_player_loss_bust));
                resultDialog = confirmDialog;
                resultDialog.show();
            } else {
                // This is the normal case, and the player gets the buttons and hand back for the
                // next choice.
                setActionButtonsEnabled(true);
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
            String mDrawableName = ("@drawable/card_opponent_hand");
            int resId = getResources().getIdentifier(mDrawableName, null, getPackageName());
            Drawable cardDrawable = getResources().getDrawable(resId);
            opponentHandSlots[i].setImageDrawable(cardDrawable);
        }
    }

}
