/*
 * Millisecond counts for each time unit; for example, UNIT_HOUR = 60 × 60 × 1000 = 3600000.
 * TimeUnitDef is retained only in source.
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {

    public static final int UNIT_MS = 1;
    public static final int UNIT_SECOND = 1000;
    public static final int UNIT_MINUTE = 60000;
    public static final int UNIT_HOUR = 3600000;
    public static final int UNIT_DAY = 86400000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitDef {}
}
