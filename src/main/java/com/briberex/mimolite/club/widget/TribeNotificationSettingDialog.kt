/*
 * Shows a tribe's notification mode as three radio buttons and closes when the back icon is
 * tapped. onViewCreated reads a TribeInfo parcelable from the arguments under EXTRA_DATA and
 * checks the button whose mode value equals its notify field. Listeners added in onCreateView keep
 * the three buttons mutually exclusive. Arguments holding that TribeInfo must be set before the
 * view is created.
 */
package com.briberex.mimolite.club.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.briberex.mimolite.club.databinding.DialogTribeNoticeBinding
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import unnamed.BaseDialogFragment
import unnamed.ViewClickBinder

class TribeNotificationSettingDialog : BaseDialogFragment() {
	var binding: DialogTribeNoticeBinding? = null
	/**
	 * These values pair with radioButtons by index: 1 goes with rbNoticeAll, 2 with rbNoticeAt,
	 * and 3 with rbNoticeNone.
	 */
	private val noticeModes = arrayOf(1, 2, 3)
	/**
	 * The array is built lazily, so it is first touched only after binding is inflated in
	 * onCreateView.
	 */
	private val radioButtons: Array<RadioButton> by lazy {
		arrayOf(binding!!.rbNoticeAll, binding!!.rbNoticeAt, binding!!.rbNoticeNone)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogTribeNoticeBinding.inflate(inflater, container, false)
		ViewClickBinder.bind({
			dismiss()
		}, binding!!.ivTribeSettingsBack)
		for ((index: Int, button: RadioButton) in radioButtons.withIndex()) {
			// (the merged NoticeModeListener has no branch for this in the sources: written in place) the
			// buttons sit in no RadioGroup, so checking one unchecks the other two.
			button.setOnCheckedChangeListener { _, checked ->
				if (checked) radioButtons.forEachIndexed { i, other -> if (i != index) other.isChecked = false }
			}
		}
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val notify = getTribeInfo(this@TribeNotificationSettingDialog).notify
		// For example, notify 2 checks only rbNoticeAt, while a value outside 1–3 leaves every
		// button unchecked.
		for ((index: Int, button: RadioButton) in radioButtons.withIndex()) {
			button.isChecked =
				noticeModes[index] == notify
		}
	}

	companion object {
		fun getTribeInfo(notificationSetting: TribeNotificationSettingDialog): TribeInfo {
			// From API 33 the typed getParcelable overload is used, and older versions use the
			// untyped one. The trailing !! throws if the arguments or the parcelable are absent.
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				notificationSetting.arguments?.getParcelable(
					"EXTRA_DATA",
					TribeInfo::class.java
				)
			} else {
				notificationSetting.arguments?.getParcelable("EXTRA_DATA")
			}!!
		}
	}
}
