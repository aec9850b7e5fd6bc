package com.telvovex.cardreading.enums;

/** Outcome of parsing a tag intent. */
public enum ErrorCode {
    SUCCESSFUL, UNKNOWN_CARD, UNKNOWN_ERROR, LIBRARY_NOT_INITIALIZED
}
