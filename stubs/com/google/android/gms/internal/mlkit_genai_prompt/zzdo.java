// Stand-in for ML Kit GenAI's exception zzdo (from an AAR no registry here serves): an exception
// with two int codes, a message and its cause.
package com.google.android.gms.internal.mlkit_genai_prompt;

public class zzdo extends Exception {
    public zzdo(int errorCode, int unused, String message, Throwable cause) {
        super(message, cause);
    }
}
