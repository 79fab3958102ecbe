/*
 * One click listener shared by several screens. The integer type picked at construction selects
 * which branch runs, and target is cast to the class that branch expects. Branches forward the
 * click to a callback or action, toggle confirm-password visibility, open a person detail page
 * from a name card, delegate to static handlers on other activities, or open a red envelope detail
 * page. A mismatched target and type pair fails with ClassCastException only when the view is
 * clicked, not at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.briberex.mimolite.login.databinding.ActivityRegisterAccountBinding;
import com.briberex.mimolite.login.ui.RegisterAccountActivity;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity;
import com.briberex.mimolite.redenvelope.viewmodel.model.Log;
import com.briberex.mimolite.sdk.im.api.AbsContent;
import com.swmansion.rnscreens.CustomSearchView;

import social.cyberflow.zapry.R;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must agree with the runtime class of target.
     */
    public final int type;
    public final Object target;

    public ClickHandler4(Object target, int type) {
        this.type = type;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                ViewLifecycleCallbacks viewLifecycleCallbacks = (ViewLifecycleCallbacks) target;
                Intrinsics.f(viewLifecycleCallbacks, "$onBottomButtonTapCallback");
                Intrinsics.e(view, "it");
                viewLifecycleCallbacks.onViewAttached(view);
                break;
            }
            case 1: {
                TopicMediaAdapter.Holder holder = (TopicMediaAdapter.Holder) target;
                Intrinsics.f(holder, "this$0");
                holder.action.invoke();
                break;
            }
            case 2: {
                RegisterAccountActivity registerAccountActivity = (RegisterAccountActivity) target;
                Intrinsics.f(registerAccountActivity, "this$0");

                ActivityRegisterAccountBinding binding = registerAccountActivity.binding;
                Intrinsics.checkNotNull(binding);
                AppCompatImageView imageView = binding.ivConfirmEyeOff;
                Intrinsics.e(imageView, "binding.ivConfirmEyeOff");

                ActivityRegisterAccountBinding binding2 = registerAccountActivity.binding;
                Intrinsics.checkNotNull(binding2);
                EditText editText = binding2.edtConfirmPwd;
                Intrinsics.e(editText, "binding.edtConfirmPwd");

                ActivityRegisterAccountBinding binding3 = registerAccountActivity.binding;
                Intrinsics.checkNotNull(binding3);
                AppCompatImageView imageView2 = binding3.ivConfirmEyeOff;
                Intrinsics.e(imageView2, "binding.ivConfirmEyeOff");

                // The same eye icon goes in as both the first and the third argument, together
                // with the confirm-password field and the activity's current confirmPwdVisible
                // flag.
                ViewClickBinder.togglePasswordVisibility(imageView, editText, imageView2, registerAccountActivity.confirmPwdVisible);
                break;
            }
            case 3: {
                AbsContent.NameCardContent card = (AbsContent.NameCardContent) target;
                Intrinsics.f(card, "$c");
                PersonDetailActivity.Launcher launcher = PersonDetailActivity.Companion;
                Context context = view.getContext();
                Intrinsics.e(context, "it.context");

                String id = card.getId();
                String nick = card.getNick();
                String avatar = card.getAvatar();
                // Friend status is looked up by the card id at click time, not carried on the
                // card.
                boolean isFriend = FriendRelationPreference.INSTANCE.isFriend(card.getId());
                // The source type 4 is passed together with the personal-card string resource as
                // the source title.
                Integer sourceType = 4;
                String sourceTitle = ResourceUtil.getString(R.string.session_page_personal_card);
                // The launcher is only checked for null here, and the start call that follows is
                // static.
                launcher.getClass();

                PersonDetailActivity.Launcher.start(context, id, nick, avatar, isFriend, sourceType, sourceTitle);
                break;
            }
            case 4: {
                PersonDetailActivity.onFollowNavClick((PersonDetailActivity) target, view);
                break;
            }
            case 5: {
                PrivateChatSettingActivity.closeActivity((PrivateChatSettingActivity) target, view);
                break;
            }
            case 6: {
                Log log = (Log) target;
                Intrinsics.f(log, "$this_apply");

                Context context = view.getContext();
                Intrinsics.e(context, "it.context");
                // An activity id of 10000 selects 2 and any other id selects 1. For example, actId
                // 10000 gives 2 and actId 42 gives 1. The null and the trailing 4 are always
                // passed as given.
                RedEnvelopeDetailActivity.Starter.start(context, log.getSid(), null, log.getActId() == 10000 ? 2 : 1, 4);
                break;
            }
            // Every type other than 0 to 6 lands here, and target must then be a CustomSearchView.
            default: {
                CustomSearchView.a((CustomSearchView) target, view);
                break;
            }
        }

    }
}
