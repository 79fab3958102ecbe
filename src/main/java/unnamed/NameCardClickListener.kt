package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * A tap on a personal name card opens that person's page, telling it whether they are a friend
 * (looked up at tap time) and that they came from a card ([sourceType] 4). [kind] tells the card's
 * place apart in logs.
 */
class NameCardClickListener(
    private val card: AbsContent.NameCardContent,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        Logger2.log("NameCardClickListener", "open ${card.userId} from $kind")
        PersonDetailActivity.start(
            v.context,
            card.userId,
            card.nick,
            card.avatar,
            FriendRelationPreference.isFriend(card.userId),
            4,
            ResourceUtils.getString(R.string.session_page_personal_card),
        )
    }
}
