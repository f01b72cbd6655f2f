// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.suggestion.SuggestionProvider;

/**
 * Extends the literal builder here, unlike Brigadier's ArgumentBuilder hierarchy.
 */
public class RequiredArgumentBuilder<S> extends LiteralArgumentBuilder<S> {
	public RequiredArgumentBuilder(String name) {
		super(name);
	}

	public RequiredArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
		this.suggestionsProvider = provider;
		return this;
	}
}
