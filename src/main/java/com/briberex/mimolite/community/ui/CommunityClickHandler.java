/*
 * Routes four unrelated callbacks through one object whose hostRef is cast to a different type in
 * each method. A row click in a notification list opens topic detail, and an item click on a
 * comment opens the more dialog. A task run clears a publisher's store, and an activity result is
 * forwarded to a permission request. Each method works only when hostRef is the type that method
 * casts to; with any other host the cast throws ClassCastException.
 */
package com.briberex.mimolite.community.ui;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.component.service.DiscoverComponentService;
import com.briberex.mimolite.common.entity.http.response.community.CommentBean;
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager;
import com.briberex.mimolite.message.ui.chat.NotifyCommunityActivity;
import com.briberex.mimolite.sdk.im.api.AbsContent;

import unnamed.CommentMoreDialog;
import unnamed.EventPublishTaskRunnable;
import unnamed.Intrinsics;
import unnamed.Task;

/**
 * Shared callback; which handler runs depends on the type of the held object.
 */
public final class CommunityClickHandler implements BaseQuickAdapter.d, BaseQuickAdapter.c, Task.Executable, ActivityResultCallback {

    /**
     * Host the callbacks act on; its runtime type decides which of the four methods can run
     * without a failed cast.
     */
    public final Object hostRef;

    public CommunityClickHandler(Object hostRef) {
        this.hostRef = hostRef;
    }

    @Override
    public final void c(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NotifyCommunityActivity this$0 = (NotifyCommunityActivity) this.hostRef;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Reads the clicked row straight from the adapter's backing list field a_4 at position i,
        // so i must be inside that list's range.
        AbsContent.NotifyCommunityContent item = (AbsContent.NotifyCommunityContent) baseQuickAdapter.a_4.get(i);
        // Gets the discover service through ARouter and opens topic detail with the notification's
        // did and duid.
        ARouter.getInstance().navigation(DiscoverComponentService.class).launchTopicDetailActivity(this$0, item.getDid(), item.getDuid());
    }

    @Override
    public final void e(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CommentDetailActivity this$0 = (CommentDetailActivity) this.hostRef;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "itemView");
        CommentBean item = (CommentBean) baseQuickAdapter.getItem(i);
        // A position with no item leaves the click without effect.
        if (item != null) {
            String str = item.getUserId();
            // only the author of the comment gets the more dialog
            if (Intrinsics.areEqual(str, PersonalUserInfoManager.Companion.getInstance().userInfo.getValue().userId)) {
                // Passes true, false, false in the slots that TopicMoreClickListener fills with
                // showDelete, showModify and showReport, so the author is offered delete only; the
                // last argument is the id of the comment this screen shows.
                CommentMoreDialog commentMoreDialog = CommentMoreDialog.Factory.newInstance(this$0.getViewModel().getDid(), this$0.getViewModel().getDuid(), item.getId(), true, false, false, this$0.getViewModel().getComment().getId());
                // The action captures the activity and the clicked comment so the chosen action
                // applies to that comment.
                commentMoreDialog.onMoreAction = new CommentDetailActivity$showCommentMoreDialog$1$1(this$0, item);
                FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                commentMoreDialog.show(supportFragmentManager, "TribeSelectDialog");
            }
        }
    }

    @Override
    public final Object execute() {
        ((EventPublishTaskRunnable) this.hostRef).store.clear();
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is ignored; control goes back to the permission request held as
        // hostRef.
        com.permissionx.guolindev.request.a.N((com.permissionx.guolindev.request.a) this.hostRef);
    }
}
