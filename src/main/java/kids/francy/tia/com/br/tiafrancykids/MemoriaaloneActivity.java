/*
 * A single-player memory game on 14 face-down cards in 7 pairs, played against a 60-second
 * countdown. onCreate binds the views and gives each card view a string tag from "0" to "13". It
 * shuffles cardValues in place, so each tag indexes the value of the card in that slot. A tap goes
 * to onCardClicked, which shows the card's face and records it as the first or second pick. After
 * the second pick every card is locked and checkPair runs one second later: it hides a matched
 * pair or turns every face back down, unlocks the cards, and asks checkGameOver whether every card
 * is gone. The round ends with the same score dialog whether all cards are hidden or the timer
 * runs out.
 */
package kids.francy.tia.com.br.tiafrancykids;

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
import java.util.List;

public class MemoriaaloneActivity extends AppCompatActivity {

    /**
     * The image views of the 14 card slots. The slot index each one stands for is the tag set in
     * onCreate, in declaration order from 0 to 13, not the digits in its name.
     */
    ImageView imageView11, imageView12, imageView13, imageView14,
    imageView21, imageView22, imageView23, imageView24, imageView31, imageView32,
    imageView33, imageView34, imageView42, imageView43;

    /**
     * The card containers behind each image view. On a match both the container and its image are
     * hidden, so the slot disappears entirely.
     */
    CardView cardView11, cardView12, cardView13, cardView14, cardView21,
    cardView22, cardView23, cardView24, cardView31, cardView32,
    cardView33, cardView34, cardView42, cardView43;

    /**
     * The values are the picked cards after 2xx is folded down to 1xx, so the two cards of a pair
     * compare equal. The indices are slot positions from 0 to 13 taken from the view tags, and
     * checkPair reads them to find which views to hide.
     */
    int firstCardValue, secondCardValue, firstCardIndex, secondCardIndex;

    /**
     * Each 1xx card has a 2xx partner exactly 100 higher. onCreate shuffles this array in place,
     * and from then on cardValues[i] is the card lying in the slot tagged i.
     */
    Integer[] cardValues = { 101, 102, 103, 104, 105, 106, 107, 201, 202,
            203, 204, 205, 206, 207};

    /**
     * 1 while waiting for the first card of a pair and 2 while waiting for the second.
     * onCardClicked flips it on every reveal.
     */
    int selectionStep = 1;
    /**
     * The only assignment in the shown code is the reset to 1 on a mismatch in checkPair.
     */
    int playerTurn = 1;

    /**
     * The number of pairs found so far. It is shown live in scoreText and again in the end dialog.
     */
    int hits = 0;

    TextView scoreText;
    int moves = 0;

    /**
     * A 60-second countdown built and started in onCreate. checkGameOver, onBackPressed and
     * onDestroy cancel it so its onFinish dialog cannot appear after the game is already over.
     */
    CountDownTimer countDownTimer;
    /**
     * Created at field initialisation, so it posts to the looper of the thread building the
     * activity. The delayed pair checks therefore run on the UI thread, where the views can be
     * touched.
     */
    Handler handler = new Handler();
    TextView timerText;

    /**
     * The player's name, read from the "nome" extra. It is shown at the top of the screen and in
     * the end dialog, and restartGame passes it to the next game.
     */
    String playerName;
    TextView userNameText;


    /**
     * The animation loaded from R.anim.rotate. It is played on each card as its face is revealed.
     */
    Animation flipAnimation;

    private RelativeLayout rootLayout;
    /**
     * The animation from R.anim.uptodown, attached to the root layout in onCreate.
     */
    private Animation slideAnimation;

    // "front of card" images
    int image101Id, image102Id, image103Id, image104Id, image105Id, image106Id,
            image107Id, image201Id, image202Id, image203Id, image204Id,
            image205Id, image206Id, image207Id;

