package com.ralvelor.nfclib;

/**
 * Key types for card authentication, in the order of the app's DesfireEncType; the short names
 * and the older names are aliases.
 */
public enum KeyType {
    THREEDES, TWO_KEY_THREEDES, THREE_KEY_THREEDES, AES128;

    public static final KeyType a = THREEDES;
    public static final KeyType b = TWO_KEY_THREEDES;
    public static final KeyType c = THREE_KEY_THREEDES;
    public static final KeyType d = AES128;
    public static final KeyType AES = AES128;
    public static final KeyType TDES = THREEDES;
    public static final KeyType ThreeK3DES = THREE_KEY_THREEDES;
}
