package unnamed;

/**
 * Message info for generated messages. DEFAULT always sits first among the providers.
 */
public class GeneratedInfoProvider implements MessageInfoProvider {
    public static final GeneratedInfoProvider DEFAULT = new GeneratedInfoProvider(0);

    public final int kind;

    public GeneratedInfoProvider(int kind) {
        this.kind = kind;
    }
}
