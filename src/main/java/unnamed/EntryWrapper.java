/*
 * Adapts a Map.Entry to BaseMapEntry by forwarding getKey and getValue to the wrapped entry on
 * each call, so later changes to that entry show through.
 */
package unnamed;

import java.util.Map;

public final class EntryWrapper extends BaseMapEntry<Object, Object> {
    public final Map.Entry entry;

    public EntryWrapper(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        return this.entry.getValue();
    }
}
