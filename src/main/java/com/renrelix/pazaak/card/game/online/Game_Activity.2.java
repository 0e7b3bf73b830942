package com.renrelix.pazaak.card.game.online;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.NegativeCard;

public class Game_Activity extends AppCompatActivity {

    private ImageView[] opponentHandSlots;

    private ArrayList opponentField,opponentCards;

    private ImageView[] opponentCardViews;

    ArrayList boardCards;

    private List cardPool,cardSlot1MatrixCycle;

    private boolean cardSlot1Revealed;

    public boolean isHandRevealed,isDoubleWager,isFirstRound,isMusicPaused,isMusicPausedByPlayer,dialogShowing;

    private int[] cardSlot0ScalesIds,cardSlot0SkylineIds;

    private TextView opponentScoreText;

    int playerScore = 0,
            opponentScore = 0,
            roundCounter = 0;

    ImageView[] boardSlots;

   TextView playerScoreText;

   private Button hitButton, standButton;

   boolean buttonsEnabled = false;

    public void readMusicExtras() {
        // getExtras() must be non-null here, so the starting Intent has to carry extras. Each
        // missing key reads as false.
        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        dialogShowing = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isDoubleWager = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isFirstRound = getIntent().getExtras().getBoolean("is_music_playing", false);
        isHandRevealed = getIntent().getExtras().getBoolean("is_music_stopped", false);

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

}
