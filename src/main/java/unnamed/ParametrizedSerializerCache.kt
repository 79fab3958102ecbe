/*
 * Caches serializers per provider class and per type-argument list, and calls compute on a miss.
 * Failures are cached too, as Result values. If a result is already stored under the key,
 * putIfAbsent returns it and that one is used instead of the new result.
 */
package unnamed

internal class ParametrizedSerializerCache<T>(
    private val compute: ServiceProvider<Any>.(List<TypeRef>) -> DescriptorSerializer<T>
) : SerializerCache<T> {

    private val cache = ClassValueCache<ResultCache<T>>()

    override fun serializerFor(nv: ServiceProvider<Any>, arguments: ArrayList<TypeRef>): Result<DescriptorSerializer<T>> {
        val holder: SoftRefHolder<ResultCache<T>> = cache.get(ConfigHolder.javaClassOf(nv))
        val cacheForClass = holder.reference.get() ?: holder.getOrSetLocked { ResultCache<T>() }
        var key = arguments.map { TypeRefKey(it) }

        return cacheForClass.serializers.let {
            it[key] ?: runCatching { nv.compute(arguments) }.let { result ->
                it.putIfAbsent(key, result) ?: result
            }
        }
    }
}
