package com.telvovex.cardreading.enums;

/** Kinds of stored card keys. */
public enum EnumKeyType {
    AES_KEY, DES_KEY, MIFARE_KEY
}
