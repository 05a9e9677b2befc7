/*
 * Wraps one mutable reference, so code sharing the holder sees replaced values; toString prints
 * "null" when empty.
 */
package cz.teldedex.lib.util;

/**
 * Mutable holder of a value reference.
 */
public class RefVal<T> {
	private T mVal;
	public RefVal(T val){
		mVal = val;
	}
	public void set(T newVal){
		mVal = newVal;
	}
	public T get(){
		return mVal;
	}
	
	@Override
	public String toString() {
		if (mVal != null) {
			return mVal.toString();
		} else {
			return "null";
		}
	}
}
