/*
 * Enumerates two download failure reasons, LOCAL_NETWORK and REMOTE, with no attached data.
 */
package com.briberex.mimolite.message.manager

enum class DownLoadErrorReason {
    LOCAL_NETWORK, REMOTE
}
