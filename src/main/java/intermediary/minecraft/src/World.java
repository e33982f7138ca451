/*
 * Adapts a full world, or a read-only block view, to an older world API that works in numeric
 * block IDs. Reads of blocks, tile entities, metadata, light and biomes go through
 * bridgedBlockAccess, so they work with either constructor. Writes, sounds, entities and weather
 * go through bridgedWorld, so they need the world constructor. Blocks are converted between IDs
 * and block objects through BridgeUtil or the IntermediaryCore block map, and entities and tile
 * entities are wrapped on the way in and unwrapped on the way out.
 */
package intermediary.minecraft.src;

import cpw.mods.fml.common.FMLCommonHandler;

import intermediary.minecraft.client.Minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.cytevex.intermediary.BlockBridge;
import net.cytevex.intermediary.BridgeUtil;
import net.cytevex.intermediary.IntermediaryCore;
import net.cytevex.intermediary.IntermediaryMod;
import net.cytevex.intermediary.TileEntityBridge;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements BridgeBlockAccess {

	/**
	 * Set only by the world constructor and null for a block-access instance, so every method that
	 * calls it needs an instance built from a full world.
	 */
	public net.minecraft.world.World bridgedWorld = null;
	/**
	 * Source for all read-style queries; it refers to the same object as bridgedWorld when built
	 * from a full world.
	 */
	public IBlockAccess bridgedBlockAccess = null;
	/**
	 * Keys have the form "x/y/z", for example "10/64/-3". A matching entry is returned by
	 * getBlockMetadata in place of the stored value. Nothing in this class writes to it.
	 */
	public Map<String,Integer> metadataOverrides = new HashMap<String,Integer>();

	/**
	 * Starts true, but both constructors set it to false. This class never reads it or enabled.
	 */
	public boolean initialized = true;
	public boolean enabled = false;

	/**
	 * Replaced by the wrapped world's own generator in the world constructor and in im_updateFrom,
	 * so draws through it advance the host world's sequence.
	 */
	public Random random = new Random();

	public WorldProviderBridge worldProvider;
	public List<EntityPlayer> players = new ArrayList<EntityPlayer>();
	public int dimensionId;

	/**
	 * Created during field initialization with a reference to this instance before the constructor
	 * body runs. getEntityHelper does not return this helper; it builds a new one.
	 */
	protected EntityHelper entityHelper = new EntityHelper(this);
	protected SaveHandlerBridge saveHandler;

	public List pendingEntities = new ArrayList();
	public List loadedTileEntities = new ArrayList();

	public boolean isRemote = false;

	protected ChunkSourceBridge chunkSource;

	protected int tickRate = 40;

	public World(net.minecraft.world.World world)
	{
		bridgedWorld = world;
		bridgedBlockAccess = world;
		initialized = false;

		// Registers this wrapper as the most recent world before its provider, save handler and
		// chunk source are built.
		Minecraft.im_lastWorld = this;

		this.worldProvider = new WorldProviderBridge(this, world.field_73011_w.field_76574_g);

		saveHandler = new SaveHandlerImpl(world.func_72860_G());

		chunkSource = new ChunkProviderBridge(world.func_72863_F());

		random = world.field_73012_v;
	}

	/**
	 * Read-only wrapper. bridgedWorld stays null, the provider is made from 0, no save handler or
	 * chunk source is created, and random keeps its own fresh generator.
	 */
	public World(IBlockAccess blockAccess)
	{
		bridgedWorld = null;
		bridgedBlockAccess = blockAccess;
		initialized = false;
		this.worldProvider = new WorldProviderBridge(0);
	}

	/**
	 * Re-attaches an existing wrapper by registering it as the last world and adopting the world's
	 * random. The bridged world and block access are left unchanged.
	 */
	public void im_updateFrom(net.minecraft.world.World world)
	{
		Minecraft.im_lastWorld = this;
		random = world.field_73012_v;
	}

	@Override
	public int getBlockId(int x, int y, int z)
	{
		net.minecraft.block.Block block = bridgedBlockAccess.func_147439_a(x, y, z);
		// Converts the block object back to its old numeric ID.
		int id = BridgeUtil.bridgeNewBlockToOldID(block);

		// During world generation most of these blocks at or below y=32 are reported as air
		if (IntermediaryCore.inWorldGen && y <= 32 && id == Block2.bedrock.bO)
		{
			// Math.random is used instead of the shared random, so hiding bedrock does not disturb
			// the world's sequence. A draw of 0.95, for example, keeps the bedrock ID, which
			// happens about one time in ten.
			if (Math.random() < 0.9)
			{
				id = 0;
			}
		}

		return id;
	}

	@Override
	public TileEntityBridgeBase getTileEntity(int x, int y, int z)
	{
		net.minecraft.tileentity.TileEntity te = bridgedBlockAccess.func_147438_o(x, y, z);
		if (te == null) return null;

		// Tile entities created through this bridge unwrap to their existing bridged object. Any
		// other type gets a new wrapper on every call.
		if (te instanceof TileEntityBridge) return ((TileEntityBridge)te).bridgedTE;

		// The chest check must come before the IInventory check, because a chest is also an
		// inventory and would otherwise get the generic inventory wrapper.
		if (te instanceof TileEntityChest) return new ChestBridge(te);
		if (te instanceof IInventory) return new TileEntityIInventory(te);

		System.out.println("Creating generic tile entity bridge for "+te);
		return new TileEntityBridgeBase(te);
	}

	@Override
	public int getBlockMetadata(int x, int y, int z)
	{
		// An override wins even when the world holds different metadata at that position.
		if (metadataOverrides.containsKey(x+"/"+y+"/"+z)) return metadataOverrides.get(x+"/"+y+"/"+z);

		return bridgedBlockAccess.func_72805_g(x, y, z);
	}

	public boolean canPlaceBlockAt(int blockID, int x, int y, int z, boolean ignoreEntities, int side)
	{
		IntermediaryMod.logger.info("World.canBlockBePlacedAt");
		// An unknown ID or an unmapped block returns false without querying the world.
		Block2 oldblock = Block2.blocksList[blockID];
		if (oldblock == null) return false;
		net.minecraft.block.Block newblock = IntermediaryCore.blockMap.get(oldblock);
		if (newblock == null) return false;

		return bridgedWorld.func_147472_a(newblock, x, y, z, ignoreEntities, side, null, null);
	}

	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int blockID, int metadata)
	{
		net.minecraft.block.Block newblock = im_blockIDtoNewBlock(blockID);
		// Uses update flag 3, the same value as the other setters here. Neighbors are notified
		// only when the block was actually changed.
		if (bridgedWorld.func_147465_d(x, y, z, newblock, metadata, 3))
		{
			bridgedWorld.func_147444_c(x, y, z, newblock);
			return true;
		}
		return false;
	}

	@Override
	public float getBrightness(int x, int y, int z, int lightValue)
	{
		// The packed value holds the sky light at bit 20 and the block light at bit 4; the
		// brighter of the two goes through the old brightness curve. Level 15 gives 1.0, level 10
		// gives 0.333 and level 0 gives 0.0.
		int packed = bridgedBlockAccess.func_72802_i(x, y, z, lightValue);
		int light = Math.max(packed >> 20 & 15, packed >> 4 & 15);
		float f = 1.0F - light / 15.0F;
		return (1.0F - f) / (f * 3.0F + 1.0F);
	}

	@Override
	public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue)
	{
		// Returns the packed value unchanged, unlike getBrightness.
		return bridgedBlockAccess.func_72802_i(x, y, z, lightValue);
	}

	public void sendTileEntityEvent(int x, int y, int z, int id, int data)
	{
		TileEntityBridgeBase te = getTileEntity(x, y, z);
		// A position with no tile entity ignores the event. Otherwise the event goes to the
		// wrapper from getTileEntity, which may be a newly created one.
		if (te == null) return;
		te.receiveEvent(id, data);
	}

	public void markBlockForUpdate(int x, int y, int z) { bridgedWorld.func_147471_g(x, y, z); }

	public boolean isBlockIndirectlyProvidingPowerTo(int x, int y, int z, int direction) { return bridgedWorld.func_94574_k(x, y, z, direction); }

	public boolean isBlockProvidingPowerTo(int x, int y, int z, int direction) { return bridgedWorld.func_72879_k(x, y, z, direction) > 0; }

	public boolean blockExists(int x, int y, int z) { return bridgedWorld.func_72899_e(x, y, z); }

	public boolean isBlockSolidOnSide(int x, int y, int z, int side)
	{
		// The numeric side is turned into a direction with ForgeDirection.getOrientation, which
		// gives UNKNOWN for an out-of-range index.
		return bridgedWorld.isSideSolid(x, y, z, ForgeDirection.getOrientation(side));
	}

	public static net.minecraft.block.Block im_blockIDtoNewBlock(int blockID)
	{
		return BridgeUtil.bridgeOldBlockIDtoNewBlock(blockID);
	}

	public boolean setBlockAndMetadata(int x, int y, int z, int blockID, int meta)
	{
		net.minecraft.block.Block newblock = im_blockIDtoNewBlock(blockID);
		return bridgedWorld.func_147465_d(x, y, z, newblock, meta, 3);
	}

	public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch)
	{
		// Dotted sound names are mapped to the bundled sound resources
		if (sound.contains("."))
		{
			// For example, "random.click" becomes "imresource:resources/sound/random/click". Names
			// with no dot are passed through unchanged.
			sound = sound.replace(".", "/");
			sound = "imresource:resources/sound/" + sound;
		}
		bridgedWorld.func_72908_a(x, y, z, sound, volume, pitch);
	}

	public boolean setBlockWithNotify(int x, int y, int z, int blockID)
	{
		// Keeps the current metadata, including any override, when swapping the block.
		int meta = getBlockMetadata(x, y, z);
		return setBlockAndMetadataWithNotify(x, y, z, blockID, meta);
	}

	public ChunkBridge getChunkFromBlockCoords(int x, int z) {
		Chunk newchunk = bridgedWorld.func_72938_d(x, z);
		// Builds a new chunk wrapper on each call; a null chunk returns null.
		return newchunk != null ? new ChunkBridge(newchunk) : null;
	}

	public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) { return bridgedWorld.func_72864_z(x, y, z); }

	public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta) { return bridgedWorld.func_72921_c(x, y, z, meta, 3); }

	public long getTotalWorldTime() { return bridgedWorld.func_82737_E(); }

	public void setBlockMetadata(int x, int y, int z, int meta) { bridgedWorld.func_72921_c(x, y, z, meta, 3); }

	public void setBlockTileEntity(int x, int y, int z, TileEntityBridgeBase te)
	{
		IntermediaryMod.logger.info("World.setBlockTileEntity: "+te);
		// Expects the block at this position to be a BlockBridge, because it is cast before the
		// tile entity is unwrapped for placement.
		bridgedWorld.func_147455_a(x, y, z, BridgeUtil.bridgeTileEntityOut(te, (BlockBridge)bridgedBlockAccess.func_147439_a(x, y, z)));
	}

	public long getSeed() {return bridgedWorld.func_72905_C(); }

	public void removeTileEntity(int x, int y, int z)
	{
		IntermediaryMod.logger.info("World.removeBlockEntity");
		bridgedWorld.func_147475_p(x, y, z);
	}

	public boolean isBlockGettingPowered(int x, int y, int z) { return bridgedWorld.func_72864_z(x, y, z); }

	public boolean isExposedToSky(int x, int y, int z)
	{
		return bridgedWorld.func_72937_j(x, y, z);
	}

	public PlayerBridge getClosestPlayer(double x, double y, double z, double distance)
	{
		net.minecraft.entity.player.EntityPlayer player = bridgedWorld.func_72977_a(x, y, z, distance);
		// Wraps the nearest player, or returns null when none is found within the distance.
		return player != null ? BridgeUtil.bridgeEntityPlayer(player) : null;
	}

	public void sendBlockEvent(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		bridgedWorld.func_147458_c(x1, y1, z1, x2, y2, z2);
	}

	@Override
	public boolean isOpaqueCube(int x, int y, int z)
	{
		// Looks up the block through the block view, so it works with either constructor.
		return bridgedBlockAccess.func_147439_a(x, y, z).func_149662_c();
	}

	@Override
	public boolean isNormalCube(int x, int y, int z)
	{
		return bridgedBlockAccess.func_147439_a(x, y, z).func_149637_q();
	}

	public boolean isDaytime()
	{
		return bridgedWorld.func_72935_r();
	}

	public boolean checkNoEntityCollision(BoundingBox boundingBox)
	{
		IntermediaryMod.logger.info("(UNIMPLEMENTED) World.checkIfAABBIsClear");
		return true;
	}

	public void notifyNeighborsOfChange(int x, int y, int z, int blockID)
	{
		// Converts through im_blockIDtoNewBlock, the converter the setters use, so an id with no
		// mapped block still names a block.
		bridgedWorld.func_147459_d(x, y, z, im_blockIDtoNewBlock(blockID));
	}

	/**
	 * Returns the manager held by the provider created in the constructor.
	 */
	public WorldChunkManagerBridge getWorldChunkManager() { return worldProvider.worldChunkManager; }

	public boolean isRaining() { return bridgedWorld.func_72896_J(); }

	public boolean isThundering() { return bridgedWorld.func_72911_I(); }

	public void playSoundAtEntity(BridgedEntity entity, String sound, float volume, float pitch)
	{
		bridgedWorld.func_72956_a(BridgeUtil.bridgeEntityOut(entity), sound, volume, pitch);
	}

	public float getStarBrightness(int x, int y, int z)	{	return bridgedWorld.func_72801_o(x, y, z);	}

	public int getBlockLightValue(int x, int y, int z) { return bridgedWorld.func_72957_l(x, y, z); }

    public Material2 getDefaultVector(int x, int y, int z) { return new Material2(); }

	public RayTraceResultBridge rayTraceBlocks(Vec3 vecStart, Vec3 vecEnd, boolean stopOnLiquid)
    {
    	return rayTraceBlocksFull(vecStart, vecEnd, stopOnLiquid, false);
    }

    public void spawnParticle(String name, double x, double y, double z, double xVel, double yVel, double zVel) { /*UNIMPLEMENTED*/ }

	public boolean setBlock(int x, int y, int z, int blockID)
	{
		net.minecraft.block.Block newblock = im_blockIDtoNewBlock(blockID);
		return bridgedWorld.func_147449_b(x, y, z, newblock);
	}

    public int getHeight() { return bridgedWorld.func_72800_K(); }
    public boolean canEntitySpawn(BridgedEntity entity) { return true; /*UNIMPLEMENTED*/ }

	public ChunkSourceBridge getChunkSource() { return chunkSource; }

    /**
     * Returns a new helper on each call, not the one stored in entityHelper.
     */
    public EntityHelper getEntityHelper() { return new EntityHelper(this); }
    public float getRainStrength(float partialTicks) { return bridgedWorld.func_72867_j(partialTicks); }
    public float getThunderStrength(float partialTicks) { return bridgedWorld.func_72819_i(partialTicks); }
    /**
     * Wraps the world's current save handler in a new proxy each call instead of returning the
     * stored saveHandler.
     */
    public SaveHandlerBridge getSaveHandler() { return new SaveHandlerProxy(bridgedWorld.func_72860_G()); }
    public AuxData getAuxData(Class dataClass, String name) { return null; /*UNIMPLEMENTED*/ }
    public void setAuxData(String name, AuxData data) { /*UNIMPLEMENTED*/ }
    public ExplosionBridge createExplosion(BridgedEntity entity, double x, double y, double z, float strength) { return createExplosionWithFlag(entity, x, y, z, strength, false); }
    public void updateAllLightTypes(int x, int y, int z) { bridgedWorld.func_147451_t(x, y, z); }

	@Override
	public BiomeBridge getBiomeGenAt(int x, int z) {
		// The biome's numeric ID indexes BiomeBridge.biomeList. An ID with no entry there falls
		// back to defaultBiome.
		int id = bridgedBlockAccess.func_72807_a(x, z).field_76756_M;
		if (BiomeBridge.biomeList[id] == null) return BiomeBridge.defaultBiome;
		return BiomeBridge.biomeList[id];
	}
	public void markAndNotify(int x, int y, int z, int blockID) {
		// Marks the block for update first, then tells its neighbors about the change.
		markBlockForUpdate(x, y, z);
		notifyNeighborsOfChange(x, y, z, blockID);
	}
	public List getEntitiesWithinAABBExcluding(BridgedEntity excluded, BoundingBox boundingBox)
	{
		List outlist = new ArrayList();

		// The wrapped query excludes nothing. The excluded entity is removed afterwards by
		// comparing references against each wrapped result.
		List<net.minecraft.entity.Entity> entities = bridgedWorld.func_72839_b(null, boundingBox.bridgedBB);

		for (net.minecraft.entity.Entity e : entities)
		{
			BridgedEntity eout = BridgeUtil.bridgeEntityIn(e);
			if (excluded == eout) continue;
			outlist.add(eout);
		}

		return outlist;
	}
	public boolean isAreaLoaded(int x1, int y1, int z1, int x2, int y2, int z2) { return bridgedWorld.func_72904_c(x1, y1, z1, x2, y2, z2); }
	public boolean checkChunksExist(int x, int y, int z, int range) { return bridgedWorld.func_72873_a(x, y, z, range); }
	/**
	 * partialTicks is ignored; the world's current value is returned.
	 */
	public int getSkylightSubtracted(float partialTicks) { return bridgedWorld.func_72853_d(); }
	public boolean isAirBlock(int x, int y, int z) { return bridgedWorld.func_147437_c(x, y, z); }

	public float getCelestialAngle(float partialTicks)
	{
		return bridgedWorld.func_72826_c(partialTicks);
	}

   	public RayTraceResultBridge rayTraceBlocksSimple(Vec3 vecStart, Vec3 vecEnd) { return rayTraceBlocksFull(vecStart, vecEnd, false, false); }
    /**
     * Maps one enum to the other by ordinal, so both enums must list their constants in the same
     * order.
     */
    public void updateLightByType(SkyBlockType skyblock, int x, int y, int z) { bridgedWorld.func_147463_c(net.minecraft.world.EnumSkyBlock.values()[skyblock.ordinal()], x, y, z); }
    public PlayerBridge getPlayerByName(String name) { return null; /*UNIMPLEMENTED*/ }
