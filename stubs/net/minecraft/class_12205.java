// Stand-in for Minecraft's WorldEnvironmentAttributeAccess.
package net.minecraft;

import java.util.Map;

public record class_12205(Map<class_12197<?>, Object> values) {
	public static final class_12205 OVERWORLD = new class_12205(Map.of());
	public static final class_12205 NETHER = new class_12205(Map.of(class_12206.field_63756, class_12195.EXPLODES, class_12206.field_63757, true, class_12206.field_63755, true));

	public <V> V method_75702(class_12197<V> attribute, class_243 pos, class_12211 list) {
		return (V) values.getOrDefault(attribute, attribute.defaultValue);
	}
}
