/*
 * Runs the card shop screen, where the player spends a credit balance kept in SharedPreferences on
 * blue, red, red/blue and gold cards. onCreate builds one card object per slot and fills each
 * slot's price and owned-count labels from preferences. It also gives every buy button a listener
 * that stores its card in selectedCard and fills one shared confirmation dialog. The dialog's buy
 * button passes selectedCard to purchaseCard, which checks the balance and the card's copy limit,
 * writes the new balance, owned count and purchase counters, then calls
 * unlockPurchaseAchievements. Six music flags travel between screens as intent extras, and onPause
 * and onResume pause or resume the shared player and release or rebuild the SoundPool.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.GoldCard;
import app.cards.NegativeCard;
import app.cards.PlaylistPlayer;
import app.cards.PlusMinusCard;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * For each card slot the activity keeps a separate field for the card object, its cached price,
 * its image view, its price label, its owned label and its buy button, linked only by the kind and
 * number in their names. Adding a card therefore means adding a field to every group, a lookup and
 * a listener in onCreate, a case in purchaseCard's switch, and cleanup lines in onDestroy.
 */
public class Marketplace_Activity extends AppCompatActivity {


    // Shared Preferences Objects
    private SharedPreferences preferences;

    //Sound System Objects
    private SoundPool soundPool;
    /**
     * These six flags describe the shared background music as the player moves between screens.
     * getMusicStateBundle writes them into intent extras under fixed keys and restoreMusicState
     * reads them back. onPause and onResume test them to decide whether this screen should pause
     * or resume playback.
     */
    public boolean isMusicPaused;
    public boolean isPlayerTraversingActivities;
    public boolean isMusicPlaying;
    public boolean isMusicStoppedByPlayer;
    public boolean isMusicPausedByPlayer;
    public boolean isMusicStopped;
    /**
     * Both flags are set to true by the SoundPool load-complete listener registered in onResume,
     * and are reset to false in onPause when the pool is released. playPurchaseSound checks
     * purchaseSoundLoaded, so it does nothing while the pool is still loading or has been
     * released.
     */
    private boolean clickSoundLoaded = false;
    private boolean purchaseSoundLoaded = false;

    // Animations Objects
    private AlphaAnimation buttonPressAnimation;

    // Credit System Variables
    private int playerCredits;

    // Achievement Tracking
    private int cardsPurchased;
    /**
     * These copy the "cards_purchased" and "special_cards_owned" preferences. purchaseCard reads
     * both keys again from preferences before incrementing, and unlockPurchaseAchievements uses
     * its own locals, so the stored preferences hold the real totals and these fields act only as
     * scratch copies.
     */
    private int specialCardsOwned;

    // Sound Variables
    private int clickSoundId = 0;
    /**
     * Sample ids come from SoundPool.load in onResume and are replaced each time onResume builds a
     * new pool. The starting value 0 is treated by playPurchaseSound as "no sample", so no sound
     * plays before the first load.
     */
    private int purchaseSoundId = 0;


    // Blue Card Objects
    private BlueCard blueCard1;
    /**
     * The blue card fields hold the positive values 1 to 6. Each object is built in onCreate with
     * a description from card_description_blue formatted with the same number.
     */
    private BlueCard blueCard2;
    private BlueCard blueCard3;
    private BlueCard blueCard4;
    private BlueCard blueCard5;
    private BlueCard blueCard6;
    // Blue Card Price Variables
    private int blueCard1Price;
    /**
     * Each price is copied from the card's getPrice once in onCreate and is used only to fill the
     * price labels. The buy dialog and purchaseCard ask the selected card for its price directly,
     * so the label, the dialog and the charge all come from the same getPrice.
     */
    private int blueCard2Price;
    private int blueCard3Price;
    private int blueCard4Price;
    private int blueCard5Price;
    private int blueCard6Price;

    // Red Card Objects
    private NegativeCard redCard1;
    /**
     * Red cards are built with the negative values -1 to -6, but their descriptions are formatted
     * with the positive slot number. For example, redCard3 gets -3 and the card_description_red
     * text built with 3.
     */
    private NegativeCard redCard2;
    private NegativeCard redCard3;
    private NegativeCard redCard4;
    private NegativeCard redCard5;
    private NegativeCard redCard6;
    // Red Card Price Variables
    private int redCard1Price;
    private int redCard2Price;
    private int redCard3Price;
    private int redCard4Price;
    private int redCard5Price;
    private int redCard6Price;


    // Red/Blue Card Objects
    private PlusMinusCard redBlueCard1;
    /**
     * Red/blue cards take the values 1 to 6 and use the card_description_red_blue string formatted
     * with that value.
     */
    private PlusMinusCard redBlueCard2;
    private PlusMinusCard redBlueCard3;
    private PlusMinusCard redBlueCard4;
    private PlusMinusCard redBlueCard5;
    private PlusMinusCard redBlueCard6;
    // Red/Blue Card Price Variables
    private int redBlueCard1Price;
    private int redBlueCard2Price;
    private int redBlueCard3Price;
    private int redBlueCard4Price;
    private int redBlueCard5Price;
    private int redBlueCard6Price;


    // Gold Card Objects
    private GoldCard goldCard1;
    /**
     * Gold cards take the values 1 to 5. Unlike the other kinds, each one has its own description
     * resource (card_description_gold_1 to _5) rather than one string formatted with a number.
     */
    private GoldCard goldCard2;
    private GoldCard goldCard3;
    private GoldCard goldCard4;
    private GoldCard goldCard5;
    // Gold Card Price Variables
    private int goldCard1Price;
    private int goldCard2Price;
    private int goldCard3Price;
    private int goldCard4Price;
    private int goldCard5Price;

    // Activity Views
    private ImageView cardToBuyImage;
    /**
     * These views live inside the buy dialog's layout. Every card's buy listener rewrites all four
     * before it shows the dialog, so an open dialog always describes the card whose button was
     * pressed last.
     */
    private TextView cardSpecialText;
    private TextView yourCreditsText;
    private TextView cardPriceText;

    /**
     * Both dialogs are created once in onCreate and reused for every purchase attempt.
     * purchaseCard shows or dismisses them according to the outcome of the attempt.
     */
    private Dialog buyCardDialog;
    private Dialog insufficientCreditsDialog;

    private Button buyButton;
    private Button cancelBuyButton;

    /**
     * The card image views are looked up in onCreate and kept in fields so that onDestroy can
     * clear their images and drop the references.
     */
    private ImageView blueCard1Image;
    private ImageView blueCard2Image;
    private ImageView blueCard3Image;
    private ImageView blueCard4Image;
    private ImageView blueCard5Image;
    private ImageView blueCard6Image;

