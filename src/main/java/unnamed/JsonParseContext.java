/*
 * Tracks one level of JSON nesting during parsing: its type (1 object, 2 array), element index,
 * current field name and value, and the line and column where it began. Each context caches its
 * single child, so entering nested objects or arrays at the same depth reuses one context instead
 * of allocating a new one, and every reuse resets all per-level state. When duplicate detection is
 * on, each level holds its own detector sharing the parent's source, and writeFieldName records a
 * name and rejects repeats within that level.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

public final class JsonParseContext extends JsonContext {
    public DuplicateDetector dupDetector;
    public JsonParseContext child;
    public String currentName;
    public Object currentValue;
    /**
     * Line and column where this level began, refreshed on reuse.
     */
    public int lineNr;
    public int columnNr;
    public final JsonParseContext parent;

    public JsonParseContext(JsonParseContext parent, DuplicateDetector dupDetector, int type, int lineNr, int columnNr) {
        this.parent = parent;
        this.dupDetector = dupDetector;
        this.type = type;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
        // Starting at -1 makes the first advanceIndex move the index to 0.
        this.index = -1;
    }

    public final JsonParseContext createChildObjectContext(int lineNr, int columnNr) {
        JsonParseContext context = this.child;
        if (context == null) {
            DuplicateDetector detector = this.dupDetector;
            // A child gets its own detector only when this level has one, so detection spreads to
            // every nested level or none.
            JsonParseContext created = new JsonParseContext(this, detector == null ? null : new DuplicateDetector(detector.source), 1, lineNr, columnNr);
            this.child = created;
            return created;
        }
        // Reuse path: the cached child is reset completely, since it may still hold the state of a
        // sibling object or array that was just closed.
        context.type = 1;
        context.index = -1;
        context.lineNr = lineNr;
        context.columnNr = columnNr;
        context.currentName = null;
        context.currentValue = null;
        DuplicateDetector childDetector = context.dupDetector;
        if (childDetector != null) {
            // Clearing the detector means names from the previous object are not reported as
            // duplicates in the new one.
            childDetector.firstName = null;
            childDetector.secondName = null;
            childDetector.seen = null;
        }
        return context;
    }

    public final JsonParseContext createChildArrayContext(int lineNr, int columnNr) {
        JsonParseContext context = this.child;
        if (context == null) {
            DuplicateDetector detector = this.dupDetector;
            // Same reuse scheme as for objects, only with type 2.
            JsonParseContext created = new JsonParseContext(this, detector != null ? new DuplicateDetector(detector.source) : null, 2, lineNr, columnNr);
            this.child = created;
            return created;
        }
        context.type = 2;
        context.index = -1;
        context.lineNr = lineNr;
        context.columnNr = columnNr;
        context.currentName = null;
        context.currentValue = null;
        DuplicateDetector childDetector = context.dupDetector;
        if (childDetector != null) {
            childDetector.firstName = null;
            childDetector.secondName = null;
            childDetector.seen = null;
        }
        return context;
    }

    @Override
    public final String getCurrentName() {
        return this.currentName;
    }

    @Override
    public final Object getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public final JsonContext getParent() {
        return this.parent;
    }

    @Override
    public final void setCurrentValue(Object obj) {
        this.currentValue = obj;
    }

    public final void writeFieldName(String name) throws JsonProcessingException {
        // The name is stored before the check, so it is recorded even when the duplicate exception
        // is thrown.
        this.currentName = name;
        DuplicateDetector detector = this.dupDetector;
        if (detector != null && detector.isDuplicate(name)) {
            Object source = detector.source;
            // The parser is attached to the exception only when the detector's source is a
            // JsonParser; the message reads as Duplicate field 'x'.
            throw new JsonParseException(source instanceof JsonParser ? (JsonParser) source : null, CommonHelpers.concat3("Duplicate field '", name, "'"));
        }
    }

    public final boolean advanceIndex() {
        int next = this.index + 1;
        this.index = next;
        // True when a separator should precede this element: for an object or array the first
        // element (index 0) gives false and each later one (1, 2, ...) true; type 0 always gives
        // false.
        return this.type != 0 && next > 0;
    }
}
