package tj.swallow.components

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.Locale

/** Whether the device is in Russia (the default locale's country), which picks Yandex ads. */
val isInRu: Boolean get() = Locale.getDefault().country == "RU"

fun initializeYandexAppMetrica(application: Application, apiKey: String) {
    AppMetrica.activate(application, AppMetricaConfig.newConfigBuilder(apiKey).build())
}
