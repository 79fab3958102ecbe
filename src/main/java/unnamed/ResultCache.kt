/*
 * Keeps serializer results per list of type arguments in a concurrent map, storing failures as
 * well as successes.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ResultCache<T> {
    val cache =
        ConcurrentHashMap<List<TypeArgument>, Result<DescriptorSerializer<T>>>()
}
