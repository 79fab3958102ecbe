package unnamed;

/**
 * This interface provides a basic mechanism for adding metadata and other
 * information to an object.
 */
@Deprecated
public interface ParameterHolder
{
    /**
     * Returns the value stored under the given name.
     */
    public Object getParameter(
        String          parameter);

    /**
     * Returns a ParameterHolder so calls can be chained.
     */
    public ParameterHolder setParameter(
        String          parameter,
        Object          value);
}
