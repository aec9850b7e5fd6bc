/*
 * Scope whose h() returns a single SyntheticMembers.create result when the class descriptor's kind
 * ordinal is 0 or 1, passing true only for ordinal 1, and an empty list for any other kind.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ClassifierScope extends kotlin.reflect.jvm.internal.impl.resolve.scopes.a {
    public ClassifierScope(StorageHandle storage, DescriptorHandle descriptor) {
        super(storage, descriptor);
    }

    @Override
    public final List h() {
        ScopedClassDescriptor classDescriptor = (ScopedClassDescriptor) this.b;
        int ordinal = classDescriptor.kind.ordinal();
        return (ordinal == 0 || ordinal == 1)
                ? ListUtils.single(SyntheticMembers.create(classDescriptor, ordinal == 1))
                : EmptyList.INSTANCE;
    }
}