    private ImageView redCard1Image;
    private ImageView redCard2Image;
    private ImageView redCard3Image;
    private ImageView redCard4Image;
    private ImageView redCard5Image;
    private ImageView redCard6Image;

    private ImageView redBlueCard1Image;
    private ImageView redBlueCard2Image;
    private ImageView redBlueCard3Image;
    private ImageView redBlueCard4Image;
    private ImageView redBlueCard5Image;
    private ImageView redBlueCard6Image;

    private ImageView goldCard1Image;
    private ImageView goldCard2Image;
    private ImageView goldCard3Image;
    private ImageView goldCard4Image;
    private ImageView goldCard5Image;

    /**
     * The price labels are filled once in onCreate through the card_market_price format, using the
     * cached prices above.
     */
    private TextView blueCard1PriceText;
    private TextView blueCard2PriceText;
    private TextView blueCard3PriceText;
    private TextView blueCard4PriceText;
    private TextView blueCard5PriceText;
    private TextView blueCard6PriceText;

    private TextView redCard1PriceText;
    private TextView redCard2PriceText;
    private TextView redCard3PriceText;
    private TextView redCard4PriceText;
    private TextView redCard5PriceText;
    private TextView redCard6PriceText;

    private TextView redBlueCard1PriceText;
    private TextView redBlueCard2PriceText;
    private TextView redBlueCard3PriceText;
    private TextView redBlueCard4PriceText;
    private TextView redBlueCard5PriceText;
    private TextView redBlueCard6PriceText;

    private TextView goldCard1PriceText;
    private TextView goldCard2PriceText;
    private TextView goldCard3PriceText;
    private TextView goldCard4PriceText;
    private TextView goldCard5PriceText;

    /**
     * The owned labels are formatted through string_owned_amount with two values: the stored count
     * and a cap, which is 4 for blue, red and red/blue cards and 1 for gold cards. purchaseCard
     * rewrites the matching label after each successful purchase.
     */
    private TextView blueCard1OwnedText;
    private TextView blueCard2OwnedText;
    private TextView blueCard3OwnedText;
    private TextView blueCard4OwnedText;
    private TextView blueCard5OwnedText;
    private TextView blueCard6OwnedText;

    private TextView redCard1OwnedText;
    private TextView redCard2OwnedText;
    private TextView redCard3OwnedText;
    private TextView redCard4OwnedText;
    private TextView redCard5OwnedText;
    private TextView redCard6OwnedText;

    private TextView redBlueCard1OwnedText;
    private TextView redBlueCard2OwnedText;
    private TextView redBlueCard3OwnedText;
    private TextView redBlueCard4OwnedText;
    private TextView redBlueCard5OwnedText;
    private TextView redBlueCard6OwnedText;

    private TextView goldCard1OwnedText;
    private TextView goldCard2OwnedText;
    private TextView goldCard3OwnedText;
    private TextView goldCard4OwnedText;
    private TextView goldCard5OwnedText;

    private Button cancelMarketButton;

    /**
     * Pressing one of these image buttons opens the buy dialog for its card. It does not buy the
     * card by itself; the purchase happens only from the dialog's buy button.
     */
    private ImageButton blueCard1BuyButton;
    private ImageButton blueCard2BuyButton;
    private ImageButton blueCard3BuyButton;
    private ImageButton blueCard4BuyButton;
    private ImageButton blueCard5BuyButton;
    private ImageButton blueCard6BuyButton;

    private ImageButton redCard1BuyButton;
    private ImageButton redCard2BuyButton;
    private ImageButton redCard3BuyButton;
    private ImageButton redCard4BuyButton;
    private ImageButton redCard5BuyButton;
    private ImageButton redCard6BuyButton;

    private ImageButton redBlueCard1BuyButton;
    private ImageButton redBlueCard2BuyButton;
    private ImageButton redBlueCard3BuyButton;
    private ImageButton redBlueCard4BuyButton;
    private ImageButton redBlueCard5BuyButton;
    private ImageButton redBlueCard6BuyButton;

    private ImageButton goldCard1BuyButton;
    private ImageButton goldCard2BuyButton;
    private ImageButton goldCard3BuyButton;
    private ImageButton goldCard4BuyButton;
    private ImageButton goldCard5BuyButton;

    /**
     * This is the card whose buy button was pressed last, and it is null until then. The dialog's
     * buy listener passes it to purchaseCard, and the gold counter check inside purchaseCard reads
     * it again.
     */
    private BaseCard selectedCard;

    private TextView creditsTotalText;

    /*
   Background Music Objects
    */
    public static ServiceConnection musicServiceConnection = Main_Menu_Activity.audioServiceConnection;

    /**
     * Both static fields are set from Main_Menu_Activity's fields when this class is first
     * initialized, so they keep the references those fields held at that moment. onPause and
     * onResume call backgroundMusic directly, and unbindMusicService checks it for null before
     * unbinding.
     */
    public static PlaylistPlayer backgroundMusic = Main_Menu_Activity.audioServiceBinder;


