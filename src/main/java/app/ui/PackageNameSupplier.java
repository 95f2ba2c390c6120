package app.ui;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** IntentResolver's package flags: each package with bit 1 if it is launchable, bit 2 if it is a home app. */
public final class PackageNameSupplier implements Function0<Object> {
    public final IntentResolver resolver;

    /** The index and the context are not read. */
    public PackageNameSupplier(int index, IntentResolver resolver, Context context) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke() {
        LinkedHashMap<String, Long> flags = new LinkedHashMap<>();
        IntentResolver.accumulateFlags(flags, 1L, resolver.queryPackageNames(IntentResolver.mainIntentWithCategory(Intent.CATEGORY_LAUNCHER)));
        IntentResolver.accumulateFlags(flags, 2L, resolver.queryPackageNames(IntentResolver.mainIntentWithCategory(Intent.CATEGORY_HOME)));
        return flags;
    }
}
