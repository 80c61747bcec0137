package player.gamer.statemachine.sadna;

import java.util.List;

/**
 * Stand-in for the match host's player interface (the host, a game-playing
 * framework with its game server, is not part of this project). It holds only
 * the members that the players override.
 */
public interface FourInARow {

	void fourStart(String role);

	/**
	 * @param moved the opponent's last move, a 1-based column (empty on the first move)
	 * @param options the free columns, 1-based
	 * @param timelimit the time, in milliseconds, by which the move is due
	 * @return the index in options of the chosen column
	 */
	int fourMove(List<Integer> moved, List<Integer> options, long timelimit);

	void fourEnd(int score);

	String getName();
}
