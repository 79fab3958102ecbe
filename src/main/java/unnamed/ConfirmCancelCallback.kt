/*
 * Callback pair a caller implements to react to a confirm or cancel choice.
 */
package unnamed

interface ConfirmCancelCallback {
    fun onConfirm()
    fun onCancel()
}
