package Data;

import java.awt.Point;
import java.io.IOException;

/**
 * this class contains all relevant data from the four-in-a-row game.
 * in addition it has several methods for maintaining and dealing with the
 * game logic.
 * Featurs and their index in the feature vector :
 * 0 - ONE_IN_A_ROW
 * 1 - TWO_IN_A_ROW
 * 2 - TWO_IN_A_COL
 * 3 - TWO_IN_A_DIA
 * 4 - THREE_IN_A_ROW
 * 5 - THREE_IN_A_COL
 * 6 - THREE_IN_A_DIA
 * 7 - P1_EVEN_THREATS
 * 8 - P1_ODD_THREATS
 * 9 - P2_EVEN_THREATS
 * 10 - P2_ODD_THREATS
 * 11 - THREAT_OVER_THREAT
 * 12 - THREAT_OVER_OP_THREAT
 * 13 - FOUR_IN_A_ROW
 *
 */
public class BoardData {

	// **********************
	// *** constants ***
	// **********************

	public static final int ROW = 1;
	public static final int COL = 2;
	public static final int DIAGON = 3;

	/**
	 * The board is 8 columns by 6 rows. A four-slot window fits in 5 positions per row, 3 per
	 * column, and 5 × 3 = 15 per diagonal direction.
	 */
	public static final int WIDTH = 8; // number of columns
	public static final int HEIGHT = 6; // number of rows
	// score features index in the weight vector
	public static final int ONE_IN_A_ROW = 0;
	public static final int TWO_IN_A_ROW = 1;
	public static final int TWO_IN_A_COL = 2;
	public static final int TWO_IN_A_DIA = 3;
	public static final int THREE_IN_A_ROW = 4;
	public static final int THREE_IN_A_COL = 5;
	public static final int THREE_IN_A_DIA = 6;
	public static final int P1_EVEN_THREATS = 7; // (player 1 threats on
	// even rows - row 0 is even)
	public static final int P1_ODD_THREATS = 8;
	public static final int P2_EVEN_THREATS = 9;
	public static final int P2_ODD_THREATS = 10;
	public static final int THREAT_OVER_THREAT = 11;
	public static final int THREAT_OVER_OP_THREAT = 12;
	public static final int FOUR_IN_A_ROW = 13;

	/**
	 * Must match the feature indices 0..13 above, because it sizes the feature vector.
	 */
	public static int WEIGHT_VECTOR_SIZE = 14; // number of features

	public static final String[] WEIGHT_VEC_FILENAMES = {
			"player1VecOrig.txt", "player2VecOrig.txt" }; // file names of
	// weight vectors
	// difficulties
	public static final int DIFF_BEGINNER = 3;
	/**
	 * Difficulty values are used directly as the minimax search depth (DEPTH).
	 */
	public static final int DIFF_INTERMEDIATE = 5;
	public static final int DIFF_EXPERT = 6;
	public static final int DEFAULT_DIFF = DIFF_INTERMEDIATE;

	// players
	public static final int PLAYER_1 = 0;
	public static final int PLAYER_2 = 1;
	public static final int PLAYER_HUMAN = 1;
	public static final int PLAYER_COMPUTER = 2;

	/**
	 * PLAYERS and DEPTH are static, so every BoardData instance shares them, including copies and
	 * the training board.
	 */
	public static int[] PLAYERS = { PLAYER_HUMAN, PLAYER_COMPUTER };
	// minmax depth
	public static int DEPTH = DEFAULT_DIFF;

	// **************************
	// *** instance variables ***
	// **************************

	// game board
	private Slot[][] slots; // [y][x]
	/**
	 * columnTop[col] is the row of the next free slot in col, or -1 once the column is full.
	 */
	private int[] columnTop;

	// game state
	private int currPlayer;
	private int numOfCoins;
	private boolean gameOver;
	private int winner;

	// computed values
	private WeightVector[] weights;
	private Vector featureVec;
	private int featureVecPlayer;

