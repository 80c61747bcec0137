package Data;

/**
 * A class describing one of the slots in the board with its coordinate and
 * player color (or EMPTY).
 *
 */
public final class Slot {

	// **********************
	// *** constants ***
	// **********************

	/* Id attributes */
	public static final int EMPTY = 0;

	/**
	 * Pixel size of one slot, unrelated to BoardData's grid dimensions.
	 */
	public static final int WIDTH = 93; // size in pixels
	public static final int HEIGHT = 87; // size in pixels
	/**
	 * 10.0 / 93.0 ≈ 0.1075, i.e. 10 of the slot's 93 pixels.
	 */
	public static final double SEPERATOR_WIDTH = 10.0 / 93.0; // fraction of
	// the slot width

	private int gridX; // the x coordinate on the Board
	private int gridY; // the y coordinate on the Board
	private int color; // the player color

	/**
	 * @param gridX x coordinate on the board.
	 * @param gridY y coordinate on the board.
	 */
	public Slot(int gridY, int gridX) {
		// Arguments are row first, then column, matching BoardData's slots[y][x].
		this.gridX = gridX;
		this.gridY = gridY;
		initializeSlot();
	}

	/**
	 * initialize this slot to EMPTY players.
	 */
	public void initializeSlot() {
		// EMPTY (0) also indexes the empty count in feature windows and marks "no winner".
		this.color = EMPTY;
	}

	public int getGridX() {
		return this.gridX;
	}

	public int getGridY() {
		return this.gridY;
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
