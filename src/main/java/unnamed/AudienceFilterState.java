/*
 * Accumulates per-id filter results for one audience and writes them into nested measurement
 * message builders. applyEvent is called once per event: it sets bits in two BitSets, keeps the
 * newest timestamp per id in seconds, and appends timestamps to per-id lists, with clearing and
 * de-duplication steered by the TIMESTAMP_DEDUP flag read through the owner's config. buildProto
 * later reads all of that state, plus the optional summary, into the builders and sorts the stored
 * timestamp lists in place. The two-argument constructor starts empty with collectAll true; the
 * seven-argument one resumes from saved state with collectAll false.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceFilterState {
    /**
     * Bit per id, set whenever an event carries a non-null seen flag, whatever that flag's value.
     */
    public final BitSet disabledIds;
    /**
     * Bit per id, set to the value of the event's value flag, so a later false can turn it off
     * again.
     */
    public final BitSet enabledIds;
    public final boolean collectAll;
    /**
     * Maps each id to a list of event timestamps in seconds; applyEvent appends to it and
     * buildProto sorts it in place.
     */
    public final ArrayMap timestampLists;
    public final String audienceId;
    public final FilterComponent owner;
    /**
     * Left null by the two-argument constructor; buildProto adds it only when it is non-null.
     */
    public com.google.android.gms.internal.measurement.v summary;
    /**
     * Maps each id to the largest timestamp seen for it, in seconds.
     */
    public final Map lastEventTimes;

    public AudienceFilterState(FilterComponent component, String str) {
        this.owner = component;
        this.audienceId = str;
        this.collectAll = true;
        this.enabledIds = new BitSet();
        this.disabledIds = new BitSet();
        this.lastEventTimes = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    /**
     * Stores the given BitSets and lastEventTimes map as they are, but rebuilds the timestamp
     * lists: each map2 entry becomes a one-element list, so id 3 mapped to 1700 becomes 3 mapped
     * to [1700], which later events can extend.
     */
    public AudienceFilterState(FilterComponent component, String str, com.google.android.gms.internal.measurement.v summary, BitSet bitSet, BitSet bitSet2, ArrayMap map, ArrayMap map2) {
        this.owner = component;
        this.audienceId = str;
        this.enabledIds = bitSet;
        this.disabledIds = bitSet2;
        this.lastEventTimes = map;
        this.timestampLists = new ArrayMap();
        for (Integer num : (Set<Integer>) map2.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) map2.get(num));
            this.timestampLists.put(num, arrayList);
        }
        this.collectAll = false;
        this.summary = summary;
    }

    @NonNull
    public final com.google.android.gms.internal.measurement.m buildProto(int i) {
        ArrayList arrayList;
        List list;
        MessageBuilder builder = com.google.android.gms.internal.measurement.m.u();
        builder.copyOnWrite();
        com.google.android.gms.internal.measurement.m.y((com.google.android.gms.internal.measurement.m) builder.instance, i);
        boolean z = this.collectAll;
        builder.copyOnWrite();
        com.google.android.gms.internal.measurement.m.B((com.google.android.gms.internal.measurement.m) builder.instance, z);
        com.google.android.gms.internal.measurement.v summary = this.summary;
        if (summary != null) {
            builder.copyOnWrite();
            com.google.android.gms.internal.measurement.m.A((com.google.android.gms.internal.measurement.m) builder.instance, summary);
        }
        MessageBuilder resultsBuilder = com.google.android.gms.internal.measurement.v.x();
        List enabledList = MeasurementUtils.toLongList(this.enabledIds);
        resultsBuilder.copyOnWrite();
        com.google.android.gms.internal.measurement.v.G((com.google.android.gms.internal.measurement.v) resultsBuilder.instance, enabledList);
        List disabledList = MeasurementUtils.toLongList(this.disabledIds);
        resultsBuilder.copyOnWrite();
        com.google.android.gms.internal.measurement.v.E((com.google.android.gms.internal.measurement.v) resultsBuilder.instance, disabledList);
        Map m = this.lastEventTimes;
        // A null map, which can only come in through the seven-argument constructor, leaves the
        // time entries unset instead of setting an empty list.
        if (m == null) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = new ArrayList(m.size());
            for (Integer num : (Set<Integer>) m.keySet()) {
                int intValue = num.intValue();
                Long l = (Long) m.get(Integer.valueOf(intValue));
                if (l != null) {
                    MessageBuilder timeBuilder = com.google.android.gms.internal.measurement.n.v();
                    timeBuilder.copyOnWrite();
                    com.google.android.gms.internal.measurement.n.x((com.google.android.gms.internal.measurement.n) timeBuilder.instance, intValue);
                    long longValue = l.longValue();
                    timeBuilder.copyOnWrite();
                    com.google.android.gms.internal.measurement.n.y((com.google.android.gms.internal.measurement.n) timeBuilder.instance, longValue);
                    arrayList2.add((com.google.android.gms.internal.measurement.n) timeBuilder.build());
                }
            }
            arrayList = arrayList2;
        }
        if (arrayList != null) {
            resultsBuilder.copyOnWrite();
            com.google.android.gms.internal.measurement.v.I((com.google.android.gms.internal.measurement.v) resultsBuilder.instance, arrayList);
        }
        Map map = this.timestampLists;
        if (map == null) {
            list = Collections.emptyList();
        } else {
            ArrayList arrayList3 = new ArrayList(map.size());
            for (Integer num : (Set<Integer>) map.keySet()) {
                MessageBuilder listBuilder = com.google.android.gms.internal.measurement.w.w();
                int intValue = num.intValue();
                listBuilder.copyOnWrite();
                com.google.android.gms.internal.measurement.w.z((com.google.android.gms.internal.measurement.w) listBuilder.instance, intValue);
                List list2 = (List) map.get(num);
                if (list2 != null) {
                    // This sorts the list held in timestampLists itself, so later applyEvent calls
                    // append to an already sorted list.
                    Collections.sort(list2);
                    listBuilder.copyOnWrite();
                    com.google.android.gms.internal.measurement.w.A((com.google.android.gms.internal.measurement.w) listBuilder.instance, list2);
                }
                arrayList3.add((com.google.android.gms.internal.measurement.w) listBuilder.build());
            }
            list = arrayList3;
        }
        resultsBuilder.copyOnWrite();
        com.google.android.gms.internal.measurement.v.K((com.google.android.gms.internal.measurement.v) resultsBuilder.instance, list);
        builder.copyOnWrite();
        com.google.android.gms.internal.measurement.m.z((com.google.android.gms.internal.measurement.m) builder.instance, (com.google.android.gms.internal.measurement.v) resultsBuilder.build());
        return (com.google.android.gms.internal.measurement.m) builder.build();
    }

    public final void applyEvent(@NonNull FilterEvent event) {
        int a = event.getId();
        Boolean bool = event.seen;
        if (bool != null) {
            bool.booleanValue();
            this.disabledIds.set(a, true);
        }
        Boolean bool2 = event.value;
        if (bool2 != null) {
            this.enabledIds.set(a, bool2.booleanValue());
        }
        Long l = event.timestamp;
        if (l != null) {
            Long l2 = (Long) this.lastEventTimes.get(Integer.valueOf(a));
            // Integer division truncates milliseconds to seconds, so 1,700,999 ms becomes 1700; an
            // equal or smaller value never replaces the stored one.
            Long valueOf2 = Long.valueOf(event.timestamp / 1000);
            if (l2 == null || valueOf2.longValue() > l2.longValue()) {
                this.lastEventTimes.put(Integer.valueOf(a), valueOf2);
            }
        }
        Long l3 = event.eventTimestamp;
        if (l3 != null) {
            // Creates the list for an id on first use so later events for that id append to the
            // same list.
            List arrayList = (List) this.timestampLists.get(a);
            if (arrayList == null) {
                arrayList = new ArrayList();
                this.timestampLists.put(a, arrayList);
            }
            // shouldClear empties the list before this event's timestamp is added, whether or not
            // the flag is on.
            if (event.shouldClear()) {
                arrayList.clear();
            }
            com.google.android.gms.internal.measurement.w0.a();
            ServiceComponent component = this.owner;
            Config config = component.service.config;
            Flag flag = Flags.TIMESTAMP_DEDUP;
            // The flag is looked up for this audience id; shouldClearIfFlagged can empty the list
            // only while the flag is on.
            if (config.getBoolean(this.audienceId, flag) && event.shouldClearIfFlagged()) {
                arrayList.clear();
            }
            com.google.android.gms.internal.measurement.w0.a();
            // With the flag on, timestamps are kept in seconds without duplicates
            if (component.service.config.getBoolean(this.audienceId, flag)) {
                Long l5 = Long.valueOf(event.eventTimestamp / 1000);
                if (!arrayList.contains(l5)) {
                    arrayList.add(l5);
                }
            } else {
                // Without the flag, repeated seconds are all kept, so events at 5,200 ms and 5,900
                // ms both add 5.
                arrayList.add(Long.valueOf(event.eventTimestamp.longValue() / 1000));
            }
        }
    }
}