public float getBlockDensity(Vec3 vec, BoundingBox boundingBox) { return bridgedWorld.func_72842_a(vec.getBridged(), boundingBox.bridgedBB); }
public boolean containsLiquid(BoundingBox boundingBox, Material2 material) { return false; /*UNIMPLEMENTED*/ }
    public RayTraceResultBridge rayTraceBlocksFull (Vec3 vecStart, Vec3 vecEnd, boolean stopOnLiquid, boolean ignoreNoBox)
    {
    	// Passes false for the final trace flag. A MISS result is reported as null, the same as no
    	// result at all.
    	MovingObjectPosition newmop = bridgedWorld.func_147447_a(vecStart.getBridged(), vecEnd.getBridged(), stopOnLiquid, ignoreNoBox, false);
    	if (newmop == null) return null;
    	if (newmop.field_72313_a == MovingObjectPosition.MovingObjectType.MISS) return null;
    	return new RayTraceResultBridge(newmop);
    }

public int getPrecipitationHeight(int x, int z)
{
	return bridgedWorld.func_72976_f(x, z);
}
	public boolean canPlayerEdit(PlayerBridge player, int x, int y, int z) { return bridgedWorld.func_72962_a(player.bridgedEntityPlayer, x, y, z); }
	public int getSavedLightValue(int x, int y, int z) { return bridgedWorld.func_72883_k(x, y, z); }
	public ExplosionBridge createExplosionWithFlag(BridgedEntity entity, double x, double y, double z, float strength, boolean flag) {
		bridgedWorld.func_72885_a(BridgeUtil.bridgeEntityOut(entity), x, y, z, strength, flag, true);
		return null; /*UNIMPLEMENTED*/
	}

