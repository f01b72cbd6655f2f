// Stand-in for Minecraft's AbstractFurnaceBlockEntity.
package net.minecraft;

public class class_2609 extends class_2586 {
	public final class_1799[] inventory = {class_1799.EMPTY, class_1799.EMPTY, class_1799.EMPTY};
	public int cookingTimeSpent;

	public class_1799 method_5438(int slot) {
		return inventory[slot];
	}

	/**
	 * Counts one tick whenever slot 0 holds an item, ignoring fuel and recipe.
	 */
	public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
		if (!furnace.method_5438(0).method_7960()) {
			furnace.cookingTimeSpent++;
		}
	}
}
