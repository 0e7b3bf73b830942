/*
 * Builds a card that plays as exactly one value, the constructor argument, and picks its drawable
 * ids by that value. The constructor fills values with that single number and sets price from the
 * blue factor. It takes the copy limit shared with the red-blue kind, then sets the image name and
 * color. Last, a switch on the value points every image array at a one-element array for that
 * number, so readers of any image array find the single id at index 0.
 */
package app.cards;

import com.renrelix.pazaak.card.game.online.R;

import java.util.ArrayList;

/**
 * Card with one fixed positive number. Its price is 15 times the number, so a 4 is worth 60.
 */
public class BlueCard extends BaseCard {
	
	/**
	 * There is no range check. A value of -2 still yields values [-2], price -30 and image name
	 * blue_card_2, while the switch below leaves all fifteen image arrays null.
	 */
	public BlueCard(int value, String description) {
	    values = new ArrayList();
	    this.number = value;
	    this.description = description;
		// values holds exactly one entry, so getValueAt(0) is the only index that does not throw.
		values.add(number);
		// Price grows linearly with the number: 15 × 1 = 15 for the lowest card with images, and
		// 15 × 6 = 90 for the highest.
		this.price = bluePriceFactor * number;
		// Takes the red-blue limit of 4, because the base class has no separate blue copy limit.
		copyLimit = redBlueCopyLimit;
		// The local is passed to assignImageName before the field is set. assignImageName reads
		// its argument, not the field, so this order is harmless.
		CardColor color = CardColor.BLUE;
        assignImageName(color, number);
		this.color = color;

        // Only 1 to 6 set images. Any other value leaves every image array null, while number,
        // price and values are still set.
        switch (value) {
            // The plain image uses the bare name, which matches imageName. Every styled image uses
            // the 75_percent form of that name with the style appended.
            case 1:
                plainImages = new int[] {R.drawable.blue_card_1};
                moltenImages = new int[] {R.drawable.blue_card_1_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_1_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_1_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_1_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_1_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_1_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_1_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_1_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_1_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_1_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_1_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_1_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_1_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_1_75_percent_xmas};
                // Without this break, case 1 would fall through and overwrite every array with the
                // ids for the 2 card.
                break;
            // Same layout as case 1, with ids for the 2 card. Each case below repeats the pattern
            // with only the digit changed.
            case 2:
                plainImages = new int[] {R.drawable.blue_card_2};
                moltenImages = new int[] {R.drawable.blue_card_2_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_2_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_2_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_2_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_2_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_2_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_2_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_2_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_2_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_2_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_2_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_2_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_2_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_2_75_percent_xmas};
                // Each break keeps one value from picking up the arrays of the next higher value.
                break;
            // Ids for the 3 card, laid out like case 1.
            case 3:
                plainImages = new int[] {R.drawable.blue_card_3};
                moltenImages = new int[] {R.drawable.blue_card_3_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_3_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_3_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_3_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_3_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_3_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_3_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_3_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_3_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_3_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_3_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_3_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_3_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_3_75_percent_xmas};
                break;
            // Ids for the 4 card, laid out like case 1.
            case 4:
                plainImages = new int[] {R.drawable.blue_card_4};
                moltenImages = new int[] {R.drawable.blue_card_4_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_4_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_4_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_4_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_4_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_4_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_4_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_4_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_4_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_4_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_4_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_4_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_4_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_4_75_percent_xmas};
                break;
            // Ids for the 5 card, laid out like case 1.
            case 5:
                plainImages = new int[] {R.drawable.blue_card_5};
                moltenImages = new int[] {R.drawable.blue_card_5_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_5_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_5_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_5_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_5_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_5_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_5_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_5_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_5_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_5_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_5_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_5_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_5_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_5_75_percent_xmas};
                break;
            // Ids for the 6 card, the highest value the switch handles. Anything above it falls
            // through with no match.
            case 6:
                plainImages = new int[] {R.drawable.blue_card_6};
                moltenImages = new int[] {R.drawable.blue_card_6_75_percent_molten};
                woodenImages = new int[] {R.drawable.blue_card_6_75_percent_wooden};
                scalesImages = new int[] {R.drawable.blue_card_6_75_percent_scales};
                organicImages = new int[] {R.drawable.blue_card_6_75_percent_organic};
                metalImages = new int[] {R.drawable.blue_card_6_75_percent_metal};
                lightsideImages = new int[] {R.drawable.blue_card_6_75_percent_lightside};
                darksideImages = new int[] {R.drawable.blue_card_6_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.blue_card_6_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.blue_card_6_75_percent_barcode};
                lightningImages = new int[] {R.drawable.blue_card_6_75_percent_lightning};
                matrixImages = new int[] {R.drawable.blue_card_6_75_percent_matrix};
                plaidImages = new int[] {R.drawable.blue_card_6_75_percent_plaid};
                skylineImages = new int[] {R.drawable.blue_card_6_75_percent_skyline};
                xmasImages = new int[] {R.drawable.blue_card_6_75_percent_xmas};
                // With no default case, an unmatched value simply leaves the arrays as declared,
                // that is null.
                break;
        }

		// Recomputes the same name as the earlier call, since neither color nor number has changed
		// in between.
		assignImageName(color, number);
	}
}
