/*
 * Jackson stream context with its own settable current name and value, used as a root, as a child
 * of another instance, or as a detached copy of an existing context.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonStreamContext;

public final class ParsingContext extends JsonStreamContext {
    public String _currentName;
    public Object _currentValue;
    public final JsonStreamContext _parent;
    public final JsonLocation location;

    @Override
    public final String getCurrentName() {
        return this._currentName;
    }

    @Override
    public final Object getCurrentValue() {
        return this._currentValue;
    }

    @Override
    public final JsonStreamContext getParent() {
        return this._parent;
    }

    @Override
    public final void setCurrentValue(Object obj) {
        this._currentValue = obj;
    }

    /**
     * Copies the base context's name and value and takes the base's parent as its own, so the copy
     * sits at the same level as the base rather than beneath it.
     */
    public ParsingContext(JsonStreamContext jsonStreamContext, JsonLocation jsonLocation) {
        super(jsonStreamContext);
        this._parent = jsonStreamContext.getParent();
        this._currentName = jsonStreamContext.getCurrentName();
        this._currentValue = jsonStreamContext.getCurrentValue();
        this.location = jsonLocation;
    }

    /**
     * Child context of the given type with index -1 that inherits the parent's location; its name
     * and value start null.
     */
    public ParsingContext(ParsingContext parsingContext, int i) {
        super(i, -1);
        this._parent = parsingContext;
        this.location = parsingContext.location;
    }

    public ParsingContext() {
        // Type 0 is the root type in JsonStreamContext, and a root has no parent and no known
        // location.
        super(0, -1);
        this._parent = null;
        this.location = JsonLocation.NA;
    }
}
