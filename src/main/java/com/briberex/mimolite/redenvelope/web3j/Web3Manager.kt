/*
 * Keeps one process-wide object that talks to an Ethereum-style JSON-RPC node through web3j and
 * stores per-user wallet data in MMKV. connectChain builds the client and checks it with a
 * client-version call on a background dispatcher, and sets the connected flag only if that check
 * returns no error; balance, transfer and signing calls then use that client. Every storage key
 * starts with the current user id, then a suffix such as "_address" or "_privateKey", then a main
 * chain code from ChainCode.findMainChainCode2. The in-memory chainCodes set collects the codes
 * written so far and is stored only when saveChainCodes is called. Private keys and mnemonics pass
 * through KeyStoreManager encrypt and decrypt, and an unbind command from CmdManager removes them.
 */
package com.briberex.mimolite.redenvelope.web3j

import android.app.Activity
import android.content.Context
import android.os.StrictMode
import com.briberex.mimolite.club.model.ChainAndToken
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.entity.cmd.CmdWalletUnbind
import com.briberex.mimolite.common.manager.cmd.CmdManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.storage.file.KeyStoreManager
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.facebook.react.ReactApplication
import com.tencent.mmkv.MMKV
import java.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.Response
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.protocol.core.methods.response.Web3ClientVersion
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.ReadonlyTransactionManager
import org.web3j.tx.gas.DefaultGasProvider
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import unnamed.AppLogger
import unnamed.PersonalUserInfo
import unnamed.Web3HttpService
import unnamed.sendSync
import unnamed.tryOrNull
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Built only through getInstance, so the init block below starts one unbind listener for the
 * process.
 */
class Web3Manager private constructor() : ChainService {

  /**
   * Stays null until connectChain and goes back to null in disConnectChain; the suspend paths then
   * return zero or null, while the non-suspend transaction overload needs it set.
   */
  private var web3j: Web3j? = null
  /**
   * Chooses the private key used by signMessage and both transaction paths; connectChain keeps the
   * old value when it gets a null chain code.
   */
  private var curChainCode = "5000005"
  /**
   * Set to true only after a client-version call that reports no error; it does not follow later
   * network failures.
   */
  private var isConnected = false
  /**
   * Cache of main chain codes, filled by the save*ByChain methods or loaded from storage by
   * getChainCodes while it is empty; saved only by saveChainCodes.
   */
  private val chainCodes: MutableSet<String> = mutableSetOf()
  private val kv: MMKV by lazy { MMKV.defaultMMKV() }

  override suspend fun connectChain(url: String, chainCode: String?) {
    AppLogger.info(TAG, "connectChain() called with: url = $url, chainCode = $chainCode")
    // 先取消链接 web3j
    setConnected(false)
    this.web3j = Web3j.build(Web3HttpService(url))
    this.curChainCode = chainCode ?: this.curChainCode
    // linkWeb3J makes a blocking sendSync call, so it runs on the Default dispatcher and not on
    // the caller's thread.
    withContext(Dispatchers.Default) {
      linkWeb3J()
    }
  }

  override fun disConnectChain() {
    setConnected(false)
    this.web3j?.shutdown()
    this.web3j = null
  }

  override fun start(activity: Activity) {
  }

  companion object {

    private const val TAG = "Web3Manager"

    @Volatile
    private var instance: Web3Manager? = null

    fun getInstance(): Web3Manager {
      if (instance == null) {
        synchronized(Web3Manager::class.java) {
          if (instance == null) {
            instance = Web3Manager()
          }
        }
      }
      return instance!!
    }
  }

  /**
   * Converts a wei amount to the unit named by unitWei. For example, 1500000000000000000 wei with
   * "ether" gives 1.5. A null from tryOrNull, such as for an unknown unit name, yields zero and no
   * exception.
   */
  private fun displayBalance(unitWei: String, balance: BigInteger): BigDecimal {
    return tryOrNull {
      Convert.fromWei(BigDecimal(balance), Convert.Unit.fromString(unitWei))
    } ?: BigDecimal.ZERO
  }

