/*
 * A native container that carries a bridged GuiScreen2 between client and server. Slot 0 is a
 * hidden dummy slot whose clicks carry encoded mouse and key events; on the server these are
 * decoded and passed to the screen. For GuiContainer2 screens, the wrapped container's slots are
 * mirrored from index 1, followed by the player's 27 main and 9 hotbar slots, all placed offscreen
 * at -100. Client code sends events with im_sendEncodedMouseClick, while shift-click and close are
 * forwarded to the wrapped container.
 */
package net.cytevex.intermediary;

import cpw.mods.fml.common.FMLCommonHandler;

import intermediary.minecraft.src.GuiContainer2;
import intermediary.minecraft.src.GuiScreen2;
import intermediary.minecraft.src.SlotBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerCapsule extends Container {
  
	GuiScreen2 guiScreen;
	
	public ContainerCapsule(GuiScreen2 screen, EntityPlayer player) {
	  IntermediaryMod.logger.info("ContainerCapsule() - " + screen);
	
	  guiScreen = screen;
	  
	  // The dummy slot has no inventory, always reports an empty stack, ignores puts and returns
	  // false from func_111238_b.
	  func_75146_a(new Slot(null, 0, -100, -100) {
		    /**
		     * Returns the stack in the given slot.
		     */
		    public ItemStack func_75211_c() {
		      return null;
		    }

		    /**
		     * Helper method to put a stack in the slot.
		     */
		    public void func_75215_d(ItemStack itemStack) {
		    }
		    
		    public boolean func_111238_b()
		    {
		        return false;
		    }
		});

	  // For container screens, mirror every slot of the wrapped container
	  if (screen instanceof GuiContainer2) {
		  GuiContainer2 c = (GuiContainer2)screen; 
		  
		  for (Object o : c.container.slots) {
			  func_75146_a(new SlotBridge((SlotBase)o));
		  }
		  
	  }
	  
	    // Add the player's inventory slots
	   	for (int j = 0; j < 3; j++) {
	      for (int k = 0; k < 9; k++) {
	        // Covers player inventory indices 9 to 35; for example, j=1 and k=0 gives index 18.
	        func_75146_a(new Slot(player.field_71071_by, k + j * 9 + 9, -100, -100));
	      }
	    }

	    for (int j = 0; j < 9; j++) {
	      func_75146_a(new Slot(player.field_71071_by, j, -100, -100));
	    }
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player) {
	    return true;
	  }
	
	@Override
	public List func_75138_a() {
	    // A new empty list is returned on every call.
	    return new ArrayList();
	}
	
	@Override
	public void func_75142_b() {
	}
	
	static int clickCounter = 0;
	
	@Override
	public ItemStack func_75144_a(int slot, int mouseButton, int status, EntityPlayer player) {
		
		// Round trip example: a key event sends x=-500 and y=65, which encodes to 0x0041FE0C.
		// Decoding gives (short)0xFE0C=-500 and y=65, so im_keyTyped receives 'A' with status as
		// the key code. Clicks on the other slots move stacks natively, through the mirrored slots.
		if (slot == 0) {

			if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
				
				// Low 16 bits carry x, high 16 bits carry y; x == -500 marks a key press
				int x = (short)(mouseButton & 0xffff);
				// The short casts sign-extend each 16-bit half, so negative coordinates survive
				// the trip.
				int y = (short)(mouseButton >> 16);
				
				if (x == -500) {
					guiScreen.im_keyTyped((char)y, status);
				} else {
					guiScreen.im_mouseClicked(x,y,status);
				}
			}
			
			// The returned stack has a null item and a size of clickCounter.
			return new ItemStack((Item)null, clickCounter);
		}
		
		return super.func_75144_a(slot, mouseButton, status, player);
	}

	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		
		// Subtracts 1 because slot 0 is the dummy, which lines up with the mirrored container
		// slots. It assumes guiScreen is a GuiContainer2.
		return BridgeUtil.bridgeItemStackOut(((GuiContainer2)this.guiScreen).container.getStackInSlot(slot-1));
	}
	
	@Override
	public void func_75141_a(int slotNum, ItemStack stack) {
			
		super.func_75141_a(slotNum, stack);
	}
	
	public void im_sendEncodedMouseClick(int x, int y, int button) {
		
		// Each coordinate is masked to 16 bits, so values outside the short range wrap. The result
		// is sent as a click on slot 0, with the encoded value in the mouse-button argument and
		// button in the status argument.
		int encoded = (x & 0xffff) | ((y & 0xffff) << 16);
		
  		Minecraft.func_71410_x().field_71442_b.func_78753_a(
  				this.field_75152_c, 0, encoded, button, Minecraft.func_71410_x().field_71439_g);
	}
	
	@Override
	public void func_75134_a(EntityPlayer player) {

		if (guiScreen instanceof GuiContainer2)
			((GuiContainer2)guiScreen).container.onContainerClosed(BridgeUtil.bridgeEntityPlayer(player));
		
		// onGuiClosed runs for every screen, but the wrapped container is closed only for
		// GuiContainer2 screens.
		this.guiScreen.onGuiClosed();
		
		super.func_75134_a(player);
	}
	
}
