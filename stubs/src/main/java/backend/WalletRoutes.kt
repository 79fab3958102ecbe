// Backend stand-in paths for the red envelopes and web3: a small Ethereum JSON-RPC node in memory at /chain/rpc
// (only the methods web3j sends here; balances, nonces and transfers kept for real). "mimo.chainRpcUrl" points at it.
// Also the pocket-money (in-app balance) and red envelope paths: per-user balances by token, a balance log,
// envelopes that take the sender's balance when made and hand out shares to the users who open them.
package backend

import com.google.gson.JsonParser
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.web3j.crypto.Hash
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

object WalletRoutes : BackendServer.BackendRoutes {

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

    /** A token the pocket money is kept in: its chain code and contract ("" for the chain's main coin). */
    data class Token(val chain: String, val contract: String, val token: String, val name: String, val icon: String)

    val tokens = listOf(
        Token("5000005", "", "ALG", "ALG L2", "https://res.app-assets.example/chains_icons/tokens/alg.png"),
        Token("5000005", "0x00000000000000000000000000000000000c1q1", "CIQI", "ALG L2", "https://res.app-assets.example/chains_icons/tokens/ciqi.png"),
    )

    /** The chains' icons by chain code. */
    val chainIcons = mapOf("5000005" to "https://res.app-assets.example/chains_icons/chains/icon-alg-l2.png")

    /** Pocket money by user id, then by (chain, contract). */
    val pocket = ConcurrentHashMap<String, MutableMap<Pair<String, String>, BigDecimal>>()

    /** One balance log row of a user. */
    data class LogRow(val userId: String, val chain: String, val contract: String, val actId: Int, val act: String,
                      val sign: String, val amount: BigDecimal, val balance: BigDecimal, val sid: String, val ctime: Long)

    val logs = mutableListOf<LogRow>()

    /** One envelope: the shares not yet taken and who took which. */
    class Envelope(
        val orderNo: String, val senderId: String, val token: Token, val cType: Int, val total: BigDecimal,
        val num: Int, val content: String, val conversationType: Int, val imId: String, val roomId: Map<String, String>?,
        val shares: MutableList<BigDecimal>, val ctime: Long,
    ) {
        val takers = mutableListOf<Triple<String, BigDecimal, Long>>()
    }

    val envelopes = ConcurrentHashMap<String, Envelope>()

    /** Withdrawals made: user, token, amount. */
    val withdrawals = java.util.Collections.synchronizedList(mutableListOf<Triple<String, Token, BigDecimal>>())
    const val RECHARGE_WALLET = "0x00000000000000000000000000000000000d3e05"
    private var nextOrder = 1

    fun balanceOf(userId: String, chain: String, contract: String): BigDecimal =
        pocket[userId]?.get(chain to contract.lowercase()) ?: BigDecimal.ZERO

    /** Adds [amount] (negative takes) to the user's pocket money and writes the log row. */
    fun credit(userId: String, chain: String, contract: String, amount: BigDecimal, actId: Int = 10201, act: String = "Recharge", sid: String = "") {
        val key = chain to contract.lowercase()
        val balance = balanceOf(userId, chain, contract) + amount
        pocket.getOrPut(userId) { ConcurrentHashMap() }[key] = balance
        logs.add(LogRow(userId, chain, contract.lowercase(), actId, act, if (amount.signum() < 0) "-" else "+", amount.abs(), balance, sid,
            System.currentTimeMillis() / 1000))
    }

    private fun callerOf(request: BackendServer.Request): String =
        request["user_id"]?.takeIf { it.isNotEmpty() }
            ?: request.headers.entries.firstOrNull { it.key.equals("user_id", true) }?.value?.takeIf { it.isNotEmpty() }
            ?: "guest"

    private fun tokenOf(chain: String?, contract: String?): Token? =
        tokens.firstOrNull { it.chain == chain && it.contract.equals(contract.orEmpty(), true) }

    private fun page(list: List<Any>, page: Int, size: Int = 20): Map<String, Any> {
        val pages = maxOf(1, (list.size + size - 1) / size)
        return linkedMapOf("count" to list.size, "pages" to pages, "list" to list.drop((page.coerceAtLeast(1) - 1) * size).take(size))
    }

    /** 1 making (never here), 2 open, 3 all taken, 4 expired (after a day). */
    private fun statusOf(e: Envelope): Int = when {
        e.shares.isEmpty() -> 3
        System.currentTimeMillis() / 1000 - e.ctime > 24 * 3600 -> 4
        else -> 2
    }