  init {
    // 初始化时，添加一个监听器
    GlobalScope.launch {
      CmdManager.instance.lastCommand.collect {
        // Compares exact class names, so only a CmdWalletUnbind instance itself starts
        // removeWallet, and a subclass would not.
        if (it::class.java.name == CmdWalletUnbind::class.java.name) {
          AppLogger.info(TAG, "receive unbind wallet")
          removeWallet()
        }
      }
    }
  }

  private fun getUserId(): String {
    // With no user id, keys start with the bare suffix, so they are shared by every user without
    // an id.
    return PersonalUserInfoManager.getInstance().userInfo.value.userId ?: ""
  }

  private fun linkWeb3J() {
    AppLogger.info(TAG, "linkWeb3J() called")
    // Allows network access on the current thread so the synchronous version call below is not
    // blocked by the thread policy.
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    setupBouncyCastle()

    val result = this.web3j?.web3ClientVersion()?.sendSync<Web3ClientVersion>()
    if (result?.hasError() == true) {
      AppLogger.error(TAG, "linkWeb3J: error: ${result.error?.let { messages(it) }}")
      return
    }
    setConnected(true)
  }

  private fun messages(error: Response.Error): String {
    return "[code: ${error.code}, message: ${error.message}, " +
        " data: ${error.data}"
  }

  private fun setupBouncyCastle() {
    // Returns early when no provider named "BC" is registered or when the registered one is
    // already the bundled class. Otherwise the bundled provider goes in at position 1 so it is
    // chosen first.
    val provider = Security.getProvider("BC") ?: return
    if (provider.javaClass == BouncyCastleProvider::class.java) {
      return
    }
    // Substitute the registered BC provider with the one bundled in the app.
    Security.removeProvider("BC")
    Security.insertProviderAt(BouncyCastleProvider(), 1)
  }

  /**
   * Passes the stored mnemonic and each per-chain private key to KeyStoreManager.migrate. A
   * missing entry is passed as the empty default. The chain list comes from getChainCodes, which
   * loads the stored set if the cache is empty.
   */
  private fun tranWallet2KV() {
    // 迁移老版信息
    kv.getString(getUserId() + "_mnemonic", "")?.also {
      KeyStoreManager.migrate(it)
    }

    getChainCodes().forEach { chain ->
      val key = getUserId() + "_privateKey" + chain
      kv.getString(key, "")?.also {
        KeyStoreManager.migrate(it)
      }
    }

    KeyStoreManager.migrate(getUserId() + "_pay_password")
  }

  override fun clear() {
    // Clears the whole default MMKV instance, not only the keys of the current user.
    kv.clear()
  }

  override fun ecRecover(signature: String?, message: String?): String? {
    AppLogger.info(TAG, "ecRecover() called with: signature = $signature, message = $message")
    if (signature == null) {
      return null
    }

    if (message == null) {
      return null
    }
    AppLogger.info(TAG, "ecRecover: originMessage is ${originMessage(message)}")

    // The signature hex must hold at least 65 bytes in the order r (0-31), s (32-63), v (64),
    // which is the layout signMessage writes. A shorter input makes copyOfRange throw.
    val data = Sign.SignatureData(
      Numeric.hexStringToByteArray(signature).copyOfRange(64, 65),
      Numeric.hexStringToByteArray(signature).copyOfRange(0, 32),
      Numeric.hexStringToByteArray(signature).copyOfRange(32, 64)
    )
    // The message is hex; signedPrefixedMessageToKey adds the Ethereum signed-message prefix
    // before recovering the public key, which is then turned into a 0x-prefixed address.
    val address = Sign.signedPrefixedMessageToKey(Numeric.hexStringToByteArray(message), data)?.run {
      "0x${Keys.getAddress(this)}"
    }
    AppLogger.info(TAG, "ecRecover() returned: $address")
    return address
  }

  override fun getAddress(): String? {
    return getAddressByChain("5000005")
  }

