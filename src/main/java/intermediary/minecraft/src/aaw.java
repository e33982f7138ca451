package intermediary.minecraft.src;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import net.cytevex.intermediary.IntermediaryCore;
import net.cytevex.intermediary.IntermediaryMod;
import net.minecraft.client.renderer.texture.TextureUtil;

import org.lwjgl.opengl.GL11;

// Old RenderEngine: GL textures by name, "terrain.png" and "gui/items.png" being the classic atlases, and their
// animations. There is one GL context, so every instance shares one store.
public class aaw {
	static final Map<String, Integer> textureIds = new HashMap<String, Integer>();
	static final List<tt> animations = new ArrayList<tt>();

	public int b(String name) {
		Integer id = textureIds.get(key(name));
		return id != null ? id : load(name);
	}

	public int getTexture(String name) { return b(name); }

	public void loadTexture(String name) { load(name); }

	// registerTextureFX, what ModLoader.addAnimation hands an animation to
	public void a(tt fx) {
		animations.add(fx);
		fx.a();
	}

	// Ticks every animation and writes its pixels into its atlas slot, then uploads the atlases that changed
	public void updateTextures() {
		Set<String> changed = new HashSet<String>();
		for (tt fx : animations) {
			fx.a();
			String name = fx.f == 1 ? "gui/items.png" : "terrain.png";
			BufferedImage atlas = atlas(name);
			if (atlas == null) continue;
			int cell = atlas.getWidth() / 16, side = (int) Math.sqrt(fx.a.length / 4), n = Math.min(cell, side);
			for (int tx = 0; tx < fx.e; tx++) for (int ty = 0; ty < fx.e; ty++) for (int p = 0; p < n * n; p++) {
				int i = (p / n * side + p % n) * 4;
				atlas.setRGB((fx.b % 16 + tx) * cell + p % n, (fx.b / 16 + ty) * cell + p / n,
						(fx.a[i + 3] & 255) << 24 | (fx.a[i] & 255) << 16 | (fx.a[i + 1] & 255) << 8 | fx.a[i + 2] & 255);
			}
			changed.add(name);
		}
		for (String name : changed) TextureUtil.func_110987_a(b(name), atlas(name));
	}

	// (Re)loads a texture under its id: a classic atlas, else an image from the mods' class path
	int load(String name) {
		String key = key(name);
		Integer id = textureIds.get(key);
		if (id == null) textureIds.put(key, id = GL11.glGenTextures());
		BufferedImage image = atlas(key);
		if (image == null) try (InputStream in = aaw.class.getResourceAsStream("/" + key)) {
			if (in != null) image = ImageIO.read(in);
		} catch (Exception e) {
			IntermediaryMod.logger.warn("Cannot read texture " + name + ": " + e);
		}
		if (image != null) TextureUtil.func_110987_a(id, image);
		else IntermediaryMod.logger.warn("Texture not found: " + name);
		return id;
	}

	static BufferedImage atlas(String key) {
		return key.equals("terrain.png") ? IntermediaryCore.classicBlockAtlas : key.equals("gui/items.png") ? IntermediaryCore.classicItemAtlas : null;
	}

	static String key(String name) {
		return name.startsWith("/") ? name.substring(1) : name;
	}
}
