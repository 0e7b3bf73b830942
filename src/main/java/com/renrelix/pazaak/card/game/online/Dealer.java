package com.renrelix.pazaak.card.game.online;

import java.util.ArrayList;
import java.util.Collections;

import app.cards.BaseCard;
import app.cards.GreenCard;

// The main deck of one set: green cards 1 to 10, four copies of each (the green copy limit of
// BaseCard), shuffled. Index 0 is the top card; the caller removes it after each draw.
public class Dealer {

    private final ArrayList<BaseCard> deck = new ArrayList<>();

    /**
     * Shuffled only here; ten numbers with four copies each give 40 cards before any draw.
     */
    public Dealer() {
        for (int number = 1; number <= 10; number++) {
            for (int copy = 0; copy < 4; copy++) {
                deck.add(new GreenCard(number));
            }
        }
        Collections.shuffle(deck);
    }

    public ArrayList<BaseCard> getDeck() {
        return deck;
    }
}
