package com.solveria.fskbaselibrary.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps with SimpleDateFormat patterns.
 */
public class FSKDateUtils {

    public static String getDateByTimeStamp(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * isMillis false means the stamp is in seconds. With friendly, a stamp from today or yesterday
     * shows as "今天 HH:mm" or "昨天 HH:mm" instead of the pattern.
     */
    public static String getDateByTimeStamp(long time, String pattern, boolean isMillis, boolean friendly) {
        long millis = isMillis ? time : time * 1000;
        if (friendly) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long today = day.getTimeInMillis();
            if (millis >= today && millis < today + 24 * 3600 * 1000L) {
                return "今天 " + getDateByTimeStamp(millis, "HH:mm");
            }
            if (millis >= today - 24 * 3600 * 1000L && millis < today) {
                return "昨天 " + getDateByTimeStamp(millis, "HH:mm");
            }
        }
        return getDateByTimeStamp(millis, pattern);
    }
}
