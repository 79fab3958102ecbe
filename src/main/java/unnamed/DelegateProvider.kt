/*
 * A Component that hands out a Delegate on request.
 */
package unnamed

public interface DelegateProvider : Component {
  public fun getDelegate(): Delegate
}
