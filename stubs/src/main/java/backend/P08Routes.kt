// Backend stand-in paths for P08 (red envelopes / web3): a small Ethereum JSON-RPC node in memory at /chain/rpc
// (only the methods web3j sends here; balances, nonces and transfers kept for real). "mimo.chainRpcUrl" points at it.
package backend

import com.google.gson.JsonParser
import org.web3j.crypto.Hash
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

object P08Routes : BackendServer.BackendRoutes {

    const val CHAIN_RPC_SETTING = "mimo.chainRpcUrl"
    const val RPC_PATH = "/chain/rpc"

    /** Balances in wei, by lower-case address. */
    val balances = ConcurrentHashMap<String, BigInteger>()
    private val nonces = ConcurrentHashMap<String, BigInteger>()

    /** Sent transactions by hash: from, to, value (wei). */
    val transactions = ConcurrentHashMap<String, Triple<String, String, BigInteger>>()
    var gasPrice: BigInteger = BigInteger.valueOf(1_000_000_000L)

    fun fund(address: String, wei: BigInteger) {
        balances[address.lowercase()] = wei
    }

    fun balanceOf(address: String): BigInteger = balances[address.lowercase()] ?: BigInteger.ZERO

    override fun register(server: BackendServer) {
        balances.clear(); nonces.clear(); transactions.clear()
        System.setProperty(CHAIN_RPC_SETTING, server.baseUrl + RPC_PATH)
        server.route(RPC_PATH) { request ->
            val call = JsonParser.parseString(request.body).asJsonObject
            val id = call.get("id")
            val params = call.getAsJsonArray("params")
            val result: Any? = try {
                when (call.get("method").asString) {
                    "web3_clientVersion" -> "MimoChainStandIn/1.0"
                    "eth_gasPrice" -> Numeric.encodeQuantity(gasPrice)
                    "eth_getBalance" -> Numeric.encodeQuantity(balanceOf(params[0].asString))
                    "eth_getTransactionCount" -> Numeric.encodeQuantity(nonces[params[0].asString.lowercase()] ?: BigInteger.ZERO)
                    "eth_sendRawTransaction" -> send(params[0].asString)
                    "eth_getTransactionReceipt" -> transactions[params[0].asString]?.let { (from, to, _) ->
                        mapOf("transactionHash" to params[0].asString, "from" to from, "to" to to, "status" to "0x1",
                            "blockNumber" to "0x1", "gasUsed" to "0x5208", "cumulativeGasUsed" to "0x5208", "logs" to emptyList<Any>())
                    }
                    else -> return@route rpcError(id, -32601, "method not found")
                }
            } catch (e: IllegalStateException) {
                return@route rpcError(id, -32000, e.message ?: "error")
            }
            BackendServer.Reply(200, BackendServer.toJson(linkedMapOf("jsonrpc" to "2.0", "id" to id?.asLong, "result" to result)))
        }
    }

    /** Checks the signed transaction against the sender's balance, moves the value and the gas, returns the hash. */
    private fun send(hex: String): String {
        val tx = TransactionDecoder.decode(hex) as? SignedRawTransaction ?: throw IllegalStateException("unsigned transaction")
        val from = tx.from.lowercase()
        val to = tx.to.lowercase()
        val cost = tx.value + tx.gasPrice * tx.gasLimit
        if (balanceOf(from) < cost) throw IllegalStateException("insufficient funds for gas * price + value")
        balances[from] = balanceOf(from) - cost
        balances[to] = balanceOf(to) + tx.value
        nonces[from] = (nonces[from] ?: BigInteger.ZERO) + BigInteger.ONE
        val hash = Hash.sha3(hex)
        transactions[hash] = Triple(from, to, tx.value)
        return hash
    }

    private fun rpcError(id: com.google.gson.JsonElement?, code: Int, message: String) = BackendServer.Reply(
        200, BackendServer.toJson(linkedMapOf("jsonrpc" to "2.0", "id" to id?.asLong, "error" to mapOf("code" to code, "message" to message)))
    )
}
