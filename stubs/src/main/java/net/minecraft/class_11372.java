// Stand-in for Minecraft's WriteView (intermediary class_11372): where an entity or block entity writes its saved data (here a gson object).
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public interface class_11372 {
    <T> void method_71468(String key, Codec<T> codec, T value);

    void method_71472(String key, boolean value);

    static class_11372 of(JsonObject json) {
        return new class_11372() {
            public <T> void method_71468(String key, Codec<T> codec, T value) {
                json.add(key, codec.encode(value));
            }

            public void method_71472(String key, boolean value) {
                json.addProperty(key, value);
            }
        };
    }
}
