/*
 * One page of users who liked an item, together with the total count and the page index. The user
 * list may be null.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.PraiseUserBean

class PraiseUserPage {
        var total: Int = 0
        var pageIndex: Int = 0
        var users: MutableList<PraiseUserBean>? = null         // 点赞用户列表
    }
