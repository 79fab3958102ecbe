/*
 * One View.OnClickListener class serving several screens. The int type chooses the action, and the
 * target is cast to the class that action expects. Types 0 to 7 each have a case, and any other
 * value falls to the default case, which reads a settings dialog's name field. A target whose
 * class does not match its type throws ClassCastException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.identitygroup.ManageIdentityGroupActivity;
import com.briberex.mimolite.club.ui.identitygroup.SetIdGroupPermissionActivity;
import com.briberex.mimolite.club.ui.identitygroup.entity.SetIdGroupPermissionPageData;
import com.briberex.mimolite.club.ui.identitygroup.entity.SetPermissionPageMode;
import com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity;
import com.briberex.mimolite.club.ui.webview.WebViewFloatManager;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.CommentBean;
import com.briberex.mimolite.common.entity.http.response.community.CommentPrimaryBean;
import com.briberex.mimolite.login.databinding.ActivityRegisterAccountBinding;
import com.briberex.mimolite.login.ui.RegisterAccountActivity;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.wellarix.mimolite.mine.databinding.DialogSettingsUserinfoBinding;

import java.util.Objects;

public final class TaggedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Note the argument order: target first, then type.
     */
    public TaggedClickListener(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            default: {
                // Missing text is treated as an empty name, and an empty name is only logged.
                SettingsUserInfoDialog dialog = (SettingsUserInfoDialog) target;
                DialogSettingsUserinfoBinding binding = dialog.binding;
                Editable text = binding.etName.getText();
                String name;
                if (text == null || (name = text.toString()) == null) {
                    name = "";
                }
                if (name.length() == 0) {
                    Logger2.info("BaseSettingsInputDialog", "room name is empty");
                }
                break;
            }
            case 7: {
                // Hands the click and the view to a static handler on the person detail screen.
                PersonDetailActivity.onViewClick((PersonDetailActivity) target, view);
                break;
            }
            case 6: {
                // A null target is skipped, so clicks on this type do nothing.
                View.OnClickListener listener = (View.OnClickListener) target;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            // Passes the eye icon twice, the password field and the activity's current visibility
            // flag to PasswordVisibility.toggle.
            case 5: {
                RegisterAccountActivity activity = (RegisterAccountActivity) target;
                ActivityRegisterAccountBinding binding = activity.binding;
                AppCompatImageView ivEyeOff = binding.ivEyeOff;
                ActivityRegisterAccountBinding binding1 = activity.binding;
                EditText edtInputPwd = binding1.edtInputPwd;
                ActivityRegisterAccountBinding binding2 = activity.binding;
                AppCompatImageView ivEyeOff1 = binding2.ivEyeOff;
                PasswordVisibility.toggle(ivEyeOff, edtInputPwd, ivEyeOff1, activity.passwordVisible);
                break;
            }
            case 4: {
                CommentPrimaryBean bean = (CommentBean) target;
                // Opens the person detail route through ARouter, carrying the commenter's user id
                // as EXTRA_USER_ID.
                ARouter.getInstance().build("/message/PersonDetailActivity")
                        .withString("EXTRA_USER_ID", bean.getUserId()).navigation();
                break;
            }
            case 3: {
                SingleArgFunction callback = (SingleArgFunction) target;
                // The callback receives the clicked view.
                callback.invoke(view);
                break;
            }
            case 2: {
                // The target is not read for this type.
                WebViewFloatManager.handleFloatClick();
                break;
            }
            case 1: {
                Activity activity = (TribeZoneEditActivity) target;
                // Closes the zone edit screen.
                activity.finish();
                break;
            }
            case 0: {
                Activity activity = (ManageIdentityGroupActivity) target;
                // The view's context is fetched twice: one is used to build the intent and the
                // other to launch it.
                Context context = view.getContext();
                Context viewContext = view.getContext();
                Intent activityIntent = activity.getIntent();
                TribeInfo info;
                if (activityIntent != null) {
                    info = IntentExtras.getParcelable(activityIntent, "TRIBE_INFO", TribeInfo.class);
                } else {
                    info = null;
                }
                // Throws NullPointerException when the activity has no intent or its intent has no
                // TRIBE_INFO extra, so the new screen never opens without tribe data.
                Objects.requireNonNull(info);
                SetPermissionPageMode.AllMembers mode = SetPermissionPageMode.AllMembers.INSTANCE;
                Intent intent = new Intent(viewContext, SetIdGroupPermissionActivity.class);
                // The permission screen opens in all-members mode with the tribe read from the
                // current screen's intent.
                intent.putExtra("EXTRA_DATA", new SetIdGroupPermissionPageData(mode, info));
                IntentLauncher.launch(context, intent);
                break;
            }
        }
    }
}
