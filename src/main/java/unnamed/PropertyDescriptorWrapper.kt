/*
 * Wraps one PropertyDescriptorImpl made for the error property: open modality, DECLARATION kind,
 * named from ErrorEntity.ERROR_PROPERTY's debug text. Almost every query, copy and substitution is
 * forwarded to that delegate. Only getUserData and accept behave differently, and several getters
 * read the delegate's fields directly instead of calling its methods.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity

class PropertyDescriptorWrapper : PropertyDescriptor {
    /**
     * Built once per wrapper. G0 creates the descriptor and L0 is applied to it with two empty
     * lists and two nulls before the block returns it, so every forwarding call sees the
     * configured delegate.
     */
    val delegate: PropertyDescriptorImpl = run {
        val descriptor = PropertyDescriptorImpl.G0(
            me1.c,
            Modality.OPEN,
            rx0.e_3,
            true, Name.l(ErrorEntity.ERROR_PROPERTY.debugText),
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.a
        )
        descriptor.L0(
            me1.e,
            emptyList(),
            null,
            null,
            emptyList()
        )
        descriptor
    }

    /**
     * The getter and setter come straight from the delegate's x and y fields, so a null field is
     * returned as null.
     */
    override fun getGetter(): PropertyGetterDescriptor? {
        return delegate.x
    }

    override fun getSetter(): PropertySetterDescriptor? {
        return delegate.y
    }

    /**
     * F, I, J and r0 likewise hand back the delegate's u, v, A and z fields unchanged.
     */
    override fun F(): ReceiverParameterDescriptor? {
        return delegate.u
    }

    override fun I(): ReceiverParameterDescriptor? {
        return delegate.v
    }

    override fun J(): FieldDescriptor? {
        return delegate.A
    }

    override fun r0(): FieldDescriptor? {
        return delegate.z
    }

    override fun h0(): ConstantValue<*>? {
        return delegate.h0()
    }

    /**
     * e0, isConst, H, t0, w and T each return one of the delegate's Boolean fields as it stands at
     * the time of the call.
     */
    override fun e0(): Boolean {
        return delegate.p_2
    }

    override fun o(): Modality {
        return delegate.o()
    }

    override fun getVisibility(): sx0 {
        return delegate.getVisibility()
    }

    /**
     * delegate.o here is a field, separate from the delegate's o() method that supplies the
     * modality.
     */
    override fun isConst(): Boolean {
        return delegate.o
    }

    override fun H(): Boolean {
        return delegate.f
    }

    override fun t0(): Boolean {
        return delegate.n
    }

    override fun isExternal(): Boolean {
        return delegate.isExternal()
    }

    override fun w(): Boolean {
        return delegate.s
    }

    override fun a0(): Boolean {
        return delegate.a0()
    }

    override fun T(): Boolean {
        return delegate.q_2
    }

    /**
     * The delegate's result is returned as is and is not wrapped, so it does not carry this
     * class's getUserData or accept behaviour.
     */
    override fun substitute(substitutor: TypeSubstitutor): PropertyDescriptor? {
        return delegate.substitute(substitutor)
    }

    override fun getReturnType(): KotlinType? {
        return delegate.getReturnType()
    }

    override fun s0(): List<ReceiverParameterDescriptor> {
        return delegate.s0()
    }

    override fun getType(): KotlinType {
        return delegate.getType()
    }

    override fun b_4(): DeclarationDescriptor {
        return delegate.b_4()
    }

    override fun a(): PropertyDescriptor {
        return delegate.a()
    }

    override fun r() = delegate.r()

    override fun d(): Collection<out PropertyDescriptor> {
        return delegate.d()
    }

    override fun getSource(): SourceElement {
        return delegate.getSource()
    }

    override fun getName(): Name {
        return delegate.getName()
    }

    override fun getAnnotations(): Annotations {
        return delegate.getAnnotations()
    }

    override fun getKind(): CallableMemberDescriptor.Kind {
        return delegate.getKind()
    }

    override fun f(): List<ValueParameterDescriptor> {
        return delegate.f()
    }

    override fun getTypeParameters(): List<TypeParameterDescriptor> {
        return delegate.getTypeParameters()
    }

    /**
     * Changes the delegate in place, so later forwarded queries through this wrapper see the new
     * set.
     */
    override fun setOverriddenDescriptors(overridden: Collection<out CallableMemberDescriptor>) {
        delegate.setOverriddenDescriptors(overridden)
    }

    /**
     * Returns null for every key; the delegate is never consulted.
     */
    override fun <V> getUserData(key: CallableDescriptor.UserDataKey<V>): V? {
        return null
    }

    /**
     * The visitor's f receives the delegate rather than this wrapper, so anything the visitor
     * stores or compares is the inner descriptor.
     */
    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R {
        return visitor.f(delegate, data)
    }

    /**
     * The copy comes from the delegate and is not wrapped.
     */
    override fun M(
        newOwner: DeclarationDescriptor,
        modality: Modality,
        visibility: lw0,
        kind: CallableMemberDescriptor.Kind,
    ): CallableMemberDescriptor {
        return delegate.M(newOwner, modality, visibility, kind)
    }
}
