/*
 * An interface for objects that supply a text label.
 */
package unnamed;

public interface Labeled {
    /**
     * 用于显示的标签
     */
    String getLabel();
}
