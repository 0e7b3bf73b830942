/*
 * Builds a red card whose only value is a negative number from -6 to -1, and fills in the
 * inherited price, copy limit, description, colour and the drawable ids used to draw it. The
 * constructor does all the work: it records the value, derives the price from the magnitude,
 * passes the colour and number to assignImageName, then picks one drawable per visual style from a
 * switch on the number. Each style array holds exactly one id, because the card has a single face.
 * A number outside -6 to -1 matches no case, so the image arrays keep whatever BaseCard already
 * held.
 */
package app.cards;

import com.renrelix.pazaak.card.game.online.R;

import java.util.ArrayList;

public class NegativeCard extends BaseCard{

    /**
     * Expects a negative number; the callers in this document pass -1 through -6 with an empty
     * description. The description is stored as given, with no checks.
     */
    public NegativeCard(int number, String description){

        // A new list is made for each card, so no two cards share a values list.
        this.values = new ArrayList<>();
        // A red card has just one entry, the number itself, e.g. [-4] for number -4.
        values.add(number);
        // Here number and the only entry of values hold the same negative value, unlike
        // PlusMinusCard, whose values list holds both signs.
        this.number = number;
        // Negating the number makes the price positive and scales it by 50: number -3 gives -3 *
        // -1 * 50 = 150, and -6 gives 300, so cards of larger magnitude cost more.
        this.price = number * -1 * 50;
        // The limit comes from the inherited redCopyLimit, so every red card gets the same limit
        // whatever its value.
        copyLimit = redCopyLimit;
        this.description = description;
        // The colour is held in a local so that the same value reaches both assignImageName and
        // the field. assignImageName takes it as an argument, so the call does not depend on
        // this.color being set first.
        CardColor color = CardColor.RED;
        assignImageName(color, number);
        this.color = color;

        // Chooses drawables by the exact negative number. The plain face uses the magnitude in its
        // resource name (red_card_6 for -6), and each styled face follows the pattern
        // red_card_<magnitude>_75_percent_<style>.
        switch (number){
            // -6 is the largest magnitude a red card takes here. Like every case, this block sets
            // all fifteen style arrays, from plain through xmas.
            case -6:
                plainImages = new int[]{
                        R.drawable.red_card_6
                };
                // Each styled field is replaced outright by a one-element array, so for a
                // recognised number nothing BaseCard put there survives.
                moltenImages = new int[]{
                        R.drawable.red_card_6_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_6_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_6_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_6_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_6_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_6_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_6_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_6_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_6_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_6_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_6_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_6_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_6_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_6_75_percent_xmas
                };
                // Without this break the -6 case would fall through and overwrite every array with
                // the -5 drawables.
                break;

            // -5 mirrors the -6 block with the 5 resources. A style added to one case must be
            // added to every case, or cards of the other values keep whatever BaseCard holds for
            // that style.
            case -5:
                plainImages = new int[]{
                        R.drawable.red_card_5
                };
                moltenImages = new int[]{
                        R.drawable.red_card_5_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_5_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_5_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_5_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_5_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_5_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_5_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_5_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_5_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_5_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_5_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_5_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_5_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_5_75_percent_xmas
                };
                break;

            // -4 is priced at 4 * 50 = 200 by the formula above.
            case -4:
                plainImages = new int[]{
                        R.drawable.red_card_4
                };
                moltenImages = new int[]{
                        R.drawable.red_card_4_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_4_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_4_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_4_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_4_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_4_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_4_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_4_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_4_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_4_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_4_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_4_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_4_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_4_75_percent_xmas
                };
                break;

            // -3 is priced at 150.
            case -3:
                plainImages = new int[]{
                        R.drawable.red_card_3
                };
                moltenImages = new int[]{
                        R.drawable.red_card_3_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_3_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_3_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_3_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_3_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_3_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_3_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_3_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_3_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_3_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_3_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_3_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_3_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_3_75_percent_xmas
                };
                break;

            // -2 is priced at 100.
            case -2:
                plainImages = new int[]{
                        R.drawable.red_card_2
                };
                moltenImages = new int[]{
                        R.drawable.red_card_2_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_2_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_2_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_2_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_2_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_2_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_2_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_2_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_2_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_2_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_2_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_2_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_2_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_2_75_percent_xmas
                };
                break;

            // -1 has the smallest magnitude and is the cheapest red card, at 50.
            case -1:
                plainImages = new int[]{
                        R.drawable.red_card_1
                };
                moltenImages = new int[]{
                        R.drawable.red_card_1_75_percent_molten
                };
                woodenImages = new int[]{
                        R.drawable.red_card_1_75_percent_wooden
                };
                scalesImages = new int[]{
                        R.drawable.red_card_1_75_percent_scales
                };
                organicImages = new int[]{
                        R.drawable.red_card_1_75_percent_organic
                };
                metalImages = new int[]{
                        R.drawable.red_card_1_75_percent_metal
                };
                lightsideImages = new int[]{
                        R.drawable.red_card_1_75_percent_lightside
                };
                darksideImages = new int[]{
                        R.drawable.red_card_1_75_percent_darkside
                };
                goldenheartImages = new int[]{
                        R.drawable.red_card_1_75_percent_goldenheart
                };
                barcodeImages = new int[]{
                        R.drawable.red_card_1_75_percent_barcode
                };
                lightningImages = new int[]{
                        R.drawable.red_card_1_75_percent_lightning
                };
                matrixImages = new int[]{
                        R.drawable.red_card_1_75_percent_matrix
                };
                plaidImages = new int[]{
                        R.drawable.red_card_1_75_percent_plaid
                };
                skylineImages = new int[]{
                        R.drawable.red_card_1_75_percent_skyline
                };
                xmasImages = new int[]{
                        R.drawable.red_card_1_75_percent_xmas
                };
                // Last case. A value of 0, any positive number or anything below -6 leaves the
                // switch with no drawables assigned here.
                break;
        }

    }


}
