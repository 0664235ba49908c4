// Stand-in for Fabric API's AttachmentType; not the real Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentType<A> {
}
