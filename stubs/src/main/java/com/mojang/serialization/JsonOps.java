// Stand-in for DFU's JsonOps (not the real one): names the Gson format for Codec.parse.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
