package com.ralvelor.nfclib.desfire;

/**
 * DESFire card that keeps an application ID, a VCUID and a 3-byte authentication counter
 * (implemented by {@link DESFireEV1PredictableChallenge}).
 */
public interface IDESFireEV1PredictableChallenge {

	/**
	 * @return the 3-byte authentication counter, raised by one after each successful authentication
	 */
	byte[] getAuthenticationCounter();

	/**
	 * @param aid application ID to keep
	 */
	void setAID(byte[] aid);

	/**
	 * @param authenticationCounter 3-byte authentication counter to start from
	 */
	void setAuthenticationCounter(byte[] authenticationCounter);

	/**
	 * @param vcuid VCUID to keep
	 */
	void setVCUID(byte[] vcuid);
}
