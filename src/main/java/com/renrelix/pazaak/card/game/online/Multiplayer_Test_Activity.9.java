package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import b.g.b.b.h.p.i.e_2;
import b.g.b.b.n.d_2;
import app.pazaak.game.online.logic.core.Card;
import app.pazaak.game.online.logic.core.GameTaskListener;
import app.pazaak.game.online.logic.core.GoldCard;
import app.pazaak.game.online.logic.core.MatchCountDownTimer;
import app.pazaak.game.online.logic.core.MusicPlayer;
import app.pazaak.game.online.logic.core.RedBlueCard;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Multiplayer gameplay screen.
 */
public class Multiplayer_Test_Activity extends h {

	// Background music shared with the main menu.
	public static MusicPlayer musicPlayer = Main_Menu_Activity.musicPlayer;

	public b.g.b.b.h.p.e_2 localParticipant;
	public Button acceptButton;
	public TextView firstPlayerView;
	public TextView statusText;
	public Button rematchButton;
	public Button standButton;
	public int opponentScore;
	public int currentTurn;

	// Per hand slot: the card's value cycle, its image cycle and how often it was flipped.
	public ArrayList<Integer> slot0Values;
	public ArrayList<Integer> slot1Values;
	public ArrayList<Integer> slot2Values;
	public ArrayList<Integer> slot3Values;
	public ArrayList<Integer> slot0Images;
	public ArrayList<Integer> slot1Images;
	public ArrayList<Integer> slot2Images;
	public ArrayList<Integer> slot3Images;
	public int slot0FlipCount;
	public int slot1FlipCount;
	public int slot2FlipCount;
	public int slot3FlipCount;
	public int slot0Score;
	public int slot1Score;
	public int slot2Score;
	public int slot3Score;

	public Handler handler;
	public ArrayList<String> selectedCardDesigns;
	public ArrayList<String> logMessages;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public ArrayList<Card> handCards;
	public int[] cardSlotIds;
	public boolean musicPaused;
	public boolean musicPlaying;
	public boolean musicPausedByPlayer;
	public boolean traversingActivities;
	public boolean musicStopped;
	public String matchId = null;
	public ArrayList<b.g.b.b.h.p.e_2> participants = null;
	public String currentPlayerId = null;
	public String currentState = null;
	public char[] charBuffer = new char[3];
	public String currentPlayerName = "";
	public String initialTurnName = "";

	// Final set scores and whether each side played a Tie gold-card.
	public int playerSetScore = 0;
	public int opponentSetScore = 0;
	public boolean playerUsedTieCard = false;
	public boolean opponentUsedTieCard = false;
	public CountDownTimer countDownTimer = null;
	public String explanationText = ""; // explanation of the decision

	public long remainingTurnTime = 0L;
	public boolean turnTimerRunning = false;
	public boolean hasPendingRequest = false;


	/**
	 * Ties on score go to whoever alone played a Tie gold-card. If both or neither played one, the
	 * set is a tie.
	 */
	public void decideWinner() {
		if (this.playerSetScore > this.opponentSetScore) {
			// player wins
			this.explanationText = "Explanation:\nYour set score was closer to 20 than your opponent's.";
			finishRound("PLAYER_WIN");

		} else if (playerSetScore < this.opponentSetScore){
			// opponent wins
			this.explanationText = "Explanation:\nYour opponent's set score was closer to 20 than yours.";
			finishRound("OPPONENT_WIN");
		} else {
			if (opponentUsedTieCard && playerUsedTieCard == false){
				// opponent wins due to gold card tie
				this.explanationText = "Explanation:\nYour opponent won the tie because of their Tie gold-card.";
				finishRound("OPPONENT_WIN");

			} else if (playerUsedTieCard && opponentUsedTieCard == false){
				// player wins due to gold card tie
				this.explanationText = "Explanation:\nYou won the tie because of your Tie gold-card.";
				finishRound("PLAYER_WIN");

			} else if (playerUsedTieCard && opponentUsedTieCard) {
				// true tie - both used tie gold cards
				this.explanationText = "Explanation:\nThe set is tied due to both players using their Tie gold-cards.";
				finishRound("TIE");

			} else {
				// true tie
				this.explanationText = "Explanation:\nThe set is tied due to both players having the same score.";
				finishRound("TIE");
			}
		}
	}


