/*
 * Shows the campaign's nine planets, reading each planet's progress (0 to 5) and the player's
 * credits from shared preferences, then showing per-planet and total completion percentages.
 * lockPlanets greys out every planet whose predecessor is below 5. Tapping an open planet refills
 * one shared dialog and calls computeWager, which stores the wager in currentWager. The Play
 * button checks credits against that wager, writes the match setup to preferences and opens deck
 * selection. Music flags arrive in intent extras and are passed on to the next screen, and onPause
 * and onResume use them to decide whether to pause or restart the shared player.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.cards.PlaylistPlayer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Every view, dialog and lock flag is looked up or set in onCreate, so lockPlanets, computeWager
 * and the planet click handlers rely on onCreate having run first.
 */
public class Campaign_Level_Selection_Activity extends AppCompatActivity {

    /**
     * Name of the planet stored by the last Play tap, read from CAMPAIGN_CURRENT_PLANET in
     * onCreate and used only to pick which row to scroll to.
     */
    private String currentPlanet = "";

    // Scrolls the planet list so the given planet sits near the top.
    private final void scrollToPlanet(final LinearLayout planet){
        final ScrollView scrollView = findViewById(R.id.scrollView);
        // Posting defers the scroll until the row has been laid out; before layout getTop() is
        // still 0, so scrolling at once would not reach the row.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The 180 pixel offset leaves space above the row: a row whose top is at 900 px
                // scrolls the view to 720 px.
                scrollView.smoothScrollTo(0, planet.getTop() - 180);
            }
        });
    }

    /**
     * Rows for the nine planets in campaign order; row N is greyed by lockPlanets when planet N-1
     * is incomplete, and each row opens the shared planet dialog when tapped.
     */
    private LinearLayout planet1Layout;
    private LinearLayout planet2Layout;
    private LinearLayout planet3Layout;
    private LinearLayout planet4Layout;
    private LinearLayout planet5Layout;
    private LinearLayout planet6Layout;
    private LinearLayout planet7Layout;
    private LinearLayout planet8Layout;
    private LinearLayout planet9Layout;

    /**
     * Planet images; lockPlanets can replace images 2 to 9 with the locked drawable, while
     * tarisImage is never changed because planet 1 has no lock.
     */
    private ImageView tarisImage;
    private ImageView dantooineImage;
    private ImageView tatooineImage;
    private ImageView kashyyykImage;
    private ImageView manaanImage;
    private ImageView korribanImage;
    private ImageView yavinImage;
    private ImageView onderonImage;
    private ImageView narshaddaaImage;

    /**
     * One planetDialog is reused for all planets: each row handler overwrites its views before
     * showing it, so the Play button always acts on the planet opened last.
     */
    private Dialog planetDialog;
    private Dialog planetLockedDialog;
    private Dialog insufficientCreditsDialog;

    private Button playPlanetButton;
    private Button exitPlanetButton;
    private Button okLockButton;

    /**
     * Views inside planetDialog; planetTitleView's text also decides which planet the Play button
     * records, so it must contain the planet's name.
     */
    private TextView planetTitleView;
    private TextView planetTextView;
    private TextView planetWagerView;
    private TextView planetCreditsView;
    private TextView totalProgressView;
    private TextView currentChampView;
    private TextView oppHandView;
    private TextView startingWagerView;
    private TextView maxWagerView;

    /**
     * Root of planetDialog, whose background is swapped to the image of the selected planet.
     */
    private LinearLayout dialogLayout;

    /**
     * Lock flags for planets 2 to 9, boxed Booleans that stay null until onCreate sets them all to
     * false; lockPlanets then sets a flag true when the previous planet is below 5, and the click
     * handlers read them only when tapped.
     */
    private Boolean planet2Locked;
    private Boolean planet3Locked;
    private Boolean planet4Locked;
    private Boolean planet5Locked;
    private Boolean planet6Locked;
    private Boolean planet7Locked;
    private Boolean planet8Locked;
    private Boolean planet9Locked;

    /**
     * Progress values from the PLANET_N_PROGRESS preferences, read once in onCreate with default
     * 0; 5 marks a completed planet, shown as 100%, which unlocks the next planet and makes the
     * player the champion.
     */
    private int planet1Progress;
    private int planet2Progress;
    private int planet3Progress;
    private int planet4Progress;
    private int planet5Progress;
    private int planet6Progress;
    private int planet7Progress;
    private int planet8Progress;
    private int planet9Progress;

    /**
     * Wager of the planet opened last, set by computeWager, compared with creditBalance by the
     * Play button and saved as current_match_wager.
     */
    private int currentWager;
    /**
     * Credits from player_credit_balance, read once in onCreate; this same value is shown in the
     * dialog and checked by the Play button for as long as the activity lives.
     */
    private int creditBalance;

    /**
     * Music state shared with other screens: received through restoreMusicState and passed on with
     * saveStateBundle. isPlayerTraversingActivities is set true just before starting another
     * activity so onPause leaves the music playing, and onResume resets it.
     */
    public boolean isPlayerTraversingActivities;
    public boolean isMusicStopped;
    public boolean isMusicPaused;
    public boolean isMusicPlaying;
    public boolean isMusicPausedByPlayer;
    public boolean isMusicStoppedByPlayer;

    /**
     * Returns base × (progress + 1) for the planet, with bases 10, 30, 50, 70, 90, 110, 130, 140
     * and 150 for planets 1 to 9, and stores the result in currentWager. Planet 1 ranges from 10
     * at progress 0 to 60 at progress 5; planet 3 at progress 2 gives 50 × 3 = 150. These end
     * values match the starting and max wagers shown in each dialog.
     */
    public int computeWager(int planetIndex){

        int wager;


        switch (planetIndex){

            case 1:
                wager = (((planet1Progress * 10) + 10));
                currentWager = wager;
                return wager;
            case 2:
                wager = (((planet2Progress * 30) + 30));
                currentWager = wager;
                return wager;
            case 3:
                wager = (((planet3Progress * 50) + 50));
                currentWager = wager;
                return wager;
            case 4:
                wager = (((planet4Progress * 70) + 70));
                currentWager = wager;
                return wager;
            case 5:
                wager = (((planet5Progress * 90) + 90));
                currentWager = wager;
                return wager;
            case 6:
                wager = (((planet6Progress * 110) + 110));
                currentWager = wager;
                return wager;
            case 7:
                wager = (((planet7Progress * 130) + 130));
                currentWager = wager;
                return wager;
            case 8:
                wager = (((planet8Progress * 140) + 140));
                currentWager = wager;
                return wager;
            case 9:
                wager = (((planet9Progress * 150) + 150));
                currentWager = wager;
                return wager;
        }

        // Reached only for an index outside 1 to 9: currentWager is left as it was, which is 0 if
        // no wager has been computed yet.
        return currentWager;

    }

    /**
     * Packs the six music flags under the same keys restoreMusicState reads, so the next activity
     * can restore them; the keys in both methods must stay in step.
     */
    public Bundle saveStateBundle(){

        Bundle saveState = new Bundle();

        saveState.putBoolean("is_music_paused", isMusicPaused);
        saveState.putBoolean("is_music_playing", isMusicPlaying);
        saveState.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        saveState.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        saveState.putBoolean("is_music_stopped", isMusicStopped);
        saveState.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);

        return saveState;
    }

    /**
     * Copies the six music flags from the launching intent, defaulting each missing key to false.
     * Every line dereferences getExtras(), so onCreate calls this only when the intent carries
     * extras.
     */
    public void restoreMusicState(){

        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);

        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);


    }

    /**
     * Locks each planet whose predecessor is not fully complete (progress below 5): planetNLocked
     * is set from planet N-1's progress, and planet N's image is swapped and its layout greyed.
     * Planet 1 (Taris) is never locked, so it has no flag. This must run after the
     * layouts, images and flag defaults are set in onCreate.
     */
    public void lockPlanets(){

        // dontTransform stops Glide from applying a resizing transformation to the lock image, and
        // the placeholder shows the same drawable while the load is pending, so the lock image
        // appears at once.
        RequestOptions resOverride = new RequestOptions().dontTransform();

        // Each check looks only at the direct predecessor: planet 4 at progress 3 locks planet 5,
        // while planet 6 stays open if planet 5 is at 5.
        if(planet1Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(dantooineImage);
            planet2Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            // Flags are only ever set true here; onCreate resets all of them to false before
            // calling this method.
            planet2Locked = true;
        }

        if(planet2Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(tatooineImage);
            planet3Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet3Locked = true;

        }

        if(planet3Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(kashyyykImage);
            planet4Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet4Locked = true;

        }

        if(planet4Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(manaanImage);
            planet5Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet5Locked = true;

        }

        if(planet5Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(korribanImage);
            planet6Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet6Locked = true;

        }

        if(planet6Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(yavinImage);
            planet7Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet7Locked = true;

        }

        if(planet7Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(onderonImage);
            planet8Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet8Locked = true;

        }

        if(planet8Progress < 5){

            Glide.with(this).load(R.drawable.planet_locked).apply(resOverride).apply(new RequestOptions().placeholder(R.drawable.planet_locked)).into(narshaddaaImage);
            planet9Layout.setBackgroundColor(getResources().getColor(R.color.locked_planet_grey));
            planet9Locked = true;

        }

    }

    /**
     * Copied from Main_Menu_Activity's static fields when this class is first initialized; later
     * reassignments of those fields are not seen here.
     */
    public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;

    /**
     * The music player that onPause and onResume control; unbindMusicService skips unbinding while
     * it is null.
     */
    public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;

    /**
     * Unbinds this activity from the music service when a player reference exists. Any exception
     * from unbindService, such as the one thrown for a connection this context never bound, is
     * caught and dropped, so onDestroy finishes.
     */
    public void unbindMusicService(){

        if(musicPlayer != null){

            try {

                unbindService(musicConnection);

            }

            catch (Exception e){



            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.campaign_level_selection_activity);

        // Back navigation is disabled on this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });

        // This name matches the file behind Android's default shared preferences for the package.
        final SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // One editor is kept so the Play button can write the match setup through it and apply it.
        final SharedPreferences.Editor prefsEditor = preferences.edit();

        // Extras are present when another screen launched this one and passed its music state;
        // without extras every flag starts false.
        if(getIntent().getExtras() != null){

            restoreMusicState();

        }

        else{

            isMusicPaused = false;
            isMusicPausedByPlayer = false;
            isMusicStoppedByPlayer = false;
            isPlayerTraversingActivities = false;
            isMusicStopped = false;
            isMusicPlaying = false;

        }

        creditBalance = preferences.getInt("player_credit_balance", 0);

        planet1Progress = preferences.getInt("PLANET_1_PROGRESS", 0);
        planet2Progress = preferences.getInt("PLANET_2_PROGRESS", 0);
        planet3Progress = preferences.getInt("PLANET_3_PROGRESS", 0);
        planet4Progress = preferences.getInt("PLANET_4_PROGRESS", 0);
        planet5Progress = preferences.getInt("PLANET_5_PROGRESS", 0);
        planet6Progress = preferences.getInt("PLANET_6_PROGRESS", 0);
        planet7Progress = preferences.getInt("PLANET_7_PROGRESS", 0);
        planet8Progress = preferences.getInt("PLANET_8_PROGRESS", 0);
        planet9Progress = preferences.getInt("PLANET_9_PROGRESS", 0);

        totalProgressView = findViewById(R.id.textView_totalProgress);
        // The ##.##% pattern multiplies by 100 and keeps up to two decimals. The sum of the nine
        // progress values is divided by 45, the total when every planet is at 5: a sum of 9 gives
        // 0.2, shown as 20%, and a sum of 1 gives 2.22%.
        DecimalFormat percentFormat = new DecimalFormat("##.##%");
        String progress = percentFormat.format((planet1Progress + planet2Progress + planet3Progress + planet4Progress + planet5Progress + planet6Progress + planet7Progress + planet8Progress + planet9Progress)/45.0F);
        totalProgressView.setText(getString(R.string.campaign_planet_selection,progress));

        // Reset every lock before lockPlanets runs at the end of onCreate.
        planet2Locked = false;
        planet3Locked = false;
        planet4Locked = false;
        planet5Locked = false;
        planet6Locked = false;
        planet7Locked = false;
        planet8Locked = false;
        planet9Locked = false;

        tarisImage = findViewById(R.id.imageView_taris);

        dantooineImage = findViewById(R.id.imageView_dantooine);

        tatooineImage = findViewById(R.id.imageView_tatooine);

        kashyyykImage = findViewById(R.id.imageView_kashyyyk);

        manaanImage = findViewById(R.id.imageView_manaan);

        korribanImage = findViewById(R.id.imageView_korriban);

        yavinImage = findViewById(R.id.imageView_yavin);

        onderonImage = findViewById(R.id.imageView_onderon);

        narshaddaaImage = findViewById(R.id.imageView_narshaddaa);

        // The dialog's views are looked up once and kept in fields so each planet handler can
        // refill them before showing it.
        planetDialog = new Dialog(this);
        planetDialog.setContentView(R.layout.planet_dialog);
        dialogLayout = planetDialog.findViewById(R.id.planetDialogLayout);
        planetTitleView = planetDialog.findViewById(R.id.textView_planetTitle);
        currentChampView = planetDialog.findViewById(R.id.textView_currentChampName);
        oppHandView = planetDialog.findViewById(R.id.textView_planetTableOppHand);
        startingWagerView = planetDialog.findViewById(R.id.textView_planetTableStartingWager);
        maxWagerView = planetDialog.findViewById(R.id.textView_planetTableMaxWager);
        planetTextView = planetDialog.findViewById(R.id.textView_planetText);
        planetWagerView = planetDialog.findViewById(R.id.textView_planetWager);
        planetCreditsView = planetDialog.findViewById(R.id.textView_planetCredits);


        planetLockedDialog = new Dialog(this);
        planetLockedDialog.setContentView(R.layout.planet_locked_dialog);
        okLockButton = planetLockedDialog.findViewById(R.id.button_okLock);
        // Closes the locked-planet notice; the isShowing check keeps a second tap from dismissing
        // a dialog that is already closed.
        okLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(planetLockedDialog.isShowing()){

                    planetLockedDialog.dismiss();

                }

            }
        });

        insufficientCreditsDialog = new Dialog(this);
        insufficientCreditsDialog.setContentView(R.layout.insufficient_credits_dialog);
        Button okInsufficientButton = insufficientCreditsDialog.findViewById(R.id.button_okInsufficient);
        // Closes the insufficient-credits notice raised by the Play button.
        okInsufficientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(insufficientCreditsDialog.isShowing()){

                    insufficientCreditsDialog.dismiss();

                }

            }
        });

        // If credits are below the wager computed for the opened planet, only the
        // insufficient-credits dialog appears and nothing is saved. Otherwise the match is stored
        // and Deck_Selection_Activity starts. A balance of 100 against a wager of 150 blocks the
        // match; a balance of 150 is enough because the check is strictly less-than.
        playPlanetButton = planetDialog.findViewById(R.id.button_playPlanet);
        playPlanetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(creditBalance < currentWager){

                    if(!insufficientCreditsDialog.isShowing()){

                        insufficientCreditsDialog.show();

                    }

                }

                else{


                    // The planet is found by substring match on the title, which each row handler
                    // builds from the planet's name string. The first match wins; if none matches,
                    // CAMPAIGN_CURRENT_PLANET and CAMPAIGN_OPPONENT_NAME keep their stored values.
                    if(planetTitleView.getText().toString().contains("Taris")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Taris");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Niklos");

                    }

                    else if(planetTitleView.getText().toString().contains("Dantooine")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Dantooine");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Sol'aa");
                    }

                    else if(planetTitleView.getText().toString().contains("Tatooine")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Tatooine");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Kudos");

                    }

                    else if(planetTitleView.getText().toString().contains("Kashyyyk")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Kashyyyk");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Fodo Medoo");

                    }

                    else if(planetTitleView.getText().toString().contains("Manaan")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Manaan");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Jolan Aphett");

                    }

                    else if(planetTitleView.getText().toString().contains("Korriban")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Korriban");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Toll Apkar");

                    }

                    else if(planetTitleView.getText().toString().contains("Yavin")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Yavin");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Suvam Tan");

                    }

                    else if(planetTitleView.getText().toString().contains("Onderon")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Onderon");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "Nikko");

                    }

                    else if(planetTitleView.getText().toString().contains("Nar Shaddaa")){

                        prefsEditor.putString("CAMPAIGN_CURRENT_PLANET", "Nar Shaddaa");
                        prefsEditor.putString("CAMPAIGN_OPPONENT_NAME", "The Champ");

                    }

                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so a screen that reads these preferences right after
                    // sees the new values.
                    prefsEditor.putBoolean("CAMPAIGN_MATCH", true);
                    prefsEditor.putInt("current_match_wager", currentWager);
                    prefsEditor.apply();

                    // Set before startActivity so the onPause that runs as the next screen opens
                    // leaves the music playing.
                    isPlayerTraversingActivities = true;

                    Intent intent = new Intent(Campaign_Level_Selection_Activity.this, Deck_Selection_Activity.class);

                    // Hands the current music flags to the deck selection screen.
                    intent.putExtras(saveStateBundle());

                    startActivity(intent);

                }

            }
        });

        // Closes the planet dialog without starting a match; currentWager keeps the last computed
        // value until another planet is opened.
        exitPlanetButton = planetDialog.findViewById(R.id.button_exitPlanet);
        exitPlanetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(planetDialog.isShowing()){

                    planetDialog.dismiss();

                }

            }
        });

        // Progress 0 to 5 is shown in steps of 20 percent, so 3 becomes 60. These lines read the
        // preferences again rather than the fields, with the same default 0.
        TextView planet1ProgressView = findViewById(R.id.textView_planet1Progress);
        planet1ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_1_PROGRESS", 0) * 20)));

        TextView planet2ProgressView = findViewById(R.id.textView_planet2Progress);
        planet2ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_2_PROGRESS", 0) * 20)));

        TextView planet3ProgressView = findViewById(R.id.textView_planet3Progress);
        planet3ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_3_PROGRESS", 0) * 20)));

        TextView planet4ProgressView = findViewById(R.id.textView_planet4Progress);
        planet4ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_4_PROGRESS", 0) * 20)));

        TextView planet5ProgressView = findViewById(R.id.textView_planet5Progress);
        planet5ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_5_PROGRESS", 0) * 20)));

        TextView planet6ProgressView = findViewById(R.id.textView_planet6Progress);
        planet6ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_6_PROGRESS", 0) * 20)));

        TextView planet7ProgressView = findViewById(R.id.textView_planet7Progress);
        planet7ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_7_PROGRESS", 0) * 20)));

        TextView planet8ProgressView = findViewById(R.id.textView_planet8Progress);
        planet8ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_8_PROGRESS", 0) * 20)));

        TextView planet9ProgressView = findViewById(R.id.textView_planet9Progress);
        planet9ProgressView.setText(getString(R.string.planet_completion_text, (preferences.getInt("PLANET_9_PROGRESS", 0) * 20)));

        // Each planet's info text fills the same planet_dialog_body template with ten arguments,
        // given in the order of the template's placeholders.
        TextView planet1InfoView = findViewById(R.id.textView_planet1Info);
        planet1InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Type 1 (Breathable)","Temperate","Standard", "Nekghoul", 24, 314, 12200, 6, "Billion"));

        TextView planet2InfoView = findViewById(R.id.textView_planet2Info);
        planet2InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Type 1 (Breathable)","Temperate","Standard", "Human", 25, 378, 9830, 1, "Thousand"));

        TextView planet3InfoView = findViewById(R.id.textView_planet3Info);
        planet3InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Type 1 (Breathable)","Hot/Arid","Standard", "Tusken Raider, Jawa", 23, 304, 10465, 140, "Thousand"));

        TextView planet4InfoView = findViewById(R.id.textView_planet4Info);
        planet4InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Mid Rim", "Type 1 (Breathable)","Tropical","Standard", "Wookie", 26, 381, 12765, 45, "Million"));

        TextView planet5InfoView = findViewById(R.id.textView_planet5Info);
        planet5InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Inner Rim", "Type 1 (Breathable)","Temperate","1.3 Standard", "Selkath", 26, 422, 14211, 2, "Million"));

        TextView planet6InfoView = findViewById(R.id.textView_planet6Info);
        planet6InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Type 1 (Breathable)","Cold/Dry","1.4 Standard", "Sith", 28, 780, 16890, 1, "Thousand"));

        TextView planet7InfoView = findViewById(R.id.textView_planet7Info);
        planet7InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Toxic","Hostile","Heavy (400% Standard)", "Gasbags", 24, 4818, 198500, 0, ""));

        TextView planet8InfoView = findViewById(R.id.textView_planet8Info);
        planet8InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Inner Rim", "Breathable","Temperate","Standard", "Dalgo", 26, 298, 198500, 171, "Thousand"));

        TextView planet9InfoView = findViewById(R.id.textView_planet9Info);
        planet9InfoView.setText(getResources().getString(R.string.planet_dialog_body,
                "Outer Rim", "Breathable","Temperate","Standard", "Gugverm", 24, 358, 15785, 3, "Billion"));

        // Planet 1 can never be locked, so its handler fills the dialog with no lock check.
        planet1Layout = findViewById(R.id.layout_planet1);
        planet1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogLayout.setBackgroundResource(R.drawable.background_taris2);
                // The title starts with the planet's name string, which the Play button searches
                // to know which planet is open.
                planetTitleView.setText(getString(R.string.planet_name_taris) + " - Progress: " + (preferences.getInt("PLANET_1_PROGRESS", 0) * 20) + "%");
                currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Niklos"));
                oppHandView.setText(getString(R.string.planet_table_opp_hand_one,"Blues"));
                // The starting and max wagers are fixed texts equal to computeWager at progress 0
                // and 5: 10 × 1 = 10 and 10 × 6 = 60.
                startingWagerView.setText(getString(R.string.planet_table_current_wager,10));
                maxWagerView.setText(getString(R.string.planet_table_current_wager,60));
                planetTextView.setText(getString(R.string.dialog_niklos));
                // computeWager(1) also stores the wager in currentWager, which the Play button
                // checks against creditBalance.
                planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(1))));
                // Groups digits by the device locale, so 12345 appears as 12,345 in an English
                // locale.
                NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                // On a completed planet the champion line is replaced entirely by the stored
                // player name, defaulting to Traveler, and the opponent's loss text replaces the
                // intro text.
                if(planet1Progress == 5){

                    currentChampView.setText(preferences.getString("player_name", "Traveler"));
                    planetTextView.setText(getString(R.string.dialog_niklos_loss));

                }

                // Shows the dialog only when it is hidden, so show() is never called on a dialog
                // that is already open.
                if(!planetDialog.isShowing()){

                    planetDialog.show();

                }

            }
        });

        planet2Layout = findViewById(R.id.layout_planet2);
        planet2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This planet is locked while planet 1 is not complete (see lockPlanets).
                if(planet2Locked){

                    // A tap while the locked notice is already open is ignored.
                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    // Unlocked: fills the shared dialog as planet 1 does, with wagers from 30 at
                    // progress 0 to 180 at progress 5.
                    dialogLayout.setBackgroundResource(R.drawable.background_dantooine);
                    planetTitleView.setText(getString(R.string.planet_name_dantooine) + " - Progress: " + (preferences.getInt("PLANET_2_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Sol`aa"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_two,"Blues", "Reds"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,30));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,180));
                    planetTextView.setText(getString(R.string.dialog_solaa));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(2))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet2Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_solaa_loss));

                    }

                    // Once the views are updated, the early return only skips a second show() on
                    // an open dialog.
                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet3Layout = findViewById(R.id.layout_planet3);
        planet3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 2 is below 5; otherwise fills the dialog with wagers from 50
                // to 300.
                if(planet3Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_tattooine);
                    planetTitleView.setText(getString(R.string.planet_name_tatooine) + " - Progress: " + (preferences.getInt("PLANET_3_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Kudos"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_one,"Reds"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,50));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,300));
                    planetTextView.setText(getString(R.string.dialog_kudos));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(3))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet3Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_kudos_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet4Layout = findViewById(R.id.layout_planet4);
        planet4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 3 is below 5; otherwise fills the dialog with wagers from 70
                // to 420.
                if(planet4Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_kashyyyk);
                    planetTitleView.setText(getString(R.string.planet_name_kashyyyk) + " - Progress: " + (preferences.getInt("PLANET_4_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Fodo Medoo"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_three,"Blues", "Reds", "+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,70));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,420));
                    planetTextView.setText(getString(R.string.dialog_fodomedoo));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(4))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet4Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_fodomedoo_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet5Layout = findViewById(R.id.layout_planet5);
        planet5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 4 is below 5; otherwise fills the dialog with wagers from 90
                // to 540.
                if(planet5Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_manaan);
                    planetTitleView.setText(getString(R.string.planet_name_manaan) + " - Progress: " + (preferences.getInt("PLANET_5_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Jolan Aphett"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_three,"Blues", "Reds", "+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,90));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,540));
                    planetTextView.setText(getString(R.string.dialog_jolanaphett));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(5))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet5Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_jolanaphett_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet6Layout = findViewById(R.id.layout_planet6);
        planet6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 5 is below 5; otherwise fills the dialog with wagers from
                // 110 to 660.
                if(planet6Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_korriban);
                    planetTitleView.setText(getString(R.string.planet_name_korriban) + " - Progress: " + (preferences.getInt("PLANET_6_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Toll Apkar"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_two,"Reds", "+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,110));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,660));
                    planetTextView.setText(getString(R.string.dialog_tollapkar));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(6))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet6Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_tollapkar_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet7Layout = findViewById(R.id.layout_planet7);
        planet7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 6 is below 5; otherwise fills the dialog with wagers from
                // 130 to 780.
                if(planet7Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_yavin);
                    planetTitleView.setText(getString(R.string.planet_name_yavin) + " - Progress: " + (preferences.getInt("PLANET_7_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Suvam Tan"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_one,"+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,130));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,780));
                    planetTextView.setText(getString(R.string.dialog_suvamtan));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(7))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet7Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_suvamtan_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet8Layout = findViewById(R.id.layout_planet8);
        planet8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 7 is below 5; otherwise fills the dialog with wagers from
                // 140 to 840.
                if(planet8Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_onderon);
                    planetTitleView.setText(getString(R.string.planet_name_onderon) + " - Progress: " + (preferences.getInt("PLANET_8_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"Nikko"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_one,"+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,140));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,840));
                    planetTextView.setText(getString(R.string.dialog_nikko));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(8))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    if(planet8Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_nikko_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        planet9Layout = findViewById(R.id.layout_planet9);
        planet9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked while planet 8 is below 5; otherwise fills the dialog with wagers from
                // 150 to 900, the largest in the campaign.
                if(planet9Locked){

                    if(planetLockedDialog.isShowing()){

                        return;

                    }

                    planetLockedDialog.show();

                }

                else{

                    dialogLayout.setBackgroundResource(R.drawable.background_narshaddaa);
                    planetTitleView.setText(getString(R.string.planet_name_narshaddaa) + " - Progress: " + (preferences.getInt("PLANET_9_PROGRESS", 0) * 20) + "%");
                    currentChampView.setText(getString(R.string.planet_table_current_champ_name,"The Champ"));
                    oppHandView.setText(getString(R.string.planet_table_opp_hand_one,"+/-"));
                    startingWagerView.setText(getString(R.string.planet_table_current_wager,150));
                    maxWagerView.setText(getString(R.string.planet_table_current_wager,900));
                    planetTextView.setText(getString(R.string.dialog_thechamp));
                    planetWagerView.setText(getString(R.string.current_wager_text, Integer.toString(computeWager(9))));
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    planetCreditsView.setText(getString(R.string.player_credits_text, formatter.format(creditBalance)));

                    // Completing the last planet swaps in the player's name and the final loss
                    // text, as on every other planet.
                    if(planet9Progress == 5){

                        currentChampView.setText(preferences.getString("player_name", "Traveler"));
                        planetTextView.setText(getString(R.string.dialog_thechamp_loss));

                    }

                    if(planetDialog.isShowing()){

                        return;

                    }

                    planetDialog.show();

                }

            }
        });

        // Returns to mode selection and passes the music state on; setting the traversing flag
        // first keeps onPause from pausing the music during the switch.
        Button exitCampaignButton = findViewById(R.id.button_exitCampaign);
        exitCampaignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPlayerTraversingActivities = true;

                Intent intent = new Intent(Campaign_Level_Selection_Activity.this, Mode_Selection_Activity.class);
                intent.putExtras(saveStateBundle());

                startActivity(intent);

            }
        });

        // Runs last, once every row, image and flag default exists.
        lockPlanets();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                GoogleSignInClient connector = Main_Menu_Activity.googleSignInClient;

            }
        }, 3000);
        currentPlanet = preferences.getString("CAMPAIGN_CURRENT_PLANET", "");

        // Scrolls to the planet of the last stored match, keyed by the names the Play button
        // writes; a value that matches no case leaves the list where it starts.
        switch(currentPlanet){

            case "Manaan":
                scrollToPlanet(planet5Layout);
                break;
            case "Nar Shaddaa":
                scrollToPlanet(planet9Layout);
                break;
            case "Dantooine":
                scrollToPlanet(planet2Layout);
                break;
            case "Tatooine":
                scrollToPlanet(planet3Layout);
                break;
            case "Taris":
                scrollToPlanet(planet1Layout);
                break;
            case "Yavin":
                scrollToPlanet(planet7Layout);
                break;
            case "Kashyyyk":
                scrollToPlanet(planet4Layout);
                break;
            case "Korriban":
                scrollToPlanet(planet6Layout);
                break;
            case "Onderon":
                scrollToPlanet(planet8Layout);
                break;

        }

    }

    /**
     * Releases the music service binding when the activity is destroyed.
     */
    @Override
    public void onDestroy(){

        super.onDestroy();

        unbindMusicService();

    }

    /**
     * Pauses the music only when the user leaves without moving to another of the app's screens
     * and music is playing. It records the pause in isMusicPaused so onResume can restart the
     * music.
     */
    @Override
    public void onPause(){

        super.onPause();

        if(!isPlayerTraversingActivities){

            if(isMusicPlaying) {

                musicPlayer.pause();

                isMusicPaused = true;
                isMusicPlaying = false;

            }

        }

        // Asks the runtime for a garbage collection on every pause; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc();

    }

    /**
     * Clears the traversing flag so a later pause, such as leaving the app, pauses music again.
     * Music restarts only if it was paused, is not playing, and was neither paused nor stopped by
     * the player.
     */
    @Override
    public void onResume(){

        super.onResume();

        isPlayerTraversingActivities = false;

        if(isMusicPaused){

            if(!isMusicPausedByPlayer){

                if(!isMusicPlaying){

                    if(!isMusicStoppedByPlayer){

                        musicPlayer.play();

                        isMusicPaused = false;
                        isMusicPlaying = true;

                    }

                }

            }

        }

    }

}
