package kids.francy.tia.com.br.tiafrancykids;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Jogo da velha (tic-tac-toe) for two players on one phone. X and O take turns on a 3x3 board;
 * three in a row, a column or a diagonal wins, and a full board without a line is a draw ("deu
 * velha"). The result shows in a dialog that starts a new round or leaves.
 */
public class VelhaActivity extends AppCompatActivity {

    /**
     * The eight lines that win, as indices into squares: three rows, three columns, two diagonals.
     */
    static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    /**
     * Index n is the button with id casa n. LINES treats 0-2, 3-5 and 6-8 as rows.
     */
    Button[] squares = new Button[9];
    TextView turnView;
    /**
     * X moves first.
     */
    String currentPlayer = "X";
    /**
     * Marks placed this round. Reaching 9 means the board is full.
     */
    int moves = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velha);

        turnView = findViewById(R.id.tv_vez);
        int[] ids = {R.id.casa0, R.id.casa1, R.id.casa2, R.id.casa3, R.id.casa4,
                R.id.casa5, R.id.casa6, R.id.casa7, R.id.casa8};
        for (int n = 0; n < ids.length; n++) {
            squares[n] = findViewById(ids[n]);
            // All nine squares share play(). The clicked view itself tells which square was
            // chosen.
            squares[n].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play((Button) v);
                }
            });
        }
    }

    /**
     * Marks the square for the player whose turn it is. A taken square is left as it is and the
     * turn does not pass.
     */
    private void play(Button square) {
        // The button's text is the board state: empty means free, otherwise it holds "X" or "O".
        if (!square.getText().toString().isEmpty()) {
            return;
        }
        square.setText(currentPlayer);
        moves++;

        // A win is checked before a draw, so a ninth move that completes a line wins.
        if (hasLine(currentPlayer)) {
            showResult("Jogador " + currentPlayer + " venceu!");
        } else if (moves == squares.length) {
            showResult("Deu velha!");
        } else {
            // The turn passes only when the round goes on. After a result, newRound resets the
            // player.
            currentPlayer = currentPlayer.equals("X") ? "O" : "X";
            turnView.setText("Vez de " + currentPlayer);
        }
    }

    private boolean hasLine(String player) {
        // Only the player who just moved can have made a new line, so only that mark is checked.
        for (int[] line : LINES) {
            if (player.equals(squares[line[0]].getText().toString())
                    && player.equals(squares[line[1]].getText().toString())
                    && player.equals(squares[line[2]].getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result dialog cannot be dismissed without a choice: a new round, or leaving the game.
     */
    private void showResult(String result) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);
        ((TextView) layoutView.findViewById(R.id.tvInfo)).setText(result);
        dialogBuilder.setView(layoutView);
        final AlertDialog dialog = dialogBuilder.create();
        // A transparent window background lets only the custom layout's own shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageButton) layoutView.findViewById(R.id.jogarNV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                newRound();
            }
        });
        ((ImageButton) layoutView.findViewById(R.id.sair)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // Back and outside touches do nothing, so one of the two buttons must be chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears the board; X starts every round.
     */
    private void newRound() {
        for (Button square : squares) {
            square.setText("");
        }
        moves = 0;
        // X starts every round, whoever won the last one.
        currentPlayer = "X";
        turnView.setText("Vez de " + currentPlayer);
    }
}
