/*
 * A native entity that hosts a BridgedEntity. It copies the bridged position, motion, rotation,
 * size, death flag and bounding box into native fields with im_syncOut, and runs the bridged
 * onUpdate each tick. Data-watcher slot 20 carries the bridged class name to the client. Slot 21
 * carries an ItemStack whose size 2 marks unread NBT in its tag and whose size 1 marks it as
 * consumed. The client builds the bridged object by reflection through a constructor taking
 * World2, then loads it from the slot 21 tag. Saving writes im_class and im_data tags, and loading
 * recreates the bridged entity the same way.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.common.FMLCommonHandler;

import intermediary.minecraft.src.BridgedEntity;
import intermediary.minecraft.src.NbtTagCompound;
import intermediary.minecraft.src.Vec3;
import intermediary.minecraft.src.World2;

import java.lang.reflect.Constructor;

import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

public class EntityBridge extends Entity {

	BridgedEntity bridgedEntity;	
	/**
	 * Until this is true, the bridged onUpdate is not run.
	 */
	boolean dataLoaded = false;

	/**
	 * Starts with no bridged entity. One is created later from NBT in func_70037_a or, on the
	 * client, from watcher slot 20.
	 */
	public EntityBridge(net.minecraft.world.World w) {
		super(w);
		
		System.out.println("EntityBridge() - Direct! " + this);
		
		// Field initializers, including doSetup=false, run only after super() returns, so any
		// superclass call to func_70088_a returns early. Setting doSetup and calling it here
		// registers slots 20 and 21 once the fields are ready.
		doSetup = true;
		this.func_70088_a();		
	}

	public EntityBridge(BridgedEntity e) {
		super(e.k != null ? e.k.bridgedWorld : null);
		System.out.println("EntityBridge() " + e + " " + this);		
		bridgedEntity = e;
		doSetup = true;
		this.func_70088_a();
		// The bridged state is copied in before the first save below.
		this.im_syncOut();

		NbtTagCompound oldTag = new NbtTagCompound();
		bridgedEntity.writeToNBT(oldTag);

		// A size of 2 marks the tag as unread, so the client loads this initial data once.
		ItemStack stack = new ItemStack(Items.field_151034_e, 2);
		stack.func_77982_d(oldTag.bridgedCompound);		
		this.func_70096_w().func_75692_b(21, stack);	
		
		dataLoaded = true;
	}
	
	public void im_syncOut() {
	
		this.field_70165_t = bridgedEntity.posX;
		this.field_70163_u = bridgedEntity.posY;
		this.field_70161_v = bridgedEntity.posZ;
		this.field_70159_w = bridgedEntity.motionX;
		this.field_70181_x = bridgedEntity.motionY;
		this.field_70179_y = bridgedEntity.motionZ;
		this.field_70125_A = bridgedEntity.rotationPitch;
		this.field_70177_z = bridgedEntity.rotationYaw;
		this.field_70130_N = bridgedEntity.width;
		this.field_70131_O = bridgedEntity.height;
		this.field_70128_L = bridgedEntity.isDead;
		
		// The native bounding box is set in place from the bridged box's bridgedBB rather than
		// replaced.
		this.field_70121_D.func_72328_c(bridgedEntity.boundingBox.bridgedBB);
	}
	
	boolean doSetup = false;
	
	@Override
	protected void func_70088_a() {
		
		if (!doSetup) return;

		if (bridgedEntity != null) {
			// The bridged onEntityUpdate runs once during setup, before the watcher slots are
			// added.
			bridgedEntity.onEntityUpdate();
		}

		if (bridgedEntity != null)
			this.func_70096_w().func_75682_a(20, bridgedEntity.getClass().getName());
		else
			this.func_70096_w().func_75682_a(20, "");

		// A size of 1 means no data is pending.
		this.func_70096_w().func_75682_a(21, new ItemStack(Items.field_151034_e, 1));
		
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag) {

		System.out.println("EntityBridge.readEntityFromNBT");
		
		// Runs only when no bridged entity exists yet; an existing bridged entity is not reloaded
		// from the tag.
		if (bridgedEntity == null) {

			String classname = tag.func_74779_i("im_class");

			if (classname == null || classname.length() < 1) {
				System.out.println("No entity classname found in NBT!");
				return;
			}
			
			System.out.println("Attempting to initialize entity class from NBT: " + classname);
			
			try {
				Class c = IntermediaryMod.class.getClassLoader().loadClass(classname);				
				// Every bridged class loaded this way must have a public constructor taking a
				// World2.
				Constructor<?> cc = c.getConstructor(World2.class);				
				bridgedEntity = (BridgedEntity)cc.newInstance(BridgeUtil.bridgeWorld(this.field_70170_p));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}		
			
			
			//For synchronizing classname to client
			this.func_70096_w().func_75692_b(20, classname);

			NBTTagCompound dataTag = tag.func_74775_l("im_data");
			
			if (dataTag != null) {
				bridgedEntity.readFromNBT(new NbtTagCompound("", dataTag));
			}
			// Linked as a spawned one is, so old code and the tick sync find the mod's entity
			bridgedEntity.bridgedEntity = this;
			BridgeUtil.bridgeEntityOut(bridgedEntity);
			
			//For synchronizing data after classname
			ItemStack datastack = new ItemStack(Items.field_151034_e, 2);
			// The raw im_data tag is attached to the stack so the client can read it through slot
			// 21.
			datastack.field_77990_d = dataTag; 
			this.func_70096_w().func_75692_b(21, datastack);
			dataLoaded = true;
		}
		
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {

		System.out.println("EntityBridge.writeEntityToNBT");
		
		// Nothing is saved when no bridged entity exists.
		if (bridgedEntity == null) return;

		tag.func_74778_a("im_class", bridgedEntity.getClass().getName());
		
		NbtTagCompound oldTag = new NbtTagCompound();
		bridgedEntity.writeToNBT(oldTag);
		tag.func_74782_a("im_data", oldTag.bridgedCompound);
	}

	@Override
	public void func_70071_h_() {
		
		if (FMLCommonHandler.instance().getEffectiveSide().isServer() && bridgedEntity != null) {
			// The server rewrites slot 20 on every tick.
			this.func_70096_w().func_75692_b(20, bridgedEntity.getClass().getName());
		}

		if (bridgedEntity == null) {
			
			//We are at the client, and need to sync the classname
			String classname = this.func_70096_w().func_75681_e(20);
			if (classname != null && classname.length() > 0) {
			
				System.out.println("EntityBridge: Creating bridged entity from " + classname);
				try {
					Class c = IntermediaryMod.class.getClassLoader().loadClass(classname);				
					Constructor<?> cc = c.getConstructor(World2.class);				
					bridgedEntity = (BridgedEntity)cc.newInstance(BridgeUtil.bridgeWorld(this.field_70170_p));					
				} catch (Exception e) {
					e.printStackTrace();
				}							
			}
		}
		
		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			ItemStack datastack = this.func_70096_w().func_82710_f(21);
			// After reading, the size is reset to 1 and the tag is cleared, so each pushed tag is
			// loaded only once.
			if (bridgedEntity != null && datastack.field_77994_a == 2) {
				System.out.println("Syncing to datastack");
				bridgedEntity.readFromNBT(new NbtTagCompound("", datastack.field_77990_d));
				datastack.field_77994_a = 1;
				datastack.field_77990_d = null;
				this.func_70096_w().func_75692_b(21, datastack);
				dataLoaded = true;
			}
		}
		
		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			// On the client, a bridged entity whose simple class name is EntityHiddenChopper
			// triggers func_70106_y and skips the rest of the tick.
			if (bridgedEntity != null && bridgedEntity.getClass().getSimpleName().equals("EntityHiddenChopper")) {
				this.func_70106_y();
				return;
			}
		}
		
		// Exceptions from the bridged onUpdate are printed and swallowed, so the native tick goes
		// on. isDead is copied back after each update.
		if (bridgedEntity != null && dataLoaded) {			
			try {
				bridgedEntity.onUpdate();			
			} catch (Exception e) {
				System.out.println(e);
				System.out.println(e.getStackTrace()[0]);
			}

			this.field_70128_L = bridgedEntity.isDead;
		}
	}
	
	@Override
	public boolean func_70067_L() {		
		if (bridgedEntity != null) {
			// Without a bridged entity, the entity is not collidable.
			return bridgedEntity.canBeCollidedWith();
		}
		
		return false;
	}
	
	/**
	 * A public entry point to the superclass func_145771_j for code outside this class.
	 */
	public boolean im_func_145771_j(double x, double y, double z) {
		
		return super.func_145771_j(x, y, z);
	}
	
	@Override
	public boolean func_145770_h(double x, double y, double z) {
		if (bridgedEntity != null) {
			// The native coordinates are wrapped in a Vec3 for the bridged range check.
			return bridgedEntity.isInRangeToRenderVec(new Vec3(x,y,z));
		}
		
		return super.func_145770_h(x, y, z);
	}

	@Override
	public boolean shouldRenderInPass(int pass) {
		return super.shouldRenderInPass(pass);
	}
	
	@Override
	public boolean func_70112_a(double d) {
	
		if (bridgedEntity != null) {
			return bridgedEntity.isInRangeToRenderDist(d);
		}
		
		return super.func_70112_a(d);
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float damage) {
		// Damage is truncated to int, so 2.7 becomes 2. The native damage handling still runs
		// afterwards.
		if (bridgedEntity != null) bridgedEntity.attackEntityFrom(
				new intermediary.minecraft.src.DamageSource(source.field_76373_n),
				(int)damage);			
		return super.func_70097_a(source, damage);
	}

	
}
