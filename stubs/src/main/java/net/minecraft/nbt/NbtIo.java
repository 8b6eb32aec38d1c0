// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads and writes a CompoundTag as a file. Format: JSON, each value written as
 * [typeId, value] so the types come back as they were stored.
 */
public class NbtIo {

    public static void write(CompoundTag tag, Path file) throws IOException {
        // Creates missing parent folders, which the game's NbtIo.write does not do, and writes
        // JSON text where the game writes binary NBT, so files from the game and from this stub
        // cannot be read by each other.
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        Files.writeString(file, toJson(tag).toString(), StandardCharsets.UTF_8);
    }

    /** The stored compound, or null when the file does not exist. */
    public static CompoundTag read(Path file) throws IOException {
        if (!Files.exists(file)) return null;
        return (CompoundTag) fromJson(Tag.TAG_COMPOUND, JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)));
    }

    static JsonElement toJson(Object value) {
        if (value instanceof CompoundTag compound) {
            JsonObject object = new JsonObject();
            for (String key : compound.getAllKeys()) object.add(key, typed(compound.getValue(key)));
            return object;
        }
        if (value instanceof ListTag list) {
            JsonArray array = new JsonArray();
            for (Tag element : list) array.add(typed(element));
            return array;
        }
        if (value instanceof int[] ints) {
            JsonArray array = new JsonArray();
            for (int i : ints) array.add(i);
            return array;
        }
        if (value instanceof Number number) return new com.google.gson.JsonPrimitive(number);
        return new com.google.gson.JsonPrimitive((String) value);
    }

    private static JsonArray typed(Object value) {
        JsonArray pair = new JsonArray();
        pair.add(Tag.idOf(value));
        pair.add(toJson(value));
        return pair;
    }

    private static Object fromJson(int type, JsonElement json) {
        switch (type) {
            case Tag.TAG_COMPOUND -> {
                CompoundTag compound = new CompoundTag();
                for (var entry : json.getAsJsonObject().entrySet()) compound.putValue(entry.getKey(), fromTyped(entry.getValue()));
                return compound;
            }
            case Tag.TAG_LIST -> {
                ListTag list = new ListTag();
                for (JsonElement element : json.getAsJsonArray()) list.add((Tag) fromTyped(element));
                return list;
            }
            case Tag.TAG_INT_ARRAY -> {
                JsonArray array = json.getAsJsonArray();
                int[] ints = new int[array.size()];
                for (int i = 0; i < ints.length; i++) ints[i] = array.get(i).getAsInt();
                return ints;
            }
            case Tag.TAG_BYTE -> { return json.getAsByte(); }
            case Tag.TAG_SHORT -> { return json.getAsShort(); }
            case Tag.TAG_INT -> { return json.getAsInt(); }
            case Tag.TAG_LONG -> { return json.getAsLong(); }
            case Tag.TAG_FLOAT -> { return json.getAsFloat(); }
            case Tag.TAG_DOUBLE -> { return json.getAsDouble(); }
            case Tag.TAG_STRING -> { return json.getAsString(); }
            // Byte arrays and long arrays, which the game's NBT supports, are not handled here and
            // end in this exception.
            default -> throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }

    private static Object fromTyped(JsonElement pair) {
        JsonArray array = pair.getAsJsonArray();
        return fromJson(array.get(0).getAsInt(), array.get(1));
    }
}
