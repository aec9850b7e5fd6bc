// Stand-in for the EltaLia reader API's ReaderOutputConfiguration (com.eltalia.barcode.decoderparams).
package com.eltalia.barcode.decoderparams;

import com.eltalia.barcode.decoder.KeyboardEmulationType;

public class ReaderOutputConfiguration {
    public KeyboardEmulationType enableKeyboardEmulation = KeyboardEmulationType.InputMethod;
}
