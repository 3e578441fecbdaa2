// Stand-in for Minecraft's ReadView (intermediary class_11368): saved data read back (here from a gson object).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;

public interface class_11368 {
    <T> Optional<T> method_71426(String key, Codec<T> codec);

    boolean method_71433(String key, boolean fallback);

    static class_11368 of(JsonObject json) {
        return new class_11368() {
            public <T> Optional<T> method_71426(String key, Codec<T> codec) {
                JsonElement e = json.get(key);
                return e == null || e.isJsonNull() ? Optional.empty() : Optional.ofNullable(codec.decode(e));
            }

            public boolean method_71433(String key, boolean fallback) {
                JsonElement e = json.get(key);
                return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : fallback;
            }
        };
    }
}
