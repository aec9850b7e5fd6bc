/*
 * Abstract base with a single default read that returns CardData.
 */
package com.telvovex.cardreading;

public abstract class DESFireLight {

	protected byte[] _data;
	
	public abstract CardData getData() throws Exception;

}
