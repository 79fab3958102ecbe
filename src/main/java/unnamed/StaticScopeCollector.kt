/*
 * Traversal handler over class descriptors. For each visited class other than the root whose
 * static scope is of type d, it adds the collector's results to the shared collected set and
 * returns false. It returns true in every other case. The FindVisitor traversal uses that value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * 遍历所有父类 Class ，收集所有父类 Class 静态作用域下的元素
 */
class StaticScopeCollector(
        root: JavaClassDescriptor,
        val collected: MutableSet<Any>,
        val collector: MemberScope.() -> Collection<Any>
) : FindVisitor.NodeHandler() {

    val rootClass: ClassDescriptor = root

    override fun enterNode(o: Any): Boolean {
        val classDescriptor = o as ClassDescriptor
        // The root is skipped by identity, so its own static members are never collected.
        if (classDescriptor !== rootClass) {
            val staticScope = classDescriptor.staticScope

            if (staticScope is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d) {
                collected.addAll(collector.invoke(staticScope))
                return false
            }
        }

        return true
    }

    /**
     * There is no returned result; the output lives only in collected.
     */
    override fun result() = Unit
}
