/*
 * Holds a fixed table from qualified member names to the member names they map to, plus two views
 * derived from it. Two entries rename the member: keys goes to keySet and entries to entrySet.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

object BuiltinNameMapping {

    /**
     * Two keys map to the member size, so the table is not one to one.
     */
    val builtinNameMap: Map<FqName, MemberName> = kotlin.collections.d.G1(
        KeyUtils.childKey(kotlin.reflect.jvm.internal.impl.builtins.g.a.j, "name") to MemberName.of("name"),
        KeyUtils.childKey(kotlin.reflect.jvm.internal.impl.builtins.g.a.j, "ordinal") to MemberName.of("ordinal"),
        kotlin.reflect.jvm.internal.impl.builtins.g.a.B.child(MemberName.of("size")) to MemberName.of("size"),
        kotlin.reflect.jvm.internal.impl.builtins.g.a.F.child(MemberName.of("size")) to MemberName.of("size"),
        KeyUtils.childKey(kotlin.reflect.jvm.internal.impl.builtins.g.a.e, "length") to MemberName.of("length"),
        kotlin.reflect.jvm.internal.impl.builtins.g.a.F.child(MemberName.of("keys")) to MemberName.of("keySet"),
        kotlin.reflect.jvm.internal.impl.builtins.g.a.F.child(MemberName.of("values")) to MemberName.of("values"),
        kotlin.reflect.jvm.internal.impl.builtins.g.a.F.child(MemberName.of("entries")) to MemberName.of("entrySet")
    )

    // 这是 "求逆" 操作，即从映射值到键短名的映射
    val namesByTarget = builtinNameMap.entries
        .map { it.key.shortName() to it.value }
        .groupBy({ it.second }, { it.first })
        .mapValues { kotlin.collections.c.N1(it.value) }

    val builtinKeys: Set<FqName> = builtinNameMap.keys

    /**
     * Built from the short names of the table's keys, not from its values, so it holds keys and
     * entries rather than keySet and entrySet.
     */
    val builtinNameSet: Set<MemberName> = kotlin.collections.c.w2(builtinKeys.map { it.shortName() })

}
