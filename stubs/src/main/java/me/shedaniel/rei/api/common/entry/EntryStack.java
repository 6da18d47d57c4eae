// Stand-in for REI's entry stack: the value itself.
package me.shedaniel.rei.api.common.entry;

public interface EntryStack {
    static <T> T of(Class<?> type, T value) { return value; }
}
