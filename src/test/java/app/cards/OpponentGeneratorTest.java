/*
 * Builds computer opponents under Robolectric and checks which side-deck cards each difficulty
 * deals and how names are picked. Dealing and naming are random, so each check repeats many times
 * over fresh OpponentGenerator instances.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renrelix.pazaak.card.game.online.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpponentGeneratorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachDifficultyDealsFourCardsFromItsOwnPool() {
        // Twenty rounds per difficulty make a card from outside the pool likely to show up if the
        // rule were broken.
        for (int round = 0; round < 20; round++) {
            List<BaseCard> easy = new OpponentGenerator("easy", context).getDeck();
            for (BaseCard card : easy) {
                assertEquals(CardColor.BLUE, card.getColor());
            }
            List<BaseCard> medium = new OpponentGenerator("medium", context).getDeck();
            for (BaseCard card : medium) {
                // && binds tighter than ||: a medium card is any red card, or a blue card of 3 or
                // less.
                assertTrue(card.getColor() == CardColor.RED
                        || card.getColor() == CardColor.BLUE && card.getNumber() <= 3);
            }
            List<BaseCard> extreme = new OpponentGenerator("extreme", context).getDeck();
            // Only extreme is checked for exactly four cards; its cards must all be plus-minus.
            assertEquals(4, extreme.size());
            for (BaseCard card : extreme) {
                assertEquals(CardColor.RED_BLUE, card.getColor());
            }
        }
    }

    @Test
    public void namesAreAnAdjectiveAndSpeciesOrADonor() {
        // Donor names come from the string array resource, read through the Robolectric
        // application context.
        List<String> donors = Arrays.asList(context.getResources().getStringArray(R.array.donor_names_array));
        boolean sawDonor = false;
        boolean sawGenerated = false;
        // Two hundred "hard" opponents are made so that both naming branches occur.
        for (int round = 0; round < 200; round++) {
            OpponentGenerator opponent = new OpponentGenerator("hard", context);
            if (opponent.isDonor()) {
                assertTrue(donors.contains(opponent.getName()));
                sawDonor = true;
            } else {
                // A generated name is two words separated by one space.
                assertEquals(2, opponent.getName().split(" ").length);
                sawGenerated = true;
            }
        }
        // Fails if either branch never occurred in the 200 rounds.
        assertTrue(sawDonor && sawGenerated);
    }

    /**
     * A difficulty string outside the known ones makes the constructor throw
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anUnknownDifficultyHasNoPoolToDealFrom() {
        new OpponentGenerator("impossible", context);
    }
}
