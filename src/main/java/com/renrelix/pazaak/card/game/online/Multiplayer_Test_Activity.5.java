package com.renrelix.pazaak.card.game.online;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import b.g.b.b.h.m;
import b.g.b.b.h.p.i.e_2;
import b.g.b.b.h.p.i.f_2;
import b.g.b.b.h.y;
import b.g.b.b.n.b0;
import pazaak.cards.BlueCard;
import pazaak.cards.Card;
import pazaak.cards.MinusCard;
import java.util.ArrayList;

public class Multiplayer_Test_Activity extends AppCompatActivity {
	public b.g.b.b.h.p.e_2 gameSession;
	public Button acceptButton;
	public Button cancelButton;
	public Button endSetButton;
	public int cardSlots;
	public int playerSetWins;
	public int opponentSetWins;
	public ArrayList<String> selectedCardDesigns;
	public ArrayList<Card> playerCards;
	public int[] activeSlotIds;
	public boolean traversingActivities;
	public f_2 pendingRequest;
	public TextView playerScoreView;
	public String matchId = null;
	public String currentPlayerName = "";
	public m apiClient = null;
	public int playerLossCount = 0;
	public long lastActionTime = 0L;
	public boolean hasPendingRequest = false;

	/**
	 * Only the "2&4" and "3&6" combos are handled, and any other operator changes nothing but
	 * still refreshes the score view.
	 */
	public void applyCardCombo(String operator) {
		// Flips the sign of every hand card matching the combo and adjusts the score accordingly
		switch (operator) {
			case "2&4":
				for (int i = 0; i < playerCards.size(); i++) {
					// Each card is matched by its face value, so a +2 becomes -2 and the reverse,
					// and a card already flipped to the other sign flips back on a later call.
					if (playerCards.get(i).displayNumber == 2) {
						playerCards.set(i, new MinusCard(-2, getString(R.string.card_description_red, 2)));
						// Hand index i is taken to line up with activeSlotIds[i], so activeSlotIds
						// must have at least as many entries as playerCards.
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_2_75_percent);
						// The score moves by twice the card value because the card's old
						// contribution is removed and its negated value is added, e.g. a +2
						// turning into -2 changes the total by -4.
						playerLossCount += -4;
					} else if (playerCards.get(i).displayNumber == 4) {
						playerCards.set(i, new MinusCard(-4, getString(R.string.card_description_red, 4)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_4_75_percent);
						
						playerLossCount += -8;
					} else if (playerCards.get(i).displayNumber == -2) {
						playerCards.set(i, new BlueCard(2, getString(R.string.card_description_blue, 2)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_2_75_percent);
						
						playerLossCount += 4;
					} else if (playerCards.get(i).displayNumber == -4) {
						playerCards.set(i, new BlueCard(4, getString(R.string.card_description_blue, 4)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_4_75_percent);
						
						playerLossCount += 8;
					}
				}
				break;
			case "3&6":
				for (int i = 0; i < playerCards.size(); i++) {
					if (playerCards.get(i).displayNumber == 3) {
						playerCards.set(i, new MinusCard(-3, getString(R.string.card_description_red, 3)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_3_75_percent);
						
						playerLossCount += -6;
					} else if (playerCards.get(i).displayNumber == 6) {
						playerCards.set(i, new MinusCard(-6, getString(R.string.card_description_red, 6)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.red_card_6_75_percent);
						
						playerLossCount += -12;
					} else if (playerCards.get(i).displayNumber == -3) {
						playerCards.set(i, new BlueCard(3, getString(R.string.card_description_blue, 3)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_3_75_percent);
						
						playerLossCount += 6;
					} else if (playerCards.get(i).displayNumber == -6) {
						playerCards.set(i, new BlueCard(6, getString(R.string.card_description_blue, 6)));
						ImageView cardSlotImageView = findViewById(activeSlotIds[i]);
						cardSlotImageView.setImageResource(R.drawable.blue_card_6_75_percent);
						
						playerLossCount += 12;
					}
				}
				break;
		}
		
		playerScoreView.setText("" + playerLossCount);
	}
	
	public void sendCardDesigns() {
		// Message layout: 'D' followed by one code character per selected card design
		byte[] cardCodes = new byte[5];
		cardCodes[0] = 'D';
		selectedCardDesigns = loadStringList("selected_card_designs");
		// On the first run nothing is saved yet, so four empty entries are stored and read back so
		// that every slot is sent as the default '_' code.
		if (selectedCardDesigns.size() == 0) {
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			selectedCardDesigns.add("");
			saveStringList("selected_card_designs", selectedCardDesigns);
			selectedCardDesigns = loadStringList("selected_card_designs");
		}
		// A design name with no case below leaves its byte at 0, and any slot beyond the list's
		// size is also sent as 0.
		for (int i = 0; i < selectedCardDesigns.size(); i++) {
			switch (selectedCardDesigns.get(i)) {
				case "":
					cardCodes[i + 1] = '_';
					break;
				case "_barcode":
					cardCodes[i + 1] = 'b';
					break;
				case "_darkside":
					cardCodes[i + 1] = 'd';
					break;
				case "_goldenheart":
					cardCodes[i + 1] = 'g';
					break;
				case "_organic":
					cardCodes[i + 1] = 'o';
					break;
				case "_lightning":
					cardCodes[i + 1] = 'i';
					break;
				case "_matrix":
					cardCodes[i + 1] = 'a';
					break;
				case "_plaid":
					cardCodes[i + 1] = 'p';
					break;
				case "_skyline":
					cardCodes[i + 1] = 'k';
					break;
				case "_lightside":
					cardCodes[i + 1] = 'l';
					break;
				case "_scales":
					cardCodes[i + 1] = 's';
					break;
				case "_metal":
					cardCodes[i + 1] = 'e';
					break;
				case "_wooden":
					cardCodes[i + 1] = 'w';
					break;
				case "_xmas":
					cardCodes[i + 1] = 'x';
					break;
				case "_molten":
					cardCodes[i + 1] = 'm';
					break;
			}
		}
		b.g.b.b.n.g_2<Integer> sendReliableMessageTask = apiClient.i(cardCodes, matchId, gameSession.k0(), new m.a_2() {
					@Override
					public void a(int statusCode, int tokenId, String recipientId) {
						// Delivery result is ignored
					}
				})
		;
		b.g.b.b.n.e_2 sentListener = new b.g.b.b.n.e_2() {
			@Override
			public void a(Object result) {
				// Send result is ignored
			}
		};
		((b0<Integer>) sendReliableMessageTask).c(b.g.b.b.n.i.a, sentListener);
	}
	
	public void startIntentTask(e_2 room) {
		// Integer.MAX_VALUE is passed as the second argument to y together with the room.
		b.g.b.b.n.g_2 intentTask = apiClient.g(0, new y(room, Integer.MAX_VALUE));
		b.g.b.b.n.e_2 intentListener = new b.g.b.b.n.e_2() {
			@Override
			public void a(Object result) {
				Intent intent = (Intent) result;
				// This flag is set before the new screen is launched, which marks that leaving
				// this activity is an intended move to another screen.
				traversingActivities = true;
				// Request code 10002 identifies this result when it comes back to the activity.
				startActivityForResult(intent, 10002);
			}
		};
		b0 intentTaskImpl = (b0) intentTask;
		intentTaskImpl.c(b.g.b.b.n.i.a, intentListener);
		// Failures of the intent task go to the listener from createListener, while successes go
		// to intentListener.
		b.g.b.b.n.d_2 failureListener = createListener();
		intentTaskImpl.b(b.g.b.b.n.i.a, failureListener);
	}
}
