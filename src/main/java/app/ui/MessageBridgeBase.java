package app.ui;

import androidx.datastore.preferences.protobuf.qQC0uwJa1Ku9wmp1CNZ3f;

/** Bridges a protobuf message of the preferences store. */
public abstract class MessageBridgeBase {
    public final qQC0uwJa1Ku9wmp1CNZ3f input;

    public MessageBridgeBase(qQC0uwJa1Ku9wmp1CNZ3f input) {
        this.input = input;
    }
}
