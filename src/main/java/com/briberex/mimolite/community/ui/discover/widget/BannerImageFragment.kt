/*
 * Shows one discover banner, read from the "MODEL" parcelable in the fragment arguments, as a
 * points and level card, a muted cached video, or a static thumbnail image. onViewCreated picks
 * the mode and wires observers, and the lifecycle callbacks switch views and start or release the
 * video. Every video start goes through scheduleVideoRefresh, which posts one 20 ms task that
 * starts playback only if the fragment is resumed. Pausing, detaching, destroying, or the
 * activity-scoped scroll flag turning true releases the player and clears it, so the next start
 * builds a new one. A click is routed by banner type to a browser, a DApp browser or an app link.
 */
package com.briberex.mimolite.community.ui.discover.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.applink.AppLinkManager
import com.briberex.mimolite.common.applink.AppLinkStrategy
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.community.databinding.FragmentBannerImageBinding
import com.briberex.mimolite.community.databinding.ItemBannerIntegralBinding
import com.briberex.mimolite.community.model.DiscoverBanner
import com.briberex.mimolite.community.widget.BannerVideoView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.BaseFragment
import unnamed.Catching
import unnamed.ChatScrollViewModel
import unnamed.DimenUtil
import unnamed.ExoPlayerWrapper
import unnamed.MediaSourceBuilder
import unnamed.PlayerState
import unnamed.ScreenScale
import unnamed.ViewClickBinder

