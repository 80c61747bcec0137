/*
 * Plays four in a row for a game framework by mirroring the game on its own board and letting that
 * board choose the computer's move at intermediate difficulty. Columns arrive and leave 1-based,
 * while the board uses 0-based ones.
 */
package Players;

import Data.BoardData;
import Data.Slot;

import java.util.List;

import player.gamer.statemachine.sadna.FourInARow;

public class GoodPlayer implements FourInARow {

	/**
	 * Each GoodPlayer keeps its own board.
	 */
	private BoardData boardD = new BoardData();
	String myrole;

	@Override
	public void fourStart(String role) {
		myrole = role;
		System.out.print("role " + role + " starting" + "\n");
		boardD.initializeBoard();
		boardD.setDifficultyLevel(BoardData.DIFF_INTERMEDIATE);
	}

	@Override
	public int fourMove(List<Integer> moved, List<Integer> options,	long timelimit) {
		double secondslimit = ((double) (timelimit - System.currentTimeMillis())) / 1000;
		// Only the first entry of moved is applied, and an empty list means this player moves
		// first.
		if (!moved.isEmpty()) {
			boardD.play(moved.get(0) - 1);
		}

		int mv = boardD.playComputer() + 1;

		// The framework expects an index into options, not a column. With options [1,3,4] and move
		// 3 this returns 1, and it returns -1 if the column is absent.
		int retVal = options.indexOf(mv);

		System.out.print(myrole + ": Opponents " + moved.toString() + "  Alternatives "+ options.toString() + " Moving " + mv + " ...had "	+ secondslimit + " seconds" + "\n");

		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return retVal;
	}

	@Override
	public void fourEnd(int score) {
		if (boardD.isGameOver()){
			if (boardD.getWinner() != Slot.EMPTY){
				System.out.print("Game Ended. " +  myrole + " Score: " + score + "\n");
			}else{
				System.out.print("Game ended no winner.. " +  myrole + " Score: " + score + "\n");
			}
		}else{
			System.out.print(myrole + " Score: " + score + "\n");
		}
	}
	
	@Override
	public String getName() {
		return "SamplePlayer";
	}

}
