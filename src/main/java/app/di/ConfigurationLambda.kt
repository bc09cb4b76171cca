/*
 * Bundles the bodies of many one-argument functions behind a single Function1 type, where the
 * constructor index decides which body invoke runs. The bodies fall into groups: Koin module
 * setups that register singleton or factory definitions in the root scope, Ktor, OkHttp and
 * kotlinx.serialization configuration blocks, Compose navigation options and transitions, and
 * small value conversions. Each Koin definition gets its instance from a ModuleDefinitions object
 * created with its own index. Some bodies create further instances of this class and pass them on
 * as receiver lambdas: 16 hands 18 to the OkHttp engine, 17 hands 19 to Json, and the else branch
 * runs 27 on a fresh module. Most bodies first cast their argument, so an object of the wrong type
 * throws ClassCastException.
 */
@file:OptIn(ExperimentalSerializationApi::class, KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.di

import app.avatar.AvatarViewModel
import app.creategroup.CreateGroupViewModel
import app.group2.UserApiHolder
import app.group2.GroupRepository
import app.domain.GroupInteractor
import app.domain.UserInteractor
import app.gift.login.LoginGiftViewModel
import app.group4.GroupViewModel
import ui.GroupViewModel as ResultViewModel
import scope.ScopeProvider
import login.LoginNameViewModel
import app.modules.ConverterModule
import app.modules.JsonModule
import picker.PickerViewModel
import app.group3.GroupViewModel as GroupDetailsViewModel
import app.personaldata.PersonalDataViewModel
import app.presentation.main.MainViewModel
import app.game.requests.UserRepository
import app.settings.DateTimeViewModel
import app.share.ShareViewModel
import app.splash2.SplashViewModel
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem
import com.yandex.div.internal.parser.JsonParsers
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import coil3.compose.AsyncImagePainter
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.serialization.kotlinx.json.json
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.ext.getFullName
import app.game.requests.GroupService

// Single-argument lambdas of the app merged into one class; the index selects the body.
class ConfigurationLambda(val index: Int) : (Any?) -> Any? {

    /**
     * Runs the body that index selects on the single argument o. The configuration bodies return
     * Unit, 12 and 13 return a transition, and 2, 5, 20 and 25 return a converted value. Any index
     * of 29 or more, and any negative index, falls to the else branch.
     */
    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                // The module is changed in place, and the Unit return carries nothing.
                val module = o as Module
                val definition = ModuleDefinitions(0)
                val kind = Kind.Singleton
                val rootScope = ScopeRegistry.rootScopeQualifier
                // Kind.Singleton goes with SingleInstanceFactory, so the instance is created on
                // first request and the same object is returned after that. ModuleDefinitions(0)
                // is the function Koin calls to build it.
                val interactorFactory = SingleInstanceFactory(BeanDefinition(rootScope, GroupInteractor::class, null, definition, kind))
                // indexPrimaryType stores the factory in the module's mappings under a key made
                // from the class, the null qualifier and the root scope qualifier.
                module.indexPrimaryType(interactorFactory)
                // The flag is read once after the first registration, so both definitions in this
                // module follow the same value. Only when it is set do they also go into module.eagerInstances.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(interactorFactory)
                }
                // This follows the same pattern as above, with ModuleDefinitions(1) supplying the
                // UserInteractor instance.
                val validatorFactory = SingleInstanceFactory(BeanDefinition(rootScope, UserInteractor::class, null, ModuleDefinitions(1), kind))
                module.indexPrimaryType(validatorFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(validatorFactory)
                }
                return Unit
            }
            1 -> {
                val builder = o as ClassSerialDescriptorBuilder
                // Describes the JSON element type as five named elements. Their order fixes
                // element indexes 0 to 4, so inserting or reordering a line changes the index each
                // name maps to.
                builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
                builder.element("JsonNull", JsonNull.serializer().descriptor)
                // JsonLiteral is described with a primitive STRING descriptor built in place,
                // under its fully qualified serial name.
                builder.element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING))
                builder.element("JsonObject", JsonObject.serializer().descriptor)
                builder.element("JsonArray", JsonArray.serializer().descriptor)
                return Unit
            }
            2 -> {
                // Turns one map entry into the text of one JSON object member. For key "id" and
                // JsonPrimitive(5) the result is "id":5, with the key in quotes. The casts throw
                // ClassCastException if the key is not a String, or if the value is neither a
                // JsonElement nor null.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement?
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key))
                // The key is quoted and escaped before the colon. The value is appended through
                // toString, and a null value becomes the text "null".
                return builder.append(':').append(value).toString()
            }
            3 -> return JsonParsers.b(o)
            4 -> {
                val module = o as Module
                val definition = ModuleDefinitions(4)
                val kind = Kind.Singleton
                val rootScope = ScopeRegistry.rootScopeQualifier
                val holderFactory = SingleInstanceFactory(BeanDefinition(rootScope, UserApiHolder::class, null, definition, kind))
                module.indexPrimaryType(holderFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(holderFactory)
                }
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootScope, GroupRepository::class, null, ModuleDefinitions(5), kind))
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                return Unit
            }
            // Removes the first character, so "#abc" gives "abc". An empty string stays empty and
            // does not throw.
            5 -> return (o as String).drop(1)
            6 -> {
                o as Any
                return Unit
            }
            7 -> {
                val module = o as Module
                // Kind.Factory with FactoryInstanceFactory makes Koin build a new view model on
                // every request instead of keeping one.
                val kind = Kind.Factory
                val rootScope = ScopeRegistry.rootScopeQualifier
                // Unlike the singleton cases, these Factory registrations are never added to
                // module.eagerInstances, whatever module._createdAtStart holds. Each view model
                // keeps its own ModuleDefinitions index, and the indexes are not in class order,
                // so moving a line must keep its pairing.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MainViewModel::class, null, ModuleDefinitions(14), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ShareViewModel::class, null, ModuleDefinitions(18), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PickerViewModel::class, null, ModuleDefinitions(19), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PersonalDataViewModel::class, null, ModuleDefinitions(20), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LoginGiftViewModel::class, null, ModuleDefinitions(21), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GroupViewModel::class, null, ModuleDefinitions(22), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SplashViewModel::class, null, ModuleDefinitions(10), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, DateTimeViewModel::class, null, ModuleDefinitions(11), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LoginNameViewModel::class, null, ModuleDefinitions(12), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GroupDetailsViewModel::class, null, ModuleDefinitions(13), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ResultViewModel::class, null, ModuleDefinitions(15), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CreateGroupViewModel::class, null, ModuleDefinitions(16), kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AvatarViewModel::class, null, ModuleDefinitions(17), kind)))
                return Unit
            }
            8 -> {
                val client = o as HttpClient
                // Ktor's default request and response transformers
                client.defaultTransformers()
                return Unit
            }
            9 -> return Unit
            10 -> {
                o as OkHttpConfig
                return Unit
            }
            11 -> {
                o as HttpClientConfig<*>
                return Unit
            }
            12 -> {
                o as AnimatedContentTransitionScope<*>
                // Returns no enter animation, so the incoming content appears at once. Case 13 is
                // the matching exit that has no animation.
                return EnterTransition.None
            }
            13 -> {
                o as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            14 -> {
                val popUpTo = o as PopUpToBuilder
                // inclusive makes popUpTo also remove the target destination, not only the entries
                // above it. Cases 14 and 15 have identical bodies.
                popUpTo.inclusive = true
                return Unit
            }
            15 -> {
                val popUpTo = o as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            16 -> {
                val engineConfig = o as OkHttpConfig
                // config runs after the earlier configuration, so it stays in effect. Lambda 18
                // supplies the extra settings.
                engineConfig.config(ConfigurationLambda(18) as OkHttpClient.Builder.() -> Unit)
                return Unit
            }
            17 -> {
                val negotiation = o as ContentNegotiationConfig
                // The cast to a receiver function type works because such a type is a one-argument
                // function at runtime, with the receiver passed as o. Each call builds a new Json
                // instance configured by lambda 19 and registers it for JSON content negotiation.
                val json = Json(builderAction = ConfigurationLambda(19) as JsonBuilder.() -> Unit)
                negotiation.json(json)
                return Unit
            }
            18 -> {
                val config = o as OkHttpClient.Builder
                // Lets clients built with this block follow HTTP redirects.
                config.followRedirects(true)
                return Unit
            }
            19 -> {
                val jsonBuilder = o as JsonBuilder
                // prettyPrint affects only encoding, where it adds newlines and indentation.
                jsonBuilder.prettyPrint = true
                // isLenient lets the decoder accept relaxed input such as unquoted strings.
                jsonBuilder.isLenient = true
                // JSON properties that match no field are skipped instead of making decoding fail.
                jsonBuilder.ignoreUnknownKeys = true
                // With explicitNulls false, null properties are left out when encoding, and
                // missing nullable properties decode as null.
                jsonBuilder.explicitNulls = false
                return Unit
            }
            // Uses Koin's helper that returns the full class name of the KClass.
            20 -> return (o as KClass<*>).getFullName()
            21 -> {
                val options = o as NavOptionsBuilder
                // Pops the back stack up to and including the login graph, so the back action
                // cannot return into it. launchSingleTop then stops a second copy of the
                // destination from being placed on top.
                options.popUpTo(NavigationItem.Login.Graph::class) { inclusive = true }
                options.launchSingleTop = true
                return Unit
            }
            22 -> {
                val config = o as OkHttpClient.Builder
                // This clears followRedirects, which lambda 18 sets, so the two configure the same
                // type in opposite ways.
                config.followRedirects(false)
                // Redirects between HTTPS and HTTP are not followed either.
                config.followSslRedirects(false)
                // Lets OkHttp retry the request when a connection fails.
                config.retryOnConnectionFailure(true)
                return Unit
            }
            23 -> {
                o as OkHttpClient
                return Unit
            }
            24 -> {
                o as androidx.compose.ui.layout.LayoutCoordinates?
                return Unit
            }
            // Returns the painter state unchanged. Null passes through, and a value of any other
            // type throws ClassCastException.
            25 -> return o as AsyncImagePainter.State?
            26 -> {
                val module = o as Module
                val definition = ModuleDefinitions(23)
                val kind = Kind.Singleton
                val rootScope = ScopeRegistry.rootScopeQualifier
                // This is the same singleton pattern as case 0: ModuleDefinitions(23) builds
                // UserRepository and ModuleDefinitions(24) builds GroupService.
                val userFactory = SingleInstanceFactory(BeanDefinition(rootScope, UserRepository::class, null, definition, kind))
                module.indexPrimaryType(userFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(userFactory)
                }
                val apiFactory = SingleInstanceFactory(BeanDefinition(rootScope, GroupService::class, null, ModuleDefinitions(24), kind))
                module.indexPrimaryType(apiFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(apiFactory)
                }
                return Unit
            }
            27 -> {
                val module = o as Module
                val definition = ModuleDefinitions(25)
                val kind = Kind.Singleton
                val rootScope = ScopeRegistry.rootScopeQualifier
                // Every consumer in the root scope shares the one HttpClient built by
                // ModuleDefinitions(25). When this case runs from the else branch, the module
                // comes from Module(false), so the factory is not added to eagerInstances.
                val clientFactory = SingleInstanceFactory(BeanDefinition(rootScope, HttpClient::class, null, definition, kind))
                module.indexPrimaryType(clientFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(clientFactory)
                }
                return Unit
            }
            28 -> {
                val module = o as Module
                // Both definitions are for ScopeProvider, so the string qualifiers are what keep
                // their mapping keys apart. Resolving either one needs its matching named
                // qualifier.
                val authQualifier = StringQualifier("AuthInterceptor")
                val definition = ModuleDefinitions(26)
                val kind = Kind.Singleton
                val rootScope = ScopeRegistry.rootScopeQualifier
                val authFactory = SingleInstanceFactory(BeanDefinition(rootScope, ScopeProvider::class, authQualifier, definition, kind))
                module.indexPrimaryType(authFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(authFactory)
                }
                val headersQualifier = StringQualifier("BaseRequestHeadersInterceptor")
                // ModuleDefinitions(27) builds the instance behind the headers qualifier,
                // separately from ModuleDefinitions(26) above.
                val headersFactory = SingleInstanceFactory(BeanDefinition(rootScope, ScopeProvider::class, headersQualifier, ModuleDefinitions(27), kind))
                module.indexPrimaryType(headersFactory)
                if (createdAtStart) {
                    module.eagerInstances.add(headersFactory)
                }
                return Unit
            }
            else -> {
                // Reached for every index not listed above.
                val module = o as Module
                // The third module is filled by the lambda with index 27 before all three are included.
                val modules = arrayOf(ConverterModule.module, JsonModule.module, Module(false))
                ConfigurationLambda(27).invoke(modules[2])
                // The modules are added only after the third has been filled, so all three are
                // complete when they are included here. Loading this module then loads them too.
                module.includedModules.addAll(modules)
                return Unit
            }
        }
    }
}
