/*
 * Keeps the given context in a public final field and has no behaviour.
 */
package app.ui;

import android.content.Context;

/** The Telegram entry's context. */
public final class TelegramHolder {
    public final Context context;

    public TelegramHolder(Context context) {
        this.context = context;
    }
}
