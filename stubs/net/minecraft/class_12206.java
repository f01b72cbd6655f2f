// Stand-in for Minecraft's EnvironmentAttributes.
package net.minecraft;

public class class_12206 {
	public static final class_12197<class_12195> field_63756 = new class_12197<>(class_12195.field_63703);
	public static final class_12197<Boolean> field_63757 = new class_12197<>(false);
	public static final class_12197<Boolean> field_63755 = new class_12197<>(false);
}
