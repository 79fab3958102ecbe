/*
 * Nested variable scopes for an evaluator. Each scope keeps its own bindings and frozen names,
 * reads walk outward through the parents, and every child shares its parent's resolver for
 * evaluating values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class Scope {
    public final Scope parent;
    public final Resolver resolver;
    public final HashMap bindings = new HashMap();
    public final HashMap frozenNames = new HashMap();

    public Scope(Scope scope, Resolver resolver) {
        this.parent = scope;
        this.resolver = resolver;
    }

    public Scope createChild() {
        return new Scope(this, this.resolver);
    }

    public Value resolve(Value value) {
        return this.resolver.evaluate(this, value);
    }

    /**
     * Evaluates the list's entries in key order and returns the last result, stopping early at the
     * first BreakValue; an empty list gives Value.UNDEFINED.
     */
    public Value resolveAll(ValueList list) {
        Value result = Value.UNDEFINED;
        Iterator iterator = list.keys();
        while (iterator.hasNext()) {
            Value value = list.get((Integer) iterator.next());
            result = this.resolver.evaluate(this, value);
            if (result instanceof BreakValue)
                break;
        }
        return result;
    }

    /**
     * Searches this scope, then each parent in turn; a name bound nowhere throws
     * IllegalArgumentException.
     */
    public Value lookup(String name) {
        if (this.bindings.containsKey(name))
            return (Value) this.bindings.get(name);
        Scope scope = this.parent;
        if (scope != null)
            return scope.lookup(name);
        throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{name}));
    }

    /**
     * Writes only this scope. A frozen name is ignored silently, and a null value removes the
     * local binding.
     */
    public void define(String name, Value value) {
        if (this.frozenNames.containsKey(name))
            return;
        if (value == null) {
            this.bindings.remove(name);
            return;
        }
        this.bindings.put(name, value);
    }

    /**
     * A name not bound here but defined in an ancestor is written there, recursing until it
     * reaches the scope that holds it. Otherwise this behaves like define on this scope.
     */
    public void assign(String name, Value value) {
        if (!this.bindings.containsKey(name)) {
            Scope scope = this.parent;
            if (scope != null && scope.isDefined(name)) {
                this.parent.assign(name, value);
                return;
            }
        }
        if (this.frozenNames.containsKey(name))
            return;
        if (value == null) {
            this.bindings.remove(name);
            return;
        }
        this.bindings.put(name, value);
    }

    public boolean isDefined(String name) {
        return this.bindings.containsKey(name) ? true : ((this.parent != null) ? this.parent.isDefined(name) : false);
    }
}
