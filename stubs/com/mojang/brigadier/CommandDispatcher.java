// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		// Splits on single spaces and throws IllegalArgumentException here, where Brigadier parses
		// with a StringReader and throws CommandSyntaxException.
		LiteralArgumentBuilder<S> node = walk(input.split(" ", -1), context);
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command");
		}
		return node.command.applyAsInt(context);
	}

	/**
	 * Takes raw text, not Brigadier's ParseResults, and drops the final partial word before
	 * walking.
	 */
	public List<String> getCompletionSuggestions(String input, S source) {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		String[] words = input.split(" ", -1);
		SuggestionsBuilder builder = new SuggestionsBuilder();
		for (LiteralArgumentBuilder<S> child : walk(Arrays.copyOf(words, words.length - 1), context).children) {
			if (child.suggestionsProvider != null) {
				child.suggestionsProvider.getSuggestions(context, builder);
			}
		}
		return builder.buildFuture().join();
	}

	private LiteralArgumentBuilder<S> walk(String[] words, CommandContext<S> context) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : words) {
			LiteralArgumentBuilder<S> next = null;
			for (LiteralArgumentBuilder<S> child : node.children) {
				boolean argument = child instanceof RequiredArgumentBuilder;
				if (child.requirement.test(context.source()) && (argument ? next == null && !word.isEmpty() : child.name.equals(word))) {
					next = child;
				}
			}
			if (next == null) {
				throw new IllegalArgumentException("Unknown command: " + word);
			}
			if (next instanceof RequiredArgumentBuilder) {
				context.arguments().put(next.name, word);
			}
			node = next;
		}
		return node;
	}
}
