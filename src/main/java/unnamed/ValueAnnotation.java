/*
 * Deprecated ValueHolder variant that exposes a single int value.
 */
package unnamed;

@Deprecated
public interface ValueAnnotation extends ValueHolder {
  int value();
}
