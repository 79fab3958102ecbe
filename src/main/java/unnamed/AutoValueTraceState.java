/*
 * Immutable holder of a trace-state entry list that rejects null when constructed; equality, hash
 * code and string form are all derived from that list alone.
 */
package unnamed;

import java.util.List;

public final class AutoValueTraceState extends TraceState {
  public final List<Object> entries;
  
  public AutoValueTraceState(List<Object> entries) {
    if (entries != null) {
      this.entries = entries;
      return;
    } 
    throw new NullPointerException("Null entries");
  }
  
  @Override
  public final List<Object> entries() {
    return this.entries;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // Any TraceState whose entries() list is equal counts as equal, not just instances of this
    // class.
    return (paramObject == this || (paramObject instanceof TraceState && this.entries.equals(((TraceState)paramObject).entries())));
  }
  
  @Override
  public final int hashCode() {
    return this.entries.hashCode() ^ 0xF4243;
  }
  
  @Override
  public final String toString() {
    return "Tracestate{entries=" + this.entries + "}";
  }
}
