/*
 * Protobuf MessageLiteOrBuilder extension that declares no members of its own.
 */
package unnamed;

public interface SettingsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
