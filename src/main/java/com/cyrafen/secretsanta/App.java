package com.cyrafen.secretsanta;

import android.app.Application;

import app.modules.ModulesKt;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

public final class App
        extends Application {
    public static AppOpenAdLoader appOpenAdLoader;
    public static final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration
            .Builder("YOUR_AD_UNIT_ID").build();

    @Override
    public final void onCreate() {
        try {
            super.onCreate();

            // Starts the global Koin application; a second start is refused
            GlobalContext globalContext = GlobalContext.INSTANCE;
            Function1<KoinApplication, Unit> startBlock = koin -> { KoinExtKt.androidContext(koin, this); koin.modules(ModulesKt.getAppModule()); return Unit.INSTANCE; };
            synchronized (globalContext) {
                KoinApplication koinApp = KoinApplication.Companion.init();
                // Check and assignment share one lock, so two concurrent starts cannot both pass.
                if (globalContext.getOrNull() != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                // Stored before the start block runs, so code inside the block already sees it.
                globalContext.startKoin(koinApp);
                startBlock.invoke(koinApp);
                koinApp.createEagerInstances();
            }

            // Registers the image loader factory unless a loader already exists
            SingletonImageLoader.Factory factory = context -> new ImageLoader.Builder(context).build();
            // An existing loader is kept; setSafe throws only if it was made by an earlier factory.
            SingletonImageLoader.setSafe(factory);

            // Created last, so an exception above leaves this field unset.
            appOpenAdLoader = new AppOpenAdLoader(this);
        } catch (Throwable thrown) {
            // Rethrows checked throwables too, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
