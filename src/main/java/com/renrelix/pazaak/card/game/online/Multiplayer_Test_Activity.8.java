package com.renrelix.pazaak.card.game.online;

import a.b.k.h;
import a.b.k.s;

import android.accounts.Account;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import b.g.b.b.d.m.n.k;
import b.g.b.b.h.e0;
import b.g.b.b.h.f0;
import b.g.b.b.h.m;
import b.g.b.b.h.p.i.f_2;
import b.g.b.b.h.p.i.n;
import b.g.b.b.h.p.i.r;
import b.g.b.b.n.b0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class Multiplayer_Test_Activity extends h
{
    /**
     * Read once when this class is initialised; a later reassignment of the menu's static field is
     * not seen here. The same holds for the service connection below.
     */
    public static MusicService gameClient = Main_Menu_Activity.musicService;

    public String matchId = null;

    public ArrayList<b.g.b.b.h.p.e_2> participants = null;

    public GoogleSignInAccount signedInAccount = null;

    public boolean autoStartPending = false;

    public boolean gameStarted = false;

    public f_2 pendingRequest;

    public Button actionButton;

    public ArrayList<Card> handCards;

    public ArrayList<String> selectedCardDesigns;

    public int cardSlots;

    public int lastRoundScore;

    public int[] cardSlotIds;

    public String currentPlayerId2 = "";

    public String currentGame;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public GameSession gameSession;

    public static ServiceConnection serviceConnection = Main_Menu_Activity.musicServiceConnection;

    public boolean musicPaused;
    public boolean musicPlaying;
    public boolean inviteSent;
    public boolean connecting;
    public boolean traversingActivities;

    public m apiClient = null;

    @Override
    public void onResume()
    {
        super.onResume();

        // Cleared on every resume, so any later pause is seen as a fresh leave of this screen.
        this.traversingActivities = false;

        // Music resumes only when it was paused by this activity and no invite, connection or
        // playback is in progress, so returning mid-handshake stays silent. The flags are updated
        // together so a second resume does not restart playback.
        if ((this.musicPaused) && (!this.inviteSent) && (!this.musicPlaying) && (!this.connecting))
        {
            gameClient.resumeMusic();
            this.musicPaused = false;
            this.musicPlaying = true;
        }

        GoogleSignInOptions gso = GoogleSignInOptions.s_3;
        GoogleSignInAccount lastAccount = s.i0(this);

        ArrayList gsoScopes = gso.f;
        Scope[] scopes = (Scope[])gsoScopes.toArray(new Scope[gsoScopes.size()]);

        boolean ctest;
        if (lastAccount == null)
        {
            ctest = false;
        }
        else
        {
            HashSet neededScopes = new HashSet<>();
            Collections.addAll(neededScopes, scopes);

            // The last account is reused only when its granted scopes include every scope in the
            // default options; a subset forces the silent sign-in path below, and a null account
            // always does.
            ctest = (new HashSet<>(lastAccount.n).containsAll(neededScopes));
        }

        if (ctest)
        {
            this.onAccountReady(lastAccount);
        }
        else
        {
            // no usable account yet: sign in silently, the result goes to SignInSuccessListener
            b.g.b.b.b.a.d.b_2 signInClient = s.f0(this, gso);

            b.g.b.b.d.m.e_2 api = signInClient.g;
            Context context = signInClient.a_5;
            GoogleSignInOptions optionsToRun = signInClient.c;

            // This status is read before any result is built, so that when no saved result
            // qualifies the caller gets an immediate failed result carrying Status(4) instead of a
            // network sign-in attempt.
            boolean signInUnavailable = signInClient.i() == 3;

            b.g.b.b.b.a.d.d.h.a.a("silentSignIn()");
            b.g.b.b.b.a.d.d.h.a.a("getEligibleSavedSignInResult()");
            s.t(optionsToRun);

            b.g.b.b.b.a.d.d.n storage = b.g.b.b.b.a.d.d.n.b(context);

            GoogleSignInOptions savedOptions;

            // Both reads of the shared storage happen under its lock, because the same instance is
            // returned for the context and may be written from elsewhere.
            synchronized (storage)
            {
                savedOptions = storage.c;
            }

            b.g.b.b.b.a.d.c_2 savedResult;

            if (savedOptions != null)
            {
                Account accountA = savedOptions.g;
                Account accountB = optionsToRun.g;

                // The saved result is reused only if the saved options use the same account (both
                // may be null), the requested options do not set flag i, any server auth code
                // request with flag h carries the same k value, and the saved scopes cover every
                // requested scope. Any mismatch falls through to a fresh silent sign-in.
                if ((accountA == null ? accountB == null : accountA.equals(accountB)) && !optionsToRun.i
                        && (!optionsToRun.h || savedOptions.h && optionsToRun.k.equals(savedOptions.k))
                        && new HashSet<>(savedOptions.v0()).containsAll(new HashSet<>(optionsToRun.v0())))
                {
                    b.g.b.b.b.a.d.d.n accountStorage = b.g.b.b.b.a.d.d.n.b(context);

                    GoogleSignInAccount signInAccount;

                    synchronized (accountStorage)
                    {
                        signInAccount = accountStorage.b_4;
                    }

                    // the saved account counts as expired from five minutes before its expiry time
                    if (signInAccount != null && System.currentTimeMillis() / 1000L < signInAccount.l - 300L)
                    {
                        savedResult = new b.g.b.b.b.a.d.c_2(signInAccount, Status.i);
                    }
                    else
                        savedResult = null;
                }
                else
                    savedResult = null;
            }
            else
                savedResult = null;

            b.g.b.b.d.m.g_2 pendingResult;

            // Both the saved-result and the failure branches wrap an already completed result, so
            // the success listener can run as soon as the task is started, without waiting on a
            // sign-in round trip.
            if (savedResult != null)
            {
                b.g.b.b.b.a.d.d.h.a.a("Eligible saved sign in result found");
                s.s(savedResult, "Result must not be null");
                BasePendingResult result = new b.g.b.b.d.m.h<>(api);
                result.a(savedResult);
                pendingResult = new k<>(result);
            }
            else if (signInUnavailable)
            {
                b.g.b.b.b.a.d.c_2 failedResult = new b.g.b.b.b.a.d.c_2(null, new Status(4));
                s.s(failedResult, "Result must not be null");
                BasePendingResult result = new b.g.b.b.d.m.h<>(api);
                result.a(failedResult);
                pendingResult = new k<>(result);
            }
            else
            {
                b.g.b.b.b.a.d.d.h.a.a("trySilentSignIn()");
                b.g.b.b.d.m.n.c_2 signInCall = api.h(new b.g.b.b.b.a.d.d.i(api, context, optionsToRun));
                pendingResult = new k<>(signInCall);
            }

            b.g.b.b.b.a.d.b_2.a_2 resultConverter = b.g.b.b.b.a.d.b_2.j;
            b.g.b.b.d.p.s.b_2 statusConverter = b.g.b.b.d.p.s.a;
            b.g.b.b.n.h successHandler = new b.g.b.b.n.h<>();

            pendingResult.c(new b.g.b.b.d.p.d0(pendingResult, successHandler, resultConverter, statusConverter));

            b0 signInTask = successHandler.a_5;

            SignInSuccessListener successListener = new SignInSuccessListener(this);

            // the listener is dropped again when this activity stops
            b.g.b.b.n.q successCallback = new b.g.b.b.n.q<>(b.g.b.b.n.i.a, successListener);
            signInTask.b.b(successCallback);

            b.g.b.b.d.m.n.h lifecycleFragment = LifecycleCallback.c(new b.g.b.b.d.m.n.g_2(this));
            // One stop callback is shared per lifecycle fragment and reused if present; it holds
            // the success callback only weakly, so it does not keep that callback alive on its
            // own.
            b0.a_2 stopCallback = lifecycleFragment.c("TaskOnStopCallback", b0.a_2.class);
            if (stopCallback == null)
            {
                stopCallback = new b0.a_2(lifecycleFragment);
            }
            synchronized (stopCallback.f)
            {
                stopCallback.f.add(new WeakReference(successCallback));
            }

            // This runs after the success callback is registered, so a result that is already
            // complete still reaches the listener.
            signInTask.o();
        }
    }

    public void acceptInvite(String invitationId)
    {
        Toast.makeText(this, "Accepting Game Invite...", Toast.LENGTH_SHORT).show();

        // All three listeners are set on the builder before the request is built, so messages and
        // match updates arriving right after the join are delivered.
        f_2.a_2 builder = f_2.a(this.roomListener);

        s.t(invitationId);
        builder.e = invitationId;
        builder.d = messageListener;

        builder.c = matchListener;

        n req = new n(builder);

        // The built request is kept so that it can be reached after this method returns.
        pendingRequest = req;

        b.g.b.b.d.m.d_2 client = apiClient;

        // The registration key and the join call both take this request's listener, so the room
        // callbacks are tied to this join.
        b.g.b.b.d.m.n.i register = client.c(req.d, r.class.getSimpleName());
        b.g.b.b.n.g_2 join = client.b(new e0(register, register, req), new f0(register.c));

        b.g.b.b.n.e_2 http = new b.g.b.b.n.e_2()
        {
            @Override
            public void a(Object o)
            {
                Toast.makeText(Multiplayer_Test_Activity.this, "Game Invitation Accepted!", Toast.LENGTH_SHORT).show();
            }
        };

        // This toast shows only on success; a failed join has no callback here and shows nothing
        // beyond the first toast.
        join.c(b.g.b.b.n.i.a, http);
    }

    /**
     * cardDesignId indexes selectedCardDesigns, cardSlot indexes both handCards and cardSlotIds,
     * and each rotation step moves the chosen design's image list right by one. Example: images
     * [A, B, C] with rotationCount 1 become [C, A, B] and C is shown; rotationCount 3 shows A
     * again, since the result repeats every list length.
     */
    public void applyCardRotation(int cardDesignId, int cardSlot, int rotationCount)
    {
        int glowSwitch = -1;

        String glowCode = selectedCardDesigns.get((int) cardDesignId);

        switch (glowCode)
        {
            case "_xmas":
                glowSwitch = 13;
                break;
            case "_matrix":
                glowSwitch = 10;
                break;
            case "_plaid":
                glowSwitch = 11;
                break;
            case "_lightning":
                glowSwitch = 9;
                break;
            case "_molten":
                glowSwitch = 0;
                break;
            case "_wooden":
                glowSwitch = 1;
                break;
            case "_scales":
                glowSwitch = 2;
                break;
            case "_organic":
                glowSwitch = 3;
                break;
            case "_metal":
                glowSwitch = 4;
                break;
            case "_lightside":
                glowSwitch = 5;
                break;
            case "_darkside":
                glowSwitch = 6;
                break;
            case "_goldenheart":
                glowSwitch = 7;
                break;
            case "_barcode":
                glowSwitch = 8;
                break;
            case "_skyline":
                glowSwitch = 12;
                break;
        }

        // Stays 999 when the design code matches no case, in which case no image is changed but
        // updateHandScore still receives 999.
        int drawableId = 999;

        switch (glowSwitch)
        {
            case 0:
                // The image array is copied into a list so it can be rotated; the card's own array
                // keeps its order.
                int[] gidList = handCards.get(cardSlot).moltenImages;

                ArrayList<Integer> gidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int gi: gidList)
                        {
                            add(gi);
                        }
                    }
                };

                // A negative or zero rotationCount leaves the order as is, so the first image is
                // shown.
                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(gidJavaList, 1);
                }

                // Throws if the design's image array is empty, because the head of the list is
                // read.
                drawableId = gidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 1:
                int[] widList = handCards.get(cardSlot).woodenImages;

                ArrayList<Integer> widJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int wi: widList)
                        {
                            add(wi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(widJavaList, 1);
                }

                drawableId = widJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 2:
                int[] sidList = handCards.get(cardSlot).scalesImages;

                ArrayList<Integer> sidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int si: sidList)
                        {
                            add(si);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(sidJavaList, 1);
                }

                drawableId = sidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 3:
                int[] oidList = handCards.get(cardSlot).organicImages;

                ArrayList<Integer> oidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int oi: oidList)
                        {
                            add(oi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(oidJavaList, 1);
                }

                drawableId = oidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 4:
                int[] midList = handCards.get(cardSlot).metalImages;

                ArrayList<Integer> midJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int mi: midList)
                        {
                            add(mi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(midJavaList, 1);
                }

                drawableId = midJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 5:
                int[] lidList = handCards.get(cardSlot).lightsideImages;

                ArrayList<Integer> lidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int li: lidList)
                        {
                            add(li);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(lidJavaList, 1);
                }

                drawableId = lidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 6:
                int[] didList = handCards.get(cardSlot).darksideImages;

                ArrayList<Integer> didJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int di: didList)
                        {
                            add(di);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(didJavaList, 1);
                }

                drawableId = didJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 7:
                int[] ghidList = handCards.get(cardSlot).goldenheartImages;

                ArrayList<Integer> ghidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int ghi: ghidList)
                        {
                            add(ghi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(ghidJavaList, 1);
                }

                drawableId = ghidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 8:
                int[] bidList = handCards.get(cardSlot).barcodeImages;

                ArrayList<Integer> bidJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int bi: bidList)
                        {
                            add(bi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(bidJavaList, 1);
                }

                drawableId = bidJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 9:
                int[] lightIdList = handCards.get(cardSlot).lightningImages;

                ArrayList<Integer> lightIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int lighti: lightIdList)
                        {
                            add(lighti);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(lightIdJavaList, 1);
                }

                drawableId = lightIdJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 10:
                int[] matIdList = handCards.get(cardSlot).matrixImages;

                ArrayList<Integer> matIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int mati: matIdList)
                        {
                            add(mati);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(matIdJavaList, 1);
                }

                drawableId = matIdJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 11:
                int[] checkerIdList = handCards.get(cardSlot).plaidImages;

                ArrayList<Integer> checkerIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int checkeri: checkerIdList)
                        {
                            add(checkeri);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(checkerIdJavaList, 1);
                }

                drawableId = checkerIdJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 12:
                int[] skylineIdList = handCards.get(cardSlot).skylineImages;

                ArrayList<Integer> skylineIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int skylinei: skylineIdList)
                        {
                            add(skylinei);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(skylineIdJavaList, 1);
                }

                drawableId = skylineIdJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
            case 13:
                int[] xmasidList = handCards.get(cardSlot).xmasImages;

                ArrayList<Integer> xmasIdJavaList = new ArrayList<Integer>()
                {
                    {
                        for (int xmasi: xmasidList)
                        {
                            add(xmasi);
                        }
                    }
                };

                for (int i = 0;i < rotationCount;i++)
                {
                    Collections.rotate(xmasIdJavaList, 1);
                }

                drawableId = xmasIdJavaList.get(0);
                ((ImageView)findViewById(cardSlotIds[cardSlot])).setImageDrawable(getResources().getDrawable(drawableId));
                break;
        }


        // Runs for every call, including an unknown design, so the score update always follows the
        // attempt.
        this.updateHandScore(cardSlot, drawableId);
    }

    /**
     * name must already be lower case, since only the card name is lowered before comparing. Every
     * card with that name is updated, so duplicate names each get their image and score refreshed.
     */
    public void refreshCardImage(String name, int slot)
    {
        // The design is picked by the slot argument once, and then used for every matching card
        // regardless of that card's own position.
        String designCode = selectedCardDesigns.get(slot);

        for (int i = 0;i < handCards.size();i++)
        {
            if (handCards.get(i).cardName.toString().toLowerCase().equals(name))
            {
                // The shown image is the one at the same position as the card's current value in
                // its values list, so every design's image array must be ordered like values.
                // Example: values [1, 2, 3] with value 2 gives index 1 and the second image.
                int dex = handCards.get(i).values.indexOf(handCards.get(i).value);

                // Stays 999 when the design code matches no case; the image is then left as is and
                // updateHandScore receives 999.
                int drawableResource = 999;

                int designSwitch = -1;

                switch (designCode)
                {
                    case "_xmas":
                        designSwitch = 13;
                        break;
                    case "_matrix":
                        designSwitch = 10;
                        break;
                    case "":
                        designSwitch = 14;
                        break;
                    case "_plaid":
                        designSwitch = 11;
                        break;
                    case "_lightning":
                        designSwitch = 9;
                        break;
                    case "_molten":
                        designSwitch = 0;
                        break;
                    case "_wooden":
                        designSwitch = 1;
                        break;
                    case "_scales":
                        designSwitch = 2;
                        break;
                    case "_organic":
                        designSwitch = 3;
                        break;
                    case "_metal":
                        designSwitch = 4;
                        break;
                    case "_lightside":
                        designSwitch = 5;
                        break;
                    case "_darkside":
                        designSwitch = 6;
                        break;
                    case "_goldenheart":
                        designSwitch = 7;
                        break;
                    case "_barcode":
                        designSwitch = 8;
                        break;
                    case "_skyline":
                        designSwitch = 12;
                        break;
                }

                switch (designSwitch)
                {
                    case 0:
                        drawableResource = handCards.get(i).moltenImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 1:
                        drawableResource = handCards.get(i).woodenImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 2:
                        drawableResource = handCards.get(i).scalesImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 3:
                        drawableResource = handCards.get(i).organicImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 4:
                        drawableResource = handCards.get(i).metalImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 5:
                        drawableResource = handCards.get(i).lightsideImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 6:
                        drawableResource = handCards.get(i).darksideImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 7:
                        drawableResource = handCards.get(i).goldenheartImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 8:
                        drawableResource = handCards.get(i).barcodeImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 9:
                        drawableResource = handCards.get(i).lightningImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 10:
                        drawableResource = handCards.get(i).matrixImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 11:
                        drawableResource = handCards.get(i).plaidImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 12:
                        drawableResource = handCards.get(i).skylineImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 13:
                        drawableResource = handCards.get(i).xmasImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                    case 14:
                        drawableResource = handCards.get(i).plainImages[dex];
                        ((ImageView)findViewById(cardSlotIds[i])).setImageResource(drawableResource);
                        break;
                }

                // Called once per matching card, after its image is set.
                updateHandScore(i, drawableResource);
            }
        }
    }
}
