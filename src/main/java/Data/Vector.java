/*
 * Holds a fixed-length array of doubles with element access, a dot product, in-place scaling,
 * addition and zeroing. The size field, not the array length, bounds every loop. setSize replaces
 * the array with a zeroed one of the new length, so it drops any values held before.
 */
package Data;

public class Vector {

	private double [] values;
	private int size = 0;
	
	/**
	 * Leaves values null with size 0, so setSize must run before getValueAt or setValueAt.
	 */
	public Vector () {}

	public Vector (int size) {
		values = new double[size];
		this.size = size;
	}
	
	public Vector (double [] initValues, int size) {
		this(size);
		this.duplicateVectorValues(initValues);
	}

	public Vector (Vector vec) {
		this(vec.values, vec.size);
	}
	
	public double  getValueAt (int k){
		return values[k];
	}
	
	/**
	 * Copies only the first size entries, so the source array must hold at least that many.
	 */
	public void duplicateVectorValues (double [] values) {
		for (int i = 0; i < size; i ++)
			this.values[i] = values[i];
	}
	
	public void duplicateVector (Vector v) {
		duplicateVectorValues(v.values);
	}
	
	void setValueAt (int k, double val) {
		values[k] = val;
	}
	
	void addNumToValueAt (int k, double num) {
		values[k] += num;
	}
	
	/**
	 * Dot product: (1,2) and (3,4) give 1*3 + 2*4 = 11. On a size mismatch it prints a message and
	 * returns 0.
	 */
	double multiplyByVec(Vector vec) {
		double sum = 0;
		if (vec.size == this.size){
			for (int i =0; i < size; i ++) {
				sum += this.values[i] * vec.values[i];
			}
		} else {
			System.out.println("Error. Cant multiply vectors not at the same size");
		}
		return sum;
	}
	
	void setSize (int size) {
		this.size = size;
		values = new double[this.size];
	}
	
	int getSize () {
		return size;
	}
	
	public double [] getValues () {
		return this.values;
	}
	
	public void print () {
		System.out.println("Vector : ");
		for (int i = 0; i < size; i++){
			System.out.print(values[i] + " ");
		}
		System.out.println();
	}
	
	public void multByScalar (double x) {
		for (int i = 0; i < size; i ++) {
			values[i] = values[i] * x;
		}
	}
	
	/**
	 * Reads v by this vector's size, so v must be at least as long.
	 */
	public void addAVec (Vector v) {
		for (int i = 0; i < size; i ++) {
			values[i] += v.getValueAt(i);
		}
	}
	
	public void zeroVec () {
		for (int i = 0; i < size; i ++) {
			values[i] = 0;
		}
	}
	
	@Override
	public String toString () {
		String ret = "";
		for (int i = 0; i < this.getSize(); i++) {
			ret += getValueAt(i) + " ";
		}
		
		return ret;
	}
}