	public Bundle buildMusicState() {
		Bundle outState = new Bundle();
		outState.putBoolean("is_music_paused", musicPaused);
		outState.putBoolean("is_music_playing", musicPlaying);
		outState.putBoolean("is_music_paused_by_player", musicPausedByPlayer);
		outState.putBoolean("is_player_traversing_activities", traversingActivities);
		outState.putBoolean("is_music_stopped", musicStopped);
		return outState;
	}


	public final d_2 createTaskListener() {
		return new GameTaskListener(this);
	}


	/**
	 * Return the image currently shown for the given hand slot, or -1 for an unknown slot.
	 */
	public int getTopCardValue(int index) {
		// -1 is returned for a slot outside 0..3; a known slot whose image list is still null
		// throws instead.
		int cardView = -1;
		switch(index) {
		case 0:
			cardView = this.slot0Images.get(0);
			break;

		case 1:
			cardView = this.slot1Images.get(0);
			break;

		case 2:
			cardView = this.slot2Images.get(0);
			break;

		case 3:
			cardView = this.slot3Images.get(0);
		}

		return cardView;
	}


	/**
	 * This reads from logMessages, so i must be a valid index into that list.
	 */
	public String getPlayerNameAt(int i) {
		return logMessages.get(i);
	}


	/**
	 * A missing key gives an empty list. Malformed JSON also gives an empty list, or the elements
	 * parsed before the error.
	 */
	public ArrayList loadStringList(String key){
		String listString = preferences.getString(key, null);
		ArrayList output = new ArrayList();
		if(listString!= null){
			try {
				JSONArray array = new JSONArray(listString);
				for(int i = 0; i < array.length(); i++){
					output.add(array.optString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return output;
	}


	/**
	 * Slots outside 0..3 are ignored.
	 */
	public void setSlotScore(int slot, int score){
		if (slot == 0){
			this.slot0Score = score;
		} else if (slot == 1){
			this.slot1Score = score;
		} else if(slot == 2){
			this.slot2Score = score;
		} else if(slot == 3){
			this.slot3Score = score;
		}
	}


	public void setSlotClickListener(View card, final int slotId) {
		card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap cycles the card to its next value and image.
				switch(slotId) {
					case 0:
						if (slot0Values == null){
							slot0Values = new ArrayList<Integer>();
							// This keeps a reference to the card's own values list, not a copy, so
							// every rotate also reorders handCards.get(slotId).values.
							slot0Values = handCards.get(slotId).values;
							slot0FlipCount = 0;
						}
						// Rotating by 1 moves the last value to the front, so taps step backwards
						// through the list; with values [1, 2] the first tap shows 2, the next 1.
						Collections.rotate(slot0Values,1);
						handCards.get(slotId).currentValue = slot0Values.get(0);
						// Values and images rotate in step, so they stay matched only while both
						// lists have the same length.
						if (slot0Images == null){
							slot0Images = new ArrayList<Integer>();
							// Images are copied into a new list, unlike the values, so rotating
							// them leaves the card's imageIds untouched.
							for (int item : handCards.get(slotId).imageIds) {
								slot0Images.add(item);
							}
						}
						Collections.rotate(slot0Images,1);
						ImageView cardView = (ImageView) findViewById(cardSlotIds[slotId]);
						cardView.setImageDrawable(getResources().getDrawable(slot0Images.get(0)));
						slot0FlipCount++;
						if (handCards.get(slotId) instanceof RedBlueCard){
							// RedBlueCard passes 2 and GoldCard passes 3; the flip count goes
							// along with it. Any other card type is never passed to
							// applyCardRotation.
							applyCardRotation(2,slotId,slot0FlipCount);
						} else if (handCards.get(slotId) instanceof GoldCard){
							applyCardRotation(3,slotId,slot0FlipCount);
						}
						break;

						case 1:
							if (slot1Values == null){
								slot1Values = new ArrayList<Integer>();
								slot1Values = handCards.get(slotId).values;
								slot1FlipCount = 0;
							}
							Collections.rotate(slot1Values,1);
							handCards.get(slotId).currentValue = slot1Values.get(0);
							if (slot1Images == null){
								slot1Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).imageIds) {
									slot1Images.add(item);
								}
							}
							Collections.rotate(slot1Images,1);
							ImageView cardView1 = (ImageView) findViewById(cardSlotIds[slotId]);
							cardView1.setImageDrawable(getResources().getDrawable(slot1Images.get(0)));
							slot1FlipCount++;
							if (handCards.get(slotId) instanceof RedBlueCard){
								applyCardRotation(2,slotId,slot1FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot1FlipCount);
							}
							break;

						case 2:
							if (slot2Values == null){
								slot2Values = new ArrayList<Integer>();
								slot2Values = handCards.get(slotId).values;
								slot2FlipCount = 0;
							}
							Collections.rotate(slot2Values,1);
							handCards.get(slotId).currentValue = slot2Values.get(0);
							if (slot2Images == null){
								slot2Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).imageIds) {
									slot2Images.add(item);
								}
							}
							Collections.rotate(slot2Images,1);
							ImageView cardView2 = (ImageView) findViewById(cardSlotIds[slotId]);
							cardView2.setImageDrawable(getResources().getDrawable(slot2Images.get(0)));
							slot2FlipCount++;
							if (handCards.get(slotId) instanceof RedBlueCard){
								applyCardRotation(2,slotId,slot2FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot2FlipCount);
							}
							break;

						case 3:
							if (slot3Values == null){
								slot3Values = new ArrayList<Integer>();
								slot3Values = handCards.get(slotId).values;
								slot3FlipCount = 0;
							}
							Collections.rotate(slot3Values,1);
							handCards.get(slotId).currentValue = slot3Values.get(0);
							if (slot3Images == null){
								slot3Images = new ArrayList<Integer>();
								for (int item : handCards.get(slotId).imageIds) {
									slot3Images.add(item);
								}
							}
							Collections.rotate(slot3Images,1);
							ImageView cardView3 = (ImageView) findViewById(cardSlotIds[slotId]);
							cardView3.setImageDrawable(getResources().getDrawable(slot3Images.get(0)));
							slot3FlipCount++;
							if (handCards.get(slotId) instanceof RedBlueCard){
								applyCardRotation(2,slotId,slot3FlipCount);
							} else if (handCards.get(slotId) instanceof GoldCard){
								applyCardRotation(3,slotId,slot3FlipCount);
							}
							break;
				}
			}
		});
	}


	public void saveStringList(String key, ArrayList list) {
		JSONArray array = new JSONArray();
		this.preferencesEditor = preferences.edit();
		for (int i = 0; i < list.size(); i++) {
			array.put(list.get(i));
		}
		// An empty list is stored as null, so loadStringList reads it back as missing and returns
		// an empty list.
		if (!list.isEmpty()) {
			preferencesEditor.putString(key, array.toString());
		} else {
			preferencesEditor.putString(key, null);
		}
		// apply() writes in the background and does not report failure.
		this.preferencesEditor.apply();
	}


	public void showUnknownErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Unknown Error with game! Try again later!").setNeutralButton(android.R.string.ok, null);
		builder.create().show();
	}


	/**
	 * Count the turn time down once per second; when it runs out the local player stands.
	 */
	public void updateTurnTimer(long turnTimePassed){
		// Each call restarts the countdown from turnTimePassed, given in milliseconds, and drops
		// any tick still queued.
		if (turnTimerRunning) {
			remainingTurnTime = turnTimePassed;
			if (handler != null) {
				// Clearing the old handler first keeps two tick chains from running at once and
				// counting down twice as fast.
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (turnTimerRunning) {
						if (remainingTurnTime <= 0) {
							// At zero only the player whose name matches initialTurnName stands.
							// No further tick is posted, so the timer stops here.
							if (initialTurnName.equals(localParticipant.getDisplayName())) {
								standButton.performClick();
							}
						} else {
							// Each tick removes 1000 ms. From 30000 the display reads 29, then 28
							// and so on, and the text turns yellow at 20 and red at 10.
							remainingTurnTime = remainingTurnTime - 1000;
							TextView a = (TextView) findViewById(R.id.textView_turnTimer);
							a.setText(new StringBuilder().append("Remaining Turn Time: ").append(remainingTurnTime / 1000).append(" Seconds").toString());
							if (remainingTurnTime <= 20000 && remainingTurnTime > 10000) {
								a.setTextColor(Color.YELLOW);
							} else if (remainingTurnTime <= 10000 && remainingTurnTime > 0) {
								a.setTextColor(getResources().getColor(R.color.rainbowDashRed));
							}
							// The tick re-posts itself, so it keeps running until turnTimerRunning
							// turns false or the time reaches zero.
							handler.postDelayed(this, 1000);
						}
					}
				}
			}, 1000);
		} else {
			// Here handler must not be null. If this branch runs before any timer has started, it
			// throws.
			handler.removeCallbacksAndMessages(null);
		}

	}


	public void startCountdown() {
		// This runs 5000 ms in total with a tick every 1000 ms.
		countDownTimer = new MatchCountDownTimer(this, 5000, 1000);
		countDownTimer.start();
	}


	public void highlightTopSide(String key) {
		LinearLayout myTopSide = (LinearLayout)findViewById(R.id.mySide_top);
		LinearLayout oppTopSide = (LinearLayout)findViewById(R.id.oppSide_top);
		// -1 means no known key; the default branch then clears both top highlights.
		byte c = -1;
		// The switch on hashCode() is the usual string-switch lowering: each case still checks
		// equals(), so a different key that shares the hash falls through to the default branch.
		switch(key.hashCode()) {
		case 2456:
			if(key.equals("ME")) {
				c = 0;
			}
			break;

		case 594596189:
			if(key.equals("OPPONENT")) {
				c = 1;
			}
		}

		switch(c) {
		case 0:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		case 1:
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		default:
			myTopSide.setBackgroundColor(0);
			oppTopSide.setBackgroundColor(0);
		}

	}


	public void highlightBottomSide(String key) {
		LinearLayout myTopSide = (LinearLayout)findViewById(R.id.mySide_bot);
		LinearLayout oppTopSide = (LinearLayout)findViewById(R.id.oppSide_hand);
		// Unlike highlightTopSide, an unknown key here changes neither background, so the previous
		// highlight stays.
		byte i = -1;
		switch(key.hashCode()) {
		case 2366547:
			if(key.equals("MINE")) {
				i = 0;
			}
			break;

		case 594596189:
			if(key.equals("OPPONENT")) {
				i = 1;
			}
		}

		switch(i) {
		case 0:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_green));
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			break;

		case 1:
			myTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_red));
			oppTopSide.setBackgroundColor(this.getResources().getColor(R.color.alpha_green));
		}

	}


	public void updateParticipants(e_2 room) {
		if(room != null) {
			// A null room keeps the previous participant list.
			this.participants = room.D();
		}

	}


	// STATUS-BAR UPDATES.
	public void showStatus(String message, int colorId) {
		statusText.setText(message);
		statusText.setBackgroundColor(getResources().getColor(colorId));
	}


	/**
	 * Left empty, so the back button cannot leave a running match.
	 */
	@Override
	public void onBackPressed() {
	}


	@Override
	public void onPause() {
		super.onPause();
		// Music keeps playing when the player moves between the app's own screens and pauses only
		// when the app goes to the background.
		if ( ! traversingActivities ) {
			if (musicPlaying) {
				// Pause music
				musicPlayer.pause(); //Background Music
				musicPaused = true;
				musicPlaying  = false;
			}
		}
	}


	@Override
	public void onStop() {
		super.onStop();
	}
}
