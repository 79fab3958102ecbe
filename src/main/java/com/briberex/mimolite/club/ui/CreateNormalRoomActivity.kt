/*
 * Lets the user create a normal room in a tribe: it reads the tribe id and position from the
 * launching intent, asks the view model for tribe info, and binds clicks for the token, icon and
 * create actions. Picking a preset icon writes its drawable to a PNG in filesDir, while the last
 * list entry uses a path passed in by the dialog; either way roomIconPath ends up holding a local
 * file path. Creating first uploads that file to S3 and keeps the returned URL, then sends the
 * room name and icon URL to the view model. The view model's responseCode then either closes the
 * screen after posting RoomCreated (code 1) or shows a failure toast (any other code).
 */
package com.briberex.mimolite.club.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.ActivityCreateNormalRoomBinding
import com.briberex.mimolite.club.viewmodel.CreateNormalRoomViewModel
import com.briberex.mimolite.club.widget.RoomIconDialog
import com.briberex.mimolite.club.widget.TokenChooseDialog
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import java.io.File
import java.io.IOException
import unnamed.CreateRoomTextWatcher
import unnamed.DefaultConfig
import unnamed.FlowEventType
import unnamed.RoomIconProvider
import unnamed.StorageSource
import unnamed.SystemUiUtils
import unnamed.TribeMemberLimitInfo
import unnamed.UploadPaths
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast

/**
 * 创建普通频道房间
 * */
class CreateNormalRoomActivity : BaseActivity(), TokenChooseDialog.TokenSelectListener,
    RoomIconDialog.IconSelectListener {

    /**
     * Set in onCreate; every later binding!! assumes onCreate has already run.
     */
    var binding: ActivityCreateNormalRoomBinding? = null
    /**
     * Stays null until an icon is picked, and then no upload takes place.
     */
    private var roomIconPath: String? = null
    /**
     * Stays null when nothing was uploaded and is then sent to the view model as an empty string.
     */
    private var uploadedIconUrl: String? = null
    /**
     * Only updated when a token with a non-empty name is picked; choosing no limit leaves the
     * previous value.
     */
    private var chain: String? = null
    private val viewModel by viewModels<CreateNormalRoomViewModel>()

    private val tokenDialog by lazy { TokenChooseDialog() }

    /**
     * The last entry of this list is treated as the custom-image option in onIconSelected.
     */
    private val iconResIds: List<Int> = RoomIconProvider.defaultIcons()

    override fun onTokenSelected(networks: GetMetaTokenResponse.Networks?) {
        // A null selection and a null or empty name both count as no token limit: the amount row
        // is hidden and the no-limit text is shown.
        if (networks?.name.isNullOrEmpty()) {
            binding!!.llTokenNum.visibility = View.GONE
            binding!!.tvMemberToken.text =
                getString(R.string.tribe_room_member_limit_token_no_limit)
        } else {
            binding!!.llTokenNum.visibility = View.VISIBLE
            binding!!.tvMemberToken.text = networks?.name

            chain = networks?.chain ?: ""
            Log.d("CreateNormalRoomActivity", "select chain = $chain")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = ActivityCreateNormalRoomBinding.inflate(LayoutInflater.from(this))
        binding = mBinding
        setContentView(mBinding.root)
        // A missing extra becomes an empty id, which is passed to both getTribeInfo and
        // createRoom.
        var tribeId = intent.getStringExtra("tribeId") ?: ""
        // Passed to createRoom as the tribe group id; null turns into an empty string there.
        val position = intent.getStringExtra("position")
        viewModel.getTribeInfo(tribeId)
        // Both member-limit views start hidden, so the token dialog only opens once llMemberLimit
        // is visible.
        binding!!.tvMemberLimit.visibility = View.GONE
        binding!!.llMemberLimit.visibility = View.GONE
        ViewClickBinder.bindClick({
            tokenDialog.selectListener = this
            tokenDialog.show(supportFragmentManager, "tokenChooseDialog")
        }, binding!!.llMemberLimit)
        ViewClickBinder.bindClick({ finish() }, binding!!.ivClose)//关闭

        //创建部落聊天室
        ViewClickBinder.bindClick({
            // createRoom is a CoroutineScope extension, so it runs inside lifecycleScope and is
            // cancelled along with the activity.
            lifecycleScope.launch { createRoom(tribeId, position) }
        }, binding!!.btnCreateRoom)
        // Only a code of exactly 1 counts as success; every other value falls through to the
        // failure toast.
        viewModel.responseCode.observe(this) {
            if (it == 1) {
                lifecycleScope.launch {
                    FlowEventManager.instance.postEvent(FlowEventType.RoomCreated)
                }
                finish()
                return@observe
            }
            showToast(getString(R.string.im_send_record_create_failed), true)
        }
        ViewClickBinder.bindClick({
            RoomIconDialog(this, iconResIds).also { it.listener = this }.show(supportFragmentManager, "RoomIconDialog")
        }, binding!!.llRoomIcon)

        //监听输入
        binding!!.edtRoomName.addTextChangedListener(CreateRoomTextWatcher(this))
        binding!!.ivClearAppName.setOnClickListener { binding?.edtRoomName?.setText("") }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onIconSelected(index: Int, path: String?) {
        // index must be a valid position in iconResIds, because the drawable is loaded before the
        // branch, even for the custom entry.
        val iconResId = iconResIds[index] // 预设的 drawable id
        val bitmap =
            resources.getDrawable(iconResId, null).toBitmap()
        // With five icons, index 4 uses the supplied path and indices 0 to 3 use the preset
        // drawable.
        if (index == iconResIds.size - 1) {
            roomIconPath = path
            GlideEngine.Singleton.INSTANCE.loadImage(this, path ?: "", binding!!.ivRoomIcon)
        } else {
            // The millisecond-timestamp name makes each preset pick write a new file instead of
            // overwriting an earlier one.
            val fileName = "${System.currentTimeMillis()}.png"
            val file = File(filesDir, fileName)
            try {
                // 将 bitmap 转换成 .png 文件
                file.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            roomIconPath = file.absolutePath
            GlideEngine.api.loadDefault(this, iconResId, binding!!.ivRoomIcon)
        }

    }

    /**
     * A null path skips the upload and leaves uploadedIconUrl unchanged.
     */
    private suspend fun uploadRoomIcon(path: String?) {
        path?.let {
            val awsPath = UploadPaths.Tribe.icon
            val awsSource = StorageSource.S3Source(awsPath)
            uploadedIconUrl =
                Upload2AwsUtil.uploadFile2Aws(it, awsSource, true)
        }
    }

    internal suspend fun CoroutineScope.createRoom(tribeId: String, tribeGroupId: String?) {
        // The loading indicator covers only the upload; the room name is checked after it.
        DefaultConfig.show(this@CreateNormalRoomActivity)
        uploadRoomIcon(roomIconPath)
        DefaultConfig.hide()

        val roomName = binding!!.edtRoomName.text.toString()
        // Always a fixed limit built from 0 and an empty string; its property is sent as text
        // together with the limit object.
        val limit = TribeMemberLimitInfo(0, "", null)
        val memberConditionValue = limit
        val property = limit.property
        //创建部落聊天室
        if (roomName.isEmpty()) {
            showToast(getString(R.string.tribe_room_enter_room_name), true)
        } else {
            viewModel.createNormalRoom(
                tribeId,
                tribeGroupId.orEmpty(),
                roomName,
                uploadedIconUrl.orEmpty(),
                "", "",
                "1",
                "0",
                property.toString(),
                memberConditionValue
            )
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
