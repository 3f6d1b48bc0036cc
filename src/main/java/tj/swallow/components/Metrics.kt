package tj.swallow.components

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.TimeZone

/**
 * Whether the device is in Russia, by the country of its time zone (the app overrides the default
 * locale), which picks Yandex ads.
 */
val isInRu: Boolean get() = android.icu.util.TimeZone.getRegion(TimeZone.getDefault().id) == "RU"

fun initializeYandexAppMetrica(application: Application, apiKey: String) {
    AppMetrica.activate(application, AppMetricaConfig.newConfigBuilder(apiKey).build())
}
