// Stand-in for Fabric API's AttachmentRegistry; values are kept for the run only; not the real Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        Type<A> type = new Type<>();
        consumer.accept(type);
        return type;
    }

    public interface Builder<A> {
        Builder<A> initializer(Supplier<A> initializer);

        Builder<A> persistent(Codec<A> codec);
    }

    static final class Type<A> implements AttachmentType<A>, Builder<A> {
        final Map<AttachmentTarget, A> values = new WeakHashMap<>();

        @Override
        public Builder<A> initializer(Supplier<A> initializer) {
            return this;
        }

        @Override
        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }
    }
}
