/*
 * A raw List that also exposes an inner List through elements() and a copy() that returns the same
 * interface type.
 */
package unnamed;

import java.util.List;

public interface NestedList extends List {
	List elements();
	NestedList copy();
}