  override fun getAddressByChain(chainCode: String?): String? {
    AppLogger.info(TAG, "getAddressByChain() called with: chainCode = $chainCode")
    // 查找主网链ID
    val chain = chainCode ?: ""
    val mainChainCode = ChainCode.findMainChainCode2(chain)
    return kv.getString(getUserId() + "_address" + mainChainCode, "").apply {
      AppLogger.info(TAG, "getAddressByChain() returned: $this")
    }
  }

  /**
   * Returns zero without throwing when the unit name, the client or the address is missing. With
   * no contract it reads the native balance. Otherwise it reads ERC20 balanceOf through a
   * read-only manager that uses the same address as sender, and it throws if that read gives null.
   */
  override suspend fun getBalance(unitWei: String, coinKey: CoinKey): BigDecimal {
    val web3j = this.web3j
    AppLogger.info(TAG, "getBalance() called with: unitWei = $unitWei info=$coinKey")
    val address = getAddressByChain(coinKey.chainCode)
    if (unitWei.isEmpty() || web3j == null || address.isNullOrEmpty()) {
      AppLogger.warn(TAG, "getBalance: web3j or address is null")
      return BigDecimal.ZERO
    }
    val contract = coinKey.contract
    if (contract.isNullOrEmpty()) {
      val result = withContext(Dispatchers.Default) {
        web3j.ethGetBalance(
          address, DefaultBlockParameterName.LATEST
        ).sendSync<EthGetBalance>()
      }
      return displayBalance(unitWei, result.balance).apply {
        AppLogger.info(TAG, "getBalance() returned: $this")
      }
    }
    val erc20 = ERC20.load(
      contract, web3j, ReadonlyTransactionManager(web3j, address), DefaultGasProvider()
    )
    val erc20Invoker = ERC20Invoker(erc20, address)
    return erc20Invoker.getERC20Balance()?.run {
      // This return leaves getBalance directly with the converted token balance.
      return displayBalance(unitWei, this)
    } ?: run {
      throw RuntimeException("get getERC20Balance error")
    }
  }

  override fun getChainCodes(): MutableSet<String> {
    AppLogger.info(TAG, "() called")
    if (chainCodes.isEmpty()) {
      // Loads from storage only while the cache is empty; the returned set is the live cache, so
      // changes made by callers affect later saves.
      kv.getStringSet(getUserId() + "_chain_codes", chainCodes)?.forEach { chain ->
        chainCodes.add(chain)
      }
    }
    AppLogger.info(TAG, "getChainCodes() returned: $chainCodes")
    return chainCodes
  }

  override fun getMnemonic(): String? {
    // Unlike getPrivateKeyByChain, this does not check for an empty stored value before calling
    // decrypt.
    val result = kv.getString(getUserId() + "_mnemonic", "")?.run {
      KeyStoreManager.decrypt(this)
    }
    AppLogger.info(TAG, "getMnemonic() returned")
    return result
  }

  override fun getPrivateKey(): String? {
    return getPrivateKeyByChain("5000005")
  }

  override fun getPrivateKeyByChain(chainCode: String?): String? {
    AppLogger.info(TAG, "getPrivateKeyByChain() called with: chainCode = $chainCode")
    val chain = chainCode ?: ""
    // 查找主网链ID
    val mainChainCode = ChainCode.findMainChainCode2(chain)
    // An empty stored value gives null instead of a decrypt call; signing passes this result
    // straight to Credentials.create.
    return kv.getString(getUserId() + "_privateKey" + mainChainCode, "")?.run {
      if (this.isNotEmpty()) {
        KeyStoreManager.decrypt(this)
      } else null
    }?.apply {
      AppLogger.info(TAG, "getPrivateKeyByChain() from decrypt privateKey")
    }
  }

  @Throws(IOException::class)
  override fun getTransferStatus(host: String, hash: String): Int {
    // Builds a separate client for the given host, independent of the connected one; a missing
    // receipt (not yet mined) reports -1, pending, as a transfer message's status does.
    val web3j = Web3j.build(Web3HttpService(host))
    val receipt = web3j.ethGetTransactionReceipt(
      hash
    ).send().transactionReceipt.orElse(null) ?: return -1
    // The receipt status is a hex quantity, so "0x1" decodes to 1 (success) and "0x0" decodes to 0
    // (reverted).
    return Numeric.decodeQuantity(receipt.status).toInt()
  }

