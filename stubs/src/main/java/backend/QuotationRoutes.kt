// Backend stand-in paths for the quotations: coin quotes, ranks, price history and favourites, kept in memory.
package backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.sin

/**
 * The quotation paths. [coins] is the market the stand-in serves (tests may change a coin's quote through
 * [setQuote]); favourites are kept per caller ("user_id" field, else "guest"), in the order they were added.
 */
object QuotationRoutes : BackendServer.BackendRoutes {

    class Quote(val price: Double, val percentChange24H: Double, val volume24H: Double)

    class CoinRow(
        val id: String, val symbol: String, val name: String, val dateAdded: String, val platform: String?,
        @Volatile var quote: Quote, val totalSupply: Double, val circulatingSupply: Double,
    )

    val coins: MutableMap<String, CoinRow> = linkedMapOf()
    private val favorites = ConcurrentHashMap<String, MutableList<String>>()
    private val tokens = linkedMapOf(
        "ETH" to listOf(mapOf("chainCode" to 1, "chainId" to "1", "chainName" to "Ethereum", "contact" to "", "name" to "Ethereum",
            "token" to "ETH", "unit" to "ETH", "unitWei" to "1000000000000000000", "icon" to "")),
        "USDT" to listOf(mapOf("chainCode" to 1, "chainId" to "1", "chainName" to "Ethereum",
            "contact" to "0xdAC17F958D2ee523a2206206994597C13D831ec7", "name" to "Tether USD", "token" to "USDT", "unit" to "USDT",
            "unitWei" to "1000000", "icon" to "")),
    )

    private fun seed() {
        coins.clear()
        listOf(
            CoinRow("1", "BTC", "Bitcoin", "2013-04-28 00:00:00", null, Quote(67250.5, 1.82, 3.1e10), 2.1e7, 1.97e7),
            CoinRow("1027", "ETH", "Ethereum", "2015-08-07 00:00:00", null, Quote(3520.25, -0.64, 1.6e10), 1.2e8, 1.2e8),
            CoinRow("825", "USDT", "Tether USDt", "2015-02-25 00:00:00", "Ethereum", Quote(1.0002, 0.01, 5.2e10), 1.1e11, 1.1e11),
            CoinRow("1839", "BNB", "BNB", "2017-07-25 00:00:00", "BNB Chain", Quote(584.1, 2.95, 1.9e9), 1.46e8, 1.46e8),
            CoinRow("5426", "SOL", "Solana", "2020-04-10 00:00:00", null, Quote(152.33, 5.41, 2.7e9), 5.8e8, 4.6e8),
            CoinRow("74", "DOGE", "Dogecoin", "2013-12-15 00:00:00", null, Quote(0.1234, -3.12, 9.0e8), 1.44e11, 1.44e11),
        ).forEach { coins[it.id] = it }
        favorites.clear()
    }

    fun setQuote(id: String, quote: Quote) {
        coins[id]?.quote = quote
    }

    private fun callerOf(request: BackendServer.Request) =
        request["user_id"]?.takeIf { it.isNotEmpty() } ?: request["uid"]?.takeIf { it.isNotEmpty() } ?: "guest"

    /** A market number as the market gives it, with its fraction digits (the app's magnitude format keeps their scale). */
    private fun num(v: Double) = v.toBigDecimal().setScale(8, java.math.RoundingMode.HALF_UP).toPlainString()

    /** A coin as the app reads it: {"Data": {..., "UsdQuote": {...}}, "Info": {...}}, numbers as strings. */
    fun coinJson(c: CoinRow): Map<String, Any?> = linkedMapOf(
        "Data" to linkedMapOf(
            "CirculatingSupply" to num(c.circulatingSupply),
            "DateAdded" to c.dateAdded,
            "TotalSupply" to num(c.totalSupply),
            "UsdQuote" to linkedMapOf(
                "FullyDilutedMarketCap" to num(c.quote.price * c.totalSupply),
                "MarketCap" to num(c.quote.price * c.circulatingSupply),
                "PercentChange24H" to c.quote.percentChange24H.toString(),
                "Price" to num(c.quote.price),
                "Volume24H" to num(c.quote.volume24H),
            ),
        ),
        "Info" to linkedMapOf(
            "DateAdded" to c.dateAdded, "Id" to c.id, "Logo" to "", "Name" to c.name, "Platform" to c.platform,
            "Slug" to c.name.lowercase(), "Symbol" to c.symbol,
        ),
    )

