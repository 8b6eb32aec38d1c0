// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** A list of suggestions, in the order they were offered, without repeats. */
public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = Collections.unmodifiableList(new ArrayList<>(list));
    }

    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /** Joins several suggestion lists, dropping repeated texts. */
    public static Suggestions merge(Collection<Suggestions> all) {
        Map<String, Suggestion> byText = new LinkedHashMap<>();
        for (Suggestions s : all) {
            for (Suggestion one : s.list) byText.putIfAbsent(one.getText(), one);
        }
        // Keeps the order offered; Brigadier sorts a merged list ignoring case.
        return new Suggestions(new ArrayList<>(byText.values()));
    }

    @Override
    public String toString() { return "Suggestions" + list; }
}
