/*
 * Opens a URL with an ACTION_VIEW intent when invoked. The index argument is not kept.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link's action (index 10): opens the URL in the browser. */
public final class LinkSpan implements Function0<Unit> {
    private final Context context;
    private final String url;

    public LinkSpan(int index, Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Unit invoke() {
        // NEW_TASK lets this start from a non-activity context, where starting without it throws.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
