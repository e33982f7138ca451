/*
 * Presents an entity API to mod code while optionally wrapping a live net.minecraft entity. When
 * built from a wrapped entity, im_syncIn copies that entity's fields into the public fields here
 * and im_syncOut writes them back. moveEntity runs an out, call, in sequence around the wrapped
 * entity's own movement. Many methods forward to bridgedEntity when it is set and fall back to
 * local fields or fixed defaults when it is null. setPosition derives boundingBox from position,
 * width, height, yOffset and ySize; readFromNBT and setLocationAndAngles go through it, and
 * moveEntity's unbridged path inverts it.
 */
package intermediary.minecraft.src;

import java.util.Random;
import java.util.UUID;

import net.cytevex.intermediary.BridgeUtil;
import net.cytevex.intermediary.EntityBridge;
import net.minecraft.block.material.Material;

public class BridgedEntity extends Entity {

    /**
     * Null when built through the World constructor; methods such as isSneaking, getAir and
     * setVelocity check it and fall back to defaults, while im_syncIn and im_syncOut assume it is
     * set.
     */
    public net.minecraft.entity.Entity bridgedEntity = null;

    /**
     * These im_ fields hold position, motion and angles as last copied by im_syncIn; im_syncOut
     * never writes them back, so changing them does not reach the wrapped entity.
     */
    public double im_posX;
    public double im_posY;
    public double im_posZ;

    public double im_motionX;
    public double im_motionY;
    public double im_motionZ;

    public double im_pitch;
    public double im_yaw;

    public World2 k; // the entity's world, under the obf name old mods read

    /**
     * Working state that mod code reads and writes; it reaches the wrapped entity only through
     * im_syncOut.
     */
    public float rotationYaw;
    public float rotationPitch;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public boolean pushed = false;
    public boolean noClip;
    protected boolean fallen;
    /**
     * Kept in step with position by setPosition and by the unbridged path of moveEntity.
     */
    public BoundingBox boundingBox = new BoundingBox();
    /**
     * Added to posY by setLocationAndAngles and subtracted again in setPosition's lower box bound.
     */
    public float yOffset;
    public double serverPosX;
    public double serverPosY;
    public double serverPosZ;
    protected Random rand = new Random();
    /**
     * Box size used by setPosition; setSize changes these without rebuilding boundingBox, so a new
     * size takes effect at the next setPosition.
     */
    public float width = 0.6f;
    public float height = 1.8f;
    public float ySize;
    public boolean isDead = false;
    public int entityId;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public boolean isInWeb;
    public int ticksExisted;
    public int fireTicks;
    public int airTicks;
    public int portalCounter;
    public float stepHeight;
    public boolean onGround;
    /**
     * Scales the 64-times-edge render range in isInRangeToRenderDist; 1 keeps the plain range.
     */
    public double renderDistanceWeight = 1;
    protected DataWatcher dataWatcher = new DataWatcher();
    public boolean isAirBorne;
    public float fallDistance;
    public BridgedEntity ridingEntity;
    public BridgedEntity riddenByEntity;
    public int portalTime;
    public UUID entityUniqueID = UUID.randomUUID();      
    
    public BridgedEntity(net.minecraft.entity.Entity bridged) {
        // The World constructor must run first, setting k and the field initialisers;
        // bridgedEntity must then be stored before im_syncIn, which reads through it.
        this (BridgeUtil.bridgeWorld(bridged.field_70170_p));
        bridgedEntity = bridged;
        this.im_syncIn();
    }
    
    // Copies the state of the wrapped entity into this bridge.
    public void im_syncIn() {
        prevPosX = bridgedEntity.field_70169_q;
        prevPosY = bridgedEntity.field_70167_r;
        prevPosZ = bridgedEntity.field_70166_s;

        posX = bridgedEntity.field_70165_t;
        posY = bridgedEntity.field_70163_u;
        posZ = bridgedEntity.field_70161_v;
        // The im_ copies are taken only here, so they keep the values from the last sync even
        // after mod code changes posX and the rest.
        im_posX = posX;
        im_posY = posY;
        im_posZ = posZ;

        rotationPitch = bridgedEntity.field_70125_A;
        rotationYaw = bridgedEntity.field_70177_z;
        im_pitch = rotationPitch;
        im_yaw = rotationYaw;
        prevRotationPitch = bridgedEntity.field_70127_C;
        prevRotationYaw = bridgedEntity.field_70126_B;

        motionX = bridgedEntity.field_70159_w;
        motionY = bridgedEntity.field_70181_x;
        motionZ = bridgedEntity.field_70179_y;
        im_motionX = motionX;
        im_motionY = motionY;
        im_motionZ = motionZ;
        
        yOffset = bridgedEntity.field_70129_M;
        serverPosX = bridgedEntity.field_70142_S;
        serverPosY = bridgedEntity.field_70137_T;
        serverPosZ = bridgedEntity.field_70136_U;
        ticksExisted = bridgedEntity.field_70173_aa;
        stepHeight = bridgedEntity.field_70138_W;
        onGround = bridgedEntity.field_70122_E;
        // A new BoundingBox wrapper replaces the previous object on every call, so code holding
        // the old one no longer sees updates.
        boundingBox = new BoundingBox(bridgedEntity.field_70121_D);
        isAirBorne = bridgedEntity.field_70160_al;
        fallDistance = bridgedEntity.field_70143_R;        
    }
    
