/*
 * Robolectric tests that play two Multiplayer_Test_Activity screens against each other in one
 * process and check what each screen shows. setUp builds the launcher, clears the default
 * preferences, removes any stored Google account and pauses the choreographer, so that animations
 * and timers advance only as the main looper clock is moved by idle or idleFor. signIn stores a
 * games-scoped account, quickPlay opens two screens and presses Quick Play on each, and
 * leaveWaitingRooms answers each waiting room with OK. board then runs the clock 18 s past the
 * versus screen and first-player draw, and returns the pair with the starting player first. Each
 * test then drives turns, stands, taunts, surrenders and busts through clicks, and reads text,
 * image resource ids, dialogs and preferences.
 */
package com.renrelix.pazaak.card.game.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Play Games match screen; two screens play each other through the stand-in's room. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTestActivityTest {

    /**
     * Ten card names sent as the SIDE_DECK_STRING_ARRAY extra. Tests that need a known hand pass
     * their own shorter array instead.
     */
    private static final String[] SIDE_DECK = {"blue_card_1", "blue_card_2", "red_card_3", "red_card_1", "red_blue_card_4",
            "red_blue_card_2", "gold_card_1", "gold_card_2", "gold_card_5", "blue_card_6"};

    @Before
    public void setUp() {
        // The program starts at the launcher, which sets the statics the other screens use.
        Robolectric.buildActivity(Main_Menu_Activity.class).setup();
        // Clears the preferences so that a card-design choice or the IS_VICTORY_WHEEL flag written
        // by an earlier test cannot leak in. commit writes synchronously, so the next screen built
        // reads empty preferences.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().clear().commit();
        // The same method also runs after each test. Calling it here as well removes an account
        // left behind by another test class.
        signOut();
        // Frames only as the clock moves: idle() would run the animations (and timers) to their end.
        ShadowChoreographer.setPaused(true);
    }

    /** The sign-in library keeps the signed-in account in a static store, across test classes too. */
    @After
    public void signOut() {
        // Empties the sign-in store for the application. lobbyWithoutAccount_buttonsAskToSignIn
        // depends on no account being found.
        zbn.zbc(app()).zbd();
    }

    private static Context app() {
        // The single application context behind the screens, resources, preferences and sign-in
        // store used in these tests.
        return RuntimeEnvironment.getApplication();
    }

    /** A few frames: layout passes run, and the room's posted deliveries with them. */
    private static void idle() {
        // With the choreographer paused, each call moves the main looper clock by 100 ms. board
        // calls it 180 times to cover 18 s.
        idleFor(100);
    }

    private static void idleFor(long millis) {
        // Runs every main-looper task that falls due inside the window, delayed ones included, and
        // moves the clock forward. The 7 s, 7 s and 3 s phases that the tests wait through are
        // measured against this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        // The cast means that an id which names a view other than a TextView throws
        // ClassCastException rather than returning text.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        // A dialog has its own window, so its views are looked up from the dialog's decor view and
        // not from the activity's.
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static int score(Activity screen, int id) {
        // Throws NumberFormatException if the score text is not a plain integer, for example when
        // it is empty.
        return Integer.parseInt(text(screen, id));
    }

    private static int imageOf(Activity screen, int id) {
        // Gets, through the shadow, the resource id that the slot's drawable was created from.
        // Comparing it with drawable(name) checks which picture a slot shows without looking at
        // bitmaps.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int drawable(String name) {
        // Looks up a drawable id by name at run time, so names built from values, such as
        // "green_card_7_75_percent" for a score of 7, can be checked. getIdentifier returns 0 for
        // an unknown name, so a wrong name makes an assertEquals fail instead of throwing.
        return app().getResources().getIdentifier(name, "drawable", app().getPackageName());
    }

    private static void click(Activity screen, int id) {
        // Idles after the click so that posted work, including deliveries between the two screens,
        // runs before the caller inspects anything.
        screen.findViewById(id).performClick();
        idle();
    }

    private static boolean myTurn(Activity screen) {
        // A prefix match, so any turn title that begins with "Your turn" counts as this screen's
        // turn.
        return text(screen, R.id.textView_turnTitle).startsWith("Your turn");
    }

    private static Multiplayer_Test_Activity open(String[] sideDeck) {
        // The screen receives the side deck and is_music_playing set to false.
        Intent intent = new Intent(app(), Multiplayer_Test_Activity.class).putExtra("SIDE_DECK_STRING_ARRAY", sideDeck)
                .putExtra("is_music_playing", false);
        // setup takes the screen through create, start and resume. The idle after it lets the
        // first layout passes and posted tasks run.
        Multiplayer_Test_Activity screen = Robolectric.buildActivity(Multiplayer_Test_Activity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * A Google account with the Play Games scopes granted, stored as the library's sign-in screen
     * stores it when a sign-in finishes; onResume then finds it. play-services-auth 20.7.0 has no
     * public way to do this: zab reads an account from its stored JSON form, zbn is the store.
     */
    private static void signIn() throws Exception {
        JSONArray scopes = new JSONArray();
        // Copies every scope URI from the default games sign-in options, so the stored account
        // holds all the scopes that sign-in asks for.
        for (Scope scope : GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.getScopeArray()) {
            scopes.put(scope.getScopeUri());
        }
        // expirationTime is in seconds: current milliseconds divided by 1000, plus 3600, which is
        // one hour ahead, so the account is not yet expired during a test.
        JSONObject json = new JSONObject().put("id", "1").put("obfuscatedIdentifier", "1").put("grantedScopes", scopes)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        zbn.zbc(app()).zbe(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, GoogleSignInAccount.zab(json.toString()));
    }

    /** Two signed-in screens press Quick Play; the stand-in puts them in one room. */
    private static Multiplayer_Test_Activity[] quickPlay(String[] sideDeck) throws Exception {
        // One sign-in serves both screens, because they share the application's store.
        signIn();
        Multiplayer_Test_Activity[] screens = {open(sideDeck), open(sideDeck)};
        for (Multiplayer_Test_Activity screen : screens) {
            click(screen, R.id.button_quickplay);
        }
        return screens;
    }

    /** The waiting rooms answer OK: each screen sends its key ('F'). */
    private static void leaveWaitingRooms(Multiplayer_Test_Activity... screens) {
        for (Multiplayer_Test_Activity screen : screens) {
            IntentForResult waitingRoom = shadowOf(screen).getNextStartedActivityForResult();
            // 10002 is the request code the screen uses when it starts the waiting room. The
            // assertion fails if the next activity started for a result is anything else.
            assertEquals(10002, waitingRoom.requestCode);
            // Hands RESULT_OK with no data back to the screen, as a waiting room closed with OK
            // would.
            shadowOf(screen).receiveResult(waitingRoom.intent, Activity.RESULT_OK, null);
        }
    }

    /** Versus screen (7 s), first-player draw (7 s), board 3 s later: {first player, other}. */
    private static Multiplayer_Test_Activity[] board(String[] sideDeck) throws Exception {
        Multiplayer_Test_Activity[] p = quickPlay(sideDeck);
        leaveWaitingRooms(p);
        // 180 × 100 ms = 18 s, which covers 7 s of versus screen, 7 s of draw and 3 s to the
        // board, with 1 s to spare.
        for (int step = 0; step < 180; step++) {
            idle();
        }
        // Puts the screen whose title says it is its turn at index 0. If neither screen says so,
        // the original order is returned.
        return myTurn(p[0]) ? p : new Multiplayer_Test_Activity[]{p[1], p[0]};
    }

    private static void playHandCard(Multiplayer_Test_Activity screen, int slot) {
        // Tapping a hand slot opens a dialog, and its use button plays the card. The next click
        // call does the idling.
        click(screen, screen.handSlotIds[slot]);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_useButton).performClick();
    }

    @Test
    public void lobbyWithoutAccount_buttonsAskToSignIn() {
        Multiplayer_Test_Activity lobby = open(SIDE_DECK);
        for (int button : new int[]{R.id.button_quickplay, R.id.button_invite, R.id.button_viewInvite}) {
            // Reset on each pass, so the toast read belongs to this button's click.
            ShadowToast.reset();
            click(lobby, button);
            assertEquals("You must sign in to Google Play Services before playing multiplayer modes. "
                    + "Sign in to Google Play and try again later.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, lobby.findViewById(button).getVisibility());
        }
        // A hidden progress bar and no started activity show that nothing went on to a room.
        assertEquals(View.GONE, lobby.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(lobby).getNextStartedActivity());
        click(lobby, R.id.button_exitMulti);
        // Exit leads to Mode_Selection_Activity with is_player_traversing_activities set to true.
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Mode_Selection_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_player_traversing_activities", false));
    }

    @Test
    public void withAccountAndRoom_versusScreenFirstPlayerDrawAndBoard() throws Exception {
        Multiplayer_Test_Activity[] screens = quickPlay(SIDE_DECK);
        Multiplayer_Test_Activity a = screens[0], b = screens[1];
        // While the room is being set up, the progress bar replaces the Quick Play button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.button_quickplay).getVisibility());
        leaveWaitingRooms(screens);
        idle();
        // Each screen shows its own name in the player-1 slot: a shows Player 1 there, and b shows
        // Player 2.
        assertEquals("Player 1", text(a, R.id.textView_player1Name));
        assertEquals("Player 2", text(a, R.id.textView_player2Name));
        assertEquals("Player 2", text(b, R.id.textView_player1Name));
        String fact = text(a, R.id.textView_message);
        // The message must equal fun_fact_1 formatted with one of the donor names. anyMatch tries
        // each name, and the message goes into the failure text.
        assertTrue(fact, Arrays.stream(a.getResources().getStringArray(R.array.donor_names_array))
                .anyMatch(donor -> fact.equals(a.getString(R.string.fun_fact_1, donor))));

        // At 7 s the first-player name is still cycling, so 250 ms later it must show something
        // else.
        idleFor(7_000);
        String shown = text(a, R.id.textView_firstPlayerName);
        idleFor(250);
        assertNotEquals(shown, text(a, R.id.textView_firstPlayerName));
        // After another 7 s the draw has settled. Both screens name the same first player, in
        // green.
        idleFor(7_000);
        String first = text(a, R.id.textView_firstPlayerName);
        assertEquals(first, text(b, R.id.textView_firstPlayerName));
        assertEquals(Color.GREEN, ((TextView) a.findViewById(R.id.textView_firstPlayerName)).getCurrentTextColor());

        // 3 s later the board is up. The starter sees the drawn name as its own name, and the
        // other screen sees it as the opponent's name.
        idleFor(3_000);
        var starter = first.equals("Player 1") ? a : b;
        var other = starter == a ? b : a;
        assertEquals(first, text(starter, R.id.textView_myName));
        assertEquals(first, text(other, R.id.textView_opponentName));
        assertEquals(a.getString(R.string.multiplayer_game_your_turn_title), text(starter, R.id.textView_turnTitle));
        assertEquals(a.getColor(R.color.alpha_green), ((ColorDrawable) starter.findViewById(R.id.textView_turnTitle).getBackground()).getColor());
        assertEquals(a.getString(R.string.multiplayer_game_opponents_turn_title), text(other, R.id.textView_turnTitle));
        // The starter's first field card is the green card worth its score. For example, a score
        // of 7 expects green_card_7_75_percent.
        assertEquals(drawable("green_card_" + score(starter, R.id.textView_player_score) + "_75_percent"),
                imageOf(starter, R.id.imageView_field_slot_1));
        // Every hand slot shows a picture on both screens.
        for (int slot : starter.handSlotIds) {
            assertNotEquals(0, imageOf(starter, slot));
            assertNotEquals(0, imageOf(other, slot));
        }
        // One second into the turn, the timer reads 30 seconds.
        idleFor(1_000);
        assertEquals("Remaining Turn Time: 30 Seconds", text(starter, R.id.textView_turnTimer));
    }

    @Test
    public void otherSidesCardsStandTauntAndSurrender_updateTheScreen_wonMatchOffersTheWheel() throws Exception {
        // A side deck of four cards: the hand holds one card of each kind (gold 3 flips the 2s and 4s).
        var p = board(new String[]{"blue_card_2", "red_card_3", "red_blue_card_4", "gold_card_3"});
        var first = p[0];
        var second = p[1];
        // Plays all four hand cards from slots 0 to 3. With the drawn green card, that fills five
        // field slots.
        for (int slot = 0; slot < 4; slot++) {
            playHandCard(first, slot);
        }
        // Ending the turn hands play to the other screen, which then shows the first player's
        // total as the opponent score.
        click(first, R.id.button_endTurn);
        assertEquals(first.getString(R.string.multiplayer_game_opponents_turn_title), text(first, R.id.textView_turnTitle));
        assertEquals(score(first, R.id.textView_player_score), score(second, R.id.textView_opponent_score));
        ArrayList<Integer> opponentField = new ArrayList<>();
        for (int slot = 0; slot < 5; slot++) {
            opponentField.add(imageOf(second, second.opponentFieldSlotIds[slot]));
        }
        // All five opponent field slots show a picture, one of them gold 3. The first player's
        // hand is now empty, so its first hand slot shows as empty on the other screen.
        assertFalse(opponentField.contains(0));
        assertTrue(opponentField.contains(drawable("gold_card_3_75_percent")));
        assertEquals(drawable("card_slot_empty_25b"), imageOf(second, R.id.imageView_opponent_hand_slot_1));
        assertTrue(myTurn(second));

        // Taunt 2 reaches the first screen as the thumbs-up toast. ShadowToast records toasts from
        // both screens, so showedToast sees it there, and the latest toast is the sender's
        // confirmation.
        click(second, R.id.button_taunt);
        Dialog taunts = ShadowDialog.getLatestDialog();
        taunts.findViewById(R.id.textView_taunt2).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(first.getString(R.string.taunt_thumbsup)));
        assertEquals("You taunted the opponent!", ShadowToast.getTextOfLatestToast());
        assertFalse(taunts.isShowing());

        // After the second player stands, the first sees it is still its turn with the opponent
        // standing, and the standing score carries across.
        click(second, R.id.button_stand);
        assertEquals(first.getString(R.string.multiplayer_game_your_turn_opponent_is_standing_title), text(first, R.id.textView_turnTitle));
        assertEquals(second.getString(R.string.multiplayer_game_opponents_turn_you_are_standing_title), text(second, R.id.textView_turnTitle));
        assertEquals(score(second, R.id.textView_player_score), score(first, R.id.textView_opponent_score));

        // Cancel closes the surrender dialog and nothing changes. Only the second surrender,
        // confirmed, ends the match.
        click(first, R.id.button_surrender);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancelSurrender).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(first, R.id.button_surrender);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirmSurrender).performClick();
        idle();
        // The loser's game-over dialog hides the reward button and offers CONTINUE. The winner's
        // dialog gives surrender as the reason.
        Dialog defeat = first.gameOverDialog, victory = second.gameOverDialog;
        assertEquals("Unfortunately,\nYou were defeated!", text(defeat, R.id.textView_matchResultsBody));
        assertEquals(View.GONE, defeat.findViewById(R.id.button_claimGameReward).getVisibility());
        assertEquals("CONTINUE", text(defeat, R.id.button_continueGameReward));
        assertTrue(victory.isShowing());
        assertEquals("Explanation:\nYour opponent surrendered the match.", text(victory, R.id.textView_gameResultExplanation));

        // Claiming sets IS_VICTORY_WHEEL and opens Lucky_Wheel_Activity. The loser's continue
        // button goes to the main menu.
        victory.findViewById(R.id.button_claimGameReward).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("IS_VICTORY_WHEEL", false));
        assertEquals(Lucky_Wheel_Activity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        defeat.findViewById(R.id.button_continueGameReward).performClick();
        assertEquals(Main_Menu_Activity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothStanding_closerTo20WinsTheSet_nextSetStartsWithTheOther() throws Exception {
        var p = board(SIDE_DECK);
        var first = p[0];
        var second = p[1];
        // The first player ends the turn without playing a card, the second stands, and both
        // totals are read before the first stands.
        click(first, R.id.button_endTurn);
        click(second, R.id.button_stand);
        int mine = score(first, R.id.textView_player_score), theirs = score(first, R.id.textView_opponent_score);
        click(first, R.id.button_stand);
        // Two green cards cannot bust: the total closer to 20 wins the set, equal totals tie.
        assertEquals(drawable(mine > theirs ? "set_score_1" : "set_score_empty"), imageOf(first, R.id.imageView_player_score));
        // The set marker and the opponent marker must agree across both screens for the same
        // comparison.
        assertEquals(drawable(mine < theirs ? "set_score_1" : "set_score_empty"), imageOf(second, R.id.imageView_player_score));
        assertEquals(drawable(mine < theirs ? "set_score_1_opponent" : "set_score_empty"), imageOf(first, R.id.imageView_opponent_score));
        // Both screens show the set result at once.
        assertTrue(first.setResultDialog.isShowing() && second.setResultDialog.isShowing());

        // After 5 s the dialog closes and the next set opens with the second player. The first
        // player's field and score are cleared, while the second has already drawn a card.
        idleFor(5_000);
        assertFalse(first.setResultDialog.isShowing());
        assertTrue(myTurn(second) && !myTurn(first));
        assertEquals(drawable("card_slot_empty"), imageOf(first, R.id.imageView_field_slot_1));
        assertEquals("0", text(first, R.id.textView_player_score));
        assertTrue(score(second, R.id.textView_player_score) > 0);
    }

    @Test
    public void busts_loseTheSet_andThreeSetsEndTheMatch() throws Exception {
        var p = board(SIDE_DECK);
        int busts = 0;
        // The loop stops at the first game-over dialog, or after 200 turns. Neither side stands,
        // so totals climb until a set is lost by going over 20.
        for (int turn = 0; turn < 200 && p[0].gameOverDialog == null && p[1].gameOverDialog == null; turn++) {
            var mover = myTurn(p[0]) ? p[0] : p[1];
            var other = mover == p[0] ? p[1] : p[0];
            // Read before ending the turn: ending a turn with more than 20 is a bust.
            boolean bust = score(mover, R.id.textView_player_score) > 20;
            click(mover, R.id.button_endTurn);
            if (bust) {
                busts++;
                assertEquals(mover.getString(R.string.multiplayer_game_you_busted), text(mover, R.id.textView_turnTitle));
                assertEquals(mover.getString(R.string.multiplayer_game_opponent_busted), text(other, R.id.textView_turnTitle));
                assertEquals("Explanation:\nYour opponent busted.", text(other.setResultDialog, R.id.textView_resultExplanation));
                // 5 s lets the set-result dialog close and the next set begin.
                idleFor(5_000);
            }
        }
        // At least one bust happened, and one side reached three set wins.
        assertTrue(busts > 0);
        int three = drawable("set_score_3");
        var winner = imageOf(p[0], R.id.imageView_player_score) == three ? p[0] : p[1];
        var loser = winner == p[0] ? p[1] : p[0];
        assertEquals(three, imageOf(winner, R.id.imageView_player_score));
        assertEquals(three, imageOf(loser, R.id.imageView_opponent_score));
        // The winner's game-over reason repeats the reason from the last set.
        assertEquals(text(winner.setResultDialog, R.id.textView_resultExplanation),
                text(winner.gameOverDialog, R.id.textView_gameResultExplanation));
        assertEquals(View.VISIBLE, winner.gameOverDialog.findViewById(R.id.button_claimGameReward).getVisibility());
        assertEquals(View.GONE, loser.gameOverDialog.findViewById(R.id.button_claimGameReward).getVisibility());
    }

    @Test
    public void chosenCardDesigns_showOnTheHandAndReachTheOpponent() throws Exception {
        // A JSON array with one design suffix per hand card. "_scales" on blue 2 gives
        // blue_card_2_75_percent_scales.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("selected_card_designs", "[\"_scales\",\"_scales\",\"_scales\",\"_scales\"]").commit();
        String[] blueTwos = new String[4];
        // Four identical cards, so whatever the deal order, hand slot 4 holds a blue 2.
        Arrays.fill(blueTwos, "blue_card_2");
        var p = board(blueTwos);
        int scales = drawable("blue_card_2_75_percent_scales");
        assertEquals(scales, imageOf(p[0], R.id.imageView_player_hand_slot_4));
        // The card lands in field slot 2, after the drawn green card, so the opponent sees it in
        // its slot 2.
        playHandCard(p[0], 0);
        click(p[0], R.id.button_endTurn);
        // The designs went to the other side ('D') when the first player was shown.
        assertEquals(scales, imageOf(p[1], R.id.imageView_opponent_field_slot_2));
    }
}
