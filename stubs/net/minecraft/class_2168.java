// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record class_2168(Object entity, int permissionLevel, Consumer<String> output) {
	public boolean method_9259(int level) {
		return permissionLevel >= level;
	}

	public Object method_9228() {
		return entity;
	}

	/**
	 * Ignores broadcastToOps, which in vanilla also relays feedback to operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		output.accept(feedback.get().text());
	}

	public void method_9213(class_2561 message) {
		output.accept(message.text());
	}
}
