// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final List<String> suggestions = new ArrayList<>();

	public void suggest(String text) {
		suggestions.add(text);
	}

	/**
	 * Gives the builder's own list, not a Brigadier Suggestions object.
	 */
	public CompletableFuture<List<String>> buildFuture() {
		return CompletableFuture.completedFuture(suggestions);
	}
}
