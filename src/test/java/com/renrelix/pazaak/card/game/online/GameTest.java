/*
 * Plays offline matches in Game_Activity under Robolectric and checks the board, the dialogs and
 * the stored preferences. Each test clears the preferences, sets up the main menu, then builds the
 * game screen from the Intent Deck_Selection_Activity would send. Between create and start, rig
 * reorders the Dealer's deck by reflection so the first set's draws are known. After each OK on a
 * set dialog it reorders the deck again for the next set. Turns run on delayed tasks, so pass
 * advances the main looper before views, dialogs and preferences are read. The controller field
 * keeps the activity's lifecycle so leave can drive it to destroy.
 */
package com.renrelix.pazaak.card.game.online;

import static com.renrelix.pazaak.card.game.online.ModesTest.text;
import static com.renrelix.pazaak.card.game.online.ModesTest.view;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.*;

import app.cards.BaseCard;

/** The offline match and its hand-card dialog, started as Deck_Selection_Activity starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Ten different card names from every family. Four of them go to the hand, and
     * red_blue_card_3, red_blue_card_6, gold_card_1 and gold_card_5 can be flipped.
     */
    private static final String[] MIXED = {"blue_card_1", "red_card_2", "red_blue_card_3", "gold_card_1", "gold_card_5",
            "gold_card_3", "blue_card_4", "red_blue_card_6", "red_card_5", "gold_card_2"};
    /**
     * The player's four hand slots; the index is the slot passed to useHandCard.
     */
    private static final int[] HAND = {R.id.imageView_player_hand_slot_1, R.id.imageView_player_hand_slot_2,
            R.id.imageView_player_hand_slot_3, R.id.imageView_player_hand_slot_4};
    /**
     * Each hand slot's flip button, at the same index as in HAND.
     */
    private static final int[] FLIP = {R.id.imageView_flip_value_slot_1, R.id.imageView_flip_value_slot_2,
            R.id.imageView_flip_value_slot_3, R.id.imageView_flip_value_slot_4};
    // One set's main-deck draws {player's, opponent's}: the opponent busts on an end-turn draw / the player does.
    private static final int[][] WIN = {{10, 5, 2}, {5, 10, 10}}, LOSE = {{10, 9, 5}, {2, 2, 2}};

    private Context app;
    private SharedPreferences prefs;
    private ActivityController<Game_Activity> controller;

    @Before
    public void startAtLauncher() {
        app = RuntimeEnvironment.getApplication();
        // The package name plus "_preferences" is Android's default shared-preferences file, so
        // these writes are seen by the screens.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before any screen is built.
        prefs.edit().clear().putBoolean("is_new_player", false).putString("player_name", "Revan").commit();
        Robolectric.buildActivity(Main_Menu_Activity.class).setup();
    }

    /** Deck_Selection_Activity's Intent: the side deck and its music-state bundle; draws rig the first set. */
    private Game_Activity start(String[] side, int[][] draws) {
        // is_player_traversing_activities is true, as when arriving from deck selection, so the
        // music is left as it is.
        Intent intent = new Intent(app, Game_Activity.class).putExtra("SIDE_DECK_STRING_ARRAY", side)
                .putExtra("is_music_paused", false).putExtra("is_music_playing", false).putExtra("is_music_stopped", false)
                .putExtra("is_music_paused_by_player", false).putExtra("is_player_traversing_activities", true);
        // Only create runs before rig, since setStarter and the deck exist after create and the
        // first draw comes later.
        controller = Robolectric.buildActivity(Game_Activity.class, intent).create();
        rig(controller.get(), draws);
        controller.start().postCreate(null).resume().visible();
        // One second lets the opening draw of each side land.
        pass(1000);
        return controller.get();
    }

    /** A rigged shuffle: this set's next draws, in turn order, are moved to the top of the main deck. */
    private static void rig(Game_Activity a, int[][] draws) {
        // setStarter equal to 1 means the player draws first in this set.
        boolean playerFirst = (int) ReflectionHelpers.getField(a, "setStarter") == 1; // resolveSet flipped it
        // The draws are interleaved turn by turn, starting with whoever moves first. With WIN and
        // the player first, the order is 10, 5, 5, 10, 2, 10.
        int[] first = draws[playerFirst ? 0 : 1], second = draws[playerFirst ? 1 : 0];
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < Math.max(first.length, second.length); i++) {
            if (i < first.length) order.add(first[i]);
            if (i < second.length) order.add(second[i]);
        }
        List<BaseCard> deck = ((Dealer) ReflectionHelpers.getField(a, "deck")).getDeck();
        // This is a selection pass. For each position i, the first later card with the wanted
        // number is moved to i, and positions already filled are left alone. Asking for more
        // copies of a number than remain in the deck runs j past the end and throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < order.size(); i++) {
            int j = i;
            while (deck.get(j).getNumber() != order.get(i)) j++;
            deck.add(i, deck.remove(j));
        }
    }

    private static String[] sideDeck(String card) {
        // Ten copies of one card, so every hand slot holds it whatever the shuffle.
        String[] side = new String[10];
        Arrays.fill(side, card);
        return side;
    }

    private static void pass(int ms) {
        // Runs the main-looper tasks that fall due within ms, including the game's delayed draws
        // and computer moves.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static void click(Object in, int id) {
        view(in, id).performClick();
    }

    /** Name of the picture a view shows (an ImageView's image, else its background). */
    private String img(Object in, int id) {
        View v = view(in, id);
        // Robolectric's shadow records the resource id a drawable came from, and
        // getResourceEntryName turns it into a name such as green_card_7_75_percent.
        return app.getResources().getResourceEntryName(shadowOf(
                v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId());
    }

    private String str(int id, Object... args) {
        return app.getString(id, args);
    }

    private static String score(Game_Activity a) {
        return text(a, R.id.textView_player_score);
    }

    private static String result() {
        return text(shown(), R.id.textView_resultExplanation);
    }

    /**
     * Returns null once the latest dialog is closed, so null means no dialog is open.
     */
    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** End turn: the opponent draws at +1 s, the player at +2 s. */
    private static void hit(Game_Activity a) {
        click(a, R.id.button_hit);
        pass(2000);
    }

    private static Dialog hitUntilResult(Game_Activity a) {
        // At most five turns; the loop stops as soon as a set dialog shows.
        for (int i = 0; i < 5 && shown() == null; i++) hit(a);
        return shown();
    }

    /** OK on the set dialog starts the next set, rigged with draws. */
    private static void ok(Game_Activity a, int[][] draws) {
        // The deck is rigged after OK but before pass, so the new set's first draws come from the
        // reordered deck.
        click(shown(), R.id.button_ok);
        rig(a, draws);
        pass(1000);
    }

    private void winSets(Game_Activity a, int sets) {
        for (int i = 0; i < sets; i++) {
            // Each set ends with the opponent busting on WIN's draws, and the next set is rigged
            // the same way.
            assertSame(a.playerWinsSetDialog, hitUntilResult(a));
            assertEquals(str(R.string.result_explanation_player_win_bust), result());
            ok(a, WIN);
        }
    }

    private static void useHandCard(Game_Activity a, int slot) {
        click(a, HAND[slot]);
        click(shown(), R.id.button_useButton);
    }

    /** Game-over OK, then "no ad" if the bonus offer shows; the screen closes. Returns the screen started next. */
    private Intent leave(Game_Activity a) {
        // pass(0) runs the tasks posted by OK, which may open the bonus-ad offer.
        click(shown(), R.id.button_ok);
        pass(0);
        if (a.rewardedAdAskDialog.isShowing()) click(a.rewardedAdAskDialog, R.id.button_noAd);
        assertTrue(a.isFinishing());
        // The lifecycle is driven to destroy before the next started Intent is read. games_played
        // is only checked after leave.
        controller.pause().stop().destroy();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void matchStartsDealtWithNamesScoresAndFourHandCards() {
        // The player opens with 7 and the opponent with 4.
        Game_Activity a = start(MIXED, new int[][]{{7}, {4}});
        assertEquals("Revan", text(a, R.id.textView_player_name));
        assertFalse(text(a, R.id.textView_opponent_name).isEmpty());
        assertEquals("set_score_empty_50", img(a, R.id.imageView_player_score));
        assertEquals("set_score_empty", img(a, R.id.imageView_opponent_score));
        assertEquals("card_opponent_hand", img(a, R.id.imageView_opponent_hand_slot_4));
        assertEquals("7", score(a));
        assertEquals("green_card_7_75_percent", img(a, R.id.imageView_field_slot_1));
        // If the player started, the opponent has not drawn yet and shows 0; otherwise its first
        // field slot holds the 4.
        assertTrue(text(a, R.id.textView_opponent_score).equals("0")
                || img(a, R.id.imageView_opponent_field_slot_1).equals("green_card_4_75_percent"));
        int[] count = new int[11]; // the main deck: 40 green cards, four of each 1-10, less the drawn 7 (and 4)
        for (BaseCard c : ((Dealer) ReflectionHelpers.getField(a, "deck")).getDeck()) {
            assertEquals("green_card_" + c.getNumber(), c.getImageName());
            count[c.getNumber()]++;
        }
        // The drawn 7, and the 4 when it was drawn, are added back so every number counts four.
        count[7]++;
        if (!text(a, R.id.textView_opponent_score).equals("0")) count[4]++;
        assertArrayEquals(new int[]{0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4}, count);
        Set<String> hand = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            String card = img(a, HAND[i]).replace("_75_percent", "");
            assertTrue(card, Arrays.asList(MIXED).contains(card) && hand.add(card));
            // Only plus-minus cards and gold 1 and 5 show a flip button.
            boolean flips = card.startsWith("red_blue") || card.equals("gold_card_1") || card.equals("gold_card_5");
            assertEquals(card, flips, view(a, FLIP[i]).getVisibility() == View.VISIBLE);
        }
        assertTrue(view(a, R.id.button_hit).isClickable() && view(a, R.id.button_stand).isClickable());
        assertEquals("roundedbutton_blue", img(a, R.id.button_stand));
        // Back does not close the match.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void endTurnStandAndComputerTurnsDecideSetsUntilThreeWins() {
        // The player draws 10 and then 5 to reach 15 and stands. The computer draws 3, 4, 5 and 6
        // to 18 and wins on the higher score.
        Game_Activity a = start(sideDeck("blue_card_1"), new int[][]{{10, 5}, {3, 4, 5, 6}});
        click(a, R.id.button_hit);
        assertFalse(view(a, R.id.button_hit).isClickable());
        // While the end-turn draws are pending, the hit button cannot be clicked and shows the
        // cancel image.
        assertEquals("roundedbutton_cancel", img(a, R.id.button_hit));
        pass(2000);
        assertEquals("15", score(a));
        assertEquals("green_card_5_75_percent", img(a, R.id.imageView_field_slot_2));
        click(a, R.id.button_stand);
        assertNotNull(((ImageView) view(a, R.id.imageView_field_slot_1)).getColorFilter()); // the opponent's turn
        pass(6000);
        assertSame(a.opponentWinsSetDialog, shown());
        assertEquals("18", text(a, R.id.textView_opponent_score));
        assertEquals(str(R.string.result_explanation_player_loss_higher), result());
        assertEquals(str(R.string.opponent_wins_set_info, text(a, R.id.textView_opponent_name)),
                text(shown(), R.id.textView_opponent_wins_set));

        // Set two: the player stands on 10+5 = 15 and the computer busts at 5+5+5+9 = 24.
        ok(a, new int[][]{{10, 5}, {5, 5, 5, 9}});
        assertEquals("set_score_1_opponent", img(a, R.id.imageView_opponent_score));
        assertEquals("card_slot_empty", img(a, R.id.imageView_field_slot_2));
        assertEquals("10", score(a));
        hit(a);
        click(a, R.id.button_stand);
        pass(6000);
        assertSame(a.playerWinsSetDialog, shown());
        assertEquals("24", text(a, R.id.textView_opponent_score));

        // Set three: the player reaches 10+10 = 20 and the computer 5+5+10 = 20, a tie that scores
        // for no one.
        ok(a, new int[][]{{10, 10}, {5, 5, 10}});
        assertEquals("set_score_1", img(a, R.id.imageView_player_score));
        hit(a);
        assertEquals("20", score(a)); // stands by itself at 20
        assertFalse(view(a, R.id.button_hit).isClickable());
        pass(3000);
        assertSame(a.tieSetDialog, shown());

        // With one set won, two more bust wins make three and end the match in victory.
        ok(a, WIN);
        winSets(a, 2);
        assertEquals("set_score_3", img(a, R.id.imageView_player_score));
        assertEquals("victory", img(shown(), R.id.imageView_victory_defeat));
    }

    @Test
    public void handCardDialogCancelsOrPlaysTheCard() {
        // The player starts on 10; blue 3 raises the score to 13.
        Game_Activity a = start(sideDeck("blue_card_3"), new int[][]{{10}, {2}});
        click(a, HAND[0]);
        Dialog d = shown();
        assertSame(((ImageView) view(a, HAND[0])).getDrawable(), ((ImageView) view(d, R.id.imageView_hand_card)).getDrawable());
        assertEquals(str(R.string.card_description_blue, 3), text(d, R.id.textView_card_special_text));
        assertEquals("Card Value: 3", text(d, R.id.textView_card_value));
        click(d, R.id.button_cancel);
        assertNull(shown());
        assertEquals("10", score(a));

        useHandCard(a, 0);
        assertNull(shown());
        assertEquals("13", score(a));
        assertEquals("blue_card_3_75_percent", img(a, R.id.imageView_field_slot_2));
        // The used slot shows the empty-slot image.
        assertEquals("card_slot_empty_25b", img(a, HAND[0]));
        ImageView next = (ImageView) view(a, HAND[1]);
        assertTrue(!next.isClickable() && next.getColorFilter() != null); // one hand card a turn
    }

    /** The game-over dialog: image, credits line in its colour, the beat/defeated line and the XP gained. */
    private void assertGameOver(Game_Activity a, String image, String credits, int color, int beat, int exp) {
        Dialog over = shown();
        assertEquals(image, img(over, R.id.imageView_victory_defeat));
        assertEquals(credits, text(over, R.id.textView_credits_won_or_lost));
        assertEquals(color, ((TextView) view(over, R.id.textView_credits_won_or_lost)).getCurrentTextColor());
        assertEquals(str(beat, text(a, R.id.textView_opponent_name)), text(over, R.id.textView_player_beat_or_defeated));
        assertEquals(str(R.string.exp_gain, exp), text(over, R.id.textView_exp_gain_amount));
    }

    /** Stored ints: key, expected value, key, expected value, ... */
    private void assertStored(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) assertEquals((String) pairs[i], pairs[i + 1], prefs.getInt((String) pairs[i], -1));
    }

    /**
     * Stored before the match: a wager of 100, a balance of 900, 10 XP and a streak of 2.
     */
    @Test
    public void wonMatchPaysWagerAndSavesXpAndStats() {
        prefs.edit().putInt("current_match_wager", 100).putInt("player_credit_balance", 900).putInt("player_level_exp", 10)
                .putInt("games_won", 4).putInt("games_played", 7).putInt("win_streak", 2).putInt("longest_win_streak", 2)
                .putInt("total_credits_won", 300).commit();
        Game_Activity a = start(sideDeck("blue_card_1"), WIN);
        // Playing a hand card earns a 5-credit bonus.
        useHandCard(a, 0); // +5 bonus credits
        winSets(a, 3);
        // 155 credits won = 50 + 5 bonus + the 100 wager. The XP rises 10 + 50 = 60.
        assertGameOver(a, "victory", "Credits Won: 155", Color.GREEN, R.string.defeated_cpu_name, 50);
        assertEquals(str(R.string.game_over_bonus_credits_won, 50, 5, 100), text(shown(), R.id.textView_player_bonus_credits));
        // The balance gets back the 100 stake plus 155 winnings. total_credits_won grows by the
        // wager, 300 + 100 = 400, and the streak of 2 becomes 3 and sets the longest streak.
        assertStored("player_credit_balance", 900 + 100 + 155, "player_level_exp", 60, "previous_gained_exp_total", 50,
                "games_won", 5, "win_streak", 3, "longest_win_streak", 3, "total_credits_won", 400); // the stake comes back

        Intent menu = leave(a);
        assertStored("games_played", 8);
        assertTrue(prefs.getBoolean("player_finished_match", false));
        assertEquals(Main_Menu_Activity.class.getName(), menu.getComponent().getClassName());
        assertEquals("OFFLINE_MATCH", menu.getStringExtra("Source"));
        assertTrue(menu.getBooleanExtra("is_player_traversing_activities", false));
    }

    @Test
    public void adBonusAddsFiftyCreditsThenReturnsToMenu() {
        Game_Activity a = null;
        // Up to twenty won matches are played until the ad offer appears after one of them.
        for (int match = 0; match < 20 && (a == null || !a.rewardedAdAskDialog.isShowing()); match++) {
            a = start(sideDeck("blue_card_1"), WIN); // the offer follows 6 in 10 won matches
            winSets(a, 3);
            click(shown(), R.id.button_ok);
            pass(0);
        }
        int balance = prefs.getInt("player_credit_balance", 0);
        click(a.rewardedAdAskDialog, R.id.button_watchAd);
        pass(0);
        assertSame(a.bonusRewardDialog, shown());
        click(a.bonusRewardDialog, R.id.button_closeBonus);
        // Watching the ad and closing the bonus adds exactly 50 to the balance read before.
        assertStored("player_credit_balance", balance + 50);
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Main_Menu_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campaignWinRaisesPlanetProgressAndReturnsToCampaign() {
        // Campaign state: opponent Niklos, planet Taris with progress 2, which picks the
        // background_taris2 image.
        prefs.edit().putBoolean("CAMPAIGN_MATCH", true).putString("CAMPAIGN_OPPONENT_NAME", "Niklos")
                .putString("CAMPAIGN_CURRENT_PLANET", "Taris").putInt("PLANET_1_PROGRESS", 2).commit();
        Game_Activity a = start(sideDeck("blue_card_1"), WIN);
        assertEquals("Niklos", text(a, R.id.textView_opponent_name));
        assertEquals("background_taris2", img(a, R.id.LinearLayout_gameBackground));
        winSets(a, 3);
        // The preferences were cleared, so the balance starts at 0 and ends at 12 + 25 = 37, and
        // progress goes from 2 to 3.
        assertStored("PLANET_1_PROGRESS", 3, "player_credit_balance", 12 + 25); // wager 25: sweep bonus + wager
        assertEquals(Campaign_Level_Selection_Activity.class.getName(), leave(a).getComponent().getClassName());
        // Leaving ends the campaign match flag.
        assertFalse(prefs.getBoolean("CAMPAIGN_MATCH", true));
    }

    @Test
    public void lostMatchKeepsBalanceAndEndsTheStreak() {
        // The 500 wager is not taken from the balance on a loss; games_won stays at 4.
        prefs.edit().putInt("current_match_wager", 500).putInt("player_credit_balance", 500).putInt("games_won", 4)
                .putInt("win_streak", 3).commit();
        Game_Activity a = start(sideDeck("blue_card_1"), LOSE);
        for (int set = 0; set < 3; set++) {
            assertSame(a.opponentWinsSetDialog, hitUntilResult(a)); // ending a turn over 20 loses at once
            assertEquals(str(R.string.result_explanation_player_loss_bust), result());
            ok(a, LOSE);
        }
        assertGameOver(a, "defeat", "Credits Lost: 500", Color.RED, R.string.cpu_defeated_you, 100);
        // A loss still grants 100 XP from 0, and the streak resets to 0.
        assertStored("player_credit_balance", 500, "player_level_exp", 100, "win_streak", 0, "games_won", 4);
        assertEquals(Main_Menu_Activity.class.getName(), leave(a).getComponent().getClassName());
    }

    @Test
    public void overTwentyAMinusCardStillSavesTheSet() {
        // The player draws 10, 9 and 5 to reach 24. A bust counts only at the end of a turn, so
        // red 6 brings the score back to 18 first.
        Game_Activity a = start(sideDeck("red_card_6"), new int[][]{{10, 9, 5, 1}, {2, 2, 2, 2}});
        hit(a);
        hit(a);
        assertEquals("24", score(a));
        assertNull(shown());
        useHandCard(a, 0);
        assertEquals("18", score(a));
        assertEquals("red_card_6_75_percent", img(a, R.id.imageView_field_slot_4));
        hit(a);
        assertNull(shown());
        // The next draw of 1 gives 19, still inside the limit.
        assertEquals("19", score(a));
    }

    @Test
    public void flippedGoldFiveReachesTwentyStandsAndWinsTheTie() {
        // The player starts on 10 and reaches 19 with the 9.
        Game_Activity a = start(sideDeck("gold_card_5"), new int[][]{{10, 9}, {10, 10}});
        hit(a);
        // The first flip shows -1 and the second +1.
        click(a, FLIP[0]);
        assertEquals("gold_card_5_n1", img(a, HAND[0]));
        click(a, FLIP[0]);
        assertEquals("gold_card_5_p1", img(a, HAND[0]));
        click(a, HAND[0]);
        assertEquals("Card Value: 1", text(shown(), R.id.textView_card_value));
        click(shown(), R.id.button_useButton);
        // Reaching 20 makes the player stand automatically, and the used card's flip button is
        // hidden.
        assertEquals("20", score(a));
        assertFalse(view(a, R.id.button_stand).isClickable());
        assertEquals(View.INVISIBLE, view(a, FLIP[0]).getVisibility());
        pass(3000);
        assertEquals("20", text(a, R.id.textView_opponent_score));
        // Both sides end on 20, but a set finished with a gold card wins the tie.
        assertSame(a.playerWinsSetDialog, shown());
        assertEquals(str(R.string.result_explanation_player_win_gold), result());
    }

    @Test
    public void goldThreeAndFourFlipTheirNumbersOnTheBoard() {
        for (int gold = 3; gold <= 4; gold++) {
            int low = gold - 1, high = 2 * low; // gold 3 flips 2s and 4s, gold 4 flips 3s and 6s
            // Gold 3 with draws 2 and 4 turns them into -2 and -4 on the board, a score of -6.
            // Gold 4 with 3 and 6 gives -9, and the gold card itself adds nothing.
            Game_Activity a = start(sideDeck("gold_card_" + gold), new int[][]{{low, high}, {1, 1}});
            hit(a);
            useHandCard(a, 0);
            assertEquals(Integer.toString(-low - high), score(a));
            assertEquals("red_card_" + low + "_75_percent", img(a, R.id.imageView_field_slot_1));
            assertEquals("red_card_" + high + "_75_percent", img(a, R.id.imageView_field_slot_2));
            assertEquals("gold_card_" + gold + "_75_percent", img(a, R.id.imageView_field_slot_3));
        }
    }

    @Test
    public void flippedRedBlueThenGoldTwoCopyingTheLastDrawAddToTheScore() {
        // Only two non-empty names, so the hand holds exactly these two cards in shuffled order;
        // rb finds the plus-minus one.
        Game_Activity a = start(new String[]{"red_blue_card_3", "gold_card_2", "", "", "", "", "", "", "", ""},
                new int[][]{{5, 4}, {1, 1}});
        int rb = img(a, HAND[0]).startsWith("red_blue") ? 0 : 1;
        // Two flips turn the card from -3 to +3.
        click(a, FLIP[rb]);
        click(a, FLIP[rb]);
        assertEquals("red_blue_card_3_p3", img(a, HAND[rb]));
        useHandCard(a, rb);
        // 5 + 3 = 8.
        assertEquals("8", score(a));
        assertEquals("red_blue_card_3_75_percent", img(a, R.id.imageView_field_slot_2));
        hit(a); // draws 4: gold 2 takes the last card's value
        click(a, HAND[1 - rb]);
        assertEquals("Card Value: 4", text(shown(), R.id.textView_card_value));
        click(shown(), R.id.button_useButton);
        // The 4 drawn brings the score to 12, and gold 2 copies that 4, giving 16 in the fourth
        // field slot.
        assertEquals("16", score(a));
        assertEquals("gold_card_2_75_percent", img(a, R.id.imageView_field_slot_4));
    }

    @Test
    public void redBlueOnePlayedAsPlusOneLandsOnTheBoardAsPlusOne() {
        Game_Activity a = start(sideDeck("red_blue_card_1"), new int[][]{{5}, {1}});
        click(a, FLIP[0]);
        click(a, FLIP[0]);
        assertEquals("red_blue_card_1_p1", img(a, HAND[0]));
        useHandCard(a, 0);
        assertEquals("6", score(a));
        // On the board the card keeps the +1 it was played as, not the -1 it starts with.
        assertEquals(1, a.boardCards.get(1).getNumber());
    }

    @Test
    public void nineBoardCardsAtTwentyOrLessWinTheSet() {
        // The player draws 1, 1, 1, 1, 2, 2, 2, 2 and 3, totalling 15. The opponent stands on
        // 10+10 = 20, and the ninth card wins the set at once.
        Game_Activity a = start(sideDeck("blue_card_1"), new int[][]{{1, 1, 1, 1, 2, 2, 2, 2, 3}, {10, 10}});
        for (int i = 0; i < 8; i++) hit(a); // the opponent stands on 20, the player draws on
        assertEquals("15", score(a));
        assertEquals("green_card_3_75_percent", img(a, R.id.imageView_field_slot_9));
        assertSame(a.playerWinsSetDialog, shown());
        assertEquals(str(R.string.result_explanation_player_win_nine), result());

        // Set two: the player stands on 10+5 = 15, and the computer fills nine slots with the same
        // small cards, also totalling 15.
        ok(a, new int[][]{{10, 5}, {1, 1, 1, 1, 2, 2, 2, 2, 3}}); // the player stands on 15, the computer fills nine
        hit(a);
        click(a, R.id.button_stand);
        pass(10000);
        assertSame(a.opponentWinsSetDialog, shown());
        assertEquals(str(R.string.result_explanation_player_loss_nine), result());

        // Set three: the computer stands on 8+10 = 18 and the player on 5+5+9 = 19. Standing
        // settles the set at once, so no pass is needed.
        ok(a, new int[][]{{5, 5, 9}, {8, 10}}); // the next set goes by the scores: the computer stands on 18, the player on 19
        hit(a);
        hit(a);
        assertEquals("19", score(a));
        click(a, R.id.button_stand);
        assertSame(a.playerWinsSetDialog, shown());
        assertEquals(str(R.string.result_explanation_player_win_higher), result());
    }
}