    /**
     * Sets up the whole screen in one pass: preferences, music flags, the press animation, owned
     * labels, card objects and prices, click listeners and the two dialogs. It ends with an
     * achievement check based on the stored counters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_place_activity);

        // Prevent Back Button From Navigating Backwards
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is enabled and its handler is empty, so the system back action is
            // consumed and does nothing here. The cancel button is the only way the shown code
            // leaves this screen.
            @Override
            public void handleOnBackPressed() {

            }
        });


        // Every method in this class opens the same preference file, named from the package name
        // plus "_preferences" in private mode. This is why the balances and counts written by
        // purchaseCard are the ones the labels and achievement checks read.
        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Restore Music State
        if (getIntent().getExtras() != null) {
            // Extras are present when another screen starts this one with a music-state bundle.
            // restoreMusicState calls getExtras without checking it for null, so this check is
            // what makes that call safe to run.
            restoreMusicState();
        } else {
            // Without extras, every music flag starts false. onResume then skips the resume step,
            // because resuming requires isMusicPaused to be true.
            isMusicPaused = false;
            isPlayerTraversingActivities = false;
            isMusicStoppedByPlayer = false;
            isMusicPausedByPlayer = false;
            isMusicStopped = false;
            isMusicPlaying = false;
        }

        // Load Button Press Animation
        buttonPressAnimation = new AlphaAnimation(0.5f,1.0f);
        // One animation instance is shared by every button on the screen and in the dialog. It
        // fades the pressed view from half opacity back to full over 300 milliseconds.
        buttonPressAnimation.setDuration(300);

        // Achievements Statistics
        cardsPurchased = preferences.getInt("cards_purchased", 0);
        // These values are loaded here, but the final unlockPurchaseAchievements call reads the
        // same keys again on its own.
        specialCardsOwned = preferences.getInt("special_cards_owned", 0);

        // Set Text View Objects
        blueCard1OwnedText = findViewById(R.id.textView_owned_blue_card_1);
        // Each lookup follows the id pattern textView_owned_<kind>_card_<n>. If an id is missing
        // from market_place_activity, the field stays null and the setText call below throws.
        blueCard2OwnedText = findViewById(R.id.textView_owned_blue_card_2);
        blueCard3OwnedText = findViewById(R.id.textView_owned_blue_card_3);
        blueCard4OwnedText = findViewById(R.id.textView_owned_blue_card_4);
        blueCard5OwnedText = findViewById(R.id.textView_owned_blue_card_5);
        blueCard6OwnedText = findViewById(R.id.textView_owned_blue_card_6);
        redCard1OwnedText = findViewById(R.id.textView_owned_red_card_1);
        redCard2OwnedText = findViewById(R.id.textView_owned_red_card_2);
        redCard3OwnedText = findViewById(R.id.textView_owned_red_card_3);
        redCard4OwnedText = findViewById(R.id.textView_owned_red_card_4);
        redCard5OwnedText = findViewById(R.id.textView_owned_red_card_5);
        redCard6OwnedText = findViewById(R.id.textView_owned_red_card_6);
        redBlueCard1OwnedText = findViewById(R.id.textView_owned_red_blue_card_1);
        redBlueCard2OwnedText = findViewById(R.id.textView_owned_red_blue_card_2);
        redBlueCard3OwnedText = findViewById(R.id.textView_owned_red_blue_card_3);
        redBlueCard4OwnedText = findViewById(R.id.textView_owned_red_blue_card_4);
        redBlueCard5OwnedText = findViewById(R.id.textView_owned_red_blue_card_5);
        redBlueCard6OwnedText = findViewById(R.id.textView_owned_red_blue_card_6);
        goldCard1OwnedText = findViewById(R.id.textView_owned_gold_card_1);
        goldCard2OwnedText = findViewById(R.id.textView_owned_gold_card_2);
        goldCard3OwnedText = findViewById(R.id.textView_owned_gold_card_3);
        goldCard4OwnedText = findViewById(R.id.textView_owned_gold_card_4);
        goldCard5OwnedText = findViewById(R.id.textView_owned_gold_card_5);
        blueCard1PriceText = findViewById(R.id.textView_price_blue_card_1);
        blueCard2PriceText = findViewById(R.id.textView_price_blue_card_2);
        blueCard3PriceText = findViewById(R.id.textView_price_blue_card_3);
        blueCard4PriceText = findViewById(R.id.textView_price_blue_card_4);
        blueCard5PriceText = findViewById(R.id.textView_price_blue_card_5);
        blueCard6PriceText = findViewById(R.id.textView_price_blue_card_6);
        redCard1PriceText = findViewById(R.id.textView_price_red_card_1);
        redCard2PriceText = findViewById(R.id.textView_price_red_card_2);
        redCard3PriceText = findViewById(R.id.textView_price_red_card_3);
        redCard4PriceText = findViewById(R.id.textView_price_red_card_4);
        redCard5PriceText = findViewById(R.id.textView_price_red_card_5);
        redCard6PriceText = findViewById(R.id.textView_price_red_card_6);
        redBlueCard1PriceText = findViewById(R.id.textView_price_red_blue_card_1);
        redBlueCard2PriceText = findViewById(R.id.textView_price_red_blue_card_2);
        redBlueCard3PriceText = findViewById(R.id.textView_price_red_blue_card_3);
        redBlueCard4PriceText = findViewById(R.id.textView_price_red_blue_card_4);
        redBlueCard5PriceText = findViewById(R.id.textView_price_red_blue_card_5);
        redBlueCard6PriceText = findViewById(R.id.textView_price_red_blue_card_6);
        goldCard1PriceText = findViewById(R.id.textView_price_gold_card_1);
        goldCard2PriceText = findViewById(R.id.textView_price_gold_card_2);
        goldCard3PriceText = findViewById(R.id.textView_price_gold_card_3);
        goldCard4PriceText = findViewById(R.id.textView_price_gold_card_4);
        goldCard5PriceText = findViewById(R.id.textView_price_gold_card_5);


        // Set Buy Buttons For Cards
        blueCard1BuyButton = findViewById(R.id.imageButton_buy_blue_card_1);
        blueCard2BuyButton = findViewById(R.id.imageButton_buy_blue_card_2);
        blueCard3BuyButton = findViewById(R.id.imageButton_buy_blue_card_3);
        blueCard4BuyButton = findViewById(R.id.imageButton_buy_blue_card_4);
        blueCard5BuyButton = findViewById(R.id.imageButton_buy_blue_card_5);
        blueCard6BuyButton = findViewById(R.id.imageButton_buy_blue_card_6);

       redCard1BuyButton = findViewById(R.id.imageButton_buy_red_card_1);
       redCard2BuyButton = findViewById(R.id.imageButton_buy_red_card_2);
       redCard3BuyButton = findViewById(R.id.imageButton_buy_red_card_3);
       redCard4BuyButton = findViewById(R.id.imageButton_buy_red_card_4);
       redCard5BuyButton = findViewById(R.id.imageButton_buy_red_card_5);
       redCard6BuyButton = findViewById(R.id.imageButton_buy_red_card_6);

       redBlueCard1BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_1);
       redBlueCard2BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_2);
       redBlueCard3BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_3);
       redBlueCard4BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_4);
       redBlueCard5BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_5);
       redBlueCard6BuyButton = findViewById(R.id.imageButton_buy_red_blue_card_6);

       goldCard1BuyButton = findViewById(R.id.imageButton_buy_gold_card_1);
       goldCard2BuyButton = findViewById(R.id.imageButton_buy_gold_card_2);
       goldCard3BuyButton = findViewById(R.id.imageButton_buy_gold_card_3);
       goldCard4BuyButton = findViewById(R.id.imageButton_buy_gold_card_4);
       goldCard5BuyButton = findViewById(R.id.imageButton_buy_gold_card_5);

        // Set Initial Owned States;
        blueCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_1_amount", 2),4));
        // Each label gets the stored count and its cap. Blue cards 1 to 5 default to 2 owned when
        // their key is absent, while blue card 6 defaults to 0. purchaseCard uses the same
        // defaults when it increments, so on a fresh install blue card 1 shows 2, and its first
        // purchase stores and shows 3.
        blueCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_2_amount", 2),4));
        blueCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_3_amount", 2),4));
        blueCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_4_amount", 2),4));
        blueCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_5_amount", 2),4));
        blueCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_6_amount", 0),4));
        redCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_1_amount", 0),4));
        redCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_2_amount", 0),4));
        redCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_3_amount", 0),4));
        redCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_4_amount", 0),4));
        redCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_5_amount", 0),4));
        redCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_6_amount", 0),4));
        redBlueCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_1_amount", 0),4));
        redBlueCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_2_amount", 0),4));
        redBlueCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_3_amount", 0),4));
        redBlueCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_4_amount", 0),4));
        redBlueCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_5_amount", 0),4));
        redBlueCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_6_amount", 0),4));
        // Gold labels use a cap of 1 and a default of 0 owned, matching the defaults used in the
        // gold cases of purchaseCard's switch.
        goldCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_1_amount", 0),1));
        goldCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_2_amount", 0),1));
        goldCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_3_amount", 0),1));
        goldCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_4_amount", 0),1));
        goldCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_5_amount", 0),1));

        // Set Up Blue Cards
        String blueCard1Description = getString(R.string.card_description_blue, 1);
        // The card object works out its own price, and this activity only reads it through
        // getPrice. Changing what a card costs therefore means changing the card class, not this
        // screen.
        blueCard1 = new BlueCard(1, blueCard1Description);
        blueCard1Price = blueCard1.getPrice();
        String blueCard2Description = getString(R.string.card_description_blue, 2);
        blueCard2 = new BlueCard(2, blueCard2Description);
        blueCard2Price = blueCard2.getPrice();
        String blueCard3Description = getString(R.string.card_description_blue, 3);
        blueCard3 = new BlueCard(3, blueCard3Description);
        blueCard3Price = blueCard3.getPrice();
        String blueCard4Description = getString(R.string.card_description_blue, 4);
        blueCard4 = new BlueCard(4, blueCard4Description);
        blueCard4Price = blueCard4.getPrice();
        String blueCard5Description = getString(R.string.card_description_blue, 5);
        blueCard5 = new BlueCard(5, blueCard5Description);
        blueCard5Price = blueCard5.getPrice();
        String blueCard6Description = getString(R.string.card_description_blue, 6);
        blueCard6 = new BlueCard(6, blueCard6Description);
        blueCard6Price = blueCard6.getPrice();
        // Set Up Red Cards
        String redCard1Description = getString(R.string.card_description_red, 1);
        // The constructor receives the negative value while the description gets the positive
        // number, so the text and the value are built from separate arguments.
        redCard1 = new NegativeCard(-1, redCard1Description);
        redCard1Price = redCard1.getPrice();
        String redCard2Description = getString(R.string.card_description_red, 2);
        redCard2 = new NegativeCard(-2, redCard2Description);
        redCard2Price = redCard2.getPrice();
        String redCard3Description = getString(R.string.card_description_red, 3);
        redCard3 = new NegativeCard(-3, redCard3Description);
        redCard3Price = redCard3.getPrice();
        String redCard4Description = getString(R.string.card_description_red, 4);
        redCard4 = new NegativeCard(-4, redCard4Description);
        redCard4Price = redCard4.getPrice();
        String redCard5Description = getString(R.string.card_description_red, 5);
        redCard5 = new NegativeCard(-5, redCard5Description);
        redCard5Price = redCard5.getPrice();
        String redCard6Description = getString(R.string.card_description_red, 6);
        redCard6 = new NegativeCard(-6, redCard6Description);
        redCard6Price = redCard6.getPrice();
        // Set Up Red Blue Cards
        String redBlueCard1Description = getString(R.string.card_description_red_blue, 1);
        // The red/blue cards follow the same build-then-read-price steps as the blue cards, using
        // PlusMinusCard and values 1 to 6.
        redBlueCard1 = new PlusMinusCard(1, redBlueCard1Description);
        redBlueCard1Price = redBlueCard1.getPrice();
        String redBlueCard2Description = getString(R.string.card_description_red_blue, 2);
        redBlueCard2 = new PlusMinusCard(2, redBlueCard2Description);
        redBlueCard2Price = redBlueCard2.getPrice();
        String redBlueCard3Description = getString(R.string.card_description_red_blue, 3);
        redBlueCard3 = new PlusMinusCard(3, redBlueCard3Description);
        redBlueCard3Price = redBlueCard3.getPrice();
        String redBlueCard4Description = getString(R.string.card_description_red_blue, 4);
        redBlueCard4 = new PlusMinusCard(4, redBlueCard4Description);
        redBlueCard4Price = redBlueCard4.getPrice();
        String redBlueCard5Description = getString(R.string.card_description_red_blue, 5);
        redBlueCard5 = new PlusMinusCard(5, redBlueCard5Description);
        redBlueCard5Price = redBlueCard5.getPrice();
        String redBlueCard6Description = getString(R.string.card_description_red_blue, 6);
        redBlueCard6 = new PlusMinusCard(6, redBlueCard6Description);
        redBlueCard6Price = redBlueCard6.getPrice();

        // Set Up Gold Cards
        String goldCard1Description = getString(R.string.card_description_gold_1);
        // The gold description resources take no format argument, so each gold card's text comes
        // entirely from its own string.
        goldCard1 = new GoldCard(1, goldCard1Description);
        goldCard1Price = goldCard1.getPrice();
        String goldCard2Description = getString(R.string.card_description_gold_2);
        goldCard2 = new GoldCard(2, goldCard2Description);
        goldCard2Price = goldCard2.getPrice();
        String goldCard3Description = getString(R.string.card_description_gold_3);
        goldCard3 = new GoldCard(3, goldCard3Description);
        goldCard3Price = goldCard3.getPrice();
        String goldCard4Description = getString(R.string.card_description_gold_4);
        goldCard4 = new GoldCard(4, goldCard4Description);
        goldCard4Price = goldCard4.getPrice();
        String goldCard5Description = getString(R.string.card_description_gold_5);
        goldCard5 = new GoldCard(5, goldCard5Description);
        goldCard5Price = goldCard5.getPrice();


        // Set Card Prices
        blueCard1PriceText.setText(getString(R.string.card_market_price, blueCard1Price));
        // The price labels are written only once. The card objects are never changed on this
        // screen, so the labels need no refresh after a purchase.
        blueCard2PriceText.setText(getString(R.string.card_market_price, blueCard2Price));
        blueCard3PriceText.setText(getString(R.string.card_market_price, blueCard3Price));
        blueCard4PriceText.setText(getString(R.string.card_market_price, blueCard4Price));
        blueCard5PriceText.setText(getString(R.string.card_market_price, blueCard5Price));
        blueCard6PriceText.setText(getString(R.string.card_market_price, blueCard6Price));

        redCard1PriceText.setText(getString(R.string.card_market_price, redCard1Price));
        redCard2PriceText.setText(getString(R.string.card_market_price, redCard2Price));
        redCard3PriceText.setText(getString(R.string.card_market_price, redCard3Price));
        redCard4PriceText.setText(getString(R.string.card_market_price, redCard4Price));
        redCard5PriceText.setText(getString(R.string.card_market_price, redCard5Price));
        redCard6PriceText.setText(getString(R.string.card_market_price, redCard6Price));

        redBlueCard1PriceText.setText(getString(R.string.card_market_price, redBlueCard1Price));
        redBlueCard2PriceText.setText(getString(R.string.card_market_price, redBlueCard2Price));
        redBlueCard3PriceText.setText(getString(R.string.card_market_price, redBlueCard3Price));
        redBlueCard4PriceText.setText(getString(R.string.card_market_price, redBlueCard4Price));
        redBlueCard5PriceText.setText(getString(R.string.card_market_price, redBlueCard5Price));
        redBlueCard6PriceText.setText(getString(R.string.card_market_price, redBlueCard6Price));

        goldCard1PriceText.setText(getString(R.string.card_market_price, goldCard1Price));
        goldCard2PriceText.setText(getString(R.string.card_market_price, goldCard2Price));
        goldCard3PriceText.setText(getString(R.string.card_market_price, goldCard3Price));
        goldCard4PriceText.setText(getString(R.string.card_market_price, goldCard4Price));
        goldCard5PriceText.setText(getString(R.string.card_market_price, goldCard5Price));

        // Set Card Images
        blueCard1Image = findViewById(R.id.imageView_blue_card_1);
        // The image view ids follow imageView_<kind>_card_<n>. These references are needed by
        // onDestroy, which clears each image and then nulls the field.
        blueCard2Image = findViewById(R.id.imageView_blue_card_2);
        blueCard3Image = findViewById(R.id.imageView_blue_card_3);
        blueCard4Image = findViewById(R.id.imageView_blue_card_4);
        blueCard5Image = findViewById(R.id.imageView_blue_card_5);
        blueCard6Image = findViewById(R.id.imageView_blue_card_6);

        redCard1Image = findViewById(R.id.imageView_red_card_1);
        redCard2Image = findViewById(R.id.imageView_red_card_2);
        redCard3Image = findViewById(R.id.imageView_red_card_3);
        redCard4Image = findViewById(R.id.imageView_red_card_4);
        redCard5Image = findViewById(R.id.imageView_red_card_5);
        redCard6Image = findViewById(R.id.imageView_red_card_6);

        redBlueCard1Image = findViewById(R.id.imageView_red_blue_card_1);
        redBlueCard2Image = findViewById(R.id.imageView_red_blue_card_2);
        redBlueCard3Image = findViewById(R.id.imageView_red_blue_card_3);
        redBlueCard4Image = findViewById(R.id.imageView_red_blue_card_4);
        redBlueCard5Image = findViewById(R.id.imageView_red_blue_card_5);
        redBlueCard6Image = findViewById(R.id.imageView_red_blue_card_6);

        goldCard1Image = findViewById(R.id.imageView_gold_card_1);
        goldCard2Image = findViewById(R.id.imageView_gold_card_2);
        goldCard3Image = findViewById(R.id.imageView_gold_card_3);
        goldCard4Image = findViewById(R.id.imageView_gold_card_4);
        goldCard5Image = findViewById(R.id.imageView_gold_card_5);

        creditsTotalText = findViewById(R.id.textView_credits_total_market);
        // The balance defaults to 0 if it was never stored. NumberFormat for the default locale
        // adds digit grouping, so a balance of 12500 shows as "12,500" in an English locale.
        playerCredits = preferences.getInt("player_credit_balance", 0);
        creditsTotalText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));


        cancelMarketButton = findViewById(R.id.button_cancel_market);
        cancelMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before startActivity so that onPause, which runs as this screen
                // leaves, sees a move between screens and keeps the music playing. The bundle
                // carries the flags to the menu, and finish removes this screen from the back
                // stack.
                isPlayerTraversingActivities = true;
                Intent startMainMenuIntent = new Intent(Marketplace_Activity.this, Main_Menu_Activity.class);
                startMainMenuIntent.putExtras(getMusicStateBundle());
                startActivity(startMainMenuIntent);
                finish();
            }
        });

        // Set Up Buy Card Dialog
        buyCardDialog = new Dialog(this);
        // The dialog's child views come from its own layout, so they are looked up on the dialog
        // rather than on the activity. They must be found here, before the listeners below write
        // to them.
        buyCardDialog.setContentView(R.layout.buy_card_dialog);
        cardToBuyImage = buyCardDialog.findViewById(R.id.imageView_card_to_buy);
        cardSpecialText = buyCardDialog.findViewById(R.id.textView_card_special_text);
        cardPriceText = buyCardDialog.findViewById(R.id.textView_card_price);
        yourCreditsText = buyCardDialog.findViewById(R.id.textView_your_credits);
        buyButton = buyCardDialog.findViewById(R.id.button_buy);
        cancelBuyButton = buyCardDialog.findViewById(R.id.button_cancel_buy);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // purchaseCard receives selectedCard, and this dialog opens only from a card
                // listener that has already assigned it, so the value is set whenever this button
                // can be pressed.
                buyButton.startAnimation(buttonPressAnimation);
                purchaseCard(selectedCard);
            }
        });

        cancelBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only if it is showing, so pressing cancel on an already
                // closed dialog does nothing.
                if(buyCardDialog.isShowing()) {
                    buyCardDialog.dismiss();
                }
            }
        });

        // Each card button runs the same steps in this order: play the animation, store its card
        // in selectedCard, set that card's 75_percent drawable, then fill the description, price
        // and balance and show the dialog. The description and price are read through
        // selectedCard, so the assignment has to come before them.
        redBlueCard1BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard1BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard1;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_1_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                // The balance is read again from preferences rather than taken from playerCredits,
                // so the dialog shows the same stored value that purchaseCard will test.
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();


            }
        });

        blueCard1BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard1BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = blueCard1;
                cardToBuyImage.setImageResource(R.drawable.blue_card_1_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();


            }
        });

        blueCard2BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard2BuyButton.startAnimation(buttonPressAnimation);
                // Choosing another card replaces selectedCard. If the dialog is refilled by a
                // second tap, the buy button then buys the second card.
                selectedCard = blueCard2;
                cardToBuyImage.setImageResource(R.drawable.blue_card_2_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        blueCard3BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard3BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = blueCard3;
                cardToBuyImage.setImageResource(R.drawable.blue_card_3_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        blueCard4BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard4BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = blueCard4;
                cardToBuyImage.setImageResource(R.drawable.blue_card_4_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        blueCard5BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard5BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = blueCard5;
                cardToBuyImage.setImageResource(R.drawable.blue_card_5_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        blueCard6BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blueCard6BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = blueCard6;
                cardToBuyImage.setImageResource(R.drawable.blue_card_6_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard1BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard1BuyButton.startAnimation(buttonPressAnimation);
                // The red card objects hold negative values, but their drawables and preference
                // keys use the positive slot number, as in red_card_1.
                selectedCard = redCard1;
                cardToBuyImage.setImageResource(R.drawable.red_card_1_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard2BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard2BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redCard2;
                cardToBuyImage.setImageResource(R.drawable.red_card_2_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard3BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard3BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redCard3;
                cardToBuyImage.setImageResource(R.drawable.red_card_3_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard4BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard4BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redCard4;
                cardToBuyImage.setImageResource(R.drawable.red_card_4_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard5BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard5BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redCard5;
                cardToBuyImage.setImageResource(R.drawable.red_card_5_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redCard6BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redCard6BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redCard6;
                cardToBuyImage.setImageResource(R.drawable.red_card_6_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        // The order in which listeners are registered does not matter. Each listener refers only
        // to its own button and card field.
        redBlueCard2BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard2BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard2;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_2_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redBlueCard3BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard3BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard3;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_3_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redBlueCard4BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard4BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard4;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_4_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redBlueCard5BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard5BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard5;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_5_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        redBlueCard6BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redBlueCard6BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = redBlueCard6;
                cardToBuyImage.setImageResource(R.drawable.red_blue_card_6_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        goldCard1BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldCard1BuyButton.startAnimation(buttonPressAnimation);
                // Gold cards open the same dialog. The one-copy cap is checked in purchaseCard and
                // not here, so the dialog opens even when the card is already owned and the
                // refusal appears only after pressing buy.
                selectedCard = goldCard1;
                cardToBuyImage.setImageResource(R.drawable.gold_card_1_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        goldCard2BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldCard2BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = goldCard2;
                cardToBuyImage.setImageResource(R.drawable.gold_card_2_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        goldCard3BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldCard3BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = goldCard3;
                cardToBuyImage.setImageResource(R.drawable.gold_card_3_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        goldCard4BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldCard4BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = goldCard4;
                cardToBuyImage.setImageResource(R.drawable.gold_card_4_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        goldCard5BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldCard5BuyButton.startAnimation(buttonPressAnimation);
                selectedCard = goldCard5;
                cardToBuyImage.setImageResource(R.drawable.gold_card_5_75_percent);
                cardSpecialText.setText(selectedCard.getDescription());
                cardPriceText.setText(getString(R.string.card_market_price, selectedCard.getPrice()));
                playerCredits = preferences.getInt("player_credit_balance",0);
                yourCreditsText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                buyCardDialog.show();
            }
        });

        /*
        Set Up Insufficient Credits Dialog
         */

