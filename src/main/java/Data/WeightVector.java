/*
 * Adds an update count and a file name to the vector and saves or loads them with Java object
 * streams. The file holds the count, then the size, then each value as a double, in that order.
 * readVectorFromFile reads that same order back and resizes the vector from the stored size.
 * Writing goes to the file path, while reading loads the name as a classpath resource.
 */
package Data;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class WeightVector extends Vector implements Serializable {

	private static final long serialVersionUID = 1L;
	private int timesUpdated;
	private String filename;
	
	public WeightVector (int size) {
		super(size);
		timesUpdated = 0;
		filename = "";
	}

	/**
	 * Loads count, size and values at once, and an IO failure propagates out of the constructor.
	 */
	public WeightVector (String filename) throws IOException {
		super();
		this.filename = filename;
		this.readVectorFromFile();
	}
	
	public void writeVectorToFile () throws IOException {
		FileOutputStream fileOut;
		ObjectOutputStream dataOut;
		try {
			fileOut = new FileOutputStream(this.filename);
			dataOut = new ObjectOutputStream(fileOut);
			dataOut.writeInt(timesUpdated);
			dataOut.writeInt(this.getSize());
			for(int i = 0; i < getSize(); i ++){
				dataOut.writeDouble(this.getValueAt(i));
			}
			dataOut.close();
			fileOut.close();
		} catch (IOException e) {
			System.out.println("Error opening vector file: " + filename + " !");
			// The error is printed and then rethrown, so callers still see the failure.
			throw e;
		}
	}

	

	public int getTimesUpdated() {
		return timesUpdated;
	}

	public void setTimesUpdated(int timesUpdated) {
		this.timesUpdated = timesUpdated;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void readVectorFromFile() throws IOException {
		
		ObjectInputStream objectIn;
		int i;
		
		try {
			InputStream fileIn = this.getClass().getClassLoader().getResourceAsStream(filename);
			objectIn = new ObjectInputStream (fileIn);
			timesUpdated = objectIn.readInt();
			// setSize allocates a zeroed array of the stored length before the values are filled
			// in.
			this.setSize(objectIn.readInt());
			
			for (i=0; i < this.getSize(); i++){
				setValueAt(i, objectIn.readDouble());
			}
	
			objectIn.close();	
		} catch (IOException e) {
			System.out.println("Error opening filename " + filename + ". Message : " + e.getMessage());
			throw e;
		}
	}

	public void updateTimesUpdated() {
		this.timesUpdated ++;		
	}
	
	
	
	
}
