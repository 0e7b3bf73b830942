/*
 * Opens a non-cancelable dialog for one of the player's hand card slots, showing that card's
 * image, description and value. The dialog, its text views and its Use and Cancel buttons are all
 * stored on the game activity, not in this listener. The Use and Cancel listeners are given this
 * object, so they read the same activity and slot index through it. A tap does nothing while a
 * hand card dialog is already showing, so only one card can be pending at a time.
 */
package com.renrelix.pazaak.card.game.online;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

//Touch listener for the hand card of the player
class HandCardClickListener implements View.OnClickListener
{
	
	final Game_Activity gameActivity;
	
	/**
	 * Position of this card in handCards and playerHandSlots; the image switch below only handles
	 * slots 0 to 3.
	 */
	final int slotIndex;
	
	final Context context;
	
	HandCardClickListener(Game_Activity gameActivity, int slotIndex, Context context)
	{
		this.gameActivity = gameActivity;
		this.slotIndex = slotIndex;
		this.context = context;
	}
	
	//On player card click
	@Override
	public void onClick(View v)
	{
		// Without this guard a second tap would replace the shared handCardDialog reference while
		// the first dialog is still on screen.
		if (gameActivity.handCardDialog == null || !gameActivity.handCardDialog.isShowing())
		{
			
			// The press animation runs on the tapped hand card.
			gameActivity.playerHandSlots[slotIndex].startAnimation(gameActivity.buttonPressAnimation);
			
			
			// A new dialog replaces the shared handCardDialog reference, which the Use and Cancel
			// listeners later dismiss.
			gameActivity.handCardDialog = new Dialog(context);
			// With cancelable off, the back key does not close the dialog, so it is closed only
			// through the Use or Cancel listeners.
			gameActivity.handCardDialog.setCancelable(false);
			gameActivity.handCardDialog.setContentView(R.layout.play_hand_card_dialog);
			
			
			gameActivity.handCardImage = gameActivity.handCardDialog.findViewById(R.id.imageView_hand_card);
			
			// The dialog reuses the drawable already shown in the matching hand slot instead of
			// loading the image by name.
			switch (slotIndex)
			{
				case 0:
					gameActivity.handCardImage.setImageDrawable(gameActivity.cardSlot0View.getDrawable());
					break;
				
				case 1:
					gameActivity.handCardImage.setImageDrawable(gameActivity.cardSlot1View.getDrawable());
					break;
				
				case 2:
					gameActivity.handCardImage.setImageDrawable(gameActivity.cardSlot2View.getDrawable());
					break;
				
				case 3:
					gameActivity.handCardImage.setImageDrawable(gameActivity.cardSlot3View.getDrawable());
					break;
			}
			
			// gold_card_2 takes its number from lastCardValue, which the Use listener sets to the
			// value of the last played hand card, so the value shown here is refreshed on each
			// opening.
			if (gameActivity.handCards.get(slotIndex).getImageName().equals("gold_card_2"))
			{
				gameActivity.handCards.get(slotIndex).setNumber(gameActivity.lastCardValue);
			}
			
			gameActivity.cardSpecialText = gameActivity.handCardDialog.findViewById(R.id.textView_card_special_text);
			gameActivity.cardSpecialText.setText(gameActivity.handCards.get(slotIndex).getDescription());
			
			gameActivity.cardValueText = gameActivity.handCardDialog.findViewById(R.id.textView_card_value);
			gameActivity.cardValueText.setText("Card Value: " + gameActivity.handCards.get(slotIndex).getNumber());
			
			gameActivity.useCardButton = gameActivity.handCardDialog.findViewById(R.id.button_useButton);
			// Both button listeners receive this object, so they act on the same slot and activity
			// that opened the dialog.
			gameActivity.useCardButton.setOnClickListener(new UseCardClickListener(this));
			
			gameActivity.cancelButton = gameActivity.handCardDialog.findViewById(R.id.button_cancel);
			gameActivity.cancelButton.setOnClickListener(new CancelCardClickListener(this));
			
			// handCardDialog was just created and is not showing yet, so this check does not dismiss
			// it.
			if (gameActivity.handCardDialog != null && gameActivity.handCardDialog.isShowing())
			{
				gameActivity.handCardDialog.dismiss();
			}
			
			gameActivity.handCardDialog.show();
			
		}
		
	}
	
}
