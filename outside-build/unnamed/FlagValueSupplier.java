/*
 * Serves several unrelated roles picked by an integer kind. get reads one feature-flag value per
 * kind. The version methods forward to DynamicModule. Message-info lookup is declared unsupported.
 * create registers a DefaultBackend and returns a new SignatureVerifier. Only get looks at kind;
 * the other methods behave the same for every instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class FlagValueSupplier implements ValueSupplier, VersionSource, MessageInfoLookup, KeyManager {
    public static final FlagValueSupplier FIRST_LONG_FLAG = new FlagValueSupplier(0);
    public static final FlagValueSupplier SECOND_LONG_FLAG = new FlagValueSupplier(1);
    public static final FlagValueSupplier FIRST_INT_FLAG = new FlagValueSupplier(2);
    public static final FlagValueSupplier SECOND_INT_FLAG = new FlagValueSupplier(3);
    public static final FlagValueSupplier THIRD_INT_FLAG = new FlagValueSupplier(5);
    public static final FlagValueSupplier FIRST_BOOLEAN_FLAG = new FlagValueSupplier(6);
    public static final FlagValueSupplier SECOND_BOOLEAN_FLAG = new FlagValueSupplier(8);
    /**
     * Codes used by the constants are 0, 1, 2, 3, 5, 6 and 8; get handles 4 and 8 through its
     * default branch.
     */
    public final int kind;

    public FlagValueSupplier(int i) {
        kind = i;
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        return DynamicModule.getRemoteVersion(context, str, z);
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return DynamicModule.getLocalVersion(context, str);
    }

    @Override
    public final boolean isSupported(Class cls) {
        // Reports no class as supported, so callers are expected not to reach messageInfoFor,
        // which throws.
        return false;
    }

    @Override
    public final MessageInfoData messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final Object get() {
        int i = this.kind;
        List list = FlagRegistry.ENTRIES;
        // Kinds 0 and 1 return the stored Long, and kinds 2, 3 and 5 narrow it to int, dropping
        // the high 32 bits (4294967297L becomes 1). Kind 6 reads the first feature flag. Every
        // other code, including 8 (SECOND_BOOLEAN_FLAG), falls into default and reads
        // SecondFeatureValues.enabledFlag.
        switch (i) {
            case 0:
                // getClass() on the supplier's value throws NullPointerException before any flag
                // is read if the supplier yields null.
                CoreFlags.SUPPLIER.get().getClass();
                Long l = (Long) CoreFlagValues.primaryLongValue.read();
                l.longValue();
                return l;
            case 1:
                CoreFlags.SUPPLIER.get().getClass();
                Long l2 = (Long) CoreFlagValues.secondaryLongValue.read();
                l2.longValue();
                return l2;
            case 2:
                CoreFlags.SUPPLIER.get().getClass();
                return (int) ((Long) CoreFlagValues.firstIntValue.read()).longValue();
            case 3:
                CoreFlags.SUPPLIER.get().getClass();
                return (int) ((Long) CoreFlagValues.secondIntValue.read()).longValue();
            default:
                ((SecondFeatureValues) SecondFeatureFlags.HOLDER.supplier.get()).getClass();
                Boolean bool = (Boolean) SecondFeatureValues.enabledFlag.read();
                bool.booleanValue();
                return bool;
            case 5:
                CoreFlags.SUPPLIER.get().getClass();
                return (int) ((Long) CoreFlagValues.thirdIntValue.read()).longValue();
            case 6:
                ((FirstFeatureValues) FirstFeatureFlags.HOLDER.supplier.get()).getClass();
                Boolean bool2 = (Boolean) FirstFeatureValues.enabledFlag.read();
                bool2.booleanValue();
                return bool2;
        }
    }

    @Override
    public final Object create(ViewModelLazy viewModelLazy) {
        int i = SignatureVerifier.guardCounter;
        ModuleConfig config = (ModuleConfig) viewModelLazy.get(ModuleConfig.class);
        // Registration runs under the BackendRegistry class lock, so concurrent create calls
        // register one at a time; each call adds another DefaultBackend.
        synchronized (BackendRegistry.class) {
            BackendRegistry.register(new DefaultBackend());
        }
        return new SignatureVerifier(0);
    }
}
