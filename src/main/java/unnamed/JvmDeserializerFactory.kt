/*
 * Builds the deserialization components for a module. The constructor passes the storage manager,
 * class finder and module to the base class. The init block then assembles a
 * DeserializerComponents from the arguments, the shared SerializerProtocol instance and fixed
 * defaults, and stores it in the inherited field d. The factory passes itself into those
 * components twice, once wrapped in PackageClassDataFinder and once directly, so the components
 * refer back to it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class JvmDeserializerFactory(
        storageManager : LockBasedStorageManager,
        classDataFinder : ClassLoaderClassFinder,
        moduleDescriptor : kotlin.reflect.jvm.internal.impl.descriptors.impl.c,
        notFoundClasses : NotFoundClasses,
        additionalClassPartsProvider : JvmBuiltInsCustomizer,
        platformDependentDeclarationFilter : JvmBuiltInsCustomizer,
        kotlinTypeChecker : kotlin.reflect.jvm.internal.impl.types.checker.g,
        conversionResolver : ConversionResolver
) : kotlin.reflect.jvm.internal.impl.serialization.deserialization.a(storageManager, classDataFinder, moduleDescriptor) {
    init {
        // One protocol instance supplies both a component argument and the extension registry, so
        // the two agree.
        val protocol = SerializerProtocol.INSTANCE
        // This runs in init, after the base constructor, so d is unset until then. Both
        // ClassDescriptorSource entries get the same storage manager and module, tracking is off
        // through TrackerDefaults.NONE, and default type settings apply.
        this.d = DeserializerComponents(
                storageManager,
                moduleDescriptor,
                PackageClassDataFinder(this),
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.c(moduleDescriptor, notFoundClasses, protocol),
                this,
                TrackerDefaults.NONE,
                TypeSettings.Default.INSTANCE,
                listOf<ClassDescriptorSource>(
                        kotlin.reflect.jvm.internal.impl.builtins.functions.a(storageManager, moduleDescriptor),
                        kotlin.reflect.jvm.internal.impl.builtins.jvm.a(storageManager, moduleDescriptor)),
                notFoundClasses,
                additionalClassPartsProvider,
                platformDependentDeclarationFilter,
                protocol.extensionRegistry,
                kotlinTypeChecker,
                conversionResolver,
                null,
                786432)
    }
}
