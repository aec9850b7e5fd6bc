package unnamed;

public final class ThrowingHandler3 implements ValueEncoder {
    public static final ThrowingHandler3 instance = new ThrowingHandler3();

    static {
        ri3.t(ri3.o(t64.class, ri3.q(ri3.o(t64.class, new z54(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw y52.o(value);
    }
}
