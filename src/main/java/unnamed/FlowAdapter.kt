/*
 * Gives a LockFreeQueue of LockFreeNode elements its own type, adding no members.
 */
package unnamed

class FlowAdapter : LockFreeQueue<LockFreeNode>()
