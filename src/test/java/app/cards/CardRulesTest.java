/*
 * Checks that each card family builds its number, values, price, copy limit, colour and image name
 * from its constructor argument, and that each skin's image array follows the order of getValues.
 * assertCard compares all six properties in one call, and the second test reads the drawable ids
 * for each skin from the card getters.
 */
package app.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renrelix.pazaak.card.game.online.R;

import java.util.Arrays;

import org.junit.Test;

public class CardRulesTest {

    /**
     * values is turned into a List to compare with getValues; null stands for a card with no
     * values list, as the green card has.
     */
    private static void assertCard(BaseCard card, int number, Object[] values, int price, int copyLimit,
                                   CardColor color, String imageName) {
        assertEquals(number, card.getNumber());
        assertEquals(values == null ? null : Arrays.asList(values), card.getValues());
        assertEquals(price, card.getPrice());
        assertEquals(copyLimit, card.getCopyLimit());
        assertEquals(color, card.getColor());
        assertEquals(imageName, card.getImageName());
    }

    @Test
    public void eachFamilyHasItsNumbersValuesPriceAndCopyLimit() {
        assertCard(new BlueCard(4, "d"), 4, new Object[] {4}, 60, 4, CardColor.BLUE, "blue_card_4");
        assertCard(new NegativeCard(-3, "d"), -3, new Object[] {-3}, 150, 4, CardColor.RED, "red_card_3");
        // A plus-minus card starts on its negative side: PlusMinusCard(3) has number -3 and values
        // {-3, 3}.
        assertCard(new PlusMinusCard(3, "d"), -3, new Object[] {-3, 3}, 300, 4, CardColor.RED_BLUE, "red_blue_card_3");
        // Gold 1 offers four values, with the negatives first, and starts on -1; gold 3 has the
        // single value 0.
        assertCard(new GoldCard(1, "d"), -1, new Object[] {-1, -2, 1, 2}, 1000, 1, CardColor.GOLD, "gold_card_1");
        assertCard(new GoldCard(3, "d"), 0, new Object[] {0}, 3000, 1, CardColor.GOLD, "gold_card_3");
        assertCard(new GoldCard(5, "d"), -1, new Object[] {-1, 1}, 5000, 1, CardColor.GOLD, "gold_card_5");
        // The image name drops the sign: GreenCard(-7) maps to green_card_7, and green cards have
        // no price and no copy limit.
        assertCard(new GreenCard(-7), -7, null, 0, 0, CardColor.GREEN, "green_card_7");
    }

    @Test
    public void imagesFollowTheOrderOfValuesForEverySkin() {
        PlusMinusCard plusMinus = new PlusMinusCard(3, "");
        assertArrayEquals(new int[] {R.drawable.red_blue_card_3_n3, R.drawable.red_blue_card_3_p3}, plusMinus.getPlainImages());
        assertArrayEquals(new int[] {R.drawable.red_blue_card_3_n3_xmas, R.drawable.red_blue_card_3_p3_xmas}, plusMinus.getXmasImages());
        // Index 1 is +3, matching the p3 image in the second place of each array.
        assertEquals(3, plusMinus.getValueAt(1));

        GoldCard gold = new GoldCard(1, "");
        assertArrayEquals(new int[] {R.drawable.gold_card_1_n1_skyline, R.drawable.gold_card_1_n2_skyline,
                R.drawable.gold_card_1_p1_skyline, R.drawable.gold_card_1_p2_skyline}, gold.getSkylineImages());
        // Index 1 of gold 1 is -2, as its images run n1, n2, p1, p2.
        assertEquals(-2, gold.getValueAt(1));
        assertArrayEquals(new int[] {R.drawable.gold_card_5_n1_plaid, R.drawable.gold_card_5_p1_plaid}, new GoldCard(5, "").getPlaidImages());
        // A card with one value has a single 75_percent image per skin.
        assertArrayEquals(new int[] {R.drawable.gold_card_2_75_percent}, new GoldCard(2, "").getPlainImages());

        assertArrayEquals(new int[] {R.drawable.blue_card_4_75_percent_metal}, new BlueCard(4, "").getMetalImages());
        assertArrayEquals(new int[] {R.drawable.red_card_6_75_percent_darkside}, new NegativeCard(-6, "").getDarksideImages());
        // Green cards are never held in the hand, so they have no hand images.
        assertNull(new GreenCard(2).getPlainImages());
    }
}
