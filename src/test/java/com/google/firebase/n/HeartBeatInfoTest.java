/*
 * Checks, under Robolectric with a movable clock, which heartbeat codes a container-built
 * DefaultHeartBeatInfo gives as tags call it and hours pass.
 */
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
    private static HeartBeatInfo heartBeatInfo() {
        // A direct executor, the application as the Context, and no HeartBeatConsumer components,
        // so the consumer set is empty.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(),
                Component.of(RuntimeEnvironment.getApplication(), Context.class), DefaultHeartBeatInfo.component());
        return runtime.get(HeartBeatInfo.class);
    }

    private static void passHours(long hours) {
        ShadowSystemClock.advanceBy(Duration.ofHours(hours));
    }

    @Test
    public void aTagsFirstCallOfTheDayCarriesTheHeartbeatsThatAreDue() {
        HeartBeatInfo info = heartBeatInfo();
        // The first call stamps both the global key and fire-app's key.
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, info.getHeartBeatCode("fire-app"));
        assertEquals(HeartBeatInfo.HeartBeat.NONE, info.getHeartBeatCode("fire-app"));
        // A new tag is due for its SDK heartbeat, but the global one was just stamped.
        assertEquals(HeartBeatInfo.HeartBeat.SDK, info.getHeartBeatCode("fire-fcm"));
        // A second instance reads the same preferences, so fire-app stays NONE.
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeatInfo().getHeartBeatCode("fire-app"));
    }

    @Test
    public void aHeartbeatIsDueAgainADayAfterTheLastOne() {
        HeartBeatInfo info = heartBeatInfo();
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, info.getHeartBeatCode("fire-app"));
        passHours(12);
        assertEquals(HeartBeatInfo.HeartBeat.SDK, info.getHeartBeatCode("fire-fcm"));
        passHours(11);
        // Fire-app was stamped at hour 0, so at hour 23 it is still under a day.
        assertEquals(HeartBeatInfo.HeartBeat.NONE, info.getHeartBeatCode("fire-app"));
        passHours(1);
        // At hour 24, fire-fcm's own stamp is 12 hours old but the global one is a full day old,
        // so GLOBAL, which restamps global.
        assertEquals(HeartBeatInfo.HeartBeat.GLOBAL, info.getHeartBeatCode("fire-fcm"));
        // Fire-app's stamp is now 24 hours old too, while global was restamped one call ago.
        assertEquals(HeartBeatInfo.HeartBeat.SDK, info.getHeartBeatCode("fire-app"));
    }
}
