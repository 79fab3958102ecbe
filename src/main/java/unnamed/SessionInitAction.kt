/*
 * Creating this session action registers a validator, built from the request's session and
 * transaction ids, with every module except the default one.
 */
package unnamed

class SessionInitAction(request: ActionRequest, module: ActionModule) : SessionAction(request, module) {
    init {
        // 默认模块之外才登记
        if (module != DefaultModule.instance) {
            val transactionId = request.transactionId
            val sessionId = request.sessionId
            module.register(ModuleValidator(sessionId, transactionId))
        }
    }
}
