// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
	public float slipperiness = 0.6f;

	public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
		// a spawner drops no item
	}

	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		world.droppedItems.add(stack);
	}

	public float method_9499() {
		return slipperiness;
	}
}
