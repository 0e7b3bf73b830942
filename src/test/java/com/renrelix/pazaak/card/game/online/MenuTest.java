/*
 * Drives the main menu and the screens it opens, under Robolectric. Each test launches real
 * activities and reads the results back from the default shared-preferences file, started intents,
 * shown dialogs, toasts and shadowed media objects. The helpers build the launch intent and click
 * views found through ModesTest.view. They also consume the next started intent and check that
 * each screen change carries the five music-state extras and the traversing flag. musicService
 * registers a bound AudioService binder and gives every song a one-second length, so idling the
 * main looper moves the playlist on. The static binder and mute flag are reset before each test.
 */
package com.renrelix.pazaak.card.game.online;

import static com.renrelix.pazaak.card.game.online.ModesTest.text;
import static com.renrelix.pazaak.card.game.online.ModesTest.view;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import app.cards.PlaylistPlayer;

import com.google.firebase.database.*;

import java.io.IOException;
import java.util.Arrays;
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
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The main menu, music service, settings, statistics, tutorial and support screens, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Playlist order the music test expects. After each one-second song the next name here must be
     * the data source, and the last wraps to the first.
     */
    private static final String[] SONGS = {"pazaak_looped", "deadly_roul", "mining_by", "just_nasty", "backbay_lounge"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() { // statics as a new process has them (the sandbox keeps them between tests)
        // Cleared so a test comparing with assertSame against its own binder cannot see one kept
        // from an earlier test.
        Main_Menu_Activity.audioServiceBinder = null;
        // false means music starts unmuted unless a test stores music_muted.
        ReflectionHelpers.setStaticField(Main_Menu_Activity.class, "isMusicMuted", false);
    }

    /**
     * Same file name as Android's default shared preferences, so these reads see what the screens
     * write.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * -1 marks a missing key, so an unset counter cannot pass an assertion that expects zero.
     */
    private int pref(String key) {
        return prefs().getInt(key, -1);
    }

    private void player(String name) {
        // Marking the player as known keeps the menu from opening the non-cancelable new-name
        // dialog that a fresh start shows.
        prefs().edit().putBoolean("is_new_player", false).putString("player_name", name).apply();
    }

    private static ActivityController<Main_Menu_Activity> launch() {
        // setup runs create, start and resume and makes the window visible, so start-up dialogs
        // are already shown when this returns.
        return Robolectric.buildActivity(Main_Menu_Activity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Object owner, int id) {
        // Unlike ModesTest.click this does not idle the main looper, so posted work runs only when
        // a test idles it.
        view(owner, id).performClick();
    }

    /** Clicks a view and returns the screen it starts (null if none). */
    private static Intent open(Activity from, int id) {
        click(from, id);
        // getNextStartedActivity removes the intent it returns, so each call sees only what
        // started since the previous call.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The five music flags only have to be present as keys; their values are not checked here.
        assertTrue(intent.getExtras().keySet().containsAll(Arrays.asList("is_music_paused", "is_music_playing", "is_music_paused_by_player", "is_music_stopped", "is_music_stopped_by_player")));
        // The traversing flag must be true on every screen change this helper checks.
        assertTrue(intent.getBooleanExtra("is_player_traversing_activities", false));
    }

    private static void assertView(Intent intent, String url) {
        // Action and data are joined into one string so a failed comparison shows both.
        assertEquals(Intent.ACTION_VIEW + " " + url, intent.getAction() + " " + intent.getDataString());
    }

    private Uri song(String name) {
        // android.resource URI of a raw resource; media info is registered and data sources are
        // compared in this form.
        return Uri.parse("android.resource://" + app.getPackageName() + "/raw/" + name);
    }

    /** Makes AudioService reachable by bindService and every song playable under Robolectric. */
    private PlaylistPlayer musicService() {
        // onBind(null) hands back the service's binder without a real bind, and the menu must
        // receive exactly this object.
        PlaylistPlayer binder = (PlaylistPlayer) Robolectric.buildService(AudioService.class).create().get().onBind(null);
        // From here on, bindService for AudioService connects to the binder above. The tests check
        // this with assertSame once the looper has run.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), binder);
        songsPlayable();
        return binder;
    }

    private void songsPlayable() {
        for (String name : SONGS) {
            // MediaInfo(1000, 0) gives each song a length of 1000 ms and no preparation delay, so
            // idling the looper by 1000 ms ends one song.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, song(name)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private static MediaPlayer mediaPlayer(PlaylistPlayer binder) {
        // Reads the binder's field named player by reflection. It is null while the service has
        // made no MediaPlayer, as in the muted-start test.
        return ReflectionHelpers.getField(binder, "player");
    }

    private void assertAvatarShown(Main_Menu_Activity menu, String stored) {
        int shown = shadowOf(menu.<ImageView>findViewById(R.id.circleImage_avatar).getDrawable()).getCreatedFromResId();
        // The stored preference is a drawable entry name. Resolving it with getIdentifier and
        // comparing it with the drawable's source resource id shows that the name loads the right
        // image, and the name doubles as the failure message.
        assertEquals(stored, app.getResources().getIdentifier(stored, "drawable", app.getPackageName()), shown);
    }

    /** How many add-name orders for this name the database holds (with a date and no order id). */
    private static int ordersNamed(String name) {
        // A one-element array, so the anonymous listener can add to it.
        final int[] count = {0};
        // The count is read as soon as addValueEventListener returns, so only data delivered by
        // then is counted. The listener is never removed.
        FirebaseDatabase.getInstance().getReference().child("orders-add-name").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot orders) {
                for (DataSnapshot order : orders.getChildren()) {
                    // An order counts only if its name matches, it has an order_date and it has no
                    // order_id.
                    count[0] += name.equals(order.child("order_name").getValue(String.class)) && order.hasChild("order_date") && !order.hasChild("order_id") ? 1 : 0;
                }
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return count[0];
    }

    @Test
    public void firstStartAsksForNameAndShowsTheNewProfile() {
        // Nothing is stored yet, so this first start opens the name dialog.
        Main_Menu_Activity menu = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Saving with an empty field sets the error and keeps the dialog open.
        click(dialog, R.id.button_saveNewName);
        EditText name = dialog.findViewById(R.id.editText_player_name);
        assertEquals("Enter Your Name!", name.getError().toString());
        assertTrue(dialog.isShowing());
        name.setText("bob");
        click(dialog, R.id.button_saveNewName);
        assertFalse(dialog.isShowing());
        // The lowercase input is stored capitalised: bob becomes Bob.
        assertEquals("Bob", prefs().getString("player_name", null));
        assertFalse(prefs().getBoolean("is_new_player", true));
        // A new profile starts at 10 credits, level 1 and 0 experience.
        assertEquals(Arrays.asList(10, 1, 0), Arrays.asList(pref("player_credit_balance"), pref("player_level"), pref("player_level_exp")));
        assertEquals(Arrays.asList("10 Credits", "Level 1", "0 / 30 XP", "Version 1.1.3"), Arrays.asList(text(menu, R.id.textView_pazaak_credits),
                text(menu, R.id.textView_player_level), text(menu, R.id.textView_xpProgress), text(menu, R.id.textView_version_number)));
        // The second launch finds is_new_player false and greets the player by name, with a tip in
        // the same text.
        String greeting = text(launch().get(), R.id.textView_greetings_playername); // next start: greeting and a tip
        // Stripping the fixed greeting prefix leaves the tip, which must be one of tips_arrays.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.tips_arrays)).contains(greeting.replace("           Hello Bob!      Tip: ", "")));
    }

    @Test
    public void levelUpSoundLoadedRaisesLevelAndClaimAddsGift() {
        player("Bob");
        prefs().edit().putInt("player_level", 3).putInt("player_level_exp", 100).putInt("player_credit_balance", 50).apply();
        Main_Menu_Activity menu = launch().get();
        SoundPool sounds = ReflectionHelpers.getField(menu, "soundPool");
        // The level-up is reached here by reporting the level-up sound as loaded, after which that
        // sound must have played.
        shadowOf(sounds).notifyResourceLoaded(R.raw.level_up_sound, true);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.level_up_sound));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Level up! You reached level 4!", text(dialog, R.id.textView_newLevel));
        assertEquals("Here is a gift of 40 credits.", text(dialog, R.id.textView_creditGiftMessage));
        // 100 XP at level 3 becomes level 4 with 10 left, so 90 XP was used up. The shown 30 at
        // level 1, 90 at level 3 and 120 at level 4 all match level × 30.
        assertEquals(Arrays.asList(4, 10), Arrays.asList(pref("player_level"), pref("player_level_exp")));
        assertEquals("Level 4 10 / 120 XP", text(menu, R.id.textView_player_level) + " " + text(menu, R.id.textView_xpProgress));
        click(dialog, R.id.button_claimGift);
        assertFalse(dialog.isShowing());
        // Claiming adds the 40-credit gift to the stored 50, giving 90, and the menu's credit text
        // follows.
        assertEquals(90, pref("player_credit_balance"));
        assertEquals("90 Credits", text(menu, R.id.textView_pazaak_credits));
    }

    @Test
    public void avatarChoiceIsShownStoredAndLoadedOnNextStart() {
        player("Bob");
        // Each row holds an avatar button id and the drawable it must produce.
        int[][] picks = {{R.id.avatar_man, R.drawable.avatar_logo}, {R.id.avatar_woman, R.drawable.avatar_woman}};
        for (int[] pick : picks) {
            Main_Menu_Activity menu = launch().get();
            click(menu, R.id.circleImage_avatar);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog, pick[0]);
            assertFalse(dialog.isShowing());
            // The stored value is the drawable's entry name, not its numeric id.
            assertEquals(app.getResources().getResourceEntryName(pick[1]), prefs().getString("PLAYER_AVATAR", null));
            // Checks both the menu that made the choice and a freshly launched one, so the pick
            // must update the view and also survive to the next start.
            for (Activity screen : new Activity[]{menu, launch().get()}) {
                ImageView avatar = screen.findViewById(R.id.circleImage_avatar);
                assertEquals(pick[1], shadowOf(avatar.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void ratingPromptAfterTenWinsDeclineCountsDownThenRateAdds100() {
        player("Bob");
        // Ten wins is enough for the rating prompt at the next start.
        prefs().edit().putInt("games_won", 10).apply();
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        click(first, R.id.button_no_rate);
        assertFalse(first.isShowing());
        // Declining is remembered in player_declined_rating.
        assertTrue(prefs().getBoolean("player_declined_rating", false));
        // Nine more starts after declining must open no new dialog, so the latest dialog stays the
        // declined one.
        for (int start = 1; start < 10; start++) {
            launch();
            assertSame(first, ShadowDialog.getLatestDialog());
        }
        // The tenth start after declining asks again.
        Main_Menu_Activity menu = launch().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());
        click(again, R.id.button_rate);
        // The balance was 10 before the 100-credit reward, so it becomes 110, and the game is
        // marked as rated.
        assertEquals(110, pref("player_credit_balance"));
        assertTrue(prefs().getBoolean("player_rated_game", false));
        assertEquals("110 Credits", text(menu, R.id.textView_pazaak_credits));
        assertView(shadowOf(menu).getNextStartedActivity(), "market://details?id=" + app.getPackageName());
    }

    @Test
    public void eachMenuButtonOpensItsScreenWithTheMusicBundle() {
        player("Bob");
        // Each row pairs a menu button id with the screen it must start.
        Object[][] buttons = {{R.id.imageButton_support, Support_Activity.class}, {R.id.button_play, Mode_Selection_Activity.class},
                {R.id.button_cardMarket, Marketplace_Activity.class}, {R.id.button_cardDesigner, Designer_Activity.class},
                {R.id.imageButton_stats, Statistics_Activity.class}, {R.id.imageButton_settings, Settings_Activity.class},
                {R.id.imageButton_help, Tutorial_Activity.class}};
        for (Object[] button : buttons) {
            // A fresh menu for each button, since most buttons finish it.
            Main_Menu_Activity menu = launch().get();
            Intent intent = open(menu, (Integer) button[0]);
            assertOpens(intent, (Class<?>) button[1]);
            // Every screen except the support screen finishes the menu.
            assertEquals(button[1] != Support_Activity.class, menu.isFinishing());
            // The started screen must also build from the intent it was given.
            assertNotNull(start(((Class<?>) button[1]).asSubclass(Activity.class), intent));
        }
        // The achievements button starts no screen.
        assertNull(open(launch().get(), R.id.imageButton_achieve));
    }

    @Test
    public void musicPlaysLoopsPausesResumesAndAudioDialogMutes() {
        player("Bob");
        // The binder has to be registered before launch so that the menu's bindService gets it.
        // Idling the looper then delivers the connection.
        PlaylistPlayer binder = musicService();
        ActivityController<Main_Menu_Activity> controller = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, Main_Menu_Activity.audioServiceBinder);
        MediaPlayer player = mediaPlayer(binder);
        assertTrue(player.isPlaying());
        for (int next = 1; next <= SONGS.length; next++) { // each song's end starts the next; the last one wraps
            // 1000 ms is one song's registered length, so each idle ends the current song.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            // next % 5 makes the fifth step expect the first song again.
            assertEquals(DataSource.toDataSource(app, song(SONGS[next % SONGS.length])), shadowOf(player).getDataSource());
            assertTrue(player.isPlaying());
        }
        // Pausing the menu on its own pauses the music, and resuming plays it again.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
        // The pause that follows a button starting another screen is the case where the player
        // moves on, and the music must keep playing.
        Intent toSettings = open(controller.get(), R.id.imageButton_settings);
        controller.pause();
        assertTrue(player.isPlaying()); // moving to another screen keeps the music

        Settings_Activity.musicPlayer = binder; // its class-load copy, taken after the menu's connection
        Settings_Activity settings = start(Settings_Activity.class, toSettings);
        click(settings, R.id.button_audio);
        Dialog audio = ShadowDialog.getLatestDialog();
        CheckBox music = audio.findViewById(R.id.checkBox_play_music), sounds = audio.findViewById(R.id.checkBox_play_sounds);
        // Both boxes start ticked because neither music nor sounds is muted.
        assertTrue(music.isChecked() && sounds.isChecked());
        // Unticking stores music_muted true and stops the player. Ticking again stores false and
        // plays again.
        music.performClick();
        assertTrue(prefs().getBoolean("music_muted", false));
        assertFalse(music.isChecked() || player.isPlaying());
        music.performClick();
        assertFalse(prefs().getBoolean("music_muted", true));
        assertTrue(music.isChecked() && player.isPlaying());
        // The sounds box has its own key, sounds_muted.
        sounds.performClick();
        assertTrue(prefs().getBoolean("sounds_muted", false));
        click(audio, R.id.button_exit_audio_settings);
        assertFalse(audio.isShowing());
    }

    @Test
    public void settingsEditNameContactRatePrivacyCreditsAndBack() {
        player("Bob");
        Settings_Activity settings = start(Settings_Activity.class, open(launch().get(), R.id.imageButton_settings));
        click(settings, R.id.button_editPlayerName);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.editText_new_name);
        // The edit dialog opens with the current name filled in.
        assertEquals("Bob", name.getText().toString());
        name.setText("Alice");
        click(edit, R.id.button_saveName);
        assertEquals("Alice", prefs().getString("player_name", null));
        assertEquals("Player Name updated!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isShowing());

        Intent email = open(settings, R.id.button_contact).getParcelableExtra(Intent.EXTRA_INTENT); // inside the chooser
        assertEquals(Intent.ACTION_SEND + " message/rfc822", email.getAction() + " " + email.getType());
        // Rating from settings also marks the game as rated.
        assertView(open(settings, R.id.button_rateThisApp), "market://details?id=" + app.getPackageName());
        assertTrue(prefs().getBoolean("player_rated_game", false));
        assertView(open(settings, R.id.button_privacyPolicy), "https://policy.example/privacy.html");

        // Credits finishes the settings screen. Leaving credits opens settings again and finishes
        // credits.
        Intent credits = open(settings, R.id.button_credits);
        assertOpens(credits, Credits_Activity.class);
        assertTrue(settings.isFinishing());
        Credits_Activity creditsScreen = start(Credits_Activity.class, credits);
        assertOpens(open(creditsScreen, R.id.button_exit_credits), Settings_Activity.class);
        assertTrue(creditsScreen.isFinishing());
        // The credits intent is reused only to build a settings screen that has the music extras.
        settings = start(Settings_Activity.class, credits);
        // Back is ignored here: the screen stays, and only the cancel button returns to the menu.
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        assertOpens(open(settings, R.id.button_cancel), Main_Menu_Activity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void statisticsShowsStoredCountsAndTutorialReturnsToMenu() {
        player("Bob");
        // Four played and three won give 75%.
        prefs().edit().putInt("games_played", 4).putInt("games_won", 3).putInt("longest_win_streak", 2).putInt("cards_purchased", 5).apply();
        Statistics_Activity stats = start(Statistics_Activity.class, open(launch().get(), R.id.imageButton_stats));
        assertEquals("Games played: 4|Games won: 3|Win percentage: 75%|Longest win streak: 2|Cards purchased: 5", String.join("|",
                text(stats, R.id.textView_stats_game_played), text(stats, R.id.textView_stats_games_won), text(stats, R.id.textView_stats_win_loss),
                text(stats, R.id.textView_longest_win_streak), text(stats, R.id.textView_stats_cards_purchased)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the achievement call
        // The leaderboard button starts no screen.
        assertNull(open(stats, R.id.button_creditsLB));
        // Back does not leave statistics; the exit button does.
        stats.onBackPressed();
        assertFalse(stats.isFinishing());
        assertOpens(open(stats, R.id.button_exit_stats), Main_Menu_Activity.class);
        assertTrue(stats.isFinishing());

        Intent help = open(launch().get(), R.id.imageButton_help).putExtra("is_music_stopped_by_player", true); // music stopped by the player
        Tutorial_Activity tutorial = start(Tutorial_Activity.class, help);
        // The rules text is reached as the second child of the exit button's parent.
        TextView rules = (TextView) ((ViewGroup) view(tutorial, R.id.button_exit_tutorial).getParent()).getChildAt(1);
        assertEquals(app.getString(R.string.tutorial_rules_text), rules.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent menu = open(tutorial, R.id.button_exit_tutorial);
        assertOpens(menu, Main_Menu_Activity.class);
        // The music-stopped flag set on the way in comes back unchanged.
        assertTrue(menu.getBooleanExtra("is_music_stopped_by_player", false));
        assertTrue(tutorial.isFinishing());
        // Unlike statistics and settings, back in the tutorial opens the menu and finishes the
        // tutorial.
        tutorial = start(Tutorial_Activity.class, help);
        tutorial.onBackPressed();
        assertOpens(shadowOf(tutorial).getNextStartedActivity(), Main_Menu_Activity.class);
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void supportOpensItsScreensAndLinksAndAddNameIsStoredOnEachVisit() {
        player("Bob");
        Support_Activity support = start(Support_Activity.class, open(launch().get(), R.id.imageButton_support));
        Intent donate = open(support, R.id.button_supportDonate);
        assertOpens(donate, Donate_Support_Activity.class);
        start(Donate_Support_Activity.class, donate);
        assertOpens(open(support, R.id.button_supportDesign), Designer_Activity.class);
        assertView(open(support, R.id.button_supportTwitter), "https://twitter.com/ExampleStudio");
        assertView(open(support, R.id.button_supportTwitch), "https://www.twitch.tv/examplestudio");
        assertView(open(support, R.id.button_supportDiscord), "https://discord.gg/exampleinvite");
        assertOpens(open(support, R.id.button_exitSupport), Main_Menu_Activity.class);
        // Add-name opens its screen while the support screen keeps running.
        Intent addName = open(support, R.id.button_supportAddName);
        assertOpens(addName, Send_Name_Support_Activity.class);
        assertFalse(support.isFinishing());

        // A name unique to this run, so orders left in the database by earlier runs do not count.
        String name = "Zed" + System.nanoTime();
        for (int visit = 1; visit <= 2; visit++) { // a later visit finds the database in use (persistence gate)
            Send_Name_Support_Activity send = start(Send_Name_Support_Activity.class, addName);
            EditText field = send.findViewById(R.id.editText_desiredName);
            click(send, R.id.button_sendMessage);
            // The field error and the toast are joined with a space into one sentence.
            assertEquals("Name Required! You must enter a name...", field.getError() + " " + ShadowToast.getTextOfLatestToast());
            field.setText(name);
            click(send, R.id.button_sendMessage);
            assertEquals("Success! Your name will be added ASAP! Thank you!", ShadowToast.getTextOfLatestToast());
            // Each visit adds one more order for the same name: one after the first visit, two
            // after the second.
            assertEquals(visit, ordersNamed(name));
            AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
            // The success dialog has to be answered, because it cannot be cancelled.
            assertTrue(success.isShowing() && !shadowOf(success).isCancelable());
            assertEquals("Success!", text(success, androidx.appcompat.R.id.alertTitle));
            success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling lets the button's work finish before the started screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertOpens(shadowOf(send).getNextStartedActivity(), Main_Menu_Activity.class);
        }
    }

    // ---- rules these screens rest on ----

    @Test
    public void everyAvatarPickStoresANameTheNextStartCanLoad() {
        player("Bob");
        // Every avatar button in the picker, then 0 as a last round that only launches and checks
        // that the previous pick loaded.
        int[] picks = {R.id.avatar_man, R.id.avatar_woman, R.id.avatar_yeti, R.id.avatar_demon, R.id.avatar_dragon, R.id.avatar_creature,
                R.id.avatar_troll, R.id.avatar_c3p0, R.id.avatar_r2d2, R.id.avatar_trooper, R.id.avatar_sith, R.id.avatar_jedi,
                R.id.avatar_vader, R.id.avatar_yoda, R.id.avatar_snowman, R.id.avatar_gingerbreadman, 0};
        String stored = null;
        for (int pick : picks) {
            Main_Menu_Activity menu = launch().get();
            // From the second round on, a new launch must show the avatar stored in the round
            // before.
            if (stored != null) assertAvatarShown(menu, stored);
            if (pick != 0) {
                click(menu, R.id.circleImage_avatar);
                click(ShadowDialog.getLatestDialog(), pick);
                stored = prefs().getString("PLAYER_AVATAR", null);
                assertAvatarShown(menu, stored);
            }
        }
    }

    @Test
    public void linksWithoutAnAppShowTheNoClientToastOrFallBackToTheWebPage() {
        player("Bob");
        // This is the only link given a resolving activity; no other view link has one.
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that no activity resolves fails instead of
        // being recorded.
        shadowOf(app).checkActivities(true);
        Settings_Activity settings = start(Settings_Activity.class, open(launch().get(), R.id.imageButton_settings));
        // The email chooser cannot start, so nothing is recorded and the no-client toast shows.
        assertNull(open(settings, R.id.button_contact));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        // Rating falls back to the web page when the app link cannot open, and still marks the
        // game rated.
        assertView(open(settings, R.id.button_rateThisApp), web);
        assertTrue(prefs().getBoolean("player_rated_game", false));
    }

    @Test
    public void mutedMusicStaysSilentAtStartUntilUnmutedInSettings() {
        player("Bob");
        // Stored before launch, so the menu starts with music muted.
        prefs().edit().putBoolean("music_muted", true).apply();
        PlaylistPlayer binder = musicService();
        Main_Menu_Activity menu = launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, Main_Menu_Activity.audioServiceBinder);
        // While muted, the service has no MediaPlayer at all.
        assertNull(mediaPlayer(binder));
        Settings_Activity.musicPlayer = binder;
        click(start(Settings_Activity.class, open(menu, R.id.imageButton_settings)), R.id.button_audio);
        CheckBox music = ShadowDialog.getLatestDialog().findViewById(R.id.checkBox_play_music);
        // The box starts unticked. Ticking it unmutes and leaves a playing MediaPlayer.
        assertFalse(music.isChecked());
        music.performClick();
        assertFalse(prefs().getBoolean("music_muted", true));
        assertTrue(mediaPlayer(binder).isPlaying());
    }

    @Test
    public void songThatCannotBeOpenedIsOpenedAgainWhenTheMenuResumes() {
        player("Bob");
        PlaylistPlayer binder = musicService();
        // Opening the first song throws IOException during the menu's start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, song(SONGS[0])), new IOException("unreadable"));
        ActivityController<Main_Menu_Activity> controller = launch();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer.resetStaticState(); // the song can be read again
        // Resetting also cleared the media info, so every song is registered again.
        songsPlayable();
        // Pausing and resuming the menu opens the first song again.
        controller.pause().resume();
        assertTrue(mediaPlayer(binder).isPlaying());
    }

    @Test
    public void winPercentageHasNoDivisionByZeroAndAtMostTwoDecimals() {
        player("Bob");
        launch();
        // No games played shows 0% instead of dividing by zero. This screen builds from a null
        // intent.
        assertEquals("Win percentage: 0%", text(start(Statistics_Activity.class, null), R.id.textView_stats_win_loss));
        prefs().edit().putInt("games_played", 3).putInt("games_won", 2).apply();
        // 2 of 3 is 66.666…%, shown rounded to 66.67%.
        assertEquals("Win percentage: 66.67%", text(start(Statistics_Activity.class, null), R.id.textView_stats_win_loss));
    }
}