  override fun init(context: Context?) {
    AppLogger.info(TAG, "init() called with: context = $context")
    // Initialisation only runs the storage migration; the context is logged and not used.
    tranWallet2KV()
  }

  override fun isConnected(): Boolean {
    return isConnected
  }

  override fun logOut() {
    // Destroys the React instance manager of every registered ReactApplication; stored wallet data
    // is left unchanged.
    val reactApp = BaseYXApp.getInstance().registry.values.filterIsInstance<ReactApplication>()
    reactApp.forEach {
      it.reactNativeHost.reactInstanceManager.destroy()
    }
  }

  override fun originMessage(signMessage: String): String {
    return String(Numeric.hexStringToByteArray(signMessage), Charsets.UTF_8)
  }

  override fun removeWallet() {
    AppLogger.info(TAG, "removeWallet() called")
    val keys = mutableListOf<String>()
    // The bare keys with no chain suffix are removed as well as the per-chain keys. The per-chain
    // keys come from the in-memory cache, so they cover only the codes loaded or saved in this
    // process.
    keys.add(getUserId() + "_address")
    keys.add(getUserId() + "_mnemonic")
    keys.add(getUserId() + "_privateKey")
    keys.add(getUserId() + "_chain_codes")
    chainCodes.forEach {
      keys.add(getUserId() + "_address" + it)
      keys.add(getUserId() + "_privateKey" + it)
    }
    kv.removeValuesForKeys(keys.toTypedArray())
    // Clears the cache and the user's address so later reads do not return the removed wallet.
    chainCodes.clear()
    PersonalUserInfoManager.getInstance().setUserInfo(
      PersonalUserInfo(
        address = ""
      )
    )
  }

  override fun saveAddress(address: String?) {
    AppLogger.info(TAG, "saveAddress() called with: address = $address")
    saveAddressByChain("5000005", address)
  }

  override fun saveAddressByChain(chainCode: String?, address: String?) {
    AppLogger.info(TAG, "saveAddressByChain() called with: chainCode = $chainCode, address = $address")
    // 查找主网链ID
    val chain = chainCode ?: ""
    val mainChainCode = ChainCode.findMainChainCode2(chain)
    // An empty main code is not added to the set, but the address is still written under the key
    // with no chain suffix.
    if (mainChainCode.isNotEmpty() && !this.chainCodes.contains(mainChainCode)) {
      this.chainCodes.add(mainChainCode)
    }
    kv.putString(getUserId() + "_address" + mainChainCode, address ?: "")
  }

  fun saveChainCodes() {
    AppLogger.info(TAG, "saveChains: chainCode is $chainCodes")
    // Copies the cache into a new set, so the value handed to putStringSet is not the live cache
    // that later saves change.
    val tempCodes = mutableSetOf<String>()
    chainCodes.forEach {
      tempCodes.add(it)
    }
    kv.putStringSet(getUserId() + "_chain_codes", tempCodes)
  }

  override fun saveMnemonic(mnemonic: String?) {
    AppLogger.info(TAG, "saveMnemonic() called")
    if (!mnemonic.isNullOrEmpty()) {
      val result = KeyStoreManager.encrypt(mnemonic)
      AppLogger.info(TAG, "saveMnemonic: encrypt mnemonic $result")
      // A null result from encrypt is stored as the empty string, the same as a null or empty
      // mnemonic.
      kv.putString(getUserId() + "_mnemonic", result ?: "")
    } else {
      kv.putString(getUserId() + "_mnemonic", mnemonic ?: "")
    }
  }

  override fun savePrivateKey(privateKey: String?) {
    savePrivateKeyByChain("5000005", privateKey)
  }

