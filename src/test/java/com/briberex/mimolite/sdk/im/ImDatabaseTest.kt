/*
 * Opens the IM cache database the way the app does, through a fresh `AppDatabaseHolder`. It then
 * drives the user, group and custom-info DAOs on a worker thread, checking replace-on-insert,
 * lookup by ids, substring search and deletion. A second test checks that a DAO call made straight
 * from the test's main thread throws.
 */
package com.briberex.mimolite.sdk.im

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder
import com.briberex.mimolite.sdk.im.huanxin.room.entity.Group
import com.briberex.mimolite.sdk.im.huanxin.room.entity.User
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The IM layer's cache database (Room, schema version 4) as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ImDatabaseTest {

    /** The app reads the cache from worker threads; Room refuses the main thread. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun usersGroupsAndCustomInfoAreKeptAndFound() = onWorker {
        // Each test opens the database through a new holder.
        val db = AppDatabaseHolder().db
        db.userDao().insertAll(listOf(User("u1", "Alice", "a.png"), User("u2", "Bob", "b.png")))
        // Inserting u1 again replaces the earlier row, so only "Alicia" comes back. The unknown id
        // u9 is skipped rather than failing the lookup.
        db.userDao().insertAll(listOf(User("u1", "Alicia", "a2.png")))
        assertEquals(listOf("Alicia"), db.userDao().findByUserIds(listOf("u1", "u9")).map { it.nickname })
        // The search matches inside the nickname: "ob" finds Bob but not Alicia.
        assertEquals(listOf("u2"), db.userDao().searchByNickname("ob").map { it.uid })

        db.groupDao().insertAll(listOf(Group("g1", "Hikers", "g.png")))
        // The keyword matches the middle of a group name.
        assertEquals("Hikers", db.groupDao().searchByKeyword("ike").single().name)

        // Custom info is stored under a pair of keys, a cid ("g1") and a uid ("u1"), and the later
        // lookup uses both.
        db.userCustomInfoDao().insertAll(mutableListOf(UserCustomInfoInMessage("g1", "u1", "3", "Al", "master", "7")))
        assertEquals("7", db.userCustomInfoDao().findByCidAndUid("g1", "u1")?.pointLevel)
        // A missing key finds nothing rather than failing.
        assertNull(db.userCustomInfoDao().findByCidAndUid(null, "u1"))

        // `deleteAll` clears every user, so lookups by the earlier ids return an empty list.
        db.userDao().deleteAll()
        assertEquals(0, db.userDao().findByUserIds(listOf("u1", "u2")).size)
    }

    @Test
    fun theMainThreadIsRefused() {
        // No `onWorker` here, so the DAO call runs on the main thread and is expected to throw
        // `IllegalStateException`.
        val db = AppDatabaseHolder().db
        assertThrows(IllegalStateException::class.java) { db.userDao().deleteAll() }
    }
}
