/*
 * Hands its protobuf constructor argument straight to MessageBridgeBase and adds no behaviour.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.qQC0uwJa1Ku9wmp1CNZ3f;

public final class ProtobufMessageBridge extends MessageBridgeBase {
  public ProtobufMessageBridge(qQC0uwJa1Ku9wmp1CNZ3f input) {
    super(input);
  }
}
