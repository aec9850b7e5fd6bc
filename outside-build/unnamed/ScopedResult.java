/*
 * Holds an hd1 session and an xs executor fixed at construction, and returns them unchanged from
 * getSession and getExecutor.
 */
package unnamed;

public final class ScopedResult extends z02 {
    public final hd1 session;
    public final xs executor;

    public ScopedResult(hd1 session, xs executor) {
        this.session = session;
        this.executor = executor;
    }

    @Override
    public final xs getExecutor() {
        return this.executor;
    }

    @Override
    public final p4 getSession() {
        return this.session;
    }
}
