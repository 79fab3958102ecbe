/*
 * Builds a flexible type from lower and upper bounds read from protobuf type metadata.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

object FlexibleTypeFactory : FlexibleTypeCreator {
    override fun createFlexibleType(
        proto: ProtoBuf.Type,
        flexibleId: String,
        lowerBound: AbstractKotlinType2,
        upperBound: AbstractKotlinType2
    ): AbstractKotlinType {
        // Only the kotlin.jvm.PlatformType id is accepted; any other id yields an error type that
        // names the id and both bounds.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }
        // A proto with the JvmProtoBuf.g extension becomes a RawTypeImpl; any other proto goes
        // through KotlinTypeFactory.c with the same bounds.
        return if (proto.hasExtension(JvmProtoBuf.g)) {
            RawTypeImpl(lowerBound, upperBound)
        } else {
            KotlinTypeFactory.c(lowerBound, upperBound)
        }
    }
}
