/*
 * Pairs a request name with its Source; callback stays null until assigned, and DEFAULT_OPTIONS
 * holds one shared ComponentRegistration instance.
 */
package unnamed;

public final class RequestHolder {
    public static final ComponentRegistration DEFAULT_OPTIONS = ComponentRegistration.getInstance();
    public Callback2 callback;
    public final String name;
    public final Source source;

    public RequestHolder(Source source, String str) {
        this.name = str;
        this.source = source;
    }
}
