package unnamed;

/**
 * Carries one payload; for the network cache it is the Context whose cache directory is used.
 */
public class WindowInsetsListener {
    public Object payload;
}
