/*
 * Visitor over descriptor kinds. Each method handles one descriptor type, takes a caller-chosen
 * data value of type D and returns a result of type R. One traversal can therefore compute
 * different results, or carry different context, without any change to the descriptor classes
 * themselves.
 */
package unnamed;

public interface DescriptorVisitor<R, D> {

    R visitPackageFragment(PackageFragmentDescriptor descriptor, D data);

    R visitVariable(VariableDescriptor descriptor, D data);

    R visitClass(ClassLikeDescriptor descriptor, D data);

    R visitFunction(kotlin.reflect.jvm.internal.impl.descriptors.h descriptor, D data);

    R visitProperty(PropertyDescriptor descriptor, D data);

    R visitPropertyGetter(PropertyGetterDescriptor descriptor, D data);

    R visitPropertySetter(PropertySetterDescriptor descriptor, D data);

    R visitValueParameter(ValueParameterDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterDescriptor descriptor, D data);

    R visitConstructor(kotlin.reflect.jvm.internal.impl.descriptors.e descriptor, D data);

    R visitClassDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.c descriptor, D data);

    R visitReceiver(ReceiverParameterDescriptor descriptor, D data);

    R visitAnonymousInitializer(AnonymousInitializerDescriptor descriptor, D data);
}
