// Stand-in for the EltaLia reader API's KeyboardEmulationType (com.eltalia.barcode.decoder): how the reader
// outputs a label (typed as keys, or not at all and only by broadcast).
package com.eltalia.barcode.decoder;

public enum KeyboardEmulationType {
    None,
    InputMethod
}
