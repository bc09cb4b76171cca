/*
 * Declares the Koin modules. Each one is filled by ConfigurationLambda calls, run in order against
 * the module being built, plus explicit singletons. appModule starts empty and is filled the same
 * way.
 */
package app.modules

import app.di.ConfigurationLambda
import app.di.ModuleDefinitions
import app.preferences.PreferencesStorage
import app.version.AppVersion
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.AuthorizationUseCase

/** The network side: the API classes, the interceptors and the data sources over them. */
object ConverterModule {
    val module = module {
        ConfigurationLambda(26)(this)
        ConfigurationLambda(28)(this)
        ConfigurationLambda(4)(this)
    }
}

/** The app side: the store, the interactors, the sign-up use case and the view models. */
object JsonModule {
    val module = module {
        // Koin builds each single once, on first get. The cast fixes the type it is registered
        // under, so get<PreferencesStorage>() and get<AppVersion>() find these instances.
        single { ModuleDefinitions(2)(this, it) as PreferencesStorage }
        single { ModuleDefinitions(9)(this, it) as AppVersion }
        // AuthorizationUseCase takes its one dependency from this graph when it is first resolved.
        single { AuthorizationUseCase(get()) }
        ConfigurationLambda(0)(this)
        ConfigurationLambda(7)(this)
    }
}

/** The module App starts Koin with: both modules above and the HttpClient. */
val appModule: Module = Module().also { ConfigurationLambda(29)(it) }
