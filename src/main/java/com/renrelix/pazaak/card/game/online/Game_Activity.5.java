package com.renrelix.pazaak.card.game.online;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.GoldCard;
import app.cards.NegativeCard;
import cards.RedBlueCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game_Activity extends AppCompatActivity {

    ArrayList cardDesigns;
    ImageView cardSlot0View;
    ImageView cardSlot1View;
    ImageView cardSlot2View;
    ImageView cardSlot3View;
    ImageView[] opponentSlots;                                                                                                                  // Array with the layout's card slot ImageViews
    private ArrayList deckCards;                                                                                                                // List of all available sidedeck cards
    ArrayList cardSlots;                                                                                                                        // List of sidedeck cards in each slot, cardSlots.get(0) corresponds to opponentSlots[0], cardSlots.get(1) corresponds to opponentSlot[1], and so on
    private String[] sideDeckStrings;
    private List cardPool;
    private int[] cardValues;

    // Builds the hand from the side deck strings: picks up to four cards at random and shows their images in the slots.
    public void initHand() {
        // Entries 0 to 3 hold the suffixes for blue, red, red/blue and gold cards, in the order
        // the design passes below use them.
        this.cardDesigns = this.loadCardDesigns(this, "selected_card_designs");                                           // Selected design suffixes for blue, red, red/blue and gold cards
        deckCards = new ArrayList();                                                                     // All available sidedeck cards
        cardSlots = new ArrayList();                                                                     // The hand is made up of each active sidedeck card
        this.opponentSlots = new ImageView[]{cardSlot0View, cardSlot1View, cardSlot2View, cardSlot3View};       // Set ImageView array with each card slot ImageView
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
                        addCard = new BlueCard(1, this.getString(R.string.card_description_blue, (Integer) 1));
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
                        addCard = new RedBlueCard(1, this.getString(R.string.card_description_red_blue, 1));
                        break;
                    case "red_blue_card_2":
                        addCard = new RedBlueCard(2, this.getString(R.string.card_description_red_blue, 2));
                        break;
                    case "red_blue_card_3":
                        addCard = new RedBlueCard(3, this.getString(R.string.card_description_red_blue, 3));
                        break;
                    case "red_blue_card_4":
                        addCard = new RedBlueCard(4, this.getString(R.string.card_description_red_blue, 4));
                        break;
                    case "red_blue_card_5":
                        addCard = new RedBlueCard(5, this.getString(R.string.card_description_red_blue, 5));
                        break;
                    case "red_blue_card_6":
                        addCard = new RedBlueCard(6, this.getString(R.string.card_description_red_blue, 6));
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
            if (cardSlots.size() < 4) {
                Random random = new Random();
                int slot = random.nextInt(deckCards.size());
                cardSlots.add(deckCards.get(slot));
                // Removing by index stops the same deck entry from being drawn twice. Duplicate
                // strings still give separate card objects, so the hand can hold two equal cards.
                deckCards.remove(slot);
            } else
                break;
        }
        // Card i in cardSlots always maps to opponentSlots[i]. Since the hand never exceeds four,
        // the index stays within the four-slot array.
        for (int i = 0; i < cardSlots.size(); i++) {                                         // Show the default image of each card in hand
            String resName = "@drawable/" + ((BaseCard) this.cardSlots.get(i)).getImageName() + "_75_percent";
            // Every name built here has to match a drawable resource, because the identifier is
            // passed straight to getDrawable.
            int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            opponentSlots[i].setImageDrawable(image);                                        // Set ImageView to the appopriate card image
        }
        // Each design pass replaces the default image only for its own card type, and an empty
        // suffix keeps the default. The checks read cardDesigns entries 0 to 3, so the loaded list
        // must hold at least four entries.
        if (!((String) this.cardDesigns.get(0)).isEmpty()) {
            for (int i = 0; i < this.cardSlots.size(); i++) {
                // Only the first four characters are tested, so a name starting "blue" matches
                // while one starting "red_blue" does not, because its first four characters are
                // "red_". This keeps red/blue cards out of the blue design pass, and it needs
                // every image name to be at least four characters long.
                if (((BaseCard) this.cardSlots.get(i)).getImageName().substring(0, 4).contains("blue")) {
                    // An image name ending "blue_card_3" with suffix "_x" becomes
                    // "@drawable/blue_card_3_75_percent_x".
                    String resName = "@drawable/" + ((BaseCard) this.cardSlots.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(0);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.opponentSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(1)).isEmpty()) {
            for (int i = 0; i < this.cardSlots.size(); i++) {
                // A name containing "red_blue_card" does not contain "red_card", so red/blue cards
                // are left for the next pass.
                if (((BaseCard) this.cardSlots.get(i)).getImageName().contains("red_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.cardSlots.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(1);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.opponentSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(2)).isEmpty()) {
            for (int i = 0; i < this.cardSlots.size(); i++) {
                if (((BaseCard) this.cardSlots.get(i)).getImageName().contains("red_blue_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.cardSlots.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(2);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.opponentSlots[i].setImageDrawable(image);
                }
            }
        }
        if (!((String) this.cardDesigns.get(3)).isEmpty()) {
            for (int i = 0; i < this.cardSlots.size(); i++) {
                if (((BaseCard) this.cardSlots.get(i)).getImageName().contains("gold_card")) {
                    String resName = "@drawable/" + ((BaseCard) this.cardSlots.get(i)).getImageName() + "_75_percent" + (String) this.cardDesigns.get(3);
                    int imageResource = this.getResources().getIdentifier(resName, null, this.getPackageName());
                    Drawable image = this.getResources().getDrawable(imageResource);
                    this.opponentSlots[i].setImageDrawable(image);
                }
            }
        }
        for (int i = 0; i < this.cardSlots.size(); i++) {                                    // Set click listeners for each card
            // Each listener gets the slot index, so it refers to the card at the same position in
            // cardSlots.
            this.opponentSlots[i].setOnClickListener(new HandCardClickListener(this, i, this));
        }
    }

}
