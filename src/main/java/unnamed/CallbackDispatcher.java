/*
 * One object serves as several unrelated callbacks, all driven by the owner it was built with.
 * Each interface method casts owner to the type it expects, so an instance only works for the
 * callbacks matching that owner, and a mismatch fails with a ClassCastException. The kind field is
 * read only by onActivityResult, where 1 selects sign-in handling and every other value selects
 * conversation-list handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.briberex.mimolite.club.databinding.FragmentTribeDetailBinding;
import com.briberex.mimolite.club.ui.TribeDetailFragment;
import com.briberex.mimolite.message.ui.chat.ConversationFragment;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import org.web3j.protocol.core.filters.Callback;

import social.cyberflow.zapry.R;

public final class CallbackDispatcher implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback, LayoutEvents.Listener, Function, Callback {
    public final int kind;
    public final Object owner;

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void applyLayout(LayoutHost.LayoutParamsBuilder builder) {
        // The owner must be a LayoutSource.Params; its layout field is copied onto the builder
        // each time layout is applied.
        builder.setLayout(((LayoutSource.Params) this.owner).layout);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        Object target = this.owner;
        switch (kind) {
            case 1:
                SignInFragment signInFragment = (SignInFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                // checkNotNullParameter throws on a null owner before any part of the result is
                // read.
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                Intent data = activityResult.getData();
                Logger2.debug(signInFragment.getLogTag(), "sign in result " + activityResult.getResultCode() + ' ' + (data != null ? data.getExtras() : null));
                // Any code but RESULT_OK, or a missing Intent, reports false.
                if (activityResult.getResultCode() != Activity.RESULT_OK || data == null) {
                    Logger2.info(signInFragment.getLogTag(), "start activity result canceled");
                    Function1 cancelCallback = signInFragment.onSignInResult;
                    if (cancelCallback != null) {
                        cancelCallback.invoke(Boolean.FALSE);
                        return;
                    } else {
                        // If onSignInResult was never assigned, this call throws, so the throw
                        // null below is never reached and the result is not delivered.
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                }
                // Reached only with RESULT_OK and a non-null Intent; the callback then receives
                // true.
                Logger2.info(signInFragment.getLogTag(), "start activity result ok");
                Function1 okCallback = signInFragment.onSignInResult;
                if (okCallback != null) {
                    okCallback.invoke(Boolean.TRUE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            default:
                // Every kind other than 1 lands here: the result is taken as a List and handed to
                // the conversation view model, and a null list is ignored.
                ConversationFragment conversationFragment = (ConversationFragment) target;
                List list = (List) result;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                if (list != null) {
                    conversationFragment.getConversationViewModel().submitList(list);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEvent(Object obj) {
        ((PublishSubject2) this.owner).onNext((String) obj);
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TribeDetailFragment tribeDetailFragment = (TribeDetailFragment) this.owner;
        Intrinsics.checkNotNullParameter(tribeDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Example: a 300 px cover and a 100 px navNormalFl give height 200; scrollY 100 gives
        // fraction 0.5, so navNormalFl stays hidden while navTransFl sits at 0.5.
        int coverHeight = (int) tribeDetailFragment.getResources().getDimension(R.dimen.tribe_cover_bg_show_height);
        // Every binding read goes through checkNotNull, so this listener must only fire while the
        // fragment still holds its binding.
        FragmentTribeDetailBinding binding = tribeDetailFragment.binding;
        Intrinsics.checkNotNull(binding);
        float height = coverHeight - binding.navNormalFl.getHeight();
        float fraction = Math.abs(scrollY) / height;
        // navNormalFl stays at alpha 0 until scrollY reaches height; with the numbers
        // above it then starts at 1, and fraction is not clamped.
        if (scrollY >= height) {
            FragmentTribeDetailBinding shownBinding = tribeDetailFragment.binding;
            Intrinsics.checkNotNull(shownBinding);
            shownBinding.navNormalFl.setAlpha(fraction);
        } else {
            FragmentTribeDetailBinding hiddenBinding = tribeDetailFragment.binding;
            Intrinsics.checkNotNull(hiddenBinding);
            hiddenBinding.navNormalFl.setAlpha(0.0f);
        }
        FragmentTribeDetailBinding transBinding = tribeDetailFragment.binding;
        Intrinsics.checkNotNull(transBinding);
        // navTransFl is set on every scroll, after either branch, so it fades linearly from 1 as
        // the cover scrolls away.
        transBinding.navTransFl.setAlpha(1 - fraction);
    }

    @Override
    public final Object then(Task task) {
        // The owner must be a Callable2; it is passed with the task to Utils.a and that result is
        // returned.
        return Utils.a((Callable2) this.owner, task);
    }
}
