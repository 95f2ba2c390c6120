/*
 * Builds one wallpaper provider per invoke, chosen by the index fixed at construction, and ignores
 * the Koin scope and parameters. The listed indexes are not contiguous: 0 to 5 and 25 to 28 each
 * name a provider. For example, index 3 gives a new ProviderJ and index 27 a new ProviderA.
 */
package app.ui;

import bitpit.launcher.theming.wallpaper.ProviderM;
import bitpit.launcher.theming.wallpaper.management.ProviderH;
import bitpit.launcher.theming.wallpaper.management.ProviderI;
import bitpit.launcher.theming.wallpaper.management.ProviderL;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions of the wallpaper-provider module (SelectorFunction case 14); index picks the class. */
public final class ImageRef implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ImageRef(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 0:
                return new ProviderF();
            case 1:
                return new ProviderH();
            case 2:
                return new ProviderI();
            case 3:
                return new ProviderJ();
            case 4:
                return new ProviderK();
            case 5:
                return new ProviderL();
            case 25:
                return new ProviderM();
            case 26:
                return new ProviderN();
            case 27:
                return new ProviderA();
            case 28:
                return new ProviderC();
            // Indexes 6 to 24, negative values and anything above 28 all fall through to
            // ProviderE, so an unlisted index still yields a provider without throwing.
            default:
                return new ProviderE();
        }
    }
}
