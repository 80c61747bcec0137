package Data;

/**
 * A class describing the return value of the MinMax algorithm.
 *
 */
public class MinMaxRet {

	public int action;
	public double score;
	/**
	 * Remaining search depth at the scored node; a larger value means the node was reached sooner.
	 */
	public int depth;

	/**
	 * A constructor stating the action and score of the state only.
	 *
	 * @param action The selected action
	 * @param score The action's score
	 */
	public MinMaxRet(int action, double score) {
		this(action, score, 0);
	}

	/**
	 * A constructor stating the action, score and depth of the state.
	 *
	 * @param action The selected action
	 * @param score The action's score
	 * @param depth The depth of the current search
	 */
	public MinMaxRet(int action, double score, int depth) {
		this.action = action;
		this.score = score;
		this.depth = depth;
	}

	/**
	 * An empty constructor.
	 */
	public MinMaxRet() {
		// An action of -1 means no move.
		this.action = -1;
		this.score = 0;
		this.depth = 0;
	}

}