        insufficientCreditsDialog = new Dialog(this);
        // The insufficient-credits dialog is built once here and shown by purchaseCard when the
        // balance is below the price. Its OK button only closes it.
        insufficientCreditsDialog.setContentView(R.layout.insufficient_credits_dialog);
        Button okInsufficient = insufficientCreditsDialog.findViewById(R.id.button_okInsufficient);
        okInsufficient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only if showing, which matches the check used on the buy
                // dialog's cancel button.
                if(insufficientCreditsDialog.isShowing()) {
                    insufficientCreditsDialog.dismiss();
                }
            }
        });

        // This runs on every creation, so achievements earned from the counters already stored are
        // requested again each time the screen opens.
        unlockPurchaseAchievements();


    }

    /**
     * A purchase attempt has three outcomes. A balance below the price shows the
     * insufficient-credits dialog. An owned count at or above the card's copy limit shows a toast.
     * Otherwise credits are charged, counts are incremented and labels are refreshed. The buy
     * dialog is closed in all three cases. The method touches views, so it must run on the UI
     * thread.
     */
    public void purchaseCard(BaseCard card) {
        // The local preferences and editor hide the fields of the same names but open the same
        // file, so this method works with the same stored data as onCreate.
        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int playerBalance = preferences.getInt("player_credit_balance",0);
        // The comparison is strict, so a balance equal to the price is enough. For example, a
        // balance of 150 and a price of 150 passes the check, and the purchase leaves 0.
        if(playerBalance < card.getPrice()) {
            // Both dialogs are checked before showing or dismissing, so repeated presses do not
            // stack a second insufficient dialog.
            if(!insufficientCreditsDialog.isShowing()) {
                insufficientCreditsDialog.show();
            }
            if(buyCardDialog.isShowing()) {
                buyCardDialog.dismiss();
            }

        } else {
            // The owned count is stored under the card's image name plus "_amount", for example
            // "red_card_3_amount". The purchase goes ahead only while that count is below the
            // card's own maximum, so at the cap no credits are taken and only the toast below is
            // shown.
            int cardAmountOwned = preferences.getInt(card.getImageName() + "_amount", 0);
            if(cardAmountOwned < card.getCopyLimit()) {
                // The sound plays before any data is written. If the pool is not ready,
                // playPurchaseSound does nothing and the purchase carries on silently.
                playPurchaseSound();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the getInt on the next lines already sees the new balance. For
                // example, 500 minus a price of 150 stores and displays 350.
                editor.putInt("player_credit_balance", preferences.getInt("player_credit_balance", 0) - card.getPrice());
                editor.apply();
                playerCredits = preferences.getInt("player_credit_balance", 0);
                creditsTotalText.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));
                //Set Corresponding Amount Owned Text View
                switch (card.getImageName()) {
                    case "blue_card_1":
                        // Blue cards 1 to 5 read a default of 2 when the key is absent. A first
                        // purchase therefore writes 3, which is the same figure the label in
                        // onCreate leads the player to expect.
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 2) + 1);
                        editor.apply();
                        blueCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_1_amount", 2), 4));
                        break;
                    case "blue_card_2":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 2) + 1);
                        editor.apply();
                        blueCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_2_amount", 2), 4));
                        break;
                    case "blue_card_3":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 2) + 1);
                        editor.apply();
                        blueCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_3_amount", 2), 4));
                        break;
                    case "blue_card_4":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 2) + 1);
                        editor.apply();
                        blueCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_4_amount", 2), 4));
                        break;
                    case "blue_card_5":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 2) + 1);
                        editor.apply();
                        blueCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_5_amount", 2), 4));
                        break;
                    case "blue_card_6":
                        // Blue card 6 uses a default of 0, like the red, red/blue and gold cases
                        // below, so its first purchase stores 1.
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        blueCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("blue_card_6_amount", 0), 4));
                        break;
                    case "red_card_1":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_1_amount", 0), 4));
                        break;
                    case "red_card_2":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_2_amount", 0), 4));
                        break;
                    case "red_card_3":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_3_amount", 0), 4));
                        break;
                    case "red_card_4":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_4_amount", 0), 4));
                        break;
                    case "red_card_5":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_5_amount", 0), 4));
                        break;
                    case "red_card_6":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_card_6_amount", 0), 4));
                        break;
                    case "red_blue_card_1":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_1_amount", 0), 4));
                        break;
                    case "red_blue_card_2":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_2_amount", 0), 4));
                        break;
                    case "red_blue_card_3":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_3_amount", 0), 4));
                        break;
                    case "red_blue_card_4":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_4_amount", 0), 4));
                        break;
                    case "red_blue_card_5":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_5_amount", 0), 4));
                        break;
                    case "red_blue_card_6":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        redBlueCard6OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("red_blue_card_6_amount", 0), 4));
                        break;
                    case "gold_card_1":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        // The gold cases refresh their labels with a cap of 1, matching the labels
                        // filled in onCreate.
                        goldCard1OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_1_amount", 0), 1));
                        break;
                    case "gold_card_2":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        goldCard2OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_2_amount", 0), 1));
                        break;
                    case "gold_card_3":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        goldCard3OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_3_amount", 0), 1));
                        break;
                    case "gold_card_4":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        goldCard4OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_4_amount", 0), 1));
                        break;
                    case "gold_card_5":
                        editor.putInt(card.getImageName() + "_amount", preferences.getInt(card.getImageName() + "_amount", 0) + 1);
                        editor.apply();
                        goldCard5OwnedText.setText(getString(R.string.string_owned_amount, preferences.getInt("gold_card_5_amount", 0), 1));
                        break;
                }
                // Update Number Of Cards Purchased
                cardsPurchased = preferences.getInt("cards_purchased", 0);
                specialCardsOwned = preferences.getInt("special_cards_owned", 0);
                // Every successful purchase adds exactly one to this counter, whatever the card's
                // kind.
                editor.putInt("cards_purchased", cardsPurchased + 1);
                editor.apply();

                // The gold tally is tested on selectedCard, which is the card the open dialog was
                // filled with. The counter rises only when the card colour's string form equals
                // "GOLD".
                if(selectedCard.getColor().toString().equals("GOLD")) {
                    editor.putInt("special_cards_owned", specialCardsOwned + 1);
                    editor.apply();
                }

                // The buy dialog closes only on this path, after all the writes, so the player
                // sees the updated labels once it is gone.
                if(buyCardDialog.isShowing()) {
                    buyCardDialog.dismiss();
                }

                // This call comes after the counters are applied, so it reads the updated values.
                // For example, a first purchase moves cards_purchased from 0 to 1 and requests the
                // purchase-a-card achievement.
                unlockPurchaseAchievements();
            } else {
                // At the cap no credits are charged and no counter changes. The toast text is a
                // literal string, not a resource.
                Toast.makeText(this, "Cannot Purchase More Of This Card...", Toast.LENGTH_SHORT).show();
                if(buyCardDialog.isShowing()) {
                    buyCardDialog.dismiss();
                }
            }

        }
    }


    /**
     * Reads both counters from preferences and requests achievements through
     * Main_Menu_Activity.unlockAchievement. Nothing here records that an achievement was already
     * requested, so each call asks again for every threshold that is met.
     */
    public void unlockPurchaseAchievements() {
        // This assigns the shared preferences field instead of declaring a local, and it opens the
        // same file onCreate used.
        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int cardsPurchased = preferences.getInt("cards_purchased", 0);
        int specialCardsOwned = preferences.getInt("special_cards_owned", 0);
        // Any gold purchase recorded, meaning a count of one or more, is enough to request the
        // gold achievement.
        if(specialCardsOwned > 0) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_purchase_a_gold_card, this, null);
        }
        // The thresholds are split by an else-if. Counts from 1 to 66 request the purchase-a-card
        // achievement, and counts of 67 or more request only the purchase-all-cards achievement in
        // this call. For example, 5 requests the first and 67 requests the second. A count of 0
        // requests neither.
        if(cardsPurchased >= 1 && cardsPurchased < 67) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_purchase_a_card, this, null);
        } else if(cardsPurchased >= 67) {
            Main_Menu_Activity.unlockAchievement(R.string.achievement_purchase_all_cards, this, null);
        }
    }

    /**
     * Plays the purchase sample unless sounds are muted, and checks the "sounds_muted" preference
     * on every call so a change made elsewhere applies at once.
     */
    public void playPurchaseSound() {
        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        boolean isSilent = preferences.getBoolean("sounds_muted", false);

        // All four conditions must hold: sounds not muted, a pool present, the purchase sample
        // loaded, and a non-zero sample id. The play call then uses full volume on both channels,
        // priority 0, no looping and normal playback rate.
        if(!isSilent && soundPool != null && purchaseSoundLoaded && purchaseSoundId != 0) {
            try {
                // Any NullPointerException from the play call is swallowed, so a sound failure
                // never interrupts the purchase flow that called it.
                soundPool.play(purchaseSoundId, 1f, 1f, 0, 0, 1f);
            } catch(NullPointerException ignored) {

            }
        }
    }

    /**
     * Builds a new bundle from the six music flags. Its keys are the same ones restoreMusicState
     * reads, so renaming a key here requires the same change there.
     */
    public Bundle getMusicStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_music_paused", isMusicPaused);
        bundle.putBoolean("is_music_playing", isMusicPlaying);
        bundle.putBoolean("is_music_paused_by_player", isMusicPausedByPlayer);
        bundle.putBoolean("is_player_traversing_activities", isPlayerTraversingActivities);
        bundle.putBoolean("is_music_stopped", isMusicStopped);
        bundle.putBoolean("is_music_stopped_by_player", isMusicStoppedByPlayer);
        return bundle;
    }

    /**
     * Requires getIntent().getExtras() to be non-null, which onCreate checks before calling. Any
     * key missing from the extras reads as false.
     */
    public void restoreMusicState() {
        isMusicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
        isMusicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
        isMusicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
        isPlayerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
        isMusicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
        isMusicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
    }



    /**
     * Unbinds the shared music connection only when backgroundMusic is non-null. Any exception is
     * ignored, including the IllegalArgumentException that unbindService throws for a connection
     * this context did not bind.
     */
    public void unbindMusicService() {
        if(backgroundMusic != null) {
            try{
                unbindService(musicServiceConnection);
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * super.onDestroy() runs first, then the service is unbound, the dialogs are dismissed and the
     * view and dialog references are dropped so their images can be reclaimed after the activity is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindMusicService();
        // The dialogs are dismissed before any references are cleared, so no dialog window is left
        // showing while the activity is destroyed.
        buyCardDialog.dismiss();
        insufficientCreditsDialog.dismiss();
        buyCardDialog = null;
        // setImageBitmap(null) removes each view's image before its field is set to null. The same
        // pair of steps repeats for every buy button and card image.
        blueCard1BuyButton.setImageBitmap(null);
        blueCard1BuyButton = null;
        blueCard2BuyButton.setImageBitmap(null);
        blueCard2BuyButton = null;
        blueCard3BuyButton.setImageBitmap(null);
        blueCard3BuyButton = null;
        blueCard4BuyButton.setImageBitmap(null);
        blueCard4BuyButton = null;
        blueCard5BuyButton.setImageBitmap(null);
        blueCard5BuyButton = null;
        blueCard6BuyButton.setImageBitmap(null);
        blueCard6BuyButton = null;
        blueCard1Image.setImageBitmap(null);
        blueCard1Image = null;
        blueCard2Image.setImageBitmap(null);
        blueCard2Image = null;
        blueCard3Image.setImageBitmap(null);
        blueCard3Image = null;
        blueCard4Image.setImageBitmap(null);
        blueCard4Image = null;
        blueCard5Image.setImageBitmap(null);
        blueCard5Image = null;
        blueCard6Image.setImageBitmap(null);
        blueCard6Image = null;
        redCard1BuyButton.setImageBitmap(null);
        redCard1BuyButton = null;
        redCard2BuyButton.setImageBitmap(null);
        redCard2BuyButton = null;
        redCard3BuyButton.setImageBitmap(null);
        redCard3BuyButton = null;
        redCard4BuyButton.setImageBitmap(null);
        redCard4BuyButton = null;
        redCard5BuyButton.setImageBitmap(null);
        redCard5BuyButton = null;
        redCard6BuyButton.setImageBitmap(null);
        redCard6BuyButton = null;
        redCard1Image.setImageBitmap(null);
        redCard1Image = null;
        redCard2Image.setImageBitmap(null);
        redCard2Image = null;
        redCard3Image.setImageBitmap(null);
        redCard3Image = null;
        redCard4Image.setImageBitmap(null);
        redCard4Image = null;
        redCard5Image.setImageBitmap(null);
        redCard5Image = null;
        redCard6Image.setImageBitmap(null);
        redCard6Image = null;
        redBlueCard1BuyButton.setImageBitmap(null);
        redBlueCard1BuyButton = null;
        redBlueCard2BuyButton.setImageBitmap(null);
        redBlueCard2BuyButton = null;
        redBlueCard3BuyButton.setImageBitmap(null);
        redBlueCard3BuyButton = null;
        redBlueCard4BuyButton.setImageBitmap(null);
        redBlueCard4BuyButton = null;
        redBlueCard5BuyButton.setImageBitmap(null);
        redBlueCard5BuyButton = null;
        redBlueCard6BuyButton.setImageBitmap(null);
        redBlueCard6BuyButton = null;
        redBlueCard1Image.setImageBitmap(null);
        redBlueCard1Image = null;
        redBlueCard2Image.setImageBitmap(null);
        redBlueCard2Image = null;
        redBlueCard3Image.setImageBitmap(null);
        redBlueCard3Image = null;
        redBlueCard4Image.setImageBitmap(null);
        redBlueCard4Image = null;
        redBlueCard5Image.setImageBitmap(null);
        redBlueCard5Image = null;
        redBlueCard6Image.setImageBitmap(null);
        redBlueCard6Image = null;
        goldCard1BuyButton.setImageBitmap(null);
        goldCard1BuyButton = null;
        goldCard2BuyButton.setImageBitmap(null);
        goldCard2BuyButton = null;
        goldCard3BuyButton.setImageBitmap(null);
        goldCard3BuyButton = null;
        goldCard4BuyButton.setImageBitmap(null);
        goldCard4BuyButton = null;
        goldCard5BuyButton.setImageBitmap(null);
        goldCard5BuyButton = null;
        goldCard1Image.setImageBitmap(null);
        goldCard1Image = null;
        goldCard2Image.setImageBitmap(null);
        goldCard2Image = null;
        goldCard3Image.setImageBitmap(null);
        goldCard3Image = null;
        goldCard4Image.setImageBitmap(null);
        goldCard4Image = null;
        goldCard5Image.setImageBitmap(null);
        goldCard5Image = null;
        // This only asks the runtime to collect garbage, and the runtime is free to ignore the
        // request.
        Runtime.getRuntime().gc();
    }

    /**
     * Pauses the shared music when the player leaves the app rather than moving to another screen.
     * It also releases the sound pool every time the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Music is paused only when no screen change is in progress and music is playing. Setting
        // isMusicPaused to true marks that this screen paused it, so onResume knows it may resume
        // it.
        if(!isPlayerTraversingActivities && isMusicPlaying) {
            backgroundMusic.pause();
            isMusicPaused = true;
            isMusicPlaying = false;
        }
        // The pool is released on every pause and set to null, and both loaded flags are cleared.
        // playPurchaseSound then does nothing until onResume builds and loads a new pool.
        soundPool.release();
        soundPool = null;
        clickSoundLoaded = false;
        purchaseSoundLoaded = false;
        Runtime.getRuntime().gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The traversal flag is cleared on return, so a later pause is treated as leaving the app
        // unless the cancel button sets the flag again.
        isPlayerTraversingActivities = false;
        // Playback resumes only for music this logic paused itself: it must be paused, not paused
        // or stopped by the player, and not already playing.
        if(isMusicPaused && !isMusicPausedByPlayer && !isMusicPlaying && !isMusicStoppedByPlayer) {
            backgroundMusic.play();
            isMusicPaused = false;
            isMusicPlaying = true;
        }
        // Load Sounds
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // Both loads run in the background and return their ids at once. A sound can only play
        // after the listener below marks it as loaded.
        clickSoundId = soundPool.load(this, R.raw.click_sound_3, 1);
        purchaseSoundId = soundPool.load(this, R.raw.purchase_sound, 1);
        // The listener is registered after both loads have been queued. A status of 0 means
        // success, and the listener maps sample id 1 to the click flag and sample id 2 to the
        // purchase flag. A failed load or any other id leaves both flags false, so the sound stays
        // silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if(status == 0) {
                    switch(sampleId) {
                        case 1:
                            clickSoundLoaded = true;
                            break;
                        case 2:
                            purchaseSoundLoaded = true;
                            break;
                    }
                }

            }
        });
    }



}
