// Counts its updates; keeps the count in its NBT.
public class TileRe extends kw {
	public short ticks;
	public void updateEntity() { ticks++; }
	public void writeToNBT(net.minecraft.src.NbtTagCompound tag) { super.writeToNBT(tag); tag.setShort("ticks", ticks); }
	public void readFromNBT(net.minecraft.src.NbtTagCompound tag) { super.readFromNBT(tag); ticks = tag.getShort("ticks"); }
}
