/*
 * Builds a fixed, ordered list of twelve URI model instances at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * Registry of the available URI models.
 */
public final class UriModelRegistry {

  @NonNull
  public final LinkedList models;

  public UriModelRegistry() {
    // A LinkedList keeps insertion order, so the models sit in the order added below. The field is
    // final, but the list's contents remain modifiable.
    this.models = new LinkedList<>();
    this.models.add(new FirstUriModel());
    this.models.add(new SecondUriModel());
    this.models.add(new ThirdUriModel());
    this.models.add(new FourthUriModel());
    this.models.add(new FifthUriModel());
    this.models.add(new SixthUriModel());
    this.models.add(new SeventhUriModel());
    this.models.add(new EighthUriModel());
    this.models.add(new NinthUriModel());
    this.models.add(new TenthUriModel());
    this.models.add(new EleventhUriModel());
    this.models.add(new TwelfthUriModel());
  }

  @NonNull
  @Override public final String toString() {
    return "UriModelManager";
  }
}
