package unnamed

import kotlin.reflect.jvm.internal.impl.types.p

class TypeSubstitution(
    val parameters: Array<ChannelSource>,
    val arguments: Array<TaskHandle>,
    val nullable: Boolean
) : p() {
    override fun d(key: AbstractKotlinType): TaskHandle? {
        // Only a type whose classifier is a ChannelSource can be substituted; any other key yields
        // null, meaning no substitution.
        val testTp = key.constructor.classifier as? ChannelSource ?: return null
        // The index bound and the typeConstructor match both guard against a parameter from
        // another declaration that shares the same index.
        if (testTp.index < this.parameters.size
            && this.parameters[testTp.index].typeConstructor == testTp.typeConstructor
        ) {
            return arguments[testTp.index]
        }
        return null
    }

    /**
     * With no arguments this substitution has nothing to replace.
     */
    override fun e(): Boolean {
        return this.arguments.isEmpty()
    }

    override fun b(): Boolean {
        return nullable
    }
}
