/*
 * Decides, for a tag, which Firebase heartbeats are due now and reports them as one HeartBeat
 * value. component() registers a factory that takes the container's Context and HeartBeatConsumer
 * set. The private constructor wraps HeartBeatInfoStorage in a Lazy provider, builds a
 * single-thread pool and hands both to the package constructor, which tests can also call with
 * their own. getHeartBeatCode asks storage twice with the same timestamp and maps the two answers
 * to a code.
 */
package com.google.firebase.n;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo implements HeartBeatInfo {
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "heartbeat-information-executor");
        }
    };
    private Provider<HeartBeatInfoStorage> storageProvider;
    private final Set<HeartBeatConsumer> consumers;
    private final Executor backgroundExecutor;

    private DefaultHeartBeatInfo(final Context context, Set<HeartBeatConsumer> consumers) {
        // The provider calls HeartBeatInfoStorage.getInstance(context) only when its get() runs, not
        // while this constructor runs. The pool has 0 core threads and at most 1 worker, so tasks
        // run one at a time and the worker ends after 30 s idle.
        this(new Lazy<>(new Provider<HeartBeatInfoStorage>() {
            @Override
            public HeartBeatInfoStorage get() {
                return HeartBeatInfoStorage.getInstance(context);
            }
        }), consumers, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY));
    }

    /**
     * Stores the three arguments as given; callers in this package can pass their own provider and
     * executor.
     */
    DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> consumers,
            Executor executor) {
        this.storageProvider = provider;
        this.consumers = consumers;
        this.backgroundExecutor = executor;
    }

    /**
     * The container must supply a Context and the set of HeartBeatConsumer that this class's
     * constructor takes.
     */
    public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class).add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartBeatConsumer.class))
                .factory(container -> new DefaultHeartBeatInfo(container.get(Context.class),
                        container.setOf(HeartBeatConsumer.class))).build();
    }

    @Override
    public HeartBeat getHeartBeatCode(String heartBeatTag) {
        long startTime = System.currentTimeMillis();
        // Both checks run on every call, and each records a heartbeat it finds due, so the global
        // one is stamped even when the SDK one is not due; both use startTime, so their stamps
        // match.
        boolean sdk = this.storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, startTime);
        boolean global = this.storageProvider.get().shouldSendGlobalHeartBeat(startTime);
        // For example, a tag's first call of a fresh day gets both as true, so COMBINED; a second
        // tag a minute later gets SDK alone.
        if (sdk && global) {
            return HeartBeat.COMBINED;
        }
        if (global) {
           return HeartBeat.GLOBAL;
        }
        if (sdk) {
            return HeartBeat.SDK;
        }
        return HeartBeat.NONE;
    }

}
