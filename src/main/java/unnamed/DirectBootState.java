/*
 * Process-wide static holder for direct-boot state shared across threads.
 */
package unnamed;

import android.os.UserManager;

import androidx.annotation.GuardedBy;

public final class DirectBootState {
    @GuardedBy("DirectBootUtils.class")
    public static UserManager userManager;
    /**
     * Volatile, so a write from one thread is seen by reads on others.
     */
    public static volatile boolean userUnlocked;
}
