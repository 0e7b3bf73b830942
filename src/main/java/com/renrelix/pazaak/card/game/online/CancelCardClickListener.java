/*
 * Closes the hand card dialog stored on the game activity when Cancel is pressed, reaching it
 * through the hand card listener that built the dialog, and leaves the hand card unplayed.
 */
package com.renrelix.pazaak.card.game.online;

import android.view.View;

class CancelCardClickListener implements View.OnClickListener
{
	
	private final HandCardClickListener handCardListener;
	
	CancelCardClickListener(HandCardClickListener handCardListener)
	{
		this.handCardListener = handCardListener;
	}
	
	@Override
	public void onClick(View v)
	{
		if (handCardListener.gameActivity.handCardDialog != null && handCardListener.gameActivity.handCardDialog.isShowing())
		{
			handCardListener.gameActivity.handCardDialog.dismiss();
		}
	}
}
