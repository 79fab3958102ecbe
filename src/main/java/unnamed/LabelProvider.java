/*
 * Extends BaseProvider with a single accessor for a text label.
 */
package unnamed;

public interface LabelProvider extends BaseProvider {

    String getLabel();
}
