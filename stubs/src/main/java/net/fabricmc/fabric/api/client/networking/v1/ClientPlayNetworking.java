// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public class ClientPlayNetworking {
    /**
     * Unlike Fabric API, this calls the receiver directly, ignoring the payload's contents.
     */
    public static void send(class_8710 payload) {
        class_9139<class_9129, ?> codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload " + payload.method_56479());
        class_3222 player = class_310.method_1551().field_1724;
        ((ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479()))
                .receive((class_8710) codec.decode(new class_9129()), new ServerPlayNetworking.Context(player.method_51469().method_8503(), player));
    }
}
