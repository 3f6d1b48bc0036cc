/*
 * Gathers one-line static wrappers around Android and java.time calls, so callers reach
 * notification channels, configuration color mode, date formatting, UTC conversion and focus
 * highlight through one class; none of them keeps state.
 */
package ads.callbacks;

import android.app.NotificationChannel;
import android.content.res.Configuration;

import com.yandex.div.core.widget.DivViewWrapper;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ApiCompat {
    public static NotificationChannel createChannel(String str, String str2) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel(str, str2, 3);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static String formatDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE yields only year, month and day, with no time part.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static OffsetDateTime toUtcOffset(Instant instant) {
        // Keeps the same instant, expressed at offset zero.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void disableFocusHighlight(DivViewWrapper divViewWrapper) {
        divViewWrapper.setDefaultFocusHighlightEnabled(false);
    }
}
