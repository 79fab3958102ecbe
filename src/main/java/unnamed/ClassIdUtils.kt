/*
 * Top-level helpers that build ClassRelationship values by pairing a package taken from BuiltInIds
 * with a MemberName, plus a helper that inverts a string map.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

fun primitiveClassId(id: String) = ClassRelationship(BuiltInIds.primitivesPackage, MemberName.of(id))

/**
 * Appends "Array" to the given id's short name and places it in builtInsPackage, so an id with
 * short name Int yields IntArray.
 */
fun arrayClassIdOf(primitiveType: ClassRelationship): ClassRelationship {
    return ClassRelationship(
        BuiltInIds.builtInsPackage, MemberName.of(primitiveType.shortName().asString() + "Array")
    )
}

/**
 * Concatenates the given name with suffixClassId's short name and keeps suffixClassId's package.
 */
fun innerClassIdOf(name: MemberName) = ClassRelationship(
    BuiltInIds.suffixClassId.packageName(),
    MemberName.of(name.asString() + BuiltInIds.suffixClassId.shortName().asString())
)

private val javaLangAnnotation = FqName("java.lang").child(MemberName.of("annotation"))

fun builtInsClassId(shortName: String) = ClassRelationship(BuiltInIds.builtInsPackage, MemberName.of(shortName))

fun collectionsClassId(shortName: String) = ClassRelationship(BuiltInIds.collectionsPackage, MemberName.of(shortName))

@Suppress("unused")
fun ignoreClassId(shortName: String) {
    ClassRelationship(BuiltInIds.ignoredPackage, MemberName.of(shortName))
}

/**
 * Swaps each key and value, so when two keys share a value only one entry survives, and it is the
 * last key seen.
 */
fun invertMap(map: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
    return map.entries.associate { (k, v) -> v to k } as LinkedHashMap<String, String>
}
