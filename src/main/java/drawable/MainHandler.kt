package drawable

/** The one handler on the main looper that drawables are scheduled on. */
internal val mainHandler by lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)
