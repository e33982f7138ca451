import net.cytevex.intermediary.OldMods;
import org.lwjgl.opengl.GL11;

// A block drawn by its own model, one drawn flat in the inventory, an item and a block with a Forge renderer, an entity with its Render, a tile entity with its renderer.
public class mod_Re extends BaseMod {
	public static int model, flat;

	public String getVersion() { return "1"; }

	public void load() {
		model = ModLoader.getUniqueBlockModelID(this, true);
		new BlockRe(210);
		flat = ModLoader.getUniqueBlockModelID(this, false);
		new BlockFlat(212);
		forge.MinecraftForgeClient.registerItemRenderer(new yr(3100).bQ, new ItemRendererRe());
		pb plain = new pb(211, 2, null);
		ModLoader.registerBlock(plain);
		forge.MinecraftForgeClient.registerItemRenderer(plain.bO, new ItemRendererRe());
		ModLoader.registerTileEntity(TileRe.class, "reTile", new TileRendererRe());
	}

	public void addRenderer(java.util.Map renderers) { renderers.put(EntityRe.class, new RenderRe()); }

	public void generateSurface(xd world, java.util.Random random, int x, int z) {
		EntityRe e = new EntityRe(world);
		e.setPosition(x + 0.5, 70, z + 0.5);
		world.spawnEntity(e);
	}

	public boolean renderWorldBlock(vl r, ali w, int x, int y, int z, pb block, int id) {
		OldMods.log("world " + x + "," + y + "," + z + " " + (id == model) + " " + GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D));
		return true;
	}

	public void renderInvBlock(vl r, pb block, int meta, int id) {
		OldMods.log("inv " + meta + " " + (id == model) + " " + GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D));
	}
}
