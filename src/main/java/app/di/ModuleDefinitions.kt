/*
 * Builds every object of the app's Koin graph: the integer id given at construction picks which
 * branch runs when invoke is called with two untyped arguments. Most branches treat the receiver
 * as a Koin Scope and resolve their dependencies from it by type. Those definitions only work if
 * each requested type is registered somewhere in the graph. Repositories and services are built
 * over the remote sources, the DataStore-backed preferences and the HTTP client, and the view
 * models over the interactors and storage. Ids 7, 8, 28 and any id not listed instead act on
 * coroutine contexts, taking an accumulator and one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.account.AccountHolder
import io.ktor.client.HttpClient
import app.avatar.AvatarViewModel
import app.client.ApiClient
import app.creategroup.CreateGroupViewModel
import app.group3.GroupViewModel
import app.domain.GroupInteractor
import app.domain.UserInteractor
import app.interceptors.AuthInterceptor
import app.interceptors.BaseRequestHeadersInterceptor
import app.gift.login.LoginGiftViewModel
import app.presentation.main.MainViewModel
import scope.ScopeProvider
import ui.GroupViewModel as ResultViewModel
import app.personaldata.PersonalDataViewModel
import app.preferences.PreferencesStorage
import app.game.requests.GroupService
import app.game.requests.UserRepository as UserRemoteSource
import app.group.GroupRepository as GroupRepositoryImpl
import app.group.UserRepository as UserRepositoryImpl
import app.settings.DateTimeViewModel
import app.share.ShareViewModel
import app.group2.GroupRepository as GroupDataSource
import app.group2.UserApiHolder
import login.LoginNameViewModel
import picker.PickerViewModel
import usecase.AuthorizationUseCase
import app.splash2.SplashViewModel
import app.usecase.GroupUseCase
import app.version.AppVersion
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Definition bodies of the Koin modules; [id] selects which definition is run.
 * The receiver is the definition's scope (or accumulator) and the argument its parameters (or element).
 */
class ModuleDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts its arguments to the types it expects, so an id paired with arguments of
     * other types ends in a ClassCastException. The value of the chosen branch is the object
     * handed back to the caller.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (id) {
            0 -> {
                // single
                val scope = receiver as Scope
                // Both dependencies come from the same scope. The local named userRepository holds
                // the PreferencesStorage, which becomes the repository's second constructor
                // argument.
                val groupSource = scope.get<GroupDataSource>()
                val userRepository = scope.get<PreferencesStorage>()
                GroupRepositoryImpl(groupSource, userRepository)
            }
            1 -> {
                // single
                val scope = receiver as Scope
                val userSource = scope.get<UserApiHolder>()
                UserRepositoryImpl(userSource)
            }
            2 -> {
                // single: preferences DataStore running in its own IO scope
                val scope = receiver as Scope
                // androidContext() reads the Context registered when Koin was started, and it
                // throws if none was registered.
                val context: Context = scope.androidContext()
                // DataStore allows only one active instance per file, so this must stay a single
                // definition. The IO dispatcher keeps file work off the main thread, and the
                // SupervisorJob stops one failed child from cancelling the store's whole scope.
                // The file is produced from the key "user" in the app's datastore directory.
                val dataStore = PreferenceDataStoreFactory.create(
                    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    produceFile = { context.preferencesDataStoreFile("user") },
                )
                PreferencesStorage(dataStore)
            }
            3 -> {
                // single
                val scope = receiver as Scope
                val userInteractor = scope.get<UserInteractor>()
                AccountHolder(userInteractor)
            }
            4 -> {
                // single
                val scope = receiver as Scope
                val userRemoteSource = scope.get<UserRemoteSource>()
                val preferencesStorage = scope.get<PreferencesStorage>()
                UserApiHolder(userRemoteSource, preferencesStorage)
            }
            5 -> {
                // single
                val scope = receiver as Scope
                val groupRemoteSource = scope.get<GroupService>()
                GroupDataSource(groupRemoteSource)
            }
            6 -> {
                // factory
                val scope = receiver as Scope
                val userRepository = scope.get<UserInteractor>()
                val groupInteractor = scope.get<GroupInteractor>()
                // As a factory, this builds a new GroupUseCase on every lookup, while the two
                // interactors it receives keep whatever lifetime their own definitions give them.
                GroupUseCase(userRepository, groupInteractor)
            }
            7 -> {
                // joins the elements of a coroutine context into a comma separated text
                val acc = receiver as String
                val element = argument as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            8 -> {
                // adds an element to a coroutine context, keeping the interceptor last
                val acc = receiver as CoroutineContext
                val element = argument as CoroutineContext.Element
                // Removing the element's key first means that an element whose key is already
                // present replaces the old one instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If nothing else remains, the element alone forms the whole context.
                if (removed === EmptyCoroutineContext) return element
                // With no interceptor present, the element is simply appended on the right. This
                // is also the path when the element itself is the interceptor, since its key was
                // just removed.
                val interceptor = removed[ContinuationInterceptor]
                    ?: return CombinedContext(removed, element)
                // The interceptor is taken out so it can be put back as the outermost right
                // element, where lookups reach it first. For example, adding a name element to
                // (Job, Dispatcher) gives ((Job, Name), Dispatcher).
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            9 -> {
                // single: version name of the installed app, "unknown" if it can't be read
                val scope = receiver as Scope
                val context: Context = scope.androidContext()
                // Any exception while reading the package info, such as the package not being
                // found, yields "unknown". A null versionName yields an empty string instead, so
                // the two cases stay distinct.
                val versionName = runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                }.getOrDefault("unknown")
                AppVersion(versionName)
            }
            10 -> {
                // viewModel
                val scope = receiver as Scope
                val authorizationManager = scope.get<PreferencesStorage>()
                SplashViewModel(authorizationManager, scope.get<GroupInteractor>())
            }
            11 -> {
                // viewModel
                val scope = receiver as Scope
                val groupInteractor = scope.get<GroupInteractor>()
                // The String comes from the parameters the caller passes when requesting the view
                // model, so resolving it without a String parameter fails.
                DateTimeViewModel((argument as ParametersHolder).get<String>(), groupInteractor)
            }
            12 -> {
                // viewModel
                val scope = receiver as Scope
                // The sign-up builders live in the store.
                LoginNameViewModel(scope.get<PreferencesStorage>())
            }
            13 -> {
                // viewModel
                val scope = receiver as Scope
                val params = argument as ParametersHolder
                val parameter = params.get<String>()
                val groupInteractor = scope.get<GroupInteractor>()
                // GroupViewModel here is the app.group3 class. Id 15 builds the class imported as
                // ResultViewModel and id 22 the fully qualified app.group4 one, so these three
                // same-named types must not be swapped.
                GroupViewModel(parameter, groupInteractor)
            }
            14 -> {
                // viewModel
                val scope = receiver as Scope
                MainViewModel(scope.get<PreferencesStorage>())
            }
            15 -> {
                // viewModel
                val scope = receiver as Scope
                val params = argument as ParametersHolder
                val parameter = params.get<String>()
                val groupInteractor = scope.get<GroupInteractor>()
                ResultViewModel(parameter, groupInteractor)
            }
            16 -> {
                // viewModel
                val scope = receiver as Scope
                val groupInteractor = scope.get<GroupInteractor>()
                CreateGroupViewModel(groupInteractor)
            }
            17 -> {
                // viewModel
                val scope = receiver as Scope
                val params = argument as ParametersHolder
                val parameter = params.get<String>()
                val groupInteractor = scope.get<GroupInteractor>()
                AvatarViewModel(parameter)
            }
            18 -> {
                // viewModel
                val scope = receiver as Scope
                val parameter = (argument as ParametersHolder).get<String>()
                val groupInteractor = scope.get<GroupInteractor>()
                ShareViewModel(parameter, groupInteractor)
            }
            19 -> {
                // viewModel
                val scope = receiver as Scope
                val parameter = (argument as ParametersHolder).get<String>()
                PickerViewModel(parameter, scope.get<PreferencesStorage>())
            }
            20 -> {
                // viewModel
                val scope = receiver as Scope
                val params = argument as ParametersHolder
                val parameter = params.get<String>()
                val userRepository = scope.get<UserInteractor>()
                // The local named userRepository holds a UserInteractor, which is passed after the
                // String parameter.
                PersonalDataViewModel(parameter, userRepository)
            }
            21 -> {
                // viewModel
                val scope = receiver as Scope
                val params = argument as ParametersHolder
                val parameter = params.get<String>()
                val userRepository = scope.get<PreferencesStorage>()
                val shareManager = scope.get<AuthorizationUseCase>()
                LoginGiftViewModel(parameter, userRepository, shareManager)
            }
            22 -> {
                // viewModel
                val scope = receiver as Scope
                val groupInteractor = scope.get<GroupInteractor>()
                val userInteractor = scope.get<UserInteractor>()
                app.group4.GroupViewModel(groupInteractor, userInteractor)
            }
            23 -> {
                // single
                val scope = receiver as Scope
                val apiService = scope.get<HttpClient>()
                // This remote source and the GroupService of id 24 both resolve the same
                // HttpClient type from the scope.
                UserRemoteSource(apiService)
            }
            24 -> {
                // single
                val scope = receiver as Scope
                val apiService = scope.get<HttpClient>()
                GroupService(apiService)
            }
            25 -> {
                // single: API service built with both named interceptors
                val scope = receiver as Scope
                // Both interceptors share the type ScopeProvider, so the string qualifiers
                // alone pick them. These must match the names they were registered under.
                val authInterceptor = scope.get<ScopeProvider>(StringQualifier("AuthInterceptor"))
                val headersInterceptor =
                    scope.get<ScopeProvider>(StringQualifier("BaseRequestHeadersInterceptor"))
                // Only the service property is returned, so lookups of this definition get that
                // value and not the ApiClient that built it.
                ApiClient(authInterceptor, headersInterceptor).service
            }
            // Takes no dependencies, so neither argument is read.
            26 -> {
                // single
                AuthInterceptor()
            }
            27 -> {
                // single
                val scope = receiver as Scope
                // Resolved by type. Id 9 builds an AppVersion from the installed package info.
                val appVersion = scope.get<AppVersion>()
                BaseRequestHeadersInterceptor(appVersion)
            }
            // Plain context addition, shared by id 28 and by every id not listed above, including
            // negative ones. The standard plus keeps the interceptor last in the same way as id 8.
            28 -> (receiver as CoroutineContext).plus(argument as CoroutineContext.Element)
            else -> (receiver as CoroutineContext).plus(argument as CoroutineContext.Element)
        }
    }
}
