/*
 * Exercises BoardData through whole games: playAll turns a digit string into successive 0-based
 * moves, and each test checks the resulting win, draw, refusal, undo, copy, threat table or
 * computer move. Rows count from the top, so row 5 holds a column's first coin and getColumnTop
 * gives the next free row, as the pop and copy tests show.
 */
package Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardDataTest {

	/**
	 * Plays the given 0-based columns in turn from a new board, player 1 first.
	 */
	static BoardData playAll(String cols) {
		BoardData b = new BoardData();
		for (char c : cols.toCharArray()) {
			// Subtracting '0' maps a digit character to its column, so only columns 0 to 9 can be
			// written; a null from play means the move was refused and fails the test at once.
			assertNotNull("column " + c + " refused", b.play(c - '0'));
		}
		return b;
	}

	private static void assertWonBy(int player, BoardData b) {
		assertTrue(b.isGameOver());
		assertEquals(player, b.getWinner());
	}

	@Test
	public void fourInARowWinsForTheMover() {
		assertWonBy(1, playAll("0011223"));
		assertWonBy(1, playAll("0101010"));
		// Player 1 spends its first move on column 7, so player 2 makes the four in column 0 with
		// the eighth coin.
		assertWonBy(2, playAll("70101010"));
		// The last coin, in column 3, completes the diagonal (5,0), (4,1), (3,2), (2,3) for player
		// 1; the next line plays its mirror image.
		assertWonBy(1, playAll("01122323363"));
		assertWonBy(1, playAll("76655454414"));
		BoardData b = playAll("001122");
		assertFalse(b.isGameOver());
		assertEquals(Slot.EMPTY, b.getWinner());
	}

	@Test
	public void fullBoardWithNoFourIsADraw() {
		BoardData b = playAll("45551437113041422516157270433356003004662267726");
		assertFalse(b.isGameOver());
		// After 47 coins no one has four; the next coin, in column 7, ends the game with no
		// winner.
		assertNotNull(b.play(7));
		assertTrue(b.isGameOver());
		assertEquals(Slot.EMPTY, b.getWinner());
	}

	@Test
	public void fullOrOffBoardColumnIsRefused() {
		BoardData b = playAll("000000");
		assertFalse(b.isColumnAvalable(0));
		assertNull(b.play(0));
		assertNull(b.play(-1));
		// Both a negative column and WIDTH itself lie outside the board, and refused moves leave
		// the coin count at six.
		assertNull(b.play(BoardData.WIDTH));
		assertEquals(6, b.getNumOfCoins());
	}

	@Test
	public void popFromColTakesTheTopCoinBack() {
		BoardData b = playAll("33");
		b.popFromCol(3);
		assertEquals(Slot.EMPTY, b.getSlotAt(4, 3).getColor());
		assertEquals(1, b.getSlotAt(5, 3).getColor());
		assertEquals(4, b.getColumnTop()[3]);
		assertEquals(1, b.getNumOfCoins());

		// taking back a winning coin reopens the game
		b = playAll("0101010");
		b.popFromCol(0);
		assertFalse(b.isGameOver());
		assertEquals(Slot.EMPTY, b.getWinner());
	}

	@Test
	public void moveOnACopyLeavesTheOriginal() throws Exception {
		BoardData b = playAll("34");
		// The copy must not share slots, column tops or coin count with the original, since the
		// checks below find none of the copy's move in it.
		BoardData copy = b.copyBoard();
		assertNotNull(copy.play(3));
		assertEquals(Slot.EMPTY, b.getSlotAt(4, 3).getColor());
		assertEquals(2, b.getNumOfCoins());
		assertEquals(4, b.getColumnTop()[3]);
		assertEquals(1, copy.getSlotAt(4, 3).getColor());
	}

	@Test
	public void threatStandsOnTheWindowsEmptySlot() {
		BoardData b = playAll("770707");
		boolean[][][] threats = b.getPlayersThreats();
		// Column 7 holds player 1 at the bottom and player 2 in rows 4 to 2, so player 2's threat
		// is the empty slot at row 1 just above, not the filled one below it.
		assertTrue(threats[1][7][BoardData.PLAYER_2]);
		assertFalse(threats[2][7][BoardData.PLAYER_2]);
		assertEquals(1, b.getNumOfPlayersThreats()[1][BoardData.PLAYER_2]);
		assertEquals(0, b.getNumOfPlayersThreats()[0][BoardData.PLAYER_2]);

		// column 0 holds 1 2 1 1 1 from the bottom: the threat is on the top row
		threats = playAll("0007070").getPlayersThreats();
		assertTrue(threats[0][0][BoardData.PLAYER_1]);
		assertFalse(threats[5][0][BoardData.PLAYER_1]);

		// bottom row: 2 2 1 2 1 1 1 _ ; the first four slots are full
		threats = playAll("4051326").getPlayersThreats();
		assertTrue(threats[5][7][BoardData.PLAYER_1]);
		assertFalse(threats[5][4][BoardData.PLAYER_1]);
	}

	@Test
	public void computerTakesTheWinAndBlocksTheOpponent() {
		BoardData b = playAll("001122");
		b.setDifficultyLevel(BoardData.DIFF_INTERMEDIATE);
		// Player 1 holds columns 0 to 2 on the bottom row, so the winning move is column 3.
		assertEquals(3, b.playComputer());
		assertWonBy(1, b);

		b = playAll("37303");
		// Player 1 has three coins stacked in column 3 and player 2 is to move, so the block lands
		// at row 2 in player 2's colour, with no difficulty level set on this board.
		assertEquals(3, b.playComputer());
		assertEquals(2, b.getSlotAt(2, 3).getColor());
	}
}
