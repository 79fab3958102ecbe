/*
 * Lets a list of DescriptorContributor instances act as one contributor. Each call goes to the
 * inner contributors in list order. The collect methods fill the caller's result list in place,
 * while the name getters build a fresh list on each call.
 */
package unnamed

import java.util.ArrayList

/** Forwards every call to each of the [inner] contributors and gathers their results. */
public class CompositeDescriptorContributor(
    public val inner: List<DescriptorContributor>
) : DescriptorContributor {
    public override fun collectFunctions(
        context: ResolutionContext,
        thisDescriptor: ClassDesc,
        result: ArrayList<Any?>
    ) {
        // Every delegate gets the same result list, so later contributors see the entries added by
        // earlier ones; an empty inner leaves result untouched.
        for (delegate in inner) {
            delegate.collectFunctions(context, thisDescriptor, result)
        }
    }

    /**
     * Unlike the other collect methods, this one takes a MutableList, and that same list is passed
     * through to each delegate.
     */
    public override fun collectConstructors(
        context: ResolutionContext,
        thisDescriptor: ClassDesc,
        name: MemberName,
        result: MutableList<Any?>
    ) {
        for (delegate in inner) {
            delegate.collectConstructors(context, thisDescriptor, name, result)
        }
    }

    public override fun collectNestedClassesNamed(
        context: ResolutionContext,
        thisDescriptor: ClassDesc,
        name: MemberName,
        result: ArrayList<Any?>
    ) {
        for (delegate in inner) {
            delegate.collectNestedClassesNamed(context, thisDescriptor, name, result)
        }
    }

    /**
     * This takes an OwnerDesc rather than a ClassDesc, as getFunctionNames does, and hands that
     * same descriptor to each delegate.
     */
    public override fun collectPropertiesNamed(
        context: ResolutionContext,
        thisDescriptor: OwnerDesc,
        name: MemberName,
        result: ArrayList<Any?>
    ) {
        for (delegate in inner) {
            delegate.collectPropertiesNamed(context, thisDescriptor, name, result)
        }
    }

    public override fun getFunctionNames(
        context: ResolutionContext,
        thisDescriptor: OwnerDesc
    ): ArrayList<Any?> {
        // A new list is made on each call, so the caller never gets a list a delegate created;
        // with an empty inner the result is an empty list.
        val result: ArrayList<Any?> = ArrayList<Any?>()
        for (delegate in inner) {
            // Each contributor's names are merged one contributor at a time, in the order of
            // inner.
            ListUtils.addAllTo(delegate.getFunctionNames(context, thisDescriptor), result)
        }
        return result
    }

    public override fun getNestedClassNames(
        context: ResolutionContext,
        thisDescriptor: ClassDesc
    ): ArrayList<Any?> {
        val result: ArrayList<Any?> = ArrayList<Any?>()
        for (delegate in inner) {
            ListUtils.addAllTo(delegate.getNestedClassNames(context, thisDescriptor), result)
        }
        return result
    }

    public override fun getPropertyNames(
        context: ResolutionContext,
        thisDescriptor: ClassDesc
    ): ArrayList<Any?> {
        val result: ArrayList<Any?> = ArrayList<Any?>()
        for (delegate in inner) {
            ListUtils.addAllTo(delegate.getPropertyNames(context, thisDescriptor), result)
        }
        return result
    }
}
