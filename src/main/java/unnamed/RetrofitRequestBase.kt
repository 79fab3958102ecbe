/*
 * Concrete BaseRepository with no members of its own, using everything as inherited.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.BaseRepository

class RetrofitRequestBase : BaseRepository() {
}
