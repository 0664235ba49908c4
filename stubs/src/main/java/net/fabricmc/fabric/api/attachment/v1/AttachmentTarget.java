// Stand-in for Fabric API's AttachmentTarget, which Fabric API injects into worlds and entities; not the real Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentTarget {
    default <A> A getAttached(AttachmentType<A> type) {
        return ((AttachmentRegistry.Type<A>) type).values.get(this);
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A value = getAttached(type);
        return value == null ? defaultValue : value;
    }

    default <A> A setAttached(AttachmentType<A> type, A value) {
        return ((AttachmentRegistry.Type<A>) type).values.put(this, value);
    }
}
