/*
 * On each page start, injects a wallet provider bridge into the WebView. It reads a bundled
 * provider script from a raw resource and fills a configuration script with the current chain's
 * RPC host, chain id and wallet address, plus the Tron host and address. It then evaluates the
 * provider script and then the configuration script. Last, it reads the page's full-screen meta
 * content and hands that value to FullScreenCallback.
 */
package unnamed

import android.webkit.WebView
import com.briberex.mimolite.club.ui.webview.DAppFragment
import com.briberex.mimolite.club.ui.webview.trust.web3.DAppWebViewClient
import com.briberex.mimolite.common.component.service.ChainCode
import social.cyberflow.zapry.R

class DAppWebCallback(val fragment: DAppFragment) : DAppWebViewClient.PageStartListener {
    // Injects the wallet provider script and its configuration into the page.
    override fun onPageStart(view: WebView?) {
        // Takes the first host that is neither null nor empty. When the chain has no host list, or
        // every entry is blank, the fixed fallback URL is used.
        val rpc = fragment.getCurrentChain().hosts?.firstOrNull { !it.isNullOrEmpty() } ?: "https://rpc.chain.example/"
        // Uses an empty string when no address is stored under this chain's code, so the template
        // prints address: "" rather than the word null.
        val address = fragment.viewModel.getAddressByChain2(fragment.getCurrentChain().chainCode.toString()) ?: ""
        val chainId = fragment.getCurrentChain().chainId
        // Takes the first Tron host as it stands. The environment's Tron node URL is used only
        // when the Tron chain is unknown, has no host list or an empty one, or its first entry is
        // null.
        val tronLinkRpc = fragment.viewModel.getChain(ChainCode.TRON)?.hosts?.firstOrNull()
            ?: EnvConfig.current().tronNodeUrl
        val tronLinkAddress = fragment.viewModel.getAddressByChain2(ChainCode.TRON.code) ?: ""
        // The whole script is read as text on every page start, on the calling thread; use closes
        // the reader once the text has been read.
        val injectionJS = fragment.requireContext().resources.openRawResource(R.raw.trust_min)
            .bufferedReader().use { it.readText() }
        // Values are spliced in as raw text. chainId goes in unquoted as a number, for example 56
        // becomes chainId: 56, while the RPC URL and the addresses sit inside quotes. The Tron
        // provider gets only its own section, while the other providers get the whole config. The
        // same getOfflineSigner function backs all three window aliases.
        val injectionConfig = """
        (function() {
            var config = {                
                ethereum: {
                    chainId: $chainId,
                    rpcUrl: "$rpc",
                    address: "$address",
                    networkVersion:1,
                    isMetaMask: true,
                    isMimo: true,
                    isZapry: true,
                    isDebug: true,
                },
                solana: {
                    cluster: "mainnet-beta",
                },
                aptos: {
                    network: "Mainnet",
                    chainId: "1"
                },
                tronLink: {
                   rpcUrl: "$tronLinkRpc",
                   address: "$tronLinkAddress",
                   isMimo: true,
                   isZapry: true,
                   isDebug: true,
                }
            };
            
            trustwallet.ethereum = new trustwallet.Provider(config);
            trustwallet.solana = new trustwallet.SolanaProvider(config);
            trustwallet.cosmos = new trustwallet.CosmosProvider(config);
            trustwallet.aptos = new trustwallet.AptosProvider(config);
            trustwallet.tronLink = new trustwallet.TronProvider(config.tronLink);
            
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
                        
            window.ethereum = trustwallet.ethereum;
            window.keplr = trustwallet.cosmos;
            window.aptos = trustwallet.aptos;
            window.tronLink = trustwallet.tronLink
            window.tron = trustwallet.tronLink
            
            const getDefaultCosmosProvider = (chainId) => {
                return trustwallet.cosmos.getOfflineSigner(chainId);
            }

            window.getOfflineSigner = getDefaultCosmosProvider;
            window.getOfflineSignerOnlyAmino = getDefaultCosmosProvider;
            window.getOfflineSignerAuto = getDefaultCosmosProvider;
        })();
        """
        // A null view skips all three evaluations; the provider script goes first because the
        // config script builds its providers from the trustwallet object.
        view?.evaluateJavascript(injectionJS, null)
        view?.evaluateJavascript(injectionConfig, null)
        // Reads the content of the first element named full-screen; the evaluated result is
        // delivered later to FullScreenCallback, which also holds the fragment.
        view?.evaluateJavascript(
            "document.getElementsByName(\"full-screen\")[0].content",
            FullScreenCallback(fragment)
        )
    }
}
