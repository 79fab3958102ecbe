/*
 * Routes three kinds of UI callback, pull-to-refresh (A), list item clicks (c) and an activity
 * result, to the screen object in target, choosing by kind. The target is cast to the class that
 * the kind expects, so a mismatched pair throws ClassCastException. A tribe tap updates the
 * clicked bean, the view model's ordered selectedIds list and the dialog's tribeNames together,
 * and these three must stay in step.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.community.ui.TribeTopicListFragment;
import com.briberex.mimolite.community.ui.discover.DiscoverDiscoverFragment;
import com.briberex.mimolite.community.viewmodel.SelectTribeViewModel;
import com.briberex.mimolite.community.widget.TribeSelectDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** One handler shared by several screens; {@code kind} picks the behaviour. */
public final class UiEventHandler implements BaseQuickAdapter.c, bs3, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public UiEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void A(SmartRefreshLayout smartRefreshLayout) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 1 expects a TribeCommunityActivity; every other kind expects a
        // DiscoverDiscoverFragment.
        switch (kind) {
            case 1:
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) obj;
                tl2.f(tribeCommunityActivity, "this$0");
                tl2.f(smartRefreshLayout, "it");
                // Both outcomes of this page check refresh the same channelFragment, so the page
                // index does not change what is reloaded.
                if (tribeCommunityActivity.getBinding().viewPager.getCurrentItem() == 0) {
                    TribeTopicListFragment tribeTopicListFragment = tribeCommunityActivity.channelFragment;
                    if (tribeTopicListFragment != null) {
                        tribeTopicListFragment.refresh();
                        return;
                    } else {
                        tl2.n("channelFragment");
                        throw null;
                    }
                }
                TribeTopicListFragment otherFragment = tribeCommunityActivity.channelFragment;
                if (otherFragment != null) {
                    otherFragment.refresh();
                    return;
                } else {
                    tl2.n("channelFragment");
                    throw null;
                }
            default:
                DiscoverDiscoverFragment discoverDiscoverFragment = (DiscoverDiscoverFragment) obj;
                tl2.f(discoverDiscoverFragment, "this$0");
                tl2.f(smartRefreshLayout, "it");
                discoverDiscoverFragment.getViewModel().loadList(true);
                discoverDiscoverFragment.getSharedViewModel().reload(false, false);
                return;
        }
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.c
    public final void c(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MultipleSelectDialog multipleSelectDialog = (MultipleSelectDialog) obj;
                tl2.f(multipleSelectDialog, "this$0");
                tl2.f(view, "view");
                boolean isCheckBox = view instanceof CheckBox;
                return;
            default:
                // Every kind other than 0 expects a TribeSelectDialog whose adapter holds
                // MyTribeBean items.
                TribeSelectDialog tribeSelectDialog = (TribeSelectDialog) obj;
                tl2.f(tribeSelectDialog, "this$0");
                tl2.f(view, "<anonymous parameter 1>");
                MyTribeBean myTribeBean = (MyTribeBean) baseQuickAdapter.getItem(i);
                // Taps on a position with no item change nothing.
                if (myTribeBean != null) {
                    MyTribeBean clickedBean = (MyTribeBean) baseQuickAdapter.getItem(i);
                    // Only tribes the user may publish to can be toggled.
                    if (clickedBean != null && clickedBean.getHasAccessPublish() == 1) {
                        List items = baseQuickAdapter.a_4;
                        SelectTribeViewModel viewModel = tribeSelectDialog.getViewModel();
                        boolean isSelected = myTribeBean.isSelected();
                        viewModel.getClass();
                        tl2.f(items, "list");
                        LinkedList<String> linkedList = viewModel.selectedIds;
                        // The first selected tribe carries the default tag; deselecting it moves the tag to the next one.
                        boolean defaultMoved = false;
                        if (isSelected) {
                            // Example: with selectedIds [A, B, C], deselecting A tags B, leaves
                            // [B, C] and forces a full refresh; deselecting B just removes it, and
                            // deselecting the only entry moves no tag.
                            if (linkedList.size() > 1 && tl2.a(linkedList.get(0), myTribeBean.getId())) {
                                defaultMoved = true;
                                String secondId = linkedList.get(1);
                                tl2.e(secondId, "selectedItems[1]");
                                String nextDefaultId = secondId;
                                // Adapter items are searched by id for the new default; if none
                                // matches, no item gets the tag.
                                Iterator it = items.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    MyTribeBean otherBean = (MyTribeBean) it.next();
                                    if (tl2.a(otherBean.getId(), nextDefaultId)) {
                                        otherBean.setShowDefaultTag(true);
                                        break;
                                    }
                                }
                            }
                            // The tag is cleared on the deselected bean whether or not it held it.
                            myTribeBean.setShowDefaultTag(false);
                            linkedList.remove(myTribeBean.getId());
                        } else {
                            // Selecting into an empty list makes this tribe the default; later
                            // selections are appended after it, so the list keeps selection order.
                            if (linkedList.isEmpty()) {
                                myTribeBean.setShowDefaultTag(true);
                            }
                            linkedList.add(myTribeBean.getId());
                        }
                        // The flag flips only after selectedIds is updated, so the branch above
                        // reads the state from before the tap.
                        myTribeBean.setSelected(!myTribeBean.isSelected());
                        // A moved tag changes two rows, so the whole list is redrawn; otherwise
                        // only the tapped row is.
                        if (defaultMoved) {
                            baseQuickAdapter.notifyDataSetChanged();
                        } else {
                            baseQuickAdapter.notifyItemChanged(i);
                        }
                        // The item is read again after the toggle, so tribeNames follows its new
                        // flag: the name is added when now selected and removed otherwise.
                        MyTribeBean updatedBean = (MyTribeBean) baseQuickAdapter.getItem(i);
                        if (updatedBean != null) {
                            if (updatedBean.isSelected()) {
                                tribeSelectDialog.tribeNames.add(updatedBean.getName());
                            } else {
                                tribeSelectDialog.tribeNames.remove(updatedBean.getName());
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Every kind passes target, cast to the permission request class, together with the
        // Boolean result to its static J.
        com.permissionx.guolindev.request.a.J((com.permissionx.guolindev.request.a) this.target, (Boolean) obj);
    }
}
