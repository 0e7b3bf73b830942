package com.renrelix.pazaak.card.game.online;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.cards.PlaylistPlayer;

/**
 * Music service bound by the main menu. Its binder is the one PlaylistPlayer that every screen
 * shares through Main_Menu_Activity.audioServiceBinder, so the player is never stopped or released
 * here when the menu unbinds.
 */
public class AudioService extends Service {

    /**
     * Created once per service instance, and every bind returns this same player, so all binders
     * share one playback state.
     */
    private final PlaylistPlayer playlistPlayer = new PlaylistPlayer();

    @Override
    public IBinder onBind(Intent intent) {
        return playlistPlayer;
    }
}
