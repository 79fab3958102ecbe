/*
 * Marker interface that extends the protobuf MessageLiteOrBuilder contract without adding members.
 */
package unnamed;

public interface ProtoMessageMarker extends com.google.protobuf.MessageLiteOrBuilder {}
