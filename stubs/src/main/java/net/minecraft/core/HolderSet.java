// Stand-in for Minecraft's HolderSet (not the real one): the holders of a bound tag.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> {
    record Named<T>(List<Holder<T>> holders) implements HolderSet<T> {
        public Stream<Holder<T>> m_203614_() {
            return holders.stream();
        }

        public Stream<Holder<T>> stream() {
            return m_203614_();
        }
    }
}
