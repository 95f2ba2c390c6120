package app.ui;

import java.util.Locale;

/** The current locale, read once when first used. */
public final class LocaleRegistry {
    public static final LazyValue current = LazyFactory.lazy(0, () -> new LocaleValue(new ProxyRequest(Locale.getDefault().toLanguageTag())));

    private LocaleRegistry() {
    }
}
