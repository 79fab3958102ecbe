/*
 * Disables the hang-up and answer buttons on the call page registered as "InComing". For each
 * button the page is looked up again and the path page, holder, root view is followed; any null
 * link skips that button without error.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import social.cyberflow.zapry.R;

public final class IncomingCallButtonDisabler implements Runnable {
    @Override
    public final void run() {
        CallViewHolder holder;
        View view;
        CallViewHolder holder2;
        View view2;
        CallPage page = CallPages.get("InComing");
        View answerButton = null;
        if (page != null) {
            holder = page.holder;
        } else {
            holder = null;
        }
        if (holder != null) {
            view = holder.root;
        } else {
            view = null;
        }
        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.bottom_hang_up_coming_btn) : null;
        if (imageView != null) {
            imageView.setEnabled(false);
        }
        // The page is fetched again instead of being reused, so the answer button comes from
        // whichever page is registered at this point.
        CallPage page2 = CallPages.get("InComing");
        if (page2 != null) {
            holder2 = page2.holder;
        } else {
            holder2 = null;
        }
        if (holder2 != null) {
            view2 = holder2.root;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            answerButton = (ImageView) view2.findViewById(R.id.rc_voip_call_answer_btn);
        }
        if (answerButton != null) {
            answerButton.setEnabled(false);
        }
    }
}
