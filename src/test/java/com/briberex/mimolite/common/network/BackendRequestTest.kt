/*
 * Calls a real requester, TribeSearchRequest, against the backend that BackendRule serves, and
 * checks both sides of the envelope: the fields the request sends and the ApiResult case each kind
 * of reply becomes.
 */
package com.briberex.mimolite.common.network

import backend.BackendRule
import backend.BackendServer
import backend.LookupRoutes
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigPreference
import unnamed.TribeSearchRequest

/** The envelope rules every backend call rests on, through a real requester against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun successCarriesDataAndTheSignedInUsersFields() = runBlocking {
        // The requester takes the signed-in user's id and session from these preferences, so they
        // must be set before request() runs for the sent fields to carry them.
        ConfigPreference.put("user_id", "42", false)
        ConfigPreference.put("sessid", "s-42", false)
        LookupRoutes.addTribe("t1", "Hikers", "INV123")

        val result = TribeSearchRequest("INV123").request()

        assertEquals("t1", (result as ApiResult.Success).data.data!!.club!!.single().tribeId)
        val sent = BackendServer.requestsTo("/club/clubSearch").single()
        // The search sends the keyword together with the user's id and session, all read back from
        // the request the backend recorded.
        assertEquals(listOf("INV123", "42", "s-42"), listOf(sent["keywords"], sent["user_id"], sent["sessid"]))
        assertTrue(sent["api"]!!.startsWith("a_"))
    }

    @Test
    fun serverErrorsAndHttpErrorsStayApart() = runBlocking {
        val refused = TribeSearchRequest("").request()
        // A refusal inside the reply's body becomes Failure2 with the body's code and msg, while
        // an HTTP error status becomes Empty, so callers can tell the two apart.
        assertEquals(-1 to "keywords is empty", (refused as ApiResult.Failure2).code to refused.msg)

        // Replaces the search route's handler for the rest of this test, so any search now gets
        // HTTP 503 with an empty JSON object.
        BackendServer.route("/club/clubSearch") { BackendServer.Reply(503, "{}") }
        val down = TribeSearchRequest("INV123").request()
        assertEquals(503, (down as ApiResult.Empty).code)
    }
}
