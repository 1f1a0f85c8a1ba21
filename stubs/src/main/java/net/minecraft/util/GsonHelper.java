// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Json lookups that fail with a clear message. */
public final class GsonHelper {
    private GsonHelper() {}

    /** getAsJsonObject(json, member) */
    public static JsonObject m_13930_(JsonObject json, String member) {
        JsonElement e = json.get(member);
        if (e == null) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }

    /** getAsJsonArray(json, member) */
    public static JsonArray m_13933_(JsonObject json, String member) {
        JsonElement e = json.get(member);
        if (e == null) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonArray");
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }
}
