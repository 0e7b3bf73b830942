package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

import java.util.ArrayList;
import java.util.List;

public class Game_Activity extends AppCompatActivity {

    //opponent avatar image
    private ImageView opponentAvatar;
    //player avatar image
    private ImageView playerAvatar;

    //decks of cards
    private ArrayList deckCards;
    ArrayList cardSlots;
    ImageView[] opponentSlots;
    ImageView cardSlot0View, cardSlot1View, cardSlot2View, cardSlot3View;

    ArrayList boardCards;
    ImageView[] boardSlots;
    private ImageView cardSlot4View, cardSlot5View, cardSlot6View, cardSlot7View, cardSlot8View, cardSlot9View, cardSlot10View;
    private ImageView cardSlot11View, cardSlot12View, cardSlot13View, cardSlot14View, cardSlot15View, cardSlot16View, cardSlot17View;
    private ImageView cardSlot18View, cardSlot19View, cardSlot20View, cardSlot21View;

    private ArrayList opponentCards;
    private ImageView[] opponentHandSlots;
    private ImageView opponentHandSlot1, opponentHandSlot2, opponentHandSlot3, opponentHandSlot4;

    private int[] valueArray;
    private List itemList;

    //game music
    public static PlaylistPlayer backgroundMusic = Main_Menu_Activity.audioServiceBinder;
    public boolean isMusicPaused;
    public boolean isMusicPausedByPlayer;
    public boolean isFirstRound;

    //						********SOUND PREFS********
    private SoundPool soundPool;
    /**
     * Each flag turns true only when its sample reports a successful load, and none are reset when
     * the pool is rebuilt.
     */
    private boolean clickSoundLoaded = false
    ,dealSoundLoaded = false, winSetSoundLoaded = false, loseSetSoundLoaded = false
    , flipSoundLoaded = false, loseMatchSoundLoaded = false
    , standSoundLoaded = false, winMatchAlt2SoundLoaded = false;
    /**
     * The ids stay 0 until onResume loads the samples.
     */
    private int dealSoundId = 0
    , clickSoundId = 0
    , winSetSoundId = 0
    , loseSetSoundId = 0
    , flipSoundId = 0
    , loseMatchSoundId = 0
    , standSoundId = 0
    , winMatchSoundIdAlt2 = 0;



    //dialogs
    Dialog confirmDialog;
    Dialog playerWinsSetDialog;
    Dialog drawDialog;
    private Dialog gameOverDialog;
    public Dialog gameOverDialog2;
    public Dialog bonusRewardDialog;
    Dialog errorDialog;
    public boolean isDoubleWager;
    public boolean dialogShowing;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The music service is unbound before the views and dialogs are torn down.
        unbindMusicService();
        // A dialog is dismissed only if it is still showing, and only then is it nulled in this
        // block.
        if (bonusRewardDialog.isShowing()){
            bonusRewardDialog.dismiss();
            bonusRewardDialog = null;
        }
        if (gameOverDialog2.isShowing()){
            gameOverDialog2.dismiss();
            gameOverDialog2 = null;
        }

        confirmDialog = null;
        playerWinsSetDialog  = null;
        gameOverDialog = null;
        drawDialog  = null;
        errorDialog = null;

        // Clearing the bitmap drops the view's reference to the image before the view field itself
        // is released.
        opponentAvatar.setImageBitmap(null);
        opponentAvatar = null;
        playerAvatar.setImageBitmap(null);
        playerAvatar = null;

        deckCards  = null;
        cardSlots = null;
        opponentSlots = null;

        cardSlot0View.setImageBitmap(null);
        cardSlot0View = null;
        cardSlot1View.setImageBitmap(null);
        cardSlot1View = null;
        cardSlot2View.setImageBitmap(null);
        cardSlot2View = null;
        cardSlot3View.setImageBitmap(null);
        cardSlot3View = null;

        boardCards  = null;
        boardSlots  = null;

