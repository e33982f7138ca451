// Stand-in for the host (Minecraft 1.7.10): only what this project uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    /** Last stacks seen per slot (detectAndSendChanges). */
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public Slot func_75139_a(int i) { return (Slot) field_75151_b.get(i); }

    /** getInventory: the stacks of all slots. */
    public List func_75138_a() {
        List list = new ArrayList();
        for (Object s : field_75151_b) list.add(((Slot) s).func_75211_c());
        return list;
    }

    /** detectAndSendChanges: records a copy of each slot stack that changed (no remote listeners here). */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = func_75139_a(i).func_75211_c();
            if (!ItemStack.func_77989_b((ItemStack) field_75153_a.get(i), now)) field_75153_a.set(i, now == null ? null : now.func_77946_l());
        }
    }

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inventory) { func_75142_b(); }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int i) { return func_75139_a(i).func_75211_c(); }

    public void func_75141_a(int i, ItemStack stack) { func_75139_a(i).func_75215_d(stack); }

    /** onContainerClosed: the stack held on the cursor is dropped. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() == null) return;
        // In this stub the stack appears at the player's position with the constructor's random
        // motion, unlike Minecraft, which throws it from just below eye height in the look
        // direction.
        EntityItem e = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, inv.func_70445_o());
        e.field_145804_b = 40;
        player.field_70170_p.func_72838_d(e);
        inv.func_70437_b(null);
    }

    /** slotClick: mode 0 picks up, puts down, merges or swaps with the cursor stack (button 1: half or one); mode 1 shift-clicks. */
    public ItemStack func_75144_a(int i, int button, int mode, EntityPlayer player) {
        // This stub handles only modes 0 and 1 and ignores a negative index. Minecraft also
        // handles modes 2 to 6 (hotbar swap, middle-click clone, throw, drag, double-click) and
        // drops the cursor stack for a click outside the window.
        if (i < 0 || mode > 1) return null;
        // In this stub transferStackInSlot is called once, unlike Minecraft, which repeats it
        // while it keeps returning a stack of the same item.
        if (mode == 1) return func_82846_b(player, i);
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        Slot slot = func_75139_a(i);
        ItemStack in = slot.func_75211_c(), result = ItemStack.func_77944_b(in);
        if (held == null) {
            if (in != null) inv.func_70437_b(slot.func_75209_a(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2));
            if (in != null) slot.func_82870_a(player, inv.func_70445_o());
        } else if (slot.func_75214_a(held)) {
            if (in == null || in.func_77969_a(held) && ItemStack.func_77970_a(in, held)) {
                int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), held.func_77976_d()) - (in == null ? 0 : in.field_77994_a));
                if (n > 0 && in == null) slot.func_75215_d(held.func_77979_a(n));
                else if (n > 0) in.field_77994_a += held.func_77979_a(n).field_77994_a;
                if (held.field_77994_a == 0) inv.func_70437_b(null);
            } else if (held.field_77994_a <= slot.func_75219_a()) {
                slot.func_75215_d(held);
                inv.func_70437_b(in);
            }
        }
        slot.func_75218_e();
        return result;
    }

    /** mergeItemStack: tops up matching stacks in slots start..end-1, then fills the first empty one. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        int max = stack.func_77976_d();
        for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && max > 1 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = func_75139_a(i);
            ItemStack s = slot.func_75211_c();
            if (s == null || !s.func_77969_a(stack) || !ItemStack.func_77970_a(stack, s) || s.field_77994_a >= max) continue;
            int n = Math.min(stack.field_77994_a, max - s.field_77994_a);
            s.field_77994_a += n;
            stack.field_77994_a -= n;
            slot.func_75218_e();
            merged = true;
        }
        for (int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = func_75139_a(i);
            if (slot.func_75211_c() != null) continue;
            slot.func_75215_d(stack.func_77946_l());
            stack.field_77994_a = 0;
            merged = true;
        }
        return merged;
    }

    /** updateProgressBar: the base container keeps no progress values. */
    public void func_75137_b(int id, int value) {}
}
