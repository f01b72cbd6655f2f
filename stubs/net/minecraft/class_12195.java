// Stand-in for Minecraft's BedRule.
package net.minecraft;

public class class_12195 {
	public static final class_12195 field_63703 = new class_12195();
	public static final class_12195 EXPLODES = new class_12195();
}
