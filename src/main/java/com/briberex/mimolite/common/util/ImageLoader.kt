package com.briberex.mimolite.common.util

import android.content.Context
import android.widget.ImageView
import java.io.File

/**
 * 图片加载策略封装
 */
interface ImageLoader {
	/**
	 * If no style is given, the plain load with no size, transform or placeholder is used.
	 */
	fun loadWithStyle(source: Any?, context: Any?, targetIv: ImageView, style: ImageLoadStyle = ImageLoadStyle.PlainStyle)
	/**
	 * @param source 文件来源
	 * @param context 所属Activity或Fragment
	 */
	/** Loads [source] into [targetIv] plainly, for [host] (an activity, fragment, view or context). */
	fun loadDefault(host: Any?, source: Any?, targetIv: ImageView) = loadWithStyle(host, source, targetIv, ImageLoadStyle.PlainStyle)
	fun downloadFile(context: Context, source: String, callback: (File?) -> Unit)
	/**
	 * The target is nullable Any, so callers may pass a context, Activity, Fragment or view.
	 */
	fun pause(target: Any?)
	fun clear(target: Any?)
}
