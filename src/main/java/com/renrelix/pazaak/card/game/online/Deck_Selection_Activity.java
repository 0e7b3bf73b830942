/*
 * Lets the player build a ten-card side deck from the cards they own before a match, then hands
 * that deck to the game screen. loadCardCounts reads the owned counts from shared preferences.
 * Tapping a card button opens an amount dialog whose confirm step writes image keys into
 * sideDeckSlots and card objects into sideDeckCards at the same index, while tapping a filled slot
 * clears both. cardsRemaining and sideDeckSize move together and drive updateStartButton, whose
 * sideDeckFull flag decides whether the start path runs. Music state flags travel in and out
 * through intent extras so the shared playlist player resumes or stays paused correctly across
 * screens.
 */
package com.renrelix.pazaak.card.game.online;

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
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.GoldCard;
import app.cards.NegativeCard;
import app.cards.PlaylistPlayer;
import app.cards.PlusMinusCard;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * onCreate finds every view, builds the fixed dialogs and registers all listeners, then calls
 * loadCardCounts, lockEmptyCardSlots, restoreSideDeck and updateStartButton in that order. The
 * card and slot listeners call sideDeckCards.set by slot index, so they depend on restoreSideDeck
 * having put entries into that list first.
 */
public class Deck_Selection_Activity extends AppCompatActivity {

    /**
     * Both static fields copy Main_Menu_Activity's values once, when this class is first
     * initialized, so a later reassignment of those fields is not seen here. musicPlayer is used
     * for play and pause in onResume and onPause, and the pair is used together in
     * unbindMusicService.
     */
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
    /**
     * Six music flags: readIntentFlags fills them from the launching intent and createStateBundle
     * writes them back out for the next screen. musicPaused and musicPlaying are also flipped by
     * onPause and onResume, while pausedByPlayer and stoppedByPlayer only block the automatic
     * restart in onResume.
     */
    public boolean musicStopped;
    public boolean musicPaused;
    public boolean musicPlaying;
    public boolean pausedByPlayer;
    public boolean stoppedByPlayer;
    /**
     * Set to true just before this activity starts another one and reset to false in every
     * onResume. While it is true, onPause leaves the music running instead of pausing it.
     */
    public boolean traversingActivities;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private SoundPool soundPool;
    /**
     * Filled in by onResume each time a new SoundPool loads the click sample. soundLoaded turns
     * true only when the load listener reports success for sample id 1.
     */
    private int clickSoundId = 0;
    private boolean soundLoaded = false;
    private AlphaAnimation fadeAnimation;
    /**
     * Owned copies of each card type, loaded from preferences by loadCardCounts. A count of zero
     * marks the card as locked: lockEmptyCardSlots shows the locked image, and the card's click
     * listener opens lockedCardDialog instead of the amount dialog.
     */
    private int blueCard1Count = 0;
    private int blueCard2Count = 0;
    private int blueCard3Count = 0;
    private int blueCard4Count = 0;
    private int blueCard5Count = 0;
    private int blueCard6Count = 0;
    private int redCard1Count = 0;
    private int redCard2Count = 0;
    private int redCard3Count = 0;
    private int redCard4Count = 0;
    private int redCard5Count = 0;
    private int redCard6Count = 0;
    private int redBlueCard1Count = 0;
    private int redBlueCard2Count = 0;
    private int redBlueCard3Count = 0;
    private int redBlueCard4Count = 0;
    private int redBlueCard5Count = 0;
    private int redBlueCard6Count = 0;
    private int goldCard1Count = 0;
    private int goldCard2Count = 0;
    private int goldCard3Count = 0;
    private int goldCard4Count = 0;
    private int goldCard5Count = 0;
    /**
     * Number of copies chosen in the amount dialog. It is reset to 1 each time the dialog opens
     * and changed only by the dialog's plus and minus buttons; the confirm step reads this field,
     * not the text typed into cardAmountInput.
     */
    private int cardAmount = 1;
    /**
     * Sum of the blue, red and red-blue counts, shown in availableCardsText. The gold counts are
     * not added to it.
     */
    private int totalOwnedCards;
    /**
     * cardsRemaining counts empty slots and sideDeckSize counts filled ones, and the two add up to
     * 10 after every add, removal or restore. Adding n copies lowers cardsRemaining by n, and each
     * slot tap raises it by one and lowers sideDeckSize by one.
     */
    private int cardsRemaining = 10;
    private int sideDeckSize = 0;
    /**
     * Image key per slot, such as "blue_card_3", with "" for an empty slot. Index i lines up with
     * index i of sideDeckCards and with sideSlotImage(i + 1). This array is the one saved under
     * LAST_SIDE_DECK_USED and passed to the game.
     */
    private final String[] sideDeckSlots = {"", "", "", "", "", "", "", "", "", ""};
    private final ArrayList tempCards = new ArrayList<BaseCard>();
    /**
     * Card objects that run parallel to sideDeckSlots, with null where a slot is empty.
     * remainingCopies and hasAvailableCard count copies in use from this list, not from
     * sideDeckSlots, so the two must change together.
     */
    private ArrayList sideDeckCards;
    /**
     * All dialogs except cardAmountDialog are built once in onCreate and reused. cardAmountDialog
     * is rebuilt on each call to showCardAmountDialog.
     */
    private Dialog confirmStartDialog;
    private Dialog sideDeckRequiresDialog;
    private Dialog allSlotsFullDialog;
    private Dialog cardAmountDialog;
    private Dialog lockedCardDialog;
    private Button increaseButton;
    private Button decreaseButton;
    private Button confirmAddButton;
    private Button noDialogButton;
    private Button sideDeckOkButton;
    private Button startGameButton;
    private Button closeLockedCardButton;
    private Button dismissSlotsFullButton;
    private Button confirmDialogButton;
    private CheckBox confirmDeckCheckBox;
    private TextView blueCard1OwnedText;
    private TextView blueCard2OwnedText;
    private TextView blueCard3OwnedText;
    private TextView blueCard4OwnedText;
    private TextView blueCard5OwnedText;
    private TextView blueCard6OwnedText;
    private TextView redCard1OwnedText;
    private TextView redCard2OwnedText;
    private TextView redCard3OwnedText;
    private TextView redCard4OwnedText;
    private TextView redCard5OwnedText;
    private TextView redCard6OwnedText;
    private TextView redBlueCard1OwnedText;
    private TextView redBlueCard2OwnedText;
    private TextView redBlueCard3OwnedText;
    private TextView redBlueCard4OwnedText;
    private TextView redBlueCard5OwnedText;
    private TextView redBlueCard6OwnedText;
    private TextView goldCard1OwnedText;
    private TextView goldCard2OwnedText;
    private TextView goldCard3OwnedText;
    private TextView goldCard4OwnedText;
    private TextView goldCard5OwnedText;
    private TextView availableCardsText;
    private TextView sideDeckText;
    private EditText cardAmountInput;
    private ImageView selectedCardImage;
    private ImageButton blueCard1Button;
    private ImageButton blueCard2Button;
    private ImageButton blueCard3Button;
    private ImageButton blueCard4Button;
    private ImageButton blueCard5Button;
    private ImageButton blueCard6Button;
    private ImageButton redCard1Button;
    private ImageButton redCard2Button;
    private ImageButton redCard3Button;
    private ImageButton redCard4Button;
    private ImageButton redCard5Button;
    private ImageButton redCard6Button;
    private ImageButton redBlueCard1Button;
    private ImageButton redBlueCard2Button;
    private ImageButton redBlueCard3Button;
    private ImageButton redBlueCard4Button;
    private ImageButton redBlueCard5Button;
    private ImageButton redBlueCard6Button;
    private ImageButton goldCard1Button;
    private ImageButton goldCard2Button;
    private ImageButton goldCard3Button;
    private ImageButton goldCard4Button;
    private ImageButton goldCard5Button;
    private ImageView sideSlotImage1;
    private ImageView sideSlotImage2;
    private ImageView sideSlotImage3;
    private ImageView sideSlotImage4;
    private ImageView sideSlotImage5;
    private ImageView sideSlotImage6;
    private ImageView sideSlotImage7;
    private ImageView sideSlotImage8;
    private ImageView sideSlotImage9;
    private ImageView sideSlotImage10;
    /**
     * showConfirmDeckDialog decides whether the start button opens confirmStartDialog or starts
     * the game straight away. campaignMatch and onlineMatch choose where the exit button goes.
     * With onlineMatch set, neither start path charges a wager or launches Game_Activity.
     */
    private boolean showConfirmDeckDialog;
    private boolean onlineMatch;
    private boolean campaignMatch;
    /**
     * Set only by updateStartButton, and true exactly when sideDeckSize is 10; the start button
     * reads it to decide between starting and showing sideDeckRequiresDialog.
     */
    private boolean sideDeckFull = false;
    private boolean soundsMuted;

