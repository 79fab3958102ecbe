/*
 * Lets one small object stand in for several unrelated callbacks. Each callback method casts the
 * shared target to the one type it serves and forwards the call there, mostly to a static helper
 * on that type. Which callback is usable depends on the target's runtime type, so an instance
 * built for one interface throws ClassCastException if any other of its methods is invoked. The
 * target is set at construction and is the only state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.briberex.mimolite.message.entity.MsgTarget;
import com.briberex.mimolite.message.ui.chat.ConversationFragment;
import com.briberex.mimolite.message.ui.chat.viewmodel.ConversationViewModel;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import social.cyberflow.zapry.R;

public final class CallbackDispatcher2 implements PermissionResultCallback, LayoutParamsConfigurator.Callback, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, RefreshListener, EventSource.Listener, Interpolator, AnalyticsEventLogger {

    /**
     * Receiver for every callback method; its runtime type decides which single method of this
     * class can run without a cast failure.
     */
    public final Object target;

    public CallbackDispatcher2(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        PersonDetailActivity.onRefreshRequested((PersonDetailActivity) target, refreshLayout);
    }

    @Override
    public void onPermissionResult(boolean allGranted, ArrayList grantedPermissions, ArrayList deniedPermissions) {
        // Shows the voice permission message as a toast only when at least one permission was
        // denied; an empty denied list does nothing.
        ChatVoiceRecordController chatVoiceRecordController = (ChatVoiceRecordController) target;
        Intrinsics.f(chatVoiceRecordController, "this$0");
        if (!deniedPermissions.isEmpty()) {
            Context context = chatVoiceRecordController.context;
            String simpleName = context.getString(R.string.session_page_vioce_permission);
            Intrinsics.e(simpleName, "context.getString(R.stri\u2026on_page_vioce_permission)");
            ContextExtensions.showToast(context, simpleName, true);
        }
    }

    @Override
    public void configure(LayoutConfig.LayoutParamsBuilder layoutParamsBuilder) {
        // Copies the layout params held by the holder's spec onto the builder, so the spec alone
        // decides the resulting params.
        layoutParamsBuilder.setParams(((LayoutSpec.Holder) target).spec.params);
    }

    @Override
    public float getInterpolation(float x) {
        // Here the target is a String, passed with the input fraction to Transition.f.
        return Transition.f((String) target, x);
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, name, bundle);
    }

    @Override
    public void onActivityResult(Object result) {
        ConversationFragment conversationFragment = (ConversationFragment) target;
        // The result is treated as a list of MsgTarget; an empty list sends nothing.
        List list = (List) result;
        Intrinsics.f(conversationFragment, "this$0");
        Intrinsics.f(list, "targets");
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each selected target becomes its own name-card message with its id, nick and
                // avatar, sent into the current conversation using that conversation's id and
                // type, so three targets produce three sends.
                MsgTarget msgTarget = (MsgTarget) it.next();
                ConversationViewModel conversationViewModel = conversationFragment.getConversationViewModel();
                String id = msgTarget.getId();
                String valueOf = String.valueOf(msgTarget.getAvatar());
                String valueOf2 = String.valueOf(msgTarget.getNick());
                conversationViewModel.getClass();
                Intrinsics.f(id, "hisUserid");
                ConversationViewModel.sendMessageQuick(conversationViewModel, ConversationViewModel.getIMCodec().createNameCardSendMessage(id, valueOf2, valueOf, conversationViewModel.getConversationId(), conversationViewModel.getConversationType()), 14);
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The activity decides how the tab looks from the tab and its zero-based position.
        RechargeWithdrawActivity.bindTab((RechargeWithdrawActivity) target, tab, position);
    }
}
