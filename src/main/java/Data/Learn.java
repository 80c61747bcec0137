package Data;

import java.io.IOException;

/**
 * This static class runs the simulation in the Sarsa class in order to
 * execute the learning processes of the AI.
 *
 */
public class Learn {

	/**
	 * Start the learning process, using the Sarsa class.
	 *
	 * @param args	not used
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {

		// own_depth is the trained side's search depth and simdepth the opponent's.
		int simdepth = 5, own_depth = 5;
		int iterations = 120000;
		double alpha = 0.0001;
		Sarsa.train(own_depth, simdepth, iterations, alpha);
	}
}
