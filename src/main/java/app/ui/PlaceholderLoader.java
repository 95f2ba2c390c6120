/*
 * Icon provider that ignores every request argument and answers each of its three icon loads with
 * the value held by one LazyValue. That LazyValue is built from an IndexedLambda given 7 and this
 * loader. The provider accepts any image data and reports itself as not animated.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class PlaceholderLoader implements IconProvider {
    public final Context context;
    public final LazyValue placeholder;

    public PlaceholderLoader(Context context) {
        this.context = context;
        // Built in the constructor, so all icon loads of one loader go through this same
        // LazyValue.
        this.placeholder = new LazyValue(new IndexedLambda(7, this));
    }

    @Override
    public final Object loadItemIcon(ItemSource source, IconTransform transform, int size, boolean flag, LoadCallback callback) {
        return (Drawable) this.placeholder.getValue();
    }

    @Override
    public String getId() {
        return "\uD83C\uDD71\uFE0Flaceholder";
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean canHandle(ImageData data) {
        // Claims every input, including null, because the data is never inspected.
        return true;
    }

    @Override
    public Object getStatus(StatusQuery query) {
        // Returns a boxed Boolean false, not a status object.
        return false;
    }

    @Override
    public Object loadIcon(IconSource source, Drawable drawable, int size, boolean flag, AsyncCallback callback) {
        return (Drawable) this.placeholder.getValue();
    }

    @Override
    public Object loadContextIcon(Context context, ImageData data, IconTransform transform, int size, boolean flag, ContextCallback callback) {
        return (Drawable) this.placeholder.getValue();
    }
}
