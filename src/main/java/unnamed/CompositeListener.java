/*
 * Fans each onComponent event out to two listeners, the first and then the second; if the first
 * throws, the second never receives that component.
 */
package unnamed;

public final class CompositeListener implements ComponentRegistry.Listener {
    public final ComponentRegistry.Listener first;
    public final ComponentRegistry.Listener second;

    public CompositeListener(ComponentRegistry.Listener firstListener, ComponentRegistry.Listener secondListener) {
        this.first = firstListener;
        this.second = secondListener;
    }

    @Override
    public final void onComponent(ComponentProvider componentProvider) {
        this.first.onComponent(componentProvider);
        this.second.onComponent(componentProvider);
    }
}
