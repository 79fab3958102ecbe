/*
 * Abstract base for renderer components; it adds no members to BaseComponent.
 */
package unnamed;

public abstract class BaseRendererComponent extends BaseComponent {
}
