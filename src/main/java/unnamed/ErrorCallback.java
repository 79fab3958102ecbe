/*
 * Single-method callback that receives an exception and a typed value in one call.
 */
package unnamed;

public interface ErrorCallback<T> {
    void onCompleted(Exception exc, T t);
}
