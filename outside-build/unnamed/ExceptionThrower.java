/*
 * A shared ValueEncoder whose encode ignores its second argument and throws whatever
 * EncodingFailures.forValue builds for the first, so it never returns normally. Loading the class
 * also runs a DescriptorChain build, which the static block discards.
 */
package unnamed;

public final class ExceptionThrower implements ValueEncoder {
    /**
     * One shared instance is enough because the class holds no fields of its own.
     */
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    // builds a chain of four indexed properties; the result is not kept
    static {
        Class<DescriptorProperty> first = DescriptorProperty.class;
        Class<DescriptorProperty> second = DescriptorProperty.class;
        Class<DescriptorProperty> third = DescriptorProperty.class;
        // Read from the inside out: the seed 1 is attached and given index 2, that result is
        // attached and given index 3, then index 4, and the outermost attach is passed to finish.
        DescriptorChain.finish(DescriptorChain.attach(DescriptorProperty.class,
                DescriptorChain.withIndex(DescriptorChain.attach(third,
                        DescriptorChain.withIndex(DescriptorChain.attach(second,
                                DescriptorChain.withIndex(DescriptorChain.attach(first, new DescriptorSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The exception from forValue is thrown here rather than returned, so callers of encode
        // get no value back.
        throw EncodingFailures.forValue(obj);
    }
}
