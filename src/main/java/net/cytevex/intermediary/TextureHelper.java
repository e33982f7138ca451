/*
 * Builds a classic 1.2.5-style 16x16 icon atlas. The list resource names, one per line, a classic
 * slot (0-255) and the game texture drawn there, as "index path" with the path relative to
 * /assets/minecraft/textures/ and without ".png", e.g. "1 blocks/stone". Only the top square of a
 * texture is used, so animated strips give their first frame; slots without a texture stay blank.
 */
package net.cytevex.intermediary;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

public class TextureHelper {

	/** Pixel size of one atlas cell; the atlas is 16 cells wide and high. */
	public static final int CELL = 16;

	public static BufferedImage generateClassicIconAtlas(String listResource) {
		BufferedImage atlas = new BufferedImage(CELL * 16, CELL * 16, BufferedImage.TYPE_INT_ARGB);
		InputStream list = TextureHelper.class.getResourceAsStream(listResource);
		if (list == null) {
			IntermediaryMod.logger.warn("Atlas list not found: " + listResource);
			return atlas;
		}
		Graphics2D g = atlas.createGraphics();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(list, "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] entry = line.trim().split("\\s+");
				if (entry.length < 2 || entry[0].startsWith("#")) continue;
				int index = Integer.parseInt(entry[0]);
				BufferedImage texture = readTexture(entry[1]);
				if (texture == null) continue;
				int x = (index % 16) * CELL, y = (index / 16) * CELL, size = texture.getWidth();
				g.drawImage(texture, x, y, x + CELL, y + CELL, 0, 0, size, size, null);
			}
			reader.close();
		} catch (IOException e) {
			IntermediaryMod.logger.error("Cannot read atlas list " + listResource + ": " + e);
		}
		g.dispose();
		return atlas;
	}

	static BufferedImage readTexture(String path) {
		InputStream in = TextureHelper.class.getResourceAsStream("/assets/minecraft/textures/" + path + ".png");
		if (in == null) return null;
		try {
			return ImageIO.read(in);
		} catch (IOException e) {
			IntermediaryMod.logger.warn("Cannot read texture " + path + ": " + e);
			return null;
		}
	}
}
