package com.renrelix.pazaak.card.game.online;

import a.b.k.s;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import b.g.b.b.h.m;
import com.renrelix.pazaak.card.game.cards.Blue_Card;
import com.renrelix.pazaak.card.game.cards.Card;
import com.renrelix.pazaak.card.game.cards.Deck;
import com.renrelix.pazaak.card.game.cards.Green_Card;
import com.renrelix.pazaak.card.game.cards.Plus_Minus_Card;
import com.renrelix.pazaak.card.game.cards.Red_Card;
import com.renrelix.pazaak.card.game.cards.Special_Card;
import java.util.ArrayList;
import java.util.Random;

public class Multiplayer_Test_Activity extends AppCompatActivity {
    public b.g.b.b.h.p.e_2 localParticipant;
    public b.g.b.b.h.p.e_2 gameSession;
    public Dialog setResultDialog;
    public Dialog disconnectDialog;
    public Button surrenderButton;
    public Button flipButton;
    public Button tauntButton;
    public Button rematchButton;
    public Button confirmButton;
    public Button endSetButton;
    public Button standButton;
    public int disconnectCount;
    public int timeoutCount;
    public Handler handler;
    public ArrayList<String> selectedCardDesigns;
    public byte[] lastPacket;
    public SharedPreferences.Editor preferencesEditor;
    public ProgressBar progressBar;
    public ArrayList<Card> playerCards;
    public Deck boardRenderer;
    public int[] activeSlotIds;
    public int[] cardSlotIds;
    public int[] cardImageIds;
    public int[] emptySlotIds;
    public boolean traversingActivities;
    public boolean musicStopped;
    public TextView playerScoreView;
    public String matchId = null;
    public String currentPlayerId = null;
    public byte[] byteBuffer = new byte[4];
    public char[] charBuffer = new char[3];
    public String initialTurnName = "";
    public m apiClient = null;
    public int playerLossCount = 0;
    public int playerSetWins = 0;
    public int opponentSetWins = 0;
    public int turnTimeLimit = 99;
    public boolean cardValueLocked = false;
    public boolean hasSurrendered = false;
    public String explanationText = "";
    public long lastActionTime = 0L;
    public boolean isBusted = false;
    public boolean isDimmed = false;

    public static boolean isActivityReady(Multiplayer_Test_Activity m) {
        return s.i0(m) != null;
    }

