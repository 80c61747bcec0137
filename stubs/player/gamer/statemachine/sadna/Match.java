package player.gamer.statemachine.sadna;

import java.util.ArrayList;
import java.util.List;

import Data.BoardData;
import Data.Slot;

/**
 * Stand-in for the game server and gamer framework that host a match (they are
 * not part of this project). It plays two FourInARow players against each other
 * on the project's own rules and tells each of them the result.
 *
 * Usage: Match firstPlayerClass secondPlayerClass [secondsPerMove]
 */
public class Match {

	public static void main(String[] args) throws Exception {
		FourInARow[] players = new FourInARow[2];
		for (int p = 0; p < 2; p++) {
			players[p] = (FourInARow) Class.forName(args[p]).getDeclaredConstructor().newInstance();
			players[p].fourStart("player" + (p + 1));
		}
		long seconds = args.length > 2 ? Long.parseLong(args[2]) : 30;

		BoardData board = new BoardData();
		List<Integer> moved = new ArrayList<Integer>();
		while (!board.isGameOver()) {
			// the board's players are numbered 1 and 2, and columns are 0-based there
			int mover = board.getCurrPlayer();
			List<Integer> options = new ArrayList<Integer>();
			for (int col = 0; col < BoardData.WIDTH; col++) {
				if (board.isColumnAvalable(col)) {
					options.add(col + 1);
				}
			}
			int index = players[mover - 1].fourMove(moved, options,
					System.currentTimeMillis() + seconds * 1000);
			if (index < 0 || index >= options.size()) {
				System.out.print("player" + mover + ": move " + index + " is not among the options, asked again\n");
				continue;
			}
			int column = options.get(index);
			board.play(column - 1);
			board.printSlots();
			moved = new ArrayList<Integer>();
			moved.add(column);
		}

		int winner = board.getWinner();
		if (winner == Slot.EMPTY) {
			System.out.print("The match ended in a draw\n");
		} else {
			System.out.print("player" + winner + " (" + players[winner - 1].getName() + ") won\n");
		}
		for (int p = 0; p < 2; p++) {
			players[p].fourEnd(winner == Slot.EMPTY ? 50 : (winner == p + 1 ? 100 : 0));
		}
	}
}
