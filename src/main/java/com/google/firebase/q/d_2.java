package com.google.firebase.q;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class d_2 implements i {
    private final String a;
    private final e_2 b;

    /**
     * The first set is joined once here. The registry is read again on every a() call, so later
     * entries still show up.
     */
    d_2(Set<g> libraryVersions, e_2 libraryVersionRegistry) {
        this.a = d(libraryVersions);
        this.b = libraryVersionRegistry;
    }

    public static Component<i> b() {
        return Component.builder(i.class).add(Dependency.setOf(g.class))
                .factory(container -> new d_2(container.setOf(g.class), e_2.a())).build();
    }

    /**
     * Joins the pairs as "b()/c()" separated by single spaces, with no trailing space. For example
     * {x/1, y/2} gives "x/1 y/2". An empty set gives "".
     */
    private static String d(Set<g> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<g> iterator = set.iterator();
        while (iterator.hasNext()) {
            g library = iterator.next();
            sb.append(library.b());
            sb.append('/');
            sb.append(library.c());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        // Skips the join when the registry is empty, so no trailing space is added.
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        return this.a + ' ' + d(this.b.b());
    }
}
