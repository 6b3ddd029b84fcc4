/*
 * Tests for the tic-tac-toe game in VelhaActivity. play clicks squares by index 0–8, with X always
 * moving first, and result() reads the end dialog's text. Because result() treats a dialog that is
 * not showing as no result, it also tells whether a new round closed the dialog. The tests cover
 * the launch from JogosActivity, wins for both players, a draw, the board reset, every line in
 * VelhaActivity.LINES, a click on a taken square, and a win on the ninth move.
 */
package kids.francy.tia.com.br.tiafrancykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VelhaTest {
    private static final int[] SQUARES = {R.id.casa0, R.id.casa1, R.id.casa2, R.id.casa3, R.id.casa4,
            R.id.casa5, R.id.casa6, R.id.casa7, R.id.casa8};

    private static VelhaActivity open() {
        return Robolectric.buildActivity(VelhaActivity.class).setup().get();
    }

    /** Plays the squares in turn, X first. */
    private static void play(VelhaActivity game, int... squares) {
        for (int square : squares) {
            game.findViewById(SQUARES[square]).performClick();
        }
    }

    private static String square(VelhaActivity game, int square) {
        return ((Button) game.findViewById(SQUARES[square])).getText().toString();
    }

    private static String result() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both before any dialog exists and after jogarNV has dismissed it.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.tvInfo)).getText().toString();
    }

    @Test
    public void gamesEndInWinsAndDrawsWithANewRoundAfterEach() {
        JogosActivity jogos = Robolectric.buildActivity(JogosActivity.class).setup().get();
        jogos.findViewById(R.id.btn_velha).performClick();
        Intent started = shadowOf(jogos).getNextStartedActivity();
        assertEquals(VelhaActivity.class.getName(), started.getComponent().getClassName());
        VelhaActivity game = Robolectric.buildActivity(VelhaActivity.class, started).setup().get();

        // X takes the top row 0, 1, 2 while O plays 3 and 4.
        play(game, 0, 3, 1, 4, 2);
        assertEquals("Jogador X venceu!", result());
        ShadowDialog.getLatestDialog().findViewById(R.id.jogarNV).performClick();
        assertNull(result());
        // A new round empties all nine squares.
        for (int square = 0; square < 9; square++) {
            assertEquals("", square(game, square));
        }

        // O completes 3, 4, 5 while X's 0, 1 and 8 form no line.
        play(game, 0, 3, 1, 4, 8, 5);
        assertEquals("Jogador O venceu!", result());
        ShadowDialog.getLatestDialog().findViewById(R.id.jogarNV).performClick();

        // Nine moves with no line for either side: X holds 0, 2, 3, 7, 8 and O holds 1, 4, 5, 6.
        play(game, 0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("Deu velha!", result());
        ShadowDialog.getLatestDialog().findViewById(R.id.sair).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void everyRowColumnAndDiagonalWins() {
        for (int[] line : VelhaActivity.LINES) {
            VelhaActivity game = open();
            int[] others = new int[2];
            int found = 0;
            // O gets the two lowest squares outside the line; two marks cannot form a line, so
            // only X's third square can end the game.
            for (int square = 0; found < 2; square++) {
                if (square != line[0] && square != line[1] && square != line[2]) {
                    others[found++] = square;
                }
            }
            play(game, line[0], others[0], line[1], others[1]);
            assertNull(result());
            play(game, line[2]);
            assertEquals("Jogador X venceu!", result());
            ShadowDialog.getLatestDialog().findViewById(R.id.sair).performClick();
        }
    }

    @Test
    public void aTakenSquareStaysAndTheTurnDoesNotPass() {
        VelhaActivity game = open();
        // The second click on square 4 leaves its X in place, and it is still O's turn.
        play(game, 4, 4);
        assertEquals("X", square(game, 4));
        assertEquals("Vez de O", ((TextView) game.findViewById(R.id.tv_vez)).getText().toString());
        play(game, 0);
        assertEquals("O", square(game, 0));
    }

    @Test
    public void aLineOnTheLastSquareIsAWinNotADraw() {
        VelhaActivity game = open();
        // X holds 0, 4, 5, 7 and O holds 1, 2, 3, 6, so neither has a line. X's ninth move on 8
        // fills the board and completes the diagonal 0, 4, 8.
        play(game, 0, 1, 4, 2, 5, 3, 7, 6);
        assertNull(result());
        play(game, 8);
        assertEquals("Jogador X venceu!", result());
        // A win shows the dialog but does not finish the activity.
        assertFalse(game.isFinishing());
    }
}
