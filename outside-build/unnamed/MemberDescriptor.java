/*
 * Member descriptor that exposes its modality, source, visibility and its expect, actual and
 * external flags.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface MemberDescriptor extends DescriptorNonRoot, DescriptorWithVisibility {

    boolean isActual();

    @Override
    DescriptorSource getSource();

    Modality getModality();

    boolean isExpect();

    boolean isExternal();
}
