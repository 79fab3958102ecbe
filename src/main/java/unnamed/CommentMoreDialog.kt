/*
 * Bottom-sheet menu of actions on a comment. newInstance packs the topic id, topic user id,
 * comment id and parent comment id, plus delete, modify and report flags, into the arguments
 * Bundle. onViewCreated reads these back and hides each option whose flag is false. A click on a
 * visible option passes the clicked view and the ids to onMoreAction, then dismisses. The hiding
 * steps use the binding created in onCreateView, so they rely on the fragment lifecycle calling
 * that first. Callers assign onMoreAction after construction; while it is null, clicks only
 * dismiss.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.community.databinding.DialogCommentMoreBinding

class CommentMoreDialog : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and never cleared here. The !! accesses below assume the view has been
     * created.
     */
    private var binding : DialogCommentMoreBinding? = null
    private var topicId: String = ""
    private var topicUserId: String = ""
    /**
     * The only nullable id. The click handlers pass it through orEmpty, so a null arrives at the
     * callback as an empty string.
     */
    private var commentId: String? = null
    private var parentCommentId: String = ""

    /**
     * Receives the clicked view, topic id, topic user id, comment id and parent comment id. The
     * last two are typed nullable, but this dialog never passes null for them.
     */
    var onMoreAction: ((View, String, String, String?, String?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommentMoreBinding.inflate(LayoutInflater.from(context))
        binding!!.apply {
            // Cancel only dismisses and never calls onMoreAction.
            ViewClickBinder.bind({ dismiss() }, cancelTv)
            // the clicked view tells the callback which action was chosen
            deleteTv.setOnClickListener {
                onMoreAction?.invoke(it, topicId, topicUserId, commentId.orEmpty(), parentCommentId)
                dismiss()
            }
            reportTv.setOnClickListener {
                onMoreAction?.invoke(it, topicId, topicUserId, commentId.orEmpty(), parentCommentId)
                dismiss()
            }
            modifyTv.setOnClickListener {
                onMoreAction?.invoke(it, topicId, topicUserId, commentId.orEmpty(), parentCommentId)
                dismiss()
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners read these fields at click time rather than capturing them at creation.
        // That is why filling them here, after the listeners exist, still reaches the callback.
        arguments?.let {
            // A missing string argument becomes an empty string; commentId alone keeps null.
            topicId = it.getString("TOPIC_ID")?:""
            topicUserId = it.getString("TOPIC_USERID")?:""
            commentId = it.getString("COMMENT_ID")
            parentCommentId = it.getString("ARGUMENTS_PARENT_COMMENT_ID")?:""
            // Each option and its divider line stay visible only if its flag is true. Missing
            // flags default to false, so a dialog built without arguments shows only cancel.
            val showDelete = it.getBoolean("showDelete", false)
            if(!showDelete) {
                binding!!.deleteTv.visibility = View.GONE
                binding!!.deleteLine.visibility = View.GONE
            }
            val showModify = it.getBoolean("showModify", false)
            if(!showModify) {
                binding!!.modifyTv.visibility = View.GONE
                binding!!.modifyLine.visibility = View.GONE
            }
            val showReport = it.getBoolean("showReport", false)
            if(!showReport) {
                binding!!.reportTv.visibility = View.GONE
                binding!!.reportLine.visibility = View.GONE
            }
        }
    }

    companion object Factory {
        const val NO_VALUE = 0

        /**
         *
         * @param topicId String
         * @param duid String
         * @param commentId String?
         * @param canDelete Boolean
         * @param canModify Boolean
         * @param canReport Boolean
         * @param parentCommentId String?
         * @return CommentMoreDialog
         */
        fun newInstance(
            topicId: String,
            duid: String,
            commentId: String?,
            canDelete: Boolean,
            canModify: Boolean,
            canReport: Boolean,
            parentCommentId: String?,
        ): CommentMoreDialog {
            // These keys must match the ones read in onViewCreated. Note that duid is stored under
            // TOPIC_USERID.
            val bundle = Bundle()
            bundle.putString("TOPIC_ID", topicId)
            bundle.putString("TOPIC_USERID", duid)
            bundle.putString("COMMENT_ID", commentId)
            bundle.putBoolean("showDelete", canDelete)
            bundle.putBoolean("showModify", canModify)
            bundle.putBoolean("showReport", canReport)
            // A null parentCommentId is stored as null and read back as an empty string.
            bundle.putString("ARGUMENTS_PARENT_COMMENT_ID", parentCommentId)
            val fragment = CommentMoreDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
