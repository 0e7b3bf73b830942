/*
 * Holds the state that the card subclasses fill in their constructors: color, display number, the
 * list of playable values, price, copy limit, an image name and fifteen arrays of drawable ids,
 * one per image style. The class computes only the image name itself. Everything else is read back
 * through getters. number can change later through setNumber without touching imageName, price or
 * values, so those three keep whatever the constructor gave them.
 */
package app.cards;

import java.util.ArrayList;

/**
 * Shared card data. price is a score built from a per-color factor, and values holds
 * the numbers the card can be played as.
 */
public abstract class BaseCard {
    protected final int bluePriceFactor = 15;
    protected final int greenCopyLimit = 4;
    protected final int greenPriceFactor = 50;
    protected final int redCopyLimit = 4;
    protected final int redPriceFactor = 100;
    protected final int redBlueCopyLimit = 4;
    protected final int goldPriceFactor = 1000;
    protected final int goldMinValue = 1;
	protected String imageName = "";
	protected String description = "";
	protected CardColor color;
	protected int number = 0;
    /**
     * Raw list whose entries are Integers, unboxed by getValueAt. A subclass that never creates it
     * leaves it null, as GreenCard does.
     */
    protected ArrayList values;
    protected int price;
    protected int copyLimit;
    /**
     * Each getter below returns this same array object, not a copy, so writing into a returned
     * array changes the card for every reader.
     */
    protected int[] plainImages;
    protected int[] moltenImages;
    protected int[] woodenImages;
    protected int[] scalesImages;
    protected int[] organicImages;
    protected int[] metalImages;
    protected int[] lightsideImages;
    protected int[] darksideImages;
    protected int[] goldenheartImages;
    protected int[] barcodeImages;
    protected int[] lightningImages;
    protected int[] matrixImages;
    protected int[] plaidImages;
    protected int[] skylineImages;
    protected int[] xmasImages;

    public int[] getBarcodeImages() {
        return barcodeImages;
    }

    public int getNumber() {
        return number;
    }

    public int[] getPlainImages() {
        return plainImages;
    }

    public int getPrice() {
		return price;
	}

    public String getDescription() {
		return description;
	}

    /**
     * Throws IndexOutOfBoundsException for an index outside values, and NullPointerException when
     * values was never created.
     */
    public int getValueAt(int index) {
        return (int) values.get(index);
    }

    public CardColor getColor() {
		return color;
	}

    public int[] getDarksideImages() {
        return darksideImages;
    }

    public int[] getGoldenheartImages() {
        return goldenheartImages;
    }

    public int[] getLightningImages() {
        return lightningImages;
    }

    public int[] getLightsideImages() {
        return lightsideImages;
    }

    public int[] getMatrixImages() {
        return matrixImages;
    }

    public int getCopyLimit() {
		return copyLimit;
	}

    public int[] getMetalImages() {
        return metalImages;
    }

    public int[] getMoltenImages() {
        return moltenImages;
    }

    public String getImageName() {
		return imageName;
	}

    public int[] getOrganicImages() {
        return organicImages;
    }

    public int[] getPlaidImages() {
        return plaidImages;
    }

    public int[] getScalesImages() {
        return scalesImages;
    }

    public int[] getSkylineImages() {
        return skylineImages;
    }

    public ArrayList getValues() {
		return values;
	}

    public int[] getWoodenImages() {
        return woodenImages;
    }

    public int[] getXmasImages() {
        return xmasImages;
    }

    /**
     * Changes only number. imageName still reflects the number last passed to assignImageName.
     */
    public void setNumber(int number) {
        this.number = number;
    }
	
	/**
	 * Example: BLUE with 4 gives blue_card_4, and RED_BLUE with -3 gives red_blue_card_3. Taking
	 * the absolute value makes a card and its negative share one name.
	 */
	public void assignImageName(CardColor color, int number) {
	    this.imageName = color.name().toLowerCase() + "_card_" + Math.abs(number);
	}
}
