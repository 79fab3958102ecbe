/*
 * Holds one instance of each chat message strategy and indexes them by the MsgType each one
 * reports. STRATEGY_BY_TYPE is filled from STRATEGIES while the object initializes, so lookups by
 * type return these same instances.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.type.BaseMsgTypeStrategy
import com.briberex.mimolite.message.ui.chat.strategy.type.TextStrategy
import com.briberex.mimolite.message.ui.chat.strategy.type.VoiceStrategy
import com.briberex.mimolite.sdk.im.constant.MsgType

import java.util.ArrayList

object MsgStrategyRegistry {
  val STRATEGIES: ArrayList<BaseMsgTypeStrategy> = arrayListOf(TextStrategy(), VoiceStrategy(),
    PostLikeRedTipVHController(), PostCommentVHController(), PostCommentReplyVHController(),
    PostFavoriteVHController(), PostRePostVHController(), PostCommentLikeRedTipVHController(),
    PostCollectRedTipVHController(), SwapStrategy(), ShareAppDappVHController(), LicaiDappInvestRebateVHController(),
    CardMsgStrategy(), FragmentStrategy(), LiquidityMintStrategy(), LacShareTokenStrategy(),
    FragmentStrategy(), ExchangeOrderRedTipVHController(), NaftaOrder4BorrowerStrategy(), NaftaOrder4BuyerStrategy(),
    NaftaOrderRemindStrategy(), NaftaCourtDouRedTipVHController(), OptionsOrder4BuyerStrategy(), OptionsOrder4SellerStrategy(),
    NaftaGetPriceStrategy(), NaftaPoolLevelUpStrategy(), LiquidityRemoveCustomStrategy(), LiquidityMintV3Strategy(),
    LiquidityBurnV3Strategy(), ShareShotStrategy(), ShareExchangeStrategy(), GiftVHController(),
    LiquidityLevelUpStrategy(), ChipInOrderStrategy(), ImageMsgStrategy(), LinkMsgStrategy(),
    FileMsgStrategy(), NoticeMsgStrategy(), TipMsgStrategy(), CustomMsgStrategy()
  )

  /**
   * Must be declared after STRATEGIES, because this block iterates that list while the object
   * initializes.
   */
  val STRATEGY_BY_TYPE = hashMapOf<MsgType, BaseMsgTypeStrategy>().apply {
    for(st in STRATEGIES) {
      // When two strategies report the same MsgType, the later one in the list replaces the
      // earlier one in the map.
      put(st.getMsgType(), st)
    }
  }
}