    /** Rank lists: 1 by 24h volume, 2 by 24h gain, both highest first. */
    private fun ranked(rankId: Int): List<CoinRow> = when (rankId) {
        2 -> coins.values.sortedByDescending { it.quote.percentChange24H }
        else -> coins.values.sortedByDescending { it.quote.volume24H }
    }

    private val stepSeconds = mapOf("5m" to 300L, "10m" to 600L, "15m" to 900L, "1h" to 3600L, "4h" to 14400L, "1d" to 86400L)
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z").withZone(ZoneOffset.UTC)

    /** Price points from [start] to [end] (epoch seconds) every [interval], ending at the current price. */
    fun history(c: CoinRow, interval: String, start: Long, end: Long): Map<String, Any?> {
        val step = stepSeconds[interval] ?: 600L
        val count = ((end - start) / step).coerceIn(1, 500).toInt()
        val quotes = (0..count).map { i ->
            val t = end - (count - i) * step
            // A smooth swing of ±2% around the price, landing on the current price at the last point.
            val price = c.quote.price * (1 + 0.02 * sin(2 * PI * (count - i) / count.coerceAtLeast(1)))
            linkedMapOf("Price" to price, "Time" to timeFormat.format(Instant.ofEpochSecond(t)),
                "MarketCap" to price * c.circulatingSupply, "Volume24H" to c.quote.volume24H)
        }
        return linkedMapOf("Interval" to interval, "Quotes" to quotes)
    }

    override fun register(server: BackendServer) {
        seed()
        server.route("/web3swap/getCoinInfo") { r ->
            val ids = r["ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            server.ok(ids.mapNotNull { coins[it] }.map(::coinJson))
        }
        server.route("/web3swap/getCoinRank") { r ->
            val rankId = r["id"]?.toIntOrNull() ?: return@route server.fail(-1, "id required")
            val page = (r["start"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (r["pageSize"]?.toIntOrNull() ?: 200).coerceIn(1, 500)
            server.ok(ranked(rankId).drop((page - 1) * size).take(size).map(::coinJson))
        }
        server.route("/web3swap/getCoinPriceStats") { r ->
            val c = coins[r["id"]] ?: return@route server.fail(-1, "unknown coin")
            val open = c.quote.price / (1 + c.quote.percentChange24H / 100)
            server.ok(linkedMapOf("Performance" to linkedMapOf("High" to maxOf(open, c.quote.price) * 1.01,
                "Low" to minOf(open, c.quote.price) * 0.99, "Open" to open, "Close" to c.quote.price)))
        }
        server.route("/web3swap/getCoinQuotes") { r ->
            val c = coins[r["id"]] ?: return@route server.fail(-1, "unknown coin")
            val end = r["end"]?.toLongOrNull() ?: return@route server.fail(-1, "end required")
            val start = r["start"]?.toLongOrNull()?.takeIf { it < end } ?: return@route server.fail(-1, "bad range")
            server.ok(history(c, r["interval"].orEmpty(), start, end))
        }
        server.route("/web3swap/getMyFavoriteCoins") { r ->
            val ids = favorites[callerOf(r)].orEmpty()
            // No favourites: data is null, which the app reads as an empty list.
            if (ids.isEmpty()) server.ok(null) else server.ok(ids.mapNotNull { coins[it] }.map(::coinJson))
        }
        server.route("/web3swap/setMyFavoriteCoin") { r ->
            val id = r["coinId"]?.takeIf { coins.containsKey(it) } ?: return@route server.fail(-1, "unknown coin")
            val list = favorites.getOrPut(callerOf(r)) { java.util.Collections.synchronizedList(mutableListOf()) }
            when (r["opt"]) {
                "add" -> if (id !in list) list.add(id)
                "del" -> list.remove(id)
                else -> return@route server.fail(-1, "opt must be add or del")
            }
            server.ok(null)
        }
        server.route("/web3proxy/tokens/symbol") { r ->
            server.ok(tokens[r["symbol"].orEmpty().uppercase()].orEmpty())
        }
    }
}
