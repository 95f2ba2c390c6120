package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class IntentResolver {
    public final LazyValue lazyValue;
    public final PackageManager packageManager;

    public IntentResolver(Context context) {
        PackageManager packageManager = context.getPackageManager();
        this.packageManager = packageManager;
        this.lazyValue = LazyFactory.lazy(3, new PackageNameSupplier(1, this, context));
    }

    /**
     * Names come back in query order, and duplicates are kept.
     */
    public final ArrayList queryPackageNames(Intent intent) {
        Iterable queryIntent =
                PackageQueryHelper.queryIntent(this.packageManager, intent, 2);
        ArrayList arrayList = new ArrayList();
        Iterator it = queryIntent.iterator();
        while (it.hasNext()) {
            // Entries without activityInfo, and so without a package name, are skipped.
            ActivityInfo activityInfo = ((ResolveInfo) it.next()).activityInfo;
            String str = activityInfo != null ? activityInfo.packageName : null;
            if (str != null) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    /**
     * ORs flags into each listed name's stored bits, and a name that is not yet stored starts from 0.
     * For example, stored 0b01 and flags 0b10 give 0b11.
     */
    public static void accumulateFlags(LinkedHashMap map, long flags, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Long l = (Long) map.get(str);
            // Repeating a name in the list changes nothing, because OR is idempotent.
            long longValue = flags | (l != null ? l.longValue() : 0L);
            map.put(str, Long.valueOf(longValue));
        }
    }

    /**
     * Builds a MAIN action with exactly one category.
     */
    public static Intent mainIntentWithCategory(String str) {
        return new Intent(Intent.ACTION_MAIN).addCategory(str);
    }
}
