package com.telvovex.cardreading.enums;

/** UUID_READING reads the card UID only; SERVICE_CARD_READING also reads the configured data. */
public enum CardReadingMode {
    UUID_READING, SERVICE_CARD_READING
}