public SpawnPointBridge getSpawnPoint()
{
	ChunkCoordinates cc = bridgedWorld.func_72861_E();
	// Copies the spawn coordinates into a new bridge object.
	return new SpawnPointBridge(cc.field_71574_a, cc.field_71572_b, cc.field_71573_c);
}
	public int countEntities(Class entityClass) { return 0; /*UNIMPLEMENTED*/ }
	public ChunkBridge getChunkFromChunkCoords(int x, int z) {
		Chunk newchunk = bridgedWorld.func_72964_e(x, z);
		return newchunk != null ? new ChunkBridge(newchunk) : null;
	}
	public boolean spawnEntity(BridgedEntity entity)
	{
		// A null entity returns false before anything is logged.
		if (entity == null) return false;
		IntermediaryMod.logger.info("World.spawnEntityIntoWorld: "+entity+" "+entity.posX+" "+entity.posY+" "+entity.posZ);
		boolean result = true;
		// The entity is added to the world only on the server side. On the client, the method
		// reports true without spawning anything.
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			if (entity.bridgedEntity != null) {
				// Copies the bridge's position into the wrapped entity before adding it, so it
				// appears at the bridge's coordinates.
				entity.bridgedEntity.field_70165_t = entity.posX;
				entity.bridgedEntity.field_70163_u = entity.posY;
				entity.bridgedEntity.field_70161_v = entity.posZ;
			}
			result = bridgedWorld.func_72838_d(BridgeUtil.bridgeEntityOut(entity));
		}
		return result;
	}
	public void scheduleBlockUpdate(int x, int y, int z, int blockID, int delay) { IntermediaryMod.logger.info("(UNIMPLEMENTED) World.scheduleBlockUpdate"); /*UNIMPLEMENTED*/ }
	/**
	 * Same call as markBlockForUpdate.
	 */
	public void markBlockDirty(int x, int y, int z) { bridgedWorld.func_147471_g(x, y, z); }
	public List getEntitiesOfClass(Class entityClass, BoundingBox boundingBox)
	{
		List matchedEntities = new ArrayList();

		// Passing a null exclusion keeps every entity in the box. Matching uses isInstance on the
		// wrapper objects, so entityClass must be a bridge type to match anything.
		List entities = getEntitiesWithinAABBExcluding(null, boundingBox);
		for (Object eobj : entities)
		{
			BridgedEntity e = (BridgedEntity)eobj;
			if (entityClass.isInstance(e)) matchedEntities.add(e);
		}

		return matchedEntities;
	}

}