    /**
     * Runs one second after the second pick, through the handler in onCardClicked. On a match both
     * picked slots are hidden and hits goes up by one. On a mismatch every face is set back to the
     * question-mark image. Either way all cards are then unlocked, which also unlocks the first
     * pick that onCardClicked disabled, and the end condition is checked.
     */
    private void checkPair() {
        if (firstCardValue == secondCardValue) {

            // This chain maps an index to the view carrying that tag. For example, firstCardIndex
            // 5 hides imageView22 and cardView22. Adding or moving a slot means changing both
            // chains and the tags in onCreate together.
            if (firstCardIndex == 0) {
                imageView11.setVisibility(View.INVISIBLE);
                cardView11.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 1) {
                imageView12.setVisibility(View.INVISIBLE);
                cardView12.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 2) {
                imageView13.setVisibility(View.INVISIBLE);
                cardView13.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 3) {
                imageView14.setVisibility(View.INVISIBLE);
                cardView14.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 4) {
                imageView21.setVisibility(View.INVISIBLE);
                cardView21.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 5) {
                imageView22.setVisibility(View.INVISIBLE);
                cardView22.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 6) {
                imageView23.setVisibility(View.INVISIBLE);
                cardView23.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 7) {
                imageView24.setVisibility(View.INVISIBLE);
                cardView24.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 8) {
                imageView31.setVisibility(View.INVISIBLE);
                cardView31.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 9) {
                imageView32.setVisibility(View.INVISIBLE);
                cardView32.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 10) {
                imageView33.setVisibility(View.INVISIBLE);
                cardView33.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 11) {
                imageView34.setVisibility(View.INVISIBLE);
                cardView34.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 12) {
                imageView42.setVisibility(View.INVISIBLE);
                cardView42.setVisibility(View.INVISIBLE);
            } else if (firstCardIndex == 13) {
                imageView43.setVisibility(View.INVISIBLE);
                cardView43.setVisibility(View.INVISIBLE);
            }


            // The second pick is hidden the same way. Both cards must be hidden, because
            // checkGameOver only ends the round when every one of the 14 image views is invisible.
            if (secondCardIndex == 0) {
                imageView11.setVisibility(View.INVISIBLE);
                cardView11.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 1) {
                imageView12.setVisibility(View.INVISIBLE);
                cardView12.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 2) {
                imageView13.setVisibility(View.INVISIBLE);
                cardView13.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 3) {
                imageView14.setVisibility(View.INVISIBLE);
                cardView14.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 4) {
                imageView21.setVisibility(View.INVISIBLE);
                cardView21.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 5) {
                imageView22.setVisibility(View.INVISIBLE);
                cardView22.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 6) {
                imageView23.setVisibility(View.INVISIBLE);
                cardView23.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 7) {
                imageView24.setVisibility(View.INVISIBLE);
                cardView24.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 8) {
                imageView31.setVisibility(View.INVISIBLE);
                cardView31.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 9) {
                imageView32.setVisibility(View.INVISIBLE);
                cardView32.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 10) {
                imageView33.setVisibility(View.INVISIBLE);
                cardView33.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 11) {
                imageView34.setVisibility(View.INVISIBLE);
                cardView34.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 12) {
                imageView42.setVisibility(View.INVISIBLE);
                cardView42.setVisibility(View.INVISIBLE);
            } else if (secondCardIndex == 13) {
                imageView43.setVisibility(View.INVISIBLE);
                cardView43.setVisibility(View.INVISIBLE);
            }

            // Each branch adds one hit and refreshes the score label in the same way.
            if (playerTurn == 1) {
                hits++;
                scoreText.setText("Acertos: "+hits);
            } else if (playerTurn == 2) {
                hits++;
                scoreText.setText("Acertos: "+hits);

            }
        } else {
            // All 14 faces are reset rather than just the two picked cards. Matched cards are
            // already invisible, so resetting their image changes nothing on screen.
            imageView11.setImageResource(R.drawable.interrogation);
            imageView12.setImageResource(R.drawable.interrogation);
            imageView13.setImageResource(R.drawable.interrogation);
            imageView14.setImageResource(R.drawable.interrogation);
            imageView21.setImageResource(R.drawable.interrogation);
            imageView22.setImageResource(R.drawable.interrogation);
            imageView23.setImageResource(R.drawable.interrogation);
            imageView24.setImageResource(R.drawable.interrogation);
            imageView31.setImageResource(R.drawable.interrogation);
            imageView32.setImageResource(R.drawable.interrogation);
            imageView33.setImageResource(R.drawable.interrogation);
            imageView34.setImageResource(R.drawable.interrogation);
            imageView42.setImageResource(R.drawable.interrogation);
            imageView43.setImageResource(R.drawable.interrogation);

            // Returns playerTurn to 1 and sets the score text back to black.
            if (playerTurn == 1 || playerTurn == 2) {
                playerTurn = 1;
                scoreText.setTextColor(Color.BLACK);
            }
        }

        // Undoes the lock applied after the second pick, so the next pair can be chosen. Hidden
        // cards stay invisible; enabling them does not bring them back.
        imageView11.setEnabled(true);
        imageView12.setEnabled(true);
        imageView13.setEnabled(true);
        imageView14.setEnabled(true);
        imageView21.setEnabled(true);
        imageView22.setEnabled(true);
        imageView23.setEnabled(true);
        imageView24.setEnabled(true);
        imageView31.setEnabled(true);
        imageView32.setEnabled(true);
        imageView33.setEnabled(true);
        imageView34.setEnabled(true);
        imageView42.setEnabled(true);
        imageView43.setEnabled(true);

        // Checked after every pair, matched or not. Only a match can make the last two cards
        // invisible.
        checkGameOver();


    }