        cardSlot4View.setImageBitmap(null);
        cardSlot4View = null;
        cardSlot5View.setImageBitmap(null);
        cardSlot5View = null;
        cardSlot6View.setImageBitmap(null);
        cardSlot6View = null;
        cardSlot7View.setImageBitmap(null);
        cardSlot7View = null;
        cardSlot8View.setImageBitmap(null);
        cardSlot8View = null;
        cardSlot9View.setImageBitmap(null);
        cardSlot9View = null;
        cardSlot10View.setImageBitmap(null);
        cardSlot10View = null;
        cardSlot11View.setImageBitmap(null);
        cardSlot11View = null;
        cardSlot12View.setImageBitmap(null);
        cardSlot12View = null;

        opponentCards  = null;
        opponentHandSlots = null;

        opponentHandSlot1.setImageBitmap(null);
        opponentHandSlot1 = null;
        opponentHandSlot2.setImageBitmap(null);
        opponentHandSlot2 = null;
        opponentHandSlot3.setImageBitmap(null);
        opponentHandSlot3 = null;
        opponentHandSlot4.setImageBitmap(null);
        opponentHandSlot4 = null;

        cardSlot13View.setImageBitmap(null);
        cardSlot13View = null;
        cardSlot14View.setImageBitmap(null);
        cardSlot14View = null;
        cardSlot15View.setImageBitmap(null);
        cardSlot15View = null;
        cardSlot16View.setImageBitmap(null);
        cardSlot16View = null;
        cardSlot17View.setImageBitmap(null);
        cardSlot17View = null;
        cardSlot18View.setImageBitmap(null);
        cardSlot18View = null;
        cardSlot19View.setImageBitmap(null);
        cardSlot19View = null;
        cardSlot20View.setImageBitmap(null);
        cardSlot20View = null;
        cardSlot21View.setImageBitmap(null);
        cardSlot21View = null;

        // This asks the runtime to collect the released bitmaps and references. The request does
        // not force a collection.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The pool is released and nulled here and rebuilt in onResume, so it exists only while
        // the activity is resumed.
        soundPool.release();
        soundPool = null;

        // Music is paused only when no double wager is pending. Clearing isFirstRound here lets
        // onResume restart the music later, since onResume sets it back to true.
        if (!isDoubleWager && isFirstRound){
            backgroundMusic.pause();
            isMusicPaused = true;
            isFirstRound = false;
        }

        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The double wager flag is cleared on every resume, so it only keeps the music playing
        // through the next pause.
        isDoubleWager = false;
        // Music the player paused stays paused, and an open dialog also keeps it paused.
        if (isMusicPaused && !isMusicPausedByPlayer)
        {
            //restart the background music only if it is not held paused by a round or a dialog
            if (!isFirstRound && !dialogShowing){
                backgroundMusic.play();
                isMusicPaused = false;
                isFirstRound = true;
            }
        }

        // A fresh pool is built on every resume because onPause releases the old one. With one
        // stream, at most one effect sounds at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 1);
        dealSoundId = soundPool.load(this, R.raw.deal_card_sound, 2);
        winSetSoundId = soundPool.load(this, R.raw.win_set_sound, 3);
        loseSetSoundId = soundPool.load(this, R.raw.lose_set_sound, 3);
        flipSoundId = soundPool.load(this, R.raw.win_match_sound, 4);
        loseMatchSoundId = soundPool.load(this, R.raw.lose_match_sound, 4);
        standSoundId = soundPool.load(this, R.raw.win_match_sound, 4);
        winMatchSoundIdAlt2 = soundPool.load(this, R.raw.win_match_sound, 4);

        // The listener is attached after the loads are queued. It receives a callback for each
        // sample as it finishes loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                // A status of 0 means the sample loaded. On any other status the flag stays false.
                if (status == 0){
                    // Each case matches a sample id to the order of the load calls above, so
                    // reordering, adding or removing a load changes which flag gets set.
                    switch(sampleId)
                    {
                        case 1: clickSoundLoaded = true; break;
                        case 2: dealSoundLoaded = true; break;
                        case 3: winSetSoundLoaded = true;break;
                        case 4: loseSetSoundLoaded = true; break;
                        case 5: flipSoundLoaded = true; break;
                        case 6: loseMatchSoundLoaded = true; break;
                        case 7: standSoundLoaded = true; break;
                        case 8: winMatchAlt2SoundLoaded = true; break;
                        default: break;
                    }
                }
            }
        });
    }
}
