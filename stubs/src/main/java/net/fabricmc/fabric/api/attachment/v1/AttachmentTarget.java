// Stand-in for Fabric API's AttachmentTarget; not the real Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentTarget {
    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        return ((AttachmentRegistry.Type<A>) type).values.getOrDefault(this, defaultValue);
    }

    default <A> A setAttached(AttachmentType<A> type, A value) {
        return ((AttachmentRegistry.Type<A>) type).values.put(this, value);
    }
}
