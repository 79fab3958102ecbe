/*
 * A repository with no members of its own; everything it has comes from BaseRepository.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.BaseRepository

class NetworkApiService : BaseRepository() {
}
