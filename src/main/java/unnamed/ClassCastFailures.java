package unnamed;

/**
 * Builds the ClassCastException that the throwing handlers throw for a value they cannot take.
 */
public final class ClassCastFailures {
    private ClassCastFailures() {
    }

    public static ClassCastException forValue(Object value) {
        value.getClass();
        return new ClassCastException();
    }
}
