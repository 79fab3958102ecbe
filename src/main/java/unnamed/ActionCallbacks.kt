/*
 * Lets a caller register a confirm handler, a cancel handler, or a pair of success and failure
 * handlers.
 */
package unnamed

interface ActionCallbacks {


    /**
     * 确定
     */
    fun onConfirm(callback: () -> Unit)

    /**
     * 取消
     */
    fun onCancel(callback: () -> Unit)

    /**
     * 成功/失败
     */
    fun onSuccessOrFailure(
        success: () -> Unit,
        failure: () -> Unit
    )

}
