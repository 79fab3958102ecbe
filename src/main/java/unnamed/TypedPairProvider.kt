package unnamed

import kotlin.Pair

public abstract class TypedPairProvider<Type: EmptyCallbackInterface> {
	/**
	 * Each entry pairs a NameValue with a Type value, kept in list order.
	 */
	abstract val pairs: List<Pair<NameValue, Type>>
}