    // Writes the state of this bridge back into the wrapped entity.
    public void im_syncOut() {
        // Writes back the fields im_syncIn reads, except the im_ snapshots, and also noClip, which
        // im_syncIn never reads.
        bridgedEntity.field_70169_q = prevPosX;
        bridgedEntity.field_70167_r = prevPosY;
        bridgedEntity.field_70166_s = prevPosZ;

        bridgedEntity.field_70165_t = posX;
        bridgedEntity.field_70163_u = posY;
        bridgedEntity.field_70161_v = posZ;

        bridgedEntity.field_70125_A = rotationPitch;
        bridgedEntity.field_70177_z = rotationYaw;
        bridgedEntity.field_70127_C = prevRotationPitch;
        bridgedEntity.field_70126_B = prevRotationYaw;

        bridgedEntity.field_70159_w = motionX;
        bridgedEntity.field_70181_x = motionY;
        bridgedEntity.field_70179_y = motionZ;

        bridgedEntity.field_70129_M = yOffset;
        bridgedEntity.field_70142_S = serverPosX;
        bridgedEntity.field_70137_T = serverPosY;
        bridgedEntity.field_70136_U = serverPosZ;
        bridgedEntity.field_70173_aa = ticksExisted;
        bridgedEntity.field_70138_W = stepHeight;
        bridgedEntity.field_70122_E = onGround;
        // The wrapped entity's box object is kept; the bridge box's bridgedBB is passed to its
        // func_72328_c.
        bridgedEntity.field_70121_D.func_72328_c(boundingBox.bridgedBB);
        bridgedEntity.field_70160_al = isAirBorne;
        bridgedEntity.field_70143_R = fallDistance;        
        bridgedEntity.field_70145_X = noClip;
    }

    public BridgedEntity(World world) {
        // world must be a World2 or the cast throws ClassCastException; bridgedEntity stays null
        // on this path.
        this.k = (World2) world;
    }