	/**
	 * playersThreats[row][col][playerIndex] marks an empty slot that would complete four for that
	 * player. numOfPlayersThreats[row % 2][playerIndex] counts those marks by row parity.
	 */
	private int[] threatsOverThreats;
	private int[] threatsOverOpThreats;
	private boolean[][][] playersThreats;
	private int[][] numOfPlayersThreats;

	/**
	 * constructor of the class. initializes the board state.
	 */
	public BoardData() {
		this.slots = new Slot[HEIGHT][WIDTH];
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				this.slots[y][x] = new Slot(y, x);
			}
		}
		this.columnTop = new int[WIDTH];
		// initialize weights using their files
		weights = new WeightVector[2];
		// If either weight file fails to load the process exits, so the weights array is never
		// left with null entries.
		try {
			weights[BoardData.PLAYER_1] = new WeightVector(
					WEIGHT_VEC_FILENAMES[BoardData.PLAYER_1]);
			weights[BoardData.PLAYER_2] = new WeightVector(
					WEIGHT_VEC_FILENAMES[BoardData.PLAYER_2]);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			System.exit(1);
		}
		// computed values
		featureVec = new Vector(WEIGHT_VECTOR_SIZE);
		playersThreats = new boolean[HEIGHT][WIDTH][2];
		numOfPlayersThreats = new int[2][2];
		threatsOverThreats = new int[2];
		threatsOverOpThreats = new int[2];
		initializeBoard();
	}

	/**
	 * initializes the board to be in start game state
	 */
	public void initializeBoard() {

		// resets the columnTop array
		for (int i = 0; i < WIDTH; i++) {
			this.columnTop[i] = HEIGHT - 1;
		}

		// PLAYER_2 has the value 1, so player number 1 moves first.
		this.currPlayer = PLAYER_2;
		this.numOfCoins = 0;
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				this.slots[y][x].initializeSlot();
			}
		}

		// init game states
		this.gameOver = false;
		this.winner = Slot.EMPTY;

		// initialize computed values
		featureVec.zeroVec();
		featureVecPlayer = this.currPlayer;

		for (int i = 0; i < HEIGHT; i++) {
			for (int j = 0; j < WIDTH; j++) {
				for (int k = 0; k < 2; k++) {
					playersThreats[i][j][k] = false;
				}
			}
		}

		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) {
				numOfPlayersThreats[i][j] = 0;
			}
		}
		threatsOverThreats[PLAYER_2] = threatsOverThreats[PLAYER_1] = 0;
		threatsOverOpThreats[PLAYER_2] = threatsOverOpThreats[PLAYER_1] = 0;
	}

	// ***************************
	// *** get and set methods ***
	// ***************************

	public int getCurrPlayer() {
		return currPlayer;
	}

	public int getNumOfCoins() {
		return numOfCoins;
	}

	public boolean isGameOver() {
		return gameOver;
	}

	/**
	 *
	 * @param row
	 *            row coordinate
	 * @param col
	 *            col coordinate
	 * @return the slot object in the row and col
	 */
	public Slot getSlotAt(int row, int col) {

		// Off-board coordinates give null rather than an exception.
		if (row >= 0 && row < HEIGHT && col >= 0 && col < WIDTH) {
			return this.slots[row][col];

		} else {
			return null;
		}
	}

	/**
	 * This is the board's own array, so writes by the caller change the board.
	 */
	public int[] getColumnTop() {
		return this.columnTop;
	}

	public Slot[][] getSlots() {
		return this.slots;
	}

	/**
	 * @param col
	 *            the column being queried
	 * @return true if a coin can be added to the column col
	 */
	public boolean isColumnAvalable(int col) {
		if (col >= 0 && col < WIDTH) {
			int colTop = columnTop[col];
			// A columnTop of -1 means the column is full.
			if (colTop >= 0 && colTop < HEIGHT) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * function returns the vector of features. the vector index compatible with
	 * the player weights. this value is computed during updateFeatureVec().
	 * the features are computed from the perspective of the player who last
	 * moved, thus if a feature should be negative relative to the other player,
	 * it is multiplied by -1. ONLY WORKS FOR 2 PLAYERS!
	 *
	 * @param player
	 *            the player number (1 or 2)
	 * @return the vector of features relative to the supplied player
	 */
	public Vector getPlayerFeatures(int player) {

		// The flip is done in place on the board's own vector, so any reference a caller kept also
		// changes sign. Features 11 and 12 are differences and flip too: a THREAT_OVER_THREAT of 2
		// for player 1 reads -2 for player 2.
		if (player != this.featureVecPlayer) {
			// change the sign of the vector for the other player
			featureVec.multByScalar(-1);
			// restore the sign of the per-player threat counts, which don't
			// change sign
			for (int i = P1_EVEN_THREATS; i <= P2_ODD_THREATS; i++) {
				featureVec.setValueAt(i, -1 * featureVec.getValueAt(i));
			}

			this.featureVecPlayer = player;
		}

		return this.featureVec;
	}

	public WeightVector[] getWeights() {
		return this.weights;
	}

	/**
	 * @return an array stating the threats in each position
	 */
	public boolean[][][] getPlayersThreats() {
		return this.playersThreats;
	}

	/**
	 * @return the even/odd and player threats combinations table.
	 */
	public int[][] getNumOfPlayersThreats() {
		return this.numOfPlayersThreats;
	}

	public void setNextPlayer() {
		// Only the values 1 and 2 map onto each other; any other value leaves that range.
		this.currPlayer = 3 - this.currPlayer; // inverts between 1 and 2
	}

	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

	public void setColumnTop(int[] columnTop) {
		this.columnTop = columnTop;
	}

	public void setSlots(Slot[][] slots) {
		this.slots = slots;
	}

	public void setNumOfCoins(int numOfCoins) {
		this.numOfCoins = numOfCoins;
	}

	public void setCurrPlayer(int currPlayer) {
		this.currPlayer = currPlayer;
	}

	public void setWeights(WeightVector[] weights) {
		this.weights = weights;
	}

	/**
	 * updates various game stats
	 *
	 * @param col
	 *            col to add the coin to
	 * @return the slot that was dropped. null if couldnt drop
	 */
	public Slot addCoinData(int col) {

		int row;
		if (col >= 0 && col < WIDTH) {
			row = this.columnTop[col];
			if (row >= 0 && row < HEIGHT) {

				// columnTop[col] is the lowest empty row in the column.
				Slot s = this.slots[row][col];
				// updates slot
				s.setColor(this.currPlayer);

				// updates board state data
				this.columnTop[col]--;
				this.numOfCoins++;
				// updates threats - top slot in the column can't be threat for
				// any of the players
				for (int i = 0; i < 2; i++) {
					if (playersThreats[row][col][i]) {
						playersThreats[row][col][i] = false;
						// Counts and adjacency totals are lowered when the flag is cleared, so
						// they stay in step before the features are recomputed.
						numOfPlayersThreats[row % 2][i]--;
						updateThreatOverThreat(row, col, i, -1);
					}
				}

				// updates threats
				updateFeatureVec();

				// checkWin reads FOUR_IN_A_ROW from the feature vector, so updateFeatureVec must
				// run first.
				if (checkWin(s)) {
					this.gameOver = true;
					this.winner = this.currPlayer;
				}
				// The full-board draw is set only if the last coin did not win, so a winner is
				// never overwritten. A draw leaves winner EMPTY.
				if (!this.gameOver
						&& this.numOfCoins == BoardData.HEIGHT * BoardData.WIDTH) {
					this.gameOver = true;
				}

				// currPlayer is not switched here; play() or the caller does that.
				return s;

			} else {
				return null;
			}

		} else {
			return null;
		}

	}

	/**
	 * @param action
	 *            column to play
	 * @return if the move is illegal then null else the slot played
	 */
	public Slot play(int action) {
		Slot s = addCoinData(action);
		// update who's playing next
		if (s != null && !this.gameOver) {
			// After a win currPlayer stays the winner.
			setNextPlayer();
		}
		return s;
	}

	/**
	 * plays a movement of the MinMax algorithm
	 */
	public int playComputer() {
		int player = getCurrPlayer();
		// Weights are indexed by player number - 1.
		int action = MinMax.calcMinMax(weights[player - 1], DEPTH, player, this);

		play(action);

		return action;

	}

	/**
	 * @param s
	 *            the slot to check for in a straight line
	 * @return true if a player won in this game
	 */
	public boolean checkWin(Slot s) {
		// Aligns the vector's sign to the mover, so a positive FOUR_IN_A_ROW means the mover
		// completed four.
		getPlayerFeatures(currPlayer);
		if (featureVec.getValueAt(FOUR_IN_A_ROW) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * updates the values for WIN, TWO_IN_A_ROW etc. the value is 0 if the slots
	 * are of other players, 1 and -1 if a streak is found. the values for even
	 * and odd rows are summed in the value (even and odd refer to row for this
	 * case... row 0 is even) note: this implementation does not detect streaks.
	 * for example, a streak of 5 for one player will detect two streaks of 3
	 * for him and 2 streaks of two for him.
	 */
	public void updateFeatureVec() {

		// Features are signed relative to currPlayer. count[] is indexed by colour: 0 empty, 1 and
		// 2 players.
		this.featureVecPlayer = this.currPlayer;

		this.featureVec.zeroVec();

		int[] count = new int[3];
		// emptySlot.x holds the row and emptySlot.y the column, as Point.move(row, col) is called,
		// matching playersThreats[row][col].
		Point emptySlot = new Point(-1, -1);

		// check to see if there are the features in row
		for (int i = 0; i < HEIGHT; i++) {
			// reset the coins counters
			for (int j = 0; j < 3; j++) {
				count[j] = 0;
			}
			emptySlot.move(i, -1);
			// check for 4 slots in a row
			for (int j = 0; j < 4; j++) {
				count[this.slots[i][j].getColor()]++;

				if (this.slots[i][j].getColor() == Slot.EMPTY) {
					emptySlot.move(i, j);
				}
			}

			// A row holds 5 windows (starts 0..4). Each window is scored, then slid right by
			// removing column j and adding column j+4.
			for (int j = 0; j + 4 <= WIDTH; j++) {

				// check if updated atleat one feature
				updateFeature(ROW, emptySlot, count, this.featureVecPlayer);

				count[this.slots[i][j].getColor()]--;

				if (j + 4 < WIDTH) {

					count[this.slots[i][j + 4].getColor()]++;

					// if the remembered empty slot has left the window, look
					// for another empty slot inside the window
					if (count[Slot.EMPTY] > 0 && emptySlot.y <= j) {
						// looks at the sub sequences in current window
						for (int k = 1; k <= 4 && emptySlot.y <= j; k++) {
							if (this.slots[i][j + k].getColor() == Slot.EMPTY) {
								emptySlot.y = j + k;
							}
						}
					}
				}
			}
		}

		// check to see if there are the features in col
		for (int j = 0; j < WIDTH; j++) {
			// reset the coins counters
			for (int i = 0; i < 3; i++) {
				count[i] = 0;
			}

			emptySlot.move(-1, j);

			// check the first 4 slots in the column
			for (int i = HEIGHT - 1; i >= HEIGHT - 4; i--) {
				count[this.slots[i][j].getColor()]++;
				if (this.slots[i][j].getColor() == Slot.EMPTY) {
					emptySlot.move(i, j);
				}
			}

			// i is the window's bottom row, starting at the board bottom: 3 windows with bottom
			// rows 5, 4 and 3.
			for (int i = HEIGHT - 1; i >= 3; i--) {

				// check if updated atleat one feature
				updateFeature(COL, emptySlot, count, this.featureVecPlayer);

				count[this.slots[i][j].getColor()]--;

				if (i - 4 >= 0) {

					count[this.slots[i - 4][j].getColor()]++;

					if (count[Slot.EMPTY] > 0) {
						if (emptySlot.x <= i) {
							// looks at the sub sequences in current window
							for (int k = 4; k >= 1 && emptySlot.x <= i; k--) {
								if (this.slots[i - k][j].getColor() == Slot.EMPTY) {
									emptySlot.x = i - k;
								}
							}
						}

						// Coins stack from the bottom, so once a window has 3 or more empty slots
						// every window above it is fully empty and adds nothing. This window is
						// scored here and the loop stops, so it is not scored again at the top of
						// the next iteration.
						if (count[Slot.EMPTY] >= 3) {
							updateFeature(COL, emptySlot, count,
									this.featureVecPlayer);
							break;
						}
					}
				}
			}
		}

		// check to see if there are the features in diagonals
		for (int j = 0; j <= 4; j++) {
			// looking from left to right and start from bottom
			for (int i = 2; i >= 0; i--) {
				// reset the coins counters
				for (int k = 0; k < 3; k++) {
					count[k] = 0;
				}

				// The window runs down-right from (i, j) to (i+3, j+3). i goes from 2 to 0, so
				// windows are visited bottom to top.
				for (int k = 0; k < 4; k++) {
					count[this.slots[i + k][j + k].getColor()]++;
					if (this.slots[i + k][j + k].getColor() == Slot.EMPTY) {
						emptySlot.move(i + k, j + k);
					}
				}

				// Every slot of the next window up sits directly above a slot of this one, so an
				// all-empty window means all higher windows on this j are empty too.
				if (count[Slot.EMPTY] == 4) {
					break;
				}

				// check if updated atleat one feature
				updateFeature(DIAGON, emptySlot, count, this.featureVecPlayer);
			}
		}

		// Anti-diagonal windows run down-left from (i, j) to (i+3, j-3), so j starts at 3.
		for (int j = 3; j < WIDTH; j++) {
			// looking from right to left and start from bottom
			for (int i = 2; i >= 0; i--) {
				// reset the coins counters
				for (int k = 0; k < 3; k++) {
					count[k] = 0;
				}

				for (int k = 0; k < 4; k++) {
					count[this.slots[i + k][j - k].getColor()]++;
					if (this.slots[i + k][j - k].getColor() == Slot.EMPTY) {
						emptySlot.move(i + k, j - k);
					}
				}

				if (count[Slot.EMPTY] == 4) {
					break;
				}

				// check if updated atleat one feature
				updateFeature(DIAGON, emptySlot, count, this.featureVecPlayer);
			}
		}

		// updating the threats arrays in the feature vector
		int playerIndex = this.featureVecPlayer - 1;
		int oppIndex = 1 - playerIndex;
		// PLAYER_1 % 2 is 0, the even bucket. (PLAYER_1 % 2) ^ 1 is 1, the odd bucket, because %
		// binds tighter than ^. These counts are per player and are never signed.
		featureVec.setValueAt(P1_EVEN_THREATS,
				numOfPlayersThreats[PLAYER_1 % 2][PLAYER_1]);
		featureVec.setValueAt(P1_ODD_THREATS,
				numOfPlayersThreats[PLAYER_1 % 2 ^ 1][PLAYER_1]);
		featureVec.setValueAt(P2_EVEN_THREATS,
				numOfPlayersThreats[PLAYER_1 % 2][PLAYER_2]);
		featureVec.setValueAt(P2_ODD_THREATS,
				numOfPlayersThreats[PLAYER_1 % 2 ^ 1][PLAYER_2]);
		// Mover minus opponent, so these two values flip sign in getPlayerFeatures.
		featureVec.setValueAt(THREAT_OVER_THREAT, this.threatsOverThreats[playerIndex]
				- this.threatsOverThreats[oppIndex]);
		featureVec.setValueAt(THREAT_OVER_OP_THREAT, this.threatsOverOpThreats[playerIndex]
				- this.threatsOverOpThreats[oppIndex]);
	}

	/**
	 * the function decides according to window count if there is a feature in
	 * this window set the features in the features vector the empty slot is
	 * needed in order to know where to update in order to prevent threats in
	 * the next turn.
	 *
	 * @param direction
	 *            the direction according to BoardData.ROW/COL/DIAGON
	 * @param emptySlot
	 *            the coordinates of the empty slot in the line if count[0] > 0.
	 *            otherwise can be null
	 * @param count
	 *            the number of empty slots (index 0) and of coins of player 1
	 *            and player 2 (indices 1 and 2) in the 4 window slots.
	 * @param player
	 *            the player number, 1 or 2
	 */
	public void updateFeature(int direction, Point emptySlot, int[] count,
			int player) {

		// The defaults equal the ROW indices, so an unknown direction is counted as a row.
		int two = TWO_IN_A_ROW;
		int three = THREE_IN_A_ROW; // index in feature vec+direction

		// get the right index to update
		switch (direction) {
		case ROW:
			two = TWO_IN_A_ROW;
			three = THREE_IN_A_ROW;
			break;
		case COL:
			two = TWO_IN_A_COL;
			three = THREE_IN_A_COL;
			break;
		case DIAGON:
			two = TWO_IN_A_DIA;
			three = THREE_IN_A_DIA;
			break;
		}

		// if there are only coins of either one of the players or is empty
		// then there can be a feature
		if (count[1] == 0 || count[2] == 0) {
			// check if there are features of interest
			switch (count[Slot.EMPTY]) {
			// Windows holding both players' coins are skipped, and 4 empties match no case. Each
			// feature counts +1 when the window holds the player's coins and -1 when it holds the
			// opponent's.
			case 3:
				// if there are 3 empty slots then there is a feature of 1
				// in a row
				if (count[player] > 0) {
					featureVec.addNumToValueAt(ONE_IN_A_ROW, 1);
				} else {
					featureVec.addNumToValueAt(ONE_IN_A_ROW, -1);
				}
				break;
			case 2:
				// if there are 2 empty slots then there is a feature of 2
				// in a row
				if (count[player] > 0) {
					featureVec.addNumToValueAt(two, 1);
				} else {
					featureVec.addNumToValueAt(two, -1);
				}
				break;
			case 1:
				// add threat
				int threatPlayer;
				// threatPlayer is an index (0 or 1), unlike player, which is a number.
				if (count[player] > 0) {
					threatPlayer = player - 1;
					// the other 3 slots of the window hold the player's coins
					featureVec.addNumToValueAt(three, 1);

				} else {
					threatPlayer = (player == 1 ? PLAYER_2 : PLAYER_1);
					featureVec.addNumToValueAt(three, -1);
				}

				// update the optional threat slot
				if (playersThreats[emptySlot.x][emptySlot.y][threatPlayer] == false) {
					// emptySlot must be this window's single empty slot. The flag guard means a
					// slot that completes several windows is counted once.
					playersThreats[emptySlot.x][emptySlot.y][threatPlayer] = true;
					numOfPlayersThreats[emptySlot.x % 2][threatPlayer]++;
					updateThreatOverThreat(emptySlot.x, emptySlot.y,
							threatPlayer, 1);
				}

				break;
			case 0:
				// if there are no empty slots then there is a feature of 4
				// in a row
				if (count[player] > 0) {
					featureVec.addNumToValueAt(FOUR_IN_A_ROW, 1);
				} else {
					featureVec.addNumToValueAt(FOUR_IN_A_ROW, -1);
				}
				break;
			}

		}
	}

	/**
	 * function updates the threats given an win opportunity and increases or
	 * decreases the threats count
	 */
	private void updateThreatOverThreat(int row, int col, int threatPlayer,
			int increment) {
		// check all adjacent slots - if there is a win threat there
		int opThreatPlayer = 1 - threatPlayer;
		// Only vertical neighbours in the same column count. Call with +1 when a flag is set and
		// -1 when it is cleared, once per change, so the totals track the flags.
		if (row + 1 < HEIGHT) {
			if (playersThreats[row + 1][col][threatPlayer]) {
				threatsOverThreats[threatPlayer] += increment;
			}
			if (playersThreats[row + 1][col][opThreatPlayer]) {
				threatsOverOpThreats[threatPlayer] += increment;
			}
		}
		if (row - 1 >= 0) {
			if (playersThreats[row - 1][col][threatPlayer]) {
				threatsOverThreats[threatPlayer] += increment;
			}
			if (playersThreats[row - 1][col][opThreatPlayer]) {
				threatsOverOpThreats[opThreatPlayer] += increment;
			}
		}
	}

	public int getWinner() {
		return this.winner;
	}

	public void setWinner(int winner) {
		this.winner = winner;
	}

	/**
	 * function creates a copy of the board
	 *
	 * @return a new boardData , copy of this.board
	 * @throws IOException
	 */
	public BoardData copyBoard() throws IOException {
		// The constructor reloads both weight files. The copy's threat tables and feature vector
		// are the constructor's fresh ones, not this board's.
		BoardData b = new BoardData();
		// Slots and column tops are new arrays, so moves on the copy leave this board unchanged.
		Slot[][] s = new Slot[HEIGHT][WIDTH];
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				s[y][x] = new Slot(y, x);
				s[y][x].setColor(this.slots[y][x].getColor());
			}
		}
		int[] cT = new int[WIDTH];
		for (int j = 0; j < WIDTH; j++) {
			cT[j] = this.columnTop[j];
		}

		b.setSlots(s);
		b.setCurrPlayer(this.currPlayer);
		b.setNumOfCoins(this.numOfCoins);
		b.setGameOver(this.gameOver);
		b.setWinner(this.winner);
		b.setColumnTop(cT);

		return b;
	}

	/**
	 * the function pops the coin in the col and updates the board
	 *
	 * @param col
	 *            the column coin to pop
	 */
	public void popFromCol(int col) {
		// The top coin sits one row below columnTop. For an empty column this gives HEIGHT, and
		// nothing is removed.
		int row = this.columnTop[col] + 1;
		if (row < HEIGHT) {
			Slot s = this.slots[row][col];

			// Must run before the slot is cleared, because it needs the coin's colour.
			removeThreats(row, col, s.getColor());

			s.initializeSlot();
			this.columnTop[col]++;
			this.numOfCoins--;
			// No position before the last coin was over, which lets minimax undo a winning move.
			// The feature vector is not recomputed here.
			this.gameOver = false;
			this.winner = Slot.EMPTY;
		}
	}

	/**
	 * remove all the threats of the player color in the area around the given
	 * slot
	 *
	 * @param row
	 *            the slot's row
	 * @param col
	 *            the slot's column
	 * @param color
	 *            the player whose threats are being removed
	 */
	public void removeThreats(int row, int col, int color) {
		int playerIndex = color - 1;

		// The box spans columns col-3..col+3 and rows row-3..row+3, clamped to the board: col 6
		// gives 3..7 and row 5 gives 2..5. Every four-slot window through the slot lies inside it.
		// All of that colour's threats in the box are cleared.
		int startj = col > WIDTH - 5 ? col - (WIDTH - 5) : 0;
		int endj = col + 4 < WIDTH ? col + 4 : WIDTH;
		int starti = row > HEIGHT - 3 ? row - (HEIGHT - 3) : 0;
		int endi = row + 4 < HEIGHT ? row + 4 : HEIGHT;

		for (int i = starti; i < endi; i++) {
			for (int j = startj; j < endj; j++) {
				if (playersThreats[i][j][playerIndex]) {
					playersThreats[i][j][playerIndex] = false;
					numOfPlayersThreats[i % 2][playerIndex]--;
					updateThreatOverThreat(i, j, playerIndex, -1);
				}
			}
		}
	}

	/**
	 * debug helper function - prints the slots colors.
	 */
	public void printSlots() {
		for (int k = 0; k < HEIGHT; k++) {
			for (int l = 0; l < WIDTH; l++) {
				System.out
						.print(" " + this.slots[k][l].getColor() + " ");
			}
			System.out.println();
		}
		System.out.println();
	}

	public void setDifficultyLevel(
			int diff) {

		// DEPTH is static, so this changes the search depth for every board.
		DEPTH = diff;
	}

	public void changePlayerType(int playerNum,
			int playerType) {

		// playerNum is an index (0 or 1) into PLAYERS.
		PLAYERS[playerNum] = playerType;
	}

}
