package com.google.firebase.n;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f {
    /**
     * Gives every executor thread a fixed name so it can be recognised in thread dumps.
     */
    private static final ThreadFactory a = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "heartbeat-information-executor");
        }
    };
    private Provider<g> b;
    private final Set<e_2> c;
    private final Executor d;

    private d_2(final Context context, Set<e_2> set) {
        // The provider calls g.a(context) only when its get() runs, not while this constructor runs.
        // The pool has 0 core threads and at most 1 worker, so tasks run one at a time and the
        // worker ends after 30 s idle.
        this(new Lazy<>(new Provider<g>() {
            @Override
            public g get() {
                return g.a(context);
            }
        }), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), a));
    }

    d_2(Provider<g> provider, Set<e_2> set, Executor executor) {
        this.b = provider;
        this.c = set;
        this.d = executor;
    }

    /**
     * The container must supply a Context and the set of e_2 that this class's constructor takes.
     */
    public static Component<f> b() {
        return Component.builder(f.class).add(Dependency.required(Context.class)).add(Dependency.setOf(e_2.class))
                .factory(container -> new d_2(container.get(Context.class), container.setOf(e_2.class))).build();
    }

    @Override
    public f.a_2 a(String str) {
        long startTime = System.currentTimeMillis();
        // Both checks get the same startTime, so they judge the same instant.
        boolean sdk = this.b.get().d(str, startTime);
        boolean global = this.b.get().c(startTime);
        // Both true gives COMBINED (3), which is SDK (1) plus GLOBAL (2).
        if (sdk && global) {
            return a_2.COMBINED;
        }
        if (global) {
           return a_2.GLOBAL;
        }
        if (sdk) {
            return a_2.SDK;
        }
        return a_2.NONE;
    }

}