  override fun savePrivateKeyByChain(chainCode: String?, privateKey: String?) {
    AppLogger.info(TAG, "savePrivateKeyByChain() called with: chainCode = $chainCode")
    // 查找主网链ID
    val chain = chainCode ?: ""
    val mainChainCode = ChainCode.findMainChainCode2(chain)
    // Adds the code to the cache only; it is written to storage when saveChainCodes runs.
    if (mainChainCode.isNotEmpty() && !this.chainCodes.contains(mainChainCode)) {
      this.chainCodes.add(mainChainCode)
    }
    if (privateKey.isNullOrEmpty()) {
      kv.putString(getUserId() + "_privateKey" + mainChainCode, "")
    } else {
      val result = KeyStoreManager.encrypt(privateKey)
      kv.putString(getUserId() + "_privateKey" + mainChainCode, result ?: "")
    }
  }

  override fun setConnected(connected: Boolean) {
    isConnected = connected
  }

  override fun signMessage(message: String, addPrefix: Boolean): String {
    AppLogger.info(TAG, "signMessage() called with: message = $message")
    // The message is hex. With addPrefix the Ethereum signed-message prefix is added before
    // hashing; without it the bytes are hashed and then signed as they are.
    return signMessage(addPrefix, Numeric.hexStringToByteArray(message))
  }

  override fun signTypeMessage(message: String): String {
    AppLogger.info(TAG, "signTypeMessage() called with: message = $message")
    // The structured-data hash is already final, and the false flag in the private signMessage
    // path keeps it from being hashed again.
    return signMessage(false, StructuredDataEncoder(message).hashStructuredData())
  }

  /**
   * Signs with the key of curChainCode, not a key chosen from the message. The result is 65 bytes
   * in the order r, s, v, written as 0x followed by 130 hex digits, the layout ecRecover reads
   * back.
   */
  private fun signMessage(addPrefix: Boolean, messageBytes: ByteArray): String {
    val credentials = Credentials.create(getPrivateKeyByChain(this.curChainCode))
    val signatureData = if (addPrefix) {
      Sign.signPrefixedMessage(
        messageBytes,
        credentials.ecKeyPair
      )
    } else {
      Sign.signMessage(
        messageBytes,
        credentials.ecKeyPair,
        false
      )
    }
    val signedData = ByteArray(65)
    System.arraycopy(signatureData.r, 0, signedData, 0, 32)
    System.arraycopy(signatureData.s, 0, signedData, 32, 32)
    System.arraycopy(signatureData.v, 0, signedData, 64, 1)
    val result = Numeric.toHexString(signedData)
    AppLogger.info(TAG, "signMessage() returned: $result")
    return result
  }

  /**
   * Converts the amount to the smallest unit first. For example, 0.5 with "ether" gives
   * 500000000000000000, and toBigInteger drops any part below one. A token with a contract is sent
   * through ERC20 transfer using the key for the token's chain code. A native transfer uses
   * curChainCode's key and the overload below.
   */
  suspend fun transaction(
    amount: BigDecimal, to: String, chainAndToken: ChainAndToken
  ): String? {
    AppLogger.info(
      TAG,
      "recharge() called with: amount = $amount, to = $to, chainAndToken = $chainAndToken"
    )
    val web3j = this.web3j ?: run {
      AppLogger.error(TAG, "recharge: web3j is null")
      return null
    }

    // 转成wei
    val value = Convert.toWei(
      amount, Convert.Unit.fromString(chainAndToken.token.unitWei)
    ).toBigInteger()

    val chainId = chainAndToken.chain.chainId.toLong()
    // 查找到合约地址，说明是转账
    val contact = chainAndToken.token.contact
    if (!contact.isNullOrEmpty()) {
      // A token with a contract but no chain code cannot pick a key, so the call returns null.
      val chainCode = chainAndToken.token.chainCode ?: run {
        AppLogger.error(TAG, "chainCode not found")
        return null
      }
      val privateKey = getPrivateKeyByChain(chainCode.toString())
      val credentials = Credentials.create(privateKey)
      val from = credentials.address
      // RawTransactionManager signs with the given chainId, so the token transfer is signed for
      // that chain.
      val erc20 = ERC20.load(
        contact, web3j, RawTransactionManager(web3j, credentials, chainId), DefaultGasProvider()
      )
      val erc20Invoker = ERC20Invoker(erc20, from)
      val receipt: TransactionReceipt? = erc20Invoker.transfer(to, value)
      return receipt?.transactionHash
    }

    // 转本地币

    // 获取gasPrice
    val gasPrice = withContext(Dispatchers.Default) {
      web3j.ethGasPrice().sendSync<EthGasPrice>().gasPrice
    }

    // A missing gas limit is estimated by the node.
    val gasLimit = chainAndToken.token.gasLimit?.let { BigInteger.valueOf(it) } ?: withContext(Dispatchers.Default) {
      web3j.ethEstimateGas(
        Transaction.createEtherTransaction(
          Credentials.create(getPrivateKeyByChain(this@Web3Manager.curChainCode)).address, null, null, null, to, value
        )
      ).sendSync<EthEstimateGas>().amountUsed
    }

    // The overload makes blocking calls, so it runs on the Default dispatcher.
    return withContext(Dispatchers.Default) {
      transaction(
        gasPrice, gasLimit, to, value, null, chainId
      )
    }
  }

