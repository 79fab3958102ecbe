/*
 * Callback that receives three strings and returns nothing.
 */
package unnamed;

public interface StringTripleCallback {
    void handle(String str, String str2, String str3);
}
