// Stand-in for the game's attribute values of one entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

/**
 * A missing attribute yields its default here, whereas the game throws.
 */
public record AttributeSupplier(Map<Holder<Attribute>, Double> values) {
    public double getValue(Holder<Attribute> attribute) { return values.getOrDefault(attribute, attribute.value().defaultValue()); }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends HashMap<Holder<Attribute>, Double> {
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().defaultValue()); }

        public Builder add(Holder<Attribute> attribute, double value) {
            put(attribute, value);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(this); }
    }
}
