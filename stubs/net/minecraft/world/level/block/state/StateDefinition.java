// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        public final List<BooleanProperty> properties = new ArrayList<>();

        /**
         * Keeps duplicate properties; Minecraft throws on them.
         */
        public Builder<O, S> m_61104_(BooleanProperty... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
