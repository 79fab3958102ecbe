/*
 * Describes a declared member by its modality, its visibility and whether it is external, on top
 * of the declaration and visibility contracts.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface MemberDescriptor extends Declaration, VisibilityProvider {

    /**
     * 成员的修饰符
     *
     * @return 修饰符
     */
    Modality getModality();

    boolean T();

    boolean e0();

    @Override
    MemberVisibility getVisibility();

    boolean isExternal();
}
