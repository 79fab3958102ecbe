/*
 * A type wrapper that keeps a declaration and a resolver, and returns that resolver as its
 * delegate. Its string form shows only the declaration.
 */
package unnamed

internal class ClassifierContext(
    private val declarationDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a,
    receiverType: AbstractKotlinType,
    private val resolver: MemberName,
    typeContext: TypeContext
): AbstractType(receiverType, typeContext), DelegateProvider {
    override fun getDelegate(): MemberName = resolver
    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
