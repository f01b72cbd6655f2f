// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public class FabricLoader {
	/**
	 * Gives a new instance per call, while Fabric Loader returns one shared instance.
	 */
	public static FabricLoader getInstance() {
		return new FabricLoader();
	}

	public Path getConfigDir() {
		File dir = new File("config").getAbsoluteFile();
		dir.mkdirs();
		return dir.toPath();
	}
}
