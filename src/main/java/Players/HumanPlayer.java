/*
 * Lets a person at the console play four in a row by printing the opponent's move and the legal
 * columns, then reading a column number. The static scanner reads standard input for all
 * instances.
 */
package Players;

import java.util.InputMismatchException;
import java.util.List;
import java.util.Scanner;

import player.gamer.statemachine.sadna.FourInARow;

public class HumanPlayer implements FourInARow {
	static Scanner in = new Scanner(System.in);
	
	@Override
	public void fourStart(String role) {
		System.out.print("role " + role + " starting" + "\n");
	}

	@Override
	public int fourMove(List<Integer> moved, List<Integer> options, long timelimit) {
		// The deadline is in milliseconds, so the time left is shown in seconds.
		double secondslimit = ((double) (timelimit - System.currentTimeMillis()))/1000;
		int mv;
		
		if(!moved.isEmpty()){
			
			System.out.print("Opponent played " + moved.toString() + ". Alternatives are" + options.toString() + " time limit is " + secondslimit + "\n");			
		}else{
			System.out.print("Starting. Alternatives are" + options.toString() + " time limit is " + secondslimit + "\n");
		}
		
		// The typed value is a column as listed in options; a word is dropped and gives -1.
		try {
			mv = in.nextInt();
		} catch (InputMismatchException e) {
			in.next();
			mv = -1;
		}
		
		// Returns the position of the typed column in options. A column not offered, such as 7
		// with options [1,2,3], gives -1.
		return options.indexOf(mv);
		
	}

	@Override
	public void fourEnd(int score) {
			System.out.print("Game Ended. Score: " + score + "\n");	
	}
	@Override
	public String getName() {
		return "HumanPlayer";
	}
}
