package com.ralvelor.nfclib.desfire;

import unnamed.StringDecoder2;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C
{
	private static int decodeCount;
	private static long seed;
	private static char[] stringChars;
	
	// Fills the character table and seed used to decode the class's strings.
	public static void decode() {
		char[] sParam = new char[2987];
	      StringDecoder2.decodeInto(
	    		  "",
	    		  "ISO-8859-1", sParam, 0, 2987);
	      stringChars = sParam;
	      seed = 2984166096032115105L;
	}

}
