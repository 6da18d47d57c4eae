// Stand-in for the game's text component: a literal (no args) or a key for each mod's en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public record MutableComponent(String text, Object[] args) implements Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        for (String id : FabricLoader.getInstance().getModIds()) {
            // Only en_us loads here, unlike the game's selected language.
            var in = MutableComponent.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    /**
     * The style is dropped here; the game's component keeps it.
     */
    public MutableComponent withStyle(ChatFormatting style) { return this; }

    public String getString() {
        if (args == null) return text;
        var shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(LANGUAGE.getOrDefault(text, text), shown);
    }

    public String toString() { return getString(); }
}
