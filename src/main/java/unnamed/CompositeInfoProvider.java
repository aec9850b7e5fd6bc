package unnamed;

/**
 * Asks its providers in order.
 */
public class CompositeInfoProvider implements MessageInfoProvider {
    public MessageInfoProvider[] providers;
}
