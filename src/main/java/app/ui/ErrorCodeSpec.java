package app.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/** Makes the serializer of the takeout error codes (index 24): each constant by its name. */
public final class ErrorCodeSpec implements Function0<Object> {
    public ErrorCodeSpec(int index) {
    }

    @Override
    public Object invoke() {
        return EnumsKt.createSimpleEnumSerializer("app.ui.TokenErrorCode", TokenErrorCode.values());
    }
}
