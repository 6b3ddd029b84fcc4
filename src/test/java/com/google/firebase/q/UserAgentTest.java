/*
 * Checks the user-agent string that a container builds from LibraryVersion set entries plus the
 * global registry, which later registrations extend.
 */
package com.google.firebase.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UserAgentTest {

    private static UserAgentPublisher userAgent(LibraryVersion... versions) {
        // One slot per version contributed into the LibraryVersion set, plus one for the publisher
        // component.
        Component<?>[] components = new Component<?>[versions.length + 1];
        for (int n = 0; n < versions.length; n++) {
            components[n] = Component.intoSet(versions[n], LibraryVersion.class);
        }
        components[versions.length] = DefaultUserAgentPublisher.component();
        return new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(), components).get(UserAgentPublisher.class);
    }

    /** The registry is global, so its cases run in order in this one test. */
    @Test
    public void joinsTheContainersVersionsThenTheRegistrys() {
        // No versions and nothing yet registered give the empty string.
        assertEquals("", userAgent().getUserAgent());

        String joined = userAgent(new LibraryVersion("fire-core", "20.0.0"), new LibraryVersion("fire-fcm", "22.0.0"))
                .getUserAgent();
        // The container's set has no fixed order, so either join order passes.
        assertTrue(Arrays.asList("fire-core/20.0.0 fire-fcm/22.0.0", "fire-fcm/22.0.0 fire-core/20.0.0")
                .contains(joined));

        UserAgentPublisher agent = userAgent(new LibraryVersion("fire-core", "20.0.0"));
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("kotlin", "1.4");
        // Kotlin was registered after the publisher was made and still appears, after the
        // container's part.
        assertEquals("fire-core/20.0.0 kotlin/1.4", agent.getUserAgent());
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("fire-android", "30");
        // Registry entries keep the order they were added in.
        assertEquals("fire-core/20.0.0 kotlin/1.4 fire-android/30", agent.getUserAgent());
    }
}
