package unnamed;

/**
 * The session of a card channel (CryptoChannel.session): the library session it was made from
 * (owner) and the card data the channel keeps (data).
 */
public class ApduPayload {
    public Object owner;
    public Object data;

    public ApduPayload(CacheHolder owner) {
        this.owner = owner;
    }
}
