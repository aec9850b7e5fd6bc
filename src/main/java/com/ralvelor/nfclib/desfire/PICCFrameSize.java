package com.ralvelor.nfclib.desfire;

/** Frame sizes a PICC accepts, used to split long DESFire commands. */
public enum PICCFrameSize {
	PICC_FRAME_SIZE_128
}
