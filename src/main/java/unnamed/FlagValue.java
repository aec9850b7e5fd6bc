package unnamed;

/**
 * One measurement flag (a phenotype flag): value() reads its current value.
 */
public final class FlagValue {
    private final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
