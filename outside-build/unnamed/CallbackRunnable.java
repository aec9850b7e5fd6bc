/*
 * Runnable that hands a stored envelope to a receiver when it runs, so the delivery can be
 * scheduled anywhere a Runnable is accepted.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Receiver callback;
    public final Envelope value;

    public CallbackRunnable(Receiver receiver, Envelope envelope, int i) {
        this.kind = i;
        this.callback = receiver;
        this.value = envelope;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Envelope envelope = this.value;
        Receiver receiver = this.callback;
        // Every kind ends in the same receive call, so kind has no effect on the outcome.
        switch (i) {
            case 0:
                receiver.receive(envelope);
                return;
            default:
                receiver.receive(envelope);
                return;
        }
    }
}
