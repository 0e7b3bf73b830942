package com.renrelix.pazaak.card.game.online;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.BaseCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Click listeners of the four card slots: the first click shows the card's first value and image,
// every further click cycles the card to its next value and image.
public class Game_Activity extends AppCompatActivity {

    private boolean cardSlot3Revealed;
    private boolean cardSlot2Revealed;
    private boolean cardSlot1Revealed;
    private boolean cardSlot0Revealed;

    ArrayList cardDesigns;

    ArrayList cardSlots;

    ImageView cardSlot0View;
    ImageView cardSlot1View;
    ImageView cardSlot2View;
    ImageView cardSlot3View;

    ImageView cardSlot0Button;
    ImageView cardSlot1Button;
    ImageView cardSlot2Button;
    ImageView cardSlot3Button;

    AlphaAnimation buttonPressAnimation;

    private int storedNumber;

    private int[] cardSlot0PlaidIds;
    private int[] cardSlot1PlaidIds;
    private int[] cardSlot2PlaidIds;
    private int[] cardSlot3PlaidIds;

    private List cardSlot0PlaidCycle;
    private List cardSlot1PlaidCycle;
    private List cardSlot2PlaidCycle;
    private List cardSlot3PlaidCycle;

    private int[] cardSlot0MetalIds;
    private int[] cardSlot1MetalIds;
    private int[] cardSlot2MetalIds;
    private int[] cardSlot3MetalIds;

    private List cardSlot0MetalCycle;
    private List cardSlot1MetalCycle;
    private List cardSlot2MetalCycle;
    private List cardSlot3MetalCycle;

    private int[] cardSlot0MoltenIds;
    private int[] cardSlot1MoltenIds;
    private int[] cardSlot2MoltenIds;
    private int[] cardSlot3MoltenIds;

    private List cardSlot0MoltenCycle;
    private List cardSlot1MoltenCycle;
    private List cardSlot2MoltenCycle;
    private List cardSlot3MoltenCycle;

    private int[] cardSlot0SkylineIds;
    private int[] cardSlot1SkylineIds;
    private int[] cardSlot2SkylineIds;
    private int[] cardSlot3SkylineIds;

    private List cardSlot0SkylineCycle;
    private List cardSlot1SkylineCycle;
    private List cardSlot2SkylineCycle;
    private List cardSlot3SkylineCycle;

    private int[] cardSlot0WoodenIds;
    private int[] cardSlot1WoodenIds;
    private int[] cardSlot2WoodenIds;
    private int[] cardSlot3WoodenIds;

    private List cardSlot0WoodenCycle;
    private List cardSlot1WoodenCycle;
    private List cardSlot2WoodenCycle;
    private List cardSlot3WoodenCycle;

    private int[] cardSlot0LightsideIds;
    private int[] cardSlot1LightsideIds;
    private int[] cardSlot2LightsideIds;
    private int[] cardSlot3LightsideIds;

    private List cardSlot0LightsideCycle;
    private List cardSlot1LightsideCycle;
    private List cardSlot2LightsideCycle;
    private List cardSlot3LightsideCycle;

    private int[] cardSlot0DarksideIds;
    private int[] cardSlot1DarksideIds;
    private int[] cardSlot2DarksideIds;
    private int[] cardSlot3DarksideIds;

    private List cardSlot0DarksideCycle;
    private List cardSlot1DarksideCycle;
    private List cardSlot2DarksideCycle;
    private List cardSlot3DarksideCycle;

    private int[] cardSlot0XmasIds;
    private int[] cardSlot1XmasIds;
    private int[] cardSlot2XmasIds;
    private int[] cardSlot3XmasIds;

    private List cardSlot0XmasCycle;
    private List cardSlot1XmasCycle;
    private List cardSlot2XmasCycle;
    private List cardSlot3XmasCycle;

    private int[] cardSlot0LightningIds;
    private int[] cardSlot1LightningIds;
    private int[] cardSlot2LightningIds;
    private int[] cardSlot3LightningIds;

