// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.Map;

public record class_2378<T>(Map<class_5321<T>, T> values) {
	public T method_29107(class_5321<T> key) {
		return values.get(key);
	}

	public class_6880<T> method_40269(T value) {
		return new class_6880<>(value);
	}
}
