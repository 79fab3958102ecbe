/*
 * A node that can copy itself and expose its channel and configuration.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface ChainNode extends BaseNode {
    ChainNode copy();

    TypeConstructor getChannel();

    NodeConfig getConfig();
}
