package unnamed

/**
 * State transition processing node that handles both success and failure
 * cases with separate handlers and then builds the resulting state.
 *
 * @param Input Input type
 * @param InputChannel Input channel type
 * @param Output Output type
 * @param OutputChannel Output channel type
 * @constructor Initializes a new `StatefulTransitionProcessor`.
 */
abstract class StatefulTransitionProcessor<Input, InputChannel : SeekType,
        Output, OutputChannel : SeekType> : BaseSeeker<Input, InputChannel, Output, OutputChannel>() {

    /**
     * Handles success case.
     *
     * @param input Input value
     */
    abstract fun handleSuccess(input: Input)

    /**
     * Handles failure case.
     *
     * @param input Input value
     */
    abstract fun handleFailure(input: Input)

    /**
     * Creates new state after transition.
     *
     * @return Resulting state
     */
    abstract fun buildResult(): SeekState<Output>

    /**
     * Any step that is not a Failure counts as success. With notify false, no handler runs, but
     * buildResult still runs. Being final, subclasses cannot skip it.
     */
    final override fun transition(state: SeekState.Step<Input>, notify: Boolean): SeekState<Output> {
        if (notify) {
            when (state) {
                is SeekState.Failure<Input> -> handleFailure(state.value)
                else -> handleSuccess(state.value)
            }
        }
        return buildResult()
    }
}
