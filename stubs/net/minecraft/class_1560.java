// Stand-in for Minecraft's EndermanEntity.
package net.minecraft;

public class class_1560 {
	public class_2680 carriedBlock;

	public record class_1563(class_1560 enderman) {
		/**
		 * Skips vanilla's mob-griefing rule and its random chance.
		 */
		public boolean method_6264() {
			return enderman.carriedBlock == null;
		}
	}
}
