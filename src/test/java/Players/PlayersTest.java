package Players;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

public class PlayersTest {

	@Test
	public void goodPlayerBlocksThreeInAColumn() {
		GoodPlayer player = new GoodPlayer();
		player.fourStart("player2");
		// descending, so an index mixed up with a column is caught
		List<Integer> options = Arrays.asList(8, 7, 6, 5, 4, 3, 2, 1);
		int index = -1;
		for (int i = 0; i < 3; i++) {
			index = player.fourMove(Collections.singletonList(2), options, System.currentTimeMillis() + 30000);
		}
		assertEquals(options.indexOf(2), index);
	}

	@Test
	public void twoGoodPlayersKeepTheirOwnBoards() {
		List<Integer> options = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8);
		GoodPlayer alone = new GoodPlayer();
		alone.fourStart("player2");
		int answer = alone.fourMove(Collections.singletonList(4), options, 0);
		// the same answer when another GoodPlayer has moved in the same process
		GoodPlayer first = new GoodPlayer();
		GoodPlayer second = new GoodPlayer();
		first.fourStart("player1");
		second.fourStart("player2");
		first.fourMove(Collections.<Integer>emptyList(), options, 0);
		assertEquals(answer, second.fourMove(Collections.singletonList(4), options, 0));
	}

	@Test
	public void humanPlayerReturnsTheTypedColumnsIndex() {
		HumanPlayer.in = new Scanner("5\nfive\n4\n3\n");
		List<Integer> options = Arrays.asList(8, 5, 3);
		assertEquals(1, new HumanPlayer().fourMove(Collections.<Integer>emptyList(), options, 0));
		// a word is not a column: -1, and the typed columns after it are read
		assertEquals(-1, new HumanPlayer().fourMove(Arrays.asList(4), options, 0));
		assertEquals(-1, new HumanPlayer().fourMove(Arrays.asList(4), options, 0));
		assertEquals(2, new HumanPlayer().fourMove(Arrays.asList(4), options, 0));
	}
}
