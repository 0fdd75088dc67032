// Stand-in for Minecraft's SynchedEntityData (not the real one): values by key; a changed value notifies the entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public final class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /**
     * Ids come from one counter shared by every class, and the owner is ignored; Minecraft numbers
     * ids per class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    /**
     * Defining the same key twice overwrites it here; Minecraft throws.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key.id(), value);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(values.put(key.id(), value), value)) {
            entity.m_7350_(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) values.get(key.id());
    }
}
