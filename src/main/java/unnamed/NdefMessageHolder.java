package unnamed;

/**
 * NDEF content holder as DESFireLightImpl.writeNDEF reads it: the wrapped NdefMessage.
 */
public class NdefMessageHolder implements NdefData {
    public Object message;
}
