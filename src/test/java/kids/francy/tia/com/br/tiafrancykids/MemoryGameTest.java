/*
 * Robolectric tests for the memory game: the name dialogs opened from JogosActivity, the
 * one-player MemoriaaloneActivity and the two-player MemoriaActivity. Each test reads the
 * activity's cardValues to learn the board, then uses partner and miss to choose matching or
 * non-matching tiles. turn taps two tiles and advances the main looper's clock one second so the
 * pair gets checked. The 60-second game timer runs on the same virtual clock, so the order of the
 * idle calls decides whether it has fired. Dialogs are read through ShadowDialog and started
 * intents through the activity's shadow.
 */
package kids.francy.tia.com.br.tiafrancykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    /** The tiles in the order of their tags, which index cardValues. */
    private static final int[] TILES = {R.id.iv_11, R.id.iv_12, R.id.iv_13, R.id.iv_14, R.id.iv_21, R.id.iv_22,
            R.id.iv_23, R.id.iv_24, R.id.iv_31, R.id.iv_32, R.id.iv_33, R.id.iv_34, R.id.iv_42, R.id.iv_43};

    private static void idle(int seconds) {
        // idleFor moves the virtual clock forward and runs every task due within that span:
        // idle(1) covers a pair check, and idle(60) covers the game timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void tap(Activity activity, int tile) {
        // Does not idle, so two taps in a row both land before the pair check runs.
        activity.findViewById(TILES[tile]).performClick();
    }

    /** Taps two tiles and waits for the pair to be checked. */
    private static void turn(Activity activity, int first, int second) {
        tap(activity, first);
        tap(activity, second);
        // The tests rely on the pair check falling due within one second of the second tap.
        idle(1);
    }

    private static int partner(Integer[] values, int tile) {
        for (int other = 0; other < values.length; other++) {
            // Tiles pair by the last two digits of their value: 103 and 203 both give 3, so they
            // are partners. Comparing against itself is excluded.
            if (other != tile && values[other] % 100 == values[tile] % 100) {
                return other;
            }
        }
        // Reached only if a tile has no partner in cardValues, which fails the test.
        throw new AssertionError();
    }

    /** A tile on the board that does not pair with this one. */
    private static int miss(Activity activity, Integer[] values, int tile) {
        int other = 0;
        // Walks upward from tile 0, skipping the tile itself, its partner, and any tile already
        // hidden by a match. If no tile qualifies, the index runs past the end of TILES and
        // throws.
        while (other == tile || other == partner(values, tile)
                || activity.findViewById(TILES[other]).getVisibility() != View.VISIBLE) {
            other++;
        }
        return other;
    }

    private static int face(int value) {
        int[] faces = {R.drawable.ic_image101, R.drawable.ic_image102, R.drawable.ic_image103,
                R.drawable.ic_image104, R.drawable.ic_image105, R.drawable.ic_image106, R.drawable.ic_image107,
                R.drawable.ic_image201, R.drawable.ic_image202, R.drawable.ic_image203, R.drawable.ic_image204,
                R.drawable.ic_image205, R.drawable.ic_image206, R.drawable.ic_image207};
        // The hundreds digit picks a row of seven and the last two digits pick the position in it.
        // For example, 203 gives (2-1)*7+3-1 = 9, which is ic_image203, and 101 gives 0. This
        // holds only for values 101–107 and 201–207.
        return faces[(value / 100 - 1) * 7 + value % 100 - 1];
    }

    /** Plays every pair left on the board. */
    private static void clearBoard(Activity activity, Integer[] values) {
        for (int tile = 0; tile < values.length; tile++) {
            // Tiles matched earlier in the loop, including the partner of an earlier tile, are no
            // longer visible, so each pair is played only once.
            if (activity.findViewById(TILES[tile]).getVisibility() == View.VISIBLE) {
                turn(activity, tile, partner(values, tile));
            }
        }
    }

    private static int shownImage(Activity activity, int tile) {
        // getCreatedFromResId returns the resource the drawable was loaded from, so it can be
        // compared with face() or with the interrogation image.
        return shadowOf(((ImageView) activity.findViewById(TILES[tile])).getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        // Returns null while no dialog has been created, which the timeout tests use to show the
        // timer has not yet fired.
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActivityController<MemoriaaloneActivity> onePlayerGame(String name) {
        Intent intent = new Intent().putExtra("nome", name);
        // Returns the controller rather than the activity so tests can call recreate() on it.
        return Robolectric.buildActivity(MemoriaaloneActivity.class, intent).setup();
    }

    private static ActivityController<MemoriaActivity> twoPlayerGame(String first, String second) {
        Intent intent = new Intent().putExtra("nome1", first).putExtra("nome2", second);
        return Robolectric.buildActivity(MemoriaActivity.class, intent).setup();
    }

    private static MemoriaaloneActivity onePlayer(String name) {
        return onePlayerGame(name).get();
    }

    private static MemoriaActivity twoPlayers(String first, String second) {
        return twoPlayerGame(first, second).get();
    }

    @Test
    public void menuStartsOneOrTwoPlayerGamesOnlyWithNames() {
        JogosActivity jogos = Robolectric.buildActivity(JogosActivity.class).setup().get();
        jogos.findViewById(R.id.btn_memoria).performClick();
        // The memory button opens a mode menu, and each mode opens a second dialog, so
        // latestDialog is read again after every click.
        Dialog menu = latestDialog();

        menu.findViewById(R.id.player1).performClick();
        Dialog nameDialog = latestDialog();
        assertEquals("Seu nome :", text(nameDialog.getWindow().getDecorView(), R.id.fimjogo));
        nameDialog.findViewById(R.id.comeca).performClick();
        assertEquals("Nome está vazio!", ShadowToast.getTextOfLatestToast());
        // An empty name only shows a toast; no activity is started.
        assertNull(nextStarted(jogos));
        ((EditText) nameDialog.findViewById(R.id.nomeInfo)).setText("Ana");
        nameDialog.findViewById(R.id.comeca).performClick();
        Intent one = nextStarted(jogos);
        assertEquals(MemoriaaloneActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("Ana", one.getStringExtra("nome"));

        menu.findViewById(R.id.player2).performClick();
        Dialog namesDialog = latestDialog();
        namesDialog.findViewById(R.id.comeca).performClick();
        // The first name is checked before the second, and each empty field has its own toast.
        assertEquals("Primeiro jogador está vazio!", ShadowToast.getTextOfLatestToast());
        ((EditText) namesDialog.findViewById(R.id.infoPlayer1)).setText("Ana");
        namesDialog.findViewById(R.id.comeca).performClick();
        assertEquals("Segundo jogador está vazio!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(jogos));
        ((EditText) namesDialog.findViewById(R.id.infoPlayer2)).setText("Bia");
        namesDialog.findViewById(R.id.comeca).performClick();
        Intent two = nextStarted(jogos);
        assertEquals(MemoriaActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("Ana", two.getStringExtra("nome1"));
        assertEquals("Bia", two.getStringExtra("nome2"));
    }

    @Test
    public void onePlayerGameEndsWithTheHitsAndPlaysAgain() {
        MemoriaaloneActivity game = onePlayer("Ana");
        // Read after setup so every helper follows the board exactly as the activity laid it out.
        Integer[] values = game.cardValues;
        assertEquals("Ana", text(game.getWindow().getDecorView(), R.id.Usuario));

        // One miss first, then every pair: 14 tiles make 7 pairs, so the count reaches 7 and the
        // miss adds nothing.
        turn(game, 0, miss(game, values, 0));
        clearBoard(game, values);
        assertEquals("Acertos: 7", text(game.getWindow().getDecorView(), R.id.tv_p1));
        Dialog end = latestDialog();
        assertEquals("Ana você acertou: 7", text(end.getWindow().getDecorView(), R.id.tvInfo));

        // With the board cleared, letting 60 seconds pass brings no second dialog, so the end
        // dialog stays the latest one.
        idle(60);
        assertEquals(end, latestDialog());

        end.findViewById(R.id.jogarNV).performClick();
        Intent again = nextStarted(game);
        assertEquals(MemoriaaloneActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Ana", again.getStringExtra("nome"));
        // Playing again starts a new one-player game with the same name and finishes this one.
        assertTrue(game.isFinishing());
    }

    @Test
    public void aMatchHidesThePairAndAMissTurnsTilesBack() {
        MemoriaaloneActivity game = onePlayer("Ana");
        Integer[] values = game.cardValues;
        int mate = partner(values, 0);

        tap(game, 0);
        // Tapping the same tile twice leaves it face up, and the mate tapped next still completes
        // the pair.
        tap(game, 0);
        assertEquals(face(values[0]), shownImage(game, 0));
        tap(game, mate);
        idle(1);
        assertEquals(View.INVISIBLE, game.findViewById(TILES[0]).getVisibility());
        // Tile 0 also has a separate iv_11_card view, which is hidden along with it on a match.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.iv_11_card).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(TILES[mate]).getVisibility());
        assertEquals("Acertos: 1", text(game.getWindow().getDecorView(), R.id.tv_p1));

        // Tile 0 and its mate are hidden now, so miss returns two visible tiles that do not pair
        // with each other.
        int first = miss(game, values, mate);
        int other = miss(game, values, first);
        turn(game, first, other);
        assertEquals(View.VISIBLE, game.findViewById(TILES[first]).getVisibility());
        // After the one-second check, both missed tiles show the interrogation image again and the
        // hit count is unchanged.
        assertEquals(R.drawable.interrogation, shownImage(game, first));
        assertEquals(R.drawable.interrogation, shownImage(game, other));
        assertEquals("Acertos: 1", text(game.getWindow().getDecorView(), R.id.tv_p1));
    }

    @Test
    public void onePlayerTimeOutShowsTheHitsAndLeaves() {
        MemoriaaloneActivity game = onePlayer("Ana");
        // At 59 seconds no dialog exists yet; one more second fires the timer at 60.
        idle(59);
        assertNull(latestDialog());
        idle(1);
        Dialog end = latestDialog();
        assertEquals("Ana você acertou: 0", text(end.getWindow().getDecorView(), R.id.tvInfo));
        end.findViewById(R.id.sair).performClick();
        // Leaving from the time-out dialog finishes the activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void twoPlayersScoreOnTheirTurnAndAMissPassesIt() {
        MemoriaActivity game = twoPlayers("Ana", "Bia");
        Integer[] values = game.cardValues;
        View screen = game.getWindow().getDecorView();
        assertEquals("Ana", text(screen, R.id.Usuario1));
        assertEquals("Bia", text(screen, R.id.Usuario2));

        turn(game, 0, partner(values, 0));
        // A match keeps the turn, so the next pair is also scored to P1.
        assertEquals("P1: 1", text(screen, R.id.tv_p1));
        int first = miss(game, values, 0);
        turn(game, first, partner(values, first));
        assertEquals("P1: 2", text(screen, R.id.tv_p1));

        int next = miss(game, values, 0);
        // A miss passes the turn: P1's score turns gray and P2's turns black.
        turn(game, next, miss(game, values, next));
        assertEquals(Color.GRAY, ((TextView) game.findViewById(R.id.tv_p1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) game.findViewById(R.id.tv_p2)).getCurrentTextColor());

        // A match keeps the turn, so P2 takes all 5 remaining pairs: 2 + 5 = 7.
        clearBoard(game, values);
        assertEquals("P1: 2", text(screen, R.id.tv_p1));
        assertEquals("P2: 5", text(screen, R.id.tv_p2));
        View end = latestDialog().getWindow().getDecorView();
        assertEquals("Ana você acertou: 2", text(end, R.id.tvInfo1));
        assertEquals("Bia você acertou: 5", text(end, R.id.tvInfo2));
    }

    @Test
    public void twoPlayerTimeOutShowsBothScores() {
        MemoriaActivity game = twoPlayers("Ana", "Bia");
        turn(game, 0, partner(game.cardValues, 0));
        // The turn already advanced one second, so 59 more bring the clock to 60 and fire the
        // timer. The activity is not finished; the dialog waits for a choice.
        idle(59);
        View end = latestDialog().getWindow().getDecorView();
        assertEquals("Ana você acertou: 1", text(end, R.id.tvInfo1));
        assertEquals("Bia você acertou: 0", text(end, R.id.tvInfo2));
        assertFalse(game.isFinishing());
    }

    /** A rotation recreates the game: only the new screen's timer may end it. */
    @Test
    public void aRecreatedGameLeavesNoTimerBehind() {
        // recreate destroys the first activity and builds another. If the old activity's timer
        // were still pending, the 60 seconds would show two dialogs instead of one.
        Activity one = onePlayerGame("Ana").recreate().get();
        idle(60);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        latestDialog().findViewById(R.id.sair).performClick();
        assertTrue(one.isFinishing());

        Activity two = twoPlayerGame("Ana", "Bia").recreate().get();
        idle(60);
        // getShownDialogs keeps the one-player game's dialog from earlier in this test, so 2 means
        // exactly one new dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        latestDialog().findViewById(R.id.sair).performClick();
        assertTrue(two.isFinishing());
    }

    /** Plays every pair but tile 0's, taps that last pair, and recreates the game before it is checked. */
    private static void recreateOnTheLastPair(ActivityController<?> game, Integer[] values) {
        int mate = partner(values, 0);
        for (int tile = 1; tile < values.length; tile++) {
            if (tile != mate && game.get().findViewById(TILES[tile]).getVisibility() == View.VISIBLE) {
                turn(game.get(), tile, partner(values, tile));
            }
        }
        tap(game.get(), 0);
        tap(game.get(), mate);
        // The recreate happens before any idle, so the pair check queued by the old activity is
        // what must not produce a result.
        game.recreate();
        idle(1);
        assertNull(latestDialog());
    }

    @Test
    public void aGameRecreatedBeforeItsLastPairIsCheckedShowsNoResult() {
        ActivityController<MemoriaaloneActivity> one = onePlayerGame("Ana");
        recreateOnTheLastPair(one, one.get().cardValues);
        ActivityController<MemoriaActivity> two = twoPlayerGame("Ana", "Bia");
        recreateOnTheLastPair(two, two.get().cardValues);
    }
}
