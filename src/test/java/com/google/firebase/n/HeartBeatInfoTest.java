package com.google.firebase.n;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
// Instrumented, the package reads System.currentTimeMillis from Robolectric's clock, which the tests move.
@Config(instrumentedPackages = "com.google.firebase.n")
public class HeartBeatInfoTest {

    /** The heartbeat component as a Firebase container built for this app gives it. */
    private static f heartBeatInfo() {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(),
                Component.of(RuntimeEnvironment.getApplication(), Context.class), d_2.b());
        return runtime.get(f.class);
    }

    private static void passHours(long hours) {
        ShadowSystemClock.advanceBy(Duration.ofHours(hours));
    }

    @Test
    public void aTagsFirstCallOfTheDayCarriesTheHeartbeatsThatAreDue() {
        f info = heartBeatInfo();
        assertEquals(f.a_2.COMBINED, info.a("fire-app"));
        assertEquals(f.a_2.NONE, info.a("fire-app"));
        assertEquals(f.a_2.SDK, info.a("fire-fcm"));
        assertEquals(f.a_2.NONE, heartBeatInfo().a("fire-app"));
    }

    @Test
    public void aHeartbeatIsDueAgainADayAfterTheLastOne() {
        f info = heartBeatInfo();
        assertEquals(f.a_2.COMBINED, info.a("fire-app"));
        passHours(12);
        assertEquals(f.a_2.SDK, info.a("fire-fcm"));
        passHours(11);
        assertEquals(f.a_2.NONE, info.a("fire-app"));
        passHours(1);
        assertEquals(f.a_2.GLOBAL, info.a("fire-fcm"));
        assertEquals(f.a_2.SDK, info.a("fire-app"));
    }
}
