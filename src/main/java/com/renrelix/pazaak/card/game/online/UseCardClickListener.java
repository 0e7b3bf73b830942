/*
 * Plays the hand card chosen in the dialog. It awards bonus credits, disables the hand, applies
 * gold card effects, builds a board card from the hand card's image name, redraws every board slot
 * with any chosen card designs, adds the hand card's number to the player's score and empties the
 * hand slot. It then checks two set endings. Nine board cards at 20 or under win the set outright.
 * A score of exactly 20 makes the player stand, which either decides the set against a standing
 * opponent or hands the turn to the opponent. All game state lives on the activity reached through
 * the shared HandCardClickListener. While buttons are disabled, the press only closes the dialog.
 */
package com.renrelix.pazaak.card.game.online;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.cards.BaseCard;
import app.cards.BlueCard;
import app.cards.GoldCard;
import app.cards.NegativeCard;
import app.cards.PlusMinusCard;

//Click listener for the "Use" button in the dialog to use the selected card
class UseCardClickListener implements View.OnClickListener
{
	
	/**
	 * Listener that opened the dialog; it supplies the activity and the slot index of the card
	 * being played.
	 */
	private final HandCardClickListener handCardListener;
	
	UseCardClickListener(HandCardClickListener handCardListener)
	{
		this.handCardListener = handCardListener;
	}
	
