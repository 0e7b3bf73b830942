package app.cards;

/**
 * Sets only number, color and image name. price, copyLimit, values and every image array keep
 * their default values.
 */
public class GreenCard extends BaseCard {
	
	/**
	 * Negative numbers give the same image name as positive ones.
	 */
	public GreenCard(int number) {
		this.number = number;
		CardColor color = CardColor.GREEN;
		assignImageName(color, number);
		this.color = color;
	}
}
