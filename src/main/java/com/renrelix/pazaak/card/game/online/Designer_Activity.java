/*
 * Lets the player browse, buy and apply card designs for four card kinds: blue, red, red-blue and
 * gold. Each kind keeps an index into one shared list of design suffixes. The next and previous
 * buttons move that index with wraparound, load the drawable named by the kind's prefix plus the
 * suffix, and turn the suffix into a display name. A select button either stores the suffix in a
 * four-slot selected list or, when the name is not owned, opens a dialog whose unlock button calls
 * unlockDesign. Both lists live in shared preferences as JSON array strings, and music flags
 * travel between activities as intent extras.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.PlaylistPlayer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class Designer_Activity extends AppCompatActivity {


	/**
	 * Static fields are initialized once, when the class is loaded, so they hold whatever
	 * Main_Menu_Activity's fields held at that moment. musicPlayer is paused and resumed in
	 * onPause and onResume, and is the null check in unbindMusicService. musicConnection is what
	 * that method unbinds.
	 */
	public static PlaylistPlayer musicPlayer = Main_Menu_Activity.audioServiceBinder;
	public static ServiceConnection musicConnection = Main_Menu_Activity.audioServiceConnection;
	/**
	 * Music flags shared with the other activities. readMusicState loads them from intent extras
	 * and toStateBundle writes them out. onPause and onResume read and update them.
	 * playerTraversingActivities is set to true just before another activity is started, so the
	 * pause that follows leaves the music playing.
	 */
	public boolean musicPaused, musicPlaying, musicPausedByPlayer, playerTraversingActivities, musicStoppedByPlayer,
			musicStopped;
	/**
	 * Raw lists that hold only strings parsed from preferences. playerCardDesigns holds owned
	 * design names in capitalized form such as "Metal", plus "" for the default design.
	 * selectedCardDesigns holds one suffix per slot: 0 blue, 1 red, 2 red-blue, 3 gold.
	 */
	public ArrayList playerCardDesigns, selectedCardDesigns;
	/**
	 * Ordered design suffixes filled in onCreate. Index 0 is "" (the default design), and the 14
	 * named designs follow from 1 to 14; applySelectedDesigns uses the same numbering.
	 */
	public ArrayList<String> designs;
	/**
	 * Current position of each kind's browser in designs. Each starts at 0 and is changed only by
	 * its own next and previous buttons or by applySelectedDesigns.
	 */
	public int blueIndex, redIndex, redBlueIndex, goldIndex;
	/**
	 * Display name of the design each browser shows: "" for the default, otherwise the capitalized
	 * name. The select handlers compare it against playerCardDesigns and switch on it to fill the
	 * unlock dialog.
	 */
	public String blueDesign, redDesign, redBlueDesign, goldDesign;
	public Button nextBlueButton, prevBlueButton, selectBlueButton, nextRedButton, prevRedButton, selectRedButton,
			nextRedBlueButton, prevRedBlueButton, selectRedBlueButton, nextGoldButton, prevGoldButton,
			selectGoldButton, exitButton;
	public TextView blueNameText, redNameText, redBlueNameText, goldNameText;
	public ImageView blueCardImage, redCardImage, redBlueCardImage, goldCardImage;
	/**
	 * Shown by unlockDesign when a level or credit requirement is not met. It is built at the end
	 * of onCreate, and the only code that shows it runs later from button clicks.
	 */
	private Dialog insufficientCreditsDialog;
	/**
	 * Created in onResume and released and set to null in onPause, so it exists only while the
	 * screen is in the foreground.
	 */
	private SoundPool soundPool;
	/**
	 * Set by the load-complete listener registered in onResume; playPurchaseSound checks
	 * purchaseSoundLoaded before it plays anything.
	 */
	private boolean purchaseSoundLoaded = false, clickSoundLoaded = false;
	/**
	 * Sample ids returned by SoundPool.load in onResume; 0 means no id has been assigned yet, and
	 * playPurchaseSound skips the play call in that case.
	 */
	private int clickSoundId = 0, purchaseSoundId = 0;
	public static String purchaseKey = "purchase";
	/**
	 * The file named after the package plus "_preferences", assigned in onCreate. It holds
	 * credits, level, the purchase count and both design lists. The editor field is reassigned by
	 * each new edit() call.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Fades a pressed button from half to full opacity over 300 ms. Every browse and select button
	 * shares this one instance.
	 */
	private AlphaAnimation fadeAnimation;
	public Activity activity = this;


	/**
	 * Reads a separate preferences file from the main prefs, opened through the application
	 * context.
	 */
	private SharedPreferences getPurchasePrefs() {

		return this.getApplicationContext().getSharedPreferences("MyPurchasesPref", MODE_PRIVATE);

	}

	/**
	 * Returns the stored flag for purchaseKey, or false when the key has never been written.
	 */
	private boolean isPurchased() {
		SharedPreferences prefs = getPurchasePrefs();

		return prefs.getBoolean(purchaseKey, false);

	}

	/**
	 * Plays the purchase sample at full volume on both channels, priority 0, no loop and normal
	 * rate. It does nothing when sounds are muted, when the sample has not reported a successful
	 * load, or when no id has been assigned.
	 */
	public void playPurchaseSound() {
		// Opens the same file that onCreate assigns to prefs, so the mute setting is read without
		// depending on that field.
		SharedPreferences settings = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
		boolean soundsMuted = settings.getBoolean("sounds_muted", false);
		if (!soundsMuted) {
			if (purchaseSoundLoaded) {
				if (purchaseSoundId != 0) {
					soundPool.play(purchaseSoundId, 1, 1, 0, 0, 1);
				}
			}
		}
	}

	/**
	 * Turns the stored purchase count into achievement unlocks: a count of 1 or more unlocks the
	 * first design achievement, and 5 or more also unlocks the five-design one. Example: a count
	 * of 3 unlocks only the first. unlockDesign calls this after every attempt, including failed
	 * ones, so the same unlocks can be requested again.
	 */
	public void showDesignAchievements() {
		int designPurchases = prefs.getInt("num_designs_purchased", 0);

		if (designPurchases > 0) {
			Main_Menu_Activity.unlockAchievement(R.string.achievement_unlock_card_design, this, null);
		}

		if (designPurchases >= 5) {
			Main_Menu_Activity.unlockAchievement(R.string.achievement_unlock_5_card_designs, this, null);
		}
	}

	/**
	 * Carries the music flags to the next activity as extras.
	 */
	public Bundle toStateBundle() {
		// Each key here matches one read in readMusicState, so the next activity can restore the
		// same six flags. Both the exit button and onBackPressed attach this bundle to the intent
		// for the main menu.
		Bundle outState = new Bundle();
		outState.putBoolean("is_music_paused", musicPaused);
		outState.putBoolean("is_music_playing", musicPlaying);
		outState.putBoolean("is_music_paused_by_player", musicPausedByPlayer);
		outState.putBoolean("is_player_traversing_activities", playerTraversingActivities);
		outState.putBoolean("is_music_stopped", musicStopped);
		outState.putBoolean("is_music_stopped_by_player", musicStoppedByPlayer);
		return outState;
	}

	/**
	 * Restores the saved selection for each kind. An empty stored list is seeded with four ""
	 * slots and saved. Otherwise, each non-empty slot sets that kind's image, index, name and
	 * label. Example: ["", "_molten", "", ""] shows red_card_1_75_percent_molten for red and sets
	 * redIndex to 1 and redDesign to "Molten", while blue, red-blue and gold keep the defaults set
	 * in onCreate.
	 */
	public void applySelectedDesigns() {
		// Depends on prefs and the card views already being assigned, which is why onCreate calls
		// this only after both are in place.
		selectedCardDesigns = readStringList(this, "selected_card_designs");

		int numDesigns = selectedCardDesigns.size();
		// Seeding four slots gives the list the size that the select handlers need, because they
		// call set with positions 0 to 3. On an empty list those calls would have nothing to
		// replace.
		if (numDesigns == 0) {
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			saveStringList(this, "selected_card_designs", selectedCardDesigns);
		} else {
			// Slots past position 3 match no case in the switch below and are skipped. Empty slots
			// keep the default image and label.
			for (int i = 0 ; i < numDesigns; i++) {
				// A cast is needed because the list is raw. The empty string means the default
				// design, so it needs no drawable or name change here.
				if (!((String) selectedCardDesigns.get(i)).isEmpty()) {
					switch (i) {
						case 0:
							// The drawable is found by name at run time: the blue prefix joined
							// with the stored suffix. getIdentifier returns 0 when no resource has
							// that name.
							String resName = "@drawable/blue_card_1_75_percent" + selectedCardDesigns.get(i);
							int resID = getResources().getIdentifier(resName , null, getPackageName());
							Drawable d = getResources().getDrawable(resID);
							blueCardImage.setImageDrawable(d);
							// The index set in each case matches that suffix's position in
							// designs, so a later next or previous press continues from the
							// restored design. The name set here is already capitalized, so the
							// select handler can compare it with owned names.
							switch ((String) selectedCardDesigns.get(i)) {
								case "_molten":
									blueIndex = 1;
									blueDesign = "Molten";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_wooden":
									blueIndex = 2;
									blueDesign = "Wooden";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_scales":
									blueIndex = 3;
									blueDesign = "Scales";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_organic":
									blueIndex = 4;
									blueDesign = "Organic";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_metal":
									blueIndex = 5;
									blueDesign = "Metal";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_lightside":
									blueIndex = 6;
									blueDesign = "Lightside";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_darkside":
									blueIndex = 7;
									blueDesign = "Darkside";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_goldenheart":
									blueIndex = 8;
									blueDesign = "Goldenheart";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_barcode":
									blueIndex = 9;
									blueDesign = "Barcode";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_lightning":
									blueIndex = 10;
									blueDesign = "Lightning";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_matrix":
									blueIndex = 11;
									blueDesign = "Matrix";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_plaid":
									blueIndex = 12;
									blueDesign = "Plaid";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_skyline":
									blueIndex = 13;
									blueDesign = "Skyline";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
								case "_xmas":
									blueIndex = 14;
									blueDesign = "Xmas";
									blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
									break;
							}
							break;
						// Slot 1 applies the red prefix and red fields in the same way as the blue
						// slot above.
						case 1:
							resName = "@drawable/red_card_1_75_percent" + selectedCardDesigns.get(i);
							resID = getResources().getIdentifier(resName , null, getPackageName());
							d = getResources().getDrawable(resID);
							redCardImage.setImageDrawable(d);
							switch ((String) selectedCardDesigns.get(i)) {
								case "_molten":
									redIndex = 1;
									redDesign = "Molten";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_wooden":
									redIndex = 2;
									redDesign = "Wooden";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_scales":
									redIndex = 3;
									redDesign = "Scales";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_organic":
									redIndex = 4;
									redDesign = "Organic";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_metal":
									redIndex = 5;
									redDesign = "Metal";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_lightside":
									redIndex = 6;
									redDesign = "Lightside";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_darkside":
									redIndex = 7;
									redDesign = "Darkside";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_goldenheart":
									redIndex = 8;
									redDesign = "Goldenheart";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_barcode":
									redIndex = 9;
									redDesign = "Barcode";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_lightning":
									redIndex = 10;
									redDesign = "Lightning";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_matrix":
									redIndex = 11;
									redDesign = "Matrix";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_plaid":
									redIndex = 12;
									redDesign = "Plaid";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_skyline":
									redIndex = 13;
									redDesign = "Skyline";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
								case "_xmas":
									redIndex = 14;
									redDesign = "Xmas";
									redNameText.setText(getString(R.string.red_card_design_name, redDesign));
									break;
							}
							break;
						// Slot 2 applies the red-blue prefix to the red-blue image, index, name
						// and label.
						case 2:
							resName = "@drawable/red_blue_card_1_75_percent" + selectedCardDesigns.get(i);
							resID = getResources().getIdentifier(resName , null, getPackageName());
							d = getResources().getDrawable(resID);
							redBlueCardImage.setImageDrawable(d);
							switch ((String) selectedCardDesigns.get(i)) {
								case "_molten":
									redBlueIndex = 1;
									redBlueDesign = "Molten";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_wooden":
									redBlueIndex = 2;
									redBlueDesign = "Wooden";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_scales":
									redBlueIndex = 3;
									redBlueDesign = "Scales";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_organic":
									redBlueIndex = 4;
									redBlueDesign = "Organic";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_metal":
									redBlueIndex = 5;
									redBlueDesign = "Metal";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_lightside":
									redBlueIndex = 6;
									redBlueDesign = "Lightside";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_darkside":
									redBlueIndex = 7;
									redBlueDesign = "Darkside";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_goldenheart":
									redBlueIndex = 8;
									redBlueDesign = "Goldenheart";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_barcode":
									redBlueIndex = 9;
									redBlueDesign = "Barcode";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_lightning":
									redBlueIndex = 10;
									redBlueDesign = "Lightning";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_matrix":
									redBlueIndex = 11;
									redBlueDesign = "Matrix";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_plaid":
									redBlueIndex = 12;
									redBlueDesign = "Plaid";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_skyline":
									redBlueIndex = 13;
									redBlueDesign = "Skyline";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
								case "_xmas":
									redBlueIndex = 14;
									redBlueDesign = "Xmas";
									redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
									break;
							}
							break;
						// Slot 3 applies the gold prefix. It is the last slot the switch handles.
						case 3:
							resName = "@drawable/gold_card_1_75_percent" + selectedCardDesigns.get(i);
							resID = getResources().getIdentifier(resName , null, getPackageName());
							d = getResources().getDrawable(resID);
							goldCardImage.setImageDrawable(d);
							switch ((String) selectedCardDesigns.get(i)) {
								case "_molten":
									goldIndex = 1;
									goldDesign = "Molten";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_wooden":
									goldIndex = 2;
									goldDesign = "Wooden";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_scales":
									goldIndex = 3;
									goldDesign = "Scales";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_organic":
									goldIndex = 4;
									goldDesign = "Organic";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_metal":
									goldIndex = 5;
									goldDesign = "Metal";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_lightside":
									goldIndex = 6;
									goldDesign = "Lightside";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_darkside":
									goldIndex = 7;
									goldDesign = "Darkside";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_goldenheart":
									goldIndex = 8;
									goldDesign = "Goldenheart";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_barcode":
									goldIndex = 9;
									goldDesign = "Barcode";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_lightning":
									goldIndex = 10;
									goldDesign = "Lightning";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_matrix":
									goldIndex = 11;
									goldDesign = "Matrix";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_plaid":
									goldIndex = 12;
									goldDesign = "Plaid";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_skyline":
									goldIndex = 13;
									goldDesign = "Skyline";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
								case "_xmas":
									goldIndex = 14;
									goldDesign = "Xmas";
									goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
									break;
							}
							break;
					}
				}
			}
		}
	}

	/**
	 * Parses a JSON array string stored under prefKey into a new list of strings. A missing key
	 * gives an empty list. A JSON parse error prints its stack trace and returns whatever was
	 * gathered before the error, which is empty if the array itself fails to parse. It reads from
	 * the prefs field, not from the context argument.
	 */
	public ArrayList readStringList(Context context, String prefKey) {
		String data = prefs.getString(prefKey, null);
		ArrayList items = new ArrayList();
		if (data != null) {
			try {
				JSONArray jsonArray = new JSONArray(data);

				for (int i = 0; i < jsonArray.length(); i++) {
					// optString turns each element into a string, so numbers or other values in
					// the stored array still come back as strings.
					String item = jsonArray.optString(i);
					items.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * Guarantees the owned list holds at least the default entry "". When it is empty, the entry
	 * is added, saved, and the list is read back from preferences. The select handlers call this
	 * on each press, so playerCardDesigns always reflects the stored list before the contains
	 * check.
	 */
	public void ensurePlayerDesigns() {
		// Player should always have at least the default design
		playerCardDesigns = readStringList(this, "player_card_designs");
		if (playerCardDesigns.isEmpty()) {
			playerCardDesigns.add("");
			saveStringList(this, "player_card_designs", playerCardDesigns);
			// apply updates the in-memory preferences right away, so this read already sees the
			// value just saved and replaces the field with a freshly parsed list.
			playerCardDesigns = readStringList(this, "player_card_designs");
		}
	}

	/**
	 * Requires intent extras to exist; onCreate calls this only when getExtras is not null. Each
	 * missing key defaults to false.
	 */
	public void readMusicState() {
		musicPausedByPlayer = getIntent().getExtras().getBoolean("is_music_paused_by_player", false);
		musicStoppedByPlayer = getIntent().getExtras().getBoolean("is_music_stopped_by_player", false);
		musicPaused = getIntent().getExtras().getBoolean("is_music_paused", false);
		playerTraversingActivities = getIntent().getExtras().getBoolean("is_player_traversing_activities", false);
		musicPlaying = getIntent().getExtras().getBoolean("is_music_playing", false);
		musicStopped = getIntent().getExtras().getBoolean("is_music_stopped", false);
	}

	/**
	 * Writes the list as one JSON array string under prefKey. An empty list stores null, which
	 * removes the key, so readStringList then returns an empty list. The write is applied
	 * asynchronously to disk and reassigns the shared editor field.
	 */
	public void saveStringList (Context context, String prefKey, ArrayList array) {
		JSONArray jsonArray = new JSONArray();
		prefsEditor = prefs.edit();

		for (int i = 0; i < array.size(); i++) {
			jsonArray.put(array.get(i));
		}

		if (!array.isEmpty()) {
			prefsEditor.putString(prefKey, jsonArray.toString());
		} else {
			prefsEditor.putString(prefKey, null);
		}

		prefsEditor.apply();
	}

	/**
	 * Unbinds only when the static player reference is non-null. unbindService throws when the
	 * connection is not registered with this context, and that exception is caught and dropped
	 * here.
	 */
	public void unbindMusicService() {
		if (musicPlayer != null) {
			try {
				unbindService(musicConnection);
			} catch (Exception e) {
				// Unbinding failures are ignored.
			}
		}
	}

	/**
	 * Unlocks one design given its suffix. Metal needs level 40 and Organic level 30, and neither
	 * costs credits. The others need and deduct a credit price. Success plays the sound,
	 * increments the purchase count, appends the capitalized name, saves and shows a toast.
	 * Failure shows the insufficient-credits dialog, and unknown suffixes such as "" match no
	 * case. Example: 12000 credits and "_molten" pass the 10000 check, leaving 2000 and adding
	 * "Molten".
	 */
	public void unlockDesign(String design) {
		// Defaults apply when keys are missing: 0 credits, level 1 and no purchases. With those
		// values, every priced design except Xmas and both level-gated designs fail their checks.
		int playerCredits = prefs.getInt("player_credit_balance", 0);
		int playerLevel = prefs.getInt("player_level", 1);
		// designPurchases is captured before any write. The two count writes in each success
		// branch both store this starting count plus one, so the stored count rises by one per
		// unlock. Example: 2 becomes 3.
		int designPurchases = prefs.getInt("num_designs_purchased", 0);
		prefsEditor = prefs.edit();

		switch (design) {
			case "_metal":
				if (playerLevel >= 40) {
					// The sound plays before any write, and only when it has loaded and sounds are
					// not muted.
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					// The capitalized name is stored because the select handlers compare owned
					// entries with the display name, not the suffix.
					playerCardDesigns.add("Metal");
					// saveStringList reassigns prefsEditor to a new editor, so the count write
					// that follows goes through that newer editor.
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					// The dialog is shown only when it is not already up, so repeated failed
					// attempts do not stack it.
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_plaid":
				if (playerCredits >= 50000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					// Subtracts from the balance read at the start of the method. Example: 60000
					// credits leaves 10000 after this 50000 purchase.
					prefsEditor.putInt("player_credit_balance", playerCredits - 50000);
					prefsEditor.apply();
					playerCardDesigns.add("Plaid");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_lightning":
				if (playerCredits >= 20000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 20000);
					prefsEditor.apply();
					playerCardDesigns.add("Lightning");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_lightside":
				if (playerCredits >= 50000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 50000);
					prefsEditor.apply();
					playerCardDesigns.add("Lightside");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_xmas":
				// The check is credits of 0 or more and the deduction is 0, so this design unlocks
				// whenever the balance is not negative and leaves the balance unchanged.
				if (playerCredits >= 0) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 0);
					prefsEditor.apply();
					playerCardDesigns.add("Xmas");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_skyline":
				if (playerCredits >= 50000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 50000);
					prefsEditor.apply();
					playerCardDesigns.add("Skyline");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_organic":
				// Like Metal, this branch checks level instead of credits and writes no credit
				// change.
				if (playerLevel >= 30) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					playerCardDesigns.add("Organic");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_matrix":
				// Example: 30000 credits passes this check and leaves a balance of 0. A balance of
				// 29999 shows the dialog instead.
				if (playerCredits >= 30000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 30000);
					prefsEditor.apply();
					playerCardDesigns.add("Matrix");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_molten":
				if (playerCredits >= 10000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 10000);
					prefsEditor.apply();
					playerCardDesigns.add("Molten");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_scales":
				if (playerCredits >= 5000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 5000);
					prefsEditor.apply();
					playerCardDesigns.add("Scales");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_darkside":
				if (playerCredits >= 50000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 50000);
					prefsEditor.apply();
					playerCardDesigns.add("Darkside");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_goldenheart":
				if (playerCredits >= 50000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 50000);
					prefsEditor.apply();
					playerCardDesigns.add("Goldenheart");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_wooden":
				// Wooden has the lowest credit price in this switch, at 2000.
				if (playerCredits >= 2000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 2000);
					prefsEditor.apply();
					playerCardDesigns.add("Wooden");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
			case "_barcode":
				// Example: a balance of 7500 passes this check and becomes 500.
				if (playerCredits >= 7000) {
					playPurchaseSound();
					prefsEditor.putInt("num_designs_purchased", prefs.getInt("num_designs_purchased", 0) + 1);
					prefsEditor.apply();
					prefsEditor.putInt("player_credit_balance", playerCredits - 7000);
					prefsEditor.apply();
					playerCardDesigns.add("Barcode");
					saveStringList(this, "player_card_designs", playerCardDesigns);
					ensurePlayerDesigns();
					Toast.makeText(this, "Design Unlocked!", Toast.LENGTH_SHORT).show();
					prefsEditor.putInt("num_designs_purchased", designPurchases + 1);
					prefsEditor.apply();
				} else {
					if (!insufficientCreditsDialog.isShowing()) {
						insufficientCreditsDialog.show();
					}
				}
				break;
		}

		// Runs after every branch, including failed and unmatched ones, so the achievement checks
		// always use the latest stored count.
		showDesignAchievements();
	}

	/**
	 * Marks the move to the main menu as a traversal, so onPause does not pause the music. The
	 * current music flags are passed along as extras, and this screen finishes.
	 */
	@Override
	public void onBackPressed() {
		// The dispatcher handles super's call through the enabled empty callback registered in
		// onCreate, so the screen is not closed there. The explicit start and finish below do the
		// navigation instead.
		super.onBackPressed();

		// This must be set before startActivity, so that the onPause that follows sees a traversal
		// and does not pause the music, and so that the bundle built next carries true.
		playerTraversingActivities = true;
		Intent mainIntent = new Intent(this, Main_Menu_Activity.class);
		mainIntent.putExtras(toStateBundle());
		startActivity(mainIntent);
		finish();
	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		// Setup order matters: the flags are read first, then prefs and the views are assigned,
		// then the labels and saved selection are applied, and finally the click handlers and
		// dialogs are created.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.designer_activity);

		isPurchased();

		// Without extras, every music flag is false, so the resume check in onResume cannot start
		// the music.
		if (getIntent().getExtras() != null) {
			readMusicState();
		} else {
			musicPaused = false;
			musicPausedByPlayer = false;
			musicStoppedByPlayer = false;
			playerTraversingActivities = false;
			musicStopped = false;
			musicPlaying = false;
		}

		// Registered as enabled with an empty body, so back events sent to the dispatcher do
		// nothing on their own; onBackPressed supplies the navigation.
		this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Swallows the dispatcher's default back handling
			}
		});

		// Must be assigned before applySelectedDesigns, readStringList, ensurePlayerDesigns or
		// unlockDesign run, because all of them read it or its editor.
		prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

		// View lookups must finish before applySelectedDesigns, which writes images and labels
		// into these views.
		nextBlueButton = findViewById(R.id.button_next_design_blue);
		prevBlueButton = findViewById(R.id.button_prev_design_blue);
		blueNameText = findViewById(R.id.textView_blue_card_design_name);
		selectBlueButton = findViewById(R.id.button_select_design_blue);



		nextRedButton = findViewById(R.id.button_next_design_red);
		redNameText = findViewById(R.id.textView_red_card_design_name);
		prevRedButton = findViewById(R.id.button_prev_design_red);
		selectRedButton = findViewById(R.id.button_select_design_red);



		nextRedBlueButton = findViewById(R.id.button_next_design_red_blue);
		redBlueNameText = findViewById(R.id.textView_red_blue_card_design_name);
		prevRedBlueButton = findViewById(R.id.button_prev_design_red_blue);
		selectRedBlueButton = findViewById(R.id.button_select_design_red_blue);



		nextGoldButton = findViewById(R.id.button_next_design_gold);
		goldNameText = findViewById(R.id.textView_gold_card_design_name);
		prevGoldButton = findViewById(R.id.button_prev_design_gold);
		selectGoldButton = findViewById(R.id.button_select_design_gold);



		blueCardImage = findViewById(R.id.imageView_card_design_blue);
		redCardImage = findViewById(R.id.imageView_card_design_red);
		redBlueCardImage = findViewById(R.id.imageView_card_design_red_blue);
		goldCardImage = findViewById(R.id.imageView_card_design_gold);

		exitButton = findViewById(R.id.button_exit_designer);

		// Does the same as onBackPressed: it marks the exit as a traversal, forwards the music
		// flags to the main menu and finishes this screen.
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playerTraversingActivities = true;
				Intent mainIntent = new Intent(Designer_Activity.this, Main_Menu_Activity.class);
				mainIntent.putExtras(toStateBundle());
				startActivity(mainIntent);
				finish();
			}
		});

		fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
		fadeAnimation.setDuration(300);

		// The order of this list defines the index numbers that applySelectedDesigns assigns, from
		// 1 for "_molten" to 14 for "_xmas". Inserting or reordering entries shifts those numbers.
		designs = new ArrayList<String> ();
		designs.add("");
		designs.add("_molten");
		designs.add("_wooden");
		designs.add("_scales");
		designs.add("_organic");
		designs.add("_metal");
		designs.add("_lightside");
		designs.add("_darkside");
		designs.add("_goldenheart");
		designs.add("_barcode");
		designs.add("_lightning");
		designs.add("_matrix");
		designs.add("_plaid");
		designs.add("_skyline");
		designs.add("_xmas");
		// Every browser starts at the default design; applySelectedDesigns then moves any kind
		// whose slot holds a saved suffix.
		blueIndex = 0;
		redIndex = 0;
		redBlueIndex = 0;
		goldIndex = 0;

		// At index 0 the entry is "", so every label starts as "Default" until
		// applySelectedDesigns replaces it.
		blueDesign = designs.get(blueIndex);
		if (blueDesign.isEmpty()) {
			blueNameText.setText(getString(R.string.blue_card_design_name, "Default"));
		} else {
			blueNameText.setText(getString(R.string.blue_card_design_name, designs.get(blueIndex)));
		}

		redDesign = designs.get(redIndex);
		if (redDesign.isEmpty()) {
			redNameText.setText(getString(R.string.red_card_design_name, "Default"));
		} else {
			redNameText.setText(getString(R.string.red_card_design_name, designs.get(redIndex)));
		}

		redBlueDesign = designs.get(redBlueIndex);
		if (redBlueDesign.isEmpty()) {
			redBlueNameText.setText(getString(R.string.red_blue_card_design_name, "Default"));
		} else {
			redBlueNameText.setText(getString(R.string.red_blue_card_design_name, designs.get(redBlueIndex)));
		}

		goldDesign = designs.get(goldIndex);
		if (goldDesign.isEmpty()) {
			goldNameText.setText(getString(R.string.gold_card_design_name, "Default"));
		} else {
			goldNameText.setText(getString(R.string.gold_card_design_name, designs.get(goldIndex)));
		}

		// Runs after the default labels so saved selections override them. It also fills
		// selectedCardDesigns, which every select handler needs.
		applySelectedDesigns();

		// Moves forward with wraparound: with 15 entries, index 14 goes back to 0. The drawable is
		// then looked up by the blue prefix plus the new suffix.
		nextBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nextBlueButton.startAnimation(fadeAnimation);
						if (blueIndex < designs.size() - 1) {
							blueIndex++;
						} else {
							blueIndex = 0;
						}

						String resName = "@drawable/blue_card_1_75_percent" + designs.get(blueIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						blueCardImage.setImageDrawable(d);
						blueDesign = designs.get(blueIndex);
						if (blueDesign.isEmpty()) {
							blueNameText.setText(getString(R.string.blue_card_design_name, "Default"));
						} else {
							// Capitalizes the suffix after dropping its underscore. Example:
							// "_molten" gives "M" from substring(1,2) and "olten" from
							// substring(2), so the name is "Molten".
							blueDesign = blueDesign.substring(1,2).toUpperCase() + blueDesign.substring(2);
							blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
						}
					}
				}
		);

		// Moves backward with wraparound: at 0, the index is first set to the list size of 15 and
		// then decremented to 14, the last design.
		prevBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						prevBlueButton.startAnimation(fadeAnimation);
						if (blueIndex == 0) {
							blueIndex = designs.size();
						}
						blueIndex--;

						String resName = "@drawable/blue_card_1_75_percent" + designs.get(blueIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						blueCardImage.setImageDrawable(d);
						blueDesign = designs.get(blueIndex);
						if (blueDesign.isEmpty()) {
							blueNameText.setText(getString(R.string.blue_card_design_name, "Default"));
						} else {
							blueDesign = blueDesign.substring(1,2).toUpperCase() + blueDesign.substring(2);
							blueNameText.setText(getString(R.string.blue_card_design_name, blueDesign));
						}
					}
				}
		);

		// Applies the shown blue design if it is owned, or offers to unlock it.
		// ensurePlayerDesigns reloads the owned list first. The default name "" is owned once that
		// method has run.
		selectBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						selectBlueButton.startAnimation(fadeAnimation);

						ensurePlayerDesigns();

						if (playerCardDesigns.contains(blueDesign)) {
							// Stores the suffix, not the display name, because
							// applySelectedDesigns builds drawable names from the suffix.
							selectedCardDesigns.set(0, designs.get(blueIndex));
							Toast.makeText(Designer_Activity.this, blueDesign + " Design Selected!",
									Toast.LENGTH_SHORT).show();
							saveStringList(Designer_Activity.this, "selected_card_designs", selectedCardDesigns);
							Main_Menu_Activity.unlockAchievement(R.string.achievement_apply_a_card_design, Designer_Activity.this, null);
						} else {
							// A new dialog is built on each press that reaches this branch. Its
							// buttons close over this local reference, and the dialog is not kept
							// in a field.
							final Dialog unlockDialog = new Dialog(Designer_Activity.this);
							unlockDialog.setContentView(R.layout.unlock_design_dialog);
							TextView designNameLabel = unlockDialog.findViewById(R.id.textView_unlock_design_name);
							TextView designPriceLabel = unlockDialog.findViewById(R.id.textView_unlock_design_price);
							TextView playerCreditsLabel = unlockDialog.findViewById(R.id.textView_unlock_design_player_credits);
							// The credits line is the default third label. The level-gated cases
							// below overwrite it with the player's level.
							int playerCredits = prefs.getInt("player_credit_balance", 0);
							int playerLevel = prefs.getInt("player_level", 1);
							playerCreditsLabel.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));

							// Switches on the display name. Each price shown here matches the
							// amount unlockDesign checks for the same design, and the level cases
							// show the required level instead of a price.
							switch (blueDesign) {
								case "Metal":
									designNameLabel.setText(getString(R.string.design_name, "Metal"));
									// Metal is level-gated, so the third line shows the player's
									// level and the price line shows 40 as the required level.
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(40)));
									break;
								case "Plaid":
									designNameLabel.setText(getString(R.string.design_name, "Plaid"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Lightning":
									designNameLabel.setText(getString(R.string.design_name, "Lightning"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(20000)));
									break;
								case "Lightside":
									designNameLabel.setText(getString(R.string.design_name, "Lightside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Xmas":
									designNameLabel.setText(getString(R.string.design_name, "Xmas"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(0)));
									break;
								case "Skyline":
									designNameLabel.setText(getString(R.string.design_name, "Skyline"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Organic":
									designNameLabel.setText(getString(R.string.design_name, "Organic"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(30)));
									break;
								case "Matrix":
									designNameLabel.setText(getString(R.string.design_name, "Matrix"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(30000)));
									break;
								case "Molten":
									designNameLabel.setText(getString(R.string.design_name, "Molten"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(10000)));
									break;
								case "Scales":
									designNameLabel.setText(getString(R.string.design_name, "Scales"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(5000)));
									break;
								case "Darkside":
									designNameLabel.setText(getString(R.string.design_name, "Darkside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Goldenheart":
									designNameLabel.setText(getString(R.string.design_name, "Goldenheart"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Wooden":
									designNameLabel.setText(getString(R.string.design_name, "Wooden"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(2000)));
									break;
								case "Barcode":
									designNameLabel.setText(getString(R.string.design_name, "Barcode"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(7000)));
									break;
							}

							// Reads blueIndex at click time, not when the dialog is built, and
							// passes the suffix at that position to unlockDesign.
							Button unlockDesignButton = unlockDialog.findViewById(R.id.button_unlock_design);
							unlockDesignButton.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// The dialog is dismissed after the unlock attempt
											// whether it succeeds or not. A failed attempt has
											// already shown the insufficient-credits dialog.
											unlockDesign(designs.get(blueIndex));
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							// Cancel only closes the dialog; nothing is written to preferences.
							Button cancel = unlockDialog.findViewById(R.id.button_cancel_unlock_design);
							cancel.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							unlockDialog.show();
						}
					}
				}
		);

		// The red browser's forward step has the same wraparound and naming as the blue one, but
		// uses the red prefix and fields.
		nextRedButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nextRedButton.startAnimation(fadeAnimation);

						if (redIndex < designs.size() - 1) {
							redIndex++;
						} else {
							redIndex = 0;
						}

						String resName = "@drawable/red_card_1_75_percent" + designs.get(redIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						redCardImage.setImageDrawable(d);
						redDesign = designs.get(redIndex);
						if (redDesign.isEmpty()) {
							redNameText.setText(getString(R.string.red_card_design_name, "Default"));
						} else {
							redDesign = redDesign.substring(1,2).toUpperCase() + redDesign.substring(2);
							redNameText.setText(getString(R.string.red_card_design_name, redDesign));
						}
					}
				}
		);

		// The red browser's backward step wraps from 0 to the last index, 14.
		prevRedButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						prevRedButton.startAnimation(fadeAnimation);

						if (redIndex == 0) {
							redIndex = designs.size();
						}
						redIndex--;

						String resName = "@drawable/red_card_1_75_percent" + designs.get(redIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						redCardImage.setImageDrawable(d);
						redDesign = designs.get(redIndex);
						if (redDesign.isEmpty()) {
							redNameText.setText(getString(R.string.red_card_design_name, "Default"));
						} else {
							redDesign = redDesign.substring(1,2).toUpperCase() + redDesign.substring(2);
							redNameText.setText(getString(R.string.red_card_design_name, redDesign));
						}
					}
				}
		);

		// Same flow as the blue select, except that an owned red design is stored in slot 1 of the
		// selected list.
		selectRedButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						selectRedButton.startAnimation(fadeAnimation);

						ensurePlayerDesigns();

						if (playerCardDesigns.contains(redDesign)) {
							// Slot 1 is the position applySelectedDesigns reads back for the red
							// card.
							selectedCardDesigns.set(1, designs.get(redIndex));
							Toast.makeText(Designer_Activity.this, redDesign + " Design Selected!",
									Toast.LENGTH_SHORT).show();
							saveStringList(Designer_Activity.this, "selected_card_designs", selectedCardDesigns);
							Main_Menu_Activity.unlockAchievement(R.string.achievement_apply_a_card_design, Designer_Activity.this, null);
						} else {
							final Dialog unlockDialog = new Dialog(Designer_Activity.this);
							unlockDialog.setContentView(R.layout.unlock_design_dialog);
							TextView designNameLabel = unlockDialog.findViewById(R.id.textView_unlock_design_name);
							TextView designPriceLabel = unlockDialog.findViewById(R.id.textView_unlock_design_price);
							TextView playerCreditsLabel = unlockDialog.findViewById(R.id.textView_unlock_design_player_credits);
							int playerCredits = prefs.getInt("player_credit_balance", 0);
							int playerLevel = prefs.getInt("player_level", 1);
							playerCreditsLabel.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));

							// Display names, prices and level requirements match the blue dialog
							// and unlockDesign.
							switch (redDesign) {
								case "Metal":
									designNameLabel.setText(getString(R.string.design_name, "Metal"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(40)));
									break;
								case "Plaid":
									designNameLabel.setText(getString(R.string.design_name, "Plaid"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Lightning":
									designNameLabel.setText(getString(R.string.design_name, "Lightning"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(20000)));
									break;
								case "Lightside":
									designNameLabel.setText(getString(R.string.design_name, "Lightside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Xmas":
									designNameLabel.setText(getString(R.string.design_name, "Xmas"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(0)));
									break;
								case "Skyline":
									designNameLabel.setText(getString(R.string.design_name, "Skyline"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Organic":
									designNameLabel.setText(getString(R.string.design_name, "Organic"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(30)));
									break;
								case "Matrix":
									designNameLabel.setText(getString(R.string.design_name, "Matrix"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(30000)));
									break;
								case "Molten":
									designNameLabel.setText(getString(R.string.design_name, "Molten"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(10000)));
									break;
								case "Scales":
									designNameLabel.setText(getString(R.string.design_name, "Scales"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(5000)));
									break;
								case "Darkside":
									designNameLabel.setText(getString(R.string.design_name, "Darkside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Goldenheart":
									designNameLabel.setText(getString(R.string.design_name, "Goldenheart"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Wooden":
									designNameLabel.setText(getString(R.string.design_name, "Wooden"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(2000)));
									break;
								case "Barcode":
									designNameLabel.setText(getString(R.string.design_name, "Barcode"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(7000)));
									break;
							}

							Button unlockDesignButton = unlockDialog.findViewById(R.id.button_unlock_design);
							unlockDesignButton.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// Reads redIndex at click time and passes the suffix
											// at that position to unlockDesign.
											unlockDesign(designs.get(redIndex));
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							Button cancel = unlockDialog.findViewById(R.id.button_cancel_unlock_design);
							cancel.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							unlockDialog.show();
						}
					}
				}
		);


		// The red-blue browser's forward step moves from the last index back to 0 with the
		// red-blue prefix.
		nextRedBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nextRedBlueButton.startAnimation(fadeAnimation);

						if (redBlueIndex < designs.size() - 1) {
							redBlueIndex++;
						} else {
							redBlueIndex = 0;
						}

						String resName = "@drawable/red_blue_card_1_75_percent" + designs.get(redBlueIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						redBlueCardImage.setImageDrawable(d);
						redBlueDesign = designs.get(redBlueIndex);
						if (redBlueDesign.isEmpty()) {
							redBlueNameText.setText(getString(R.string.red_blue_card_design_name, "Default"));
						} else {
							// Example: "_goldenheart" becomes "Goldenheart".
							redBlueDesign = redBlueDesign.substring(1,2).toUpperCase() + redBlueDesign.substring(2);
							redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
						}
					}
				}
		);

		// The red-blue browser's backward step wraps from 0 to 14.
		prevRedBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						prevRedBlueButton.startAnimation(fadeAnimation);

						if (redBlueIndex == 0) {
							redBlueIndex = designs.size();
						}
						redBlueIndex--;

						String resName = "@drawable/red_blue_card_1_75_percent" + designs.get(redBlueIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						redBlueCardImage.setImageDrawable(d);
						redBlueDesign = designs.get(redBlueIndex);
						if (redBlueDesign.isEmpty()) {
							redBlueNameText.setText(getString(R.string.red_blue_card_design_name, "Default"));
						} else {
							redBlueDesign = redBlueDesign.substring(1,2).toUpperCase() + redBlueDesign.substring(2);
							redBlueNameText.setText(getString(R.string.red_blue_card_design_name, redBlueDesign));
						}
					}
				}
		);

		// Same flow as the blue select, except that an owned red-blue design is stored in slot 2.
		selectRedBlueButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						selectRedBlueButton.startAnimation(fadeAnimation);

						ensurePlayerDesigns();

						if (playerCardDesigns.contains(redBlueDesign)) {
							// Slot 2 is the position applySelectedDesigns reads back for the
							// red-blue card.
							selectedCardDesigns.set(2, designs.get(redBlueIndex));
							Toast.makeText(Designer_Activity.this, redBlueDesign + " Design Selected!",
									Toast.LENGTH_SHORT).show();
							saveStringList(Designer_Activity.this, "selected_card_designs", selectedCardDesigns);
							Main_Menu_Activity.unlockAchievement(R.string.achievement_apply_a_card_design, Designer_Activity.this, null);
						} else {
							final Dialog unlockDialog = new Dialog(Designer_Activity.this);
							unlockDialog.setContentView(R.layout.unlock_design_dialog);
							TextView designNameLabel = unlockDialog.findViewById(R.id.textView_unlock_design_name);
							TextView designPriceLabel = unlockDialog.findViewById(R.id.textView_unlock_design_price);
							TextView playerCreditsLabel = unlockDialog.findViewById(R.id.textView_unlock_design_player_credits);
							int playerCredits = prefs.getInt("player_credit_balance", 0);
							int playerLevel = prefs.getInt("player_level", 1);
							playerCreditsLabel.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));

							switch (redBlueDesign) {
								case "Metal":
									designNameLabel.setText(getString(R.string.design_name, "Metal"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(40)));
									break;
								case "Plaid":
									designNameLabel.setText(getString(R.string.design_name, "Plaid"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Lightning":
									designNameLabel.setText(getString(R.string.design_name, "Lightning"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(20000)));
									break;
								case "Lightside":
									designNameLabel.setText(getString(R.string.design_name, "Lightside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Xmas":
									designNameLabel.setText(getString(R.string.design_name, "Xmas"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(0)));
									break;
								case "Skyline":
									designNameLabel.setText(getString(R.string.design_name, "Skyline"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Organic":
									designNameLabel.setText(getString(R.string.design_name, "Organic"));
									// Organic is level-gated, so the third line shows the player's
									// level and the price line shows 30 as the required level.
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(30)));
									break;
								case "Matrix":
									designNameLabel.setText(getString(R.string.design_name, "Matrix"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(30000)));
									break;
								case "Molten":
									designNameLabel.setText(getString(R.string.design_name, "Molten"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(10000)));
									break;
								case "Scales":
									designNameLabel.setText(getString(R.string.design_name, "Scales"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(5000)));
									break;
								case "Darkside":
									designNameLabel.setText(getString(R.string.design_name, "Darkside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Goldenheart":
									designNameLabel.setText(getString(R.string.design_name, "Goldenheart"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Wooden":
									designNameLabel.setText(getString(R.string.design_name, "Wooden"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(2000)));
									break;
								case "Barcode":
									designNameLabel.setText(getString(R.string.design_name, "Barcode"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(7000)));
									break;
							}

							Button unlockDesignButton = unlockDialog.findViewById(R.id.button_unlock_design);
							unlockDesignButton.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// Reads redBlueIndex at click time and passes the
											// suffix at that position to unlockDesign.
											unlockDesign(designs.get(redBlueIndex));
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							Button cancel = unlockDialog.findViewById(R.id.button_cancel_unlock_design);
							cancel.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							unlockDialog.show();
						}
					}
				}
		);

		// The gold browser's forward step wraps and uses the gold prefix for the drawable name.
		nextGoldButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nextGoldButton.startAnimation(fadeAnimation);
						if (goldIndex < designs.size() - 1) {
							goldIndex++;
						} else {
							goldIndex = 0;
						}

						String resName = "@drawable/gold_card_1_75_percent" + designs.get(goldIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						goldCardImage.setImageDrawable(d);
						goldDesign = designs.get(goldIndex);
						if (goldDesign.isEmpty()) {
							goldNameText.setText(getString(R.string.gold_card_design_name, "Default"));
						} else {
							goldDesign = goldDesign.substring(1,2).toUpperCase() + goldDesign.substring(2);
							goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
						}
					}
				}
		);

		// The gold browser's backward step wraps from 0 to 14, like the other browsers.
		prevGoldButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						prevGoldButton.startAnimation(fadeAnimation);
						if (goldIndex == 0) {
							goldIndex = designs.size();
						}
						goldIndex--;

						String resName = "@drawable/gold_card_1_75_percent" + designs.get(goldIndex);
						int resID = getResources().getIdentifier(resName , null, getPackageName());
						Drawable d = getResources().getDrawable(resID);
						goldCardImage.setImageDrawable(d);
						goldDesign = designs.get(goldIndex);
						if (goldDesign.isEmpty()) {
							goldNameText.setText(getString(R.string.gold_card_design_name, "Default"));
						} else {
							goldDesign = goldDesign.substring(1,2).toUpperCase() + goldDesign.substring(2);
							goldNameText.setText(getString(R.string.gold_card_design_name, goldDesign));
						}
					}
				}
		);

		// Same flow as the blue select, except that an owned gold design is stored in slot 3, the
		// last slot of the seeded four.
		selectGoldButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						selectGoldButton.startAnimation(fadeAnimation);

						ensurePlayerDesigns();

						if (playerCardDesigns.contains(goldDesign)) {
							// Slot 3 is the position applySelectedDesigns reads back for the gold
							// card.
							selectedCardDesigns.set(3, designs.get(goldIndex));
							Toast.makeText(Designer_Activity.this, goldDesign + " Design Selected!",
									Toast.LENGTH_SHORT).show();
							saveStringList(Designer_Activity.this, "selected_card_designs", selectedCardDesigns);
							Main_Menu_Activity.unlockAchievement(R.string.achievement_apply_a_card_design, Designer_Activity.this, null);
						} else {
							final Dialog unlockDialog = new Dialog(Designer_Activity.this);
							unlockDialog.setContentView(R.layout.unlock_design_dialog);
							TextView designNameLabel = unlockDialog.findViewById(R.id.textView_unlock_design_name);
							TextView designPriceLabel = unlockDialog.findViewById(R.id.textView_unlock_design_price);
							TextView playerCreditsLabel = unlockDialog.findViewById(R.id.textView_unlock_design_player_credits);
							int playerCredits = prefs.getInt("player_credit_balance", 0);
							int playerLevel = prefs.getInt("player_level", 1);
							playerCreditsLabel.setText(getString(R.string.player_credits_text, NumberFormat.getNumberInstance(Locale.getDefault()).format(playerCredits)));

							switch (goldDesign) {
								case "Metal":
									designNameLabel.setText(getString(R.string.design_name, "Metal"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(40)));
									break;
								case "Plaid":
									designNameLabel.setText(getString(R.string.design_name, "Plaid"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Lightning":
									designNameLabel.setText(getString(R.string.design_name, "Lightning"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(20000)));
									break;
								case "Lightside":
									designNameLabel.setText(getString(R.string.design_name, "Lightside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Xmas":
									designNameLabel.setText(getString(R.string.design_name, "Xmas"));
									// The Xmas price shown is 0, matching the zero deduction in
									// unlockDesign.
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(0)));
									break;
								case "Skyline":
									designNameLabel.setText(getString(R.string.design_name, "Skyline"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Organic":
									designNameLabel.setText(getString(R.string.design_name, "Organic"));
									playerCreditsLabel.setText(getString(R.string.player_level_text, Integer.toString(playerLevel)));
									designPriceLabel.setText(getString(R.string.design_level_price, Integer.toString(30)));
									break;
								case "Matrix":
									designNameLabel.setText(getString(R.string.design_name, "Matrix"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(30000)));
									break;
								case "Molten":
									designNameLabel.setText(getString(R.string.design_name, "Molten"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(10000)));
									break;
								case "Scales":
									designNameLabel.setText(getString(R.string.design_name, "Scales"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(5000)));
									break;
								case "Darkside":
									designNameLabel.setText(getString(R.string.design_name, "Darkside"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Goldenheart":
									designNameLabel.setText(getString(R.string.design_name, "Goldenheart"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(50000)));
									break;
								case "Wooden":
									designNameLabel.setText(getString(R.string.design_name, "Wooden"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(2000)));
									break;
								case "Barcode":
									designNameLabel.setText(getString(R.string.design_name, "Barcode"));
									designPriceLabel.setText(getString(R.string.design_price, NumberFormat.getNumberInstance(Locale.getDefault()).format(7000)));
									break;
							}

							Button unlockDesignButton = unlockDialog.findViewById(R.id.button_unlock_design);
							unlockDesignButton.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// Reads goldIndex at click time and passes the suffix
											// at that position to unlockDesign.
											unlockDesign(designs.get(goldIndex));
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							Button cancel = unlockDialog.findViewById(R.id.button_cancel_unlock_design);
							cancel.setOnClickListener(
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											if (unlockDialog.isShowing()) {
												unlockDialog.dismiss();
											}
										}
									}
							);

							unlockDialog.show();
						}
					}
				}
		);




		// Built once here and reused by every failed unlock attempt.
		insufficientCreditsDialog = new Dialog(this);
		insufficientCreditsDialog.setContentView(R.layout.insufficient_credits_dialog);

		Button ok = insufficientCreditsDialog.findViewById(R.id.button_okInsufficient);

		// The OK button only closes the dialog when it is showing.
		ok.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (insufficientCreditsDialog.isShowing()) {
							insufficientCreditsDialog.dismiss();
						}
					}

				}
		);
		
		
	}
	
	/**
	 * Called when the current activity is being destroyed
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Releases the music service binding when this screen is destroyed.
		unbindMusicService();
		// Only suggests a garbage collection to the runtime; the runtime may ignore it.
		Runtime.getRuntime().gc();
	}

	@Override
	public void onPause()
	{
		// Pause music only if player
		// is not traversing activities

		super.onPause();

		// Skips pausing while moving to another activity of the game. Otherwise, playing music is
		// paused and the flags are flipped, so onResume can tell this was a lifecycle pause.
		if (!playerTraversingActivities) {
			if (musicPlaying) {
				musicPlayer.pause();
				musicPaused = true;
				musicPlaying = false;
			}
		}
		// The pool is released on each pause and recreated in onResume, so sounds are never played
		// while the screen is in the background.
		soundPool.release();
		soundPool = null;
		Runtime.getRuntime().gc();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Cleared so that a later pause, which is not part of a traversal, pauses the music again.
		playerTraversingActivities = false;

		// Restarts only music paused by onPause: paused but not playing, and neither paused nor
		// stopped by the player. Example: after a lifecycle pause, paused is true and the three
		// other flags are false, so play is called.
		if (musicPaused == true && musicPausedByPlayer == false && musicPlaying == false && musicStoppedByPlayer == false) {
			musicPlayer.play();
			musicPaused = false;
			musicPlaying = true;
		}

		// A new pool with up to 10 simultaneous streams on the music stream, with source quality
		// 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = soundPool.load(this, R.raw.click_sound_3, 1);
		purchaseSoundId = soundPool.load(this, R.raw.purchase_sound, 1);
		// The listener marks the loaded flags by the fixed sample ids 1 and 2, not by comparing
		// with clickSoundId and purchaseSoundId.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Status 0 means the sample loaded successfully; any other status leaves the flags
				// unchanged.
				if (status == 0) {
					switch (sampleId) {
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
