package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A source of launcher icons: item, plain and context icons, each returned or handed to its callback. */
public interface IconProvider {
    Object loadItemIcon(ItemSource source, IconTransform transform, int size, boolean flag, LoadCallback callback);

    String getId();

    boolean isAnimated();

    boolean canHandle(ImageData data);

    Object getStatus(StatusQuery query);

    Object loadIcon(IconSource source, Drawable drawable, int size, boolean flag, AsyncCallback callback);

    Object loadContextIcon(Context context, ImageData data, IconTransform transform, int size, boolean flag, ContextCallback callback);
}
