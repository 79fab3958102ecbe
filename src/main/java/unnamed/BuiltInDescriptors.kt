/*
 * Builds one shared interface class descriptor in an empty package fragment of the error module.
 * The apply block sets abstract modality and a single type parameter, then builds the type
 * constructor from those parameters, the supertypes and the storage manager. The steps must run in
 * that order, because the type constructor reads typeParameters.
 */
package unnamed

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.Variance

internal val iterableDescriptor: MutableClassDescriptor = MutableClassDescriptor(
    EmptyPackageFragmentDescriptor(ErrorUtils.errorModule, kotlin.reflect.jvm.internal.impl.builtins.g.e),
    ClassKind.INTERFACE,
    kotlin.reflect.jvm.internal.impl.builtins.g.f.shortName(),
    LockBasedStorageManager.e,
).apply {
    modality = Modality.ABSTRACT
    visibility = rx0.e_3
    // Exactly one type parameter, T, at index 0 with IN variance. It is owned by this descriptor
    // and uses the same storage manager.
    val parameters = listOf(
        TypeParameterDescriptorImpl.J0(
            this,
            Variance.IN_VARIANCE,
            Name.identifier("T"),
            0,
            LockBasedStorageManager.e,
        ),
    )
    // Type parameters may be assigned only once. A second assignment throws with the descriptor's
    // name in the message.
    if (typeParameters != null) {
        throw IllegalStateException("Type parameters are already set for " + name)
    }
    typeParameters = ArrayList(parameters)
    // Must follow the typeParameters assignment, since it receives that list.
    typeConstructor = ClassTypeConstructorImpl(this, typeParameters, supertypes, storageManager)
    // the descriptor has no constructors, so no return type gets updated here
    Collections.emptySet<kotlin.reflect.jvm.internal.impl.descriptors.e>().forEach {
        (it as t50).N0(defaultType)
    }
}
