/*
 * Finds the package names of activities that match an intent, merges flag bits per name, and
 * builds main-action intents. The constructor keeps the context's PackageManager and sets up a
 * lazy value from a PackageNameSupplier built with this resolver and the context.
 */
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
     * Skips results whose activityInfo or package name is null. Names keep the order of the query
     * result, and duplicates are kept.
     */
    public final ArrayList queryPackageNames(Intent intent) {
        Iterable resolved =
                PackageQueryHelper.queryIntent(this.packageManager, intent, 2);
        ArrayList packageNames = new ArrayList();
        Iterator it = resolved.iterator();
        while (it.hasNext()) {
            ActivityInfo activityInfo = ((ResolveInfo) it.next()).activityInfo;
            String packageName = activityInfo != null ? activityInfo.packageName : null;
            if (packageName != null) {
                packageNames.add(packageName);
            }
        }
        return packageNames;
    }

    /**
     * ORs flags into each listed name's stored bits, and a name that is not yet stored starts from 0.
     * For example, stored 0b01 and flags 0b10 give 0b11.
     */
    public static void accumulateFlags(LinkedHashMap map, long flags, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Long stored = (Long) map.get(name);
            long merged = flags | (stored != null ? stored.longValue() : 0L);
            map.put(name, Long.valueOf(merged));
        }
    }

    /**
     * Returns an ACTION_MAIN intent that carries only the given category.
     */
    public static Intent mainIntentWithCategory(String category) {
        return new Intent(Intent.ACTION_MAIN).addCategory(category);
    }
}