    // creates a bundle carrying the music state flags
    public Bundle createStateBundle() {

        // The keys here are the same ones readIntentFlags reads, so a bundle built here and read
        // back through readIntentFlags restores the same six flag values.
        Bundle b = new Bundle();
        b.putBoolean("is_music_paused", musicPaused);
        b.putBoolean("is_music_playing", musicPlaying);
        b.putBoolean("is_music_paused_by_player", pausedByPlayer);
        b.putBoolean("is_player_traversing_activities", traversingActivities);
        b.putBoolean("is_music_stopped", musicStopped);
        b.putBoolean("is_music_stopped_by_player", stoppedByPlayer);
        return b;
    }

    /**
     * Opens the amount picker for one card type. remainingCardSlots caps how many copies fit and
     * remainingCopies caps how many owned copies are still free, so the picker allows from 1 up to
     * the smaller of the two. Example: 3 empty slots and 2 owned blue_card_4 with none in the deck
     * allow at most 2. The deck itself changes only when the confirm button runs.
     */
    public void showCardAmountDialog(Drawable d, int remainingCardSlots, String imageName) {

        final String cardKey = imageName;
        final int maxAmount = remainingCardSlots;
        // Computed once when the picker opens. The confirm button checks availability again with
        // hasAvailableCard before changing anything.
        final int maxOwned = remainingCopies(cardKey);

        // Every owned copy of this card is already in the deck, so an information dialog is shown
        // instead of the picker.
        if (maxOwned == 0) {

            // A new dialog is made on each call; its OK button only closes it.
            final Dialog maxOwnedCardDialog = new Dialog(this);
            maxOwnedCardDialog.setContentView(R.layout.max_owned_in_use_dialog);
            Button okButton = maxOwnedCardDialog.findViewById(R.id.button_ok);

            okButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (maxOwnedCardDialog.isShowing()) {

                        maxOwnedCardDialog.dismiss();
                    }
                }
            });

            maxOwnedCardDialog.show();

        } else {

            // A new dialog replaces the field's previous one on each call, so the listeners below
            // capture this call's cardKey, maxAmount and maxOwned.
            cardAmountDialog = new Dialog(this);
            cardAmountDialog.setContentView(R.layout.select_available_card_dialog);

            // Shows the same drawable the card button passed in, which is the 75 percent image,
            // not the slot image.
            selectedCardImage = cardAmountDialog.findViewById(R.id.imageView_selected_card);
            selectedCardImage.setImageDrawable(d);

            cardAmountInput = cardAmountDialog.findViewById(R.id.editText_card_amount);

            // Always starts at one copy, whatever amount was chosen the last time the picker was
            // open.
            cardAmount = 1;
            cardAmountInput.setText(Integer.toString(cardAmount));

            decreaseButton = cardAmountDialog.findViewById(R.id.button_decrease);
            decreaseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // One copy is the lower bound; a refused decrease only shows a toast.
                    if (cardAmount > 1) {

                        cardAmount--;
                        cardAmountInput.setText(Integer.toString(cardAmount));

                    } else {

                        Toast.makeText(Deck_Selection_Activity.this, "Cannot decrease further.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            increaseButton = cardAmountDialog.findViewById(R.id.button_increase);
            increaseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Both limits must hold. With maxAmount 5 and maxOwned 2, the first tap raises
                    // the amount from 1 to 2 and the next tap only shows the toast.
                    if (cardAmount < maxAmount && cardAmount < maxOwned) {

                        cardAmount++;
                        cardAmountInput.setText(Integer.toString(cardAmount));

                    } else {

                        Toast.makeText(Deck_Selection_Activity.this, "Cannot increase further.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            confirmAddButton = cardAmountDialog.findViewById(R.id.button_confirm_add);
            confirmAddButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The picker closes first, whether or not the cards can be added.
                    if (cardAmountDialog.isShowing()) {

                        cardAmountDialog.dismiss();
                    }

                    // Checks ownership again for the chosen amount. If the check fails, no slot or
                    // counter changes and maxCardsInDeckDialog is shown instead.
                    if (hasAvailableCard(cardKey, cardAmount)) {

                        // The whole amount is taken off cardsRemaining up front; sideDeckSize is
                        // derived from cardsRemaining further down.
                        cardsRemaining -= cardAmount;

                        // Each copy goes into the first empty slot, scanning from slot 0. Example:
                        // with slots 0 and 2 empty and cardAmount 2, the first copy lands in slot
                        // 0 and the second in slot 2.
                        for (int i = 0; i < cardAmount; i++) {

                            for (int y = 0; y < sideDeckSlots.length; y++) {

                                if (sideDeckSlots[y].equals("")) {

                                    // The key goes into sideDeckSlots and a card object into
                                    // sideDeckCards at the same index y, so both views of the deck
                                    // stay in step.
                                    sideDeckSlots[y] = cardKey;

                                    // Maps each key to a card object. Blue keys give a BlueCard
                                    // with the positive value, red keys a NegativeCard with the
                                    // negated value, red-blue keys a PlusMinusCard, and gold keys
                                    // a GoldCard with its own description string. This mapping
                                    // matches the one in restoreSideDeck, so both must change
                                    // together.
                                    switch (cardKey) {
                                        case "blue_card_1":
                                            sideDeckCards.set(y, new BlueCard(1, getString(R.string.card_description_blue, 1)));
                                            break;
                                        case "blue_card_2":
                                            sideDeckCards.set(y, new BlueCard(2, getString(R.string.card_description_blue, 2)));
                                            break;
                                        case "blue_card_3":
                                            sideDeckCards.set(y, new BlueCard(3, getString(R.string.card_description_blue, 3)));
                                            break;
                                        case "blue_card_4":
                                            sideDeckCards.set(y, new BlueCard(4, getString(R.string.card_description_blue, 4)));
                                            break;
                                        case "blue_card_5":
                                            sideDeckCards.set(y, new BlueCard(5, getString(R.string.card_description_blue, 5)));
                                            break;
                                        case "blue_card_6":
                                            sideDeckCards.set(y, new BlueCard(6, getString(R.string.card_description_blue, 6)));
                                            break;
                                        case "red_card_1":
                                            sideDeckCards.set(y, new NegativeCard(-1, getString(R.string.card_description_red, 1)));
                                            break;
                                        case "red_card_2":
                                            sideDeckCards.set(y, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                                            break;
                                        case "red_card_3":
                                            sideDeckCards.set(y, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                                            break;
                                        case "red_card_4":
                                            sideDeckCards.set(y, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                                            break;
                                        case "red_card_5":
                                            sideDeckCards.set(y, new NegativeCard(-5, getString(R.string.card_description_red, 5)));
                                            break;
                                        case "red_card_6":
                                            sideDeckCards.set(y, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                                            break;
                                        case "red_blue_card_1":
                                            sideDeckCards.set(y, new PlusMinusCard(1, getString(R.string.card_description_red_blue, 1)));
                                            break;
                                        case "red_blue_card_2":
                                            sideDeckCards.set(y, new PlusMinusCard(2, getString(R.string.card_description_red_blue, 2)));
                                            break;
                                        case "red_blue_card_3":
                                            sideDeckCards.set(y, new PlusMinusCard(3, getString(R.string.card_description_red_blue, 3)));
                                            break;
                                        case "red_blue_card_4":
                                            sideDeckCards.set(y, new PlusMinusCard(4, getString(R.string.card_description_red_blue, 4)));
                                            break;
                                        case "red_blue_card_5":
                                            sideDeckCards.set(y, new PlusMinusCard(5, getString(R.string.card_description_red_blue, 5)));
                                            break;
                                        case "red_blue_card_6":
                                            sideDeckCards.set(y, new PlusMinusCard(6, getString(R.string.card_description_red_blue, 6)));
                                            break;
                                        case "gold_card_1":
                                            sideDeckCards.set(y, new GoldCard(1, getString(R.string.card_description_gold_1)));
                                            break;
                                        case "gold_card_2":
                                            sideDeckCards.set(y, new GoldCard(2, getString(R.string.card_description_gold_2)));
                                            break;
                                        case "gold_card_3":
                                            sideDeckCards.set(y, new GoldCard(3, getString(R.string.card_description_gold_3)));
                                            break;
                                        case "gold_card_4":
                                            sideDeckCards.set(y, new GoldCard(4, getString(R.string.card_description_gold_4)));
                                            break;
                                        case "gold_card_5":
                                            sideDeckCards.set(y, new GoldCard(5, getString(R.string.card_description_gold_5)));
                                            break;
                                    }

                                    // Ends the slot scan after one placement, so each copy fills
                                    // exactly one slot.
                                    break;
                                }
                            }
                        }

                        // Redraws every filled slot, not only the new ones, from the drawable
                        // named by its key. Slots that are still empty keep whatever image they
                        // already show.
                        ImageView[] allSlots = {sideSlotImage1, sideSlotImage2, sideSlotImage3, sideSlotImage4, sideSlotImage5, sideSlotImage6,
                                sideSlotImage7, sideSlotImage8, sideSlotImage9, sideSlotImage10};

                        for (int i = 0; i < sideDeckSlots.length; i++) {

                            if (!sideDeckSlots[i].equals("")) {

                                String cardImage = "@drawable/" + sideDeckSlots[i];
                                // getIdentifier resolves "@drawable/<key>" to a resource id at run
                                // time, so every key stored in sideDeckSlots needs a drawable of
                                // exactly that name.
                                int imgRes = getResources().getIdentifier(cardImage, null, getPackageName());

                                Drawable cardDrawable = getResources().getDrawable(imgRes);
                                allSlots[i].setImageDrawable(cardDrawable);
                            }
                        }

                        // Derived from cardsRemaining: with 4 empty slots left, the label reads
                        // "Side Deck (6 / 10)".
                        sideDeckSize = (10 - cardsRemaining);
                        sideDeckText.setText("Side Deck (" + sideDeckSize + " / 10)");

                        // Refreshes the start button's look and sideDeckFull now that the deck
                        // size has changed.
                        updateStartButton();

                    } else {

                        // Shown when hasAvailableCard refuses the chosen amount; its OK button
                        // only closes it.
                        final Dialog maxCardsInDeckDialog = new Dialog(Deck_Selection_Activity.this);
                        maxCardsInDeckDialog.setContentView(R.layout.max_card_in_side_deck_dialog);
                        Button okButton = maxCardsInDeckDialog.findViewById(R.id.button_ok);

                        okButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                if (maxCardsInDeckDialog.isShowing()) {

                                    maxCardsInDeckDialog.dismiss();
                                }
                            }
                        });

                        maxCardsInDeckDialog.show();
                    }
                }
            });

            cardAmountDialog.show();
        }
    }

    /**
     * Only a size of exactly 10 counts as full. Any other size gives the cancel-style background
     * with grey text and clears sideDeckFull, which makes the start button show
     * sideDeckRequiresDialog instead of starting.
     */
    public void updateStartButton() {

        if (sideDeckSize != 10) {

            startGameButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
            startGameButton.setTextColor(Color.GRAY);

            sideDeckFull = false;

        } else {

            startGameButton.setBackgroundResource(R.drawable.roundedbutton_blue);

            // Reads the colour resource for the bright text drawn on the blue background.
            int colorBrightButtonText = getResources().getColor(R.color.bright_blue_button_text);
            startGameButton.setTextColor(colorBrightButtonText);

            sideDeckFull = true;
        }
    }

    /**
     * Returns the owned copies of one card minus the copies already in sideDeckCards. It first
     * counts the copies in use by comparing each non-null card's getImageName() with imageName,
     * then maps the key to an index from 0 to 22 and the index to its count field. Example:
     * blueCard2Count 2 with one blue_card_2 in the deck returns 1. A key outside the list falls to
     * index -1 and returns 4 minus the copies in use.
     */
    public int remainingCopies(String imageName) {

        int cardIndex = 0;
        int cardsInUse = 0;

        for (int i = 0; i < sideDeckCards.size(); i++) {

            // Null entries are empty slots and are skipped. The cast requires every non-null entry
            // to be a BaseCard.
            if (sideDeckCards.get(i) != null) {

                if (((BaseCard) sideDeckCards.get(i)).getImageName().equals(imageName)) {

                    cardsInUse++;
                }
            }
        }

        // Keys map to indexes in the same order as the count fields: blue 0 to 5, red 6 to 11,
        // red-blue 12 to 17 and gold 18 to 22.
        switch (imageName) {
            case "blue_card_1":
                cardIndex = 0;
                break;
            case "blue_card_2":
                cardIndex = 1;
                break;
            case "blue_card_3":
                cardIndex = 2;
                break;
            case "blue_card_4":
                cardIndex = 3;
                break;
            case "blue_card_5":
                cardIndex = 4;
                break;
            case "blue_card_6":
                cardIndex = 5;
                break;
            case "red_card_1":
                cardIndex = 6;
                break;
            case "red_card_2":
                cardIndex = 7;
                break;
            case "red_card_3":
                cardIndex = 8;
                break;
            case "red_card_4":
                cardIndex = 9;
                break;
            case "red_card_5":
                cardIndex = 10;
                break;
            case "red_card_6":
                cardIndex = 11;
                break;
            case "red_blue_card_1":
                cardIndex = 12;
                break;
            case "red_blue_card_2":
                cardIndex = 13;
                break;
            case "red_blue_card_3":
                cardIndex = 14;
                break;
            case "red_blue_card_4":
                cardIndex = 15;
                break;
            case "red_blue_card_5":
                cardIndex = 16;
                break;
            case "red_blue_card_6":
                cardIndex = 17;
                break;
            case "gold_card_1":
                cardIndex = 18;
                break;
            case "gold_card_2":
                cardIndex = 19;
                break;
            case "gold_card_3":
                cardIndex = 20;
                break;
            case "gold_card_4":
                cardIndex = 21;
                break;
            case "gold_card_5":
                cardIndex = 22;
                break;
            default:
                cardIndex = -1;
        }

        // Each index returns its own count minus cardsInUse, with no clamping at zero.
        switch (cardIndex) {
            case 0:
                return (blueCard1Count - cardsInUse);
            case 1:
                return (blueCard2Count - cardsInUse);
            case 2:
                return (blueCard3Count - cardsInUse);
            case 3:
                return (blueCard4Count - cardsInUse);
            case 4:
                return (blueCard5Count - cardsInUse);
            case 5:
                return (blueCard6Count - cardsInUse);
            case 6:
                return (redCard1Count - cardsInUse);
            case 7:
                return (redCard2Count - cardsInUse);
            case 8:
                return (redCard3Count - cardsInUse);
            case 9:
                return (redCard4Count - cardsInUse);
            case 10:
                return (redCard5Count - cardsInUse);
            case 11:
                return (redCard6Count - cardsInUse);
            case 12:
                return (redBlueCard1Count - cardsInUse);
            case 13:
                return (redBlueCard2Count - cardsInUse);
            case 14:
                return (redBlueCard3Count - cardsInUse);
            case 15:
                return (redBlueCard4Count - cardsInUse);
            case 16:
                return (redBlueCard5Count - cardsInUse);
            case 17:
                return (redBlueCard6Count - cardsInUse);
            case 18:
                return (goldCard1Count - cardsInUse);
            case 19:
                return (goldCard2Count - cardsInUse);
            case 20:
                return (goldCard3Count - cardsInUse);
            case 21:
                return (goldCard4Count - cardsInUse);
            case 22:
                return (goldCard5Count - cardsInUse);
            default:
                return (4 - cardsInUse);
        }
    }

    /**
     * Reads each owned count from the app's preferences file, then fills the total and the
     * per-card labels. It writes straight into the text views, so it must run after onCreate has
     * looked them up.
     */
    public void loadCardCounts() {

        // Same file name and mode as in onCreate, so both read the same preferences file.
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

        // These defaults apply when a key has never been written. Blue 1 to 5 start at two copies
        // each and every other card at zero, so a fresh install owns ten cards, exactly enough for
        // one full side deck.
        blueCard1Count = prefs.getInt("blue_card_1_amount", 2);
        blueCard2Count = prefs.getInt("blue_card_2_amount", 2);
        blueCard3Count = prefs.getInt("blue_card_3_amount", 2);
        blueCard4Count = prefs.getInt("blue_card_4_amount", 2);
        blueCard5Count = prefs.getInt("blue_card_5_amount", 2);
        blueCard6Count = prefs.getInt("blue_card_6_amount", 0);
        redCard1Count = prefs.getInt("red_card_1_amount", 0);
        redCard2Count = prefs.getInt("red_card_2_amount", 0);
        redCard3Count = prefs.getInt("red_card_3_amount", 0);
        redCard4Count = prefs.getInt("red_card_4_amount", 0);
        redCard5Count = prefs.getInt("red_card_5_amount", 0);
        redCard6Count = prefs.getInt("red_card_6_amount", 0);
        redBlueCard1Count = prefs.getInt("red_blue_card_1_amount", 0);
        redBlueCard2Count = prefs.getInt("red_blue_card_2_amount", 0);
        redBlueCard3Count = prefs.getInt("red_blue_card_3_amount", 0);
        redBlueCard4Count = prefs.getInt("red_blue_card_4_amount", 0);
        redBlueCard5Count = prefs.getInt("red_blue_card_5_amount", 0);
        redBlueCard6Count = prefs.getInt("red_blue_card_6_amount", 0);
        goldCard1Count = prefs.getInt("gold_card_1_amount", 0);
        goldCard2Count = prefs.getInt("gold_card_2_amount", 0);
        goldCard3Count = prefs.getInt("gold_card_3_amount", 0);
        goldCard4Count = prefs.getInt("gold_card_4_amount", 0);
        goldCard5Count = prefs.getInt("gold_card_5_amount", 0);

        // With only the default counts this sum is 2 × 5 = 10.
        totalOwnedCards = blueCard1Count + blueCard2Count + blueCard3Count + blueCard4Count + blueCard5Count + blueCard6Count +
                redCard1Count + redCard2Count + redCard3Count + redCard4Count + redCard5Count + redCard6Count +
                redBlueCard1Count + redBlueCard2Count + redBlueCard3Count + redBlueCard4Count + redBlueCard5Count + redBlueCard6Count;

        // The available-cards label is formatted from the string resource with totalOwnedCards as
        // its argument.
        availableCardsText.setText(getString(R.string.avail_cards_77, totalOwnedCards));

        // Each label shows the owned count against a maximum of 4 for blue, red and red-blue cards
        // and 1 for gold cards.
        blueCard1OwnedText.setText(getString(R.string.string_owned_amount, blueCard1Count, 4));
        blueCard2OwnedText.setText(getString(R.string.string_owned_amount, blueCard2Count, 4));
        blueCard3OwnedText.setText(getString(R.string.string_owned_amount, blueCard3Count, 4));
        blueCard4OwnedText.setText(getString(R.string.string_owned_amount, blueCard4Count, 4));
        blueCard5OwnedText.setText(getString(R.string.string_owned_amount, blueCard5Count, 4));
        blueCard6OwnedText.setText(getString(R.string.string_owned_amount, blueCard6Count, 4));

        redCard1OwnedText.setText(getString(R.string.string_owned_amount, redCard1Count, 4));
        redCard2OwnedText.setText(getString(R.string.string_owned_amount, redCard2Count, 4));
        redCard3OwnedText.setText(getString(R.string.string_owned_amount, redCard3Count, 4));
        redCard4OwnedText.setText(getString(R.string.string_owned_amount, redCard4Count, 4));
        redCard5OwnedText.setText(getString(R.string.string_owned_amount, redCard5Count, 4));
        redCard6OwnedText.setText(getString(R.string.string_owned_amount, redCard6Count, 4));

        redBlueCard1OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard1Count, 4));
        redBlueCard2OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard2Count, 4));
        redBlueCard3OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard3Count, 4));
        redBlueCard4OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard4Count, 4));
        redBlueCard5OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard5Count, 4));
        redBlueCard6OwnedText.setText(getString(R.string.string_owned_amount, redBlueCard6Count, 4));

        goldCard1OwnedText.setText(getString(R.string.string_owned_amount, goldCard1Count, 1));
        goldCard2OwnedText.setText(getString(R.string.string_owned_amount, goldCard2Count, 1));
        goldCard3OwnedText.setText(getString(R.string.string_owned_amount, goldCard3Count, 1));
        goldCard4OwnedText.setText(getString(R.string.string_owned_amount, goldCard4Count, 1));
        goldCard5OwnedText.setText(getString(R.string.string_owned_amount, goldCard5Count, 1));
    }

    /**
     * Tells whether desiredCards more copies of imageName fit within the owned count, after
     * counting the copies already in sideDeckCards. The test inUseAndDesired < count is the same
     * as cardsInUse + desiredCards <= count. Example: count 2 with one copy in use gives 1 < 2,
     * true, for one more copy, and 2 < 2, false, for two more. A key outside the list returns
     * false.
     */
    public boolean hasAvailableCard(String imageName, int desiredCards) {

        int cardsInUse = 0;

        for (int i = 0; i < sideDeckCards.size(); i++) {

            if (sideDeckCards.get(i) != null) {

                if (((BaseCard) sideDeckCards.get(i)).getImageName().equals(imageName)) {

                    cardsInUse++;
                }
            }
        }

        // Subtracting one lets the strict comparison below act as a no-more-than-owned test. A
        // desiredCards of 0 passes whenever the deck holds no more copies than are owned.
        final int inUseAndDesired = (cardsInUse + (desiredCards - 1));

        // One case per key, each comparing against that card's own count field. A new card type
        // needs a case here, in remainingCopies, in the confirm listener's switch and in
        // restoreSideDeck.
        switch (imageName) {
            case "blue_card_1":
                if (inUseAndDesired < blueCard1Count) {
                    return true;
                } else {
                    return false;
                }
            case "blue_card_2":
                if (inUseAndDesired < blueCard2Count) {
                    return true;
                } else {
                    return false;
                }
            case "blue_card_3":
                if (inUseAndDesired < blueCard3Count) {
                    return true;
                } else {
                    return false;
                }
            case "blue_card_4":
                if (inUseAndDesired < blueCard4Count) {
                    return true;
                } else {
                    return false;
                }
            case "blue_card_5":
                if (inUseAndDesired < blueCard5Count) {
                    return true;
                } else {
                    return false;
                }
            case "blue_card_6":
                if (inUseAndDesired < blueCard6Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_1":
                if (inUseAndDesired < redCard1Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_2":
                if (inUseAndDesired < redCard2Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_3":
                if (inUseAndDesired < redCard3Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_4":
                if (inUseAndDesired < redCard4Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_5":
                if (inUseAndDesired < redCard5Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_card_6":
                if (inUseAndDesired < redCard6Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_1":
                if (inUseAndDesired < redBlueCard1Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_2":
                if (inUseAndDesired < redBlueCard2Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_3":
                if (inUseAndDesired < redBlueCard3Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_4":
                if (inUseAndDesired < redBlueCard4Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_5":
                if (inUseAndDesired < redBlueCard5Count) {
                    return true;
                } else {
                    return false;
                }
            case "red_blue_card_6":
                if (inUseAndDesired < redBlueCard6Count) {
                    return true;
                } else {
                    return false;
                }
            case "gold_card_1":
                if (inUseAndDesired < goldCard1Count) {
                    return true;
                } else {
                    return false;
                }
            case "gold_card_2":
                if (inUseAndDesired < goldCard2Count) {
                    return true;
                } else {
                    return false;
                }
            case "gold_card_3":
                if (inUseAndDesired < goldCard3Count) {
                    return true;
                } else {
                    return false;
                }
            case "gold_card_4":
                if (inUseAndDesired < goldCard4Count) {
                    return true;
                } else {
                    return false;
                }
            case "gold_card_5":
                if (inUseAndDesired < goldCard5Count) {
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Reads a JSON array string stored under key and returns its elements as strings, in order. A
     * missing key gives an empty list. Text that cannot be parsed is logged with printStackTrace
     * and also gives an empty list, because the JSONArray constructor throws before any element is
     * added. It reads through the prefs field, so prefs must already be set.
     */
    public ArrayList loadStringList(Context context, String key) {

        String savedString = prefs.getString(key, null);
        ArrayList<String> stringArrayList = new ArrayList<>();

        if (savedString != null) {

            JSONArray jsonArray;

            try {

                jsonArray = new JSONArray(savedString);

                for (int i = 0; i < jsonArray.length(); i++) {

                    // optString gives each element's string form instead of throwing on an element
                    // that is not a string.
                    stringArrayList.add(jsonArray.optString(i));
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }

        return stringArrayList;
    }

    /**
     * Rebuilds the deck saved under LAST_SIDE_DECK_USED, or sets up ten empty entries when none is
     * saved. Either way, this is where sideDeckCards first gets its entries, which the set calls
     * in the card and slot listeners need.
     */
    public void restoreSideDeck() {

        // An absent key reads as the empty default. saveStringList stores null for an empty list,
        // which SharedPreferences treats as removing the key, so that case also lands here.
        if (prefs.getString("LAST_SIDE_DECK_USED", "").isEmpty()) {

            // Ten null placeholders, one per slot, so later set calls on indexes 0 to 9 have an
            // entry to replace.
            sideDeckCards.add(0, null);
            sideDeckCards.add(1, null);
            sideDeckCards.add(2, null);
            sideDeckCards.add(3, null);
            sideDeckCards.add(4, null);
            sideDeckCards.add(5, null);
            sideDeckCards.add(6, null);
            sideDeckCards.add(7, null);
            sideDeckCards.add(8, null);
            sideDeckCards.add(9, null);

        } else {

            ArrayList lastSideDeckUsed = loadStringList(this, "LAST_SIDE_DECK_USED");

            // Saved keys are copied into sideDeckSlots by position, and each matched key adds its
            // card at the same index i of the list, which starts out empty.
            for (int i = 0; i < lastSideDeckUsed.size(); i++) {

                sideDeckSlots[i] = (String) lastSideDeckUsed.get(i);

                // Same key-to-card mapping as the confirm listener in showCardAmountDialog.
                switch (sideDeckSlots[i]) {
                    case "blue_card_1":
                        sideDeckCards.add(i, new BlueCard(1, getString(R.string.card_description_blue, 1)));
                        break;
                    case "blue_card_2":
                        sideDeckCards.add(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
                        break;
                    case "blue_card_3":
                        sideDeckCards.add(i, new BlueCard(3, getString(R.string.card_description_blue, 3)));
                        break;
                    case "blue_card_4":
                        sideDeckCards.add(i, new BlueCard(4, getString(R.string.card_description_blue, 4)));
                        break;
                    case "blue_card_5":
                        sideDeckCards.add(i, new BlueCard(5, getString(R.string.card_description_blue, 5)));
                        break;
                    case "blue_card_6":
                        sideDeckCards.add(i, new BlueCard(6, getString(R.string.card_description_blue, 6)));
                        break;
                    case "red_card_1":
                        sideDeckCards.add(i, new NegativeCard(-1, getString(R.string.card_description_red, 1)));
                        break;
                    case "red_card_2":
                        sideDeckCards.add(i, new NegativeCard(-2, getString(R.string.card_description_red, 2)));
                        break;
                    case "red_card_3":
                        sideDeckCards.add(i, new NegativeCard(-3, getString(R.string.card_description_red, 3)));
                        break;
                    case "red_card_4":
                        sideDeckCards.add(i, new NegativeCard(-4, getString(R.string.card_description_red, 4)));
                        break;
                    case "red_card_5":
                        sideDeckCards.add(i, new NegativeCard(-5, getString(R.string.card_description_red, 5)));
                        break;
                    case "red_card_6":
                        sideDeckCards.add(i, new NegativeCard(-6, getString(R.string.card_description_red, 6)));
                        break;
                    case "red_blue_card_1":
                        sideDeckCards.add(i, new PlusMinusCard(1, getString(R.string.card_description_red_blue, 1)));
                        break;
                    case "red_blue_card_2":
                        sideDeckCards.add(i, new PlusMinusCard(2, getString(R.string.card_description_red_blue, 2)));
                        break;
                    case "red_blue_card_3":
                        sideDeckCards.add(i, new PlusMinusCard(3, getString(R.string.card_description_red_blue, 3)));
                        break;
                    case "red_blue_card_4":
                        sideDeckCards.add(i, new PlusMinusCard(4, getString(R.string.card_description_red_blue, 4)));
                        break;
                    case "red_blue_card_5":
                        sideDeckCards.add(i, new PlusMinusCard(5, getString(R.string.card_description_red_blue, 5)));
                        break;
                    case "red_blue_card_6":
                        sideDeckCards.add(i, new PlusMinusCard(6, getString(R.string.card_description_red_blue, 6)));
                        break;
                    case "gold_card_1":
                        sideDeckCards.add(i, new GoldCard(1, getString(R.string.card_description_gold_1)));
                        break;
                    case "gold_card_2":
                        sideDeckCards.add(i, new GoldCard(2, getString(R.string.card_description_gold_2)));
                        break;
                    case "gold_card_3":
                        sideDeckCards.add(i, new GoldCard(3, getString(R.string.card_description_gold_3)));
                        break;
                    case "gold_card_4":
                        sideDeckCards.add(i, new GoldCard(4, getString(R.string.card_description_gold_4)));
                        break;
                    case "gold_card_5":
                        sideDeckCards.add(i, new GoldCard(5, getString(R.string.card_description_gold_5)));
                        break;
                }
            }

            // Draws each restored slot from the drawable named by its key, the same way the
            // confirm listener redraws slots.
            ImageView[] allSlots = {sideSlotImage1, sideSlotImage2, sideSlotImage3, sideSlotImage4, sideSlotImage5, sideSlotImage6,
                    sideSlotImage7, sideSlotImage8, sideSlotImage9, sideSlotImage10};

            for (int i = 0; i < sideDeckSlots.length; i++) {

                if (!sideDeckSlots[i].equals("")) {

                    String cardImage = "@drawable/" + sideDeckSlots[i];
                    int imgRes = getResources().getIdentifier(cardImage, null, getPackageName());

                    Drawable cardDrawable = getResources().getDrawable(imgRes);
                    allSlots[i].setImageDrawable(cardDrawable);
                }
            }

            // A restored deck is counted as full: cardsRemaining becomes 0 and sideDeckSize 10,
            // however many keys were read.
            cardsRemaining = 0;
            sideDeckSize = 10;

            sideDeckText.setText("Side Deck (" + sideDeckSize + " / 10)");
        }
    }

    /**
     * Copies the six music flags from the launching intent, each defaulting to false when absent.
     * Every line calls getExtras() and uses the result directly, so callers must first check that
     * the extras are not null, as onCreate does.
     */
    public void readIntentFlags() {

        pausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        stoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        traversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }

    /**
     * Swaps the image of each card button whose owned count is zero for the locked image; buttons
     * with a nonzero count keep their current image. This only changes images, and each click
     * listener makes its own zero check.
     */
    public void lockEmptyCardSlots() {

        if (blueCard1Count == 0) {

            blueCard1Button.setImageResource(R.drawable.card_locked);
        }

        if (blueCard2Count == 0) {

            blueCard2Button.setImageResource(R.drawable.card_locked);
        }

        if (blueCard3Count == 0) {

            blueCard3Button.setImageResource(R.drawable.card_locked);
        }

        if (blueCard4Count == 0) {

            blueCard4Button.setImageResource(R.drawable.card_locked);
        }

        if (blueCard5Count == 0) {

            blueCard5Button.setImageResource(R.drawable.card_locked);
        }

        if (blueCard6Count == 0) {

            blueCard6Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard1Count == 0) {

            redCard1Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard2Count == 0) {

            redCard2Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard3Count == 0) {

            redCard3Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard4Count == 0) {

            redCard4Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard5Count == 0) {

            redCard5Button.setImageResource(R.drawable.card_locked);
        }

        if (redCard6Count == 0) {

            redCard6Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard1Count == 0) {

            redBlueCard1Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard2Count == 0) {

            redBlueCard2Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard3Count == 0) {

            redBlueCard3Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard4Count == 0) {

            redBlueCard4Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard5Count == 0) {

            redBlueCard5Button.setImageResource(R.drawable.card_locked);
        }

        if (redBlueCard6Count == 0) {

            redBlueCard6Button.setImageResource(R.drawable.card_locked);
        }

        if (goldCard1Count == 0) {

            goldCard1Button.setImageResource(R.drawable.card_locked);
        }

        if (goldCard2Count == 0) {

            goldCard2Button.setImageResource(R.drawable.card_locked);
        }

        if (goldCard3Count == 0) {

            goldCard3Button.setImageResource(R.drawable.card_locked);
        }

        if (goldCard4Count == 0) {

            goldCard4Button.setImageResource(R.drawable.card_locked);
        }

        if (goldCard5Count == 0) {

            goldCard5Button.setImageResource(R.drawable.card_locked);
        }
    }

    // converts the ArrayList into a JSONArray and saves it to the shared preferences file
    public void saveStringList(Context context, String key, ArrayList stringArrayList) {

        // Each element is put in as it is, so a list of ten slot keys becomes a ten-element JSON
        // array that loadStringList reads back in the same order.
        JSONArray savedJSONArray = new JSONArray();

        // A new editor is taken on each call and stored in the shared prefsEditor field, which the
        // confirm and start listeners also write through.
        prefsEditor = prefs.edit();

        for (int i = 0; i < stringArrayList.size(); i++) {

            savedJSONArray.put(stringArrayList.get(i));
        }

        // An empty list stores null, which SharedPreferences treats as removing the key;
        // restoreSideDeck then finds no saved deck.
        if (!stringArrayList.isEmpty()) {

            prefsEditor.putString(key, savedJSONArray.toString());

        } else {

            prefsEditor.putString(key, null);
        }

        // apply writes to disk in the background, and later reads through prefs in this process
        // already see the new value.
        prefsEditor.apply();
    }

    /**
     * Unbinds the shared music connection when a player reference exists. Any exception from
     * unbindService is dropped, so the IllegalArgumentException it throws for a connection not
     * bound from this context does not interrupt onDestroy.
     */
    public void unbindMusicService() {

        if (musicPlayer != null) {

            try {

                this.unbindService(musicConnection);

            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.deck_selection_activity);

        // Back presses are consumed and do nothing, so the exit button is the only way off this
        // screen besides starting a game.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {

                // disabled back button
            }
        });

        // prefsEditor is created here and reused by the confirm and start listeners for the dialog
        // preference and the credit balance; saveStringList replaces it with a fresh editor.
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Without extras every music flag starts false, so onResume will not restart the music by
        // itself.
        if (getIntent().getExtras() != null) {

            readIntentFlags();

        } else {

            musicPaused = false;
            pausedByPlayer = false;
            stoppedByPlayer = false;
            traversingActivities = false;
            musicStopped = false;
            musicPlaying = false;
        }

        // Defaults to true, so the confirmation shows until its checkbox has been ticked once.
        showConfirmDeckDialog = prefs.getBoolean("show_confirm_deck_dialog", true);
        campaignMatch = prefs.getBoolean("CAMPAIGN_MATCH", false);
        onlineMatch = prefs.getBoolean("ONLINE_MATCH", false);
        // One shared fade from half to full opacity over 300 ms, started on each tapped button and
        // slot.
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setDuration(300);
        // The capacity of 10 only reserves space; the list's size stays 0 until restoreSideDeck
        // adds entries.
        sideDeckCards = new ArrayList<BaseCard>(10);

        availableCardsText = findViewById(R.id.textView_available_cards);

        sideDeckText = findViewById(R.id.textView_side_deck);
        // sideDeckSize is still 0 here; restoreSideDeck rewrites this label when a saved deck
        // exists.
        sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

        // These lookups must finish before loadCardCounts, lockEmptyCardSlots and restoreSideDeck
        // run, since those methods write straight to these views.
        blueCard1Button = findViewById(R.id.imageButton_blue_1);
        blueCard2Button = findViewById(R.id.imageButton_blue_2);
        blueCard3Button = findViewById(R.id.imageButton_blue_3);
        blueCard4Button = findViewById(R.id.imageButton_blue_4);
        blueCard5Button = findViewById(R.id.imageButton_blue_5);
        blueCard6Button = findViewById(R.id.imageButton_blue_6);
        blueCard1OwnedText = findViewById(R.id.textView_blue_1_owned);
        blueCard2OwnedText = findViewById(R.id.textView_blue_2_owned);
        blueCard3OwnedText = findViewById(R.id.textView_blue_3_owned);
        blueCard4OwnedText = findViewById(R.id.textView_blue_4_owned);
        blueCard5OwnedText = findViewById(R.id.textView_blue_5_owned);
        blueCard6OwnedText = findViewById(R.id.textView_blue_6_owned);

        redCard1Button = findViewById(R.id.imageButton_red_1);
        redCard2Button = findViewById(R.id.imageButton_red_2);
        redCard3Button = findViewById(R.id.imageButton_red_3);
        redCard4Button = findViewById(R.id.imageButton_red_4);
        redCard5Button = findViewById(R.id.imageButton_red_5);
        redCard6Button = findViewById(R.id.imageButton_red_6);
        redCard1OwnedText = findViewById(R.id.textView_red_1_owned);
        redCard2OwnedText = findViewById(R.id.textView_red_2_owned);
        redCard3OwnedText = findViewById(R.id.textView_red_3_owned);
        redCard4OwnedText = findViewById(R.id.textView_red_4_owned);
        redCard5OwnedText = findViewById(R.id.textView_red_5_owned);
        redCard6OwnedText = findViewById(R.id.textView_red_6_owned);

        redBlueCard1Button = findViewById(R.id.imageButton_red_blue_1);
        redBlueCard2Button = findViewById(R.id.imageButton_red_blue_2);
        redBlueCard3Button = findViewById(R.id.imageButton_red_blue_3);
        redBlueCard4Button = findViewById(R.id.imageButton_red_blue_4);
        redBlueCard5Button = findViewById(R.id.imageButton_red_blue_5);
        redBlueCard6Button = findViewById(R.id.imageButton_red_blue_6);
        redBlueCard1OwnedText = findViewById(R.id.textView_red_blue_1_owned);
        redBlueCard2OwnedText = findViewById(R.id.textView_red_blue_2_owned);
        redBlueCard3OwnedText = findViewById(R.id.textView_red_blue_3_owned);
        redBlueCard4OwnedText = findViewById(R.id.textView_red_blue_4_owned);
        redBlueCard5OwnedText = findViewById(R.id.textView_red_blue_5_owned);
        redBlueCard6OwnedText = findViewById(R.id.textView_red_blue_6_owned);

        goldCard1Button = findViewById(R.id.imageButton_gold_1);
        goldCard2Button = findViewById(R.id.imageButton_gold_2);
        goldCard3Button = findViewById(R.id.imageButton_gold_3);
        goldCard4Button = findViewById(R.id.imageButton_gold_4);
        goldCard5Button = findViewById(R.id.imageButton_gold_5);
        goldCard1OwnedText = findViewById(R.id.textView_gold_1_owned);
        goldCard2OwnedText = findViewById(R.id.textView_gold_2_owned);
        goldCard3OwnedText = findViewById(R.id.textView_gold_3_owned);
        goldCard4OwnedText = findViewById(R.id.textView_gold_4_owned);
        goldCard5OwnedText = findViewById(R.id.textView_gold_5_owned);

        // Slot image views in deck order: sideSlotImage1 shows sideDeckSlots[0], up to
        // sideSlotImage10 for index 9.
        sideSlotImage1 = findViewById(R.id.imageView_slot_1);
        sideSlotImage2 = findViewById(R.id.imageView_slot_2);
        sideSlotImage3 = findViewById(R.id.imageView_slot_3);
        sideSlotImage4 = findViewById(R.id.imageView_slot_4);
        sideSlotImage5 = findViewById(R.id.imageView_slot_5);
        sideSlotImage6 = findViewById(R.id.imageView_slot_6);
        sideSlotImage7 = findViewById(R.id.imageView_slot_7);
        sideSlotImage8 = findViewById(R.id.imageView_slot_8);
        sideSlotImage9 = findViewById(R.id.imageView_slot_9);
        sideSlotImage10 = findViewById(R.id.imageView_slot_10);

        // Shown by the start button while the deck is not full; its OK button only closes it.
        sideDeckRequiresDialog = new Dialog(this);
        sideDeckRequiresDialog.setContentView(R.layout.side_deck_requires_10_cards_dialog);
        sideDeckOkButton = sideDeckRequiresDialog.findViewById(R.id.button_ok);

        sideDeckOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (sideDeckRequiresDialog.isShowing()) {

                    sideDeckRequiresDialog.dismiss();
                }
            }
        });

        // Confirmation step shown before starting while showConfirmDeckDialog is true.
        confirmStartDialog = new Dialog(this);
        confirmStartDialog.setContentView(R.layout.confirm_start_game_dialog);

        confirmDeckCheckBox = confirmStartDialog.findViewById(R.id.checkBox_confirm_deck);
        confirmDialogButton = confirmStartDialog.findViewById(R.id.button_confirm);

        confirmDialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Confirm runs the same start steps as the start button's no-dialog branch, plus
                // storing the don't-show-again choice.
                confirmDialogButton.startAnimation(fadeAnimation);

                // A ticked box turns the dialog off for later visits; showConfirmDeckDialog in
                // this instance keeps its current value.
                if (confirmDeckCheckBox.isChecked()) {

                    prefsEditor.putBoolean("show_confirm_deck_dialog", false);
                    prefsEditor.apply();
                }

                Bundle sideDeckStringData = new Bundle();
                // The slot keys go to the game under SIDE_DECK_STRING_ARRAY.
                sideDeckStringData.putStringArray("SIDE_DECK_STRING_ARRAY", sideDeckSlots);

                // saves the side deck data for retrieving upon re-entry to this activity
                ArrayList lastSideDeckUsed = new ArrayList<String>(Arrays.asList(sideDeckSlots));
                // Saved before leaving, so restoreSideDeck can rebuild the same deck the next time
                // this screen opens.
                saveStringList(Deck_Selection_Activity.this, "LAST_SIDE_DECK_USED", lastSideDeckUsed);

                if (confirmStartDialog.isShowing()) {

                    confirmStartDialog.dismiss();
                }

                // Only a non-online match goes on to charge the wager and start the game. For an
                // online match this listener stops after saving the deck and closing the dialog.
                if (!onlineMatch) {

                    // The stored wager is subtracted from player_credit_balance unless it is
                    // exactly 25. Example: balance 300 and wager 100 store 200, while a wager of
                    // 25 leaves 300. Missing keys read as 0.
                    if (prefs.getInt("current_match_wager", 0) != 25) {

                        prefsEditor.putInt("player_credit_balance", (prefs.getInt("player_credit_balance", 0) - prefs.getInt("current_match_wager", prefs.getInt("current_match_wager", 0))));
                        prefsEditor.apply();
                    }

                    // Set before startActivity, so the onPause that follows leaves the music
                    // playing.
                    traversingActivities = true;

                    Intent gameIntent = new Intent(Deck_Selection_Activity.this, Game_Activity.class);
                    gameIntent.putExtras(sideDeckStringData);
                    // Both bundles are merged into the intent's extras; their keys do not overlap.
                    gameIntent.putExtras(createStateBundle());
                    startActivity(gameIntent);

                    // finish takes this screen off the back stack, so it does not sit under the
                    // game.
                    finish();
                }
            }
        });

        // The no button only closes the dialog, leaving the deck as it is.
        noDialogButton = confirmStartDialog.findViewById(R.id.button_no_dialog);
        noDialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                noDialogButton.startAnimation(fadeAnimation);

                if (confirmStartDialog.isShowing()) {

                    confirmStartDialog.dismiss();
                }
            }
        });

        // Goes back to the screen for the current mode: the campaign level screen if campaignMatch
        // is set, otherwise the mode screen if onlineMatch is set, otherwise the wager screen. The
        // music flags go along with the intent, and this activity is not finished.
        Button exitButtonDS = findViewById(R.id.button_exit);
        exitButtonDS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent exitIntent;

                if (campaignMatch) {

                    traversingActivities = true;
                    exitIntent = new Intent(Deck_Selection_Activity.this, Campaign_Level_Selection_Activity.class);

                } else if (onlineMatch) {

                    traversingActivities = true;
                    exitIntent = new Intent(Deck_Selection_Activity.this, Mode_Selection_Activity.class);

                } else {

                    traversingActivities = true;
                    exitIntent = new Intent(Deck_Selection_Activity.this, Wager_Selection_Activity.class);
                }

                exitIntent.putExtras(createStateBundle());
                startActivity(exitIntent);
            }
        });

        startGameButton = findViewById(R.id.button_startGame);

        // Three cases: a full deck with the confirmation enabled opens confirmStartDialog, a full
        // deck without it starts at once, and any other size shows sideDeckRequiresDialog.
        startGameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startGameButton.startAnimation(fadeAnimation);

                if (sideDeckFull && showConfirmDeckDialog) {

                    confirmStartDialog.show();

                } else if (sideDeckFull && !showConfirmDeckDialog) {

                    // Same steps as the confirm button: pass and save the slot keys, charge the
                    // wager unless it is 25 or the match is online, then start Game_Activity and
                    // finish.
                    Bundle sideDeckStringData = new Bundle();
                    sideDeckStringData.putStringArray("SIDE_DECK_STRING_ARRAY", sideDeckSlots);

                    // saves the side deck data for retrieving upon re-entry to this activity
                    ArrayList lastSideDeckUsed = new ArrayList<String>(Arrays.asList(sideDeckSlots));
                    saveStringList(Deck_Selection_Activity.this, "LAST_SIDE_DECK_USED", lastSideDeckUsed);

                    if (!onlineMatch) {

                        if (prefs.getInt("current_match_wager", 0) != 25) {

                            prefsEditor.putInt("player_credit_balance", (prefs.getInt("player_credit_balance", 0) - prefs.getInt("current_match_wager", prefs.getInt("current_match_wager", 0))));
                            prefsEditor.apply();
                        }

                        traversingActivities = true;

                        Intent gameIntent = new Intent(Deck_Selection_Activity.this, Game_Activity.class);
                        gameIntent.putExtras(sideDeckStringData);
                        gameIntent.putExtras(createStateBundle());
                        startActivity(gameIntent);

                        finish();
                    }

                } else {

                    sideDeckRequiresDialog.show();
                }
            }
        });

        // Order matters here: the counts must be loaded before lockEmptyCardSlots checks them, and
        // restoreSideDeck must run before updateStartButton reads sideDeckSize.
        loadCardCounts();
        lockEmptyCardSlots();
        restoreSideDeck();
        updateStartButton();

        // Shown when a card with zero owned copies is tapped.
        lockedCardDialog = new Dialog(this);
        lockedCardDialog.setContentView(R.layout.locked_card_dialog);

        closeLockedCardButton = lockedCardDialog.findViewById(R.id.button_close_dialog);
        closeLockedCardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (lockedCardDialog.isShowing()) {

                    lockedCardDialog.dismiss();
                }
            }
        });

        // Shown when a card is tapped while no slot is empty.
        allSlotsFullDialog = new Dialog(this);
        allSlotsFullDialog.setContentView(R.layout.all_slots_full_dialog);

        dismissSlotsFullButton = allSlotsFullDialog.findViewById(R.id.button_dismiss_dialog);
        dismissSlotsFullButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (allSlotsFullDialog.isShowing()) {

                    allSlotsFullDialog.dismiss();
                }
            }
        });

        /* BLUE CARD BUTTONS */

        blueCard1Button.setOnClickListener(new View.OnClickListener() {

            // Every card button follows this pattern: check for a full deck first, then for zero
            // owned copies, and only then open the amount dialog with the 75 percent drawable for
            // display and the plain key for the slots. cardsRemaining is passed in as the cap on
            // how many copies fit.
            @Override
            public void onClick(View view) {

                blueCard1Button.startAnimation(fadeAnimation);

                // The full-deck check comes first, so a locked card tapped with a full deck shows
                // the slots-full dialog, not the locked-card dialog.
                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard1Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_1_75_percent), cardsRemaining, "blue_card_1");
                }
            }
        });

        blueCard2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                blueCard2Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard2Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_2_75_percent), cardsRemaining, "blue_card_2");
                }
            }
        });

        blueCard3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                blueCard3Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard3Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_3_75_percent), cardsRemaining, "blue_card_3");
                }
            }
        });

        blueCard4Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                blueCard4Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard4Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_4_75_percent), cardsRemaining, "blue_card_4");
                }
            }
        });

        blueCard5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                blueCard5Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard5Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_5_75_percent), cardsRemaining, "blue_card_5");
                }
            }
        });

        // blue_card_6 defaults to zero owned copies, so on a fresh install this button shows the
        // locked image and opens lockedCardDialog.
        blueCard6Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                blueCard6Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (blueCard6Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.blue_card_6_75_percent), cardsRemaining, "blue_card_6");
                }
            }
        });

        /* RED CARD BUTTONS */

        redCard1Button.setOnClickListener(new View.OnClickListener() {

            // Red cards use the same checks; once added, their keys become NegativeCard objects
            // with values -1 to -6.
            @Override
            public void onClick(View view) {

                redCard1Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard1Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_1_75_percent), cardsRemaining, "red_card_1");
                }
            }
        });

        redCard2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redCard2Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard2Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_2_75_percent), cardsRemaining, "red_card_2");
                }
            }
        });

        redCard3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redCard3Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard3Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_3_75_percent), cardsRemaining, "red_card_3");
                }
            }
        });

        redCard4Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redCard4Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard4Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_4_75_percent), cardsRemaining, "red_card_4");
                }
            }
        });

        redCard5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redCard5Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard5Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_5_75_percent), cardsRemaining, "red_card_5");
                }
            }
        });

        redCard6Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redCard6Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redCard6Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_card_6_75_percent), cardsRemaining, "red_card_6");
                }
            }
        });

        /* RED BLUE CARD BUTTONS */

        redBlueCard1Button.setOnClickListener(new View.OnClickListener() {

            // Red-blue cards use the same checks; once added, their keys become PlusMinusCard
            // objects with values 1 to 6.
            @Override
            public void onClick(View view) {

                redBlueCard1Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard1Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_1_75_percent), cardsRemaining, "red_blue_card_1");
                }
            }
        });

        redBlueCard2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redBlueCard2Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard2Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_2_75_percent), cardsRemaining, "red_blue_card_2");
                }
            }
        });

        redBlueCard3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redBlueCard3Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard3Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_3_75_percent), cardsRemaining, "red_blue_card_3");
                }
            }
        });

        redBlueCard4Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redBlueCard4Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard4Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_4_75_percent), cardsRemaining, "red_blue_card_4");
                }
            }
        });

        redBlueCard5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redBlueCard5Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard5Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_5_75_percent), cardsRemaining, "red_blue_card_5");
                }
            }
        });

        redBlueCard6Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                redBlueCard6Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (redBlueCard6Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.red_blue_card_6_75_percent), cardsRemaining, "red_blue_card_6");
                }
            }
        });

        /* GOLD CARD BUTTONS */

        goldCard1Button.setOnClickListener(new View.OnClickListener() {

            // Gold cards use the same checks; each maps to a GoldCard with its own description
            // string, and its owned label shows a maximum of one.
            @Override
            public void onClick(View view) {

                goldCard1Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (goldCard1Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.gold_card_1_75_percent), cardsRemaining, "gold_card_1");
                }
            }
        });

        goldCard2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goldCard2Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (goldCard2Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.gold_card_2_75_percent), cardsRemaining, "gold_card_2");
                }
            }
        });

        goldCard3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goldCard3Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (goldCard3Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.gold_card_3_75_percent), cardsRemaining, "gold_card_3");
                }
            }
        });

        goldCard4Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goldCard4Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (goldCard4Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.gold_card_4_75_percent), cardsRemaining, "gold_card_4");
                }
            }
        });

        goldCard5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goldCard5Button.startAnimation(fadeAnimation);

                if (cardsRemaining < 1) {

                    allSlotsFullDialog.show();

                } else if (goldCard5Count == 0) {

                    lockedCardDialog.show();

                } else {

                    showCardAmountDialog(getResources().getDrawable(R.drawable.gold_card_5_75_percent), cardsRemaining, "gold_card_5");
                }
            }
        });

        // Tapping a filled slot removes its card. The key becomes "", the slot shows the empty
        // image, both counters move by one, and the list entry becomes null so remainingCopies and
        // hasAvailableCard stop counting it. Tapping an empty slot does nothing, which keeps
        // cardsRemaining from going above 10.
        sideSlotImage1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage1.startAnimation(fadeAnimation);

                if (!sideDeckSlots[0].equals("")) {

                    sideDeckSlots[0] = "";
                    sideSlotImage1.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    // Setting null instead of removing keeps one list entry per slot, so the other
                    // indexes still line up with sideDeckSlots.
                    sideDeckCards.set(0, null);
                }
            }
        });

        // Slots 2 to 10 repeat the first slot's handler, each with its own index from 1 to 9.
        sideSlotImage2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage2.startAnimation(fadeAnimation);

                if (!sideDeckSlots[1].equals("")) {

                    sideDeckSlots[1] = "";
                    sideSlotImage2.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(1, null);
                }
            }
        });

        sideSlotImage3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage3.startAnimation(fadeAnimation);

                if (!sideDeckSlots[2].equals("")) {

                    sideDeckSlots[2] = "";
                    sideSlotImage3.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(2, null);
                }
            }
        });

        sideSlotImage4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage4.startAnimation(fadeAnimation);

                if (!sideDeckSlots[3].equals("")) {

                    sideDeckSlots[3] = "";
                    sideSlotImage4.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(3, null);
                }
            }
        });

        sideSlotImage5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage5.startAnimation(fadeAnimation);

                if (!sideDeckSlots[4].equals("")) {

                    sideDeckSlots[4] = "";
                    sideSlotImage5.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(4, null);
                }
            }
        });

        sideSlotImage6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage6.startAnimation(fadeAnimation);

                if (!sideDeckSlots[5].equals("")) {

                    sideDeckSlots[5] = "";
                    sideSlotImage6.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(5, null);
                }
            }
        });

        sideSlotImage7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage7.startAnimation(fadeAnimation);

                if (!sideDeckSlots[6].equals("")) {

                    sideDeckSlots[6] = "";
                    sideSlotImage7.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(6, null);
                }
            }
        });

        sideSlotImage8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage8.startAnimation(fadeAnimation);

                if (!sideDeckSlots[7].equals("")) {

                    sideDeckSlots[7] = "";
                    sideSlotImage8.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(7, null);
                }
            }
        });

        sideSlotImage9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage9.startAnimation(fadeAnimation);

                if (!sideDeckSlots[8].equals("")) {

                    sideDeckSlots[8] = "";
                    sideSlotImage9.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(8, null);
                }
            }
        });

        // Last slot, index 9 in both sideDeckSlots and sideDeckCards.
        sideSlotImage10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sideSlotImage10.startAnimation(fadeAnimation);

                if (!sideDeckSlots[9].equals("")) {

                    sideDeckSlots[9] = "";
                    sideSlotImage10.setImageResource(R.drawable.card_slot_empty);

                    cardsRemaining++;
                    sideDeckSize--;
                    sideDeckText.setText(getString(R.string.side_deck_10, sideDeckSize));

                    updateStartButton();

                    sideDeckCards.set(9, null);
                }
            }
        });

        // Read last in onCreate, from the same preferences file as the other settings.
        soundsMuted = prefs.getBoolean("sounds_muted", false);
    }

    /**
     * Unbinds the music connection, drops the dialog references, clears each card button's image
     * and reference, then asks for a garbage collection.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // unbindMusicService drops any exception, so teardown carries on past it.
        unbindMusicService();

        allSlotsFullDialog = null;
        lockedCardDialog = null;
        confirmStartDialog = null;
        sideDeckRequiresDialog = null;
        cardAmountDialog = null;

        // setImageBitmap(null) clears the button's drawable before the field is set to null; the
        // same two steps follow for every card button.
        blueCard1Button.setImageBitmap(null);
        blueCard1Button = null;

        blueCard2Button.setImageBitmap(null);
        blueCard2Button = null;

        blueCard3Button.setImageBitmap(null);
        blueCard3Button = null;

        blueCard4Button.setImageBitmap(null);
        blueCard4Button = null;

        blueCard5Button.setImageBitmap(null);
        blueCard5Button = null;

        blueCard6Button.setImageBitmap(null);
        blueCard6Button = null;

        redCard1Button.setImageBitmap(null);
        redCard1Button = null;

        redCard2Button.setImageBitmap(null);
        redCard2Button = null;

        redCard3Button.setImageBitmap(null);
        redCard3Button = null;

        redCard4Button.setImageBitmap(null);
        redCard4Button = null;

        redCard5Button.setImageBitmap(null);
        redCard5Button = null;

        redCard6Button.setImageBitmap(null);
        redCard6Button = null;

        redBlueCard1Button.setImageBitmap(null);
        redBlueCard1Button = null;

        redBlueCard2Button.setImageBitmap(null);
        redBlueCard2Button = null;

        redBlueCard3Button.setImageBitmap(null);
        redBlueCard3Button = null;

        redBlueCard4Button.setImageBitmap(null);
        redBlueCard4Button = null;

        redBlueCard5Button.setImageBitmap(null);
        redBlueCard5Button = null;

        redBlueCard6Button.setImageBitmap(null);
        redBlueCard6Button = null;

        goldCard1Button.setImageBitmap(null);
        goldCard1Button = null;

        goldCard2Button.setImageBitmap(null);
        goldCard2Button = null;

        goldCard3Button.setImageBitmap(null);
        goldCard3Button = null;

        goldCard4Button.setImageBitmap(null);
        goldCard4Button = null;

        goldCard5Button.setImageBitmap(null);
        goldCard5Button = null;

        // gc only asks for a collection, and the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

    /**
     * soundPool is released on every pause and rebuilt on the next resume. Music is paused only
     * when leaving without traversingActivities set while it is playing, and the flags then record
     * a pause the app made itself, which onResume can undo.
     */
    @Override
    public void onPause() {

        super.onPause();

        // Relies on onResume having created soundPool, which the activity lifecycle always does
        // before onPause.
        soundPool.release();

        // Example: the user leaves the app while music plays, so traversingActivities is false and
        // musicPlaying is true; the player pauses and the flags become musicPaused true and
        // musicPlaying false.
        if (!traversingActivities && musicPlaying) {

            musicPlayer.pause();
            musicPaused = true;
            musicPlaying = false;
        }

        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {

        super.onResume();

        // initializing the click sound effect
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // A new pool is made with one stream on the music stream type, and the click sample is
        // loaded into it.
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                // status 0 reports a successful load; soundLoaded turns true only when the
                // reported sample id is also 1.
                if (status == 0 && sampleId == 1) {

                    soundLoaded = true;
                }
            }
        });

        // Cleared on every resume, so that an onPause not caused by a navigation from this screen
        // pauses the music.
        traversingActivities = false;

        // restarts music that was paused when leaving the activity, unless the player paused or stopped it
        if (musicPaused && !pausedByPlayer && !musicPlaying && !stoppedByPlayer) {

            // Example: onPause paused the music (musicPaused true, musicPlaying false) and neither
            // player flag is set, so playback restarts and the two flags swap back.
            musicPlayer.play();
            musicPaused = false;
            musicPlaying = true;
        }
    }
}
