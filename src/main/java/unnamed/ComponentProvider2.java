/*
 * Interface for code that supplies the list of Firebase components for a given registrar.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider2 {
    List<com.google.firebase.components.Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
