// Stand-in for Minecraft's EndermanEntity.
package net.minecraft;

public class class_1560 {
	public class_2680 carriedBlock;

	public static class class_1563 {
		private final class_1560 enderman;

		public class_1563(class_1560 enderman) {
			this.enderman = enderman;
		}

		public boolean method_6264() {
			return enderman.carriedBlock == null;
		}
	}
}
