// Stand-in for the game's attribute values of one entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;

    AttributeSupplier(Map<Holder<Attribute>, Double> values) {
        this.values = values;
    }

    /** The value set for this type, else the attribute's default. */
    public double getValue(Holder<Attribute> attribute) {
        return values.getOrDefault(attribute, attribute.value().defaultValue());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new HashMap<>();

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().defaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new HashMap<>(values));
        }
    }
}
