/*
 * Base descriptor for one package inside a module. It is named after the last segment of the
 * package name, has no annotations and no source, and sends visitors to visitPackageFragment.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class PackageFragmentDescriptorBase(
        module : ModuleDescriptor,
        packageName : FqName

) : NamedDescriptorBase(module, AnnotationSet.Defaults.EMPTY, packageName.shortName(), SourceInfo.NONE), PackageFragmentView{

    /**
     * Built once at construction, so toString keeps returning this same text.
     */
    val description : String = "package ${packageName} of $module"

    //fieldName 'fqName'
    final override val fqName : FqName = packageName;

    override val source : SourceInfo
        get() = SourceInfo.NONE


    final override fun <R, D> accept(visiter: DescriptorVisitor<R, D>, userData: D): R {
        return visiter.visitPackageFragment(this, userData)
    }

    override fun toString() : String {
        return description;
    }

    /**
     * Narrows the inherited module to ModuleDescriptor; if that cast fails, it throws
     * ClassCastException.
     */
    final override fun getModule() : ModuleDescriptor {
        return super.getModule() as ModuleDescriptor;
    }
}
