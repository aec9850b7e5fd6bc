/*
 * Describes a class by joining the descriptor, name and type-parameter contracts. It exposes the
 * class's constructors, nested classes, sealed subclasses, scopes, source and original, and
 * supports visitor dispatch.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor2 extends DescriptorBase, NamedDescriptor, TypeParameterHolder {
    ClassScope getDefaultType();

    List getConstructors();

    TypeInfo getSource();

    List getSealedSubclasses();

    ClassDescriptor2 getOriginal();

    Collection getNestedClasses();

    ClassScope getUnsubstitutedInnerClassesScope();

    Object accept(DescriptorVisitor visitor);

    List getTypeParameters();

    boolean isInline();
}
