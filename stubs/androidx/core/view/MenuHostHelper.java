// Stand-in for androidx.core.view.MenuHostHelper (androidx core AAR): its list of menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> providers = new CopyOnWriteArrayList<>();
}
