package com.cyrafen.secretsanta;

import B6.b0_2;

import a7.a_2;

import android.app.Application;

import c7.b_2;

import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

import d2.i;
import d2.m_2;
import d2.u_2;
import d2.w_2;
import d2.x_2;
import d2.z_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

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
            a_2 globalContext = a_2.a;
            b0_2 startBlock = new b0_2(5, this);
            synchronized (globalContext) {
                Z6.a_2 koinApp = new Z6.a_2();
                // Check and assignment share one lock, so two concurrent starts cannot both pass.
                if (a_2.b != null) {
                    throw new b_2("A Koin Application has already been started");
                }
                // Stored before the start block runs, so code inside the block already sees it.
                a_2.b = koinApp.a;
                startBlock.invoke(koinApp);
                koinApp.a.j();
            }

            // Registers the image loader factory unless a loader already exists
            V2.a_2 factory = new V2.a_2();
            AtomicReferenceFieldUpdater reference = w_2.b;
            w_2 holder = x_2.a;
            Object current = reference.get(holder);
            // An existing m_2 is kept; setup throws only if its extras already hold the key.
            if (current instanceof m_2) {
                i extras = ((u_2) current).a_3.b.n;
                G0.a_2 key = z_2.b;
                if (extras.a.get(key) != null) {
                    throw new IllegalStateException("The singleton image loader has already been created. This indicates that\n                    'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is\n                    called before any Coil API usages (e.g. `load`, `AsyncImage`,\n                    `rememberAsyncImagePainter`, etc.).");
                }
            } else {
                // Retries while the slot still holds current; stops once another thread has
                // replaced it.
                while (!reference.compareAndSet(holder, current, factory) && reference.get(holder) == current) {}
            }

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
