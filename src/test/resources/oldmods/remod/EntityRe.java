// Counts its updates and moves one block east in each; keeps the count in its NBT.
public class EntityRe extends nn {
	public short age;
	public EntityRe(xd world) { super(world); }
	public void onUpdate() { age++; posX += 1; }
	protected void writeEntityToNBT(net.minecraft.src.NbtTagCompound tag) { tag.setShort("age", age); }
	protected void readEntityFromNBT(net.minecraft.src.NbtTagCompound tag) { age = tag.getShort("age"); }
}
