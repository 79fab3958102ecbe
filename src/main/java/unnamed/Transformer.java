package unnamed;

import org.bouncycastle.math.ec.PreCompInfo;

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
  PreCompInfo transform(PreCompInfo data);

}
