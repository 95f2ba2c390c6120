// Stand-in for androidx.credentials.Credential: a credential's data bundle.
package androidx.credentials;

import android.os.Bundle;

public class Credential {
    private final Bundle data;

    public Credential(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }
}
