// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

/**
 * A component that can be styled and appended to. A translatable one is resolved from
 * assets/&lt;namespace&gt;/lang/en_us.json on the class path (every dot-separated part of the key is
 * tried as the namespace, then "minecraft"); an unknown key reads as the key itself.
 */
public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    @Override
    public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) { return setStyle(change.apply(style)); }

    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) withStyle(format);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> change) { return withStyle(change); }
    public MutableComponent m_130940_(ChatFormatting format) { return withStyle(format); }
    public MutableComponent m_130944_(ChatFormatting... formats) { return withStyle(formats); }
    public MutableComponent m_7220_(Component sibling) { return append(sibling); }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : translate());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }

    private String translate() {
        String pattern = null;
        List<String> namespaces = new ArrayList<>(Arrays.asList(key.split("\\.")));
        namespaces.add("minecraft");
        for (String namespace : namespaces) {
            pattern = language(namespace).get(key);
            if (pattern != null) break;
        }
        if (pattern == null) return key;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            // String.format accepts codes such as %d here, while the game's translations take only
            // %s, %n$s and %%, so a pattern can resolve here and not in the game.
            return String.format(pattern, values);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            if (!ns.matches("[a-z0-9_.-]+")) return Map.of();
            String path = "assets/" + ns + "/lang/en_us.json";
            try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) return Map.of();
                Map<String, String> map = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
                return map == null ? Map.of() : map;
            } catch (Exception e) {
                return Map.of();
            }
        });
    }
}
