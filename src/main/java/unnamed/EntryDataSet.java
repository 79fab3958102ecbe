/*
 * Extends DataSet with a count of the entries it holds.
 */
package unnamed;

import com.briberex.mimolite.widget.data.Entry;

/**
 * 交互接口：集合-Entries定义
 */
public interface EntryDataSet<T extends Entry> extends DataSet<T> {

    int getEntryCount();
}
