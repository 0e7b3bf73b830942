/*
 * Creates a computer opponent for a given difficulty: a random display name and a four-card side
 * deck drawn from a pool that depends on the difficulty. The constructor runs generateName, then
 * buildDeck, then the Firebase persistence check, and the getters only read what it stored.
 * generateName may set the donor flag that isDonor reports. A difficulty outside the four
 * recognised strings leaves the pool empty, and the deck draw then throws.
 */
package app.cards;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import com.google.firebase.database.FirebaseDatabase;
import com.renrelix.pazaak.card.game.online.R;

import java.util.ArrayList;
import java.util.Random;

public class OpponentGenerator {

    /**
     * Used by generateName to read the donor name resource and by the constructor to look up
     * Firebase apps.
     */
    private final Context context;
    private String[] firstNames;
    private String[] species;
    private String name;
    /**
     * Stays false unless generateName picks a DONOR entry. Each instance names itself once, so the
     * flag is never reset.
     */
    private boolean donor = false;

    /**
     * The whole pool for the chosen difficulty; deck holds the four cards drawn from it.
     */
    private ArrayList<BaseCard> cards;
    private ArrayList<BaseCard> deck;

    public OpponentGenerator(String difficulty, Context context){
        this.context = context;
        // The name is built first; generateName reads context, so context must already be assigned
        // on the line above.
        name = generateName();
        deck = buildDeck(difficulty);
        // Persistence is switched on only while no Firebase app exists yet. The Firebase database only
        // accepts this setting before the instance is first used; later calls throw.
        if( FirebaseApp.getApps(context).size() == 0){
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }
    }

    private ArrayList<BaseCard> buildDeck(String difficulty) {

        cards = new ArrayList<>();

        // The string must match one of the four literals exactly, case included. The hard and
        // extreme pools are identical: six plus-minus cards, values 1 to 6.
        switch (difficulty) {
            case "easy":
                cards.add(new BlueCard(1, ""));
                cards.add(new BlueCard(2, ""));
                cards.add(new BlueCard(3, ""));
                cards.add(new BlueCard(4, ""));
                cards.add(new BlueCard(5, ""));
                cards.add(new BlueCard(6, ""));
                break;
            // Medium mixes three blue cards with all six red ones, so 6 of its 9 cards are
            // negative.
            case "medium":
                cards.add(new BlueCard(1, ""));
                cards.add(new BlueCard(2, ""));
                cards.add(new BlueCard(3, ""));
                cards.add(new NegativeCard(-1, ""));
                cards.add(new NegativeCard(-2, ""));
                cards.add(new NegativeCard(-3, ""));
                cards.add(new NegativeCard(-4, ""));
                cards.add(new NegativeCard(-5, ""));
                cards.add(new NegativeCard(-6, ""));
                break;
            case "hard":
                cards.add(new PlusMinusCard(1, ""));
                cards.add(new PlusMinusCard(2, ""));
                cards.add(new PlusMinusCard(3, ""));
                cards.add(new PlusMinusCard(4, ""));
                cards.add(new PlusMinusCard(5, ""));
                cards.add(new PlusMinusCard(6, ""));
                break;
            case "extreme":
                cards.add(new PlusMinusCard(1, ""));
                cards.add(new PlusMinusCard(2, ""));
                cards.add(new PlusMinusCard(3, ""));
                cards.add(new PlusMinusCard(4, ""));
                cards.add(new PlusMinusCard(5, ""));
                cards.add(new PlusMinusCard(6, ""));
                break;
        }

        deck = new ArrayList<>();
        // Draws four times with replacement, so a card can appear more than once, and a repeat is
        // the same object rather than a copy. With an empty pool, nextInt(0) throws
        // IllegalArgumentException.
        for (int i = 0; i < 4; i++) {
            int pick = new Random().nextInt(cards.size());
            deck.add(cards.get(pick));
        }

        return deck;
    }

    private String generateName(){

        // 56 entries, 18 of them the DONOR marker, so 18/56 (about 32%) of opponents get a donor
        // name instead of an adjective plus a species.
        firstNames = new String[]{"Smelly", "Angry", "Hungry", "Shady", "Bald", "Chubby", "Fancy", "Fit", "Flabby", "Sweaty",
                                    "Scruffy", "Short", "Salty", "Ugly", "Smug", "Rich", "Slimy", "Calm", "Lazy", "Shy",
                                    "Tall", "Old", "DONOR", "Rusty", "Blind", "DONOR", "DONOR", "Crazy", "Cute", "Dirty",
                                    "Evil", "Filthy", "Fluffy", "Giant", "Jolly", "DONOR", "Lucky", "DONOR", "Nasty", "DONOR",
                                    "Nutty", "Odd", "DONOR", "DONOR", "DONOR", "Royal", "Rude", "DONOR", "DONOR", "DONOR",
                                    "DONOR", "DONOR", "DONOR", "DONOR", "DONOR", "DONOR"};

        species = new String[]{"Chiss", "Ewok", "Gungan", "Hutt", "Jawa", "Twi'lek", "Bith", "Bothan", "Givin", "Gran", "Kubaz",
                                "Noghri", "Ortolan", "Quarren", "Devish", "Defel", "Duros", "Selkath", "Rodian", "Talz", "Togruta",
                                "Yarkora", "Zeltron", "Amani", "Wookiee"};

        Random random = new Random();
        int firstName = random.nextInt(firstNames.length);
        // A DONOR pick skips the species list entirely; the name then comes only from the resource
        // array.
        if (firstNames[firstName].equals("DONOR")){

            String[] donorNames = context.getResources().getStringArray(R.array.donor_names_array);
            // Picks uniformly from the donor_names_array string resource.
            name = donorNames[random.nextInt(donorNames.length)];
            donor = true;

        } else {

            int s = random.nextInt(species.length);
            // e.g. adjective index 12 and species index 4 (of 25) give "Salty Jawa".
            name = firstNames[firstName] + " " + species[s];
        }

        return name;
    }

    public boolean isDonor(){return donor;}

    /**
     * Returns the field itself as a raw ArrayList, so callers need casts to treat the elements as
     * BaseCard, and any change they make alters this generator's deck.
     */
    public ArrayList getDeck(){ return deck; }

    public String getName(){ return name; }

}
