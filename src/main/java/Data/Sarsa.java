package Data;

import java.io.IOException;

/**
 * A class implementing the Sarsa algorithm. Upon running, the method trains
 * the weight vectors of both players for use in the MinMax algorithm.
 *
 */
public class Sarsa {

	public static double ALPHA = 0.0001; // learning rate
	public static final double GAMMA = 1.0; // discount

	public static int MY_DEPTH = BoardData.DEFAULT_DIFF;
	public static int OP_DEPTH = BoardData.DEFAULT_DIFF;
	/**
	 * Both are static and reused by every game; initializeBoard resets the board at the start of
	 * each game.
	 */
	private static Vector state = new Vector(BoardData.WEIGHT_VECTOR_SIZE);
	private static BoardData gameBoard = new BoardData();

	/**
	 * Simulate a single game using the given weight vectors
	 *
	 * @param myWeights Weights to use for the current player
	 * @param opWeights Weights to use for the adversary
	 * @param player The number (1 or 2) of the player being trained
	 */
	public static void simulateGame(WeightVector myWeights,
			WeightVector opWeights, int player) {
		// epsilon-greedy exploration
		double epsilon = 1.0 / myWeights.getTimesUpdated();

		gameBoard.initializeBoard();
		double reward = 0;
		double myScore;
		int op_player = 3 - player;

		// the opponent moves first when training the second player
		if (player == 2) {
			// get the MiniMax approximation, given current game, to the
			// opponent's action
			int action = MinMax.calcMinMax(opWeights, OP_DEPTH, op_player,
					gameBoard);
			gameBoard.play(action);
		}
		// After the opponent's opening move, currPlayer is player.
		Vector newState = gameBoard.getPlayerFeatures(gameBoard
				.getCurrPlayer());
		double newScore = MinMax.stateScore(myWeights, newState);

		// play a single game
		while (!gameBoard.isGameOver()) {
			// newState is the board's own feature vector and every play() rewrites it, so the
			// previous state is kept in the separate state vector.
			state.duplicateVector(newState);
			myScore = newScore;

			// epsilon greedy explore or exploit
			int action;
			// check if exploration or exploitation
			if (Math.random() > epsilon) {
				// exploitation
				// get the greedy action, given current game and previous state
				action = MinMax.calcMinMax(myWeights, MY_DEPTH, player,
						gameBoard);
			} else {
				// exploration
				do {
					// The loop only runs while the game is not over, so the board is not full and
					// some column is free.
					action = (int) (Math.random() * BoardData.WIDTH);
				} while (!gameBoard.isColumnAvalable(action));
			}
			
			gameBoard.play(action);

			if (!gameBoard.isGameOver()) {
				// get the MiniMax approximation, given current, to the
				// opponent's action
				action = MinMax.calcMinMax(opWeights, OP_DEPTH, op_player,
						gameBoard);
				// take opponant's action
				gameBoard.play(action);
			}

			// Features from the trained player's view, taken after the opponent's reply or after
			// the player's own game-ending move.
			newState = gameBoard.getPlayerFeatures(player);
			newScore = MinMax.stateScore(myWeights, newState);

			// check winner
			int winner = gameBoard.getWinner();
			if (winner == player) {
				reward = 1;
			} else if (winner == op_player) {
				reward = -1;
			} else {
				reward = 0;
			}

			// The Sarsa algorithm update
			updateWeightVector(myWeights, reward, myScore, newScore, state);

			// Rescored with the updated weights, so the next step's old score uses them.
			newScore = MinMax.stateScore(myWeights, newState);
			epsilon = 1.0 / myWeights.getTimesUpdated(); // update epsilon
		}
		try {
			// Weights are written to file after every game.
			myWeights.writeVectorToFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Update a weight vector according to the current player's results when
	 * playing the given state and the rewards it gained.
	 *
	 * @param w Weight vector to update
	 * @param r The reward
	 * @param oldScore The calculated score on the previous state for the
	 * 				   current player
	 * @param newScore The calculated score on the new state (created by the
	 * 				   adversary) for the current player
	 * @param oldState The state the current player played (not the current
	 * 				   game position or feature vector).
	 */
	private static void updateWeightVector(WeightVector w, double r,
			double oldScore, double newScore, Vector oldState) {
		// Sarsa update:
		double At = ALPHA * (r + GAMMA * newScore - oldScore);
		// Example: ALPHA 0.0001, r 1, newScore 1, oldScore 0.2 give At = 0.0001 × (1 + 1 − 0.2) =
		// 0.00018. oldState is scaled in place and becomes the step added to the weights.
		oldState.multByScalar(At);
		w.addAVec(oldState);
		w.updateTimesUpdated();
	}

	/**
	 * Run the Sarsa simulationof both players with the given paramaters.
	 *
	 * @param myDepth MinMax depth for the current player
	 * @param oppDepth MinMax depth for the adversary
	 * @param iter Iterations to run
	 * @param alpha The learning rate
	 * @throws IOException
	 */
	public static void train(int myDepth, int oppDepth, int iter, double alpha)
			throws IOException {
		MY_DEPTH = myDepth;
		OP_DEPTH = oppDepth;
		ALPHA = alpha;
		WeightVector w1 = new WeightVector(
				BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_1]);
		WeightVector w2 = new WeightVector(
				BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_2]);
		long startTime = System.currentTimeMillis();
		for (int i = 1; i <= iter; i++) {
			// Each iteration trains player 1 and then player 2, each playing against the other's
			// current weights.
			simulateGame(w1, w2, 1);
			simulateGame(w2, w1, 2);
			if (i % 100 == 0) {
				long now = System.currentTimeMillis();
				System.out.print("simulation #" + i + ", time : "
						+ ((now - startTime) / 1000.0) + " sec, ");
				System.out.print("w1 : ");
				w1.print();
				System.out.print("w2 : ");
				w2.print();
				// Reset so each printed time covers only the last 100 iterations.
				startTime = now;
			}
		}
		System.out.println("done training, myDepth = " + myDepth
				+ ", oppDepth = " + oppDepth);
		System.out.print("weights for player 1: ");
		w1.print();
		System.out.println("w1 updated: " + w1.getTimesUpdated() + " , "
				+ w1.getSize());
		System.out.print("weights for player 2: ");
		w2.print();
		System.out.println("w2 updated: " + w2.getTimesUpdated() + " , "
				+ w2.getSize());

	}

}