    public void buildPacket(String SendCase) {
        // Always 19 bytes: one result code at index 0, then a (type, value) byte pair for each of
        // up to 9 cards at indexes 1..18. More than 9 cards in playerCards would write past the
        // end and throw.
        lastPacket = new byte[19];

        //byte 0 holds the result code, then two bytes per card (type, value) for up to 9 cards
        switch (SendCase) {
            // An unmatched SendCase leaves byte 0 at 0, so the packet goes out with no result
            // code.
            case "BUST":
                lastPacket[0] = (byte) 'B';
                break;
            case "STAND":
                lastPacket[0] = (byte) 'S';
                break;
            case "9_CARD_WIN":
                lastPacket[0] = (byte) '9';
                break;

            case "SURRENDER":
                lastPacket[0] = (byte) 'Z';
                break;

            case "END":
                lastPacket[0] = (byte) 'E';
                break;
        }

        // j tracks the pair offset and starts at 1 because byte 0 is the result code; card i
        // occupies bytes 1+2i and 2+2i, so the ninth card (i=8) lands on bytes 17 and 18.
        int i, j = 1;

        for (i = 0; i<playerCards.size(); i++,j+=2) {
            if (playerCards.get(i) instanceof Green_Card) {
                lastPacket[j] = (byte) 'g';
                // Green, blue and red cards send the last character of cardName as their value
                // byte, so the name must end in a single character that identifies the value.
                lastPacket[j+1] = (byte) playerCards.get(i).cardName.charAt(playerCards.get(i).cardName.length()-1);
            } else if (playerCards.get(i) instanceof Blue_Card) {
                lastPacket[j] = (byte) 'b';
                lastPacket[j+1] = (byte) playerCards.get(i).cardName.charAt(playerCards.get(i).cardName.length()-1);
            } else if (playerCards.get(i) instanceof Red_Card) {
                lastPacket[j] = (byte) 'r';
                lastPacket[j+1] = (byte) playerCards.get(i).cardName.charAt(playerCards.get(i).cardName.length()-1);
            } else if (playerCards.get(i) instanceof Plus_Minus_Card) { //use the value position to get the number for the int
                lastPacket[j] = (byte) 'p';

                // Negative values map onto ';' through '@', the characters just above '9', so -1
                // is ';' and -6 is '@'; positives use '1'..'6'. Any other value leaves the value
                // byte at 0.
                switch (playerCards.get(i).value) {
                    case -1:
                        lastPacket[j+1] = (byte) ';'; //char ';'

                        break;
                    case -2:
                        lastPacket[j+1] = (byte) '<'; //char '<'

                        break;
                    case -3:
                        lastPacket[j+1] = (byte) '='; //char '='
                        break;
                    case -4:
                        lastPacket[j+1] = (byte) '>'; //char '>'
                        break;
                    case -5:
                        lastPacket[j+1] = (byte) '?'; //char '?'
                        break;
                    case -6:
                        lastPacket[j+1] = (byte) '@'; //char '@'
                        break;
                    case 1:
                        lastPacket[j+1] = 0x31; //char '1'
                        break;
                    case 2:
                        lastPacket[j+1] = (byte) '2'; //char '2'
                        break;
                    case 3:
                        lastPacket[j+1] = (byte) '3'; //char '3'
                        break;
                    case 4:
                        lastPacket[j+1] = (byte) '4'; //char '4'
                        break;
                    case 5:
                        lastPacket[j+1] = (byte) '5'; //char '5'
                        break;
                    case 6:
                        lastPacket[j+1] = (byte) '6'; //char '6'
                        break;
                }

            } else if (playerCards.get(i) instanceof Special_Card) {
                char fcard = playerCards.get(i).cardName.charAt(playerCards.get(i).cardName.length() - 1);

                lastPacket[j] = (byte) 'o';
                switch (fcard) {
                    case '1':

                        // Special cards ending in '1' reuse the plus/minus character scheme but
                        // only for -2, -1, 1 and 2.
                        switch (playerCards.get(i).value) {
                            case -2:
                                lastPacket[j+1] = (byte) '<'; //char '<' (x3C)
                                break;

                            case -1:
                                lastPacket[j+1] = (byte) ';'; //char ';' (x3B)
                                break;

                            case 1:
                                lastPacket[j+1] = 0x31; //char '1' (x31)
                                break;

                            case 2:
                                lastPacket[j+1] = (byte) '2'; //char '2' (x32)
                                break;
                        }

                        break;

                    case '2':
                        // This value byte carries turnTimeLimit plus 100 instead of a character; a
                        // limit of 6 gives 106. The cast truncates to a signed byte, so limits
                        // above 27 wrap to negative bytes.
                        lastPacket[j+1] = (byte) (turnTimeLimit + 100);
                        break;

                    case '5':
                        // Special cards ending in '5' encode -1 as 'Y' and 1 as 'O'; any other
                        // value leaves the byte at 0.
                        int switchValue = playerCards.get(i).value;

                        switch (switchValue) {
                            case -1:
                                lastPacket[j+1] = (byte)'Y'; //the char 'Y' (x59)
                                break;

                            case 1:
                                lastPacket[j+1] = (byte)'O'; //the char 'O' (x4f)
                                break;

                        }

                        break;

                    default:
                        // Other special cards send their own last name character, the same rule as
                        // the colored cards.
                        lastPacket[j+1] = (byte) fcard;
                        break;
                }
            }
        }
        //pad the unused card slots
        for (; i < 9; i++, j+=2) {
            // Padding resumes from the i and j left by the card loop, so every slot after the last
            // card gets a space type byte and a zero value byte, and an empty hand yields nine
            // padded pairs.
            lastPacket[j] = (byte) ' ';
            lastPacket[j+1] = (byte) 0;
        }
    }

