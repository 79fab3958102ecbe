/*
 * A single shared set of Kotlin built-in declarations with its own lock-based storage manager. Its
 * module is built while the object initializes, before any other use.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

object FallbackBuiltIns : KotlinBuiltIns(
  LockBasedStorageManager("FallbackBuiltIns")) {
  override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter {
    // Accepts every platform-dependent declaration instead of filtering any out.
    return PlatformDependentDeclarationFilter.All.INSTANCE
  }

  init {
    // Building the module in init means it exists before any lookup on this object.
    this.createBuiltInsModule(true)
  }
}