    private List cardSlot0LightningCycle;
    private List cardSlot1LightningCycle;
    private List cardSlot2LightningCycle;
    private List cardSlot3LightningCycle;

    private int[] cardSlot0MatrixIds;
    private int[] cardSlot1MatrixIds;
    private int[] cardSlot2MatrixIds;
    private int[] cardSlot3MatrixIds;

    private List cardSlot0MatrixCycle;
    private List cardSlot1MatrixCycle;
    private List cardSlot2MatrixCycle;
    private List cardSlot3MatrixCycle;

    private int[] cardSlot0OrganicIds;
    private int[] cardSlot1OrganicIds;
    private int[] cardSlot2OrganicIds;
    private int[] cardSlot3OrganicIds;

    private List cardSlot0OrganicCycle;
    private List cardSlot1OrganicCycle;
    private List cardSlot2OrganicCycle;
    private List cardSlot3OrganicCycle;

    private int[] cardSlot0ScalesIds;
    private int[] cardSlot1ScalesIds;
    private int[] cardSlot2ScalesIds;
    private int[] cardSlot3ScalesIds;

    private List cardSlot0ScalesCycle;
    private List cardSlot1ScalesCycle;
    private List cardSlot2ScalesCycle;
    private List cardSlot3ScalesCycle;

    private int[] cardSlot0GoldenHeartIds;
    private int[] cardSlot1GoldenHeartIds;
    private int[] cardSlot2GoldenHeartIds;
    private int[] cardSlot3GoldenHeartIds;

    private List cardSlot0GoldenHeartCycle;
    private List cardSlot1GoldenHeartCycle;
    private List cardSlot2GoldenHeartCycle;
    private List cardSlot3GoldenHeartCycle;

    private int[] cardSlot0BarcodeIds;
    private int[] cardSlot1BarcodeIds;
    private int[] cardSlot2BarcodeIds;
    private int[] cardSlot3BarcodeIds;

    private List cardSlot0BarcodeCycle;
    private List cardSlot1BarcodeCycle;
    private List cardSlot2BarcodeCycle;
    private List cardSlot3BarcodeCycle;

    private int[] cardSlot0DefaultIds;
    private int[] cardSlot1DefaultIds;
    private int[] cardSlot2DefaultIds;
    private int[] cardSlot3DefaultIds;

    private List cardSlot0DefaultCycle;
    private List cardSlot1DefaultCycle;
    private List cardSlot2DefaultCycle;
    private List cardSlot3DefaultCycle;

