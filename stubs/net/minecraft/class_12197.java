// Stand-in for Minecraft's EnvironmentAttribute.
package net.minecraft;

public class class_12197<V> {
	final V defaultValue;

	public class_12197(V defaultValue) {
		this.defaultValue = defaultValue;
	}
}
