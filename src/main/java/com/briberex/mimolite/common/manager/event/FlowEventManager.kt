package com.briberex.mimolite.common.manager.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * The app's event bus: any part posts an event object, observers collect the events of the types
 * they ask for. Events are not kept: an observer sees those posted while it collects.
 */
class FlowEventManager private constructor() {

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 256)

    /** Posts [event] to every current observer of its type. */
    fun emit(event: Any) {
        events.tryEmit(event)
    }

    fun post(event: Any) = emit(event)

    fun sendActiveEvent(event: Any) = emit(event)

    fun postEvent(event: Any) = emit(event)

    fun send(event: Any) = emit(event)

    fun dispatch(event: Any) = emit(event)

    /** The events that are instances of [type]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observeEvents(type: Class<T>): Flow<T> = events.asSharedFlow().filter { type.isInstance(it) } as Flow<T>

    /** The events that are instances of any of [types]. */
    fun observeEvents(types: List<Class<*>>): Flow<Any> =
        events.asSharedFlow().filter { event -> types.any { it.isInstance(event) } }

    fun <T> receiveEvent(type: Class<T>): Flow<T> = observeEvents(type)

    companion object {
        @JvmField
        val instance = FlowEventManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
