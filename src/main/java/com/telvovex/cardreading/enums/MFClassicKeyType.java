package com.telvovex.cardreading.enums;

/** Which MIFARE Classic sector key authenticates a read. */
public enum MFClassicKeyType {
    KeyA, KeyB
}
