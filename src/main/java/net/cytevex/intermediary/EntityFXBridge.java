/*
 * Wraps a BridgedEntityFX particle as a native EntityFX so the game can tick and draw it. The
 * wrapped particle does the real work. Each func_70071_h_ runs its onUpdate and copies its age,
 * death flag, position and motion back onto this entity. Each render hands over the jitter values
 * and then delegates. im_renderParticle gives the bridged side a way back to the superclass
 * drawing.
 */
package net.cytevex.intermediary;

import intermediary.minecraft.src.BridgedEntityFX;
import intermediary.minecraft.src.BridgedTessellator;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;

public class EntityFXBridge extends EntityFX
{
	BridgedEntityFX bridgedEntityFX;
	
	public EntityFXBridge(BridgedEntityFX fx)
	{
		super(fx.worldObj.bridgedWorld, fx.posX, fx.posY, fx.posZ);
		bridgedEntityFX = fx;
		// The max age is copied once, here; func_70071_h_ refreshes the age but not the max age.
		this.field_70547_e = fx.im_getParticleMaxAge();
	}
	
	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float xoffset, float yoffset, float zoffset, float xscale, float zscale)
	{
		// The jitter values go into static fields of BridgedEntityFX, so they must be written just
		// before each delegated render for the wrapped particle to read this instance's values.
		// The tessellator passed in is ignored in favour of BridgedTessellator.instance.
		BridgedEntityFX.particleTextureJitterX = this.field_70556_an;
		BridgedEntityFX.particleTextureJitterY = this.field_70554_ao;
		BridgedEntityFX.particleTextureJitterZ = this.field_70555_ap;
		bridgedEntityFX.renderParticle(BridgedTessellator.instance, partialTicks, xoffset, yoffset, zoffset, xscale, zscale);
	}
	
	@Override
	public void func_70071_h_()
	{
		bridgedEntityFX.onUpdate();
		this.field_70546_d = bridgedEntityFX.im_getParticleAge();
		// Copies the death flag after onUpdate, so a particle that dies this tick is removed in
		// the same tick.
		if (bridgedEntityFX.isDead) this.func_70106_y();
		this.field_70165_t = bridgedEntityFX.posX;
		this.field_70163_u = bridgedEntityFX.posY;
		this.field_70161_v = bridgedEntityFX.posZ;
		this.field_70159_w = bridgedEntityFX.motionX;
		this.field_70181_x = bridgedEntityFX.motionY;
		this.field_70179_y = bridgedEntityFX.motionZ;
	}
	
	@Override
	public int func_70537_b()
	{
		return super.func_70537_b();
	}
	
	public void im_renderParticle(float partialTicks, float xoffset, float yoffset, float zoffset, float xscale, float zscale)
	{
		// Uses the static Tessellator.field_78398_a, since the bridged caller has no native
		// tessellator to pass.
		super.func_70539_a(Tessellator.field_78398_a, partialTicks, xoffset, yoffset, zoffset, xscale, zscale);
	}
}
