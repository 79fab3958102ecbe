/*
 * Holds top-level helpers that merge collections in insertion order and filter member scopes.
 */
@file:JvmName("CollectionUtils")

package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * If the second collection is empty, the first is returned as is, even when it is null. A null
 * first returns the second itself. A LinkedHashSet first is changed in place. Otherwise a new set
 * removes duplicates, so [1,2] and [2,3] give {1,2,3}.
 */
fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return collection1
    } else if (collection1 == null) {
        return collection
    } else {
        if (collection1 is LinkedHashSet<*>) {
            (collection1 as LinkedHashSet<T>).addAll(collection)
            return collection1 as LinkedHashSet<T>
        }
        val linkedHashSet: LinkedHashSet<T> = LinkedHashSet(collection1)
        linkedHashSet.addAll(collection)
        return linkedHashSet
    }
}

/**
 * Keeps scopes in their order, dropping nulls and the MemberScope.a.b instance, which is compared
 * by identity.
 */
fun filterMemberScopes(resultScopes: ArrayList<MemberScope?>): ItemList<MemberScope?> {
    val memberScopes = ItemList<MemberScope?>()
    for (scope in resultScopes) {
        if (scope != null && scope !== MemberScope.a.b) {
            memberScopes.add(scope)
        }
    }
    return memberScopes
}
