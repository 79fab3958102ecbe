/*
 * Forwards each of its four overridden calls of p to the wrapped p instance, which init stores in
 * delegate once at construction. These overrides are final, so subclasses can add behaviour only
 * through the members of p that stay open.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.p

internal open class DelegatingTypeProjection(
   `delegate`: p
) : p() {
   public val `delegate`: p

   public final override fun a(): Boolean {
      return this.`delegate`.a();
   }


   public final override fun c(annotations: Annotations): Annotations {
      return this.`delegate`.c(annotations);
   }


   public final override fun e(): Boolean {
      return this.`delegate`.e();
   }


   public final override fun f(topLevelType: AbstractKotlinType, position: Variance): AbstractKotlinType {
      return this.`delegate`.f(topLevelType, position);
   }

   init {
      this.`delegate` = `delegate`;
   }
}
