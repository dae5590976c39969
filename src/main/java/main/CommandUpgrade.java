/*
 * Lets a player trade experience levels for a weapon tier chosen by a single argument from 1 to 6.
 * Each tier has its own level cost: 2, 5, 8, 12, 15 and 4. When the player has enough, the tier
 * takes those levels, strips equipment and armour, hands over the tier's named item, sends a
 * configured message and plays a sound. Tiers 1 to 5 give a stick whose knockback level equals the
 * tier number; tier 6 gives an unenchanted fishing rod. The branches are separate checks on the
 * same argument, but each compares against a different string, so at most one can run.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandUpgrade implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("upgrade")) {
            Player p = (Player) sender;

            // Any other argument count, including none, does nothing; an unknown tier or too few
            // levels likewise falls through every branch silently.
            if (args.length == 1) {
                // The two halves together mean level 2 or more; for example, a player at level 3
                // passes and drops to level 1.
                if (args[0].equalsIgnoreCase("1") && p.getLevel() == 2
                        || args[0].equalsIgnoreCase("1") && p.getLevel() > 2) {
                    // Passing a negative count to giveExpLevels lowers the level; the check above
                    // keeps the result at zero or higher.
                    p.giveExpLevels(-2);
                    // Empties the equipment slots, and the four armour slots are then also set to
                    // null one by one.
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    ItemStack item = new ItemStack(Material.STICK);
                    // The unsafe variant applies the enchantment without Bukkit's checks on level
                    // or item type, so a stick can carry knockback and the higher tiers can go
                    // past the enchantment's usual maximum.
                    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
                    // The display name is written into the item's meta and only takes effect once
                    // the meta is set back onto the stack.
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 1§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL1")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
                // Tier 2 repeats the tier 1 steps with cost 5 and knockback 2; a player at exactly
                // level 5 ends at level 0.
                if (args[0].equalsIgnoreCase("2") && p.getLevel() == 5
                        || args[0].equalsIgnoreCase("2") && p.getLevel() > 5) {
                    p.giveExpLevels(-5);
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    ItemStack item = new ItemStack(Material.STICK);
                    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 2§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL2")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
                // Tier 3 costs 8 levels and gives knockback 3; a player at level 10 keeps 2
                // levels.
                if (args[0].equalsIgnoreCase("3") && p.getLevel() == 8
                        || args[0].equalsIgnoreCase("3") && p.getLevel() > 8) {
                    p.giveExpLevels(-8);
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    ItemStack item = new ItemStack(Material.STICK);
                    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 3§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL3")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
                // Tier 4 costs 12 levels for knockback 4; at level 11 neither half of the
                // condition holds and nothing happens.
                if (args[0].equalsIgnoreCase("4") && p.getLevel() == 12
                        || args[0].equalsIgnoreCase("4") && p.getLevel() > 12) {
                    p.giveExpLevels(-12);
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    ItemStack item = new ItemStack(Material.STICK);
                    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 4);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 4§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL4")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
                // Tier 5, the most expensive, costs 15 levels and gives knockback 5.
                if (args[0].equalsIgnoreCase("5") && p.getLevel() == 15
                        || args[0].equalsIgnoreCase("5") && p.getLevel() > 15) {
                    p.giveExpLevels(-15);
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    ItemStack item = new ItemStack(Material.STICK);
                    item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 5);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 5§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL5")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
                // Tier 6 breaks the rising cost pattern: it needs only 4 levels, so it is cheaper
                // than tiers 2 to 5.
                if (args[0].equalsIgnoreCase("6") && p.getLevel() == 4
                        || args[0].equalsIgnoreCase("6") && p.getLevel() > 4) {
                    p.giveExpLevels(-4);
                    p.getEquipment().clear();
                    p.getInventory().setHelmet(null);
                    p.getInventory().setChestplate(null);
                    p.getInventory().setLeggings(null);
                    p.getInventory().setBoots(null);
                    // No enchantment is added to the rod; only its display name marks the tier.
                    ItemStack item = new ItemStack(Material.FISHING_ROD);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§8[§bStock Upgrade 6§8]");
                    item.setItemMeta(meta);
                    p.getInventory().addItem(item);
                    p.sendMessage(
                            ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UpgradeLVL6")));
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 100.0F, 100.0F);
                }
            }
        }
        // True is returned for every outcome, including a refused upgrade, so Bukkit never shows
        // the usage text.
        return true;
    }
}
