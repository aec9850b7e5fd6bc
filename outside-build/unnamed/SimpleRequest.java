/*
 * Package fragment whose result scope is always the empty scope. The mode only decides whether the
 * constructor null-checks its module and name, and mode 1 skips those checks.
 */
package unnamed;

public final class SimpleRequest extends PackageFragmentBase {
    public final int mode;

    public SimpleRequest(ModuleInfo moduleInfo, QualifiedName qualifiedName, int i) {
        super(moduleInfo, qualifiedName);
        this.mode = i;
        switch (i) {
            case 1:
                return;
            default:
                // Calling getClass() on a null argument throws NullPointerException, so null
                // arguments fail fast here.
                moduleInfo.getClass();
                qualifiedName.getClass();
                return;
        }
    }

    @Override // unnamed.PackageFragmentBase
    public final Scope getResult() {
        return EmptyScope.INSTANCE;
    }
}
