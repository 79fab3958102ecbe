// Stand-in for the Trust Wallet provider script (trust-web3-provider, not served here): defines the
// `trustwallet` providers the page configuration builds, each forwarding requests to window._tw_.
(function () {
  function Provider(config) { this.config = config; this.callbacks = {}; this.nextId = 1; }
  Provider.prototype.request = function (args) {
    var self = this, id = this.nextId++;
    return new Promise(function (resolve) {
      self.callbacks[id] = resolve;
      trustwallet.postMessage({ id: id, name: args.method, object: args.params, network: "ethereum" });
    });
  };
  Provider.prototype.sendResponse = function (id, result) { var cb = this.callbacks[id]; delete this.callbacks[id]; if (cb) cb(result); };
  Provider.prototype.emitEth = function () {};
  Provider.prototype.getOfflineSigner = function () { return this; };
  window.trustwallet = { Provider: Provider, SolanaProvider: Provider, CosmosProvider: Provider,
    AptosProvider: Provider, TronProvider: Provider };
})();
