/*
 * Builds the one-copy cards whose constructor argument selects a variant from 1 to 5. The variant
 * decides both the playable values and the image sets, while price and image name come straight
 * from the argument. Variants 1 and 5 can be played as several values. Their image arrays hold one
 * id per value, in the same order as values, so position i in values and in any image array
 * describe the same choice. Variants 2 to 4 hold the single value 0 and one image each. In every
 * handled variant, number is set to the first entry of values.
 */
package app.cards;

import com.renrelix.pazaak.card.game.online.R;

import java.util.ArrayList;

/**
 * Card whose argument selects a variant rather than the played number. Its price is 1000
 * times the argument, so variant 5 is worth 5000. Only one copy is allowed.
 */
public class GoldCard extends BaseCard {
	
	/**
	 * There is no range check. Variant 6 gives an empty values list, number 0 and null image
	 * arrays, yet still a price of 6000 and the name gold_card_6. Variant 0 gets the same
	 * treatment with price 0.
	 */
	public GoldCard(int variant, String description) {
	    values = new ArrayList();
		// Worked example: variant 1 costs 1000 and variant 4 costs 4000. The price ignores which
		// values the card can be played as.
		this.price = goldPriceFactor * variant;
		// The limit is written inline, so getCopyLimit returns 1 for every variant, handled or
		// not.
		copyLimit = 1;
		this.description = description;
		CardColor color = CardColor.GOLD;
        // Named from the variant, not from the played value, so variant 1 gives gold_card_1 even
        // though number becomes -1.
        assignImageName(color, variant);
		this.color = color;

		switch (variant) {
            // Four values in the order -1, -2, 1, 2. Every image array below lists its n1, n2, p1,
            // p2 ids in that same order, so getValueAt(i) and the i-th image id match.
            case 1:
                values.add(-1);
                values.add(-2);
                values.add(1);
                values.add(2);
                // The first listed value, -1, becomes number, which is what getNumber reports
                // until setNumber changes it.
                this.number = -1;
                // Plain ids carry no style suffix. Each styled array keeps the same four-position
                // order, with only the suffix changing.
                plainImages = new int[] {R.drawable.gold_card_1_n1, R.drawable.gold_card_1_n2, R.drawable.gold_card_1_p1, R.drawable.gold_card_1_p2};
                moltenImages = new int[] {R.drawable.gold_card_1_n1_molten, R.drawable.gold_card_1_n2_molten, R.drawable.gold_card_1_p1_molten, R.drawable.gold_card_1_p2_molten};
                woodenImages = new int[] {R.drawable.gold_card_1_n1_wooden, R.drawable.gold_card_1_n2_wooden, R.drawable.gold_card_1_p1_wooden, R.drawable.gold_card_1_p2_wooden};
                scalesImages = new int[] {R.drawable.gold_card_1_n1_scales, R.drawable.gold_card_1_n2_scales, R.drawable.gold_card_1_p1_scales, R.drawable.gold_card_1_p2_scales};
                organicImages = new int[] {R.drawable.gold_card_1_n1_organic, R.drawable.gold_card_1_n2_organic, R.drawable.gold_card_1_p1_organic, R.drawable.gold_card_1_p2_organic};
                metalImages = new int[] {R.drawable.gold_card_1_n1_metal, R.drawable.gold_card_1_n2_metal, R.drawable.gold_card_1_p1_metal, R.drawable.gold_card_1_p2_metal};
                lightsideImages = new int[] {R.drawable.gold_card_1_n1_lightside, R.drawable.gold_card_1_n2_lightside, R.drawable.gold_card_1_p1_lightside, R.drawable.gold_card_1_p2_lightside};
                darksideImages = new int[] {R.drawable.gold_card_1_n1_darkside, R.drawable.gold_card_1_n2_darkside, R.drawable.gold_card_1_p1_darkside, R.drawable.gold_card_1_p2_darkside};
                goldenheartImages = new int[] {R.drawable.gold_card_1_n1_goldenheart, R.drawable.gold_card_1_n2_goldenheart, R.drawable.gold_card_1_p1_goldenheart, R.drawable.gold_card_1_p2_goldenheart};
                barcodeImages = new int[] {R.drawable.gold_card_1_n1_barcode, R.drawable.gold_card_1_n2_barcode, R.drawable.gold_card_1_p1_barcode, R.drawable.gold_card_1_p2_barcode};
                lightningImages = new int[] {R.drawable.gold_card_1_n1_lightning, R.drawable.gold_card_1_n2_lightning, R.drawable.gold_card_1_p1_lightning, R.drawable.gold_card_1_p2_lightning};
                matrixImages = new int[] {R.drawable.gold_card_1_n1_matrix, R.drawable.gold_card_1_n2_matrix, R.drawable.gold_card_1_p1_matrix, R.drawable.gold_card_1_p2_matrix};
                plaidImages = new int[] {R.drawable.gold_card_1_n1_plaid, R.drawable.gold_card_1_n2_plaid, R.drawable.gold_card_1_p1_plaid, R.drawable.gold_card_1_p2_plaid};
                skylineImages = new int[] {R.drawable.gold_card_1_n1_skyline, R.drawable.gold_card_1_n2_skyline, R.drawable.gold_card_1_p1_skyline, R.drawable.gold_card_1_p2_skyline};
                xmasImages = new int[] {R.drawable.gold_card_1_n1_xmas, R.drawable.gold_card_1_n2_xmas, R.drawable.gold_card_1_p1_xmas, R.drawable.gold_card_1_p2_xmas};
                // Ends variant 1 so its four-entry values list is not extended by the entries of
                // variant 2.
                break;
            // Variants 2, 3 and 4 are all played as 0 and differ only in their image sets.
            case 2:
                values.add(0);
                // With only 0 in values, number matches the sole entry.
                this.number = 0;
                // These variants have only 75_percent images, one id per array, so index 0 pairs
                // with the single value.
                plainImages = new int[] {R.drawable.gold_card_2_75_percent};
                moltenImages = new int[] {R.drawable.gold_card_2_75_percent_molten};
                woodenImages = new int[] {R.drawable.gold_card_2_75_percent_wooden};
                scalesImages = new int[] {R.drawable.gold_card_2_75_percent_scales};
                organicImages = new int[] {R.drawable.gold_card_2_75_percent_organic};
                metalImages = new int[] {R.drawable.gold_card_2_75_percent_metal};
                lightsideImages = new int[] {R.drawable.gold_card_2_75_percent_lightside};
                darksideImages = new int[] {R.drawable.gold_card_2_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.gold_card_2_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.gold_card_2_75_percent_barcode};
                lightningImages = new int[] {R.drawable.gold_card_2_75_percent_lightning};
                matrixImages = new int[] {R.drawable.gold_card_2_75_percent_matrix};
                plaidImages = new int[] {R.drawable.gold_card_2_75_percent_plaid};
                skylineImages = new int[] {R.drawable.gold_card_2_75_percent_skyline};
                xmasImages = new int[] {R.drawable.gold_card_2_75_percent_xmas};
                break;
            // Variant 3 follows the same single-value pattern as variant 2, with its own ids.
            case 3:
                values.add(0);
                this.number = 0;
                plainImages = new int[] {R.drawable.gold_card_3_75_percent};
                moltenImages = new int[] {R.drawable.gold_card_3_75_percent_molten};
                woodenImages = new int[] {R.drawable.gold_card_3_75_percent_wooden};
                scalesImages = new int[] {R.drawable.gold_card_3_75_percent_scales};
                organicImages = new int[] {R.drawable.gold_card_3_75_percent_organic};
                metalImages = new int[] {R.drawable.gold_card_3_75_percent_metal};
                lightsideImages = new int[] {R.drawable.gold_card_3_75_percent_lightside};
                darksideImages = new int[] {R.drawable.gold_card_3_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.gold_card_3_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.gold_card_3_75_percent_barcode};
                lightningImages = new int[] {R.drawable.gold_card_3_75_percent_lightning};
                matrixImages = new int[] {R.drawable.gold_card_3_75_percent_matrix};
                plaidImages = new int[] {R.drawable.gold_card_3_75_percent_plaid};
                skylineImages = new int[] {R.drawable.gold_card_3_75_percent_skyline};
                xmasImages = new int[] {R.drawable.gold_card_3_75_percent_xmas};
                break;
            // Variant 4 follows the same single-value pattern as variant 2, with its own ids.
            case 4:
                values.add(0);
                this.number = 0;
                plainImages = new int[] {R.drawable.gold_card_4_75_percent};
                moltenImages = new int[] {R.drawable.gold_card_4_75_percent_molten};
                woodenImages = new int[] {R.drawable.gold_card_4_75_percent_wooden};
                scalesImages = new int[] {R.drawable.gold_card_4_75_percent_scales};
                organicImages = new int[] {R.drawable.gold_card_4_75_percent_organic};
                metalImages = new int[] {R.drawable.gold_card_4_75_percent_metal};
                lightsideImages = new int[] {R.drawable.gold_card_4_75_percent_lightside};
                darksideImages = new int[] {R.drawable.gold_card_4_75_percent_darkside};
                goldenheartImages = new int[] {R.drawable.gold_card_4_75_percent_goldenheart};
                barcodeImages = new int[] {R.drawable.gold_card_4_75_percent_barcode};
                lightningImages = new int[] {R.drawable.gold_card_4_75_percent_lightning};
                matrixImages = new int[] {R.drawable.gold_card_4_75_percent_matrix};
                plaidImages = new int[] {R.drawable.gold_card_4_75_percent_plaid};
                skylineImages = new int[] {R.drawable.gold_card_4_75_percent_skyline};
                xmasImages = new int[] {R.drawable.gold_card_4_75_percent_xmas};
                break;
            // Two values, -1 then 1. They are matched by the n1 then p1 ids at indices 0 and 1 of
            // every image array below.
            case 5:
                values.add(-1);
                values.add(1);
                // number takes the first listed value, -1, as in variant 1.
                this.number = -1;
                plainImages = new int[] {R.drawable.gold_card_5_n1, R.drawable.gold_card_5_p1};
                moltenImages = new int[] {R.drawable.gold_card_5_n1_molten, R.drawable.gold_card_5_p1_molten};
                woodenImages = new int[] {R.drawable.gold_card_5_n1_wooden, R.drawable.gold_card_5_p1_wooden};
                scalesImages = new int[] {R.drawable.gold_card_5_n1_scales, R.drawable.gold_card_5_p1_scales};
                organicImages = new int[] {R.drawable.gold_card_5_n1_organic, R.drawable.gold_card_5_p1_organic};
                metalImages = new int[] {R.drawable.gold_card_5_n1_metal, R.drawable.gold_card_5_p1_metal};
                lightsideImages = new int[] {R.drawable.gold_card_5_n1_lightside, R.drawable.gold_card_5_p1_lightside};
                darksideImages = new int[] {R.drawable.gold_card_5_n1_darkside, R.drawable.gold_card_5_p1_darkside};
                goldenheartImages = new int[] {R.drawable.gold_card_5_n1_goldenheart, R.drawable.gold_card_5_p1_goldenheart};
                barcodeImages = new int[] {R.drawable.gold_card_5_n1_barcode, R.drawable.gold_card_5_p1_barcode};
                lightningImages = new int[] {R.drawable.gold_card_5_n1_lightning, R.drawable.gold_card_5_p1_lightning};
                matrixImages = new int[] {R.drawable.gold_card_5_n1_matrix, R.drawable.gold_card_5_p1_matrix};
                plaidImages = new int[] {R.drawable.gold_card_5_n1_plaid, R.drawable.gold_card_5_p1_plaid};
                skylineImages = new int[] {R.drawable.gold_card_5_n1_skyline, R.drawable.gold_card_5_p1_skyline};
                xmasImages = new int[] {R.drawable.gold_card_5_n1_xmas, R.drawable.gold_card_5_p1_xmas};
                // With no default case, a variant outside 1 to 5 skips all of this and keeps an
                // empty values list.
                break;
		}
	}
}
