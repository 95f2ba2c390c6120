// Stand-in for a class of the protobuf runtime inside androidx DataStore preferences (no registry
// here serves the AAR); the app only passes it on.
package androidx.datastore.preferences.protobuf;

public class qQC0uwJa1Ku9wmp1CNZ3f {
}
