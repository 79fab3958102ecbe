package com.briberex.mimolite.video

import android.content.Context
import android.util.AttributeSet
import org.salient.artplayer.ui.VideoView

/** The gallery's video surface (an ArtPlayer video view). */
class HackVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs, 0)
