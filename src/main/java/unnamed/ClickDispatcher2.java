/*
 * Routes clicks from several screens through one listener class. The kind given at construction
 * picks the branch, and target is cast to the type that branch needs, so a kind paired with the
 * wrong target throws ClassCastException on click. Kind 0 clears a search bar. Kind 1 handles the
 * input extension panel buttons by their view tag. Kind 2 enters or confirms multi-select in the
 * member selection dialog. Any other kind finishes the group member removal screen.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.briberex.mimolite.common.util.GlideEngine;
import com.briberex.mimolite.common.util.PictureSelectorStyles;
import com.briberex.mimolite.common.widget.SearchBarView;
import com.briberex.mimolite.message.databinding.DialogAtTargetSelectBinding;
import com.briberex.mimolite.message.ui.chat.BottomInputFragment;
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag;
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog;
import com.briberex.mimolite.message.ui.chat.widget.SelectedMemberModel;
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity;
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0, 1 and 2 have their own cases, and every other value falls to
     * the default.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it must be of the type that branch casts to.
     */
    public final Object target;

    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchBarView searchBarView = (SearchBarView) this.target;
                Intrinsics.f(searchBarView, "this$0");
                Editable text = searchBarView.binding.etSearch.getText();
                // The editable text may be null, so it is cleared only when present; the clear
                // callback is still checked afterwards.
                if (text != null) {
                    text.clear();
                }
                // The clear callback is optional; with none set, the click only empties the field.
                Function0<Unit> onClearClick = searchBarView.onClearClick;
                if (onClearClick != null) {
                    onClearClick.invoke();
                    return;
                }
                return;
            case 1:
                BottomInputFragment bottomInputFragment = (BottomInputFragment) this.target;
                Intrinsics.f(bottomInputFragment, "this$0");
                // The clicked view's tag is compared by identity with the InputExtendPanelTag
                // constants; a tag that matches none of them does nothing.
                Object tag = view.getTag();
                if (tag == InputExtendPanelTag.Image) {
                    // The selector is created on the first image click and stored on the fragment,
                    // so later clicks reuse the same instance.
                    PictureSelector pictureSelector = bottomInputFragment.pictureSelector;
                    if (pictureSelector == null) {
                        pictureSelector = PictureSelector.create(bottomInputFragment);
                        bottomInputFragment.pictureSelector = pictureSelector;
                    }
                    PictureSelectionModel model = pictureSelector.openGallery(SelectMimeType.ofAll());
                    // The gallery allows up to 9 images and 9 videos, mixed in one selection, with
                    // a max file size of 314572800, no camera tile, selection mode 2 and an
                    // original-size toggle; the result goes to PictureSelectListener.
                    model.setImageEngine(GlideEngine.InstanceHolder.instance).setMaxSelectNum(9).setSelectMaxFileSize(314572800).setMaxVideoSelectNum(9).isDisplayCamera(false).isWithSelectVideoImage(true).setSelectionMode(2).isOriginalControl(true).setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(true)).forResult(new BottomInputFragment.PictureSelectListener(bottomInputFragment));
                } else if (tag == InputExtendPanelTag.Camera) {
                    // Camera capture builds a new selector on every click instead of using the
                    // cached one, and sends its result to a separate listener.
                    PictureSelector.create(bottomInputFragment).openCamera(SelectMimeType.ofAll()).forResult(new BottomInputFragment.PictureSelectListener2(bottomInputFragment));
                } else if (tag == InputExtendPanelTag.AudioCall) {
                    bottomInputFragment.startAudioCall();
                } else if (tag == InputExtendPanelTag.RedPacket) {
                    bottomInputFragment.sendRedPacket();
                } else if (tag == InputExtendPanelTag.Exchange) {
                    bottomInputFragment.openExchange();
                } else if (tag == InputExtendPanelTag.Card) {
                    bottomInputFragment.sendCard();
                } else if (tag == InputExtendPanelTag.File) {
                    bottomInputFragment.initMojitoInput();
                }
                return;
            case 2:
                AtTargetSelectDialog atTargetSelectDialog = (AtTargetSelectDialog) this.target;
                Intrinsics.f(atTargetSelectDialog, "this$0");
                // The first click on this control enters multi-select mode; a click while already
                // in that mode confirms the choice and closes the dialog.
                if (atTargetSelectDialog.multiSelectMode) {
                    // Collects only checked members, in list order; if none are checked, an empty
                    // list is still delivered.
                    ArrayList selected = new ArrayList<>();
                    for (SettingListItem.UserItem item : atTargetSelectDialog.members) {
                        if (item.checked) {
                            selected.add(new SelectedMemberModel(item.userId, item.displayName, item.avatar));
                        }
                    }
                    Logger2.debug("AtTargetSelectDialog", "select " + selected);
                    // The selection callback may be unset; the dialog is dismissed either way.
                    Function1 onSelected = atTargetSelectDialog.onSelected;
                    if (onSelected != null) {
                        onSelected.invoke(selected);
                    }
                    atTargetSelectDialog.dismissSafely();
                    return;
                }
                // first click switches the dialog into multi-select mode
                atTargetSelectDialog.multiSelectMode = true;
                DialogAtTargetSelectBinding binding = atTargetSelectDialog.binding;
                Intrinsics.c(binding);
                // The button text changes to the finish string, so the next click on it acts as
                // the confirm step above.
                binding.multipleTv.setText(atTargetSelectDialog.getResources().getText(R.string.community_finish));
                // Every member row becomes selectable, and the adapter is refreshed so the rows
                // redraw with that state.
                for (SettingListItem.UserItem item : atTargetSelectDialog.members) {
                    item.selectable = true;
                }
                atTargetSelectDialog.getMemberAdapter().notifyDataSetChanged();
                return;
            default:
                // Reached for any kind other than 0, 1 or 2, so target must then be a
                // RemoveGroupMemberActivity.
                RemoveGroupMemberActivity.finishWithSelection((RemoveGroupMemberActivity) this.target);
                return;
        }
    }
}
