/*
 * A package fragment that holds nothing and is identified only by its FqName. It returns no
 * annotations, null from l and empty lists from s and v, and E does nothing. Equality, hashCode
 * and toString all follow fqName, so two instances with the same name are interchangeable as map
 * keys.
 */
package unnamed

class EmptyPackageFragment(val fqName: FqName) : ze4(), uo2 {
    override fun e(): FqName {
        return fqName
    }

    override fun getAnnotations(): Collection<ln2> {
        return emptyList()
    }

    override fun l(fqName: FqName): ln2? {
        return null
    }

    override fun s(nameFilter: ts1): List<Nothing> {
        return emptyList()
    }

    override fun v(): List<Nothing> {
        return emptyList()
    }

    override fun E() {
    }

    override fun equals(other: Any?): Boolean {
        if (other !is EmptyPackageFragment) return false
        return fqName == other.fqName
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    override fun toString(): String {
        return "${EmptyPackageFragment::class.java.name}: $fqName"
    }
}
