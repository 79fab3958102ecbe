package com.briberex.mimolite.redenvelope.component

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.briberex.mimolite.redenvelope.dialog.OpenRedEnvelopeDialog
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.briberex.mimolite.redenvelope.ui.recharge.DetailsActivity
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.briberex.mimolite.redenvelope.web3j.Web3ChainService

/**
 * The red envelope part's screens and providers, added the way their generated group tables (redEnvelope, ethereum) add them
 * while those tables, which also name screens not in the build, are not. ARouter takes one group per table.
 */
class RedEnvelopeRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/redEnvelope/DetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, DetailsActivity::class.java, "/redEnvelope/DetailActivity", "redEnvelope", null, -1, Int.MIN_VALUE)
        atlas["/redEnvelope/MyBalanceActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyBalanceActivity::class.java, "/redEnvelope/MyBalanceActivity", "redEnvelope", null, -1, Int.MIN_VALUE)
        atlas["/redEnvelope/RechargeWithdrawActivity"] = RouteMeta.build(RouteType.ACTIVITY, RechargeWithdrawActivity::class.java, "/redEnvelope/RechargeWithdrawActivity", "redEnvelope", null, -1, Int.MIN_VALUE)
        atlas["/redEnvelope/RedEnvelopeActivity"] = RouteMeta.build(RouteType.ACTIVITY, SendRedEnvelopeActivity::class.java, "/redEnvelope/RedEnvelopeActivity", "redEnvelope", null, -1, Int.MIN_VALUE)
        atlas["/redEnvelope/RedEnvelopeComponentService"] = RouteMeta.build(RouteType.PROVIDER, RedEnvelopeComponentServiceImpl::class.java, "/redEnvelope/RedEnvelopeComponentService", "redEnvelope", null, -1, Int.MIN_VALUE)
    }

    /** The open-envelope dialog (group "redEnvelop"), with the argument types its generated table gives. */
    class RedEnvelop : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            val params = hashMapOf("is_receive" to 3, "morder_no" to 8, "coinName" to 8, "sendNick" to 8, "content" to 8, "status" to 3, "cid" to 8)
            atlas["/redEnvelop/OpenRedEnvelopeDialog"] = RouteMeta.build(RouteType.FRAGMENT, OpenRedEnvelopeDialog::class.java, "/redEnvelop/OpenRedEnvelopeDialog", "redEnvelop", params, -1, Int.MIN_VALUE)
        }
    }

    class Ethereum : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/ethereum/chain/web3jService"] = RouteMeta.build(RouteType.PROVIDER, Web3ChainService::class.java, "/ethereum/chain/web3jService", "ethereum", null, -1, Int.MIN_VALUE)
        }
    }
}
