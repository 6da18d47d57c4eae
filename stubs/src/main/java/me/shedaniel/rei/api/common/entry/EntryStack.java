// Stand-in for REI's entry stack: here the value itself.
package me.shedaniel.rei.api.common.entry;

public final class EntryStack {
    public static <T> T of(Class<?> type, T value) {
        return value;
    }
}
