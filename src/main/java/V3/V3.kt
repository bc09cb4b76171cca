package V3

/** The request interceptor that app.flow.CatchingFlow's kind 0 carries */
typealias RequestInterceptor = scope.ScopeProvider
