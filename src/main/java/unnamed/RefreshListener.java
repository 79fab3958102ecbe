/*
 * Callback interface whose single method receives a non-null SmartRefreshLayout when a refresh
 * happens.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshListener {
    void onRefresh(@NonNull SmartRefreshLayout t);
}
