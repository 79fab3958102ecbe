/*
 * Callback contract with separate methods for received and removed string data.
 */
package unnamed

interface DataListener {
    fun onDataReceived(data: String)
    
    fun onDataRemoved(data: String)
}
