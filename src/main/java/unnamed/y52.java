package unnamed;

/**
 * Builds the ClassCastException that the throwing handlers throw for a value they cannot take.
 */
public final class y52 {
    private y52() {
    }

    public static ClassCastException o(Object value) {
        value.getClass();
        return new ClassCastException();
    }
}
