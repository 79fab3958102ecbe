package unnamed;

/**
 * Node that can copy itself and exposes a channel and config.
 */
public interface ChainNode extends BaseNode {
    ChainNode copy();

    Sortable getChannel();

    NodeConfig getConfig();
}