    public boolean isSneaking() {
        if (bridgedEntity != null) return bridgedEntity.func_70093_af();
        return false;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;

        float halfWidth = this.width / 2.0F;
        // The box is centred on x and z, half the width each way, and rises height from y -
        // yOffset + ySize. For example, x=10, width 0.6, y=64, yOffset 0 and ySize 0 give x 9.7 to
        // 10.3 and y 64 to 65.8.
        this.boundingBox.setBounds(x - halfWidth, y - this.yOffset + this.ySize, z - halfWidth, x + halfWidth, y - this.yOffset + this.ySize + this.height, z + halfWidth);
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public void setDead() {
        this.isDead = true;
        // The local flag is set even when unbridged; a wrapped entity is also told through
        // func_70106_y.
        if (bridgedEntity != null) bridgedEntity.func_70106_y();
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void onUpdate() {
        this.onEntityUpdate();
    }

    public void writeToNBT(NbtTagCompound nbtTagCompound) {
        // Pos, Motion and Rotation are lists of three, three and two unnamed entries, in x/y/z and
        // yaw/pitch order, which is the index order readFromNBT reads back.
        NbtTagList nbttaglist = new NbtTagList();
        nbttaglist.appendTag(new NbtTagDouble("", this.posX));
        // Y is saved as posY + ySize; for example, posY 64 with ySize 0.5 saves 64.5.
        nbttaglist.appendTag(new NbtTagDouble("", this.posY + this.ySize));
        nbttaglist.appendTag(new NbtTagDouble("", this.posZ));
        nbtTagCompound.setTag("Pos", nbttaglist);
        nbttaglist = new NbtTagList();
        nbttaglist.appendTag(new NbtTagDouble("", this.motionX));
        nbttaglist.appendTag(new NbtTagDouble("", this.motionY));
        nbttaglist.appendTag(new NbtTagDouble("", this.motionZ));
        nbtTagCompound.setTag("Motion", nbttaglist);
        nbttaglist = new NbtTagList();
        nbttaglist.appendTag(new NbtTagFloat("", this.rotationYaw));
        nbttaglist.appendTag(new NbtTagFloat("", this.rotationPitch));
        nbtTagCompound.setTag("Rotation", nbttaglist);
        nbtTagCompound.setFloat("FallDistance", this.fallDistance);
        // Air comes from getAir, so an unbridged entity saves 0 unless a subclass overrides
        // getAir.
        nbtTagCompound.setShort("Air", (short)this.getAir());
        nbtTagCompound.setBoolean("OnGround", this.onGround);
        this.writeEntityToNBT(nbtTagCompound);
    }

    public void readFromNBT(NbtTagCompound nbtTagCompound) {
        NbtTagList nbttaglist = nbtTagCompound.getTagList("Pos");
        // Each axis also seeds serverPos and prevPos with the loaded value, so all three start
        // equal.
        this.posX = ((NbtTagDouble)nbttaglist.tagAt(0)).value;
        this.serverPosX = this.posX;
        this.prevPosX = this.posX;
        this.posY = ((NbtTagDouble)nbttaglist.tagAt(1)).value;
        this.serverPosY = this.posY;
        this.prevPosY = this.posY;
        this.posZ = ((NbtTagDouble)nbttaglist.tagAt(2)).value;
        this.serverPosZ = this.posZ;
        this.prevPosZ = this.posZ;
        nbttaglist = nbtTagCompound.getTagList("Motion");
        this.motionX = ((NbtTagDouble)nbttaglist.tagAt(0)).value;
        this.motionY = ((NbtTagDouble)nbttaglist.tagAt(1)).value;
        this.motionZ = ((NbtTagDouble)nbttaglist.tagAt(2)).value;
        nbttaglist = nbtTagCompound.getTagList("Rotation");
        this.rotationYaw = ((NbtTagFloat)nbttaglist.tagAt(0)).value;
        this.rotationPitch = ((NbtTagFloat)nbttaglist.tagAt(1)).value;
        // The previous angles copy the stored values before setRotation reduces them; a stored yaw
        // of 370 leaves prevRotationYaw 370 and rotationYaw 10.
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.onGround = nbtTagCompound.getBoolean("OnGround");
        this.fallDistance = nbtTagCompound.getFloat("FallDistance");
        // setAir is empty here, so the stored Air value is dropped unless a subclass overrides it.
        this.setAir(nbtTagCompound.getShort("Air"));
        // Rebuilds boundingBox from the loaded position and the current size fields.
        this.setPosition(this.posX, this.posY, this.posZ);
        this.setRotation(this.rotationYaw, this.rotationPitch);
        this.readEntityFromNBT(nbtTagCompound);
    }

    /**
     * Empty here; writeToNBT and readFromNBT call these after the base keys, so overriding them
     * adds per-type data to the same compound.
     */
    protected void readEntityFromNBT(NbtTagCompound nbtTagCompound) {}

    protected void writeEntityToNBT(NbtTagCompound nbtTagCompound) {}

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.posX = x;
        this.prevPosX = x;
        this.serverPosX = x;
        // Only Y gets yOffset: y=64 with yOffset 1.62 gives posY 65.62, and setPosition then puts
        // the box bottom back at 64 + ySize.
        this.posY = y + this.yOffset;
        this.prevPosY = this.posY;
        this.serverPosY = this.posY;
        this.posZ = z;
        this.prevPosZ = z;
        this.serverPosZ = z;
        // Angles are stored as given, without setRotation's modulo.
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    public double getDistanceTo(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        // The same sum as getDistanceSq, rooted; an offset of (3, 4, 0) gives 5.
        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float getEyeHeight() {
        return 0.0F;
    }

    public void entityInit() {}

    public void setAir(int i) {}

    /**
     * These fixed answers hold whether or not an entity is wrapped; unlike isSneaking, they do not
     * consult bridgedEntity.
     */
    public boolean isInWater() {
        return false;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    public boolean canBePushed() {
        return false;
    }

    public boolean isWet() {
        return false;
    }

    public void moveEntity(double x, double y, double z) {
        if (bridgedEntity != null) {
            // State goes out first so the wrapped entity moves from the position mod code last
            // set. It comes back in afterwards so posX, motion, onGround and the box show the
            // result; dropping either step loses one side's changes.
            im_syncOut();
            bridgedEntity.func_70091_d(x, y, z);
            im_syncIn();
        }
        else {
            // With no wrapped entity there is no collision handling: the box is shifted and the
            // position is derived from it.
            this.boundingBox.offset(x, y, z);
 
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;
            // X and Z average the two stored edges, so edges 10.7 and 11.3 give 11. Y reverses
            // setPosition's y - yOffset + ySize lower bound.
            this.posX = (this.boundingBox.bridgedBB.field_72340_a + this.boundingBox.bridgedBB.field_72336_d) / 2.0D;
            this.posY = this.boundingBox.bridgedBB.field_72338_b + this.yOffset - this.ySize;
            this.posZ = (this.boundingBox.bridgedBB.field_72339_c + this.boundingBox.bridgedBB.field_72334_f) / 2.0D;
        }
    }

    public boolean isOffsetPositionInLiquid(double x, double y, double z) {
        // Only a wrapped EntityBridge is asked; every other case reports false.
        if (bridgedEntity != null && bridgedEntity instanceof EntityBridge) {
            return ((EntityBridge) bridgedEntity).im_func_145771_j(x, y, z);
        }
        return false;
    }

    public void updateEntityTick() {
    }

    public int getAir() {
        if (bridgedEntity != null) return bridgedEntity.func_70086_ai();
        return 0;
    }

    protected void setRotation(float yaw, float pitch) {
        // Java's % keeps the sign: 370 becomes 10 and -370 becomes -10, so results stay strictly
        // between -360 and 360.
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    public String getEntityName() {
        return null;
    }

    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
        // Local motion is set in every case and is also pushed to the wrapped entity through
        // func_70016_h when one exists.
        if (bridgedEntity != null) bridgedEntity.func_70016_h(x, y, z);
    }

    public void onEntityUpdate() {
        // Shifts the current position and angles into the prev fields and counts the tick; the
        // entity does not move.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.prevRotationPitch = this.rotationPitch;
        this.prevRotationYaw = this.rotationYaw;
        ++this.ticksExisted;
    }

    public void turn(float yaw, float pitch) {
        float oldYaw = this.rotationYaw;
        float oldPitch = this.rotationPitch;
        // Input is scaled by 0.15 and pitch is subtracted, so yaw 10 adds 1.5 and pitch 20 lowers
        // rotationPitch by 3.
        this.rotationYaw = (float)(this.rotationYaw + yaw * 0.15D);
        this.rotationPitch = (float)(this.rotationPitch - pitch * 0.15D);
        if (this.rotationPitch < -90.0F) {
            this.rotationPitch = -90.0F;
        }

        if (this.rotationPitch > 90.0F) {
            this.rotationPitch = 90.0F;
        }

        // The prev angles shift by the change actually applied after clamping. For example, pitch
        // 0 asked to move by -150 stops at -90, and prevRotationPitch moves by -90.
        this.prevRotationPitch += this.rotationPitch - oldPitch;
        this.prevRotationYaw += this.rotationYaw - oldYaw;
    }

    public boolean isInvulnerable() {
        return false;
    }
    
    public boolean attackEntityFrom(DamageSource damagesource, int i) {
        // Any damage calls onDeath, whatever its source or amount, and the result is false in
        // every case.
        this.onDeath();
        return false;
    }
    
    public void onDeath() {}

    public EntityItem dropItem(int id, int amt, float yoff) {
        // The item spawns in world k at the entity's x and z, yoff above posY, holding amt of id,
        // with 0 as the third ItemStack2 argument; the spawned entity is returned.
        EntityItem ei = new EntityItem(this.k, this.posX, this.posY + yoff, this.posZ, new ItemStack2(id, amt, 0));
        k.spawnEntity(ei);
        return ei;
    }

    public boolean isInsideOfMaterial(Material2 mat) {
        if (bridgedEntity == null) return false;
        // Only water maps to a game material; any other material is printed by im_name and treated
        // as not inside.
        if (mat == Material2.water) return bridgedEntity.func_70055_a(Material.field_151586_h);
        System.out.println("Entity.isInsideOfMaterial: "+mat.im_name);
        return false;
    }

    public boolean isInRangeToRenderDist(double distanceSq) {
        // The range scales with the box's average edge: edge 1.0 and weight 1 give 64, so
        // distanceSq must be under 4096, which compares squares without a root.
        double maxDistance = this.boundingBox.getAverageEdgeLength() * (64.0D * this.renderDistanceWeight);
        return distanceSq < maxDistance * maxDistance;
    }

    public boolean isInRangeToRenderVec(Vec3 vec) {
        double dx = this.posX - vec.xCoord;
        double dy = this.posY - vec.yCoord;
        double dz = this.posZ - vec.zCoord;
        // Builds the squared distance to vec and reuses the distance check above.
        return this.isInRangeToRenderDist(dx * dx + dy * dy + dz * dz);
    }

    public float getBrightness(float partTicks) {
        // Unbridged entities report brightness 0.
        if (bridgedEntity == null) return 0;
        return bridgedEntity.func_70013_c(partTicks);
    }
}
