/*
 * Runs a two-player memory game on fourteen face-down tiles that hold seven pairs, each pair being
 * a 1xx value and the 2xx value with the same last two digits. onCreate reads the two player
 * names, starts a sixty-second countdown, shuffles the values and ties each tile to its slot in
 * that array through a numeric tag. A tap goes to flipCard, which shows the tile's image, collects
 * two picks, locks the board and one second later calls onPairChecked. onPairChecked scores a
 * match or passes the turn, then calls checkGameOver. Either a cleared board or the timer's end
 * opens a score dialog that restarts the game or closes the screen.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.Arrays;
import java.util.Collections;

public class MemoriaActivity extends AppCompatActivity {

    /**
     * Plays once on the whole game layout when the screen opens; rotateAnimation is the single
     * instance shared by every tile flip.
     */
    private Animation slideInAnimation;
    Animation rotateAnimation;

    TextView player1ScoreView, player2ScoreView, timeView;
    ImageView tileImage0, tileImage1, tileImage2, tileImage3, tileImage4, tileImage5, tileImage6, tileImage7,
            tileImage8, tileImage9, tileImage10, tileImage11, tileImage12, tileImage13;
    CardView tileCard0, tileCard1, tileCard2, tileCard3, tileCard4, tileCard5, tileCard6, tileCard7,
            tileCard8, tileCard9, tileCard10, tileCard11, tileCard12, tileCard13;

    /**
     * Tile n shows whatever value sits in slot n of this array after the shuffle in onCreate, so
     * the array order is the board layout. Each value appears once, and its pair is the value 100
     * higher or lower: 104 pairs with 204.
     */
    Integer[] cardValues = {  101, 102, 103, 104, 105, 106, 107, 201, 202, 203, 204, 205, 206, 207};
    /**
     * Drawable resource ids for each card value, filled by loadCardImages; flipCard picks one by
     * the value in the tapped slot.
     */
    int cardRes101, cardRes102, cardRes103, cardRes104, cardRes105, cardRes106, cardRes107, cardRes201, cardRes202, cardRes203, cardRes204, cardRes205, cardRes206, cardRes207;
    /**
     * The two values hold the pair-normalised number (a 2xx value stored minus 100), and the two
     * indexes hold the tapped slots, which onPairChecked uses to hide the matched tiles.
     */
    int firstCardValue, secondCardValue, firstCardIndex, secondCardIndex;

    /**
     * Either 1, waiting for the first pick of a turn, or 2, waiting for the second; flipCard flips
     * it after each tap.
     */
    int selectionStep = 1;
    /**
     * 1 or 2. It keeps its value after a match, so the player who finds a pair plays again, and it
     * changes only after a miss.
     */
    int currentPlayer = 1;
    /**
     * Each match adds one point, so once all seven pairs are found, the two scores add up to 7.
     */
    int player1Score = 0;
    int player2Score = 0;
    String player1Name, player2Name;

    private RelativeLayout gameLayout;
    TextView player1NameView, player2NameView;

    CountDownTimer gameTimer;
    /**
     * Posts the delayed pair check onto the thread that created the activity, so onPairChecked
     * runs on the UI thread; onDestroy clears anything still queued.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memoria);
        // Full-screen and in-screen layout flags are set before the toolbar and views are set up,
        // so the game covers the status bar area.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate );


        // The screen needs the two names under the keys "nome1" and "nome2"; restartGame passes
        // them again under the same keys, so a new round keeps the names.
        Intent i = getIntent();
        player1Name = i.getExtras().getString("nome1");
        player2Name = i.getExtras().getString("nome2");
        player1NameView = findViewById(R.id.Usuario1);
        player2NameView = findViewById(R.id.Usuario2);
        player1NameView.setText(player1Name);
        player2NameView.setText(player2Name);



        gameLayout = findViewById(R.id.rlayout);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        // Attaches the slide-in animation to the root layout, so it runs when that layout is first
        // drawn.
        gameLayout.setAnimation(slideInAnimation);



        timeView = findViewById(R.id.tv_time);
        // Sixty seconds counting down in one-second ticks. The label shows whole seconds: 59500 ms
        // left shows as 59, because integer division drops the rest. Each activity has its own
        // timer, and onDestroy cancels it.
        gameTimer= new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                timeView.setText(millisUntilFinished/1000+"");
            }

            // Runs when sixty seconds have passed, whether or not pairs remain, and shows the same
            // score dialog that checkGameOver shows on a cleared board.
            public void onFinish() {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MemoriaActivity.this);
                View layoutView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);
                ((TextView) layoutView.findViewById(R.id.tvInfo1)).setText(player1Name +" você acertou: "+player1Score);
                ((TextView) layoutView.findViewById(R.id.tvInfo2)).setText(player2Name +" você acertou: "+player2Score);

                dialogBuilder.setView(layoutView);
                Dialog dialog = dialogBuilder.create();
                // A transparent window background lets only the inflated layout's own shapes show
                // around the dialog.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((ImageButton) layoutView.findViewById(R.id.jogarNV)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Play again starts a fresh instance, which reshuffles the tiles, zeroes
                        // both scores and starts a new sixty-second timer.
                        restartGame();
                    }
                });
                ((ImageButton) layoutView.findViewById(R.id.sair)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // Tapping outside the dialog does not close it, so the player must pick one of its
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Cancelling here, once the count has already ended, just stops the timer.
                gameTimer.cancel();
            }

        }.start();


        player1ScoreView = findViewById(R.id.tv_p1);
        player2ScoreView = findViewById(R.id.tv_p2);

        // The order in which views are assigned here sets which slot of cardValues each tile
        // reads, through the tags set below.
        tileImage0 = findViewById(R.id.iv_11);
        tileImage1 = findViewById(R.id.iv_12);
        tileImage2 = findViewById(R.id.iv_13);
        tileImage3 = findViewById(R.id.iv_14);

        tileImage4 = findViewById(R.id.iv_21);
        tileImage5 = findViewById(R.id.iv_22);
        tileImage6 = findViewById(R.id.iv_23);
        tileImage7 = findViewById(R.id.iv_24);

        tileImage8 = findViewById(R.id.iv_31);
        tileImage9 = findViewById(R.id.iv_32);
        tileImage10 = findViewById(R.id.iv_33);
        tileImage11 = findViewById(R.id.iv_34);

        tileImage12 = findViewById(R.id.iv_42);
        tileImage13 = findViewById(R.id.iv_43);

        // Each card is the frame behind a tile image; a match hides both, so the whole tile leaves
        // the board.
        tileCard0 = findViewById(R.id.iv_11_card);
        tileCard1 = findViewById(R.id.iv_12_card);
        tileCard2 = findViewById(R.id.iv_13_card);
        tileCard3 = findViewById(R.id.iv_14_card);

        tileCard4 = findViewById(R.id.iv_21_card);
        tileCard5 = findViewById(R.id.iv_22_card);
        tileCard6 = findViewById(R.id.iv_23_card);
        tileCard7 = findViewById(R.id.iv_24_card);

        tileCard8 = findViewById(R.id.iv_31_card);
        tileCard9 = findViewById(R.id.iv_32_card);
        tileCard10 = findViewById(R.id.iv_33_card);
        tileCard11 = findViewById(R.id.iv_34_card);

        tileCard12 = findViewById(R.id.iv_42_card);
        tileCard13 = findViewById(R.id.iv_43_card);

        // The tag is the tile's slot in cardValues; each click listener parses it back into an
        // int. Tile 10 has tag "10", so it shows cardValues[10].
        tileImage0.setTag("0");
        tileImage1.setTag("1");
        tileImage2.setTag("2");
        tileImage3.setTag("3");
        tileImage4.setTag("4");
        tileImage5.setTag("5");
        tileImage6.setTag("6");
        tileImage7.setTag("7");
        tileImage8.setTag("8");
        tileImage9.setTag("9");
        tileImage10.setTag("10");
        tileImage11.setTag("11");
        tileImage12.setTag("12");
        tileImage13.setTag("13");

        // Must run before any tap, because flipCard reads the resource ids that this fills in.
        loadCardImages();

        // Arrays.asList wraps cardValues without copying it, so shuffling the list reorders
        // cardValues itself and deals a new layout on each launch.
        Collections.shuffle(Arrays.asList(cardValues));

        // Player 1 starts, so player 2's score is greyed; onPairChecked swaps the two colours
        // whenever the turn passes.
        player2ScoreView.setTextColor(Color.GRAY);

        // Each listener passes its own tile view and the slot from its tag to flipCard; the
        // fourteen listeners differ only in which view they pass.
        tileImage0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage0, theCard);
            }
        });
        tileImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage1, theCard);
            }
        });

        tileImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage2, theCard);
            }
        });

        tileImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage3, theCard);
            }
        });

        tileImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage4, theCard);
            }
        });

        tileImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage5, theCard);
            }
        });

        tileImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage6, theCard);
            }
        });

        tileImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage7, theCard);
            }
        });

        tileImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage8, theCard);
            }
        });

        tileImage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage9, theCard);
            }
        });

        tileImage10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage10, theCard);
            }
        });

        tileImage11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage11, theCard);
            }
        });

        tileImage12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage12, theCard);
            }
        });

        tileImage13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int theCard = Integer.parseInt((String) v.getTag());
                flipCard(tileImage13, theCard);
            }
        });


    }

    /**
     * Shows the tile's face, then records it as the first or second pick. On the second pick, it
     * locks every tile and schedules onPairChecked one second later, which leaves both faces
     * visible in the meantime.
     */
    private void flipCard(ImageView i, int cardNumber) {


        // Looks up the value in the tapped slot and shows the drawable loaded for it, with the
        // shared rotation. Every value in cardValues has a branch, so every tap shows an image.
        if (cardValues[cardNumber] == 101) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes101);
        } else if (cardValues[cardNumber] == 102) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes102);
        } else if(cardValues[cardNumber] == 103){
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes103);
        } else if (cardValues[cardNumber] == 104) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes104);
        } else if (cardValues[cardNumber] == 105) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes105);
        } else if (cardValues[cardNumber] == 106) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes106);
        } else if (cardValues[cardNumber] == 107) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes107);
        } else if (cardValues[cardNumber] == 201) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes201);
        } else if (cardValues[cardNumber] == 202) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes202);
        } else if (cardValues[cardNumber] == 203) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes203);
        } else  if (cardValues[cardNumber] == 204) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes204);
        } else if (cardValues[cardNumber] == 205) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes205);
        } else if (cardValues[cardNumber] == 206) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes206);
        } else if (cardValues[cardNumber] == 207) {
            i.startAnimation(rotateAnimation);
            i.setImageResource(cardRes207);
        }


        // a 2xx card pairs with its 1xx counterpart
        if (selectionStep == 1) {
            // A 2xx value is reduced to its 1xx partner. Tapping a tile holding 206 stores 106,
            // and a later tap on 106 also gives 106, so the two count as a match.
            firstCardValue = cardValues[cardNumber];
            if (firstCardValue > 200) {
                firstCardValue = firstCardValue - 100;
            }
            selectionStep = 2;
            firstCardIndex = cardNumber;
            // Disabling the first tile stops a second tap on the same tile from counting as the
            // second pick, where it would equal itself and score a false match.
            i.setEnabled(false);
        } else if (selectionStep == 2) {
            secondCardValue = cardValues[cardNumber];
            if (secondCardValue > 200) {
                secondCardValue = secondCardValue - 100;
            }
            // The step resets to 1 at once, but the board is locked below, so no tap can start a
            // new turn before the check has run.
            selectionStep = 1;
            secondCardIndex = cardNumber;
            // All tiles are locked so a third tile cannot be flipped while the pair stays face up;
            // onPairChecked unlocks them afterwards.
            tileImage0.setEnabled(false);
            tileImage1.setEnabled(false);
            tileImage2.setEnabled(false);
            tileImage3.setEnabled(false);
            tileImage4.setEnabled(false);
            tileImage5.setEnabled(false);
            tileImage6.setEnabled(false);
            tileImage7.setEnabled(false);
            tileImage8.setEnabled(false);
            tileImage9.setEnabled(false);
            tileImage10.setEnabled(false);
            tileImage11.setEnabled(false);
            tileImage12.setEnabled(false);
            tileImage13.setEnabled(false);

            // The one-second delay keeps both faces visible before a miss turns them back or a
            // match removes them.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPairChecked();
                }
            }, 1000);
        }
    }

    /**
     * Judges the two picks that flipCard stored. A match hides both tiles and scores for the
     * current player, while a miss turns every tile face down and passes the turn; both paths
     * unlock the board and then test whether the game is over.
     */
    private void onPairChecked() {
        if (secondCardValue == firstCardValue) {
            // The first switch hides the first pick and the second hides the second, each by its
            // slot. INVISIBLE keeps the tile's space, so the grid does not shift when tiles leave.
            switch (firstCardIndex) {
                case 0:
                    tileImage0.setVisibility(View.INVISIBLE);
                    tileCard0.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tileImage1.setVisibility(View.INVISIBLE);
                    tileCard1.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tileImage2.setVisibility(View.INVISIBLE);
                    tileCard2.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tileImage3.setVisibility(View.INVISIBLE);
                    tileCard3.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tileImage4.setVisibility(View.INVISIBLE);
                    tileCard4.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    tileImage5.setVisibility(View.INVISIBLE);
                    tileCard5.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    tileImage6.setVisibility(View.INVISIBLE);
                    tileCard6.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    tileImage7.setVisibility(View.INVISIBLE);
                    tileCard7.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    tileImage8.setVisibility(View.INVISIBLE);
                    tileCard8.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    tileImage9.setVisibility(View.INVISIBLE);
                    tileCard9.setVisibility(View.INVISIBLE);
                    break;
                case 10:
                    tileImage10.setVisibility(View.INVISIBLE);
                    tileCard10.setVisibility(View.INVISIBLE);
                    break;
                case 11:
                    tileImage11.setVisibility(View.INVISIBLE);
                    tileCard11.setVisibility(View.INVISIBLE);
                    break;
                case 12:
                    tileImage12.setVisibility(View.INVISIBLE);
                    tileCard12.setVisibility(View.INVISIBLE);
                    break;
                case 13:
                    tileImage13.setVisibility(View.INVISIBLE);
                    tileCard13.setVisibility(View.INVISIBLE);
                    break;

            }

            switch (secondCardIndex) {

                case 0:
                    tileImage0.setVisibility(View.INVISIBLE);
                    tileCard0.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tileImage1.setVisibility(View.INVISIBLE);
                    tileCard1.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tileImage2.setVisibility(View.INVISIBLE);
                    tileCard2.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tileImage3.setVisibility(View.INVISIBLE);
                    tileCard3.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tileImage4.setVisibility(View.INVISIBLE);
                    tileCard4.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    tileImage5.setVisibility(View.INVISIBLE);
                    tileCard5.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    tileImage6.setVisibility(View.INVISIBLE);
                    tileCard6.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    tileImage7.setVisibility(View.INVISIBLE);
                    tileCard7.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    tileImage8.setVisibility(View.INVISIBLE);
                    tileCard8.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    tileImage9.setVisibility(View.INVISIBLE);
                    tileCard9.setVisibility(View.INVISIBLE);
                    break;
                case 10:
                    tileImage10.setVisibility(View.INVISIBLE);
                    tileCard10.setVisibility(View.INVISIBLE);
                    break;
                case 11:
                    tileImage11.setVisibility(View.INVISIBLE);
                    tileCard11.setVisibility(View.INVISIBLE);
                    break;
                case 12:
                    tileImage12.setVisibility(View.INVISIBLE);
                    tileCard12.setVisibility(View.INVISIBLE);
                    break;
                case 13:
                    tileImage13.setVisibility(View.INVISIBLE);
                    tileCard13.setVisibility(View.INVISIBLE);
                    break;
            }

            // Only the player whose turn it is scores, and the turn does not pass, so that player
            // picks again.
            if (currentPlayer == 1) {
                player1Score++;
                player1ScoreView.setText("P1: " + player1Score);

            } else if (currentPlayer == 2) {
                player2Score++;
                player2ScoreView.setText("P2: " + player2Score);
            }

        } else {
            // Every tile goes back to the face-down image, including tiles already hidden, which
            // stay invisible; this turns back the two missed picks without tracking which they
            // were.
            tileImage0.setImageResource(R.drawable.interrogation);
            tileImage1.setImageResource(R.drawable.interrogation);
            tileImage2.setImageResource(R.drawable.interrogation);
            tileImage3.setImageResource(R.drawable.interrogation);
            tileImage4.setImageResource(R.drawable.interrogation);
            tileImage5.setImageResource(R.drawable.interrogation);
            tileImage6.setImageResource(R.drawable.interrogation);
            tileImage7.setImageResource(R.drawable.interrogation);
            tileImage8.setImageResource(R.drawable.interrogation);
            tileImage9.setImageResource(R.drawable.interrogation);
            tileImage10.setImageResource(R.drawable.interrogation);
            tileImage11.setImageResource(R.drawable.interrogation);
            tileImage12.setImageResource(R.drawable.interrogation);
            tileImage13.setImageResource(R.drawable.interrogation);

            // The turn passes to the other player, and the score colours swap so that the active
            // player's score is black and the other's is grey.
            if (currentPlayer == 1) {
                currentPlayer = 2;
                player1ScoreView.setTextColor(Color.GRAY);
                player2ScoreView.setTextColor(Color.BLACK);


            } else if (currentPlayer == 2) {

                currentPlayer = 1;
                player2ScoreView.setTextColor(Color.GRAY);
                player1ScoreView.setTextColor(Color.BLACK);
            }


        }

        // Undoes the lock from flipCard, including the first pick's own disable. This runs after
        // both outcomes, so the next turn can start either way.
        tileImage0.setEnabled(true);
        tileImage1.setEnabled(true);
        tileImage2.setEnabled(true);
        tileImage3.setEnabled(true);
        tileImage4.setEnabled(true);
        tileImage5.setEnabled(true);
        tileImage6.setEnabled(true);
        tileImage7.setEnabled(true);
        tileImage8.setEnabled(true);
        tileImage9.setEnabled(true);
        tileImage10.setEnabled(true);
        tileImage11.setEnabled(true);
        tileImage12.setEnabled(true);
        tileImage13.setEnabled(true);

        // Checked after every pair so a cleared board ends the game at once instead of waiting for
        // the timer.
        checkGameOver();
    }

    /**
     * Treats the game as won only when all fourteen tile images are INVISIBLE, which happens only
     * through matches. It then shows the final scores and stops the countdown.
     */
    private void checkGameOver() {

        // Hidden tiles only ever become invisible through a match, so all fourteen being invisible
        // means all seven pairs were found.
        if (tileImage0.getVisibility() == View.INVISIBLE && tileImage1.getVisibility() == View.INVISIBLE &&
                tileImage2.getVisibility() == View.INVISIBLE && tileImage3.getVisibility() == View.INVISIBLE &&
                tileImage4.getVisibility() == View.INVISIBLE && tileImage5.getVisibility() == View.INVISIBLE &&
                tileImage6.getVisibility() == View.INVISIBLE && tileImage7.getVisibility() == View.INVISIBLE &&
                tileImage8.getVisibility() == View.INVISIBLE && tileImage9.getVisibility() == View.INVISIBLE &&
                tileImage10.getVisibility() == View.INVISIBLE && tileImage11.getVisibility() == View.INVISIBLE &&
                tileImage12.getVisibility() == View.INVISIBLE && tileImage13.getVisibility() == View.INVISIBLE) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // This dialog layout is the same one the timer's onFinish inflates, with the names and
            // scores filled in the same way.
            View layoutView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);


            ((TextView) layoutView.findViewById(R.id.tvInfo1)).setText(player1Name +" você acertou: "+player1Score);
            ((TextView) layoutView.findViewById(R.id.tvInfo2)).setText(player2Name +" você acertou: "+player2Score);

            dialogBuilder.setView(layoutView);
            Dialog dialog = dialogBuilder.create();
            // The transparent window background shows only the custom layout, matching the timer's
            // dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((ImageButton) layoutView.findViewById(R.id.jogarNV)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    restartGame();
                }
            });
            ((ImageButton) layoutView.findViewById(R.id.sair)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Tapping outside does not close the dialog, so the game ends only through its two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Stopping the timer here stops its onFinish from opening a second score dialog over
            // this one.
            gameTimer.cancel();

        }
    }

    /**
     * Maps each card value to its drawable. The field names carry the same numbers as cardValues,
     * so adding a card needs a value, a resource field here and a branch in flipCard.
     */
    private void loadCardImages() {
        cardRes101 = R.drawable.ic_image101;
        cardRes102 = R.drawable.ic_image102;
        cardRes103 = R.drawable.ic_image103;
        cardRes104 = R.drawable.ic_image104;
        cardRes105 = R.drawable.ic_image105;
        cardRes106 = R.drawable.ic_image106;
        cardRes107 = R.drawable.ic_image107;
        cardRes201 = R.drawable.ic_image201;
        cardRes202 = R.drawable.ic_image202;
        cardRes203 = R.drawable.ic_image203;
        cardRes204 = R.drawable.ic_image204;
        cardRes205 = R.drawable.ic_image205;
        cardRes206 = R.drawable.ic_image206;
        cardRes207 = R.drawable.ic_image207;

    }

    /**
     * The timer is cancelled before closing, so its onFinish cannot open a dialog after the screen
     * is left.
     */
    public void onBackPressed() {
        gameTimer.cancel();
        finish();
    }

    /**
     * A rotation or the system can destroy this screen with the countdown or a pair check still
     * pending, so both are cancelled here too, or they would show a dialog for the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        gameTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    /**
     * Starts a new copy of this screen with the same two names and finishes this one, so every
     * round starts from the field defaults and a new shuffle.
     */
    private void restartGame() {

        Intent intent = new Intent(getApplicationContext(), MemoriaActivity.class);
        // Starting an activity from the application context, rather than from an activity,
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("nome1", player1Name);
        intent.putExtra("nome2", player2Name);
        getApplicationContext().startActivity(intent);
        // Finishing this instance triggers onDestroy, which stops its timer and clears any pair
        // check still queued.
        finish();

    }

}
