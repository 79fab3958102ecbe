/*
 * Feeds links to AppLinkManager and checks where each one ends up: a started activity with its
 * extras, a search request to the backend, or a link kept until after login. Most tests call
 * handle directly with the application or a plain AppCompatActivity and read the next started
 * intent from its Robolectric shadow. The own-scheme tests instead start SplashActivity with a
 * browsable VIEW intent and follow the screens it starts. Those tests reset ARouter's static
 * context by reflection. Every test ends signed out of both the IM API and the user manager.
 */
package com.briberex.mimolite.common.applink

import backend.BackendRule
import backend.BackendServer
import backend.LookupRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import unnamed.EnvConfig
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import com.briberex.mimolite.login.ui.ScanAuthLoginActivity
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.AccountRoutes
import backend.signIn
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.briberex.mimolite.SplashActivity
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.login.ui.LoginActivityByPwd
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import social.cyberflow.zapry.R
import unnamed.PersonalUserInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.community.ui.RewardCenterActivity
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.common.entity.DApp
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links as the app dispatches them: tribe invites (v1, v2), DApp pages, topics, the point-reward page, profiles, QR logins, wallet addresses, the own-scheme link kept for later. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * JUnit finds the rule through the getter and runs it around every test method.
     */
    @get:Rule val backend = BackendRule()

    /**
     * A getter, so every access reads the current test's Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Waits for a request to /club/clubSearch and returns the first one, ignoring any later
     * searches.
     */
    private fun awaitSearch(): BackendServer.Request {
        waitUntil("a tribe search at the backend") { BackendServer.requestsTo("/club/clubSearch").isNotEmpty() }
        return BackendServer.requestsTo("/club/clubSearch").first()
    }

    @Test
    fun sharedTribeInviteLooksTheTribeUpByItsCode() {
        LookupRoutes.addTribe("t7", "Hikers", "INV777")
        // The invite carries the code, a language and the tribe id. Handling it sends a search
        // whose keywords are the code.
        val link = AppLinkStrategy.Tribe.generateUrl("INV777", "en", "t7")

        assertTrue(AppLinkManager.instance.value.handle(app, link))
        assertEquals("INV777", awaitSearch()["keywords"])
        // A null link is not handled.
        assertFalse(AppLinkManager.instance.value.handle(app, null))
    }

    /**
     * Runs after every test. The replay test also calls it to start with no user.
     */
    @After
    fun signOut() {
        IMManager.instance.api.logout()
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "", sessionId = "", nickname = ""))
    }

    @Test
    fun ownSchemeLinkOpenedBeforeLoginIsReplayedOnceAfterIt() {
        LookupRoutes.addTribe("t8", "Divers", "INV888")
        AccountRoutes.addAccount("dora-1", "secret1", nick = "Dora")
        signOut()
        // the phone opens the link: the splash keeps it and sends the logged-out user to login
        val link = "zapry://open?type=2&code=INV888"
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // A browsable VIEW intent in the app's own scheme. The manifest must resolve it to
        // SplashActivity.
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, open.resolveActivity(app.packageManager)?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open).setup().get()
        // peek leaves the intent queued, so AppWay.next can take it.
        waitUntil("the login screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val login = AppWay.next<LoginActivity>(splash)
        // The splash kept the whole link in tempUrl.
        assertEquals(link, AppLinkStrategy.BrowsableLink.tempUrl)

        login.findViewById<EditText>(R.id.edt_account).setText("dora-1")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitUntil("the password screen") { shadowOf(login).peekNextStartedActivity() != null }
        val pwd = AppWay.next<LoginActivityByPwd>(login)
        pwd.binding.edtConfirmPwd.setText("secret1")
        pwd.binding.btnLoginByPwd.performClick()

        // Finishing the password login replays the kept link, so the next screen is the page of
        // the tribe found by the invite code.
        waitUntil("the club's page") { shadowOf(pwd).peekNextStartedActivity()?.component?.className == TribeInfoActivity::class.java.name }
        assertEquals("t8", shadowOf(pwd).nextStartedActivity.getStringExtra("tribeId"))
        // tempUrl is emptied once the link is used, so it is replayed only once.
        assertEquals("", AppLinkStrategy.BrowsableLink.tempUrl)
    }

    @Test
    fun ownSchemeLinkOpenedWhileHomeIsOpenOpensItsPage() {
        LookupRoutes.addTribe("t9", "Rowers", "INV999")
        // Signed in with a profile, so the splash sends the user home instead of to login.
        signIn(AccountRoutes.addAccount("ro-1", "secret1", nick = "Ro"), "s-ro", profile = true)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Home is created before the link arrives, so it is the running instance that receives it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // the phone opens the link: the splash keeps it and sends the user home, where the open home (single task) gets it
        val open = Intent(Intent.ACTION_VIEW, Uri.parse("zapry://open?type=2&code=INV999")).addCategory(Intent.CATEGORY_BROWSABLE)
        Robolectric.buildActivity(SplashActivity::class.java, open).setup()
        // The splash starts HomeActivity through the application. peek waits for that intent
        // without taking it.
        waitUntil("home again") { shadowOf(app).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // That intent is handed to the running home as a new intent.
        home.newIntent(shadowOf(app).nextStartedActivity)
        waitUntil("the club's page") { shadowOf(home.get()).peekNextStartedActivity()?.component?.className == TribeInfoActivity::class.java.name }
        assertEquals("t9", shadowOf(home.get()).nextStartedActivity.getStringExtra("tribeId"))
    }

    @Test
    fun profileQrLoginAndWalletAddressLinksOpenTheirPages() {
        val links = AppLinkManager.instance.value
        // Each call takes the next intent the application started, or null when there is none.
        val started = { shadowOf(app).nextStartedActivity }

        // The last argument of the profile link is the user id that the detail page receives.
        assertTrue(links.handle(app, AppLinkStrategy.GuestOfMine.generateUrl("c1", "en", "u42")))
        started().let {
            assertEquals(PersonDetailActivity::class.java.name, it.component!!.className)
            assertEquals("u42", it.getStringExtra("EXTRA_USER_ID"))
        }

        // A login-page link on the office host, with code=QR1 and type=5, opens the scan-login
        // screen with that code.
        assertTrue(links.handle(app, "${EnvConfig.current().officeLink}/pages/login/index.html?code=QR1&type=5"))
        assertEquals("QR1", started().getStringExtra(ScanAuthLoginActivity.QRCODE_ID))

        // a bare wallet address opens the wallet only for a user who has one
        val chain = ARouter.getInstance().navigation(ChainService::class.java)
        // An empty saved address counts as no wallet. The link is still handled, but nothing is
        // started.
        chain.saveAddress("")
        assertTrue(links.handle(app, "0x52908400098527886E0F7030069857D2E4169EE7"))
        assertNull(started())
        chain.saveAddress("0x52908400098527886E0F7030069857D2E4169EE7")
        assertTrue(links.handle(app, "0x52908400098527886E0F7030069857D2E4169EE7"))
        // With an address saved, the same link opens the wallet.
        assertEquals(RNWalletActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun tribeV2AndDAppLinksOpenTribeInfoAndTheBrowser() {
        val links = AppLinkManager.instance.value
        // The tribeId extra carries the id from the link.
        assertTrue(links.handle(app, AppLinkStrategy.TribeV2.generateUrl("t5")))
        assertEquals("t5", shadowOf(app).nextStartedActivity.also {
            assertEquals(TribeInfoActivity::class.java.name, it.component!!.className)
        }.getStringExtra("tribeId"))

        // a web link opens the DApp browser for a user with a wallet key (without one, a dialog offers to bind one)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chain = ARouter.getInstance().navigation(ChainService::class.java)
        // The key is saved only around the handle call and cleared right after it, once the
        // browser intent has been started.
        chain.savePrivateKey("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4")
        assertTrue(links.handle(host, "https://dapp.example/swap"))
        chain.savePrivateKey("")
        shadowOf(host).nextStartedActivity.let {
            assertEquals(DAppBrowserActivity::class.java.name, it.component!!.className)
            // The link becomes the dappUrl of the DApp parcelable under the app extra.
            assertEquals("https://dapp.example/swap", IntentCompat.getParcelableExtra(it, "app", DApp::class.java)!!.dappUrl)
        }
    }

    @Test
    fun topicAndPointRewardLinksOpenTheirCommunityPages() {
        val links = AppLinkManager.instance.value
        // The generated link takes the user id, then the topic id. The page gets them as
        // EXTRA_DUID (u9) and EXTRA_TOPICID (d3).
        assertTrue(links.handle(app, AppLinkStrategy.RecentNews.generateUrl("u9", "d3")))
        shadowOf(app).nextStartedActivity.let {
            assertEquals(TopicDetailActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("d3", "u9"), listOf(it.getStringExtra("EXTRA_TOPICID"), it.getStringExtra("EXTRA_DUID")))
        }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val reward = AppLinkStrategy.PointRewardH5.generateUrl()
        // Handled from an activity host, the reward link opens RewardCenterActivity with the link
        // as its url extra.
        assertTrue(links.handle(host, reward))
        shadowOf(host).nextStartedActivity.let {
            assertEquals(RewardCenterActivity::class.java.name, it.component!!.className)
            assertEquals(reward, it.getStringExtra("url"))
        }
    }
}
