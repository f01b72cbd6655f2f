// Stand-in for Minecraft's dedicated server: loads the mod as Fabric does and runs typed commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.launch.MixinAgent;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class Main {
	public static void main(String[] args) throws Exception {
		CommandDispatcher<class_2168> dispatcher = start();
		class_2168 player = new class_2168(new class_3222(), 4, text -> System.out.println(text.replaceAll("§.", "")));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String command = in.nextLine().replaceFirst("^/", "");
			try {
				if (command.endsWith("\t")) {
					System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(command.substring(0, command.length() - 1), player)));
				} else {
					dispatcher.execute(command, player);
				}
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public static CommandDispatcher<class_2168> start() throws Exception {
		// Takes only plain class names, while Fabric also allows adapter objects.
		for (JsonElement entrypoint : MixinAgent.modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Fabric API supplies the registry access and environment that are null here.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
		return dispatcher;
	}
}
