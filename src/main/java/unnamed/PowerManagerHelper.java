/*
 * Gets the PowerManager system service through the "power" service name when constructed.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class PowerManagerHelper {

    public PowerManagerHelper(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
    }
}
