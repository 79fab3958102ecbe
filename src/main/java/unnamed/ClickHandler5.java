/*
 * One click listener serves five screens: clickType picks the branch, and target is cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException on click. Type 0 opens
 * the tribe member screen to add members to the fragment's role. Type 1 sends the comment from the
 * input dialog, or keeps the dialog open when the text is empty. Types 2 and 3 delegate to
 * activity handlers, and any other value runs the custom-account back handler.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.briberex.mimolite.club.ui.TribeMemberActivity;
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupMemberPageData;
import com.briberex.mimolite.club.ui.identitygroup.fragment.IdGroupMemberFragment;
import com.briberex.mimolite.common.widget.emotion.edittext.at.ATEmotionEditText;
import com.briberex.mimolite.community.databinding.DialogTopicCommentLayoutBinding;
import com.briberex.mimolite.login.ui.UserDataSettingsActivity;
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity;
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity;

public final class ClickHandler5 implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public ClickHandler5(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType){
            case 0:{
                IdGroupMemberFragment idGroupMemberFragment = (IdGroupMemberFragment)target;
                Intrinsics.f(idGroupMemberFragment, "this$0");
                // The page data supplies the tribe info; the role id for the add-member mode is
                // read from the same page data on the next line.
                IdGroupMemberPageData pageData = IdGroupMemberFragment.PageArgs.getPageData(idGroupMemberFragment);
                TribeMemberActivity.Type.RoleAddMember roleAddMember = new TribeMemberActivity.Type.RoleAddMember(IdGroupMemberFragment.PageArgs.getPageData(idGroupMemberFragment).roleId);
                TribeMemberActivity.TribeMemberLauncher.startFromFragment(idGroupMemberFragment, pageData.tribeInfo, roleAddMember);
                return;
            }
            case 1:{
                CommentInputDialog commentInputDialog= (CommentInputDialog)target;
                Intrinsics.f(commentInputDialog, "this$0");
                Intrinsics.f(view, "v");
                DialogTopicCommentLayoutBinding binding = commentInputDialog.binding;
                Intrinsics.c(binding);
                Editable charSequence = binding.editText.getText();
                // An empty result from the text transform means nothing is sent: an EditTextHelper
                // is bound to the input and applied, and the dialog stays open.
                if (TextUtils.isEmpty(String.valueOf(charSequence != null ? kotlin.text.b.v1(charSequence) : null))) {
                    EditTextHelper textCommitHelper = new EditTextHelper();
                    ATEmotionEditText editText = binding.editText;
                    Intrinsics.e(editText, "binding.editText");
                    textCommitHelper.editText = editText;
                    textCommitHelper.apply();
                    return;
                }
                CommentInputDialog.CommentCallback commentCallback = commentInputDialog.listener;
                // The callback receives the text as typed, straight from getText, not the
                // transformed value tested above.
                String string = String.valueOf(binding.editText.getText());
                // With no listener set, the text is still cleared and the dialog is still
                // dismissed.
                if (commentCallback != null) {
                    commentCallback.onCommentSent(commentInputDialog.topic, string);
                }
                // Clearing before dismiss leaves the field blank if this dialog instance is shown
                // again.
                binding.editText.setText("");
                commentInputDialog.dismiss();
                return;
            }
            case 2:{
                UserDataSettingsActivity.onSubmitClick((UserDataSettingsActivity)target, view);
                return;
            }
            case 3:{
                MyBalanceActivity.onWithdrawClick((MyBalanceActivity)target, view);
                return;
            }
            default:{
                BindCustomAccountActivity.onBackClick((BindCustomAccountActivity)target, view);
                return;
            }
        }
    }
}
