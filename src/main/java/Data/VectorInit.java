/*
 * Builds one starting weight vector, sets indices 0 to 13 by hand with an update count of 1, and
 * writes it to both players' weight files. It then reads each file back and prints its values,
 * count and size as a check.
 */
package Data;

import java.io.IOException;

public class VectorInit {

	public static void main(String[] args) throws IOException  {
		WeightVector w = new WeightVector (BoardData.WEIGHT_VECTOR_SIZE);
		w.setValueAt(0,0.001);
		w.setValueAt(1,0.01);
		w.setValueAt(2,0.01);
		w.setValueAt(3,0.01);
		w.setValueAt(4,0.1);
		w.setValueAt(5,0.05);
		w.setValueAt(6,0.1);
		w.setValueAt(7,0.1);
		w.setValueAt(8,0.1);
		w.setValueAt(9,-0.11);
		w.setValueAt(10,-0.11);
		w.setValueAt(11,0.1);
		w.setValueAt(12,-0.1);
		w.setValueAt(13,1.0);
		w.setTimesUpdated(1);
		w.setFilename(BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_1]);
		w.writeVectorToFile();
		
		w.setFilename(BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_2]);
		w.writeVectorToFile();
		
		
		// The read goes through the class loader, so it finds these files only where the written
		// paths are also on the classpath.
		w = new WeightVector (BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_1]);
		w.print();
		System.out.println(""+w.getTimesUpdated() + ", " + w.getSize());
		
		w = new WeightVector (BoardData.WEIGHT_VEC_FILENAMES[BoardData.PLAYER_2]);
		w.print();
		System.out.println(""+w.getTimesUpdated() + ", " + w.getSize());

	}

}
