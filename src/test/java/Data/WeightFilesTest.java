/*
 * Checks the weight files named in BoardData.WEIGHT_VEC_FILENAMES: VectorInit must write files
 * byte-identical to the committed resources, and a short Sarsa training run must write weights
 * that differ from them.
 */
package Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * Tests run in target/, so the weight files written here land there, while
 * the ones read through the class loader are the committed resources.
 */
public class WeightFilesTest {

	private static double[] weights(InputStream in) throws Exception {
		ObjectInputStream objectIn = new ObjectInputStream(in);
		// The first int is skipped; the second gives how many doubles follow, and only those
		// values are compared.
		objectIn.readInt();
		double[] values = new double[objectIn.readInt()];
		for (int i = 0; i < values.length; i++) {
			values[i] = objectIn.readDouble();
		}
		objectIn.close();
		return values;
	}

	private static byte[] bytes(InputStream in) throws Exception {
		byte[] b = in.readAllBytes();
		in.close();
		return b;
	}

	@Test
	public void vectorInitWritesTheCommittedWeightFiles() throws Exception {
		VectorInit.main(new String[0]);
		for (String name : BoardData.WEIGHT_VEC_FILENAMES) {
			assertArrayEquals(name, bytes(getClass().getClassLoader().getResourceAsStream(name)),
					bytes(new FileInputStream(name)));
		}
	}

	@Test
	public void trainingWritesChangedWeights() throws Exception {
		// Training overwrites the files in the working directory, so each is read back and
		// compared with its resource copy.
		Sarsa.train(1, 1, 1, 0.0001);
		for (String name : BoardData.WEIGHT_VEC_FILENAMES) {
			assertFalse(name, Arrays.equals(weights(getClass().getClassLoader().getResourceAsStream(name)),
					weights(new FileInputStream(name))));
		}
	}
}