    /**
     * Iterates the cardSlots field rather than the parameter, and only indexes 0 to 3 get a
     * listener; any further slot is skipped by the switch. Calling this again replaces each
     * button's listener but keeps the revealed flags and cycle lists as they are.
     */
    public void setupSlotListeners(ArrayList cardSlots) {
        // Shows a slot for every card that has more than one value
        for(int i = 0; i < this.cardSlots.size(); i++) {
            // A card with a single value has nothing to cycle through, so its button stays in
            // whatever visibility it already has.
            if(((BaseCard) this.cardSlots.get(i)).getValues().size() > 1) {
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
                                    int card = (int) ((BaseCard) Game_Activity.this.cardSlots.get(3)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(3)).setNumber(card);
                                    // Red and blue cards take their design from cardDesigns[2],
                                    // gold cards from cardDesigns[3]. A card whose image name has
                                    // neither marker still gets its number set and is marked
                                    // revealed, but its image does not change.
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(3)).getImageName().contains("red_blue_card")) {
                                        // An empty design string means no design is chosen, so the
                                        // plain images are used. A design string that matches no
                                        // case leaves the old image showing even though the number
                                        // has changed.
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMoltenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getSkylineImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getWoodenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getBarcodeImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getDarksideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightsideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMetalImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlaidImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getScalesImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getXmasImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getGoldenheartImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightningImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMatrixImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getOrganicImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            // Index 0 of each image array is expected to match
                                            // values[0]. The arrays and the values list must share
                                            // length and order for the image to show the card's
                                            // current value.
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlainImages();
                                            cardSlot3View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(3)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMoltenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getSkylineImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getWoodenImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getBarcodeImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getDarksideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightsideImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMetalImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlaidImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getScalesImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getXmasImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getGoldenheartImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightningImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMatrixImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getOrganicImages();
                                                    cardSlot3View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlainImages();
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
                                    ArrayList values = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getValues();
                                    Collections.rotate(values, 1);
                                    int card = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(3)).setNumber(card);
                                    // Uses the same design index as the reveal branch: [2] for red
                                    // and blue cards, [3] for gold cards. Switching on a null
                                    // design string throws a NullPointerException.
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(3)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                // The id array and its cycle list are built once, on
                                                // the first cycling click for this slot and design,
                                                // and then reused. The cycle starts in array order,
                                                // the same order the reveal showed index 0 from.
                                                if (cardSlot3MoltenIds == null) {
                                                    cardSlot3MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMoltenImages();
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
                                                    cardSlot3SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getSkylineImages();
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
                                                    cardSlot3WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getWoodenImages();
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
                                                    cardSlot3BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getBarcodeImages();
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
                                                    cardSlot3DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getDarksideImages();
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
                                                    cardSlot3LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightsideImages();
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
                                                    cardSlot3MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMetalImages();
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
                                                    cardSlot3PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlaidImages();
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
                                                    cardSlot3ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getScalesImages();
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
                                                    cardSlot3XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getXmasImages();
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
                                                    cardSlot3GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getGoldenheartImages();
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
                                                    cardSlot3LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightningImages();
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
                                                    cardSlot3MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMatrixImages();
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
                                                    cardSlot3OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getOrganicImages();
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
                                                    cardSlot3DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlainImages();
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
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(3)).getImageName().contains("gold_card")) {
                                        // Gold cards in this slot use the same per-slot cycle
                                        // fields as red and blue cards. If one slot held both
                                        // kinds over time, they would share one cycle position for
                                        // the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot3MoltenIds == null) {
                                                    cardSlot3MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMoltenImages();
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
                                                    cardSlot3SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getSkylineImages();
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
                                                    cardSlot3WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getWoodenImages();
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
                                                    cardSlot3BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getBarcodeImages();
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
                                                    cardSlot3DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getDarksideImages();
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
                                                    cardSlot3LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightsideImages();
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
                                                    cardSlot3MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMetalImages();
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
                                                    cardSlot3PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlaidImages();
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
                                                    cardSlot3ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getScalesImages();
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
                                                    cardSlot3XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getXmasImages();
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
                                                    cardSlot3GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getGoldenheartImages();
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
                                                    cardSlot3LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getLightningImages();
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
                                                    cardSlot3MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getMatrixImages();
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
                                                    cardSlot3OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getOrganicImages();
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
                                                    cardSlot3DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(3)).getPlainImages();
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
                    // and with cardSlots index 2.
                    case 2:
                        cardSlot2Button.setVisibility(View.VISIBLE);
                        cardSlot2Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cardSlot2Button.startAnimation(buttonPressAnimation);
                                // Only the slot 2 flag decides between revealing and cycling.
                                // Revealing another slot does not affect it.
                                if (!cardSlot2Revealed) {
                                    int card = (int) ((BaseCard) Game_Activity.this.cardSlots.get(2)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(2)).setNumber(card);
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(2)).getImageName().contains("red_blue_card")) {
                                        // cardDesigns index 2 here is the red and blue design
                                        // choice, not the slot number. It only matches the slot
                                        // index by chance in this case.
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMoltenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getSkylineImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getWoodenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getBarcodeImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getDarksideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightsideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMetalImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlaidImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getScalesImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getXmasImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getGoldenheartImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightningImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMatrixImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getOrganicImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlainImages();
                                            cardSlot2View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(2)).getImageName().contains("gold_card")) {
                                        // Gold cards read cardDesigns[3] for every slot, including
                                        // this one.
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMoltenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getSkylineImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getWoodenImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getBarcodeImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getDarksideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightsideImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMetalImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlaidImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getScalesImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getXmasImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getGoldenheartImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightningImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMatrixImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getOrganicImages();
                                                    cardSlot2View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlainImages();
                                            cardSlot2View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // No code here resets this flag, so once revealed the slot
                                    // keeps cycling on every later click.
                                    cardSlot2Revealed = true;
                                } else {
                                    // Mutates the card's own list. Any other code that reads
                                    // values[0] from this card sees the value now shown.
                                    ArrayList values = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getValues();
                                    Collections.rotate(values, 1);
                                    int card = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(2)).setNumber(card);
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(2)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot2MoltenIds == null) {
                                                    cardSlot2MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMoltenImages();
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
                                                    cardSlot2SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getSkylineImages();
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
                                                    cardSlot2WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getWoodenImages();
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
                                                    cardSlot2BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getBarcodeImages();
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
                                                    cardSlot2DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getDarksideImages();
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
                                                    cardSlot2LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightsideImages();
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
                                                    cardSlot2MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMetalImages();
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
                                                    cardSlot2PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlaidImages();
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
                                                    cardSlot2ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getScalesImages();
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
                                                    cardSlot2XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getXmasImages();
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
                                                    cardSlot2GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getGoldenheartImages();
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
                                                    cardSlot2LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightningImages();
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
                                                    cardSlot2MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMatrixImages();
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
                                                    cardSlot2OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getOrganicImages();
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
                                                    cardSlot2DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlainImages();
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
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(2)).getImageName().contains("gold_card")) {
                                        // Gold cards in slot 2 share the slot 2 cycle fields with
                                        // red and blue cards of the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot2MoltenIds == null) {
                                                    cardSlot2MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMoltenImages();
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
                                                    cardSlot2SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getSkylineImages();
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
                                                    cardSlot2WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getWoodenImages();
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
                                                    cardSlot2BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getBarcodeImages();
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
                                                    cardSlot2DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getDarksideImages();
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
                                                    cardSlot2LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightsideImages();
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
                                                    cardSlot2MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMetalImages();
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
                                                    cardSlot2PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlaidImages();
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
                                                    cardSlot2ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getScalesImages();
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
                                                    cardSlot2XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getXmasImages();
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
                                                    cardSlot2GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getGoldenheartImages();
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
                                                    cardSlot2LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getLightningImages();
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
                                                    cardSlot2MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getMatrixImages();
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
                                                    cardSlot2OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getOrganicImages();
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
                                                    cardSlot2DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(2)).getPlainImages();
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
                                    int card = (int) ((BaseCard) Game_Activity.this.cardSlots.get(1)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(1)).setNumber(card);
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(1)).getImageName().contains("red_blue_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMoltenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getSkylineImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getWoodenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getBarcodeImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getDarksideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightsideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMetalImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlaidImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getScalesImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getXmasImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getGoldenheartImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightningImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMatrixImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getOrganicImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlainImages();
                                            cardSlot1View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(1)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMoltenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getSkylineImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getWoodenImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getBarcodeImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getDarksideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightsideImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMetalImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlaidImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getScalesImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getXmasImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getGoldenheartImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightningImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMatrixImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getOrganicImages();
                                                    cardSlot1View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlainImages();
                                            cardSlot1View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // Marks slot 1 as revealed even when no image was set, so the
                                    // next click rotates the values.
                                    cardSlot1Revealed = true;
                                } else {
                                    // For values [a, b, c], the clicks after the reveal show c,
                                    // then b, then a, moving backward through the original order.
                                    ArrayList values = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getValues();
                                    Collections.rotate(values, 1);
                                    int card = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(1)).setNumber(card);
                                    // Red and blue cards use cardDesigns[2], and gold cards use
                                    // [3], as in the other slots.
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(1)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot1MoltenIds == null) {
                                                    cardSlot1MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMoltenImages();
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
                                                    cardSlot1SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getSkylineImages();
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
                                                    cardSlot1WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getWoodenImages();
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
                                                    cardSlot1BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getBarcodeImages();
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
                                                    cardSlot1DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getDarksideImages();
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
                                                    cardSlot1LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightsideImages();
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
                                                    cardSlot1MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMetalImages();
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
                                                    cardSlot1PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlaidImages();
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
                                                    cardSlot1ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getScalesImages();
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
                                                    cardSlot1XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getXmasImages();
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
                                                    cardSlot1GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getGoldenheartImages();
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
                                                    cardSlot1LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightningImages();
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
                                                    cardSlot1MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMatrixImages();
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
                                                    cardSlot1OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getOrganicImages();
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
                                                    cardSlot1DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlainImages();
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
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(1)).getImageName().contains("gold_card")) {
                                        // Shares the slot 1 cycle fields with red and blue cards
                                        // of the same design.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot1MoltenIds == null) {
                                                    cardSlot1MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMoltenImages();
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
                                                    cardSlot1SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getSkylineImages();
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
                                                    cardSlot1WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getWoodenImages();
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
                                                    cardSlot1BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getBarcodeImages();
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
                                                    cardSlot1DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getDarksideImages();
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
                                                    cardSlot1LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightsideImages();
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
                                                    cardSlot1MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMetalImages();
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
                                                    cardSlot1PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlaidImages();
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
                                                    cardSlot1ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getScalesImages();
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
                                                    cardSlot1XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getXmasImages();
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
                                                    cardSlot1GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getGoldenheartImages();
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
                                                    cardSlot1LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getLightningImages();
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
                                                    cardSlot1MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getMatrixImages();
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
                                                    cardSlot1OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getOrganicImages();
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
                                                    cardSlot1DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(1)).getPlainImages();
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
                                    int card = (int) ((BaseCard) Game_Activity.this.cardSlots.get(0)).getValues().get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(0)).setNumber(card);
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(0)).getImageName().contains("red_blue_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(2)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMoltenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getSkylineImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getWoodenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getBarcodeImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getDarksideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightsideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMetalImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlaidImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getScalesImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getXmasImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getGoldenheartImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightningImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMatrixImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getOrganicImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlainImages();
                                            cardSlot0View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(0)).getImageName().contains("gold_card")) {
                                        if (!((String) Game_Activity.this.cardDesigns.get(3)).isEmpty()) {
                                            switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                                case "_molten":
                                                    int[] moltenImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMoltenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(moltenImages[0]));
                                                    break;
                                                case "_skyline":
                                                    int[] skylineImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getSkylineImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(skylineImages[0]));
                                                    break;
                                                case "_wooden":
                                                    int[] woodenImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getWoodenImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(woodenImages[0]));
                                                    break;
                                                case "_barcode":
                                                    int[] barcodeImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getBarcodeImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(barcodeImages[0]));
                                                    break;
                                                case "_darkside":
                                                    int[] darksideImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getDarksideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(darksideImages[0]));
                                                    break;
                                                case "_lightside":
                                                    int[] lightsideImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightsideImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightsideImages[0]));
                                                    break;
                                                case "_metal":
                                                    int[] metalImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMetalImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(metalImages[0]));
                                                    break;
                                                case "_plaid":
                                                    int[] plaidImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlaidImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(plaidImages[0]));
                                                    break;
                                                case "_scales":
                                                    int[] scalesImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getScalesImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(scalesImages[0]));
                                                    break;
                                                case "_xmas":
                                                    int[] xmasImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getXmasImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(xmasImages[0]));
                                                    break;
                                                case "_goldenheart":
                                                    int[] goldenheartImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getGoldenheartImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(goldenheartImages[0]));
                                                    break;
                                                case "_lightning":
                                                    int[] lightningImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightningImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(lightningImages[0]));
                                                    break;
                                                case "_matrix":
                                                    int[] matrixImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMatrixImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(matrixImages[0]));
                                                    break;
                                                case "_organic":
                                                    int[] organicImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getOrganicImages();
                                                    cardSlot0View.setImageDrawable(getResources().getDrawable(organicImages[0]));
                                                    break;
                                            }
                                        } else {
                                            int[] plainImages = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlainImages();
                                            cardSlot0View.setImageDrawable(getResources().getDrawable(plainImages[0]));
                                        }
                                    }
                                    // The cycle lists for slot 0 are still null at this point.
                                    // They are built on the first cycling click.
                                    cardSlot0Revealed = true;
                                } else {
                                    // Rotating by 1 moves the last value to the front. The image
                                    // cycle below must do the same to stay matched.
                                    ArrayList values = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getValues();
                                    Collections.rotate(values, 1);
                                    int card = (int) values.get(0);
                                    ((BaseCard) Game_Activity.this.cardSlots.get(0)).setNumber(card);
                                    // A design string that matches no case changes the number but
                                    // keeps the previous image.
                                    if (((BaseCard) Game_Activity.this.cardSlots.get(0)).getImageName().contains("red_blue_card")) {
                                        switch ((String) Game_Activity.this.cardDesigns.get(2)) {
                                            case "_molten":
                                                if (cardSlot0MoltenIds == null) {
                                                    cardSlot0MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMoltenImages();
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
                                                    cardSlot0SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getSkylineImages();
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
                                                    cardSlot0WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getWoodenImages();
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
                                                    cardSlot0BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getBarcodeImages();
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
                                                    cardSlot0DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getDarksideImages();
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
                                                    cardSlot0LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightsideImages();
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
                                                    cardSlot0MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMetalImages();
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
                                                    cardSlot0PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlaidImages();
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
                                                    cardSlot0ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getScalesImages();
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
                                                    cardSlot0XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getXmasImages();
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
                                                    cardSlot0GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getGoldenheartImages();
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
                                                    cardSlot0LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightningImages();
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
                                                    cardSlot0MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMatrixImages();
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
                                                    cardSlot0OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getOrganicImages();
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
                                                    cardSlot0DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlainImages();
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
                                    } else if (((BaseCard) Game_Activity.this.cardSlots.get(0)).getImageName().contains("gold_card")) {
                                        // Gold cards in slot 0 read cardDesigns[3] and share slot
                                        // 0's cycle fields with red and blue cards.
                                        switch ((String) Game_Activity.this.cardDesigns.get(3)) {
                                            case "_molten":
                                                if (cardSlot0MoltenIds == null) {
                                                    cardSlot0MoltenIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMoltenImages();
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
                                                    cardSlot0SkylineIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getSkylineImages();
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
                                                    cardSlot0WoodenIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getWoodenImages();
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
                                                    cardSlot0BarcodeIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getBarcodeImages();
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
                                                    cardSlot0DarksideIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getDarksideImages();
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
                                                    cardSlot0LightsideIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightsideImages();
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
                                                    cardSlot0MetalIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMetalImages();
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
                                                    cardSlot0PlaidIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlaidImages();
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
                                                    cardSlot0ScalesIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getScalesImages();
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
                                                    cardSlot0XmasIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getXmasImages();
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
                                                    cardSlot0GoldenHeartIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getGoldenheartImages();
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
                                                    cardSlot0LightningIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getLightningImages();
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
                                                    cardSlot0MatrixIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getMatrixImages();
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
                                                    cardSlot0OrganicIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getOrganicImages();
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
                                                    cardSlot0DefaultIds = ((BaseCard) Game_Activity.this.cardSlots.get(0)).getPlainImages();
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
}