    private fun registerPocketMoney(server: BackendServer) {
        server.route("/account/v1/balance/list") { request ->
            val user = callerOf(request)
            server.ok(tokens.map {
                linkedMapOf("balance" to balanceOf(user, it.chain, it.contract).toPlainString(), "chain" to it.chain, "icon" to it.icon,
                    "name" to it.name, "token" to it.token, "contract" to it.contract)
            })
        }
        server.route("/account/v1/balance/log") { request ->
            val user = callerOf(request)
            val chain = request["chain"].orEmpty()
            val contract = request["contract"].orEmpty().lowercase()
            val rows = logs.filter { it.userId == user && it.chain == chain && it.contract == contract }.asReversed().map {
                linkedMapOf("act" to it.act, "act_id" to it.actId, "balance" to it.balance.toPlainString(), "ctime" to it.ctime,
                    "opt" to it.sign, "opt_val" to it.amount.toPlainString(), "sid" to it.sid, "wallet" to tokenOf(it.chain, it.contract)?.token)
            }
            server.ok(page(rows, request["page"]?.toIntOrNull() ?: 1) + ("balance" to balanceOf(user, chain, contract).toPlainString()))
        }
        server.route("/packservice/v1/create") { request ->
            val user = callerOf(request)
            val token = tokenOf(request["chain"], request["contract"]) ?: return@route server.fail(-1, "unknown token")
            val num = request["all_num"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@route server.fail(-1, "number of crypto boxes is invalid")
            val total = request["all_balance"]?.toBigDecimalOrNull()?.setScale(8, RoundingMode.DOWN)?.takeIf { it.signum() > 0 }
                ?: return@route server.fail(-1, "amount is invalid")
            val cType = request["c_type"]?.toIntOrNull() ?: 2
            val unit = BigDecimal("0.00000001")
            if (total < unit.multiply(BigDecimal(num))) return@route server.fail(-1, "amount is too small")
            if (balanceOf(user, token.chain, token.contract) < total) return@route server.fail(-2, "insufficient balance")
            val shares = if (cType == 1) luckyShares(total, num, unit) else {
                val each = total.divide(BigDecimal(num), 8, RoundingMode.DOWN)
                MutableList(num) { each }.also { it[0] = it[0] + (total - each.multiply(BigDecimal(num))) }
            }
            val orderNo = "RE%08d".format(nextOrder++)
            val roomId = request["tb_mid"]?.let { mapOf("tb_cid" to request["tb_cid"].orEmpty(), "tb_mid" to it, "tb_zid" to request["tb_zid"].orEmpty()) }
            envelopes[orderNo] = Envelope(orderNo, user, token, cType, total, num, request["content"].orEmpty(),
                request["conversation_type"]?.toIntOrNull() ?: 3, request["im_id"].orEmpty(), roomId, shares.toMutableList(),
                System.currentTimeMillis() / 1000)
            credit(user, token.chain, token.contract, total.negate(), 10000, "Send crypto box", orderNo)
            // the server hands the envelope to a private chat's peer as the sender's crypto box message (event s_10011),
            // and its copy, as sent, to the sender's own chat with the peer; for a club room (conversation_type 1) it goes to the
            // room (its map id): the sender's copy as sent, and the club's other members get it
            val imId = request["im_id"].orEmpty()
            val room = TribeRoutes.clubs[request["tb_mid"].orEmpty()]?.channels?.firstOrNull { it.id == request["tb_cid"] }?.mapId
            val targets = if (request["conversation_type"] == "1") listOfNotNull(room?.let { user to EMMessage.Direct.SEND }) +
                TribeRoutes.membersOfRoom(room).filter { it != user }.map { it to EMMessage.Direct.RECEIVE }
                else if (imId.isNotEmpty()) listOf(imId to EMMessage.Direct.RECEIVE, user to EMMessage.Direct.SEND) else emptyList()
            for ((to, direct) in targets)
                ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
                    addBody(EMCustomMessageBody("s_10011").apply { params = mapOf("redId" to orderNo, "greeting" to request["content"].orEmpty()) })
                    from = user; this.to = room ?: imId; if (room != null) chatType = EMMessage.ChatType.GroupChat; setDirection(direct); status = EMMessage.Status.SUCCESS
                }, user))
            server.ok(mapOf("order_no" to orderNo))
        }
        server.route("/packservice/v1/info") { request ->
            val user = callerOf(request)
            val e = envelopes[request["morder_no"].orEmpty()] ?: return@route server.fail(-1, "crypto box not found")
            val sender = AccountRoutes.accounts(server).values.firstOrNull { it.userId == e.senderId }
            val mine = e.takers.firstOrNull { it.first == user }
            val taken = e.takers.fold(BigDecimal.ZERO) { sum, t -> sum + t.second }
            val info = linkedMapOf(
                "all_balance" to e.total.toPlainString(), "all_num" to e.num.toString(), "avatar" to sender?.avatar.orEmpty(),
                "balance" to mine?.second?.toPlainString(), "c_type" to e.cType.toString(), "chain" to e.token.chain,
                "content" to e.content, "conversation_type" to e.conversationType, "entrance" to null, "icon" to e.token.icon,
                "im_id" to e.imId, "is_receive" to if (mine != null) 1 else 0, "is_send" to if (e.senderId == user) "1" else "0",
                "map_id" to null, "name" to (sender?.nick?.takeIf { it.isNotEmpty() } ?: e.senderId), "pay_type" to "1", "r_balance" to taken.toPlainString(),
                "r_num" to e.takers.size.toString(), "room_id" to e.roomId, "status" to statusOf(e), "token" to e.token.token,
                "user_id" to e.senderId, "contract" to e.token.contract,
            )
            val best = e.takers.maxByOrNull { it.second }?.takeIf { e.cType == 1 && e.shares.isEmpty() }
            val receivers = e.takers.map { (id, amount, time) ->
                val account = AccountRoutes.accounts(server).values.firstOrNull { it.userId == id }
                linkedMapOf("avatar" to account?.avatar.orEmpty(), "balance" to amount.toPlainString(), "is_send" to "0",
                    "lucky" to if (best?.first == id) 1 else 0, "morder_no" to e.orderNo, "name" to (account?.nick?.takeIf { it.isNotEmpty() } ?: id),
                    "order_no" to e.orderNo + "-" + id, "time" to time, "user_id" to id)
            }
            val paged = page(receivers, request["page"]?.toIntOrNull() ?: 1)
            server.ok(linkedMapOf("count" to paged["count"], "info" to info, "list" to paged["list"], "pages" to paged["pages"]))
        }
        server.route("/packservice/v1/award") { request ->
            val user = callerOf(request)
            val e = envelopes[request["order_no"].orEmpty()] ?: return@route server.fail(-1, "crypto box not found")
            if (e.takers.any { it.first == user }) return@route server.ok(mapOf("is_receive" to 1, "status" to statusOf(e)))
            val status = statusOf(e)
            if (status != 2) return@route server.ok(mapOf("is_receive" to 0, "status" to status))
            val share = e.shares.removeAt(0)
            e.takers.add(Triple(user, share, System.currentTimeMillis() / 1000))
            credit(user, e.token.chain, e.token.contract, share, 10100, "Receive crypto box", e.orderNo)
            server.ok(mapOf("is_receive" to 1, "status" to statusOf(e)))
        }
        // Withdrawals leave the pocket money for the user's own wallet (kept here as records, act_id 20000).
        server.route("/account/v1/balance/withdraw") { request ->
            val user = callerOf(request)
            val contract = request["contract"].orEmpty()
            val token = tokenOf(request["chain"], contract) ?: return@route server.fail(-1, "unknown token")
            val amount = request["amount"]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return@route server.fail(-1, "amount is invalid")
            if (balanceOf(user, token.chain, token.contract) < amount) return@route server.fail(-2, "insufficient balance")
            val sid = "WD%08d".format(nextOrder++)
            credit(user, token.chain, token.contract, amount.negate(), 20000, "Withdraw", sid)
            withdrawals.add(Triple(user, token, amount))
            server.ok(mapOf("order_no" to sid))
        }
        // One recharge (type 1) or withdraw (type 0) record of the caller by its order no; the stand-in settles both at once (status 2).
        server.route("/account/v1/balance/transInfo") { request ->
            val user = callerOf(request)
            val acts = if (request["type"] == "1") 10200..10202 else 20000..20002
            val row = logs.lastOrNull { it.userId == user && it.sid == request["order_no"] && it.actId in acts }
                ?: return@route server.fail(-1, "record not found")
            val paid = transactions[row.sid] // a top-up's record is the user's own transfer to the top-up address
            server.ok(linkedMapOf("act_id" to row.actId, "amount" to row.amount.toPlainString(), "apt_time" to row.ctime, "chain" to row.chain,
                "ctime" to row.ctime, "ext" to "", "fee" to "0", "from" to (paid?.first ?: RECHARGE_WALLET), "id" to row.sid, "order_no" to row.sid, "status" to 2,
                "to" to (paid?.second ?: ""), "token" to tokenOf(row.chain, row.contract)?.token.orEmpty(), "txid" to "", "user_id" to user, "utime" to row.ctime,
                "feeToken" to tokenOf(row.chain, "")?.token))
        }
        // A top-up: the user paid [amount] from their own wallet to the top-up address in transaction "txid" (on the chain node
        // above); once checked, the pocket money takes it (act_id 10201 log row). A transaction counts for one top-up only.
        server.route("/account/v1/balance/recharge/apply") { request ->
            val user = callerOf(request)
            val token = tokenOf(request["chain"], request["contract"]) ?: return@route server.fail(-1, "unknown token")
            val amount = request["amount"]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return@route server.fail(-1, "amount is invalid")
            val txid = request["txid"].orEmpty()
            val (_, to, value) = transactions[txid] ?: return@route server.fail(-1, "transaction not found")
            if (!to.equals(RECHARGE_WALLET, true) || org.web3j.utils.Convert.toWei(amount, org.web3j.utils.Convert.Unit.ETHER).toBigInteger() != value)
                return@route server.fail(-1, "transaction does not pay this top-up")
            if (logs.any { it.sid == txid }) return@route server.fail(-1, "transaction already used")
            credit(user, token.chain, token.contract, amount, 10201, "Recharge", txid)
            server.ok(mapOf("order_no" to txid))
        }
        // The chains the wallet works with: the chain node above, and the tokens the pocket money is kept in.
        server.route("/web3proxy/getChains") { _ ->
            server.ok(tokens.groupBy { it.chain }.map { (chain, list) ->
                linkedMapOf("chainCode" to chain.toInt(), "chainId" to 8921, "chainName" to list[0].name, "icon" to chainIcons[chain], "hosts" to listOf(server.baseUrl + RPC_PATH),
                    "tokens" to list.mapIndexed { i, t -> linkedMapOf("chainCode" to chain.toInt(), "contact" to t.contract, "gasLimit" to 21000,
                        "gasSymbol" to list[0].token, "icon" to t.icon, "id" to i + 1, "name" to t.token, "token" to t.token, "unitWei" to "ether") })
            })
        }
        // One transfer on the chain node above by its hash (a chat's transfer row opens it in the wallet): a plain, mined transfer of the chain's coin.
        server.route("/web3proxy/getOneTransaction") { request ->
            val txid = request["txid"].orEmpty()
            val (from, to, value) = transactions[txid] ?: return@route server.fail(-1, "transaction not found")
            server.ok(linkedMapOf("type" to 1, "txId" to txid, "from" to from, "to" to to, "chain" to tokens[0].chain.toInt(), "token" to tokens[0].token,
                "status" to 1, "amount" to org.web3j.utils.Convert.fromWei(BigDecimal(value), org.web3j.utils.Convert.Unit.ETHER)))
        }
        // The chains that take top-ups, each with the address a top-up is paid to.
        server.route("/account/v1/cfg") { _ ->
            server.ok(mapOf("list" to tokens.map { it.chain }.distinct().map { mapOf("wallet" to RECHARGE_WALLET, "chainCode" to it.toInt()) }))
        }
        server.route("/pack/pack/my-send") { request ->
            val user = callerOf(request)
            val sent = envelopes.values.filter { it.senderId == user }.sortedByDescending { it.orderNo }.map {
                linkedMapOf("content" to it.content, "ctime" to it.ctime, "entrance" to null, "icon" to it.token.icon, "id" to it.orderNo,
                    "order_no" to it.orderNo, "score" to it.total.toPlainString(), "status" to statusOf(it), "token" to it.token.token,
                    "type" to it.cType, "user_id" to it.senderId)
            }
            server.ok(page(sent, request["page"]?.toIntOrNull() ?: 1))
        }
    }

    /** Random shares of [total] for a lucky envelope: each at least [unit], all adding up to [total]. */
    private fun luckyShares(total: BigDecimal, num: Int, unit: BigDecimal): MutableList<BigDecimal> {
        val shares = mutableListOf<BigDecimal>()
        var left = total
        val random = java.util.Random()
        for (i in num downTo 2) {
            // at most twice the mean of what is left, leaving a unit for each share still to come
            val max = left.subtract(unit.multiply(BigDecimal(i - 1))).min(left.divide(BigDecimal(i), 8, RoundingMode.DOWN).multiply(BigDecimal(2)))
            val share = unit.max(max.multiply(BigDecimal(random.nextDouble())).setScale(8, RoundingMode.DOWN))
            shares.add(share)
            left -= share
        }
        shares.add(left)
        return shares
    }

    override fun register(server: BackendServer) {
        balances.clear(); nonces.clear(); transactions.clear()
        pocket.clear(); logs.clear(); envelopes.clear(); withdrawals.clear(); nextOrder = 1
        registerPocketMoney(server)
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
