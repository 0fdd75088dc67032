// Stand-in for Minecraft's MultiBufferSource (not the real one): receives what is drawn; Recorder keeps it for reading.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    void add(Drawn drawn);

    // kind "entity" / "model": id is the texture; kind "block": id is the block; pose is copied; color ARGB or -1
    record Drawn(String kind, ResourceLocation id, Matrix4f pose, int light, int color) {
        public Drawn {
            pose = new Matrix4f(pose);
        }
    }

    class Recorder implements MultiBufferSource {
        public final List<Drawn> drawn = new ArrayList<>();

        public void add(Drawn entry) {
            drawn.add(entry);
        }

        public List<ResourceLocation> ids(String kind) {
            return drawn.stream().filter(d -> d.kind().equals(kind)).map(Drawn::id).toList();
        }
    }
}
