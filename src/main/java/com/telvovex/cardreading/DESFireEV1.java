/*
 * Abstract base declaring a single default read that returns CardData.
 */
package com.telvovex.cardreading;

public abstract class DESFireEV1 {
	protected byte[] _data;
	
	public abstract CardData getData() throws Exception;
	

}
