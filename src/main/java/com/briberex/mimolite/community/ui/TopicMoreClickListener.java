/*
 * Opens the more dialog for the topic on the topic detail screen when an item child is clicked.
 * The view model picks the delete, modify and report options from whether the signed-in user wrote
 * the topic. The dialog's action is a TopicMoreAction that carries the tribe info, that ownership
 * flag, the activity and the topic.
 */
package com.briberex.mimolite.community.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.TopicBean;
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager;
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel;

import unnamed.CommentMoreDialog;

/**
 * Opens the more dialog for the topic shown in a {@link TopicDetailActivity}.
 */
public final class TopicMoreClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final TopicDetailActivity topicDetailActivity;

    public TopicMoreClickListener(TopicDetailActivity topicDetailActivity) {
        this.topicDetailActivity = topicDetailActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TopicDetailActivity this$0 = this.topicDetailActivity;
        TopicBean it = this$0.getViewModel().getTopic();
        // With no topic loaded yet, the click does nothing.
        if (it != null) {
            TribeInfo tribeInfo = this$0.getViewModel().tribeInfoField();
            String duid = it.getDuid();
            // Objects.equals treats two nulls as equal, so a topic with no duid counts as owned by
            // a user with no id.
            boolean areEqual = java.util.Objects.equals(duid, PersonalUserInfoManager.Companion.getInstance().getUserInfo().getValue().getUserId());
            BaseCommunityViewModel.MoreDialogAction moreDialogAction = this$0.getViewModel().buildMoreDialogAction(areEqual);
            // Null comment id and null parent id open the dialog for the topic itself rather than
            // for a comment.
            CommentMoreDialog commentMoreDialog = CommentMoreDialog.Factory.newInstance(it.getDid(), it.getDuid(), null, moreDialogAction.getShowDelete(), moreDialogAction.getShowModify(), moreDialogAction.getShowReport(), null);
            commentMoreDialog.setOnMoreAction(new TopicMoreAction(tribeInfo, areEqual, this$0, it));
            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                commentMoreDialog.show(supportFragmentManager, "TribeSelectDialog");
        }
    }
}
