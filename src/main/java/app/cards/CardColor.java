/*
 * Five card kinds; assignImageName lowercases these names into image names.
 */
package app.cards;

public enum CardColor
{
	GREEN, BLUE, RED, RED_BLUE, GOLD;
}
