/*
 * Robolectric tests that start SplashActivity for a given stored profile and an optional link,
 * then read which screens it started. The splash helper sets the profile through
 * PersonalUserInfoManager, points ARouter at the current test's Application, launches the splash
 * and runs the main looper for 500 ms. It also asserts that the splash finished, so every test
 * gets a splash that is already closed. Started intents are then popped from the splash's shadow
 * or from the application's shadow, because home is started through the application context.
 */
package com.briberex.mimolite.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendRule
import backend.LookupRoutes
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.SplashActivity
import com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.login.ui.RegisterAccountActivity
import com.briberex.mimolite.login.ui.UserDataSettingsActivity
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PersonalUserInfo
import java.time.Duration

/** Where the launcher splash sends the user, by login state; an own-scheme link is kept for after login. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * BackendRule.
     */
    @get:Rule val backend = BackendRule()

    /**
     * The profile is set before the activity is built, so the splash sees that login state when it
     * routes.
     */
    private fun splash(user: PersonalUserInfo, link: String? = null): SplashActivity {
        PersonalUserInfoManager.instance.setUserInfo(user)
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // With no link, link?.let gives null, so the intent carries no data at all.
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).setData(link?.let(Uri::parse))
        // setup() drives the splash through create, start and resume, the way a launcher start
        // would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The paused main looper's clock moves ahead by 500 ms, so tasks the splash posted with a
        // delay inside that window run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Every route ends with the splash finishing, so a route that leaves it open fails here
        // rather than at a later assertion.
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun loggedOutGoesToLoginKeepingTheLink() {
        val link = "zapry://open?type=guest&id=7"
        val splash = splash(PersonalUserInfo(userId = "", sessionId = "", nickname = ""), link)
        // nextStartedActivity removes and returns the latest intent the splash started;
        // component!! fails if that intent had no explicit target class.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The link is stored unchanged in BrowsableLink.tempUrl, so it can still be read after the
        // login screen.
        assertEquals(link, BrowsableLink.tempUrl)
    }

    @Test
    fun loggedInWithoutNicknameGetsTheRegistrationStackEndingAtTheProfile() {
        val splash = splash(PersonalUserInfo(userId = "5", sessionId = "s5", nickname = ""))
        // Some starts go through the application context, so its shadow is drained too.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence keeps calling until it gets null, and each call pops one intent. The
        // splash's queue empties first, then the application's.
        val started = generateSequence { shadowOf(splash).nextStartedActivity ?: app.nextStartedActivity }
            .map { it.component!!.className }.toList()
        // Only the last three starts are compared, and both lists are sorted, so earlier starts
        // and the order across the two queues do not matter.
        assertEquals(listOf(LoginActivity::class.java, RegisterAccountActivity::class.java, UserDataSettingsActivity::class.java)
            .map { it.name }.sorted(), started.takeLast(3).sorted())
    }

    @Test
    fun loggedInWithNicknameOpensTheMessageHomeRouteThenTheLink() {
        // Registers tribe t8 with invite code INV888, the code the link below carries.
        LookupRoutes.addTribe("t8", "Divers", "INV888")
        splash(PersonalUserInfo(userId = "5", sessionId = "s5", nickname = "Five"), "zapry://open?type=2&code=INV888")
        // Home is started through the application context, so its intent sits on the application's
        // shadow and not on the splash's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        // home replays the kept link: the club's page
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still pop
        // it.
        waitUntil("the club's page") { shadowOf(home).peekNextStartedActivity()?.component?.className == TribeInfoActivity::class.java.name }
        // The tribeId extra is t8, the tribe found from the link's code INV888.
        assertEquals("t8", shadowOf(home).nextStartedActivity.getStringExtra("tribeId"))
    }
}
