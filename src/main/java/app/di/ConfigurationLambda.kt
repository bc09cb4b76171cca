package app.di

import app.avatar.AvatarViewModel
import app.creategroup.CreateGroupViewModel
import app.group2.GroupApiHolder
import app.group2.GroupRepository
import app.domain.GroupInteractor
import app.domain.GroupValidator
import app.gift.login.LoginGiftViewModel
import app.group.GroupViewModel
import app.groups.GroupsViewModel
import scope.ScopeProvider
import login.LoginNameViewModel
import app.modules.ConverterModule
import app.modules.JsonModule
import app.onboarding.OnboardingViewModel
import app.participants.ParticipantsViewModel
import app.personaldata.PersonalDataViewModel
import app.presentation.main.MainViewModel
import app.game.requests.GroupApi
import app.game.requests.UserRepository
import app.settings.DateTimeViewModel
import app.share.ShareViewModel
import app.splash2.SplashViewModel
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem
import com.yandex.div.internal.parser.JsonParsers

// Single-argument lambdas of the app merged into one class; the index selects the body.
class ConfigurationLambda(val index: Int) : (Any?) -> Any? {

    /**
     * The index picks one body; each body first casts the argument to its own type, so a
     * mismatched argument throws ClassCastException. Indexes outside 0..28 fall through to the
     * last branch.
     */
    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                val module = o as f7.a_2
                val definition = ModuleDefinitions(0)
                val kind = b7.b_2.Singleton
                val rootScope = i7.a_2.c
                val interactorFactory = d7.d_2(b7.a_2(rootScope, GroupInteractor::class, null, definition, kind))
                module.a(interactorFactory)
                // The flag is read once after the first registration, so both definitions in this
                // module follow the same value. Only when it is set do they also go into module.c.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(interactorFactory)
                }
                val validatorFactory = d7.d_2(b7.a_2(rootScope, GroupValidator::class, null, ModuleDefinitions(1), kind))
                module.a(validatorFactory)
                if (createdAtStart) {
                    module.c.add(validatorFactory)
                }
                return Unit
            }
            1 -> {
                val builder = o as z6.a_2
                z6.a_2.a(builder, "JsonPrimitive", C6.s_2(C6.q_2(0)))
                z6.a_2.a(builder, "JsonNull", C6.s_2(C6.q_2(1)))
                z6.a_2.a(builder, "JsonLiteral", C6.s_2(C6.q_2(2)))
                z6.a_2.a(builder, "JsonObject", C6.s_2(C6.q_2(3)))
                z6.a_2.a(builder, "JsonArray", C6.s_2(C6.q_2(4)))
                return Unit
            }
            2 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as C6.o_2?
                val builder = StringBuilder()
                D6.O_2.a(builder, key)
                // The key goes through D6.O_2.a before the colon. The value is appended through
                // toString, and a null value becomes the text "null".
                return builder.append(':').append(value).toString()
            }
            3 -> return JsonParsers.b(o)
            4 -> {
                val module = o as f7.a_2
                val definition = ModuleDefinitions(4)
                val kind = b7.b_2.Singleton
                val rootScope = i7.a_2.c
                val holderFactory = d7.d_2(b7.a_2(rootScope, GroupApiHolder::class, null, definition, kind))
                module.a(holderFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(holderFactory)
                }
                val repositoryFactory = d7.d_2(b7.a_2(rootScope, GroupRepository::class, null, ModuleDefinitions(5), kind))
                module.a(repositoryFactory)
                if (createdAtStart) {
                    module.c.add(repositoryFactory)
                }
                return Unit
            }
            5 -> return h6.n_2.U0(1, o as String)
            6 -> {
                // The cast is the only effect: a wrong type throws, and otherwise nothing is
                // configured. Cases 10, 11, 23 and 24 do the same.
                o as k3.a_2
                return Unit
            }
            7 -> {
                val module = o as f7.a_2
                val kind = b7.b_2.Factory
                val rootScope = i7.a_2.c
                // Unlike the singleton cases, these Factory registrations are never added to
                // module.c, whatever module.a holds. Each view model keeps its own
                // ModuleDefinitions index, and the indexes are not in class order, so moving a
                // line must keep its pairing.
                module.a(d7.a_2(b7.a_2(rootScope, MainViewModel::class, null, ModuleDefinitions(14), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, ShareViewModel::class, null, ModuleDefinitions(18), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, OnboardingViewModel::class, null, ModuleDefinitions(19), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, PersonalDataViewModel::class, null, ModuleDefinitions(20), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, LoginGiftViewModel::class, null, ModuleDefinitions(21), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, GroupViewModel::class, null, ModuleDefinitions(22), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, SplashViewModel::class, null, ModuleDefinitions(10), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, DateTimeViewModel::class, null, ModuleDefinitions(11), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, LoginNameViewModel::class, null, ModuleDefinitions(12), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, ParticipantsViewModel::class, null, ModuleDefinitions(13), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, GroupsViewModel::class, null, ModuleDefinitions(15), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, CreateGroupViewModel::class, null, ModuleDefinitions(16), kind)))
                module.a(d7.a_2(b7.a_2(rootScope, AvatarViewModel::class, null, ModuleDefinitions(17), kind)))
                return Unit
            }
            8 -> {
                val client = o as Z4.e_2
                val logger = f5.o_2.a
                client.f.f(o5.g_2.j, Z4.c_2(3, null, 2))
                val handler = f5.n_2(client, null)
                val pipeline = client.g
                val phase = p5.a_2.k
                // The handler and the second Z4.c_2 both go into the same phase, in this order.
                pipeline.f(phase, handler)
                pipeline.f(phase, Z4.c_2(3, null, 3))
                return Unit
            }
            // This index ignores its argument and performs no cast.
            9 -> return Unit
            10 -> {
                o as d5.b_2
                return Unit
            }
            11 -> {
                o as Z4.g_2
                return Unit
            }
            12 -> {
                o as r.k_2
                // The argument is only type-checked; the result is the same fixed value on every
                // call.
                return r.F_2.b
            }
            13 -> {
                o as r.k_2
                return r.G_2.b
            }
            14 -> {
                val popUpTo = o as O1.T_2
                popUpTo.a = true
                return Unit
            }
            15 -> {
                val popUpTo = o as O1.T_2
                popUpTo.a = true
                return Unit
            }
            16 -> {
                val engineConfig = o as d5.b_2
                val previous = engineConfig.a
                // The previous value is passed into Z4.f instead of being dropped, so earlier
                // configuration stays in effect. Lambda 18 supplies the extra settings.
                engineConfig.a = Z4.f(2, previous, ConfigurationLambda(18))
                return Unit
            }
            17 -> {
                val negotiation = o as h5.b_2
                // The JSON instance used by the converter gets its flags from lambda 19.
                val json = a6.a_2.f(ConfigurationLambda(19))
                val bufferSize = y5.c_2.a
                val contentType = s5.d_2.a
                val converter = x5.j_2(json)
                val matcher: s5.g_2 = if (contentType == contentType) h5.j_2.b else T1.N_2(9, contentType)
                negotiation.b.add(h5.a_2(converter, contentType, matcher))
                return Unit
            }
            18 -> {
                val config = o as F6.r_2
                config.h = true
                return Unit
            }
            19 -> {
                val jsonBuilder = o as C6.j_2
                jsonBuilder.e = true
                jsonBuilder.d = true
                jsonBuilder.c = true
                jsonBuilder.b = false
                return Unit
            }
            20 -> return k7.a_2.a(o as f6.c_2)
            21 -> {
                val options = o as O1.I_2
                options.g = NavigationItem.Login.Graph::class
                options.d = -1
                options.e = true
                options.f = false
                options.b = true
                return Unit
            }
            22 -> {
                val config = o as F6.r_2
                // This clears h, which lambda 18 sets, so the two configure the same type in
                // opposite ways.
                config.h = false
                config.i = false
                config.f = true
                return Unit
            }
            23 -> {
                o as F6.s_2
                return Unit
            }
            24 -> {
                o as A0.Q_2?
                return Unit
            }
            // The argument is returned unchanged, and null passes through.
            25 -> return o as e2.j_2?
            26 -> {
                val module = o as f7.a_2
                val definition = ModuleDefinitions(23)
                val kind = b7.b_2.Singleton
                val rootScope = i7.a_2.c
                val userFactory = d7.d_2(b7.a_2(rootScope, UserRepository::class, null, definition, kind))
                module.a(userFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(userFactory)
                }
                val apiFactory = d7.d_2(b7.a_2(rootScope, GroupApi::class, null, ModuleDefinitions(24), kind))
                module.a(apiFactory)
                if (createdAtStart) {
                    module.c.add(apiFactory)
                }
                return Unit
            }
            27 -> {
                val module = o as f7.a_2
                val definition = ModuleDefinitions(25)
                val kind = b7.b_2.Singleton
                val rootScope = i7.a_2.c
                val clientFactory = d7.d_2(b7.a_2(rootScope, Z4.e_2::class, null, definition, kind))
                module.a(clientFactory)
                if (module.a) {
                    module.c.add(clientFactory)
                }
                return Unit
            }
            28 -> {
                val module = o as f7.a_2
                // Both definitions bind ScopeProvider, so only the qualifier strings tell them
                // apart. Lookups must use exactly these strings.
                val authQualifier = h7.a_2("AuthInterceptor")
                val definition = ModuleDefinitions(26)
                val kind = b7.b_2.Singleton
                val rootScope = i7.a_2.c
                val authFactory = d7.d_2(b7.a_2(rootScope, ScopeProvider::class, authQualifier, definition, kind))
                module.a(authFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(authFactory)
                }
                val headersQualifier = h7.a_2("BaseRequestHeadersInterceptor")
                val headersFactory = d7.d_2(b7.a_2(rootScope, ScopeProvider::class, headersQualifier, ModuleDefinitions(27), kind))
                module.a(headersFactory)
                if (createdAtStart) {
                    module.c.add(headersFactory)
                }
                return Unit
            }
            else -> {
                val module = o as f7.a_2
                // The third module is filled by the lambda with index 27 before all three are included.
                val modules = arrayOf(ConverterModule.module, JsonModule.module, f7.a_2(false))
                ConfigurationLambda(27).invoke(modules[2])
                L5.t_2.g0(module.f, modules)
                return Unit
            }
        }
    }
}
