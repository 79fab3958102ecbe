/*
 * Helper object gathering unrelated utilities: padded FINE logging, suspending on a Task,
 * table-based frame lengths, duration formatting, SHA-1 hashing of events, a run penalty over a
 * byte grid, star-projection types for Kotlin reflection descriptors, and Android window and
 * device queries. It also serves as a MapFactory and a ValueSupplier. Only hashAll, which calls
 * sha1Base64, and createStarProjection, which calls createSubstitutedType, depend on other
 * members; the rest can be called in any order.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.briberex.mimolite.common.app.BaseYXApp
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.suspendCancellableCoroutine
import social.cyberflow.zapry.R
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

object CommonUtils : MapFactory, ValueSupplier {
    // region 写日志
    fun logFine(nickName: NamedValue, activityName: LogSource, string: String) {
        // The text is left-justified and padded to 22 characters so the ": " separators line up;
        // "join" becomes "join" followed by 18 spaces.
        GroupLogger.logger.fine(
            activityName.prefix +
                    " " +
                    String.format("%-22s", string) +
                    ": " +
                    nickName.name
        )
    }
    // endregion

    // region 等待 Task 完成
    suspend fun <T> Task<T>.await(): T {
        // A finished task is resolved without suspending: a stored exception is rethrown first,
        // then cancellation becomes a CancellationException, and only otherwise is the result
        // returned.
        return if (isComplete()) {
            exception?.also { throw it }
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            }
            result
        } else {
            // An unfinished task suspends and registers ContinuationCompleteListener, which holds
            // the continuation, as its completion callback on DirectExecutor.INSTANCE.
            suspendCancellableCoroutine { continuation ->
                addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationCompleteListener(continuation))
            }
        }
    }
    // endregion

    // region 音频帧长度
    val FRAME_FACTORS = intArrayOf(1, 2, 3, 6)
    val SAMPLE_RATES = intArrayOf(48000, 44100, 32000)
    val SAMPLE_RATES_MPEG2 = intArrayOf(24000, 22050, 16000)
    val CHANNEL_COUNTS = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
    val BITRATES = intArrayOf(
        32, 40, 48, 56, 64,
        80, 96, 112, 128,
        160, 192, 224, 256,
        320, 384, 448, 512,
        576, 640
    )
    val BITRATES_HIGH = intArrayOf(
        69, 87, 104, 121, 139,
        174, 208, 243, 278,
        348, 417, 487, 557,
        696, 835, 975, 1114,
        1253, 1393
    )

    /**
     * 帧长度
     * 当采样率为44.1的时候，计算逻辑不一样，其余的逻辑相同
     *
     * @param sampRate      采样率索引
     * @param bitrateCode   码率编码
     * @return              帧长度，参数无效时返回 -1
     */
    fun frameLength(sampRate: Int, bitrateCode: Int): Int {
        // Two bitrate codes share each table slot, so code 5 uses index 2; valid inputs are
        // sampRate 0..2 and code 0..37, and anything else returns -1.
        val halfIndex = bitrateCode / 2
        if (sampRate < 0 || sampRate >= 3 || bitrateCode < 0 || halfIndex >= BITRATES.size) {
            return -1
        }
        // For sampRate 1 (44100), code 3 gives (BITRATES_HIGH[1] = 87, plus 1) * 2 = 176; only on
        // this branch does an odd code add one.
        return if (SAMPLE_RATES[sampRate] == 44100) {
            (BITRATES_HIGH[halfIndex] + bitrateCode % 2) * 2
        } else {
            // Code 4 gives BITRATES[2] = 48, times 4 = 192 for 48000 or times 6 = 288 for 32000.
            if (SAMPLE_RATES[sampRate] == 32000) BITRATES[halfIndex] * 6 else BITRATES[halfIndex] * 4
        }
    }
    // endregion


    // region 刷新控件属性
    val SRL_ATTRS = intArrayOf(
        R.attr.srlAccentColor, R.attr.srlClassicsSpinnerStyle, R.attr.srlDrawableArrow,
        R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight, R.attr.srlDrawableProgress,
        R.attr.srlDrawableProgressSize, R.attr.srlDrawableSize, R.attr.srlFinishDuration,
        R.attr.srlPrimaryColor, R.attr.srlTextFailed, R.attr.srlTextFinish,
        R.attr.srlTextLoading, R.attr.srlTextNothing, R.attr.srlTextPulling,
        R.attr.srlTextRefreshing, R.attr.srlTextRelease, R.attr.srlTextSizeTitle
    )
    // endregion


    // region 时长格式化
    fun formatDuration(durationNs: Long): String {
        // Each threshold is half a unit below the next unit, so 999600 ns shows as (999600 +
        // 500000) / 1000000 = 1 ms, never 1000 µs. Negative values subtract the half unit because
        // integer division truncates toward zero, so -1500 ns gives -2000 / 1000 = -2 µs.
        val text = when {
            durationNs <= -999500000 -> ((durationNs - 500000000) / 1000000000).toString() + " s "
            durationNs <= -999500 -> ((durationNs - 500000) / 1000000).toString() + " ms"
            durationNs <= 0 -> ((durationNs - 500) / 1000).toString() + " \u00b5s"
            durationNs < 999500 -> ((durationNs + 500) / 1000).toString() + " \u00b5s"
            durationNs < 999500000 -> ((durationNs + 500000) / 1000000).toString() + " ms"
            else -> ((durationNs + 500000000) / 1000000000).toString() + " s "
        }
        // All unit suffixes are three characters and %6s left-pads to six, so "1 ms" becomes "  1
        // ms"; longer text is not cut.
        return String.format("%6s", text)
    }
    // endregion


    /**
     * 返回每个 key 的 SHA-1 哈希
     */
    fun hashAll(event: Event3): ArrayList<String> {
        try {
            val eventHashes: ArrayList<String>
            // A group yields one hash per member in order, or an empty list when it has no
            // members. A single event yields one element: its plain text as is when isPlain() is
            // true, otherwise its hash.
            if (event is EventGroup) {
                val bindings = event.events
                eventHashes = java.util.ArrayList(bindings.size)
                for (i in bindings.indices) {
                    eventHashes.add(CommonUtils.sha1Base64(bindings[i]))
                }
            } else {
                eventHashes = java.util.ArrayList<String>(1)
                eventHashes.add(if (event.isPlain()) event.plainText() else sha1Base64(event))
            }
            return eventHashes
        } catch (e: UnsupportedEncodingException) {
            // Rethrows the checked exception declared by sha1Base64 as an unchecked one.
            throw RuntimeException(e)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun sha1Base64(event: Event3): String {
        val bytes: ByteArray = event.plainText().toByteArray(charset("UTF-8"))
        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.update(bytes, 0, bytes.size)
            // The 20-byte digest is encoded URL-safe without padding or line breaks, giving 27
            // characters.
            return Base64.encodeToString(sha1.digest(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    // 统计行或列中连续 5 个及以上相同值的惩罚分
    fun countLongRuns(matrix: ByteGrid, transpose: Boolean): Int {
        var penalty = 0
        val width = matrix.width
        val height = matrix.height
        val outer = if (transpose) height else width
        val inner = if (transpose) width else height
        for (i in 0 until outer) {
            // -1 is only a start marker: after the first cell, runLength is 1 whether that cell
            // matched or not.
            var runColor: Byte = -1
            var runLength = 0
            for (j in 0 until inner) {
                // With transpose true, each cells[i] is scanned along j up to width; otherwise
                // cells[j][i] is scanned across j up to height for each i.
                val color = if (transpose) matrix.cells!![i][j] else matrix.cells!![j][i]
                if (color == runColor) {
                    runLength++
                } else {
                    // A run is scored only when it ends, by passing its length, -5 and 3 with the
                    // running total to IntArithmetic.combine; runs shorter than 5 add nothing.
                    if (runLength >= 5) {
                        penalty = IntArithmetic.combine(runLength, -5, 3, penalty)
                    }
                    runColor = color
                    runLength = 1
                }
            }
            // A run that reaches the end of the line is never closed by a colour change, so it is
            // scored here; for example, seven equal trailing cells score once with length 7.
            if (runLength >= 5) {
                penalty = IntArithmetic.combine(runLength, -5, 3, penalty)
            }
        }
        return penalty
    }

    // region 接口实现与类型构建
    override fun getSdkVersion(): Any {
        // 读取该字段以确保标志类已初始化
        val flags = FlagRegistry.flags
        // Returns the accessor chain's value, narrowed with toInt() and boxed as Any.
        return com.google.android.gms.internal.measurement.g1.b.zza().b().toInt()
    }

    override fun newMap(): Any {
        // Keys are kept sorted by natural ordering and may be accessed concurrently; null keys are
        // rejected and keys must be mutually comparable.
        return ConcurrentSkipListMap<Any?, Any?>()
    }

    fun createSubstitutedType(
        typeConstructors: ArrayList<TypeConstructor>,
        upperBounds: List<AbstractKotlinType>,
        builtIns: kotlin.reflect.jvm.internal.impl.builtins.e
    ): AbstractKotlinType {
        // The substitution built from all the constructors is applied with OUT variance to the
        // first upper bound only, and a null result falls back to builtIns.p(). An empty
        // upperBounds list makes first() throw NoSuchElementException.
        var substituted = TypeSubstitutor.e(TypeParameterSubstitution(typeConstructors))
            .k(upperBounds.first(), Variance.OUT_VARIANCE)
        if (substituted == null) {
            substituted = builtIns.p()
        }
        return substituted
    }

    /**
     * 根据类型参数所在的声明构建星投影类型
     */
    fun createStarProjection(typeParameter: TypeParameterDescriptor): AbstractKotlinType {
        val starType: AbstractKotlinType
        // Both supported container kinds are handled alike. The type constructors of all type
        // parameters the container declares are collected in order and passed, with this
        // parameter's upper bounds, to createSubstitutedType; any other container throws.
        when (val container = typeParameter.containingDeclaration()) {
            is TypeConstructorOwner -> {
                val parameters = container.typeConstructor().parameters
                val parameterTypes = ArrayList<TypeConstructor>(CollectionUtil.collectionSizeOrDefault(parameters, 10))
                val iterator = parameters.iterator()
                while (iterator.hasNext()) {
                    val typeConstructor = iterator.next().typeConstructor()
                    parameterTypes.add(typeConstructor)
                }
                starType = createSubstitutedType(parameterTypes, typeParameter.upperBounds, DescriptorUtilsKt.e(typeParameter))
            }
            is kotlin.reflect.jvm.internal.impl.descriptors.e -> {
                val parameters = container.typeParameters
                val parameterTypes = ArrayList<TypeConstructor>(CollectionUtil.collectionSizeOrDefault(parameters, 10))
                val iterator = parameters.iterator()
                while (iterator.hasNext()) {
                    val typeConstructor = iterator.next().typeConstructor()
                    parameterTypes.add(typeConstructor)
                }
                starType = createSubstitutedType(parameterTypes, typeParameter.upperBounds, DescriptorUtilsKt.e(typeParameter))
            }
            else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
        }
        return starType
    }
    // endregion

    fun throwIllegalArgument(i: Int) {
        // Always throws. For example, i = 5 gives "Argument for @NotNull parameter 'subtype' of
        // …TypeCheckerProcedureCallbacksImpl.assertSubtype must not be null". Codes outside 1..11
        // give parameter 'a' of assertEqualTypes, and 3 gives 'a' of assertEqualTypeConstructors.
        val args = arrayOfNulls<Any>(3)
        args[0] = when (i) {
            1, 4 -> "b"
            2, 7 -> "typeCheckingProcedure"
            5, 10 -> "subtype"
            6, 11 -> "supertype"
            8 -> "type"
            9 -> "typeProjection"
            else -> "a"
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
        args[2] = when (i) {
            3, 4 -> "assertEqualTypeConstructors"
            5, 6, 7 -> "assertSubtype"
            8, 9 -> "capture"
            10, 11 -> "noCorrespondingSupertype"
            else -> "assertEqualTypes"
        }
        throw IllegalArgumentException(
            String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *args
            )
        )
    }

    fun areEqual(candidate1: TypeConstructor, candidate2: TypeConstructor): Boolean {
        // Kotlin == calls equals(), so the result is whatever TypeConstructor's equals() decides.
        return candidate1 == candidate2
    }

    /**
     * Asserts that the given {@code condition} is `true`.
     */
    fun checkAssertion(condition: Function0<Boolean>) {
        // A false condition only dumps the stack and logs an error; nothing is thrown, and the
        // lambda runs on every call.
        if (!condition.invoke()) {
            AppContextHolder.dumpStack()
            Logger2.error("GroupTypeManager", "assert failure")
        }
    }


    /**
     * 在日志前加上当前线程 id
     */
    fun withThreadId(log: String): String {
        // On thread id 12, "start" becomes "[12] start".
        return "[" + Thread.currentThread().id + "] " + log
    }

    /**
     * 获取当前屏幕的有效高度
     */
    fun getVisibleHeight(window: Window): Int {
        val visibleRect = Rect()
        // The visible frame excludes areas covered by system windows such as the status bar or a
        // shown soft keyboard, so this height shrinks while the keyboard is open.
        window.decorView.getWindowVisibleDisplayFrame(visibleRect)
        return visibleRect.bottom - visibleRect.top
    }

    /**
     * Return boolean indicating whether the app in debug mode.
     */
    fun isDebuggable(app: BaseYXApp): Boolean {
        var debuggable = false
        try {
            val pinfo = app.applicationInfo
            // Infix and binds tighter than !=, so this tests the FLAG_DEBUGGABLE bit; any
            // exception is logged and leaves the result false.
            debuggable = 0 != pinfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: java.lang.Exception) {
            Logger2.error("DebugUtil", Catching.toStackTraceString(e))
        }
        return debuggable
    }

    /**
     * 按照确认是否显示系统下边了按钮
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun hasNavigationBar(context: Context, window: Window): Boolean {
        // Decides in stages. First it looks for a visible decor child named
        // navigationBarBackground or the visible immersion placeholder; failing that, Samsung
        // devices consult system configuration. Finally, a positive result is cleared when the
        // decor view hides navigation through system UI flags. Other devices with no matching view
        // get false.
        var hasNavigationBar = false
        val rootView = window.decorView as ViewGroup?
        if (rootView != null) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val id = rootView.getChildAt(i).id
                // Children without ids are skipped and name lookup failures are only logged, so
                // one child cannot stop the scan.
                if (id != View.NO_ID) {
                    try {
                        val resourceName = context.resources.getResourceEntryName(id)
                        if ("navigationBarBackground" == resourceName &&
                            rootView.getChildAt(i).visibility == View.VISIBLE
                        ) {
                            hasNavigationBar = true
                        }
                    } catch (error: java.lang.Exception) {
                        Log.d("isNavBarVisible", "error msg : " + error.message)
                    }
                }
            }

            // 再检查沉浸式导航栏占位 View 是否可见
            if (!hasNavigationBar) {
                val navigationView = rootView.findViewById<View>(R.id.immersion_navigation_bar_view)
                if (navigationView != null && navigationView.visibility == View.VISIBLE) {
                    hasNavigationBar = true
                }
            }
        }

        // A null manufacturer becomes an empty string, so the Samsung check is false instead of
        // throwing.
        val manufacturerName = (Build.MANUFACTURER ?: "").trim { it <= ' ' }.lowercase(Locale.getDefault())
        val isSamsungDevice = manufacturerName.contains("samsung")

        if (rootView == null || hasNavigationBar == false) {
            if (isSamsungDevice) {
                val resources = context.resources
                val id = resources.getIdentifier(
                    "config_showNavigationBar",
                    "bool",
                    "android"
                )
                // A zero id means the config_showNavigationBar resource is absent, so the
                // permanent menu key check decides instead.
                if (id != 0) {
                    hasNavigationBar = resources.getBoolean(id)
                    var sNavBarOverride: String? = null
                    // SystemProperties is reached by reflection, and any failure leaves the
                    // override null. "1" forces false, "0" forces true, and other values keep the
                    // configuration value.
                    try {
                        val c = Class.forName("android.os.SystemProperties")
                        val m = c.getDeclaredMethod("get", String::class.java)
                        m.isAccessible = true
                        sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as? String
                    } catch (e: Throwable) {
                    }
                    if ("1" == sNavBarOverride) {
                        hasNavigationBar = false
                    } else if ("0" == sNavBarOverride) {
                        hasNavigationBar = true
                    }
                } else {
                    hasNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey()
                }
            }
        }

        if (hasNavigationBar == true) {
            if (isSamsungDevice) {
                // 此逻辑只对三星生效
                try {
                    // A navigationbar_hide_bar_enabled value of 0 returns true at once, skipping
                    // the flag check; a missing setting throws and is caught, so the flag check
                    // still runs.
                    val mNavigationResources = context.contentResolver
                    val mHideLeaveEnabled = Settings.Global.getInt(
                        mNavigationResources,
                        "navigationbar_hide_bar_enabled"
                    ) == 0
                    if (mHideLeaveEnabled) {
                        return true
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            val decorView = window.decorView
            // And binds before !=, so the bar counts as shown only when
            // SYSTEM_UI_FLAG_HIDE_NAVIGATION is clear.
            hasNavigationBar = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        return hasNavigationBar
    }

    /**
     * 是否是竖屏
     */
    fun isPortrait(context: Context): Boolean {
        val resources = context.resources
        // An undefined orientation falls back to the default display size, where a square display
        // counts as portrait because x <= y.
        return when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> true
            Configuration.ORIENTATION_LANDSCAPE -> false
            else -> {
                val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .run { defaultDisplay }
                val point = Point()
                display.getSize(point)
                return point.x <= point.y
            }
        }
    }

    fun wrapLengthInfo(s: String?): String? {
        var s = s
        // Only when isDebugBuild() is true is the text replaced by its length: "hello" becomes
        // "*** 5 bytes ***" and null becomes "*** 0 bytes ***". Otherwise the input, null
        // included, is returned unchanged.
        if (AppContextHolder.isDebugBuild()) {
            s = "*** " + (s?.length ?: 0) + " bytes ***"
        }
        return s
    }

    fun readFully(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        // Copies chunks of up to 8192 chars until read() returns -1; the reader is not closed
        // here.
        var count = reader.read(buffer)
        while (count >= 0) {
            writer.write(buffer, 0, count)
            count = reader.read(buffer)
        }
        return writer.toString()
    }
}
