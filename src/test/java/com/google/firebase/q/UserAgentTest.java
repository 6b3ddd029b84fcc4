package com.google.firebase.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UserAgentTest {

    private static i userAgent(g... versions) {
        Component<?>[] components = new Component<?>[versions.length + 1];
        for (int n = 0; n < versions.length; n++) {
            components[n] = Component.intoSet(versions[n], g.class);
        }
        components[versions.length] = d_2.b();
        return new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(), components).get(i.class);
    }

    /** The registry is global, so its cases run in order in this one test. */
    @Test
    public void joinsTheContainersVersionsThenTheRegistrys() {
        assertEquals("", userAgent().a());

        String joined = userAgent(new g("fire-core", "20.0.0"), new g("fire-fcm", "22.0.0")).a();
        assertTrue(Arrays.asList("fire-core/20.0.0 fire-fcm/22.0.0", "fire-fcm/22.0.0 fire-core/20.0.0")
                .contains(joined));

        i agent = userAgent(new g("fire-core", "20.0.0"));
        e_2.a().c("kotlin", "1.4");
        assertEquals("fire-core/20.0.0 kotlin/1.4", agent.a());
        e_2.a().c("fire-android", "30");
        assertEquals("fire-core/20.0.0 kotlin/1.4 fire-android/30", agent.a());
    }
}
