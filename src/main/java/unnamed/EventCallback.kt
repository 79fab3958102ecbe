package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface EventCallback {

    /**
     * Called once per delivered ClassId event.
     */
    fun onEvent(event:ClassId)
}
