package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.briberex.mimolite.sdk.im.api.AbsContent

/** Shows a large emotion of a chat message over the chat, as big as the screen allows; a tap closes it. */
class LargeEmotionViewerDialog : DialogFragment() {

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_DESC = "desc"

        fun newInstance(content: AbsContent.LargeEmotionContent) = LargeEmotionViewerDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, content.url)
                putString(ARG_DESC, content.desc)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            contentDescription = arguments?.getString(ARG_DESC)
            setOnClickListener { dismiss() }
        }
        Glide.with(this).load(arguments?.getString(ARG_URL)).into(imageView)
        return imageView
    }
}
