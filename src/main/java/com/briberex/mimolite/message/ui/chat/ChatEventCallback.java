/*
 * Routes three unrelated callbacks to one stored target, casting it anew in each method: an
 * activity result goes to a MessageFragment, a string event to an EventEmitter, and a swipe
 * refresh to a MyPocketMoneyOfAllTokensActivity. An instance only works for the callback whose
 * type its target matches, since any other call fails its cast with ClassCastException.
 */
package com.briberex.mimolite.message.ui.chat;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briberex.mimolite.message.entity.MsgTarget;
import com.briberex.mimolite.redenvelope.ui.MyPocketMoneyOfAllTokensActivity;
import com.briberex.mimolite.redenvelope.viewmodel.MyPocketMoneyOfAllTokensViewModel;

import java.util.ArrayList;
import java.util.List;

import org.web3j.protocol.core.filters.Callback;

import unnamed.CollectionUtil;
import unnamed.CoroutineBuilders;
import unnamed.EventEmitter;
import unnamed.EventSource;
import unnamed.NullChecks;

public final class ChatEventCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, EventSource.Listener, Callback {
    public final Object target;

    public ChatEventCallback(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        MessageFragment this$0 = (MessageFragment) this.target;
        List<MsgTarget> list = (List) obj;
        boolean z = false;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        // A null or empty result list does nothing; otherwise each target's ID is collected in
        // list order and handed to MessageFragment$onCreate$1$1, which runs in the fragment's
        // lifecycle scope.
        if (list != null && !list.isEmpty()) {
            z = true;
        }
        if (z) {
            NullChecks.checkExpressionNotNull(list, "targets");
            ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(list, 10));
            for (MsgTarget msgTarget : list) {
                arrayList.add(msgTarget.getId());
            }
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new MessageFragment$onCreate$1$1(this$0, arrayList, null), 3);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        ((EventEmitter) this.target).onNext((String) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MyPocketMoneyOfAllTokensActivity this$0 = (MyPocketMoneyOfAllTokensActivity) this.target;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        ((MyPocketMoneyOfAllTokensViewModel) this$0.viewModel.getValue()).fetchTokens(true);
    }
}
