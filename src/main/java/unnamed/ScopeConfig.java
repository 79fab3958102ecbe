package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

/**
 * Config for specifying the target scopes.
 *
 */
public final class ScopeConfig implements Options {

  public final HashSet<String> scopes;

  public final ScopeSource source;

  /**
   * Equivalent to constructing from a new {@link Builder} for {@code source}.
   */
  public ScopeConfig(ScopeSource source) {
    // Starts from an empty scope set.
    this(new Builder(source));
  }

  public ScopeConfig(Builder builder) {
    source = builder.source;
    // The scopes are copied, so later changes to the builder's collection don't reach this config;
    // duplicates collapse.
    scopes = new HashSet<>(builder.scopes);
  }

  /**
   * Builder for {@link ScopeConfig}.
   */
  public static final class Builder {
    public final ScopeSource source;
    public Collection<String> scopes = new HashSet<>();

    /**
     * Creates a new instance; {@code source} must not be null.
     */
    public Builder(ScopeSource source) {
      int checksMode = Checks.mode;
      // A null source fails here with NullPointerException.
      this.source = Objects.requireNonNull(source);
    }

  }

}
