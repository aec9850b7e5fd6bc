/*
 * Tests a descriptor against one of two function-kind rules, each offered as a shared constant
 * that carries its failure message.
 */
package unnamed;

public final class MemberFunctionCheck extends FunctionKindCheck {
    public static final MemberFunctionCheck MEMBER_FUNCTION = new MemberFunctionCheck("must be a member function", 0);
    public static final MemberFunctionCheck MEMBER_OR_EXTENSION_FUNCTION = new MemberFunctionCheck("must be a member or an extension function", 1);
    public final int kind;

    public MemberFunctionCheck(String str, int i) {
        super(str, 0);
        this.kind = i;
    }

    @Override
    public final boolean isSatisfiedBy(kotlin.reflect.jvm.internal.impl.load.java.descriptors.a descriptor) {
        // Kind 0 passes only when descriptor.l is non-null; every other kind also passes when only
        // descriptor.k is set.
        switch (this.kind) {
            case 0:
                return descriptor.l != null;
            default:
                return descriptor.l != null || descriptor.k != null;
        }
    }
}
