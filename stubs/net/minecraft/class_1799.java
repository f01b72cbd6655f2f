// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	public final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
	private final class_1792 item;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public int method_7914() {
		return item.maxCount();
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	/**
	 * Only a null item counts as empty, and no count is kept; vanilla also checks for air and a
	 * zero count.
	 */
	public boolean method_7960() {
		return item == null;
	}
}
