/*
 * Robolectric tests that drive the card market and the card designer through their buttons and
 * dialogs, then check the shown text, the toasts and the SharedPreferences values the screens
 * write. Each test seeds the store with put and opens a screen with open. It clicks views with
 * click and reaches the dialog on screen through shownDialog, which gives null once none is
 * showing. The setup method runs the main menu before clearing the store, so each test sees only
 * the values it puts itself.
 */
package com.renrelix.pazaak.card.game.online;

import static com.renrelix.pazaak.card.game.online.ModesTest.click;
import static com.renrelix.pazaak.card.game.online.ModesTest.open;
import static com.renrelix.pazaak.card.game.online.ModesTest.put;
import static com.renrelix.pazaak.card.game.online.ModesTest.shownDialog;
import static com.renrelix.pazaak.card.game.online.ModesTest.started;
import static com.renrelix.pazaak.card.game.online.ModesTest.text;
import static com.renrelix.pazaak.card.game.online.ModesTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The card market and the card designer. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets this handle afresh, and the
     * assertions read through it what the screens wrote.
     */
    private final SharedPreferences prefs = ModesTest.prefs();

    @Before
    public void startAtLauncher() {
        Robolectric.buildActivity(Main_Menu_Activity.class).setup();
        // Clearing runs after the main menu's setup, so any value that menu stores at start is
        // wiped, and counters such as cards_purchased start at zero.
        prefs.edit().clear().commit();
    }

    // Market

    @Test
    public void marketSellsACardForItsPriceAndRefusesWhatThePlayerCannotPay() {
        // With 100 credits the 30-credit blue card is affordable, but after that purchase the
        // remaining 70 is not enough for gold_card_1.
        put("player_credit_balance", 100);
        Marketplace_Activity market = open(Marketplace_Activity.class);
        assertEquals("Credits: 100", text(market, R.id.textView_credits_total_market));
        // No blue_card_2_amount is put, yet the market shows 2 owned, so an empty store counts two
        // copies and a purchase takes the count to 3.
        assertEquals("Owned: 2 / 4", text(market, R.id.textView_owned_blue_card_2));
        assertEquals("Price: 30 Credits", text(market, R.id.textView_price_blue_card_2));

        click(market, R.id.imageButton_buy_blue_card_2);
        Dialog buy = shownDialog();
        assertEquals("Price: 30 Credits", text(buy, R.id.textView_card_price));
        assertEquals("Credits: 100", text(buy, R.id.textView_your_credits));
        click(buy, R.id.button_buy);
        assertFalse(buy.isShowing());
        // 100 - 30 = 70 credits left, and the copy count and purchase count each rise by one.
        assertEquals(70, prefs.getInt("player_credit_balance", 0));
        assertEquals(3, prefs.getInt("blue_card_2_amount", 0));
        assertEquals(1, prefs.getInt("cards_purchased", 0));
        assertEquals("Owned: 3 / 4", text(market, R.id.textView_owned_blue_card_2));
        assertEquals("Credits: 70", text(market, R.id.textView_credits_total_market));

        click(market, R.id.imageButton_buy_gold_card_1);
        // The earlier buy reference is clicked again, so this test relies on the market showing
        // the same Dialog object for each card.
        click(buy, R.id.button_buy);
        assertFalse(buy.isShowing());
        // The failed purchase closes the buy dialog and opens an insufficient-credits dialog, and
        // its OK button leaves no dialog showing.
        click(shownDialog(), R.id.button_okInsufficient);
        assertNull(shownDialog());
        assertEquals(70, prefs.getInt("player_credit_balance", 0));
        assertEquals(0, prefs.getInt("gold_card_1_amount", 0));

        // Cancel starts the main menu and finishes the market.
        click(market, R.id.button_cancel_market);
        assertEquals("Main_Menu_Activity", started(market));
        assertTrue(market.isFinishing());
    }

    @Test
    public void marketStopsAtTheCopyLimitAndCountsGoldCards() {
        // Four red/blue copies are already owned, so the purchase is refused with a toast and no
        // credits are taken.
        put("player_credit_balance", 5000, "red_blue_card_3_amount", 4);
        Marketplace_Activity market = open(Marketplace_Activity.class);
        assertEquals("Price: 300 Credits", text(market, R.id.textView_price_red_blue_card_3));
        click(market, R.id.imageButton_buy_red_blue_card_3);
        click(shownDialog(), R.id.button_buy);
        assertEquals("Cannot Purchase More Of This Card...", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, prefs.getInt("player_credit_balance", 0));

        click(market, R.id.imageButton_buy_gold_card_3);
        click(shownDialog(), R.id.button_buy);
        // 5000 - 2000 means this gold card costs 3000, and "Owned: 1 / 1" shows that one copy is
        // the limit, so the second attempt is refused.
        assertEquals(2000, prefs.getInt("player_credit_balance", 0));
        assertEquals("Owned: 1 / 1", text(market, R.id.textView_owned_gold_card_3));
        assertEquals(1, prefs.getInt("special_cards_owned", 0));
        click(market, R.id.imageButton_buy_gold_card_3);
        click(shownDialog(), R.id.button_buy);
        assertEquals("Cannot Purchase More Of This Card...", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, prefs.getInt("player_credit_balance", 0));
    }

    // Designer

    @Test
    public void designerUnlocksADesignForItsPriceAndStoresSelectionsPerCardColour() {
        put("player_credit_balance", 12000);
        Designer_Activity designer = open(Designer_Activity.class);
        // Opening the designer with no saved choice writes four empty selections, one per card
        // colour. Blue is index 0 and red is index 1, as shown below.
        assertEquals("[\"\",\"\",\"\",\"\"]", prefs.getString("selected_card_designs", ""));
        assertEquals("Blue: Default", text(designer, R.id.textView_blue_card_design_name));

        click(designer, R.id.button_next_design_blue);
        assertEquals("Blue: Molten", text(designer, R.id.textView_blue_card_design_name));
        click(designer, R.id.button_select_design_blue);
        Dialog unlock = shownDialog();
        assertEquals("Unlock the Molten design?", text(unlock, R.id.textView_unlock_design_name));
        assertEquals("Price: 10,000 Credits", text(unlock, R.id.textView_unlock_design_price));
        // 12000 - 10000 = 2000. The unlocked list starts with one empty entry and gains "Molten".
        click(unlock, R.id.button_unlock_design);
        assertEquals("Design Unlocked!", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, prefs.getInt("player_credit_balance", 0));
        assertEquals(1, prefs.getInt("num_designs_purchased", 0));
        assertEquals("[\"\",\"Molten\"]", prefs.getString("player_card_designs", ""));

        // Once a design is unlocked, selecting it shows a toast and no dialog.
        click(designer, R.id.button_select_design_blue);
        assertEquals("Molten Design Selected!", ShadowToast.getTextOfLatestToast());
        click(designer, R.id.button_prev_design_red);
        assertEquals("Red: Xmas", text(designer, R.id.textView_red_card_design_name));
        click(designer, R.id.button_select_design_red);
        // Unlocking Xmas leaves the balance at 2000, so it takes no credits here.
        click(shownDialog(), R.id.button_unlock_design);
        click(designer, R.id.button_select_design_red);
        assertEquals("Xmas Design Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, prefs.getInt("player_credit_balance", 0));
        // Each colour slot stores the chosen design as a lowercase name with a leading underscore.
        assertEquals("[\"_molten\",\"_xmas\",\"\",\"\"]", prefs.getString("selected_card_designs", ""));
    }

    @Test
    public void designerRefusesShortCreditsAndLevelAndReopensWithTheSavedDesigns() {
        // The saved gold selection "_wooden" checks that reopening restores a design.
        put("player_credit_balance", 1999, "player_level", 39, "selected_card_designs", "[\"\",\"\",\"\",\"_wooden\"]");
        Designer_Activity designer = open(Designer_Activity.class);
        assertEquals("Gold: Wooden", text(designer, R.id.textView_gold_card_design_name));
        ImageView gold = view(designer, R.id.imageView_card_design_gold);
        // The image resource for a design ends with the same suffix that is stored in
        // selected_card_designs.
        assertEquals(R.drawable.gold_card_1_75_percent_wooden, shadowOf(gold.getDrawable()).getCreatedFromResId());

        click(designer, R.id.button_select_design_gold);
        // At 1999 credits the Wooden unlock fails, and the insufficient dialog is dismissed.
        click(shownDialog(), R.id.button_unlock_design);
        click(shownDialog(), R.id.button_okInsufficient);
        for (int i = 0; i < 5; i++) {
            // Five steps forward from red/blue's starting design reach Metal.
            click(designer, R.id.button_next_design_red_blue);
        }
        assertEquals("Red/Blue: Metal", text(designer, R.id.textView_red_blue_card_design_name));
        click(designer, R.id.button_select_design_red_blue);
        Dialog unlock = shownDialog();
        // Metal's dialog shows the player's level in the view otherwise used for credits, so this
        // unlock depends on level, and level 39 is refused.
        assertEquals("Your Level: 39", text(unlock, R.id.textView_unlock_design_player_credits));
        click(unlock, R.id.button_unlock_design);
        assertTrue(view(shownDialog(), R.id.button_okInsufficient) != null);
        assertEquals(1999, prefs.getInt("player_credit_balance", 0));
        // After both refusals no credits are spent and no design is added.
        assertEquals("[\"\"]", prefs.getString("player_card_designs", ""));

        click(designer, R.id.button_exit_designer);
        assertEquals("Main_Menu_Activity", started(designer));
        assertTrue(designer.isFinishing());
    }
}