    /**
     * When all 14 image views are invisible, it shows the score dialog built from
     * custom_aleartdialog. The jogarNV button restarts through restartGame and sair closes the
     * screen. It then cancels the countdown, so onFinish cannot open a second dialog over this
     * one.
     */
    private void checkGameOver() {
        if (imageView11.getVisibility() == View.INVISIBLE
                && imageView12.getVisibility() == View.INVISIBLE
                && imageView13.getVisibility() == View.INVISIBLE
                && imageView14.getVisibility() == View.INVISIBLE
                && imageView21.getVisibility() == View.INVISIBLE
                && imageView22.getVisibility() == View.INVISIBLE
                && imageView23.getVisibility() == View.INVISIBLE
                && imageView24.getVisibility() == View.INVISIBLE
                && imageView31.getVisibility() == View.INVISIBLE
                && imageView32.getVisibility() == View.INVISIBLE
                && imageView33.getVisibility() == View.INVISIBLE
                && imageView34.getVisibility() == View.INVISIBLE
                && imageView42.getVisibility() == View.INVISIBLE
                && imageView43.getVisibility() == View.INVISIBLE ) {

            AlertDialog.Builder builder = new AlertDialog.Builder(MemoriaaloneActivity.this);
            // The layout is inflated without a parent because the dialog becomes its container
            // through setView.
            View mView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);
            final TextView pontos = (TextView) mView.findViewById(R.id.tvInfo);

            pontos.setText(playerName + " você acertou: " + hits);

            builder.setView(mView);

            final AlertDialog dialog = builder.create();
            // A transparent window background lets only the inflated layout show, without the
            // dialog's default frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton jogarNV = (ImageButton) mView.findViewById(R.id.jogarNV);
            jogarNV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    restartGame();


                }
            });

            ImageButton sair = (ImageButton) mView.findViewById(R.id.sair);
            sair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Touching outside the dialog does not close it, so the player has to choose one of
            // its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // -------------------------------------------- END DIALOG ALERT -----------------------------------

            countDownTimer.cancel();

        }
    }


    /**
     * Shows the face of the card in slot imagePosition and records the pick. For example, slot 3
     * holding 204 shows image204Id and records 104. If the other pick came from a slot holding
     * 104, checkPair sees two equal values and counts a match.
     */
    private void onCardClicked(ImageView imageViewClicked, int imagePosition) {

        // Each card value selects its own front drawable. A value outside these 14 would show no
        // face and play no animation, but the pick would still be recorded below.
        if (cardValues[imagePosition] == 101) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image101Id);
        } else if (cardValues[imagePosition] == 102) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image102Id);
        } else if (cardValues[imagePosition] == 103) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image103Id);
        } else if (cardValues[imagePosition] == 104) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image104Id);
        } else if (cardValues[imagePosition] == 105) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image105Id);
        } else if (cardValues[imagePosition] == 106) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image106Id);
        } else if (cardValues[imagePosition] == 107) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image107Id);
        } else if (cardValues[imagePosition] == 201) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image201Id);
        } else if (cardValues[imagePosition] == 202) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image202Id);
        } else if (cardValues[imagePosition] == 203) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image203Id);
        } else if (cardValues[imagePosition] == 204) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image204Id);
        } else if (cardValues[imagePosition] == 205) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image205Id);
        } else if (cardValues[imagePosition] == 206) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image206Id);
        } else if (cardValues[imagePosition] == 207) {
            imageViewClicked.startAnimation(flipAnimation);
            imageViewClicked.setImageResource(image207Id);
        }

        // the two cards of a pair differ by 100 (1xx and 2xx)
        if (selectionStep == 1) {
            // Only values above 200 are reduced, so 201 to 207 become 101 to 107 and the 1xx
            // values stay as they are. For example, 207 becomes 107.
            firstCardValue = cardValues[imagePosition];
            if (firstCardValue > 200) {
                firstCardValue = firstCardValue - 100;
            }
            selectionStep = 2;
            firstCardIndex = imagePosition;
            // Disabling the first card stops a second tap on it from being taken as the second
            // pick, which would match the card with itself.
            imageViewClicked.setEnabled(false);
        } else if (selectionStep == 2) {
            secondCardValue = cardValues[imagePosition];
            if (secondCardValue > 200) {
                secondCardValue = secondCardValue - 100;
            }
            selectionStep = 1;
            secondCardIndex = imagePosition;

            // Every card is locked so a third card cannot be flipped during the one-second wait.
            // checkPair unlocks them all again.
            imageView11.setEnabled(false);
            imageView12.setEnabled(false);
            imageView13.setEnabled(false);
            imageView14.setEnabled(false);
            imageView21.setEnabled(false);
            imageView22.setEnabled(false);
            imageView23.setEnabled(false);
            imageView24.setEnabled(false);
            imageView31.setEnabled(false);
            imageView32.setEnabled(false);
            imageView33.setEnabled(false);
            imageView34.setEnabled(false);
            imageView42.setEnabled(false);
            imageView43.setEnabled(false);


            // The 1000 ms delay leaves both faces visible long enough to be seen before they are
            // hidden or turned back. onDestroy drops this callback if the screen goes away first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPair();
                }
            }, 1000);
        }

    }

    /**
     * Fills the front-image fields that onCardClicked uses. It must run before any card can be
     * tapped, and onCreate calls it before the shuffle and before the listeners are set.
     */
    private void loadImageIds() {
        image101Id = R.drawable.ic_image101;
        image102Id = R.drawable.ic_image102;
        image103Id = R.drawable.ic_image103;
        image104Id = R.drawable.ic_image104;
        image105Id = R.drawable.ic_image105;
        image106Id = R.drawable.ic_image106;
        image107Id = R.drawable.ic_image107;
        image201Id = R.drawable.ic_image201;
        image202Id = R.drawable.ic_image202;
        image203Id = R.drawable.ic_image203;
        image204Id = R.drawable.ic_image204;
        image205Id = R.drawable.ic_image205;
        image206Id = R.drawable.ic_image206;
        image207Id = R.drawable.ic_image207;
    }

    /**
     * Starts a fresh instance of this screen and then finishes the current one, so only the new
     * game remains. The name goes back under the same "nome" key that onCreate reads. The launch
     * uses the application context rather than an activity, which is why FLAG_ACTIVITY_NEW_TASK is
     * added.
     */
    private void restartGame() {
        Intent intent = new Intent(getApplicationContext(), MemoriaaloneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("nome", playerName);
        getApplicationContext().startActivity(intent);

        finish();
    }

    /**
     * Ends the game without calling the superclass. Cancelling the countdown first keeps onFinish
     * from building a dialog for a screen that is closing.
     */
    @Override
    public void onBackPressed(){

        countDownTimer.cancel();
        finish();

    }

    /**
     * A rotation or the system can destroy this screen with the countdown or a pair check still
     * pending, so both are cancelled here too, or they would show a dialog for the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        // A null token removes every pending callback and message on this handler, including a
        // queued checkPair.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The order matters here. The countdown starts before the cards are bound, so onTick must only
     * touch timerText, which is looked up just before it. The tags, the image ids and the shuffle
     * all have to be in place before the first listener can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memoriaalone);


        // These flags hide the status bar and lay the window out over the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The title can only be cleared after setSupportActionBar has installed the toolbar, which
        // leaves the bar showing no title text.
        getSupportActionBar().setTitle("");

        flipAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        // login
        playerName = getIntent().getExtras().getString("nome");
        // The label shows the name read from the "nome" extra just above.
        userNameText = (TextView) findViewById(R.id.Usuario);
        userNameText.setText(playerName);

        rootLayout = (RelativeLayout) findViewById(R.id.rlayout);
        slideAnimation = AnimationUtils.loadAnimation(this,R.anim.uptodown);
        // The root layout runs the slide animation when it is first drawn.
        rootLayout.setAnimation(slideAnimation);

        timerText = (TextView) findViewById(R.id.tv_time);

        // The timer runs 60000 ms and ticks every 1000 ms. onTick shows the whole seconds left,
        // using integer division; for example, 42500 ms remaining shows as "42".
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(""+millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                // When the time runs out it builds the same dialog as checkGameOver, with whatever
                // hits were reached, and the same restart and exit buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(MemoriaaloneActivity.this);
                View mView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);
                final TextView pontos = (TextView) mView.findViewById(R.id.tvInfo);

                pontos.setText(playerName + " você acertou: " + hits);

                builder.setView(mView);

                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageButton jogarNV = (ImageButton) mView.findViewById(R.id.jogarNV);
                jogarNV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        restartGame();


                    }
                });

                ImageButton sair = (ImageButton) mView.findViewById(R.id.sair);
                sair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }.start();

        // The score label; checkPair updates its text and colour.
        scoreText = (TextView) findViewById(R.id.tv_p1);

        // 14 imageviews
        imageView11 = (ImageView) findViewById(R.id.iv_11);
        imageView12 = (ImageView) findViewById(R.id.iv_12);
        imageView13 = (ImageView) findViewById(R.id.iv_13);
        imageView14 = (ImageView) findViewById(R.id.iv_14);
        imageView21 = (ImageView) findViewById(R.id.iv_21);
        imageView22 = (ImageView) findViewById(R.id.iv_22);
        imageView23 = (ImageView) findViewById(R.id.iv_23);
        imageView24 = (ImageView) findViewById(R.id.iv_24);
        imageView31 = (ImageView) findViewById(R.id.iv_31);
        imageView32 = (ImageView) findViewById(R.id.iv_32);
        imageView33 = (ImageView) findViewById(R.id.iv_33);
        imageView34 = (ImageView) findViewById(R.id.iv_34);
        imageView42 = (ImageView) findViewById(R.id.iv_42);
        imageView43 = (ImageView) findViewById(R.id.iv_43);

        // 14 cardviews
        cardView11 = (CardView) findViewById(R.id.iv_11_card);
        cardView12 = (CardView) findViewById(R.id.iv_12_card);
        cardView13 = (CardView) findViewById(R.id.iv_13_card);
        cardView14 = (CardView) findViewById(R.id.iv_14_card);
        cardView21 = (CardView) findViewById(R.id.iv_21_card);
        cardView22 = (CardView) findViewById(R.id.iv_22_card);
        cardView23 = (CardView) findViewById(R.id.iv_23_card);
        cardView24 = (CardView) findViewById(R.id.iv_24_card);
        cardView31 = (CardView) findViewById(R.id.iv_31_card);
        cardView32 = (CardView) findViewById(R.id.iv_32_card);
        cardView33 = (CardView) findViewById(R.id.iv_33_card);
        cardView34 = (CardView) findViewById(R.id.iv_34_card);
        cardView42 = (CardView) findViewById(R.id.iv_42_card);
        cardView43 = (CardView) findViewById(R.id.iv_43_card);

        // Tag ImageViews with numbers
        imageView11.setTag("0");
        imageView12.setTag("1");
        imageView13.setTag("2");
        imageView14.setTag("3");
        imageView21.setTag("4");
        imageView22.setTag("5");
        imageView23.setTag("6");
        imageView24.setTag("7");
        imageView31.setTag("8");
        imageView32.setTag("9");
        imageView33.setTag("10");
        imageView34.setTag("11");
        imageView42.setTag("12");
        imageView43.setTag("13");

        loadImageIds();
        // shuffle cards
        List<Integer> cardList = Arrays.asList(cardValues);
        Collections.shuffle(cardList);

        // set onClickListener to each ImageView
        imageView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is stored as a String, so it is cast and parsed. For example, "12" gives
                // the index of imageView42.
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView11, imagePosition);

            }
        });

        imageView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView12, imagePosition);
            }
        });

        imageView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView13, imagePosition);
            }
        });

        imageView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView14, imagePosition);
            }
        });
        imageView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView21, imagePosition);
            }
        });
        imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView22, imagePosition);
            }
        });

        imageView23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView23, imagePosition);
            }
        });

        imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView24, imagePosition);
            }
        });
        imageView31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView31, imagePosition);
            }
        });
        imageView32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView32, imagePosition);
            }
        });

        imageView33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView33, imagePosition);
            }
        });

        imageView34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView34, imagePosition);
            }
        });

        imageView42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView42, imagePosition);
            }
        });

        imageView43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imagePosition = Integer.parseInt((String) v.getTag());
                onCardClicked(imageView43, imagePosition);
            }
        });
    }
}
