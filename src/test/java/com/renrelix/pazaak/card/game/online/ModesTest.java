/*
 * Walks the play button's path under Robolectric. Each test stores preferences, opens one screen
 * directly, clicks its views and checks the preferences written, the dialogs shown, the toasts and
 * the next screen started. prefs, view and text are static so MenuTest can import them. click
 * idles the main looper after each click, so work posted by a screen runs before the next
 * assertion. started consumes the latest started intent and gives its class name without dots.
 */
package com.renrelix.pazaak.card.game.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Play button's path to a match: mode selection (with the sign-up dialog), wagers, campaign, deck selection. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Fetched once per test instance from the same file that the static prefs() returns.
     */
    private final SharedPreferences prefs = prefs();

    @Before
    public void startAtLauncher() {
        // The launcher screen is built first and preferences are cleared afterwards, so anything
        // it stored is dropped and each test starts from its own put values.
        Robolectric.buildActivity(Main_Menu_Activity.class).setup();
        prefs.edit().clear().commit();
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Same file name as Android's default shared preferences, which the screens read.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Stores key, value, key, value ... (int, boolean or String values). */
    static void put(Object... keysAndValues) {
        SharedPreferences.Editor editor = prefs().edit();
        // Keys sit at even positions with their values right after them. An odd-length array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            // Any value that is not an Integer or a Boolean is cast to String, so other types
            // throw ClassCastException.
            if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else editor.putString(key, (String) value);
        }
        // commit, unlike apply, returns only after writing, so a screen opened next reads these
        // values.
        editor.commit();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // An explicit intent to the screen with no extras; setup takes it through resume until it
        // is visible.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** A view of a screen or a dialog. */
    static <V extends View> V view(Object owner, int id) {
        // Anything that is not an Activity is cast to Dialog.
        return owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((Dialog) owner).findViewById(id);
    }

    static String text(Object owner, int id) {
        return ModesTest.<TextView>view(owner, id).getText().toString();
    }

    static void click(Object owner, int id) {
        view(owner, id).performClick();
        // Idling after the click runs anything posted to the main looper, such as dialog work,
        // before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The simple name of the screen started last (null: none), consuming it. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // For screens in the app's package the short class name starts with a dot, and removing
        // dots gives names like Deck_Selection_Activity.
        return next == null ? null : next.getComponent().getShortClassName().replace(".", "");
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both when no dialog was ever made and when the latest one has been dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static boolean hasColour(View view, int colour) {
        // Only a plain colour background counts; any other drawable gives false.
        return view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == colour;
    }

    // Mode buttons

    @Test
    public void modeButtonsSetTheMatchKindAndOpenTheirScreens() {
        // Both flags start true so the wager button can be seen clearing them.
        put("CAMPAIGN_MATCH", true, "ONLINE_MATCH", true);
        Mode_Selection_Activity mode = open(Mode_Selection_Activity.class);
        click(mode, R.id.button_wagerMatch);
        assertEquals("Wager_Selection_Activity", started(mode));
        assertFalse(prefs.getBoolean("CAMPAIGN_MATCH", true) || prefs.getBoolean("ONLINE_MATCH", true));
        click(mode, R.id.button_campaign);
        assertEquals("Campaign_Level_Selection_Activity", started(mode));
        // Campaign sets CAMPAIGN_MATCH again.
        assertTrue(prefs.getBoolean("CAMPAIGN_MATCH", false));
        click(mode, R.id.button_newMultiplayer);
        assertEquals("Multiplayer_Activity", started(mode));
        click(mode, R.id.button_exitModeSelection);
        assertEquals("Main_Menu_Activity", started(mode));
        // Back on this screen does nothing; the exit button is the way out.
        mode.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(mode.isFinishing());
    }

    // Sign-up dialog

    @Test
    public void signUpDialogRejectsBadEmailsAndStoresAGoodOne() {
        // The stored name goes into the database together with the email.
        put("player_name", "Revan");
        Mode_Selection_Activity mode = open(Mode_Selection_Activity.class);
        click(mode, R.id.button_multiplayer);
        Dialog signUp = shownDialog();
        // The dismiss button closes the sign-up dialog.
        click(signUp, R.id.button_dismiss_dialog);
        assertFalse(signUp.isShowing());

        click(mode, R.id.button_multiplayer);
        signUp = shownDialog();
        EditText email = view(signUp, R.id.editTextTextEmailAddress);
        // Blanks count as an empty address.
        email.setText("   ");
        click(signUp, R.id.button_submit_email);
        assertEquals("Email Required!", email.getError().toString());
        // An address without a dot in its domain is rejected.
        email.setText("revan@ebon");
        click(signUp, R.id.button_submit_email);
        assertEquals("Invalid Email Address!", email.getError().toString());
        email.setText("revan@ebon.hawk");
        click(signUp, R.id.button_submit_email);
        assertEquals("Submitted Email! Thank you for signing up!", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isShowing());

        // The snapshot is read right after the listener is registered, so it must have been
        // delivered during that call, or stored[0] is still null.
        final DataSnapshot[] stored = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child("multiplayer-sign-up").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { stored[0] = snapshot; }
            @Override public void onCancelled(DatabaseError error) { }
        });
        boolean found = false;
        for (DataSnapshot entry : stored[0].getChildren()) {
            // An entry matches only when both email and pname match.
            found |= "revan@ebon.hawk".equals(entry.child("email").getValue(String.class))
                    && "Revan".equals(entry.child("pname").getValue(String.class));
        }
        assertTrue(found);
    }

    // Wagers

    @Test
    public void wagerNeedsCreditsAndConfirmationThenGoesToDecks() {
        put("player_credit_balance", 300, "CAMPAIGN_MATCH", true);
        Wager_Selection_Activity wager = open(Wager_Selection_Activity.class);
        // Opening the wager screen clears a leftover campaign flag.
        assertFalse(prefs.getBoolean("CAMPAIGN_MATCH", true));
        assertEquals("Credits: 300", text(wager, R.id.textView_wager_player_credits));
        // With 300 credits the high wager is greyed out and the medium one is not.
        assertTrue(hasColour(view(wager, R.id.button_highWager), Color.DKGRAY));
        assertFalse(hasColour(view(wager, R.id.button_mediumWager), Color.DKGRAY));

        // Tapping the greyed button shows the insufficient-credits dialog and starts nothing.
        click(wager, R.id.button_highWager);
        Dialog insufficient = shownDialog();
        click(insufficient, R.id.button_okInsufficient);
        assertFalse(insufficient.isShowing());
        assertNull(started(wager));

        click(wager, R.id.button_mediumWager);
        Dialog confirm = shownDialog();
        assertEquals("Wager 100 credits on this match?", text(confirm, R.id.textView_confirm_wager_amount_info));
        // Ticking the box before confirming turns later confirmations off, so
        // show_confirm_wager_dialog becomes false.
        ModesTest.<CheckBox>view(confirm, R.id.checkBox_wager_confirm).setChecked(true);
        click(confirm, R.id.button_confirmWager);
        assertEquals(100, prefs.getInt("current_match_wager", 0));
        assertFalse(prefs.getBoolean("show_confirm_wager_dialog", true));
        assertEquals("Deck_Selection_Activity", started(wager));
        assertTrue(wager.isFinishing());
    }

    @Test
    public void wager25AlwaysGoesCancelKeepsOldWagerAndConfirmationCanBeOff() {
        // 7 is an old wager that the cancel must leave as it is.
        put("player_credit_balance", 1000, "current_match_wager", 7);
        Wager_Selection_Activity wager = open(Wager_Selection_Activity.class);
        click(wager, R.id.button_extremeWager);
        click(shownDialog(), R.id.button_cancel_wager_confirm);
        assertNull(shownDialog());
        assertEquals(7, prefs.getInt("current_match_wager", 0));
        click(wager, R.id.button_cancel_wager);
        assertEquals("Mode_Selection_Activity", started(wager));

        // With confirmation off, the extreme wager is taken at once. With 1000 credits it is 1000,
        // the whole balance.
        put("player_credit_balance", 1000, "show_confirm_wager_dialog", false);
        wager = open(Wager_Selection_Activity.class);
        click(wager, R.id.button_extremeWager);
        assertEquals(1000, prefs.getInt("current_match_wager", 0));
        assertEquals("Deck_Selection_Activity", started(wager));

        // The low wager of 25 goes through even with no credits.
        put("player_credit_balance", 0);
        wager = open(Wager_Selection_Activity.class);
        click(wager, R.id.button_lowWager);
        assertEquals(25, prefs.getInt("current_match_wager", 0));
        assertEquals("Deck_Selection_Activity", started(wager));
    }

    // Campaign

    @Test
    public void campaignUnlocksByProgressAndPlayStoresTheMatch() {
        // Planet 1 is complete at 5 and planet 2 stands at 2 of 5, which is 40%. The total of
        // 15.56% is (5 + 2) / 45.
        put("PLANET_1_PROGRESS", 5, "PLANET_2_PROGRESS", 2, "player_credit_balance", 100);
        Campaign_Level_Selection_Activity campaign = open(Campaign_Level_Selection_Activity.class);
        assertEquals("Campaign Progress: 15.56%", text(campaign, R.id.textView_totalProgress));
        assertEquals("Completed: 40%", text(campaign, R.id.textView_planet2Progress));
        // A locked planet has the grey background. Planet 3 stays locked while planet 2 is
        // unfinished.
        int grey = app.getResources().getColor(R.color.locked_planet_grey);
        assertTrue(hasColour(view(campaign, R.id.layout_planet3), grey));
        assertFalse(hasColour(view(campaign, R.id.layout_planet2), grey));

        click(campaign, R.id.layout_planet3);
        // The lock dialog only closes; no screen opens.
        click(shownDialog(), R.id.button_okLock);
        assertNull(shownDialog());

        click(campaign, R.id.layout_planet2);
        Dialog planet = shownDialog();
        assertEquals("Dantooine - Progress: 40%", text(planet, R.id.textView_planetTitle));
        assertEquals(app.getString(R.string.dialog_solaa), text(planet, R.id.textView_planetText));
        assertEquals("Wager: 90 Credits", text(planet, R.id.textView_planetWager));
        // Playing stores the planet, the opponent, the campaign flag and the planet's wager, then
        // opens deck selection.
        click(planet, R.id.button_playPlanet);
        assertEquals("Dantooine", prefs.getString("CAMPAIGN_CURRENT_PLANET", ""));
        assertEquals("Sol'aa", prefs.getString("CAMPAIGN_OPPONENT_NAME", ""));
        assertTrue(prefs.getBoolean("CAMPAIGN_MATCH", false));
        assertEquals(90, prefs.getInt("current_match_wager", 0));
        assertEquals("Deck_Selection_Activity", started(campaign));
    }

    @Test
    public void beatenPlanetShowsPlayerAndEachPlanetItsOwnStoryAndWagers() {
        // All seven planets at 5 make planet 1 beaten and planet 8 open. 59 credits is one short
        // of planet 1's 60.
        put("PLANET_1_PROGRESS", 5, "PLANET_2_PROGRESS", 5, "PLANET_3_PROGRESS", 5, "PLANET_4_PROGRESS", 5,
                "PLANET_5_PROGRESS", 5, "PLANET_6_PROGRESS", 5, "PLANET_7_PROGRESS", 5, "player_name", "Bastila",
                "player_credit_balance", 59);
        Campaign_Level_Selection_Activity campaign = open(Campaign_Level_Selection_Activity.class);
        click(campaign, R.id.layout_planet1);
        Dialog planet = shownDialog();
        // A beaten planet shows the player's name as its champion.
        assertEquals("Bastila", text(planet, R.id.textView_currentChampName));
        assertEquals(app.getString(R.string.dialog_niklos_loss), text(planet, R.id.textView_planetText));
        assertEquals("Wager: 60 Credits", text(planet, R.id.textView_planetWager));
        click(planet, R.id.button_playPlanet);
        // With too few credits no screen starts, and the insufficient-credits dialog opens over
        // the planet dialog.
        assertNull(started(campaign));
        click(shownDialog(), R.id.button_okInsufficient);
        click(planet, R.id.button_exitPlanet);

        // The same planet dialog object is refilled for another planet after exit, which is why
        // planet is read again without fetching a new dialog.
        click(campaign, R.id.layout_planet8);
        assertEquals(app.getString(R.string.dialog_nikko), text(planet, R.id.textView_planetText));
        click(planet, R.id.button_exitPlanet);
        click(campaign, R.id.layout_planet6);
        // The table maximum shown for planet 6 equals its wager.
        assertEquals("660 Credits", text(planet, R.id.textView_planetTableMaxWager));
        assertEquals("Wager: 660 Credits", text(planet, R.id.textView_planetWager));
        click(campaign, R.id.button_exitCampaign);
        assertEquals("Mode_Selection_Activity", started(campaign));
    }

    // Deck selection

    private static final String[] TEN_BLUES = {"blue_card_1", "blue_card_1", "blue_card_2", "blue_card_2", "blue_card_3",
            "blue_card_3", "blue_card_4", "blue_card_4", "blue_card_5", "blue_card_5"};

    @Test
    public void deckOfTenIsBuiltAndStartsTheMatchWithTheWagerTaken() {
        // A wager of 100 out of 300 credits, so starting the match must leave 200.
        put("player_credit_balance", 300, "current_match_wager", 100);
        Deck_Selection_Activity deck = open(Deck_Selection_Activity.class);
        // With nothing stored, two of each of the five blue cards are owned: 10 cards of 77.
        assertEquals("Owned: 2 / 4", text(deck, R.id.textView_blue_1_owned));
        assertEquals("Owned: 0 / 4", text(deck, R.id.textView_red_1_owned));
        assertEquals("Owned: 0 / 1", text(deck, R.id.textView_gold_1_owned));
        assertEquals("Cards Owned: 10 / 77", text(deck, R.id.textView_available_cards));
        assertEquals("Side Deck (0 / 10)", text(deck, R.id.textView_side_deck));
        click(deck, R.id.button_exit);
        assertEquals("Wager_Selection_Activity", started(deck));

        // Each blue picker is raised to 2 and added, which fills the side deck with 10 cards.
        for (int blue : new int[] {R.id.imageButton_blue_1, R.id.imageButton_blue_2, R.id.imageButton_blue_3,
                R.id.imageButton_blue_4, R.id.imageButton_blue_5}) {
            click(deck, blue);
            Dialog picker = shownDialog();
            click(picker, R.id.button_increase);
            assertEquals("2", text(picker, R.id.editText_card_amount));
            click(picker, R.id.button_confirm_add);
        }
        assertEquals("Side Deck (10 / 10)", text(deck, R.id.textView_side_deck));

        click(deck, R.id.button_startGame);
        // Confirming the start dialog opens the game.
        click(shownDialog(), R.id.button_confirm);
        Intent game = shadowOf(deck).getNextStartedActivity();
        assertEquals(Game_Activity.class.getName(), game.getComponent().getClassName());
        // The game receives the deck as names in slot order, each blue card twice.
        assertArrayEquals(TEN_BLUES, game.getStringArrayExtra("SIDE_DECK_STRING_ARRAY"));
        assertEquals(200, prefs.getInt("player_credit_balance", 0));
        // The same deck is saved as a JSON array for the next visit.
        assertEquals(new JSONArray(Arrays.asList(TEN_BLUES)).toString(), prefs.getString("LAST_SIDE_DECK_USED", ""));
        assertTrue(deck.isFinishing());
    }

    @Test
    public void deckRefusesLockedUsedUpAndSurplusCardsAndStartNeedsTen() {
        Deck_Selection_Activity deck = open(Deck_Selection_Activity.class);
        // No red cards are owned, so the red button opens the locked dialog.
        click(deck, R.id.imageButton_red_1);
        Dialog locked = shownDialog();
        click(locked, R.id.button_close_dialog);
        assertFalse(locked.isShowing());

        click(deck, R.id.imageButton_blue_1);
        Dialog picker = shownDialog();
        // The picker starts at 1 and cannot go below it. Only one increase fits the two copies
        // owned.
        click(picker, R.id.button_decrease);
        assertEquals("Cannot decrease further.", ShadowToast.getTextOfLatestToast());
        click(picker, R.id.button_increase);
        click(picker, R.id.button_increase);
        assertEquals("Cannot increase further.", ShadowToast.getTextOfLatestToast());
        click(picker, R.id.button_confirm_add);
        // Both copies are in the deck now, so this card opens a used-up dialog with an OK button
        // and no amount controls.
        click(deck, R.id.imageButton_blue_1);
        Dialog usedUp = shownDialog();
        assertTrue(view(usedUp, R.id.button_ok) != null && view(usedUp, R.id.button_increase) == null);
        click(usedUp, R.id.button_ok);

        // Tapping a filled slot takes one card back out, leaving 1 of 10.
        click(deck, R.id.imageView_slot_1);
        assertEquals("Side Deck (1 / 10)", text(deck, R.id.textView_side_deck));
        // Starting with fewer than 10 cards shows a dialog with an OK button and starts no screen.
        click(deck, R.id.button_startGame);
        assertTrue(view(shownDialog(), R.id.button_ok) != null);
        assertNull(started(deck));
    }

    @Test
    public void lastDeckIsRestoredStartsWithoutDialogOrCostOf25AndExitsToCampaign() {
        // A saved deck of ten cards, deck confirmation off, and a wager of 25 with 40 credits in a
        // campaign match.
        put("LAST_SIDE_DECK_USED", new JSONArray(Arrays.asList(TEN_BLUES)).toString(), "show_confirm_deck_dialog", false, "current_match_wager", 25, "player_credit_balance", 40,
                "CAMPAIGN_MATCH", true);
        Deck_Selection_Activity deck = open(Deck_Selection_Activity.class);
        // The saved deck is loaded into the slots when the screen opens.
        assertEquals("Side Deck (10 / 10)", text(deck, R.id.textView_side_deck));
        click(deck, R.id.imageButton_blue_1);
        // Every copy of blue 1 is already in the restored deck, so its button shows a dialog
        // closed by its dismiss button.
        click(shownDialog(), R.id.button_dismiss_dialog);
        // In a campaign match, exit leads back to the campaign screen.
        click(deck, R.id.button_exit);
        assertEquals("Campaign_Level_Selection_Activity", started(deck));
        click(deck, R.id.button_startGame);
        assertEquals("Game_Activity", started(deck));
        // No confirmation dialog appears, and the balance stays 40 even though the wager is 25.
        assertEquals(40, prefs.getInt("player_credit_balance", 0));
    }
}
