// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	/**
	 * Drops are collected here as stacks, where vanilla spawns item entities.
	 */
	public final List<class_1799> droppedItems = new ArrayList<>();
	private final class_5455 registryManager = new class_5455();

	public boolean method_8608() {
		return false;
	}

	public class_5455 method_30349() {
		return registryManager;
	}
}