  /**
   * Takes the nonce from the transaction count at the LATEST block, builds a raw transaction,
   * signs it, and sends it. A node error is thrown as a RuntimeException carrying its code,
   * message and data; otherwise the transaction hash is returned.
   */
  override fun transaction(
    gasPrice: BigInteger,
    gasLimit: BigInteger,
    to: String,
    value: BigInteger,
    dataStr: String?,
    chainId: Long?
  ): String? {
    AppLogger.info(
      TAG,
      "transaction() called with: gasPrice = $gasPrice, gasLimit = $gasLimit, to = $to, value = $value, dataStr = $dataStr"
    )
    val credentials = Credentials.create(getPrivateKeyByChain(this.curChainCode))
    val from = credentials.address
    val web3j = this.web3j!!

    val ethGetTransactionCount = web3j.ethGetTransactionCount(
      from, DefaultBlockParameterName.LATEST
    ).sendSync<EthGetTransactionCount>()

    val transactionCount = ethGetTransactionCount.transactionCount
    var rawTransaction: RawTransaction? = null
    // With no data this is a plain value transfer; otherwise dataStr is sent as the call input to
    // the target.
    if (dataStr.isNullOrEmpty()) {
      AppLogger.info(TAG, "transaction: createEtherTransaction")
      rawTransaction = RawTransaction.createEtherTransaction(
        transactionCount, gasPrice, gasLimit, to, value
      )
    } else {
      AppLogger.info(TAG, "transaction: createTransaction")
      rawTransaction = RawTransaction.createTransaction(
        transactionCount, gasPrice, gasLimit, to, value, dataStr
      )
    }
    // With a chainId the signature uses EIP-155 and binds the transaction to that chain; with null
    // it uses the older signature with no chain id.
    val signedMessage = if (chainId != null) {
      TransactionEncoder.signMessage(rawTransaction, chainId, credentials)
    } else {
      TransactionEncoder.signMessage(rawTransaction, credentials)
    }
    AppLogger.info(TAG, "transaction: signedMessage = $signedMessage")
    val hexValue = Numeric.toHexString(signedMessage)
    AppLogger.info(TAG, "transaction: hexValue = $hexValue")
    AppLogger.info(TAG, "transaction: sendAsync")
    val ethSendTransaction = this.web3j!!.ethSendRawTransaction(hexValue).sendSync<EthSendTransaction>()
    if (ethSendTransaction.hasError()) {
      throw RuntimeException(
        "code=" + ethSendTransaction.error?.code + " msg=" + ethSendTransaction.error?.message +
            " data=" + ethSendTransaction.error?.data
      )
    } else {
      val transactionHash = ethSendTransaction.transactionHash
      AppLogger.info(TAG, "recharge() returned: $transactionHash")
      return transactionHash
    }
  }
}
