/*
 * Toggles one room in a RoomSelectAdapter's selection and keeps a running total in
 * SelectRoomsPrefs under TOTAL_SELECT_ROOMS. The total is read from preferences, not counted from
 * the set. It changes by one per toggle and is written back last, after the adapter row and the
 * selection listener are updated.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.briberex.mimolite.message.entity.TribeRoom;

import java.util.ArrayList;
import java.util.Set;

import social.cyberflow.zapry.R;

/**
 * 房间选择点击监听器
 */
public final class RoomSelectClickListener implements View.OnClickListener {
    public final RoomSelectAdapter adapter;
    public final int position;
    public final TribeRoom room;

    public RoomSelectClickListener(RoomSelectAdapter adapter, int position, TribeRoom room) {
        this.adapter = adapter;
        this.position = position;
        this.room = room;
    }

    @Override
    public final void onClick(View it) {
        RoomSelectAdapter roomAdapter = adapter;
        int position = this.position;
        TribeRoom room = this.room;
        Checks.checkNotNullParameter(roomAdapter, "this$0");
        Checks.checkNotNullParameter(room, "$item");
        SelectRoomsPrefs instance = SelectRoomsPrefs.INSTANCE;
        int t = instance.getInt("TOTAL_SELECT_ROOMS", 0);
        StringFormat.logValue("获取已选中房间总数=", t, "SelectRoomsPreference");
        Set selectedPositions = roomAdapter.selectedPositions;
        boolean contains = selectedPositions.contains(position);
        ArrayList selectedRooms = roomAdapter.selectedRooms;

        // A selected room is always released, but a new one is refused once the stored total
        // reaches 9. At 9, a click on an unselected room shows a toast with the total and changes
        // nothing, while a click on a selected room lowers the total to 8.
        if (contains) {
            selectedPositions.remove(position);
            t--;
            selectedRooms.remove(room);
        } else if (t >= 9) {
            Context context = it.getContext();
            Checks.checkNotNullExpressionValue(context, "it.context");
            StringBuilder sb = new StringBuilder();
            sb.append(t);
            CoroutineBuilders.showToast(context, ResourceUtils.getString(R.string.invite_select_max_num, sb.toString()), true);
            return;
        } else {
            selectedPositions.add(position);
            selectedRooms.add(room);
            t += 1;
        }


        roomAdapter.notifyItemChanged(position);
        RoomSelectAdapter.OnSelectionChangedListener listener = roomAdapter.selectionListener;
        if (listener != null) {
            listener.onSelectionChanged(position, selectedRooms);
        }

        instance.setTotalSelected(t);
    }
}
