/*
 * Feeds the points the ZXing decoder reports while searching into the viewfinder's shared list,
 * trimming it so only the 20 newest remain.
 */
package unnamed;

import com.briberex.mimolite.zxing.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/** Keeps the points the decoder finds on the way (finder patterns) for the viewfinder, at most 20. */
public final class ViewfinderPointCallback implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void foundPossibleResultPoint(ResultPoint point) {
        if (viewfinderView == null) return;
        java.util.List<ResultPoint> points = viewfinderView.possibleResultPoints;
        // Adding and trimming under the list's own lock keeps other holders of that lock from
        // seeing it mid-trim.
        synchronized (points) {
            points.add(point);
            // With 23 points, subList(0, 3).clear() drops the three oldest, leaving the last 20.
            if (points.size() > 20) points.subList(0, points.size() - 20).clear();
        }
    }
}
