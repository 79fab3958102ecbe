/*
 * Empty repository subclass that adds nothing to what BaseRepository provides.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.BaseRepository

class ApiRequestStub : BaseRepository()
