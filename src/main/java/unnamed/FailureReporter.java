package unnamed;

/**
 * Reports a failure the caller goes on from (SignatureVerifier.createDigest returns null after it).
 */
public final class FailureReporter {
    private FailureReporter() {
    }

    public static void report(Throwable error) {
        error.printStackTrace();
    }
}
