// Stand-in for Forge's SimpleChannel (not the real one): send encodes, decodes and handles for the one local client.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final boolean versionsAccepted;
    private final Map<Class<?>, Message<?>> messages = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name, boolean versionsAccepted) {
        this.name = name;
        this.versionsAccepted = versionsAccepted;
    }

    /**
     * The id is ignored and messages are keyed by class, so registering a class again replaces its
     * codec; Forge keys on the id.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Message<Object> registered = (Message<Object>) messages.get(message.getClass());
        if (registered == null || !versionsAccepted || target.input().get() == null) {
            throw new IllegalStateException("Cannot send " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buffer);
        Object decoded = registered.decoder().apply(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException(buffer.readableBytes() + " bytes left after decoding " + decoded + " on " + name);
        }
        NetworkEvent.Context context = new NetworkEvent.Context();
        // Runs the handler at once on the sending thread; Forge delivers it on the receiving
        // side's network thread.
        registered.handler().accept(decoded, () -> context);
    }
}
