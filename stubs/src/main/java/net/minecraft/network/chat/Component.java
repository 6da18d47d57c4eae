// Stand-in for the game's text component: a literal or a translation key with arguments.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    /** The text as the game shows it, translated through the language file. */
    String getString();
}
