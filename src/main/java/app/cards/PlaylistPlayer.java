/*
 * Plays a sequence of audio URIs, or a single data-source string, through one lazily built
 * MediaPlayer, and extends Binder. The caller sets the context, the URI array and the streaming
 * flag before calling play. play builds and prepares the player if needed, registers a completion
 * listener that advances index through uris and wraps to 0 after the last entry, then starts
 * playback. pause acts only once a player exists.
 */
package app.cards;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import java.io.IOException;

public class PlaylistPlayer extends Binder {
    public final int kind = 1;
    private Uri currentUri = null;
    private Uri[] uris = null;
    private String dataSource = "";
    private boolean streaming = false;
    private MediaPlayer player = null;
    private Context context = null;
    /**
     * Position in uris of the loaded track. Only the completion listener changes it, and the first
     * build always uses 0.
     */
    private int index = 0;

    /**
     * Builds and prepares the player only when none exists, so later calls reuse it. A non-empty
     * dataSource takes precedence over the URI list. An IOException is printed and the player is
     * released, so the next call builds it again.
     */
    private void initPlayer() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                if (!TextUtils.isEmpty(getDataSource())) {
                    if (isStreaming()) {
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    }
                    player.setDataSource(getDataSource());
                } else {
                    // Needs context and uris set first. If uris is null, getUri throws
                    // NullPointerException, which the IOException handler below does not catch.
                    player.setDataSource(getContext(), getUri(index));
                }
                player.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    public Uri getUri(int index) {
        // There is no bounds check, so an index outside uris throws
        // ArrayIndexOutOfBoundsException.
        return uris[index];
    }

    public String getDataSource() {
        return dataSource;
    }

    public Context getContext() {
        return context;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void setUris(Uri[] uris) {
        this.uris = uris;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    /**
     * Each call registers a fresh completion listener in place of the old one. If preparation
     * failed, the player stays null, nothing plays and the caller gets no error.
     */
    public void play() {
        initPlayer();
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Example with three URIs: finishing index 1 loads index 2, and finishing
                    // index 2 wraps back to 0, so the list repeats endlessly.
                    if (index + 1 < uris.length) {
                        ++index;
                        // reset puts the player back into the idle state, which MediaPlayer
                        // requires before setDataSource can be called again.
                        mp.reset();
                        try {
                            mp.setDataSource(context, uris[index]);
                        } catch (Exception e) {

                        }
                    } else {
                        index = 0;
                        mp.reset();
                        try {
                            mp.setDataSource(context, uris[index]);
                        } catch (Exception e) {

                        }
                    }
                    // Errors from setDataSource and prepare are swallowed, and start runs only
                    // after a successful prepare.
                    try {
                        mp.prepare();
                        mp.start();
                    } catch (Exception e) {

                    }
                }
            });
            player.start();
            player.pause();
            player.start();
        }
    }
}
