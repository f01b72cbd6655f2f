// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
	public int foodLevel = 20;

	public boolean method_7332(boolean ignoreHunger) {
		return ignoreHunger || foodLevel < 20;
	}
}
