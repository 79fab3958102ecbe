package unnamed

import org.web3j.protocol.http.HttpService

/**
 * The JSON-RPC transport to a chain node. A node address can be replaced by the setting "mimo.chainRpcUrl"
 * (the local chain stand-in on a host without network); otherwise the node's own URL is used.
 */
class Web3HttpService(url: String?) : HttpService(System.getProperty("mimo.chainRpcUrl") ?: url.orEmpty())
