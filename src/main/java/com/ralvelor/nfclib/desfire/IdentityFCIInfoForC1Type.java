package com.ralvelor.nfclib.desfire;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * File control information of a MIFARE Identity application of the C1/C2 kind: a 0xAA template
 * whose first inner element (tag at byte 2, length at byte 3) holds the identity type as text.
 */
public class IdentityFCIInfoForC1Type {

	private final String identityType;

	public IdentityFCIInfoForC1Type(byte[] fci) {
		String type = "";
		if (fci != null && fci.length > 4) {
			int length = fci[3] & 0xFF;
			int end = Math.min(fci.length, 4 + length);
			type = new String(Arrays.copyOfRange(fci, 4, end), StandardCharsets.US_ASCII);
		}
		this.identityType = type;
	}

	public String getIdentityType() {
		return identityType;
	}
}
