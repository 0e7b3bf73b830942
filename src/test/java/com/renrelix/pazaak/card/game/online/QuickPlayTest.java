package com.renrelix.pazaak.card.game.online;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick play without sign-in: a process in which Sign_In_Activity never ran (nothing in the
 * program starts it). Multiplayer_Activity keeps the player id it sees when first loaded, so this
 * test needs a sandbox of its own: the extra instrumented package only gives it a separate one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renrelix.pazaak.card.game.online")
public class QuickPlayTest {

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what setup() posted, so the screen's first data has arrived before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void quickPlay_withoutSignIn_answersSomethingWentWrong() {
        // The launcher runs first, as in the program, to set the statics the later screens read.
        start(new Intent(RuntimeEnvironment.getApplication(), Main_Menu_Activity.class), Main_Menu_Activity.class);
        Mode_Selection_Activity modes = start(new Intent(RuntimeEnvironment.getApplication(), Mode_Selection_Activity.class),
                Mode_Selection_Activity.class);
        modes.findViewById(R.id.button_newMultiplayer).performClick();
        // Started from the mode screen's own Intent, so the extras it sets reach the quick play
        // screen.
        Multiplayer_Activity mp = start(shadowOf(modes).getNextStartedActivity(), Multiplayer_Activity.class);
        assertEquals("", Sign_In_Activity.signedInPlayerId);

        mp.findViewById(R.id.button_quickPlay).performClick();
        assertEquals("Something went wrong... Restart the app and try again later.", ShadowToast.getTextOfLatestToast());
        // The button stays visible and the count stays 0: no queue entry was made.
        assertEquals(View.VISIBLE, mp.findViewById(R.id.button_quickPlay).getVisibility());
        assertEquals("Players in Queue: 0", ((TextView) mp.findViewById(R.id.textView_mpQueueCount)).getText().toString());
    }
}
