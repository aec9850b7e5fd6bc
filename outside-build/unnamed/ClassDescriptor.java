/*
 * Describes a class-like declaration for reflection. It gives the declaration's constructors, its
 * member, static and inner-class scopes, its kind, modality and visibility, and its type and
 * context parameters, along with yes-or-no flags such as data, inline and companion.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface ClassDescriptor extends ClassifierDescriptorBase, ClassOrPackageDescriptor {
    Collection getConstructors();

    DescriptorScope getUnsubstitutedMemberScope();

    boolean isCompanionObject();

    DescriptorType getDefaultType();

    DescriptorScope getUnsubstitutedInnerClassesScope();

    Collection getSealedSubclasses();

    List getContextReceivers();

    boolean isData();

    boolean isExpect();

    ReceiverDescriptor getThisAsReceiverParameter();

    ConstructorNode getUnsubstitutedPrimaryConstructor();

    DescriptorScope getStaticScope();

    ClassDescriptor getOriginal();

    /**
     * Unlike the unsubstituted scope getters above, this one takes a substitution argument.
     */
    DescriptorScope getMemberScope(SubstitutionInfo substitution);

    @Override
    SourceInfo getSource();

    @Override
    Modality getModality();

    ClassKind getKind();

    @Override
    VisibilityInfo getVisibility();

    boolean isFun();

    @Override
    List getTypeParameters();

    boolean isInline();
}
