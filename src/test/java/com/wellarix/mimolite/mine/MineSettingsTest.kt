/*
 * Tests mine settings screens with a signed-in state written straight into ConfigPreference and
 * PersonalUserInfoManager for user "42", so the backend of BackendRule answers for that user id
 * and session. Each test seeds the routes if needed, builds a screen and acts on it. It then polls
 * with waitUntil and checks either the requests BackendServer recorded or the state SettingsRoutes
 * and AccountRoutes kept. The avatar test also drives the picture picker's result listener
 * directly and checks the object stored in the S3 routes.
 */
package com.wellarix.mimolite.mine

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendRule
import backend.BackendServer
import backend.AccountRoutes
import backend.SettingsRoutes
import backend.waitUntil
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity
import com.wellarix.mimolite.mine.settings.view.MsgNotificationActivity
import com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import unnamed.ConfigPreference
import unnamed.PersonalUserInfo

/** Mine screens: message notification switches and the user's own QR code. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun signIn() {
        // The routes below are keyed by this user id, and the session matches the one put in the
        // user info.
        ConfigPreference.put("user_id", "42", false)
        ConfigPreference.put("sessid", "s-42", false)
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "42", sessionId = "s-42", nickname = "Ann", desc = "hello"))
    }

    @Test
    fun notificationSwitchesShowTheServerStateAndSaveAChange() {
        // The server's sound switch is off before the page loads, so the voice toggle must come up
        // unchecked.
        SettingsRoutes.switchesOf("42")["sounds"] = 0
        val activity = Robolectric.buildActivity(MsgNotificationActivity::class.java).setup().get()
        val voice = activity.findViewById<CompoundButton>(R.id.toggle_voice)!!
        val vibrator = activity.findViewById<CompoundButton>(R.id.toggle_vibrator)!!
        // applying the server's state sends each switch that turns on back to the server (the page's own listeners):
        // the user's change comes after that echo of "vibrate"
        waitUntil("switches loaded") {
            BackendServer.requestsTo("/club/userNotification").isNotEmpty() && vibrator.isChecked &&
                BackendServer.requestsTo("/user/setNotification").any { it["vibrate"] == "1" }
        }
        assertTrue(!voice.isChecked && activity.findViewById<CompoundButton>(R.id.toggle_new_msg_notification)!!.isChecked)

        vibrator.performClick()
        // Polls the server's stored switch until the tap has turned vibrate off.
        waitUntil("vibrate saved") { SettingsRoutes.switchesOf("42")["vibrate"] == 0 }
        // The last request carrying vibrate holds "0", which tells the user's change apart from
        // the earlier echo of "1".
        assertEquals("0", BackendServer.requestsTo("/user/setNotification").last { it["vibrate"] != null }["vibrate"])
    }

    @Test
    fun myQrCodeShowsTheUserAndTheirGuestLink() {
        val activity = Robolectric.buildActivity(MyQRCodeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyQRCodeActivity::class.java)).setup().get()
        val qr = activity.findViewById<ImageView>(R.id.iv_create_qrcode)!!
        // The code image is set asynchronously, so the test polls until the view holds a bitmap.
        waitUntil("qr code") { qr.drawable is BitmapDrawable }
        assertEquals("Ann", activity.findViewById<TextView>(R.id.tv_nick)!!.text.toString())
        // single fails unless exactly one share request was made.
        val share = BackendServer.requestsTo("/club/share").single()
        // The link request asks for type "1" for the signed-in user's id.
        assertEquals(listOf("1", "42"), listOf(share["type"], share["ouid"]))
    }

    @Test
    fun bindCustomAccountIdWithPasswordAndRefuseABadId() {
        val activity = Robolectric.buildActivity(BindCustomAccountActivity::class.java).setup().get()
        fun fill(account: String, pwd: String) {
            activity.findViewById<EditText>(R.id.edt_set_account)!!.setText(account)
            activity.findViewById<EditText>(R.id.edt_set_password)!!.setText(pwd)
            activity.findViewById<EditText>(R.id.edt_ensure_password)!!.setText(pwd)
            activity.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        }
        // A two-character id gets a refusal toast whose text starts with "account id must be".
        fill("7x", "secret1")
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("account id must be"))

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        fill("ann-2024", "secret1")
        waitUntil("bound") { activity.isFinishing }
        assertEquals("42", SettingsRoutes.customAccounts["ann-2024"])
        // Binding with a password also marks the local user info as having one.
        assertEquals("1", PersonalUserInfoManager.instance.userInfo.value.pwdSet)
    }

    @Test
    fun personalInfoUploadsTheAvatarToS3AndSavesANewNickname() {
        // A backend account whose session is set to "s-42", the session the @Before put in
        // preferences, so the server serves this account.
        val account = AccountRoutes.addAccount("ann-1", "pw", nick = "Ann").apply { sessionId = "s-42" }
        ConfigPreference.put("user_id", account.userId, false)
        // The local info carries only the id; the nick checked next is the one given to the
        // backend account.
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = account.userId))
        val screen = Robolectric.buildActivity(PersonalMessageActivity::class.java).setup().get()
        assertEquals("Ann", screen.findViewById<TextView>(R.id.tv_personal_nick)!!.text.toString())

        // A 2000-byte temp file of counting bytes is the picture to upload.
        val picture = java.io.File.createTempFile("ann", ".jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        // the picker ignores a second open within its double-tap window, timed by a clock each test starts anew
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        screen.findViewById<android.view.View>(R.id.ll_avatar)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Hands the picker's result listener a selection of the temp file, as if the user had
        // picked it.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path }))
        waitUntil("avatar saved") { account.avatar.isNotEmpty() }
        // single fails unless the upload stored exactly one object.
        val key = AccountRoutes.S3.objects.keys.single()
        assertTrue(key.startsWith("mimo-s3/user/avatar/${account.userId}-"))
        // The saved avatar is the endpoint setting's value, a slash and the key.
        assertEquals(System.getProperty(AccountRoutes.S3.ENDPOINT_SETTING) + "/" + key, account.avatar)
        // The local user info catches up with the backend avatar separately, hence a second wait.
        waitUntil("avatar kept") { PersonalUserInfoManager.instance.userInfo.value.avatar == account.avatar }

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        screen.findViewById<android.view.View>(R.id.ll_set_user_name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The nickname dialog is found by its fragment tag once the looper has idled.
        val dialog = screen.supportFragmentManager.findFragmentByTag("SetUserNameDialog") as unnamed.SetUserNameDialog
        dialog.binding.edtSetNickname.setText("Annie")
        dialog.binding.btnConfirm.performClick()
        // Backend first, then the local info, each polled on its own.
        waitUntil("nickname saved") { account.nick == "Annie" }
        waitUntil("nickname kept") { PersonalUserInfoManager.instance.userInfo.value.nickname == "Annie" }
    }
}
