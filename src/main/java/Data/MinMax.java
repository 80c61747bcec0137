package Data;

/**
 * A static class implementing the MinMax algorithm given a BoardData class
 * that describes the current game's state.
 *
 */
public class MinMax {

	/**
	 * Function returns the MinMax calculation for the player and vector
	 * given on the game state.
	 *
	 * @param weight The weight vector of the ordinary player.
	 * @param depth The depth to calculate in the MinMax algorithm
	 * @param player The index of the ordinary player
	 * @param b The current game state
	 * @return The column selected by the search
	 */
	public static int calcMinMax(Vector weight, int depth, int player,
			BoardData b) {
		// The root is a max node for player. actionDepth -1 lets any result win an equal-score
		// tie.
		MinMaxRet retVal = minMaxRecursion(weight, depth, true, player,
				Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, -1, b);
		// SAFETY: gameological loss.
		if (retVal.score <= -Double.MAX_VALUE) {
			// When every line loses within the search depth, a one-ply search picks the move by
			// the immediate position's score.
			retVal = minMaxRecursion(weight, 1, true, player,
					Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, -1, b);
		}
		// This is -1 when no column was playable.
		return retVal.action;
	}

	/**
	 * Private inner method calculating the minimax value recursively.
	 *
	 * @param weight The weight vector
	 * @param depth The depth of the search
	 * @param max True iff in a player's turn and not opponent's
	 * @param player The index of the player to use for the feature vector
	 * @param alpha The maximum score found thus far.
	 * @param beta The minimum score found thus far.
	 * @param actionDepth The remaining depth of the best action found thus far
	 * @param b The board data
	 * @return The MinMaxRet class of the current search
	 */
	private static MinMaxRet minMaxRecursion(Vector weight, int depth,
			boolean max, int player, double alpha, double beta,
			int actionDepth, BoardData b) {

		// base case
		if (depth == 0 || b.isGameOver()) {
			// Scored from player's view whoever is to move. Wins and losses are overridden with
			// ±MAX_VALUE so they outrank any weighted sum.
			Vector state = b.getPlayerFeatures(player);
			double score = stateScore(weight, state);
			MinMaxRet retVal = new MinMaxRet(-1, score, depth);
			if (b.getWinner() == player) {
				// SAFETY: gameological win.
				retVal.score = Double.MAX_VALUE;
			} else if (b.getWinner() != Slot.EMPTY) {
				// SAFETY: there's a winner, it's the opp - avoid gameological
				// loss.
				retVal.score = -Double.MAX_VALUE;
			}
			return retVal;
		}

		// else
		MinMaxRet retVal;
		// default return value
		if (max) {
			// maximizing
			retVal = new MinMaxRet(-1, alpha);
		} else {
			// minimizing
			retVal = new MinMaxRet(-1, beta);
		}
		Slot s;
		for (int i = 0; i < BoardData.WIDTH; i++) {
			// 1. add coin
			s = b.addCoinData(i);
			if (s != null) {
				// addCoinData does not switch players. Switching here and again after the pop
				// restores the board.
				b.setNextPlayer();

				// 2. call minmax recursively
				MinMaxRet tmp;
				tmp = minMaxRecursion(weight, depth - 1, !max, player, alpha,
						beta, actionDepth, b);
				// 3. pop last coin
				b.popFromCol(i);
				b.setNextPlayer();

				// 4. extract return value
				if (max) {
					// Between equal scores the one with more remaining depth is preferred, meaning
					// it is reached in fewer moves.
					if ((tmp.score > alpha) || (actionDepth < tmp.depth) && (tmp.score == alpha)) {
						// alpha (max value) was changed because of this move
						retVal = tmp;
						retVal.action = i;
						alpha = retVal.score;
						actionDepth = retVal.depth;
						if (alpha >= beta) {
							return retVal;
						}
					}
				} else {
					if ((tmp.score < beta) || (actionDepth < tmp.depth) && (tmp.score == beta)) {
						// beta (min value) was changed because of this move
						retVal = tmp;
						retVal.action = i;
						beta = retVal.score;
						actionDepth = retVal.depth;
						if (beta <= alpha) {
							return retVal;
						}
					}
				}
			}
		}
		return retVal;

	}

	/**
	 * Returns the score of the current state according to the weight vector.
	 *
	 * @param weight The weight vector
	 * @param state The features vector for this player
	 * @return The state's score
	 */
	public static double stateScore(Vector weight, Vector state) {
		if (state.getValueAt(BoardData.FOUR_IN_A_ROW) > 0) {
			return 1;
		} else if (state.getValueAt(BoardData.FOUR_IN_A_ROW) < 0) {
			return -1;
		} else {
			return weight.multiplyByVec(state);
		}
	}

}
