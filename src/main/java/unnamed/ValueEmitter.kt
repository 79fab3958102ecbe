package unnamed

// emitter
public fun interface ValueEmitter<in T> {

    /**
    ** 发射值辅助接口
    *
    */
    public suspend fun emit(value: T)

}
