package com.ralvelor.nfclib.interfaces;

import java.security.Key;

/** Holds a key used to authenticate to a card. */
public interface IKeyData {
    Key getKey();
}
