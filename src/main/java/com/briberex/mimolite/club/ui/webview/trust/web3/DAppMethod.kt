/*
 * Lists web3 wallet request kinds as enum constants, with a trailing UNKNOWN and an empty
 * companion object.
 */
package com.briberex.mimolite.club.ui.webview.trust.web3

enum class DAppMethod {
  SIGNTRANSACTION,
  SIGNPERSONALMESSAGE,
  SIGNMESSAGE,
  SIGNTYPEDMESSAGE,
  ECRECOVER,
  REQUESTACCOUNTS,

  /**
   * 添加Token
   */
  WATCHASSET,
  ADDETHEREUMCHAIN,
  UNKNOWN;

  companion object
}
