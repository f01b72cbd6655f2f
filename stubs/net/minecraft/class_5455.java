// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_5455 {
	/**
	 * Holds only the enchantment registry, with a single entry.
	 */
	private final Map<class_5321<?>, class_2378<?>> registries = Map.of(class_7924.field_41265, new class_2378<>(Map.of(class_1893.field_9099, new class_1887())));

	public <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key) {
		return Optional.ofNullable((class_2378<E>) registries.get(key));
	}
}
