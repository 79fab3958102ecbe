/*
 * Answers whether a class is registered and finds its ConfigSource handler.
 */
package unnamed;

public interface ClassHandlerLookup
{
    boolean isRegistered(Class type);
    ConfigSource findHandler(Class type);
}
