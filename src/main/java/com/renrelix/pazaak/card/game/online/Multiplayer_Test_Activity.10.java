package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import android.widget.ImageView;
import b.g.b.b.h.p.i.f_2;

/**
 * Activity that, in the code shown, only resolves skinned card drawables by name and shows them in
 * fixed image slots.
 */
public class Multiplayer_Test_Activity extends h {
    public f_2 pendingRequest;
    /**
     * View ids of the card image slots, indexed by the slotIndex passed to setCardImage; slotIndex
     * outside 0..length-1 throws ArrayIndexOutOfBoundsException after the lookup.
     */
    public int[] cardImageIds;

    /**
     * Looks up the drawable for a card in the given skin and shows it in the image view of the given slot.
     * Unknown skins or card values leave the view unchanged.
     */
    public void setCardImage(String cardType, String skinCode, String cardName, int slotIndex, int cardValue) {
        // Skin codes map to 0..13; the char literals '\b' through '\r' are just the numbers 8
        // through 13, so this is a plain index and not text.
        char skinIndex;
        // A null skinCode throws NullPointerException here, because a switch on a String calls
        // hashCode on it. Codes match case-sensitively and must be exactly one of these letters.
        switch (skinCode) {
            case "s":
                skinIndex = 0;
                break;
            case "o":
                skinIndex = 1;
                break;
            case "e":
                skinIndex = 2;
                break;
            case "l":
                skinIndex = 3;
                break;
            case "d":
                skinIndex = 4;
                break;
            case "g":
                skinIndex = 5;
                break;
            case "b":
                skinIndex = 6;
                break;
            case "i":
                skinIndex = 7;
                break;
            case "a":
                skinIndex = '\b';
                break;
            case "p":
                skinIndex = '\t';
                break;
            case "k":
                skinIndex = '\n';
                break;
            case "x":
                skinIndex = 11;
                break;
            case "w":
                skinIndex = '\f';
                break;
            case "m":
                skinIndex = '\r';
                break;
            default:
                // Any other code lands here. No branch below tests this value, so it falls through
                // to the final return and leaves the view unchanged.
                skinIndex = '\uffff';
                break;
        }
        // If a resource name has no matching drawable, getIdentifier returns 0 and this stays 0.
        // That 0 is then passed to setImageResource as it is.
        int drawableId = 0;
        // Each skin branch builds "@drawable/" + cardName + a value part + a skin suffix and
        // resolves it by name at run time. Renaming a drawable breaks the lookup with no compile
        // error. Example: skin "s", card "card", red_blue, value -3 gives
        // "@drawable/card_n3_scales".
        if (skinIndex == 0) {
            // This is passed to getIdentifier inside the name, which is why the defType argument
            // is null.
            String resourceType = "drawable";
            // cardName is tested before cardType, so gold_card_1 and gold_card_5 use their own
            // value rules even when cardType is "red_blue". A null cardName throws
            // NullPointerException here.
            if (cardName.equals("gold_card_1")) {
                // gold_card_1 has art only for -2, -1, 1 and 2. Negative values use "n" and
                // positive values use "p", so -2 becomes "_n2".
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    // Any other value for gold_card_1, including 0, returns without touching the
                    // view.
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                // gold_card_5 has art only for -1 and 1.
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_scales");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    // Any other value for gold_card_5 returns without touching the view.
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                // The allowed range is -6..6 excluding 0. For example, 4 becomes "_p4" and -6
                // becomes "_n6".
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_scales");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        // 0 and any value beyond ±6 return without updating the view.
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_scales");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 1) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_organic");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_organic");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_organic");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 2) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_metal");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_metal");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_metal");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 3) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_lightside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_lightside");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 4) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_darkside");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_darkside");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_darkside");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 5) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_goldenheart");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_goldenheart");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_goldenheart");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 6) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_barcode");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_barcode");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_barcode");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 7) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_lightning");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_lightning");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_lightning");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\b') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_matrix");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_matrix");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_matrix");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\t') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_plaid");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_plaid");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_plaid");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == '\n') {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_skyline");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_skyline");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_skyline");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex == 11) {
            String resourceType = "drawable";
            if (cardName.equals("gold_card_1")) {
                if (cardValue == -2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardName.equals("gold_card_5")) {
                if (cardValue == -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else if (cardValue == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append(resourceType);
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_xmas");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                } else {
                    return;
                }
            } else if (cardType.equals("red_blue")) {
                switch (cardValue) {
                    case -6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n6_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n5_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n4_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n3_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case -1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 1: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 2: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 3: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p3_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 4: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p4_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 5: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p5_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    case 6: {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append(resourceType);
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p6_xmas");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                        break;
                    }
                    default:
                        return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append(resourceType);
                sb.append("/");
                sb.append(cardName);
                sb.append("_75_percent_xmas");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            }
        } else if (skinIndex != '\f') {
            // Only skin 13 ("m") is handled inside; the unknown-code value reaches the return
            // below.
            if (skinIndex == '\r') {
                if (cardName.equals("gold_card_1")) {
                    if (cardValue == -2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n2_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == -1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 2) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p2_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else {
                        return;
                    }
                } else if (cardName.equals("gold_card_5")) {
                    if (cardValue == -1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_n1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else if (cardValue == 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("@");
                        sb.append("drawable");
                        sb.append("/");
                        sb.append(cardName);
                        sb.append("_p1_molten");
                        drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    } else {
                        return;
                    }
                } else if (cardType.equals("red_blue")) {
                    switch (cardValue) {
                        case -6: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n6_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -5: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n5_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -4: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n4_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -3: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n3_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -2: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n2_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case -1: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_n1_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 1: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p1_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 2: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p2_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 3: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p3_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 4: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p4_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 5: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p5_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        case 6: {
                            StringBuilder sb = new StringBuilder();
                            sb.append("@");
                            sb.append("drawable");
                            sb.append("/");
                            sb.append(cardName);
                            sb.append("_p6_molten");
                            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                            break;
                        }
                        default:
                            return;
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_75_percent_molten");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                }
            } else {
                // Reached for the default skin value only, so an unrecognised skin code changes
                // nothing.
                return;
            }
        } else if (cardName.equals("gold_card_1")) {
            if (cardValue == -2) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n2_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == -1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p2_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else {
                return;
            }
        } else if (cardName.equals("gold_card_5")) {
            if (cardValue == -1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_n1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else if (cardValue == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("@");
                sb.append("drawable");
                sb.append("/");
                sb.append(cardName);
                sb.append("_p1_wooden");
                drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
            } else {
                return;
            }
        } else if (cardType.equals("red_blue")) {
            switch (cardValue) {
                case -6: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n6_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -5: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n5_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -4: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n4_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -3: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n3_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -2: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n2_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case -1: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_n1_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 1: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p1_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 2: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p2_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 3: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p3_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 4: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p4_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 5: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p5_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                case 6: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("@");
                    sb.append("drawable");
                    sb.append("/");
                    sb.append(cardName);
                    sb.append("_p6_wooden");
                    drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
                    break;
                }
                default:
                    return;
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("@");
            sb.append("drawable");
            sb.append("/");
            sb.append(cardName);
            sb.append("_75_percent_wooden");
            drawableId = getResources().getIdentifier(sb.toString(), null, getPackageName());
        }
        ((ImageView) findViewById(this.cardImageIds[slotIndex])).setImageResource(drawableId);
    }
}
