package unnamed;

/**
 * Told when a session has an event and when it closes.
 */
public interface SessionListener {
    void onClose(LifecycleSession session);

    void onEvent(LifecycleSession session);
}
