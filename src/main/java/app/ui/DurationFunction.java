/*
 * Evaluates a duration function. The first argument gives whole days, and up to five optional
 * positional arguments add hours, minutes, seconds, milliseconds and nanoseconds, with missing
 * ones counting as zero.
 */
package app.ui;

import java.time.Duration;

@FunctionSignature({@Param(name="days"), @Param(isVarArg = true, name="parameters")})
public class DurationFunction extends BaseFunction {

    @Override
    public Value evaluate(EvalContext context, FunctionArgs args, Value... values) {
        int length = values.length;
        int daysInt = values[0].getNumber().intValue();
        int hoursInt = length >= 2 ? values[1].getNumber().intValue() : 0;
        int minutesInt = length >= 3 ? values[2].getNumber().intValue() : 0;
        int secondsInt = length >= 4 ? values[3].getNumber().intValue() : 0;
        int millisInt = length >= 5 ? values[4].getNumber().intValue() : 0;
        int nanosInt = length == 6 ? values[5].getNumber().intValue() : 0;
        // For the values 1 and 2 the result is one day plus two hours, a 26-hour Duration, which
        // the context then wraps.
        return context.wrap(Duration.ofDays(daysInt)
                .plusHours(hoursInt)
                .plusMinutes(minutesInt)
                .plusSeconds(secondsInt)
                .plusMillis(millisInt)
                .plusNanos(nanosInt));
    }
}