	@Override
	public void onClick(View v)
	{
		// When buttonsEnabled is false, the press falls through to the else branch, which only
		// closes the dialog and leaves the card in hand.
		if (handCardListener.gameActivity.buttonsEnabled)
		{
			
			handCardListener.gameActivity.useCardButton.startAnimation(handCardListener.gameActivity.buttonPressAnimation);
			
			String drawableName;
			
			handCardListener.gameActivity.playDrawSound();
			
			//Handle bonusCredits
			handCardListener.gameActivity.bonusCredits = handCardListener.gameActivity.bonusCredits + 5;
			
			
			//Disable Hands
			handCardListener.gameActivity.setPlayerHandEnabled(false);
			
			
			// Only gold_card_3 and gold_card_4 call applyGoldCardEffects, and they do so before
			// the board card is built or the score changes.
			if(handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("gold_card_3"))
			{
				handCardListener.gameActivity.applyGoldCardEffects("gold_card_3");
			}
			
			if(handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("gold_card_4"))
			{
				
				handCardListener.gameActivity.applyGoldCardEffects("gold_card_4");
				
			}
			
			BaseCard playCard;
			boolean isWinAutomatically = false;
			// Maps the image name to a card type and a starting number: blue cards are positive,
			// red cards negative and red-blue cards positive. For example, red_card_3 becomes a
			// NegativeCard with -3, and gold_card_n becomes a GoldCard with n.
			switch (handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName())
			{
				//Create the played card with its description
				//Blue
				case "blue_card_1": playCard = new BlueCard(1, handCardListener.gameActivity.getString(R.string.card_description_blue, 1)); break;
				case "blue_card_2": playCard = new BlueCard(2, handCardListener.gameActivity.getString(R.string.card_description_blue, 2)); break;
				case "blue_card_3": playCard = new BlueCard(3, handCardListener.gameActivity.getString(R.string.card_description_blue, 3)); break;
				case "blue_card_4": playCard = new BlueCard(4, handCardListener.gameActivity.getString(R.string.card_description_blue, 4)); break;
				case "blue_card_5": playCard = new BlueCard(5, handCardListener.gameActivity.getString(R.string.card_description_blue, 5)); break;
				case "blue_card_6": playCard = new BlueCard(6, handCardListener.gameActivity.getString(R.string.card_description_blue, 6)); break;
				
				//Red
				case "red_card_1": playCard = new NegativeCard(-1, handCardListener.gameActivity.getString(R.string.card_description_red, 1)); break;
				case "red_card_2": playCard = new NegativeCard(-2, handCardListener.gameActivity.getString(R.string.card_description_red, 2)); break;
				case "red_card_3": playCard = new NegativeCard(-3, handCardListener.gameActivity.getString(R.string.card_description_red, 3)); break;
				case "red_card_4": playCard = new NegativeCard(-4, handCardListener.gameActivity.getString(R.string.card_description_red, 4)); break;
				case "red_card_5": playCard = new NegativeCard(-5, handCardListener.gameActivity.getString(R.string.card_description_red, 5)); break;
				case "red_card_6": playCard = new NegativeCard(-6, handCardListener.gameActivity.getString(R.string.card_description_red, 6)); break;
				
				//Red-Blue
				case "red_blue_card_1": playCard = new PlusMinusCard(1, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 1)); break;
				case "red_blue_card_2": playCard = new PlusMinusCard(2, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 2)); break;
				case "red_blue_card_3": playCard = new PlusMinusCard(3, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 3)); break;
				case "red_blue_card_4": playCard = new PlusMinusCard(4, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 4)); break;
				case "red_blue_card_5": playCard = new PlusMinusCard(5, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 5)); break;
				case "red_blue_card_6": playCard = new PlusMinusCard(6, handCardListener.gameActivity.getString(R.string.card_description_red_blue, 6)); break;
				
				//Gold
				case "gold_card_1": playCard = new GoldCard(1, handCardListener.gameActivity.getString(R.string.card_description_gold_1)); break;
				case "gold_card_2": playCard = new GoldCard(2, handCardListener.gameActivity.getString(R.string.card_description_gold_2)); break;
				case "gold_card_3": playCard = new GoldCard(3, handCardListener.gameActivity.getString(R.string.card_description_gold_3)); break;
				case "gold_card_4": playCard = new GoldCard(4, handCardListener.gameActivity.getString(R.string.card_description_gold_4)); break;
				case "gold_card_5": playCard = new GoldCard(5, handCardListener.gameActivity.getString(R.string.card_description_gold_5)); break;
				
				// Any unlisted name becomes the same card as gold_card_5, so playCard is always
				// assigned before it is used, as Java requires.
				default: playCard = new GoldCard(5, handCardListener.gameActivity.getString(R.string.card_description_gold_5)); break;
			}
			
			
			
			//Copy the hand card's value for these red-blue and gold cards
			if (handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_2") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("gold_card_1") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("gold_card_5") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_4") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_3") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_6") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_1") || handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("red_blue_card_5"))
			{
				// Red-blue cards, gold_card_1 and gold_card_5 copy the hand card's current number
				// over the default set in the switch. gold_card_2 is not in the list, so its board
				// card keeps 2, while the score below still adds the hand card's own number.
				playCard.setNumber(handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getNumber());
			}
			
			//Flag a played gold_card_5
			if (handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getImageName().equals("gold_card_5"))
			{
				// hasTiebreakerCard decides a tie at 20 in the player's favour further down.
				handCardListener.gameActivity.hasTiebreakerCard = true;
			}
			
			
			
			//Remember the value of the played hand card
			handCardListener.gameActivity.lastCardValue = handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getNumber();
			
			
			//Then add the new card to the board
			handCardListener.gameActivity.boardCards.add(playCard);
			
			
			//Load the correct image
			for(int boardIndex = 0; boardIndex < handCardListener.gameActivity.boardCards.size(); boardIndex++)
			{
				
				// Every board slot is redrawn, not just the new one, from a drawable named after
				// the card plus _75_percent. For example, red_card_3 resolves to
				// @drawable/red_card_3_75_percent.
				drawableName = "@drawable/" + handCardListener.gameActivity.boardCards.get(boardIndex).getImageName() + "_75_percent";
				
				// getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
				// throws Resources.NotFoundException.
				int drawableId = handCardListener.gameActivity.getResources().getIdentifier(drawableName, null, handCardListener.gameActivity.getPackageName());
				
				
				Drawable cardDrawable = handCardListener.gameActivity.getResources().getDrawable(drawableId);
				// boardSlots is indexed in step with boardCards, so it needs a slot for every card
				// on the board.
				handCardListener.gameActivity.boardSlots[boardIndex].setImageDrawable(cardDrawable);
				
			}
			
			//Blue Designs
			if(!handCardListener.gameActivity.cardDesigns.get(0).isEmpty())
			{
				// cardDesigns holds one name suffix per colour: index 0 for blue, 1 for red, 2 for
				// red-blue and 3 for gold. An empty suffix keeps the plain images drawn above, and
				// a non-empty one redraws the matching cards with the suffix appended.
				for(int boardIndex = 0; boardIndex < handCardListener.gameActivity.boardCards.size(); boardIndex++)
				{
					
					// Only the first four characters are checked, so blue_card names match, while
					// red_blue_card names begin with red_ and do not; those get the red-blue
					// suffix further down instead.
					if (handCardListener.gameActivity.boardCards.get(boardIndex).getImageName().substring(0, 4).contains("blue"))
					{
						drawableName = "@drawable/" + handCardListener.gameActivity.boardCards.get(boardIndex).getImageName() + "_75_percent" + handCardListener.gameActivity.cardDesigns.get(0);
						int drawableId = handCardListener.gameActivity.getResources().getIdentifier(drawableName, null, handCardListener.gameActivity.getPackageName());
						
						Drawable cardDrawable = handCardListener.gameActivity.getResources().getDrawable(drawableId);
						handCardListener.gameActivity.boardSlots[boardIndex].setImageDrawable(cardDrawable);
					}
				}
			}
			
			//Red Designs
			if(!handCardListener.gameActivity.cardDesigns.get(1).isEmpty())
			{
				
				for(int boardIndex = 0; boardIndex < handCardListener.gameActivity.boardCards.size(); boardIndex++)
				{
					// red_blue_card names do not contain the text red_card, so this matches plain
					// red cards only.
					if (handCardListener.gameActivity.boardCards.get(boardIndex).getImageName().contains("red_card"))
					{
						drawableName = "@drawable/" + handCardListener.gameActivity.boardCards.get(boardIndex).getImageName() + "_75_percent" + handCardListener.gameActivity.cardDesigns.get(1);
						int drawableId = handCardListener.gameActivity.getResources().getIdentifier(drawableName, null, handCardListener.gameActivity.getPackageName());
						
						Drawable cardDrawable = handCardListener.gameActivity.getResources().getDrawable(drawableId);
						handCardListener.gameActivity.boardSlots[boardIndex].setImageDrawable(cardDrawable);
					}
				}
			}
			
			//RedBlue Designs
			if(!handCardListener.gameActivity.cardDesigns.get(2).isEmpty())
			{
				
				for(int boardIndex = 0; boardIndex < handCardListener.gameActivity.boardCards.size(); boardIndex++)
				{
					if (handCardListener.gameActivity.boardCards.get(boardIndex).getImageName().contains("red_blue_card"))
					{
						drawableName = "@drawable/" + handCardListener.gameActivity.boardCards.get(boardIndex).getImageName() + "_75_percent" + handCardListener.gameActivity.cardDesigns.get(2);
						int drawableId = handCardListener.gameActivity.getResources().getIdentifier(drawableName, null, handCardListener.gameActivity.getPackageName());
						
						Drawable cardDrawable = handCardListener.gameActivity.getResources().getDrawable(drawableId);
						handCardListener.gameActivity.boardSlots[boardIndex].setImageDrawable(cardDrawable);
					}
				}
			}
			
			//Gold Designs
			if(!handCardListener.gameActivity.cardDesigns.get(3).isEmpty())
			{
				
				for(int boardIndex = 0; boardIndex < handCardListener.gameActivity.boardCards.size(); boardIndex++)
				{
					if (handCardListener.gameActivity.boardCards.get(boardIndex).getImageName().contains("gold_card"))
					{
						drawableName = "@drawable/" + handCardListener.gameActivity.boardCards.get(boardIndex).getImageName() + "_75_percent" + handCardListener.gameActivity.cardDesigns.get(3);
						int drawableId = handCardListener.gameActivity.getResources().getIdentifier(drawableName, null, handCardListener.gameActivity.getPackageName());
						
						Drawable cardDrawable = handCardListener.gameActivity.getResources().getDrawable(drawableId);
						handCardListener.gameActivity.boardSlots[boardIndex].setImageDrawable(cardDrawable);
					}
				}
			}
			
			
			//Update score
			handCardListener.gameActivity.playerScore += handCardListener.gameActivity.handCards.get(handCardListener.slotIndex).getNumber();
			
			//Set the new Score ASAP
			handCardListener.gameActivity.playerScoreText.setText(Integer.toString(handCardListener.gameActivity.playerScore));
			
			
			
			//Empty the hand card image
			switch (handCardListener.slotIndex)
			{
				// Each case shows the empty slot image and removes the click listeners from the
				// slot view and its button, so the used card cannot be opened or played again.
				case 0:
					handCardListener.gameActivity.cardSlot0View.setImageResource(R.drawable.card_slot_empty_25b);
					handCardListener.gameActivity.cardSlot0View.setOnClickListener(null);
					handCardListener.gameActivity.cardSlot0Button.setVisibility(View.INVISIBLE);
					handCardListener.gameActivity.cardSlot0Button.setOnClickListener(null);
					break;
				case 1:
					handCardListener.gameActivity.cardSlot1View.setImageResource(R.drawable.card_slot_empty_25b);
					handCardListener.gameActivity.cardSlot1View.setOnClickListener(null);
					handCardListener.gameActivity.cardSlot1Button.setVisibility(View.INVISIBLE);
					handCardListener.gameActivity.cardSlot1Button.setOnClickListener(null);
					break;
				case 2:
					handCardListener.gameActivity.cardSlot2View.setImageResource(R.drawable.card_slot_empty_25b);
					handCardListener.gameActivity.cardSlot2View.setOnClickListener(null);
					handCardListener.gameActivity.cardSlot2Button.setVisibility(View.INVISIBLE);
					handCardListener.gameActivity.cardSlot2Button.setOnClickListener(null);
					break;
				case 3:
					handCardListener.gameActivity.cardSlot3View.setImageResource(R.drawable.card_slot_empty_25b);
					handCardListener.gameActivity.cardSlot3View.setOnClickListener(null);
					handCardListener.gameActivity.cardSlot3Button.setVisibility(View.INVISIBLE);
					handCardListener.gameActivity.cardSlot3Button.setOnClickListener(null);
					break;
			}
			
			// The hand card dialog is closed before any set result dialog below is shown.
			if (handCardListener.gameActivity.handCardDialog != null && handCardListener.gameActivity.handCardDialog.isShowing())
			{
				handCardListener.gameActivity.handCardDialog.dismiss();
			}
			
			//Nine board cards without busting win the set
			if (handCardListener.gameActivity.boardCards.size() >= 9 && handCardListener.gameActivity.playerScore <= 20)
			{
				// Nine or more board cards at 20 or under win at once. isWinAutomatically then
				// keeps the stand-at-20 check below from scoring the same set again, so nine cards
				// totalling exactly 20 count only here.
				handCardListener.gameActivity.playWinSound();
				handCardListener.gameActivity.playerSetWins += 1;
				handCardListener.gameActivity.playerResultText.setText(handCardListener.gameActivity.getString(R.string.result_explanation_player_win_nine));
				handCardListener.gameActivity.playerWinsSetDialog.show();
				isWinAutomatically = true;
			}
			
			
			
			//Reaching 20 makes the player stand automatically
			if (handCardListener.gameActivity.playerScore == 20 && !isWinAutomatically)
			{
				// Reaching exactly 20 stands the player and disables the buttons and hand for the
				// rest of the set.
				handCardListener.gameActivity.hasPlayerStood = true;
				handCardListener.gameActivity.setButtonsEnabled(false);
				handCardListener.gameActivity.setPlayerHandEnabled(false);
				
				if (handCardListener.gameActivity.isOpponentStanding)
				{
					// With the opponent already standing, the set is decided now; playerScore is
					// 20 here, so an opponent on 18 loses and one on 20 ties.
					if (handCardListener.gameActivity.playerScore > handCardListener.gameActivity.opponentScore)
					{
						handCardListener.gameActivity.playWinSound();
						handCardListener.gameActivity.playerSetWins = handCardListener.gameActivity.playerSetWins + 1;
						handCardListener.gameActivity.playerResultText.setText(handCardListener.gameActivity.getString(R.string.result_explanation_player_win_higher));
						handCardListener.gameActivity.playerWinsSetDialog.show();
					}
					else if (handCardListener.gameActivity.playerScore < handCardListener.gameActivity.opponentScore)
					{
						handCardListener.gameActivity.playLoseSound();
						handCardListener.gameActivity.opponentSetWins = handCardListener.gameActivity.opponentSetWins + 1;
						handCardListener.gameActivity.opponentResultText.setText(handCardListener.gameActivity.getString(R.string.result_explanation_player_loss_higher));
						
						handCardListener.gameActivity.opponentWinsSetDialog.show();
					}
					else if (handCardListener.gameActivity.playerScore == handCardListener.gameActivity.opponentScore)
					{
						// A tie goes to the player only if gold_card_5 was played this set;
						// otherwise the tie dialog is shown.
						if (!handCardListener.gameActivity.hasTiebreakerCard)
						{
							handCardListener.gameActivity.tieSetDialog.show();
						}
						else
						{
							handCardListener.gameActivity.playWinSound();
							handCardListener.gameActivity.playerSetWins = handCardListener.gameActivity.playerSetWins + 1;
							handCardListener.gameActivity.playerResultText.setText(handCardListener.gameActivity.getString(R.string.result_explanation_player_win_gold));
							handCardListener.gameActivity.playerWinsSetDialog.show();
						}
					}
				}
				else
				{
					// With the opponent still playing, the turn passes over: isOpponentLocked is
					// cleared and opponentTurnRunnable is posted to run after 1000 ms, and the
					// return ends this handler.
					handCardListener.gameActivity.highlightTurn("opponent");
					handCardListener.gameActivity.isOpponentTurn = true;
					handCardListener.gameActivity.isOpponentLocked = false;
					handCardListener.gameActivity.handler.postDelayed(handCardListener.gameActivity.opponentTurnRunnable, 1000);
					return;
				}
			}
		}
		else
		{
			// Buttons are disabled, so the card is not played and the dialog is only closed.
			if (handCardListener.gameActivity.handCardDialog != null && handCardListener.gameActivity.handCardDialog.isShowing())
			{
				handCardListener.gameActivity.handCardDialog.dismiss();
			}
		}
	}
	
}
