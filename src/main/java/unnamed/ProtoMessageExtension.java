/*
 * Marker interface that adds no members to protobuf's MessageLiteOrBuilder contract.
 */
package unnamed;

public interface ProtoMessageExtension extends com.google.protobuf.MessageLiteOrBuilder {}
