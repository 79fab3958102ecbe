package unnamed;

/**
 * A transformer turns one element into another.
 */
public interface Transformer {

  /**
   * Transforms an element.
   *
   * @param data the source element
   * @return the transformed element
   */
  Element transform(Element data);

}