    public void showGameOverDialog(String resultType) {

        disconnectDialog = new Dialog(this);
        disconnectDialog.setContentView(R.layout.multiplayer_game_over_dialog);
        disconnectDialog.setCancelable(false);
        final TextView resultsBody = (TextView) disconnectDialog.findViewById(R.id.textView_matchResultsBody);
        final TextView resultsExplanation = (TextView) disconnectDialog.findViewById(R.id.textView_gameResultExplanation);
        resultsExplanation.setText(explanationText);
        final ImageView bannerImage = (ImageView) disconnectDialog.findViewById(R.id.imageView_banner);

        surrenderButton = (Button) disconnectDialog.findViewById(R.id.button_claimGameReward);

        surrenderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //User wants to go to the Lucky wheel and claim his/her game rewards
                leaveMatch();
                // The flag is written before the wheel activity starts, so it is already saved
                // when the wheel reads its preferences.
                preferencesEditor.putBoolean("IS_VICTORY_WHEEL",true);
                preferencesEditor.apply();
                // traversingActivities is set before startActivity so the music state survives the
                // activity switch.
                traversingActivities = true;
                Intent wheelIntent = new Intent(Multiplayer_Test_Activity.this, Lucky_Wheel_Activity.class);
                wheelIntent.putExtras(buildMusicState());
                startActivity(wheelIntent);
            }
        });

        tauntButton = (Button) disconnectDialog.findViewById(R.id.button_continueGameReward);

        tauntButton.setOnClickListener(new View.OnClickListener() {

                @Override
            public void onClick(View view) {
                //User wants to return to the main menu
                    leaveMatch();
                traversingActivities = true;
                Intent mainIntent = new Intent(Multiplayer_Test_Activity.this, Main_Menu_Activity.class);
                mainIntent.putExtras(buildMusicState());
                startActivity(mainIntent);

            }
        });

        // Only a DEFEAT result hides the reward button and changes the text and banner; every
        // other result keeps the victory layout.
        if(resultType.equals("DEFEAT")) {
            surrenderButton.setVisibility(View.GONE);
            tauntButton.setText("CONTINUE");
            resultsBody.setText("Unfortunately,\nYou were defeated!");
            bannerImage.setImageResource(R.drawable.defeat_banner);
            LinearLayout parentLayout = (LinearLayout) disconnectDialog.findViewById(R.id.linearLayout_gameOverDialog);
            parentLayout.setBackground(getResources().getDrawable(R.drawable.background_yellow));

        }
        // Pending handler work is cleared only the first time the dialog is shown, and the handler
        // is dropped so no queued callback runs after the match has ended.
        if(!disconnectDialog.isShowing()) {
            disconnectDialog.show();
            // The busted flag is reset so the next match does not start in a busted state.
            isBusted = false;
            //clear any pending handler messages
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    public void showSetResultDialog(String setResult) {

        setResultDialog = new Dialog(this);
        setResultDialog.setCancelable(false);

        switch (setResult) {
            case "PLAYER_WIN":
                setResultDialog.setContentView(R.layout.player_wins_set_dialog);
                // Set wins are counted here, so the score images below already include this set. A
                // TIE adds to neither side.
                playerSetWins++;
                break;

            case "OPPONENT_WIN":
                setResultDialog.setContentView(R.layout.opponent_wins_set_dialog);
                TextView opponentWinsText = (TextView) setResultDialog.findViewById(R.id.textView_opponent_wins_set);
                opponentWinsText.setText(getString(R.string.opponent_wins_set_info, gameSession.getDisplayName()));
                opponentSetWins++;
                break;

            case "TIE":
                setResultDialog.setContentView(R.layout.tie_set_dialog);
                break;
        }

        Window window = setResultDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        ProgressBar nextSetProgress = (ProgressBar) setResultDialog.findViewById(R.id.progressBar_nextSet);
        nextSetProgress.setVisibility(View.VISIBLE);
        ((TextView) setResultDialog.findViewById(R.id.textView_progressNextSet)).setVisibility(View.VISIBLE);
        ((Button) setResultDialog.findViewById(R.id.button_ok)).setVisibility(View.GONE);
        ((TextView) setResultDialog.findViewById(R.id.textView_resultExplanation)).setText(explanationText);

        if (!setResultDialog.isShowing()) {
            setResultDialog.show();
        }

        ImageView playerScoreImage = (ImageView) findViewById(R.id.imageView_player_score);
        ImageView opponentScoreImage = (ImageView) findViewById(R.id.imageView_opponent_score);

        //show the number of sets won by each side
        switch (playerSetWins) {
            case 0:
                playerScoreImage.setImageResource(R.drawable.set_score_empty);
                break;
            case 1:
                playerScoreImage.setImageResource(R.drawable.set_score_1);
                break;
            case 2:
                playerScoreImage.setImageResource(R.drawable.set_score_2);
                break;
            case 3:
                playerScoreImage.setImageResource(R.drawable.set_score_3);
                break;
        }

        switch (opponentSetWins) {
            case 0:
                opponentScoreImage.setImageResource(R.drawable.set_score_empty);
                break;
            case 1:
                opponentScoreImage.setImageResource(R.drawable.set_score_1_opponent);
                break;
            case 2:
                opponentScoreImage.setImageResource(R.drawable.set_score_2_opponent);
                break;
            case 3:
                // The opponent's third win reuses the player's set_score_3 image.
                opponentScoreImage.setImageResource(R.drawable.set_score_3);
                break;
        }

        // The next set is prepared while the dialog is up, and the bar fills to 100 over 5000 ms
        // to show the wait.
        prepareNextSet();
        ObjectAnimator.ofInt(nextSetProgress, "progress", 100).setDuration(5000L).start();
    }

    public void sendRandomKey(){
        Random randomGenerator = new Random();

        // Each key character is a random lowercase letter, 'a' plus 0..25.
        char key1 = (char) (randomGenerator.nextInt(26)+'a');
        char key2 = (char) (randomGenerator.nextInt(26)+'a');
        char key3 = (char) (randomGenerator.nextInt(26)+'a');

        //0x46 = 70 = char 'F' (x46)
        byteBuffer[0] = (byte) 'F';
        byteBuffer[1] = (byte) key1;
        byteBuffer[2] = (byte) key2;
        byteBuffer[3] = (byte) key3;

        charBuffer[0] = key1;
        charBuffer[1] = key2;
        charBuffer[2] = key3;

        // The message goes to gameSession.k0() within matchId, so matchId and gameSession must be
        // set before this is called.
        b.g.b.b.n.g_2<Integer> response = apiClient.i(byteBuffer, matchId, gameSession.k0(), new m.a_2() {
            @Override
            public void a(int statusCode, int tokenId, String matchId) {

            }
        });

        response.c(b.g.b.b.n.i.a, new b.g.b.b.n.e_2<Integer>() {
            @Override
            public void a(Integer votes) {
            }
        });
    }

    public void setOpponentTurn() {
        TextView turnTimer = (TextView) findViewById(R.id.textView_turnTimer);
        turnTimer.setText("Waiting for opponent ...");
        turnTimer.setTextColor(Color.WHITE);

        highlightBottomSide("OPPONENT");

        // Leaving the player's turn clears the surrender flag.
        hasSurrendered = false;

        for(int aSlot: activeSlotIds) {
            ((ImageView)findViewById(aSlot)).setColorFilter(getResources().getColor(R.color.light_trans));
        }

        for(int cSlot: cardSlotIds) {
            ((ImageView)findViewById(cSlot)).setColorFilter(getResources().getColor(R.color.light_trans));
        }
        for(int image: cardImageIds) {
            ((ImageView)findViewById(image)).setColorFilter(null);
        }

        for(int emptySlot: emptySlotIds) {
            ((ImageView)findViewById(emptySlot)).setColorFilter(null);
        }
        // Removing the listeners, and not only restyling, keeps end-set and stand from firing
        // while the opponent plays.
        endSetButton.setOnClickListener(null);
        endSetButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
        standButton.setOnClickListener(null);
        standButton.setBackgroundResource(R.drawable.roundedbutton_cancel);
    }

    public void drawPlayerCard() {
        initialTurnName = localParticipant.getDisplayName();
        // The card is drawn from the front of the deck; an empty deck throws here.
        Card playerHand = boardRenderer.cards.get(0);
        boardRenderer.cards.remove(0);
        int cardValue = playerHand.value;
        //Then add to the list
        playerCards.add(playerHand);

        //Resolve the green card image for the drawn value
        String resName = "@drawable/green_card_" + cardValue + "_75_percent";
        int resID = getResources().getIdentifier(resName, null, getPackageName());
        ImageView card;
        // Both branches pick index size-1; the n-th card drawn lands in activeSlotIds[n-1], so
        // more cards than slots throws.
        if (playerCards.size()==1)
            card = findViewById(activeSlotIds[0]);
        else
            card = findViewById(activeSlotIds[playerCards.size()-1]);

        card.setImageResource(resID);
        //Add the drawn value to the player's score
        playerLossCount += cardValue;

        playerScoreView.setText("" + playerLossCount);

        // While cardValueLocked is false, turnTimeLimit follows the latest drawn value, and that
        // value is what special cards ending in '2' send plus 100.
        if (!cardValueLocked) {
            turnTimeLimit = cardValue;
        }
    }
}
