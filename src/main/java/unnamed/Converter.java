package unnamed;

/**
 * Converts a value of one type to a value of another type.
 *
 * @param <T> the type of the input to the conversion function
 * @param <U> the type of the result of the conversion function
 */
public interface Converter<T, U> {

  /**
   * Applies this converter to {@code t}.
   *
   * @param t the input
   * @return the result
   */
  U apply(T t);
}
