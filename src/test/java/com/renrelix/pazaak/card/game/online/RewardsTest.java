/*
 * Robolectric tests for the daily reward, the lucky and victory wheels, Play Games sign-in and the
 * Firebase quick-play queue, each screen built from an Intent that names only its class. setUp
 * runs the launcher, resets preferences to a balance of 10 credits, marks Play Games as signed in,
 * and clears FirebaseDatabase's static instance so each test gets a new database. Wheel tests
 * advance the main looper clock by 10 s for a spin to end, then check the credit balance against
 * 10 plus the prizes. Queue tests go through Sign_In_Activity and Mode_Selection_Activity to reach
 * Multiplayer_Activity. They then read the quickplay_queue node with queue() and add a second
 * player with otherPlayerQueues.
 */
package com.renrelix.pazaak.card.game.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily reward, lucky/victory wheel, sign-in and quick play, each started by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Default preferences of the application, where the screens keep credits and reward times.
     */
    private SharedPreferences prefs;
    /**
     * Kept so that a test can take the first quick-play screen through pause, stop and destroy.
     */
    private ActivityController<Multiplayer_Activity> quickPlayScreen;

    @Before
    public void setUp() throws Exception {
        // The program starts at the launcher, which sets the statics the other screens use.
        start(Main_Menu_Activity.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Every expected balance below starts from these 10 credits.
        prefs.edit().clear().putInt("player_credit_balance", 10).commit();
        // Signed in by default. signIn_signedOut_showsTheButtonWhichSignsIn switches this off.
        PlayGames.setTestSignedIn(true);
        // A fresh in-memory database: earlier tests' queue screens keep their listeners on the old one.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        // Runs all tasks already due without moving the clock. Spins need idleSeconds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the intent off the shadow's list, so each call sees the
        // next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_player_traversing_activities", false));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int vis(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static Player currentPlayer(Activity activity) {
        // getResult is called at once with no listener, and it throws if the task has not
        // completed.
        return PlayGames.getPlayersClient(activity).getCurrentPlayer().getResult();
    }

    private int credits() {
        // Using -1 as the default tells a missing balance apart from a zero one.
        return prefs.getInt("player_credit_balance", -1);
    }

    private static void idleSeconds(int seconds) {
        // Moves the clock so that a wheel spin can run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void dailyReward_firstClaimSpinsOffersAdAndNoAdAddsThePrize() {
        Daily_Reward_Activity daily = start(Daily_Reward_Activity.class);
        View claim = daily.findViewById(R.id.button_claimDaily);
        View exit = daily.findViewById(R.id.button_exitRewards);
        assertEquals(daily.getString(R.string.daily_reward_time_av), text(daily, R.id.textView_rewardTimer));

        // Captured before the click, so the stored time can be checked to within 60 s.
        long now = System.currentTimeMillis();
        claim.performClick();
        assertEquals(View.INVISIBLE, claim.getVisibility());
        assertEquals(View.INVISIBLE, exit.getVisibility());
        assertFalse(prefs.getBoolean("IS_FIRST_REWARD", true));
        // 15 × 3,600,000 ms is 15 hours ahead.
        assertEquals(now + 15 * 3600_000L, prefs.getLong("NEXT_REWARD_TIME", 0), 60_000);
        // 15 hours is 900 minutes, or 899 if a tick has passed by the time the text is read.
        assertTrue(Arrays.asList(daily.getString(R.string.daily_reward_time, "899"), daily.getString(R.string.daily_reward_time, "900"))
                .contains(text(daily, R.id.textView_rewardTimer)));

        idleSeconds(10);
        // The spun value is parsed as the prize, and the dialog offers it with and without an ad.
        // For example, 100 gives 100 or 150.
        int prize = Integer.parseInt(((SpinningWheelView) daily.findViewById(R.id.wheel)).getSelectedItem().toString());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(daily.getString(R.string.rewarded_ad_ask_verbage_daily, prize, prize + 50),
                ((TextView) ask.findViewById(R.id.textView_body)).getText().toString());
        assertEquals(View.VISIBLE, exit.getVisibility());

        // A second quick tap on "no ad" must not pay twice.
        ask.findViewById(R.id.button_noAd).performClick();
        ask.findViewById(R.id.button_noAd).performClick();
        assertFalse(ask.isShowing());
        // Paid once: 10 + prize.
        assertEquals(10 + prize, credits());
        assertEquals(View.VISIBLE, claim.getVisibility());

        claim.performClick();
        // The timer has been reset, so a second claim is refused and the balance does not change.
        assertEquals("Reward not yet available!", ShadowToast.getTextOfLatestToast());
        assertEquals(10 + prize, credits());

        exit.performClick();
        assertStarted(daily, Main_Menu_Activity.class);
    }

    @Test
    public void dailyReward_isLockedUntilTheStoredTimeThenSpinsAgain() {
        // 90 minutes and 30 seconds ahead, which the timer shows as 90.
        prefs.edit().putBoolean("IS_FIRST_REWARD", false)
                .putLong("NEXT_REWARD_TIME", System.currentTimeMillis() + 90 * 60_000L + 30_000L).commit();
        Daily_Reward_Activity locked = start(Daily_Reward_Activity.class);
        assertEquals(locked.getString(R.string.daily_reward_time, "90"), text(locked, R.id.textView_rewardTimer));
        locked.findViewById(R.id.button_claimDaily).performClick();
        assertEquals("Reward not yet available!", ShadowToast.getTextOfLatestToast());
        // Back does not close the screen.
        locked.onBackPressed();
        assertFalse(locked.isFinishing());

        // One minute in the past, so the reward is due again.
        prefs.edit().putLong("NEXT_REWARD_TIME", System.currentTimeMillis() - 60_000L).commit();
        Daily_Reward_Activity due = start(Daily_Reward_Activity.class);
        assertEquals(due.getString(R.string.daily_reward_time_av), text(due, R.id.textView_rewardTimer));
        due.findViewById(R.id.button_claimDaily).performClick();
        assertEquals(View.INVISIBLE, vis(due, R.id.button_claimDaily));
        // Claiming again pushes the next reward more than 14 hours ahead.
        assertTrue(prefs.getLong("NEXT_REWARD_TIME", 0) > System.currentTimeMillis() + 14 * 3600_000L);
        idleSeconds(10);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void victoryWheel_spinsOnceAndAddsThePrize() {
        // The same flag that claiming a match reward writes.
        prefs.edit().putBoolean("IS_VICTORY_WHEEL", true).commit();
        Lucky_Wheel_Activity wheel = start(Lucky_Wheel_Activity.class);
        View rotate = wheel.findViewById(R.id.buttonRotate);
        View exit = wheel.findViewById(R.id.button_exitToMain);

        rotate.performClick();
        assertEquals(View.INVISIBLE, rotate.getVisibility());
        assertEquals(View.INVISIBLE, exit.getVisibility());
        idleSeconds(10);

        String prize = ((SpinningWheelView) wheel.findViewById(R.id.wheel)).getSelectedItem().toString();
        assertTrue(Arrays.asList(wheel.getResources().getStringArray(R.array.victory_wheel_prizes)).contains(prize));
        assertEquals("You Won " + prize + " Pazaak Credits!", ShadowToast.getTextOfLatestToast());
        assertEquals(10 + Integer.parseInt(prize), credits());
        assertEquals(View.VISIBLE, exit.getVisibility());
        // The victory wheel offers one spin: rotate stays hidden after it.
        assertEquals(View.INVISIBLE, rotate.getVisibility());

        exit.performClick();
        assertStarted(wheel, Main_Menu_Activity.class);
    }

    @Test
    public void luckyWheel_spinsAgainAndAddsEachPrize() {
        Lucky_Wheel_Activity wheel = start(Lucky_Wheel_Activity.class);
        View rotate = wheel.findViewById(R.id.buttonRotate);
        // Running total, for example 10 + 50 + 20 after two spins.
        int expected = 10;
        for (int spin = 0; spin < 2; spin++) {
            rotate.performClick();
            assertEquals(View.INVISIBLE, rotate.getVisibility());
            idleSeconds(10);
            String prize = ((SpinningWheelView) wheel.findViewById(R.id.wheel)).getSelectedItem().toString();
            assertTrue(Arrays.asList(wheel.getResources().getStringArray(R.array.lucky_wheel_prizes)).contains(prize));
            assertEquals("You Won " + prize + " Pazaak Credits!", ShadowToast.getTextOfLatestToast());
            expected += Integer.parseInt(prize);
            assertEquals(expected, credits());
            // The lucky wheel shows rotate again after each spin.
            assertEquals(View.VISIBLE, rotate.getVisibility());
        }
        wheel.onBackPressed();
        assertFalse(wheel.isFinishing());

        wheel.findViewById(R.id.button_exitToMain).performClick();
        assertStarted(wheel, Main_Menu_Activity.class);
    }

    @Test
    public void signIn_signedIn_keepsThePlayersIdAndName() {
        // Cleared first, so the checks show that this screen's sign-in set them.
        Sign_In_Activity.signedInPlayerId = "";
        Sign_In_Activity.signedInPlayerName = "";
        Sign_In_Activity signIn = start(Sign_In_Activity.class);

        assertTrue(ShadowToast.showedToast("IS AUTHENTICATED"));
        assertTrue(ShadowToast.showedToast("ADS Initialized!"));
        // When signed in, the manual sign-in button is not shown.
        assertNotEquals(View.VISIBLE, vis(signIn, R.id.button_manual_sign_in));
        assertEquals(currentPlayer(signIn).getPlayerId(), Sign_In_Activity.signedInPlayerId);
        assertEquals(currentPlayer(signIn).getDisplayName(), Sign_In_Activity.signedInPlayerName);
    }

    @Test
    public void signIn_signedOut_showsTheButtonWhichSignsIn() {
        PlayGames.setTestSignedIn(false);
        Sign_In_Activity.signedInPlayerId = "";
        Sign_In_Activity.signedInPlayerName = "";
        Sign_In_Activity signIn = start(Sign_In_Activity.class);
        View button = signIn.findViewById(R.id.button_manual_sign_in);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(ShadowToast.showedToast("IS AUTHENTICATED"));
        // Signed out, the static id stays empty until the button is used.
        assertEquals("", Sign_In_Activity.signedInPlayerId);

        button.performClick();
        idle();
        // After the click and idle, the id and name are those of the current player.
        assertTrue(ShadowToast.showedToast("IS AUTHENTICATED"));
        assertEquals(currentPlayer(signIn).getPlayerId(), Sign_In_Activity.signedInPlayerId);
        assertEquals(currentPlayer(signIn).getDisplayName(), Sign_In_Activity.signedInPlayerName);
    }

    // ---- Quick play (signed in first: Multiplayer_Activity keeps the player it sees when loaded) ----

    private Multiplayer_Activity signInAndOpenQuickPlay() {
        // Runs sign-in so its static player id is set before the quick-play screen loads.
        start(Sign_In_Activity.class);
        Mode_Selection_Activity modes = start(Mode_Selection_Activity.class);
        modes.findViewById(R.id.button_newMultiplayer).performClick();
        Intent quickPlay = shadowOf(modes).getNextStartedActivity();
        quickPlayScreen = Robolectric.buildActivity(Multiplayer_Activity.class, quickPlay).setup();
        idle();
        return quickPlayScreen.get();
    }

    private static DatabaseReference queueRef() {
        // Path of the queue node that the quick-play screen reads and writes.
        return FirebaseDatabase.getInstance().getReference().child("quickplay_queue");
    }

    private static DataSnapshot queue() {
        // The one-element array lets the listener hand a value back to the method. Only the first
        // snapshot is kept, so later changes do not overwrite it. If the listener has not fired by
        // the time addValueEventListener returns, the method returns null.
        DataSnapshot[] now = new DataSnapshot[1];
        queueRef().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (now[0] == null) {
                    now[0] = snapshot;
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return now[0];
    }

    private static void otherPlayerQueues() {
        // A multi-path update that writes the three fields of entry g_other in one call. The idle
        // lets the screen's listeners see the change.
        Map<String, Object> entry = new HashMap<>();
        entry.put("/g_other/player_id/", "g_other");
        entry.put("/g_other/player_name/", "Other Player");
        entry.put("/g_other/player_rand_num/", 4242);
        queueRef().updateChildren(entry);
        idle();
    }

    @Test
    public void quickPlay_joinsAloneAndLeavesWhenASecondPlayerJoins() {
        Multiplayer_Activity mp = signInAndOpenQuickPlay();
        Player me = currentPlayer(mp);
        assertEquals("Players in Queue: 0", text(mp, R.id.textView_mpQueueCount));
        // On opening with an empty queue, the screen shows a count of 0 and the toast.
        assertTrue(ShadowToast.showedToast("Queue is empty!"));

        mp.findViewById(R.id.button_quickPlay).performClick();
        idle();
        // After Quick Play, the queue holds this player's id, name and a random number from 0 to
        // 999999.
        DataSnapshot mine = queue().child(me.getPlayerId());
        assertEquals(me.getPlayerId(), mine.child("player_id").getValue(String.class));
        assertEquals(me.getDisplayName(), mine.child("player_name").getValue(String.class));
        long rand = mine.child("player_rand_num").getValue(Long.class);
        assertTrue(rand >= 0 && rand <= 999999);
        // Queued state: Quick Play is hidden, Leave Queue and the progress bar are shown, and
        // isFirst reads True.
        assertEquals(View.INVISIBLE, vis(mp, R.id.button_quickPlay));
        assertEquals(View.VISIBLE, vis(mp, R.id.button_leaveQueue));
        assertEquals(View.VISIBLE, vis(mp, R.id.progressBar_quickplay));
        assertEquals("Searching for Opponent! Please wait!", text(mp, R.id.textView_quickPlayTitle));
        assertEquals("Players in Queue: 1", text(mp, R.id.textView_mpQueueCount));
        assertTrue(ShadowToast.showedToast("I am in queue!"));
        assertTrue(ShadowToast.showedToast("I am alone in queue!"));
        assertEquals("True", text(mp, R.id.textView_isFirst));

        // When a second player arrives, the waiting screen names both players, removes its own
        // entry and leaves g_other, and isFirst becomes False.
        otherPlayerQueues();
        assertTrue(ShadowToast.showedToast("Someone has joined me in queue!"));
        assertTrue(ShadowToast.showedToast(me.getDisplayName()));
        assertTrue(ShadowToast.showedToast("Other Player"));
        assertFalse(queue().hasChild(me.getPlayerId()));
        assertTrue(queue().hasChild("g_other"));
        assertEquals("False", text(mp, R.id.textView_isFirst));
    }

    @Test
    public void quickPlay_leaveQueueAndExitRemoveTheEntry() {
        Multiplayer_Activity mp = signInAndOpenQuickPlay();
        String me = currentPlayer(mp).getPlayerId();
        mp.findViewById(R.id.button_quickPlay).performClick();
        idle();
        assertTrue(queue().hasChild(me));

        // Leaving removes the entry and puts back the idle title and buttons.
        mp.findViewById(R.id.button_leaveQueue).performClick();
        assertEquals("Left queue!", ShadowToast.getTextOfLatestToast());
        assertFalse(queue().hasChild(me));
        assertEquals("Jump Straight Into A Match", text(mp, R.id.textView_quickPlayTitle));
        assertEquals(View.VISIBLE, vis(mp, R.id.button_quickPlay));
        assertEquals(View.INVISIBLE, vis(mp, R.id.button_leaveQueue));
        assertEquals(View.INVISIBLE, vis(mp, R.id.progressBar_quickplay));
        assertEquals("False", text(mp, R.id.textView_isFirst));

        mp.findViewById(R.id.button_quickPlay).performClick();
        idle();
        assertTrue(queue().hasChild(me));
        // Exit also removes the entry before moving to mode selection.
        mp.findViewById(R.id.button_exitNewMulti).performClick();
        assertFalse(queue().hasChild(me));
        assertStarted(mp, Mode_Selection_Activity.class);
    }

    @Test
    public void quickPlay_exitFinishesTheScreenWhichThenLeavesTheQueueAlone() {
        Multiplayer_Activity left = signInAndOpenQuickPlay();
        String me = currentPlayer(left).getPlayerId();
        left.findViewById(R.id.button_quickPlay).performClick(); // alone in the queue
        idle();
        // Exit finishes the screen. destroy then takes it through the rest of its lifecycle before
        // the second screen is built.
        left.findViewById(R.id.button_exitNewMulti).performClick();
        assertTrue(left.isFinishing());
        quickPlayScreen.pause().stop().destroy();

        Multiplayer_Activity mp = signInAndOpenQuickPlay();
        otherPlayerQueues();
        mp.findViewById(R.id.button_quickPlay).performClick();
        idle();
        // The new screen finds g_other waiting and is told "Second!", and its own entry stays in
        // the queue.
        assertEquals("Second!", ShadowToast.getTextOfLatestToast());
        assertTrue(queue().hasChild(me));
    }

    @Test
    public void quickPlay_joiningBehindAWaitingPlayerIsSecondAndStaysQueued() {
        Multiplayer_Activity mp = signInAndOpenQuickPlay();
        String me = currentPlayer(mp).getPlayerId();
        // With g_other already queued, the screen counts 1 and reports that this player is not in
        // the queue.
        otherPlayerQueues();
        assertEquals("Players in Queue: 1", text(mp, R.id.textView_mpQueueCount));
        assertTrue(ShadowToast.showedToast("I am not in queue!"));

        mp.findViewById(R.id.button_quickPlay).performClick();
        idle();
        // Joining behind a waiting player makes this screen second. It does not report a join, it
        // counts 2, and it keeps its entry.
        assertEquals("Second!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Someone has joined me in queue!"));
        assertEquals("Players in Queue: 2", text(mp, R.id.textView_mpQueueCount));
        assertEquals("False", text(mp, R.id.textView_isFirst));
        assertTrue(queue().hasChild(me));
    }
}
