/*
 * Six error constants that share two static fields, a companion object and a value from
 * LazyFactory.lazy, both set when the enum class initializes.
 */
package app.ui;

import bitpit.launcher.backend.takeout.model.TakeoutRequestError$Companion;

public enum TokenErrorCode {
    MISSING_REPORT_ID,
    MISSING_TOKEN,
    INVALID_TOKEN_FORMAT,
    INVALID_TOKEN_VALUE,
    TOO_MUCH_CLOCK_DRIFT,
    NO_SUCH_REPORT;

    public static final TakeoutRequestError$Companion Companion = new TakeoutRequestError$Companion();
    public static final LazyValue errorMetadata = LazyFactory.lazy(2, new ErrorCodeSpec(24));

}
