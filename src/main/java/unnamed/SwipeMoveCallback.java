/*
 * Receives RecyclerView item gestures: a holder dismissed at an adapter position, a move from a
 * source to a target position, and selection action-state changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface SwipeMoveCallback {
    void onItemDismiss(@NonNull RecyclerView.ViewHolder holder, int adapterPosition);

    void onItemMove(@NonNull RecyclerView.ViewHolder srcHolder, int srcAdapterPosition, @NonNull RecyclerView.ViewHolder targetHolder, int targetAdapterPosition);

    void onItemSelected(int actionState);
}
