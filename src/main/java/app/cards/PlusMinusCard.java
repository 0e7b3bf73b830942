/*
 * Builds a red-blue card that can be played as either -n or +n, for n from 1 to 6, and fills in
 * the inherited values, price, copy limit, colour and drawable ids. The constructor stores both
 * signed values, prices the card from n, passes the colour and the positive n to assignImageName,
 * then picks a pair of drawables for each of fifteen visual styles from a switch on n. In every
 * pair the negative face comes first and the positive face second, in the same order as the
 * entries in values. An n outside 1 to 6 matches no case, so the image arrays keep whatever
 * BaseCard held.
 */
package app.cards;

import com.renrelix.pazaak.card.game.online.R;

import java.util.ArrayList;

public class PlusMinusCard extends BaseCard {

    /**
     * Takes the positive magnitude n; OpponentGenerator passes 1 through 6 with an empty
     * description.
     */
    public PlusMinusCard(int number, String description){

        // A new list for each card, so values lists are never shared between cards.
        this.values = new ArrayList<>();
        // The negative value goes in first and number is set to it, so a card built with 3 has
        // values [-3, 3] and number -3; index 0 of values and of every image array is the minus
        // face.
        this.values.add(number * -1); this.number = number *-1;
        // The positive value takes index 1, matching the p-suffixed drawables at index 1 of each
        // pair.
        this.values.add(number);
        // Priced at 100 per point, twice the red rate: n = 4 gives 400, against 200 for the red
        // -4.
        this.price = number * 100;
        // Uses the inherited redBlueCopyLimit, shared by all red-blue cards, rather than a limit
        // per value.
        this.copyLimit = redBlueCopyLimit;
        this.description = description;
        // Held in a local so that assignImageName and the field receive the same colour; the call
        // gets it as an argument, so it does not need this.color set first.
        CardColor color = CardColor.RED_BLUE;
        // Receives the positive n, even though this.number was just set to -n.
        assignImageName(color, number);
        this.color = color;

        // Switches on the positive n, not on this.number, so the cases are 1 to 6. Resource names
        // follow red_blue_card_<n>_n<n>_<style> for the minus face and
        // red_blue_card_<n>_p<n>_<style> for the plus face, and the plain faces drop the style
        // suffix.
        switch (number){
            // n = 1: values [-1, 1], number -1, price 100, the cheapest red-blue card.
            case 1:
                // Two ids instead of the single id a red card has. Code that indexes these arrays
                // by position in values gets the matching face only while both orders are kept in
                // step.
                plainImages = new int[]{
                        R.drawable.red_blue_card_1_n1,
                        R.drawable.red_blue_card_1_p1
                };
                // Unlike the red cards, the styled drawables here have no 75_percent segment in
                // their names.
                moltenImages = new int[]{
                        R.drawable.red_blue_card_1_n1_molten,
                        R.drawable.red_blue_card_1_p1_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_1_n1_wooden,
                        R.drawable.red_blue_card_1_p1_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_1_n1_scales,
                        R.drawable.red_blue_card_1_p1_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_1_n1_organic,
                        R.drawable.red_blue_card_1_p1_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_1_n1_metal,
                        R.drawable.red_blue_card_1_p1_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_1_n1_lightside,
                        R.drawable.red_blue_card_1_p1_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_1_n1_darkside,
                        R.drawable.red_blue_card_1_p1_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_1_n1_goldenheart,
                        R.drawable.red_blue_card_1_p1_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_1_n1_barcode,
                        R.drawable.red_blue_card_1_p1_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_1_n1_lightning,
                        R.drawable.red_blue_card_1_p1_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_1_n1_matrix,
                        R.drawable.red_blue_card_1_p1_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_1_n1_plaid,
                        R.drawable.red_blue_card_1_p1_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_1_n1_skyline,
                        R.drawable.red_blue_card_1_p1_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_blue_card_1_n1_xmas,
                        R.drawable.red_blue_card_1_p1_xmas
                };
                // Without this break the n = 1 case would fall through and replace every pair with
                // the n = 2 drawables.
                break;
            // n = 2: values [-2, 2], number -2, price 200.
            case 2:
                // The same minus-then-plus order holds for each of the fifteen styles below.
                plainImages = new int[]{
                        R.drawable.red_blue_card_2_n2,
                        R.drawable.red_blue_card_2_p2
                };
                moltenImages = new int[]{
                        R.drawable.red_blue_card_2_n2_molten,
                        R.drawable.red_blue_card_2_p2_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_2_n2_wooden,
                        R.drawable.red_blue_card_2_p2_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_2_n2_scales,
                        R.drawable.red_blue_card_2_p2_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_2_n2_organic,
                        R.drawable.red_blue_card_2_p2_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_2_n2_metal,
                        R.drawable.red_blue_card_2_p2_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_2_n2_lightside,
                        R.drawable.red_blue_card_2_p2_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_2_n2_darkside,
                        R.drawable.red_blue_card_2_p2_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_2_n2_goldenheart,
                        R.drawable.red_blue_card_2_p2_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_2_n2_barcode,
                        R.drawable.red_blue_card_2_p2_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_2_n2_lightning,
                        R.drawable.red_blue_card_2_p2_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_2_n2_matrix,
                        R.drawable.red_blue_card_2_p2_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_2_n2_plaid,
                        R.drawable.red_blue_card_2_p2_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_2_n2_skyline,
                        R.drawable.red_blue_card_2_p2_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_blue_card_2_n2_xmas,
                        R.drawable.red_blue_card_2_p2_xmas
                };
                // Each case ends in a break, so exactly one block of fifteen assignments runs for
                // a given n.
                break;
            // n = 3: values [-3, 3], number -3, price 300.
            case 3:
                plainImages = new int[]{
                        R.drawable.red_blue_card_3_n3,
                        R.drawable.red_blue_card_3_p3
                };
                moltenImages = new int[]{
                        R.drawable.red_blue_card_3_n3_molten,
                        R.drawable.red_blue_card_3_p3_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_3_n3_wooden,
                        R.drawable.red_blue_card_3_p3_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_3_n3_scales,
                        R.drawable.red_blue_card_3_p3_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_3_n3_organic,
                        R.drawable.red_blue_card_3_p3_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_3_n3_metal,
                        R.drawable.red_blue_card_3_p3_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_3_n3_lightside,
                        R.drawable.red_blue_card_3_p3_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_3_n3_darkside,
                        R.drawable.red_blue_card_3_p3_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_3_n3_goldenheart,
                        R.drawable.red_blue_card_3_p3_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_3_n3_barcode,
                        R.drawable.red_blue_card_3_p3_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_3_n3_lightning,
                        R.drawable.red_blue_card_3_p3_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_3_n3_matrix,
                        R.drawable.red_blue_card_3_p3_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_3_n3_plaid,
                        R.drawable.red_blue_card_3_p3_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_3_n3_skyline,
                        R.drawable.red_blue_card_3_p3_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_blue_card_3_n3_xmas,
                        R.drawable.red_blue_card_3_p3_xmas
                };
                break;
            // n = 4: values [-4, 4], number -4, price 400.
            case 4:
                plainImages = new int[]{
                        R.drawable.red_blue_card_4_n4,
                        R.drawable.red_blue_card_4_p4
                };
                moltenImages = new int[]{
                        R.drawable.red_blue_card_4_n4_molten,
                        R.drawable.red_blue_card_4_p4_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_4_n4_wooden,
                        R.drawable.red_blue_card_4_p4_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_4_n4_scales,
                        R.drawable.red_blue_card_4_p4_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_4_n4_organic,
                        R.drawable.red_blue_card_4_p4_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_4_n4_metal,
                        R.drawable.red_blue_card_4_p4_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_4_n4_lightside,
                        R.drawable.red_blue_card_4_p4_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_4_n4_darkside,
                        R.drawable.red_blue_card_4_p4_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_4_n4_goldenheart,
                        R.drawable.red_blue_card_4_p4_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_4_n4_barcode,
                        R.drawable.red_blue_card_4_p4_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_4_n4_lightning,
                        R.drawable.red_blue_card_4_p4_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_4_n4_matrix,
                        R.drawable.red_blue_card_4_p4_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_4_n4_plaid,
                        R.drawable.red_blue_card_4_p4_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_4_n4_skyline,
                        R.drawable.red_blue_card_4_p4_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_blue_card_4_n4_xmas,
                        R.drawable.red_blue_card_4_p4_xmas
                };
                break;
            // n = 5: values [-5, 5], number -5, price 500.
            case 5:
                plainImages = new int[]{
                        R.drawable.red_blue_card_5_n5,
                        R.drawable.red_blue_card_5_p5
                };
                moltenImages = new int[]{
                        R.drawable.red_blue_card_5_n5_molten,
                        R.drawable.red_blue_card_5_p5_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_5_n5_wooden,
                        R.drawable.red_blue_card_5_p5_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_5_n5_scales,
                        R.drawable.red_blue_card_5_p5_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_5_n5_organic,
                        R.drawable.red_blue_card_5_p5_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_5_n5_metal,
                        R.drawable.red_blue_card_5_p5_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_5_n5_lightside,
                        R.drawable.red_blue_card_5_p5_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_5_n5_darkside,
                        R.drawable.red_blue_card_5_p5_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_5_n5_goldenheart,
                        R.drawable.red_blue_card_5_p5_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_5_n5_barcode,
                        R.drawable.red_blue_card_5_p5_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_5_n5_lightning,
                        R.drawable.red_blue_card_5_p5_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_5_n5_matrix,
                        R.drawable.red_blue_card_5_p5_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_5_n5_plaid,
                        R.drawable.red_blue_card_5_p5_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_5_n5_skyline,
                        R.drawable.red_blue_card_5_p5_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_blue_card_5_n5_xmas,
                        R.drawable.red_blue_card_5_p5_xmas
                };
                break;
            // n = 6: values [-6, 6], number -6, price 600, the most expensive card in this
            // document.
            case 6:
                plainImages = new int[]{
                        R.drawable.red_blue_card_6_n6,
                        R.drawable.red_blue_card_6_p6
                };
                moltenImages = new int[]{
                        R.drawable.red_blue_card_6_n6_molten,
                        R.drawable.red_blue_card_6_p6_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_blue_card_6_n6_wooden,
                        R.drawable.red_blue_card_6_p6_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_blue_card_6_n6_scales,
                        R.drawable.red_blue_card_6_p6_scales
                };
                organicImages = new int[]{
                        R.drawable.red_blue_card_6_n6_organic,
                        R.drawable.red_blue_card_6_p6_organic
                };
                metalImages = new int[]{
                        R.drawable.red_blue_card_6_n6_metal,
                        R.drawable.red_blue_card_6_p6_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_blue_card_6_n6_lightside,
                        R.drawable.red_blue_card_6_p6_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_blue_card_6_n6_darkside,
                        R.drawable.red_blue_card_6_p6_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_blue_card_6_n6_goldenheart,
                        R.drawable.red_blue_card_6_p6_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_blue_card_6_n6_barcode,
                        R.drawable.red_blue_card_6_p6_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_blue_card_6_n6_lightning,
                        R.drawable.red_blue_card_6_p6_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_blue_card_6_n6_matrix,
                        R.drawable.red_blue_card_6_p6_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_blue_card_6_n6_plaid,
                        R.drawable.red_blue_card_6_p6_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_blue_card_6_n6_skyline,
                        R.drawable.red_blue_card_6_p6_skyline
                };
                // A style added to one case must be added to every case, as a pair in the same
                // order, or cards of the other values keep whatever BaseCard holds for that style.
                xmasImages = new int[]{
                        R.drawable.red_blue_card_6_n6_xmas,
                        R.drawable.red_blue_card_6_p6_xmas
                };
                // After the last case, 0, negative inputs and anything above 6 leave the switch
                // with the image arrays unset here, although values, number and price have already
                // been derived from that input.
                break;
        }
    }


}
