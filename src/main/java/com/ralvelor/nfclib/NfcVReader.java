/*
 * Adapts an Android NfcV tag handle to the IReader interface. connect, close, isConnected and
 * transceive pass straight to the platform handle and turn IOException into the unchecked
 * NxpNfcLibException. The handle is static, so every reader uses whichever tag the last
 * constructor supplied, and connect must succeed before transceive can reach the tag.
 * getProtocolDetails reads the tag's limits, flags, DSFID and UID once per instance. The timeout
 * methods throw with messages built by decryptString, which depends on decryptKey being set in the
 * static initializer.
 */
package com.ralvelor.nfclib;

import android.graphics.Color;
import android.nfc.tech.NfcV;
import android.text.TextUtils;

import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IReader;
import com.strings.decoder.XorDecodeState;

import java.io.IOException;

public class NfcVReader implements IReader {
	
	/**
	 * Counters that most methods update as (other counter + constant) % 128, so each stays within
	 * 0..127; the parity of the unreduced sum picks which branch runs.
	 */
	private static int currentState;
	private static int pendingState = 1;
	
	/**
	 * Set by initDecryptKey from the static initializer before any other static code reads it;
	 * decryptString mixes it into every char.
	 */
	private static long decryptKey;
	
	static {
		// This has to run first, because the timeout methods call decryptString and decryptString
		// reads decryptKey.
		initDecryptKey();
		// pendingState still holds its initial 1 here, so i is 122, currentState becomes 122, and
		// the even sum skips the branch below.
		int i = pendingState + 121;
		currentState = i % 128;
		if (i % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * This replaces the static handle, so the most recently constructed reader decides which tag
	 * every instance talks to.
	 */
	public NfcVReader(NfcV reader){
		mNfcV = reader;
	}

	/**
	 *  Tag handle, shared by all instances
	 */
	private static NfcV mNfcV = null;
	
	
	/**
	 * Cached protocol details
	 */
	private ProtocolDetails protocolDetails = null;
	
	
	/* (non-Javadoc)
	 * @see com.ralvelor.nfclib.interfaces.IReader#connect()
	 */
	@Override
	public void connect(){
		int i = 2 % 2;
		int i1 = pendingState + 109;
		currentState = i1 % 128;
		int i2 = i1 % 2;
		try {
			// A platform IOException is rethrown as NxpNfcLibException carrying only its message,
			// so callers need no checked-exception handling.
			mNfcV.connect();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
		int i3 = pendingState + 63;
		currentState = i3 % 128;
		int i4 = i3 % 2;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.nfclib.interfaces.IReader#close()
	 */
	@Override
	public void close() {
		int i = 2 % 2;
		int i1 = pendingState + 29;
		currentState = i1 % 128;
		try {
			mNfcV.close();
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
		if (i1 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		int i3 = currentState + 19;
		pendingState = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.nfclib.interfaces.IReader#isConnected()
	 */
	@Override
	public boolean isConnected() {
		int i = 2 % 2;
		int i1 = currentState + 9;
		pendingState = i1 % 128;
		boolean connected;
		if (i1 % 2 == 0) {
			connected = mNfcV.isConnected();
			int i2 = 90 / 0;
		} else {
			connected = mNfcV.isConnected();
		}
		int i3 = pendingState + 77;
		currentState = i3 % 128;
		int i4 = i3 % 2;
		return connected;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.nfclib.interfaces.IReader#getTimeout()
	 */
	@Override
	public long getTimeout() {
		int i = 2 % 2;
		// The timeout is never read from the tag; every call throws, with a message produced by
		// decryptString.
		throw new NxpNfcLibException(decryptString("", Color.alpha(0) + 60013).intern());
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.nfclib.interfaces.IReader#setTimeout(long)
	 */
	@Override
	public void setTimeout(long timeout) {
		int i = 2 % 2;
		// Any timeout is rejected the same way and the argument is ignored.
		throw new NotSupportedException(decryptString("", TextUtils.getTrimmedLength("") + 59863).intern());
	}

	/**
	 * Sends raw command bytes to the tag and returns its response.
	 * 
	 * @param dataIn The input command data bytes.
	 * @return the response data bytes
	 */
	@Override
	public byte[] transceive(byte[] dataIn) {
		int i = 2 % 2;
		int i1 = pendingState + 45;
		currentState = i1 % 128;
		byte[] response;
		try {
			// The bytes go to the tag unchanged; an IOException, such as one caused by a lost tag,
			// becomes NxpNfcLibException.
			response = mNfcV.transceive(dataIn);
		} catch (IOException e) {
			throw new NxpNfcLibException(e.getMessage());
		}
		if (i1 % 2 != 0) {
			throw null;
		}
		int i3 = currentState + 61;
		pendingState = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 5 % 2;
		}
		return response;
	}

	/**
	 * Returns protocol details of the NfcV tag, read on the first call.
	 * 
	 * @return the protocol details
	 */
	@Override
	public ProtocolDetails getProtocolDetails() {
		int i = 2 % 2;
		int i1 = pendingState + 79;
		currentState = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}

		// Details are read on an instance's first call and cached. Later calls return that same
		// object even if a newer reader has since replaced the static handle.
		ProtocolDetails details = protocolDetails;
		if (details == null) {
			protocolDetails = new ProtocolDetails();

			protocolDetails.maxTransceiveLength = mNfcV.getMaxTransceiveLength();

			protocolDetails.nfcVResponseFlags = mNfcV.getResponseFlags();

			// NfcV supplies no historical bytes, so the field stays null. The DSFID and response
			// flags come from the NfcV getters and the UID comes from the underlying Tag.
			protocolDetails.historicalBytes = null;

			protocolDetails.dsfid = mNfcV.getDsfId();

			protocolDetails.uid = mNfcV.getTag().getId();

			details = protocolDetails;

			int i2 = pendingState + 33;
			currentState = i2 % 128;
			int i3 = i2 % 2;
		}

		return details;
	}
	private static int stateCounter = 1;
	private static int stateSlot;

	// XOR-decodes each char with the index-scaled key and the class key
	private static String decryptString(String encryptedString, int key) {
		char[] charArray = null;
		int i = 2 % 2;

		if (encryptedString != null) {
			int i1 = stateCounter + 49;
			stateSlot = i1 % 128;
			if (i1 % 2 != 0) {
				charArray = encryptedString.toCharArray();
				int i2 = 51 / 0;
			} else {
				charArray = encryptedString.toCharArray();
			}
		}

		XorDecodeState holder = new XorDecodeState();
		holder.key = key;
		long[] ret = new long[charArray.length];
		for (holder.index = 0; holder.index < charArray.length; holder.index++) {
			ret[holder.index] = (long) charArray[holder.index]
					^ ((long) holder.index * holder.key)
					^ (decryptKey ^ 0x5ade2d329c5ef74eL);

		}

		char[] retValue = new char[charArray.length];
		int i3 = stateCounter + 115;
		stateSlot = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 2 % 3;
		}
		for (holder.index = 0; holder.index < charArray.length; holder.index++) {
			// The cast keeps only the low 16 bits of each long, so the high bits of the mask never
			// reach the result.
			retValue[holder.index] = (char) ret[holder.index];

		}
		return new String(retValue);
	}
	static void initDecryptKey() {
		
		decryptKey = 5828803914350112114L;
	}
	
	
}
