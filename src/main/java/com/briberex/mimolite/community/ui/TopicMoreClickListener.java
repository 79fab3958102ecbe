package com.briberex.mimolite.community.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.TopicBean;
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager;
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel;

import unnamed.CommentMoreDialog;
import unnamed.Intrinsics;
import unnamed.Lazy;

/**
 * Opens the more dialog for the topic shown in a {@link TopicDetailActivity}.
 */
public final class TopicMoreClickListener implements BaseQuickAdapter.a {

    /**
     * Host activity supplying the view model, user check and fragment manager.
     */
    public final TopicDetailActivity topicDetailActivity;

    public TopicMoreClickListener(TopicDetailActivity topicDetailActivity) {
        this.topicDetailActivity = topicDetailActivity;
    }

    /**
     * Does nothing until the view model holds a topicBean; the dialog needs its did and duid.
     */
    @Override
    public final void i(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = TopicDetailActivity.staticInitFlag;
        TopicDetailActivity this$0 = this.topicDetailActivity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        TopicBean it = this$0.getViewModel().topicBean;
        if (it != null) {
            TribeInfo tribeInfo = this$0.getViewModel().tribeInfo;
            String duid = it.getDuid();
            Lazy<PersonalUserInfoManager> lazy = PersonalUserInfoManager.instance;
            // True when the current user posted the topic; this decides which actions the dialog
            // offers and is passed on to the action handler.
            boolean areEqual = Intrinsics.areEqual(duid, PersonalUserInfoManager.Companion.getInstance().userInfo.getValue().userId);
            BaseCommunityViewModel.MoreDialogAction moreDialogAction = this$0.getViewModel().buildMoreDialogAction(areEqual);
            int stable = CommentMoreDialog.stable;
            // No comment ids are passed, since the dialog acts on the topic itself.
            CommentMoreDialog commentMoreDialog = CommentMoreDialog.Factory.newInstance(it.getDid(), it.getDuid(), null, moreDialogAction.showDelete, moreDialogAction.showModify, moreDialogAction.showReport, null);
            commentMoreDialog.onMoreAction = new TopicDetailActivity$setupTotalUIAfterTopicBean$1$1$4$1$1$1(tribeInfo, areEqual, this$0, it);
            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            commentMoreDialog.show(supportFragmentManager, "TribeSelectDialog");
        }
    }
}
