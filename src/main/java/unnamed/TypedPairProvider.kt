package unnamed

import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.name.Name

public abstract class TypedPairProvider<Type: EmptyCallbackInterface> {
	/**
	 * Each entry pairs a Name with a Type value, kept in list order.
	 */
	abstract val pairs: List<Pair<Name, Type>>
}
