package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.g.b.b.h.p.i.f_2;
import game.pazaak.card.model.deck.types.BlueCard;
import game.pazaak.card.model.deck.types.Card;
import game.pazaak.card.model.deck.types.GoldCard;
import game.pazaak.card.model.deck.types.GreenCard;
import game.pazaak.card.model.deck.types.MinusCard;
import game.pazaak.card.model.deck.types.RedBlueCard;
import java.util.ArrayList;

public class Multiplayer_Test_Activity extends h {

    public int opponentScore;
    public int[] cardImageIds;
    public TextView opponentScoreView;

    public int currentTurn;
    public int opponentSetScore2 = 0;

    public int[] emptySlotIds;

    public TextView statusText;

    public f_2 pendingRequest;

    public Button actionButton;

    public boolean hasRequestedRematch = false;

    public String drawableName = "";

    public long lastActionTime = 0L;

    public ArrayList <Card> opponentCardArray;

    public int moveCount = 0;

    public ArrayList<String> selectedCardDesigns;

    /**
     * Rebuilds the opponent's hand from a message: pairs of a type byte and a value byte, read
     * from offset 1. It resets moveCount and the list, so each call reflects only this message.
     * The hand is then redrawn, the score summed and the turn counter advanced.
     */
    public void parseCards (byte[]cards){
        moveCount = 0;
        opponentCardArray.clear();
        // Slot index for setCardImage. It advances once per pair, even for an unrecognised type
        // byte, so slots stay aligned with positions in the message.
        int index = 0;
        // Each card is a type byte followed by a value byte, starting at index 1
        for (int i = 1; i + 1 < cards.length && index < cardImageIds.length; i+=2) {
            // A type byte with no case adds no card but still uses a slot index.
            switch (cards[i]){

                case 103:
                    // The value byte is read as a character and appended to a name. A character
                    // with no case adds nothing. The "_0" case yields a value of 10, not 0.
                    switch ("green_card_"+(char)cards[i+1]) {
                        case "green_card_0":
                            opponentCardArray.add(new GreenCard(10));
                            break;
                        case "green_card_1":
                            opponentCardArray.add(new GreenCard(1));

                            break;
                        case "green_card_2":
                            opponentCardArray.add(new GreenCard(2));

                            break;
                        case "green_card_3":
                            opponentCardArray.add(new GreenCard(3));

                            break;
                        case "green_card_4":
                            opponentCardArray.add(new GreenCard(4));

                            break;
                        case "green_card_5":
                            opponentCardArray.add(new GreenCard(5));

                            break;
                        case "green_card_6":
                            opponentCardArray.add(new GreenCard(6));

                            break;
                        case "green_card_7":
                            opponentCardArray.add(new GreenCard(7));

                            break;
                        case "green_card_8":
                            opponentCardArray.add(new GreenCard(8));

                            break;
                        case "green_card_9":
                            opponentCardArray.add(new GreenCard(9));

                            break;
                    }
                    // Green cards do not increment moveCount and are not drawn here, unlike every
                    // other type.
                    break;
                case 98:
                    String card;
                    // The composed name is passed to setCardImage even when no case matched and no
                    // card was added.
                    switch (card = "blue_card_"+(char)cards[i+1]) {
                        case "blue_card_1":
                            opponentCardArray.add(new BlueCard(1,getString(R.string.card_description_blue,1)));

                            break;
                        case "blue_card_2":
                            opponentCardArray.add(new BlueCard(2,getString(R.string.card_description_blue,2)));

                            break;
                        case "blue_card_3":
                            opponentCardArray.add(new BlueCard(3,getString(R.string.card_description_blue,3)));

                            break;
                        case "blue_card_4":
                            opponentCardArray.add(new BlueCard(4,getString(R.string.card_description_blue,4)));

                            break;
                        case "blue_card_5":
                            opponentCardArray.add(new BlueCard(5,getString(R.string.card_description_blue,5)));

                            break;
                        case "blue_card_6":
                            opponentCardArray.add(new BlueCard(6,getString(R.string.card_description_blue,6)));

                            break;
                    }
                    moveCount++;
                    setCardImage("blue",getPlayerNameAt(0), card, index, cards[i+1]);

                    break;
                case 114:
                    String card2;
                    switch (card2 = "red_card_"+(char)cards[i+1]) {
                        case "red_card_1":
                            opponentCardArray.add(new MinusCard(-1,getString(R.string.card_description_red,1)));

                            break;
                        case "red_card_2":
                            opponentCardArray.add(new MinusCard(-2,getString(R.string.card_description_red,2)));

                            break;
                        case "red_card_3":
                            opponentCardArray.add(new MinusCard(-3,getString(R.string.card_description_red,3)));

                            break;
                        case "red_card_4":
                            opponentCardArray.add(new MinusCard(-4,getString(R.string.card_description_red,4)));

                            break;
                        case "red_card_5":
                            opponentCardArray.add(new MinusCard(-5,getString(R.string.card_description_red,5)));

                            break;
                        case "red_card_6":
                            opponentCardArray.add(new MinusCard(-6,getString(R.string.card_description_red,6)));

                            break;
                    }
                    moveCount++;
                    setCardImage ("red", getPlayerNameAt(1), card2, index, cards[i+1]);



                    break;
                case 112:
                    // Starts as the _3 name because the two value-3 cases below never set it.
                    String card3 = "red_blue_card_3";
                    RedBlueCard redBlueCard;
                    int cardValue;
                    // 49 through 54 give +1 to +6, and 59 through 64 give -1 to -6. The same card
                    // object is built for both signs; only .value differs. Any other byte falls to
                    // -6.
                    switch (cards[i+1]) {
                        case 49:
                            redBlueCard = new RedBlueCard(1, getString(R.string.card_description_red_blue,1));
                            redBlueCard.value = 1;
                            cardValue = 1;
                            card3 = "red_blue_card_1";
                            break;
                        case 50:
                            redBlueCard = new RedBlueCard(2,getString(R.string.card_description_red_blue,2));
                            redBlueCard.value = 2;
                            cardValue = 2;
                            card3 = "red_blue_card_2";
                            break;
                        case 51:
                            redBlueCard = new RedBlueCard(3,getString(R.string.card_description_red_blue,3));
                            redBlueCard.value = 3;
                            cardValue = 3;
                            break;
                        case 52:
                            redBlueCard = new RedBlueCard(4,getString(R.string.card_description_red_blue,4));
                            redBlueCard.value = 4;
                            card3 = "red_blue_card_4";
                            cardValue = 4;
                            break;
                        case 53:
                            redBlueCard = new RedBlueCard(5,getString(R.string.card_description_red_blue,5));
                            redBlueCard.value = 5;
                            card3 = "red_blue_card_5";
                            cardValue = 5;
                            break;
                        case 54:
                            redBlueCard = new RedBlueCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.value = 6;
                            cardValue = 6;
                            card3 = "red_blue_card_6";
                            break;
                        case 59:
                            redBlueCard = new RedBlueCard(1, getString(R.string.card_description_red_blue,1));
                            cardValue = -1;
                            redBlueCard.value = -1;
                            card3 = "red_blue_card_1";
                            break;
                        case 60:
                            redBlueCard = new RedBlueCard(2,getString(R.string.card_description_red_blue,2));
                            cardValue = -2;
                            redBlueCard.value = -2;
                            card3 = "red_blue_card_2";
                            break;
                        case 61:
                            redBlueCard = new RedBlueCard(3,getString(R.string.card_description_red_blue,3));
                            cardValue = -3;
                            redBlueCard.value = -3;
                            break;
                        case 62:
                            redBlueCard = new RedBlueCard(4,getString(R.string.card_description_red_blue,4));
                            cardValue = -4;
                            redBlueCard.value = -4;
                            card3 = "red_blue_card_4";
                            break;
                        case 63:
                            redBlueCard = new RedBlueCard(5,getString(R.string.card_description_red_blue,5));
                            cardValue = -5;
                            redBlueCard.value = -5;
                            card3 = "red_blue_card_5";
                            break;
                        case 64:
                            redBlueCard = new RedBlueCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.value = -6;
                            card3 = "red_blue_card_6";
                            cardValue = -6;
                            break;
                        default:
                            redBlueCard = new RedBlueCard(6,getString(R.string.card_description_red_blue,6));
                            redBlueCard.value = -6;
                            card3 = "red_blue_card_6";
                            cardValue = -6;
                            break;
                    }
                    opponentCardArray.add(redBlueCard);
                    moveCount++;
                    // cardValue is narrowed to a byte, which holds -6..6 without loss.
                    setCardImage ("red_blue", getPlayerNameAt(2), card3, index, (byte) cardValue);



                    break;
                case 111:

                    String card5 = "gold_card_5";

                    // Above 100 the byte carries value + 100. For example, 103 gives a value of 3.
                    // This branch adds a GoldCard(2) and draws nothing here; it is drawn in the
                    // pass below.
                    if(cards[i+1]>100){
                        // Values above 100 carry the card's value offset by 100
                        int sign = cards[i + 1] - 100;
                        GoldCard goldCard = new GoldCard(2, getString(R.string.card_description_gold_2));
                        goldCard.value = sign;
                        opponentCardArray.add(goldCard);
                        getPlayerNameAt(3);


                    }else {
                        // Starts as the raw byte. Only the default case keeps it, so there the raw
                        // byte, not a signed value, reaches setCardImage.
                        byte sign = cards[i+1];
                        switch (cards[i + 1]) {
                            case 59:
                                GoldCard goldCard1 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard1.value = -1;
                                opponentCardArray.add(goldCard1);
                                card5 = "gold_card_1";
                                sign = -1;

                                break;
                            case 49:
                                GoldCard goldCard2 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard2.value = 1;
                                opponentCardArray.add(goldCard2);
                                card5 = "gold_card_1";
                                sign = 1;

                                break;
                            case 50:
                                GoldCard goldCard3 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard3.value = 2;
                                opponentCardArray.add(goldCard3);
                                card5 = "gold_card_1";
                                sign = 2;

                                break;
                            case 60:
                                GoldCard goldCard4 = new GoldCard(1, getString(R.string.card_description_gold_1));
                                goldCard4.value = -2;
                                opponentCardArray.add(goldCard4);
                                card5 = "gold_card_1";
                                sign = -2;

                                break;
                            case 89:
                                GoldCard goldCard5 = new GoldCard(5, getString(R.string.card_description_gold_5));
                                goldCard5.value = -1;
                                opponentCardArray.add(goldCard5);
                                // The two GoldCard(5) cases set hasRequestedRematch as well as
                                // adding the card. The default case does not.
                                hasRequestedRematch = true;
                                sign = -1;

                                break;
                            case 79:
                                GoldCard goldCard6 = new GoldCard(5, getString(R.string.card_description_gold_5));
                                goldCard6.value = 1;
                                opponentCardArray.add(goldCard6);
                                hasRequestedRematch = true;
                                sign = 1;

                                break;
                            default:
                                // The default case names the image after the value character but
                                // always adds a GoldCard(5) with value left as constructed.
                                card5 = "gold_card_" + (char) cards[i + 1];
                                opponentCardArray.add(new GoldCard(5, getString(R.string.card_description_gold_5)));
                                break;

                        }

                        setCardImage ("gold", getPlayerNameAt(3), card5, index, sign);
                    }
                    moveCount++;

                    break;
            }
            index++;
        }

        int cardSum = 0;
        // Second pass: redraws every parsed card and totals the hand. Every index here is below
        // cardImageIds.length, because parsing adds at most one card per slot and stops at that
        // length.
        for (int i = 0; i <opponentCardArray.size() ; i++) {
            if (opponentCardArray.get(i) instanceof RedBlueCard){
                if (opponentCardArray.get(i).value == -1) {
                    // drawableName is a field. A value with no matching branch leaves the name
                    // from the previous card, or from an earlier call, in place.
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n1";
                }else if (opponentCardArray.get(i).value == 1){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p1";
                }else if (opponentCardArray.get(i).value == -2){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n2";
                }else if (opponentCardArray.get(i).value == 2){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p2";
                }else if (opponentCardArray.get(i).value == -3){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n3";
                }else if (opponentCardArray.get(i).value == 3){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p3";
                }else if (opponentCardArray.get(i).value == -4){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n4";
                }else if (opponentCardArray.get(i).value == 4){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p4";
                }else if (opponentCardArray.get(i).value == -5){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n5";
                }else if (opponentCardArray.get(i).value == 5){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p5";
                }else if (opponentCardArray.get(i).value == -6){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n6";
                }else if (opponentCardArray.get(i).value == 6){
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p6";
                }
                // getIdentifier returns 0 when no drawable has that name.
                int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());


                ImageView imageView = (ImageView) findViewById(cardImageIds[i]);
                imageView.setImageResource(imageResource);

                setCardImage ("red_blue", getPlayerNameAt(2), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);
            }else {
                // Gold cards are told apart by .name rather than by type. gold_card_1 has ±1 and
                // ±2 images, and gold_card_5 has only ±1. Any other gold name uses the plain
                // _75_percent image below.
                if (opponentCardArray.get(i).name.equals("gold_card_1")) {
                    switch (opponentCardArray.get(i).value) {
                        case 1:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p1";
                            break;
                        case 2:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p2";
                            break;
                        case -1:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n1";

                            break;
                        case -2:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n2";

                            break;
                    }
                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());

                    ImageView imageView = (ImageView) findViewById(cardImageIds[i]);
                    imageView.setImageResource(imageResource);

                    setCardImage ("gold", getPlayerNameAt(3), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);
                }else if (opponentCardArray.get(i).name.equals("gold_card_5")){
                    switch (opponentCardArray.get(i).value) {
                        case 1:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_p1";
                            break;

                        case -1:
                            drawableName = "@drawable/" + opponentCardArray.get(i).name + "_n1";

                            break;

                    }
                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
                    ImageView imageView = (ImageView) findViewById(cardImageIds[i]);
                    imageView.setImageResource(imageResource);

                    setCardImage ("gold", getPlayerNameAt(3), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);

                } else {

                    // Card types other than red_blue, gold_card_1 and gold_card_5 share one image
                    // per name, whatever the sign.
                    drawableName = "@drawable/" + opponentCardArray.get(i).name + "_75_percent";

                    int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
                    // Retrieve the ImageView and set the new drawable
                    ImageView imageView = (ImageView) findViewById(cardImageIds[i]);
                    imageView.setImageResource(imageResource);

                    // Green cards match none of these checks, so they get the image but no
                    // setCardImage call.
                    if (opponentCardArray.get(i) instanceof BlueCard) {
                        setCardImage ("blue", getPlayerNameAt(0), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);
                    }else if (opponentCardArray.get(i) instanceof MinusCard) {

                        setCardImage ("red", getPlayerNameAt(1), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);
                    }else if (opponentCardArray.get(i) instanceof GoldCard) {
                        setCardImage ("gold", getPlayerNameAt(3), opponentCardArray.get(i).name, i, opponentCardArray.get(i).value);
                    }
                }

            }
            // Running total. opponentSetScore2 ends as the sum of all card values. An empty hand
            // gives 0.
            cardSum += opponentCardArray.get(i).value;
            opponentSetScore2 = cardSum;
        }
        opponentScoreView.setText(Integer.toString(opponentSetScore2));


        // Counts non-green cards. opponentScore holds the count seen on earlier calls, so the
        // difference is the number of newly played cards. For example, with 3 non-green cards now
        // and opponentScore at 1, the difference is 2 and opponentScore becomes 3.
        int opponentTurnsInRound = 0;

        for (int i = 0; i <opponentCardArray.size(); i++) {
            if (!(opponentCardArray.get(i) instanceof GreenCard)){
                opponentTurnsInRound++;
            }
        }

        opponentTurnsInRound = opponentTurnsInRound - opponentScore;
        // Updated before the clamp, so opponentScore records every new card even though the turn
        // advances by at most one.
        opponentScore += opponentTurnsInRound;


        // Caps the turn advance at one per message. A smaller hand than last time gives a negative
        // difference, which lowers currentTurn.
        if(opponentTurnsInRound>1) {
            opponentTurnsInRound = 1;
        }

        currentTurn+=opponentTurnsInRound;

        // Marks the first currentTurn slots as empty, capped at the array length so the index
        // stays in bounds.
        for (int i=0;i<Math.min(currentTurn, emptySlotIds.length);i++) {
            ImageView imageView = (ImageView) findViewById(emptySlotIds[i]);
            imageView.setImageResource(R.drawable.card_slot_empty_25b);
        }
    }
}