class BannerImageFragment : BaseFragment() {
    companion object {

        /**
         * Score banners ignore the type and open the point-reward page. Type 1 opens jumpUrl with
         * ACTION_VIEW inside Catching.runSafely. Types 2 and 3 open the DApp browser only when the
         * context resolves to a FragmentActivity. Type 100 matches its own branch first, so the
         * range branch handles only 101 and up; for example, type 205 hands jumpUrl to
         * AppLinkManager. Every other value, including 0 and negatives, is logged as dropped.
         */
        fun onBannerClick(fragment: BannerImageFragment, v: View) {
            AppLogger.info(fragment.logTag, "click ${BannerArguments.getBanner(fragment)}")
            if (BannerArguments.getBanner(fragment).isScoreBanner) {
                AppLogger.info(fragment.logTag, "click reward banner")
                val url = AppLinkStrategy.PointRewardH5.generateUrl()
                AppLinkManager.instance.value.handle(v.context, url)
            } else when (BannerArguments.getBanner(fragment).type) {
                // 外部浏览器
                1 -> Catching.runSafely {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(BannerArguments.getBanner(fragment).jumpUrl),
                        ),
                    )
                }
                // DApp/H5链接
                2, 3 -> ActivityUtil
                    .findActivity(v.context)
                    .let { activity ->
                        if (activity is FragmentActivity) {
                            ARouter.getInstance()
                                .navigation(TribeComponentService::class.java)
                                .launchDAppBrowser(
                                    activity,
                                    DApp(
                                        dappUrl = BannerArguments.getBanner(fragment).jumpUrl,
                                    ),
                                )
                        }
                    }

                // 100：不处理
                100 -> Unit
                // App deeplink
                in 100..Int.MAX_VALUE -> AppLinkManager.instance.value.handle(v.context, BannerArguments.getBanner(fragment).jumpUrl)
                // 不跳转
                else -> AppLogger.info(fragment.logTag, "dropped")
            }
        }

        /**
         * Called from tryStartVideo only when the view has no player. It points the wrapper at the
         * banner src with caching on from 0 ms, marks it Ready and mutes it.
         */
        fun initVideoPlayer(context: Context, fragment: BannerImageFragment, pg: ExoPlayerWrapper) {
            pg.mediaSource = MediaSourceBuilder(context, BannerArguments.getBanner(fragment).src).let { builder ->
                builder.cacheEnabled = true
                builder.startPositionMs = 0L
                builder.build()
            }
            pg.playerState.value = PlayerState.Ready
            pg.setVolume(0f)
        }
    }

    object BannerArguments {
        /**
         * Reads the arguments again on every call. It uses the typed getParcelable on API 33 and
         * up and the older form below that. The !! throws if the arguments or the entry are
         * missing, so every member depends on the fragment being created with "MODEL".
         */
        fun getBanner(fragment: BannerImageFragment): DiscoverBanner = fragment.arguments.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getParcelable("MODEL", DiscoverBanner::class.java)
            } else {
                it?.getParcelable<DiscoverBanner>("MODEL")
            }
        }!!
    }

    /**
     * Scoped to the activity, so all banner fragments share the same videoPlayNotAllowed flag.
     */
    private val viewModel: ChatScrollViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root corner radius is 18 dp, converted to pixels.
        val binding = FragmentBannerImageBinding.inflate(inflater, container, false).also {
            it.clRoot.roundCorner = DimenUtil.dpToPx(18)
        }
        // Must be set before return, because the binding getter throws while _binding is null.
        _binding = binding
        // The whole root is the click target.
        ViewClickBinder.bind({ view -> onBannerClick(this, view) }, binding.root)
        return this.binding.root
    }

    override fun onPause() {
        super.onPause()
        // A video banner is released rather than paused, so on resume the player is rebuilt.
        updateVisibility()
        if (BannerArguments.getBanner(this).isSrcVideo) {
            tryPauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        updateVisibility()
        if (BannerArguments.getBanner(this).isSrcVideo) {
            AppLogger.debug(this.logTag, "scheduleStartVideo onResume")
            // The start is posted, not run here. tryStartVideo checks isResumed, which is already
            // true when the post runs.
            scheduleVideoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.info(this.logTag, "onViewCreated ${BannerArguments.getBanner(this).thumbnail}" + " " + BannerArguments.getBanner(this))
        updateVisibility()
        when {
            // Progress is points as a rounded percentage of nextPoints. For example, 37 of 150
            // gives 24.67, which rounds to 25. A nextPoints of 0 is guarded and shows 0.
            BannerArguments.getBanner(this).isScoreBanner -> PointManager.instance.points.observe(viewLifecycleOwner) {
                bannerBinding.tvLevel.text = "LV.${it.level}"
                bannerBinding.tvIntegral.text = "${it.points}/${it.nextPoints}"
                val progress = when {
                    it.nextPoints == 0 -> 0
                    else -> (it.points * 100f / it.nextPoints).roundToInt()
                }
                bannerBinding.pbLevel.setProgress(progress, false)
            }

            BannerArguments.getBanner(this).isSrcVideo -> {
                videoView.also {
                    videoView.cover.scaleType = ImageView.ScaleType.CENTER_CROP
                }.setScreenScale(ScreenScale.SCREEN_SCALE_CENTER_CROP)

                // When the view reports that its surface is available, another start is scheduled.
                videoView.onSurfaceTextureAvailable = WeakReference(surfaceAvailable)

                (videoView.mediaPlayer as? ExoPlayerWrapper)?.playerState?.observeForever { state ->
                    AppLogger.info(this.logTag, "state=$state")
                }
                (videoView.mediaPlayer as? ExoPlayerWrapper)?.playerError?.observeForever { error ->
                    AppLogger.info(this.logTag, "error=$error")
                }

                // While the flag is true the player is released. When it turns false a start is
                // scheduled, and it still plays only if the fragment is resumed.
                viewModel.videoPlayNotAllowed.observe(viewLifecycleOwner) { isScrolling ->
                    AppLogger.info(this.logTag, "isScrolling=$isScrolling")
                    if (isScrolling) {
                        tryPauseVideo()
                    } else {
                        scheduleVideoRefresh()
                    }
                }
            }

            else -> GlideEngine.instance.loadImage(
                requireContext(),
                BannerArguments.getBanner(this).thumbnail,
                binding.ivBannerImage,
            )
        }
    }

    /**
     * Releases the video rather than pausing it.
     */
    fun tryPauseVideo() {
        AppLogger.debug(this.logTag, "tryPauseVideo")
        releaseVideo()
    }

    fun releaseVideo() {
        // Only non-score video banners have a player. Clearing mediaPlayer makes tryStartVideo
        // create a new ExoPlayerWrapper next time.
        if (!BannerArguments.getBanner(this).isScoreBanner && BannerArguments.getBanner(this).isSrcVideo) {
            videoView.release()
            videoView.mediaPlayer = null
        }
    }

    private fun scheduleVideoRefresh() {
        // Removing before posting merges repeated requests within 20 ms, from resume, surface or
        // scroll end, into one run.
        binding.root.removeCallbacks(videoRefreshTask)
        binding.root.postDelayed(videoRefreshTask, 20)
    }

    /**
     * Score banners show only the card and leave the video and image views untouched. Other
     * banners hide the card and show exactly one of the video view or the image view.
     */
    private fun updateVisibility() {
        bannerBinding.root.apply {
            if (BannerArguments.getBanner(this@BannerImageFragment).isScoreBanner) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
                if (BannerArguments.getBanner(this@BannerImageFragment).isSrcVideo) {
                    videoView.visibility = View.VISIBLE
                    binding.ivBannerImage.visibility = View.GONE
                } else {
                    videoView.visibility = View.GONE
                    binding.ivBannerImage.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        releaseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending start so it cannot run after destroy.
        binding.root.removeCallbacks(videoRefreshTask)
        releaseVideo()
        // Each removal is wrapped in Catching.runSafely separately, so a failure in the first does
        // not skip the second.
        Catching.runSafely { binding.root.removeAllViews() }
        Catching.runSafely { (binding.root.parent as? ViewGroup)?.removeAllViews() }
    }

    /**
     * A single Runnable instance, so removeCallbacks matches the one that was posted.
     */
    private val videoRefreshTask = Runnable { tryStartVideo() }

    /** Held here: the video view keeps it only weakly. */
    private val surfaceAvailable = object : kotlin.jvm.functions.Function0<Unit> {
        override fun invoke() = scheduleVideoRefresh()
    }

    /**
     * Starts the banner's video once the fragment is resumed: the first time it makes the player
     * (with [initVideoPlayer]) and shows the thumbnail as its cover until the video plays.
     */
    private fun tryStartVideo() {
        // Reads _binding directly, so a run with no binding returns quietly instead of throwing.
        val videoView = _binding?.vvBannerVideo ?: return
        AppLogger.debug(logTag, "tryStartVideo")
        if (!BannerArguments.getBanner(this).isSrcVideo) return
        if (!isResumed) {
            AppLogger.debug(logTag, "tryStartVideo but is not Resumed")
            return
        }
        // A player and cover are set up only when no player is attached.
        if (videoView.mediaPlayer == null) {
            val player = ExoPlayerWrapper(videoView.context)
            initVideoPlayer(videoView.context, this, player)
            videoView.mediaPlayer = player
            GlideEngine.instance.loadImage(requireContext(), BannerArguments.getBanner(this).thumbnail, videoView.cover)
            videoView.cover.visibility = View.VISIBLE
        }
        // A null player counts as not prepared. start is called on every run.
        if (videoView.mediaPlayer?.isPrepared != true) videoView.prepare()
        videoView.start()
    }

    /**
     * Set in onCreateView. binding, bannerBinding and videoView all read through it and throw
     * while it is null.
     */
    private var _binding: FragmentBannerImageBinding? = null

    private val binding: FragmentBannerImageBinding
        get() = _binding!!

    private val bannerBinding: ItemBannerIntegralBinding
        get() = binding.clBanner

    private val videoView: BannerVideoView
        get() = binding.vvBannerVideo
}
